/*
 * Receiving side of the marker-drag listener: o maps code 1 to onMarkerDragStart, 2 to
 * onMarkerDrag and 3 to onMarkerDragEnd, each after reading the marker binder. Other codes return
 * false.
 */
package app.maps.internal;

import android.os.Parcel;

public abstract class OnMarkerDragStub extends r2.e_2 implements OnMarkerDragCallback {
   public OnMarkerDragStub() {
      super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
   }

   @Override
   protected final boolean o(int code, Parcel data, Parcel reply, int flags) {
      if (code != 1) {
         if (code != 2) {
            if (code != 3) {
               return false;
            } else {
               r2.d_2 marker = r2.c_2.r(data.readStrongBinder());
               r2.f_2.b(data);
               this.onMarkerDragEnd(marker);
            }
         } else {
            r2.d_2 marker = r2.c_2.r(data.readStrongBinder());
            r2.f_2.b(data);
            this.onMarkerDrag(marker);
         }
      } else {
         r2.d_2 marker = r2.c_2.r(data.readStrongBinder());
         r2.f_2.b(data);
         this.onMarkerDragStart(marker);
      }

      // All three handled codes reach this shared tail, so each gets a no-exception reply; unknown
      // codes have already returned.
      reply.writeNoException();
      return true;
   }
}
