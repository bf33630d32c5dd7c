/*
 * Contract for adding place geofences, checking whether a place is in range, and reading the
 * configuration.
 */
package uk.org.nt.android.app1.data.location;

import uk.org.nt.android.app1.ui.discover.PlaceItem;

public interface GeofenceManager {

    void addPlace(PlaceItem placeItem, OriginType originType);

    boolean isPlaceWithinGeofenceRange(PlaceItem placeItem);

    GeofencingConfig getConfig();
}
