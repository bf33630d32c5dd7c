/*
 * Connects BigNavigationHolder's three view fields to views found in a row by id, and clears them
 * again on unbind. The constructor fills the fields and unbind nulls them, and each instance
 * allows just one unbind.
 */
package uk.org.nt.android.app1.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class BigNavigationHolder_ViewBinding implements Unbinder {

	private BigNavigationHolder target;

	@UiThread
	public BigNavigationHolder_ViewBinding(BigNavigationHolder target, View source) {
		this.target = target;

		// ButterKnife's required lookups fail at once when the layout lacks the id, or when a
		// found view is not of the field's type.
		target.mIndicatorView = Utils.findRequiredView(source, R.id.indicator_view, "field 'mIndicatorView'");
		target.mTextView = Utils.findRequiredViewAsType(source, R.id.nav_item_textview, "field 'mTextView'", TextView.class);
		target.mIconView = Utils.findRequiredViewAsType(source, R.id.nav_item_imageview, "field 'mIconView'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BigNavigationHolder target = this.target;
		// A second unbind throws because target was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIndicatorView = null;
		target.mTextView = null;
		target.mIconView = null;
	}
}
