/*
 * Receives each newly loaded place list along with its favourite type.
 */
package uk.org.nt.android.app1.ui.myplaces;

import java.util.List;

import uk.org.nt.android.app1.ui.discover.PlaceItem;

public interface MyPlacesDataObserver {
    void onDataReady(List<PlaceItem> data, MyPlacesLoader.FavouriteType type);
}
