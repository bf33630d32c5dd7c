/*
 * Callbacks for a place load: it started, places arrived, and it finished with a status.
 */
package uk.org.nt.android.app1.ui.whatson;

import java.util.List;

import uk.org.nt.android.app1.ui.discover.PlaceItem;

public interface PlacesLoadedListener {
	void onPlacesLoadFinished(int status);

	void onPlacesLoadStarted();

	void onPlacesLoaded(List<PlaceItem> places);
}
