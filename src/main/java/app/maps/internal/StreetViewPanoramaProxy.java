/*
 * Binder proxy for the panorama delegate; it declares nothing beyond its constructor.
 */
package app.maps.internal;

import android.os.IBinder;

public final class StreetViewPanoramaProxy extends r2.a_2 implements StreetViewPanoramaDelegate {
   StreetViewPanoramaProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
   }
}
