/*
 * Client-side proxy that forwards a street view panorama view's lifecycle to a remote delegate.
 * Lifecycle calls and the ready callback go through x with fixed codes. getView and
 * onSaveInstanceState go through o because they read a reply, which each recycles afterwards.
 */
package app.maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class StreetViewPanoramaViewProxy extends r2.a_2 implements StreetViewPanoramaViewDelegate {
   StreetViewPanoramaViewProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
   }

   @Override
   public final m2.b_2 getView() throws RemoteException {
      Parcel reply = this.o(8, this.r());
      // The view arrives as a strong binder and is converted through m2.b_2.a_2.r.
      m2.b_2 view = m2.b_2.a_2.r(reply.readStrongBinder());
      reply.recycle();
      return view;
   }

   @Override
   public final void onCreate(Bundle bundle) throws RemoteException {
      Parcel data = this.r();
      r2.f_2.c(data, bundle);
      this.x(2, data);
   }

   @Override
   public final void onDestroy() throws RemoteException {
      // These four lifecycle calls send no arguments; only their codes differ.
      this.x(5, this.r());
   }

   @Override
   public final void onLowMemory() throws RemoteException {
      this.x(6, this.r());
   }

   @Override
   public final void onPause() throws RemoteException {
      this.x(4, this.r());
   }

   @Override
   public final void onResume() throws RemoteException {
      this.x(3, this.r());
   }

   // The remote side returns the saved state, which is copied back into the given bundle.
   @Override
   public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
      Parcel data = this.r();
      r2.f_2.c(data, bundle);
      Parcel reply = this.o(7, data);
      // A nonzero int marks that bundle contents follow; on zero the given bundle keeps what it
      // already had.
      if (reply.readInt() != 0) {
         bundle.readFromParcel(reply);
      }

      reply.recycle();
   }

   @Override
   public final void setStreetViewReadyCallback(StreetViewReadyCallback callback) throws RemoteException {
      Parcel data = this.r();
      r2.f_2.d(data, callback);
      this.x(9, data);
   }
}
