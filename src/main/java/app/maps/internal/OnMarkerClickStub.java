/*
 * Receiving side of the marker-click listener: o reads the marker binder, converts it through
 * r2.c_2.r, runs onMarkerClick and sends its boolean back in the reply.
 */
package app.maps.internal;

import android.os.Parcel;

public abstract class OnMarkerClickStub extends r2.e_2 implements OnMarkerClickCallback {
   public OnMarkerClickStub() {
      super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
   }

   // Only transaction code 1 is handled; the listener's result is written back as 1 or 0.
   @Override
   protected final boolean o(int code, Parcel data, Parcel reply, int flags) {
      if (code != 1) {
         return false;
      } else {
         r2.d_2 marker = r2.c_2.r(data.readStrongBinder());
         r2.f_2.b(data);
         int result = this.onMarkerClick(marker) ? 1 : 0;
         // The no-exception header comes first, so the result int follows it in the reply.
         reply.writeNoException();
         reply.writeInt(result);
         return true;
      }
   }
}
