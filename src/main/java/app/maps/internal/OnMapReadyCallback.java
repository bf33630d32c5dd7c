/*
 * Binder listener that receives a MapDelegate when the map is ready.
 */
package app.maps.internal;

import android.os.IInterface;

public interface OnMapReadyCallback extends IInterface {
   void onMapReady(MapDelegate delegate);
}
