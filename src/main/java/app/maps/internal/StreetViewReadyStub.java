/*
 * Receiving side of the street-view-ready callback: o turns code 1 into a
 * StreetViewPanoramaDelegate and passes it to onStreetViewPanoramaReady, which subclasses
 * implement. Other codes return false.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class StreetViewReadyStub extends r2.e_2 implements StreetViewReadyCallback {
   public StreetViewReadyStub() {
      super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
   }

   // Only transaction code 1 is handled: it carries the panorama delegate binder.
   @Override
   protected final boolean o(int code, Parcel data, Parcel reply, int flags) {
      if (code != 1) {
         return false;
      } else {
         IBinder binder = data.readStrongBinder();
         StreetViewPanoramaDelegate delegate;
         // A null binder is passed on as a null delegate.
         if (binder == null) {
            delegate = null;
         } else {
            // When the panorama delegate lives in this process, queryLocalInterface returns it
            // directly; otherwise StreetViewPanoramaProxy wraps the binder for remote calls.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
            if (local instanceof StreetViewPanoramaDelegate) {
               delegate = (StreetViewPanoramaDelegate)local;
            } else {
               delegate = new StreetViewPanoramaProxy(binder);
            }
         }

         r2.f_2.b(data);
         this.onStreetViewPanoramaReady(delegate);
         reply.writeNoException();
         return true;
      }
   }
}
