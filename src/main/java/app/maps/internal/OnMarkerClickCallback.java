/*
 * Binder listener for marker clicks whose boolean answer is returned to the caller.
 */
package app.maps.internal;

import android.os.IInterface;

public interface OnMarkerClickCallback extends IInterface {
   boolean onMarkerClick(r2.d_2 marker);
}
