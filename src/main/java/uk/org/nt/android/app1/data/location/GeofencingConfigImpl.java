/*
 * Supplies fixed geofence settings from constants: up to 15 geofences for the discover list, 5 for
 * place details, a 750 meter radius and a loitering delay.
 */
package uk.org.nt.android.app1.data.location;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GeofencingConfigImpl implements GeofencingConfig {

    private static final int MAX_GEOFENCED_DISCOVER_COUNT = 15;
    private static final int MAX_GEOFENCED_PLACES_COUNT = 5;
    private static final int GEOFENCE_RADIUS_METERS = 750;
    /**
     * Five minutes converted through TimeUnit gives 300000 ms, well inside int range, so the cast
     * loses nothing.
     */
    private static final int GEOFENCE_LOITERING_DELAY_MS = (int) TimeUnit.MINUTES.toMillis(5L);

    private static final String LTab = "\n    ";
    private static final String Coma = ",";
    private static final String RTab = "\n";

    @Override
    public List<GeofenceItem> defaultGeofences() {
        return null;
    }

    @Override
    public int getMaxDiscoverListGeofences() {
        return MAX_GEOFENCED_DISCOVER_COUNT;
    }

    @Override
    public int getMaxPlaceDetailsGeofences() {
        return MAX_GEOFENCED_PLACES_COUNT;
    }

    @Override
    public int getGeofenceRadiusMeters() {
        return GEOFENCE_RADIUS_METERS;
    }

    @Override
    public int getLoiteringDelayMs() {
        return GEOFENCE_LOITERING_DELAY_MS;
    }

    @Override
    public String toString() {
        return "GeofencingConfigImpl{"
                + LTab + "getMaxDiscoverListGeofences: " + getMaxDiscoverListGeofences()
                + Coma
                + LTab + "getMaxPlaceDetailsGeofences: " + getMaxPlaceDetailsGeofences()
                + Coma
                + LTab + "getGeofenceRadiusMeters: " + getGeofenceRadiusMeters()
                + Coma
                + LTab + "getLoiteringDelayMs: " + getLoiteringDelayMs()
                + RTab + "}";
    }
}
