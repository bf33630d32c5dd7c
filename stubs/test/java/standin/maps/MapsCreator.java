// Stand-in for the Maps renderer's entry point (ICreator, obfuscated zzf in play-services-maps 19.2.0).
package standin.maps;

import android.content.Context;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;
import com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate;
import com.google.android.gms.maps.internal.zzf;

/**
 * Gives MapsInitializer the camera-update and icon factories and MapView its delegate.
 */
class MapsCreator extends Local implements zzf {
    private final CameraUpdates mCameraUpdates = new CameraUpdates();
    private final Icons mIcons = new Icons();

    @Override
    public int zzd() {
        // the renderer in use: 1 = legacy
        return 1;
    }

    @Override
    public ICameraUpdateFactoryDelegate zze() {
        return mCameraUpdates;
    }

    @Override
    public IMapViewDelegate zzg(IObjectWrapper context, GoogleMapOptions options) {
        return new MapViewDelegate(ObjectWrapper.<Context>unwrap(context), options);
    }

    @Override
    public zzk zzj() {
        return mIcons;
    }

    @Override
    public void zzm(IObjectWrapper context, int renderer) {
        // The renderer preference: there is only one renderer here.
    }

    // Not called by the app: MapFragment, Street View and the loader's own set-up.

    @Override
    public IMapFragmentDelegate zzf(IObjectWrapper activity) {
        throw unused();
    }

    @Override
    public IStreetViewPanoramaFragmentDelegate zzh(IObjectWrapper activity) {
        throw unused();
    }

    @Override
    public IStreetViewPanoramaViewDelegate zzi(IObjectWrapper context, StreetViewPanoramaOptions options) {
        throw unused();
    }

    @Override
    public void zzk(IObjectWrapper context, String value) {
        throw unused();
    }

    @Override
    public void zzl(IObjectWrapper resources, int version) {
        throw unused();
    }

    @Override
    public void zzn(IObjectWrapper context) {
        throw unused();
    }
}
