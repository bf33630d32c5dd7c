/*
 * Callbacks a LocationMonitor sends when a request starts, times out with a fallback location, or
 * yields a fix.
 */
package uk.org.nt.android.app1.data.location;

import com.google.android.gms.maps.model.LatLng;

public interface LocationMonitorListener {
    void onLocationRequested();

    void onLocationRequestTimeout(LatLng location);

    void onLocationUpdated(LatLng location);
}
