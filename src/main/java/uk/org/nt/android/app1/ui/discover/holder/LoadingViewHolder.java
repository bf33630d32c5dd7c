/*
 * Holds a row view for the list without binding child views or adding behaviour.
 */
package uk.org.nt.android.app1.ui.discover.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(final View itemView) {
        super(itemView);
    }
}
