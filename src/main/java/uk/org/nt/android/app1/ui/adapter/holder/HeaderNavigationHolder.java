/*
 * Fills the header slot at position 0 with a fixed layout. It does nothing on bind or selection,
 * and the adapter never calls bind for it.
 */
package uk.org.nt.android.app1.ui.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;

import uk.org.nt.android.app1.ui.adapter.CNavigationItem;

public class HeaderNavigationHolder extends NavigationHolder {

	public HeaderNavigationHolder(@NonNull View itemView) {
		super(itemView);
	}

	@Override
	public void bind(CNavigationItem item) {

	}

	@Override
	public void setSelected(boolean selected) {

	}
}
