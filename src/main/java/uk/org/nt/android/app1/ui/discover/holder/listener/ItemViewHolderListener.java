/*
 * Callbacks an item holder uses to report taps on a place item and on its distance view.
 */
package uk.org.nt.android.app1.ui.discover.holder.listener;

import android.view.View;

import uk.org.nt.android.app1.ui.discover.PlaceItem;

public interface ItemViewHolderListener {
    void onItemClick(View view,View view1 , PlaceItem item);
    void onDistanceViewClick(PlaceItem item);
}
