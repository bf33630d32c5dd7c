/*
 * Binder listener that receives the panorama delegate once street view is ready.
 */
package app.maps.internal;

import android.os.IInterface;

public interface StreetViewReadyCallback extends IInterface {
   void onStreetViewPanoramaReady(StreetViewPanoramaDelegate delegate);
}
