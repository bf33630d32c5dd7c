/*
 * Gives the adapter a common type for every drawer row, so it can bind an item and set the
 * highlight without knowing which layout a row uses.
 */
package uk.org.nt.android.app1.ui.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import uk.org.nt.android.app1.ui.adapter.CNavigationItem;

public abstract class NavigationHolder extends RecyclerView.ViewHolder {

	public NavigationHolder(@NonNull View itemView) {
		super(itemView);
	}

	public abstract void bind(CNavigationItem item);

	public abstract void setSelected(boolean selected);
}
