/*
 * Client-side binder proxy that asks a remote delegate for camera updates. Each method writes its
 * arguments into the Parcel returned by r and passes it with a fixed code to o. It then reads one
 * strong binder from the reply, converts it through m2.b_2.a_2.r, recycles the reply and returns
 * the converted value.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactoryProxy extends r2.a_2 implements CameraUpdateFactoryDelegate {
   CameraUpdateFactoryProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
   }

   @Override
   public final m2.b_2 newCameraPosition(CameraPosition position) throws RemoteException {
      Parcel data = this.r();
      r2.f_2.c(data, position);
      Parcel reply = this.o(7, data);
      m2.b_2 update = m2.b_2.a_2.r(reply.readStrongBinder());
      // The binder is read before recycle, since a recycled Parcel must not be read again.
      reply.recycle();
      return update;
   }

   @Override
   public final m2.b_2 newLatLngBounds(LatLngBounds bounds, int padding) throws RemoteException {
      Parcel data = this.r();
      r2.f_2.c(data, bounds);
      // Padding is written after the bounds, so code 10 sends them in that order; the zoom call
      // below follows the same pattern after its LatLng.
      data.writeInt(padding);
      Parcel reply = this.o(10, data);
      m2.b_2 update = m2.b_2.a_2.r(reply.readStrongBinder());
      reply.recycle();
      return update;
   }

   @Override
   public final m2.b_2 newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
      Parcel data = this.r();
      r2.f_2.c(data, latLng);
      data.writeFloat(zoom);
      Parcel reply = this.o(9, data);
      m2.b_2 update = m2.b_2.a_2.r(reply.readStrongBinder());
      reply.recycle();
      return update;
   }
}
