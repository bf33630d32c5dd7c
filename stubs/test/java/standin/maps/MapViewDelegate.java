// Stand-in for the Maps renderer's MapView delegate (IMapViewDelegate).
package standin.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.zzat;

/**
 * Owns the map and its view. The map is ready at once; the callback comes on the main thread, as
 * on a device. Nothing renders in the background, so the lifecycle calls have nothing to start or
 * stop; the camera is kept over a save and restore.
 */
class MapViewDelegate extends Local implements IMapViewDelegate {
    private final MapDelegate mMap;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    MapViewDelegate(Context context, GoogleMapOptions options) {
        mMap = new MapDelegate(context, options);
    }

    @Override
    public IObjectWrapper getView() {
        return ObjectWrapper.wrap(mMap.mSurface);
    }

    @Override
    public IGoogleMapDelegate getMap() {
        return mMap;
    }

    @Override
    public void getMapAsync(zzat callback) {
        // onMapReady
        mHandler.post(() -> call(() -> callback.zzb(mMap)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mMap.restore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mMap.save(outState);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onDestroy() {
    }

    // Not called by the app: ambient mode is for watches.

    @Override
    public void onEnterAmbient(Bundle ambientDetails) {
        throw unused();
    }

    @Override
    public void onExitAmbient() {
        throw unused();
    }
}
