/*
 * Receiving side of the map-ready callback: o turns code 1 into a MapDelegate and passes it to
 * onMapReady, which subclasses implement. Any other code returns false.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class OnMapReadyCallbackStub extends r2.e_2 implements OnMapReadyCallback {
   public OnMapReadyCallbackStub() {
      super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
   }

   // Only transaction code 1 is handled: it carries the map delegate binder.
   @Override
   protected final boolean o(int code, Parcel data, Parcel reply, int flags) {
      if (code != 1) {
         return false;
      } else {
         IBinder binder = data.readStrongBinder();
         MapDelegate delegate;
         // A null binder reaches onMapReady as a null delegate.
         if (binder == null) {
            delegate = null;
         } else {
            // queryLocalInterface returns the object itself when it lives in this process, so no
            // proxy is needed; otherwise the binder is wrapped in MapDelegateProxy.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (local instanceof MapDelegate) {
               delegate = (MapDelegate)local;
            } else {
               delegate = new MapDelegateProxy(binder);
            }
         }

         r2.f_2.b(data);
         this.onMapReady(delegate);
         reply.writeNoException();
         return true;
      }
   }
}
