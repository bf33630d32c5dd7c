/*
 * Client-side proxy for a map projection: getVisibleRegion passes the Parcel from r under code 3,
 * builds a VisibleRegion from the reply with VisibleRegion.CREATOR via r2.f_2.a, and recycles the
 * reply once it has been read.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

public final class ProjectionProxy extends r2.a_2 implements ProjectionDelegate {
   ProjectionProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
   }

   @Override
   public final VisibleRegion getVisibleRegion() throws RemoteException {
      Parcel reply = this.o(3, this.r());
      VisibleRegion region = (VisibleRegion)r2.f_2.a(reply, VisibleRegion.CREATOR);
      reply.recycle();
      return region;
   }
}
