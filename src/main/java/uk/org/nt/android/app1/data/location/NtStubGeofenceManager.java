/*
 * GeofenceManager implementation that registers nothing: the constructor logs warnings, addPlace
 * only logs the place id, isPlaceWithinGeofenceRange always returns false, and getConfig reports
 * zero for every limit with no default geofences.
 */
package uk.org.nt.android.app1.data.location;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

import uk.org.nt.android.app1.ui.discover.PlaceItem;

/**
 * Stub implementation of GeofenceManager: places are only logged and geofences never fire.
 */
@Deprecated
public class NtStubGeofenceManager implements GeofenceManager {

    /**
     * The warnings are logged once per instance, at construction, so they appear whenever this
     * implementation is created.
     */
    public NtStubGeofenceManager() {
        Timber.w("[GEOFENCE] WARNING: Using Stub Geofence Manager");
        Timber.w("[GEOFENCE] WARNING: Geofences will **not** fire");
        Timber.w("[GEOFENCE] WARNING: This should be removed in future");
    }

    @Override
    public void addPlace(PlaceItem place, OriginType originType) {
        // place must be non-null, since its id is read for the log message; originType is ignored.
        Timber.d("[GEOFENCE] STUB added place %s", place.getPlaceId());
    }

    @Override
    public boolean isPlaceWithinGeofenceRange(PlaceItem place) {
        return false;
    }

    @Override
    public GeofencingConfig getConfig() {
        // A new anonymous config is built on each call; every numeric setting is 0 and the default
        // list is an immutable empty list.
        return new GeofencingConfig() {

            @Override
            public int getGeofenceRadiusMeters() {
                return 0;
            }

            @Override
            public int getMaxDiscoverListGeofences() {
                return 0;
            }

            @Override
            public int getMaxPlaceDetailsGeofences() {
                return 0;
            }

            @Override
            public int getLoiteringDelayMs() {
                return 0;
            }

            @Override
            public List<GeofenceItem> defaultGeofences() {
                return Collections.emptyList();
            }
        };
    }
}
