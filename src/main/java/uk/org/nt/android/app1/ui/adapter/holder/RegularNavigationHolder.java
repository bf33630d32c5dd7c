/*
 * Renders a plain drawer row with a title and a selection indicator but no icon. ButterKnife fills
 * the annotated view fields, and bind and setSelected then update them.
 */
package uk.org.nt.android.app1.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.adapter.CNavigationItem;

public class RegularNavigationHolder extends NavigationHolder {

	@BindView(R.id.nav_item_textview)
	protected TextView mTextView;

	@BindView(R.id.indicator_view)
	protected View mIndicatorView;

	public RegularNavigationHolder(@NonNull View itemView) {
		super(itemView);
		// Has to come before bind or setSelected, which use the fields it fills.
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(CNavigationItem item) {
		String itemTitle = item.getMainType().getTitle(itemView.getContext());
		mTextView.setText(itemTitle);

		String prefix = itemView.getContext().getString(R.string.hamburger_nav_content_description);
		// Gives screen readers the shared prefix, a space, then the title, as the big row does.
		String contentDesc = prefix + " " + itemTitle;
		mTextView.setContentDescription(contentDesc);
	}

	@Override
	public void setSelected(boolean selected) {
		int selectedColor = ContextCompat.getColor(itemView.getContext(),
				R.color.navigation_item_selected);
		int regularColor = ContextCompat.getColor(itemView.getContext(),
				R.color.navigation_item_regular);
		// The colours are read again on each call, so they follow the context's current resources.
		mIndicatorView.setBackgroundColor(selected ? selectedColor : regularColor);
	}
}
