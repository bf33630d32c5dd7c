/*
 * Renders a large drawer row with a title, an icon and a selection indicator. ButterKnife fills
 * the annotated view fields from the row layout, and the adapter then calls bind and setSelected.
 */
package uk.org.nt.android.app1.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.adapter.CNavigationItem;

public class BigNavigationHolder extends NavigationHolder {

	@BindView(R.id.nav_item_textview)
	protected TextView mTextView;

	@BindView(R.id.nav_item_imageview)
	protected ImageView mIconView;

	@BindView(R.id.indicator_view)
	protected View mIndicatorView;



	public BigNavigationHolder(@NonNull View itemView) {
		super(itemView);
		// Must run before bind or setSelected; until then the view fields are null.
		ButterKnife.bind(this, itemView);

	}

	@Override
	public void bind(CNavigationItem item) {

		String itemTitle = item.getMainType().getTitle(itemView.getContext());
		mTextView.setText(itemTitle);

		// Expects a real drawable id, which only BIG items have; the -1 of icon-less destinations
		// is not a drawable id.
		mIconView.setImageDrawable(
				ContextCompat.getDrawable(itemView.getContext(), item.getMainType().getIcon()));


		String prefix = itemView.getContext().getString(R.string.hamburger_nav_content_description);
		// Screen readers hear the shared prefix, a space, then the title.
		String contentDesc = prefix + " " + itemTitle;
		mTextView.setContentDescription(contentDesc);
	}

	@Override
	public void setSelected(boolean selected) {
		int selectedColor = ContextCompat.getColor(itemView.getContext(),
				R.color.navigation_item_selected);
		int regularColor = ContextCompat.getColor(itemView.getContext(),
				R.color.navigation_item_regular);
		// The selected flag only recolours the indicator strip; the title and icon stay the same.
		mIndicatorView.setBackgroundColor(selected ? selectedColor : regularColor);
	}
}
