// Stand-in for the binder side of the Maps renderer: its delegates live in the app's process.
package standin.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Base of the stand-in renderer's delegates. The SDK's listeners declare RemoteException; call and
 * get pass it on as the SDK's RuntimeRemoteException.
 */
abstract class Local implements IInterface {

    interface Call {
        void run() throws RemoteException;
    }

    interface Get<T> {
        T run() throws RemoteException;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    static void call(Call call) {
        try {
            call.run();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    static <T> T get(Get<T> get) {
        try {
            return get.run();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("not used by the app");
    }
}
