/*
 * Supplies geofence settings: loitering delay in milliseconds, radius in meters, default geofences
 * and two count limits.
 */
package uk.org.nt.android.app1.data.location;

import java.util.List;

public interface GeofencingConfig {
    int getLoiteringDelayMs();

    List<GeofenceItem> defaultGeofences();

    int getGeofenceRadiusMeters();

    int getMaxDiscoverListGeofences();

    int getMaxPlaceDetailsGeofences();
}
