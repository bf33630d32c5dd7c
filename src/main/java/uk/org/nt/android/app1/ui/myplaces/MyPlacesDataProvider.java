/*
 * Lets observers subscribe to My Places updates and exposes the latest list, the empty-state
 * message and the current favourite type.
 */
package uk.org.nt.android.app1.ui.myplaces;

import java.util.List;

import uk.org.nt.android.app1.ui.discover.PlaceItem;

public interface MyPlacesDataProvider {
    void registerDataObserver(MyPlacesDataObserver observer);
    void unregisterDataObserver(MyPlacesDataObserver observer);
    List<PlaceItem> getLatestData();
    String getEmptyMessage();
    MyPlacesLoader.FavouriteType getCurrentFavouriteType();

}
