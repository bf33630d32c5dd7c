/*
 * Connects RegularNavigationHolder's indicator and title fields to views found in a row by id, and
 * nulls them on unbind. A second unbind call throws.
 */
package uk.org.nt.android.app1.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.org.nt.android.app1.R;

public class RegularNavigationHolder_ViewBinding implements Unbinder {
	private RegularNavigationHolder target;

	@UiThread
	public RegularNavigationHolder_ViewBinding(RegularNavigationHolder target, View source) {
		this.target = target;

		// Required lookups fail at once when an id is missing from the layout, so a layout change
		// breaks row creation rather than bind.
		target.mIndicatorView = Utils.findRequiredView(source, R.id.indicator_view, "field 'mIndicatorView'");
		target.mTextView = Utils.findRequiredViewAsType(source, R.id.nav_item_textview, "field 'mTextView'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RegularNavigationHolder target = this.target;
		// Guards against a second unbind, since target is nulled the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIndicatorView = null;
		target.mTextView = null;
	}
}
