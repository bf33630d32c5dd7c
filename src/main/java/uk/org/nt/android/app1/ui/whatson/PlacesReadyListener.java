/*
 * Single callback given the list of place items once they are ready.
 */
package uk.org.nt.android.app1.ui.whatson;

import java.util.List;

import uk.org.nt.android.app1.ui.discover.PlaceItem;

public interface PlacesReadyListener {
	void onDataReady(List<PlaceItem> whatsOnItems);
}
