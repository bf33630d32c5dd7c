/*
 * Binder listener for the start, movement and end of a marker drag.
 */
package app.maps.internal;

import android.os.IInterface;

public interface OnMarkerDragCallback extends IInterface {
   void onMarkerDrag(r2.d_2 marker);

   void onMarkerDragEnd(r2.d_2 marker);

   void onMarkerDragStart(r2.d_2 marker);
}
