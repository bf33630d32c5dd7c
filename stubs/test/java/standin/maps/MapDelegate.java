// Stand-in for the Maps renderer's map (IGoogleMapDelegate): camera, projection, markers, info windows and taps.
package standin.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.ILocationSourceDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzad;
import com.google.android.gms.maps.internal.zzah;
import com.google.android.gms.maps.internal.zzan;
import com.google.android.gms.maps.internal.zzav;
import com.google.android.gms.maps.internal.zzax;
import com.google.android.gms.maps.internal.zzd;
import com.google.android.gms.maps.internal.zzi;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.FeatureLayerOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera moves and animations take effect at once; an animation's callback and the camera idle
 * event follow after its duration, on the main thread. Zoom runs from 2 to 21. A tap on a marker
 * goes to the marker click listener; unless that consumes it, the camera centres on the marker and
 * its info window opens. One info window is open at a time, from the adapter's getInfoWindow,
 * else its getInfoContents, else the title and snippet. A map tap closes it and goes to the map
 * click listener. The camera idles once after the first layout, as when a map has loaded.
 */
class MapDelegate extends Local implements IGoogleMapDelegate {
    /**
     * The zoom limits are fixed here, whereas the SDK's limits depend on the map type and the
     * place shown.
     */
    private static final float MIN_ZOOM = 2;
    private static final float MAX_ZOOM = 21;
    private static final int ANIMATION_MS = 300;

    final MapSurface mSurface;
    final float mDensity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCameraIdle = this::onCameraIdle;
    private final List<MarkerDelegate> mMarkers = new ArrayList<>();
    private final UiSettingsDelegate mUiSettings;
    private CameraPosition mCamera;
    private zzd mAnimationCallback;
    private MarkerDelegate mInfoWindowMarker;
    private int mMarkerCount;
    private boolean mMyLocationEnabled;
    private zzi mInfoWindowAdapter;
    private zzp mOnCameraIdleListener;
    private zzav mOnMarkerClickListener;
    private zzad mOnInfoWindowClickListener;
    private zzah mOnInfoWindowLongClickListener;
    private zzan mOnMapClickListener;

    MapDelegate(Context context, GoogleMapOptions options) {
        mSurface = new MapSurface(context, this);
        mDensity = context.getResources().getDisplayMetrics().density;
        mUiSettings = new UiSettingsDelegate(options);
        CameraPosition camera = options == null ? null : options.getCamera();
        mCamera = camera != null ? camera : new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    }

    // Camera

    @Override
    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    @Override
    public IProjectionDelegate getProjection() {
        return projection();
    }

    private ProjectionDelegate projection() {
        return new ProjectionDelegate(mCamera, mSurface.getWidth(), mSurface.getHeight(), mDensity);
    }

    @Override
    public void moveCamera(IObjectWrapper update) {
        moveCamera(update, 0, null);
    }

    @Override
    public void animateCamera(IObjectWrapper update) {
        moveCamera(update, ANIMATION_MS, null);
    }

    @Override
    public void animateCameraWithCallback(IObjectWrapper update, zzd callback) {
        moveCamera(update, ANIMATION_MS, callback);
    }

    @Override
    public void animateCameraWithDurationAndCallback(IObjectWrapper update, int durationMs, zzd callback) {
        moveCamera(update, durationMs, callback);
    }

    private void moveCamera(IObjectWrapper update, int durationMs, zzd callback) {
        CameraPosition camera = ObjectWrapper.<CameraUpdates.Update>unwrap(update).apply(this);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, camera.zoom));

        // A new move cancels the running animation.
        zzd cancelled = mAnimationCallback;
        mAnimationCallback = callback;
        mHandler.removeCallbacks(mCameraIdle);
        if (cancelled != null) {
            // onCancel
            call(cancelled::zzb);
        }

        // The camera takes its end position at once, with tilt and bearing set to 0. The SDK
        // instead moves the camera through the animation and keeps the update's tilt and bearing.
        // Here only the callback and the idle event wait for the duration.
        mCamera = new CameraPosition(camera.target, zoom, 0, 0);
        mSurface.requestLayout();
        mHandler.postDelayed(mCameraIdle, durationMs);
    }

    private void onCameraIdle() {
        zzd finished = mAnimationCallback;
        mAnimationCallback = null;
        if (finished != null) {
            // onFinish
            call(finished::zzc);
        }
        notifyCameraIdle();
    }

    private void notifyCameraIdle() {
        if (mOnCameraIdleListener != null) {
            call(mOnCameraIdleListener::zzb);
        }
    }

    void onFirstLayout() {
        // the map has loaded
        mHandler.post(this::notifyCameraIdle);
    }

    void save(Bundle outState) {
        Bundle state = new Bundle();
        state.putParcelable("camera", mCamera);
        outState.putBundle("map_state", state);
    }

    void restore(Bundle savedInstanceState) {
        Bundle state = savedInstanceState == null ? null : savedInstanceState.getBundle("map_state");
        if (state != null) {
            state.setClassLoader(CameraPosition.class.getClassLoader());
            CameraPosition camera = state.getParcelable("camera");
            if (camera != null) {
                mCamera = camera;
            }
        }
    }

    // Markers and info windows

    @Override
    public zzaj addMarker(MarkerOptions options) {
        MarkerDelegate marker = new MarkerDelegate(this, "m" + mMarkerCount++, options);
        mMarkers.add(marker);
        mSurface.addView(marker.mView);
        return marker;
    }

    void remove(MarkerDelegate marker) {
        if (marker == mInfoWindowMarker) {
            hideInfoWindow();
        }
        mMarkers.remove(marker);
        mSurface.removeView(marker.mView);
    }

    @Override
    public void clear() {
        for (MarkerDelegate marker : new ArrayList<>(mMarkers)) {
            remove(marker);
        }
    }

    void layoutViews() {
        ProjectionDelegate projection = projection();
        for (MarkerDelegate marker : mMarkers) {
            marker.layout(projection);
        }
        if (mInfoWindowMarker != null) {
            mSurface.layoutInfoWindow(mInfoWindowMarker.infoWindowAnchor());
        }
    }

    void onMarkerTap(MarkerDelegate marker) {
        if (mOnMarkerClickListener != null && get(() -> mOnMarkerClickListener.zzb(marker))) {
            return;
        }
        moveCamera(new CameraUpdates().newLatLng(marker.mPosition), ANIMATION_MS, null);
        showInfoWindow(marker);
    }

    void onMapTap(Point point) {
        hideInfoWindow();
        if (mOnMapClickListener != null) {
            LatLng latLng = projection().toLatLng(point);
            call(() -> mOnMapClickListener.zzb(latLng));
        }
    }

    void showInfoWindow(MarkerDelegate marker) {
        hideInfoWindow();
        View window = null;
        if (mInfoWindowAdapter != null) {
            // getInfoWindow, else getInfoContents on the default card
            window = ObjectWrapper.unwrap(get(() -> mInfoWindowAdapter.zzc(marker)));
            if (window == null) {
                View contents = ObjectWrapper.unwrap(get(() -> mInfoWindowAdapter.zzb(marker)));
                window = contents == null ? null : mSurface.defaultInfoWindow(contents, null, null);
            }
        }
        if (window == null && marker.mTitle != null) {
            window = mSurface.defaultInfoWindow(null, marker.mTitle, marker.mSnippet);
        }
        if (window != null) {
            mInfoWindowMarker = marker;
            mSurface.setInfoWindow(window, v -> {
                if (mOnInfoWindowClickListener != null) {
                    call(() -> mOnInfoWindowClickListener.zzb(marker));
                }
            }, v -> {
                if (mOnInfoWindowLongClickListener != null) {
                    call(() -> mOnInfoWindowLongClickListener.zzb(marker));
                }
                return true;
            });
        }
    }

    void hideInfoWindow() {
        mInfoWindowMarker = null;
        mSurface.setInfoWindow(null, null, null);
    }

    boolean isInfoWindowShown(MarkerDelegate marker) {
        return marker == mInfoWindowMarker;
    }

    // Settings and listeners

    @Override
    public IUiSettingsDelegate getUiSettings() {
        return mUiSettings;
    }

    /**
     * As on a device, the my-location layer needs a location permission. No dot is drawn.
     */
    @Override
    public void setMyLocationEnabled(boolean enabled) {
        Context context = mSurface.getContext();
        if (enabled && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        mMyLocationEnabled = enabled;
    }

    @Override
    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    @Override
    public void setInfoWindowAdapter(zzi adapter) {
        mInfoWindowAdapter = adapter;
    }

    @Override
    public void setOnCameraIdleListener(zzp listener) {
        mOnCameraIdleListener = listener;
    }

    @Override
    public void setOnMarkerClickListener(zzav listener) {
        mOnMarkerClickListener = listener;
    }

    @Override
    public void setOnInfoWindowClickListener(zzad listener) {
        mOnInfoWindowClickListener = listener;
    }

    @Override
    public void setOnInfoWindowLongClickListener(zzah listener) {
        mOnInfoWindowLongClickListener = listener;
    }

    @Override
    public void setOnMapClickListener(zzan listener) {
        mOnMapClickListener = listener;
    }

    @Override
    public void setOnMarkerDragListener(zzax listener) {
        // maps-utils sets it; markers are not draggable here, so it is never called.
    }

    // Not called by the app or by maps-utils.

    @Override
    public float getMaxZoomLevel() {
        // From here to the end each method throws, where the SDK carries out the call. A test that
        // reaches one of them fails instead of seeing the map's behaviour.
        throw unused();
    }

    @Override
    public float getMinZoomLevel() {
        throw unused();
    }

    @Override
    public int getMapColorScheme() {
        throw unused();
    }

    @Override
    public int getMapType() {
        throw unused();
    }

    @Override
    public Location getMyLocation() {
        throw unused();
    }

    @Override
    public void onCreate(Bundle bundle) {
        throw unused();
    }

    @Override
    public void onDestroy() {
        throw unused();
    }

    @Override
    public void onEnterAmbient(Bundle bundle) {
        throw unused();
    }

    @Override
    public void onExitAmbient() {
        throw unused();
    }

    @Override
    public void onLowMemory() {
        throw unused();
    }

    @Override
    public void onPause() {
        throw unused();
    }

    @Override
    public void onResume() {
        throw unused();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        throw unused();
    }

    @Override
    public void onStart() {
        throw unused();
    }

    @Override
    public void onStop() {
        throw unused();
    }

    @Override
    public void resetMinMaxZoomPreference() {
        throw unused();
    }

    @Override
    public void setBuildingsEnabled(boolean enabled) {
        throw unused();
    }

    @Override
    public void setContentDescription(String description) {
        throw unused();
    }

    @Override
    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        throw unused();
    }

    @Override
    public void setLocationSource(ILocationSourceDelegate delegate) {
        throw unused();
    }

    @Override
    public void setMapColorScheme(int value) {
        throw unused();
    }

    @Override
    public void setMapType(int value) {
        throw unused();
    }

    @Override
    public void setMaxZoomPreference(float zoom) {
        throw unused();
    }

    @Override
    public void setMinZoomPreference(float zoom) {
        throw unused();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        throw unused();
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        throw unused();
    }

    @Override
    public void setWatermarkEnabled(boolean enabled) {
        throw unused();
    }

    @Override
    public void stopAnimation() {
        throw unused();
    }

    @Override
    public boolean isBuildingsEnabled() {
        throw unused();
    }

    @Override
    public boolean isIndoorEnabled() {
        throw unused();
    }

    @Override
    public boolean isTrafficEnabled() {
        throw unused();
    }

    @Override
    public boolean setIndoorEnabled(boolean enabled) {
        throw unused();
    }

    @Override
    public boolean setMapStyle(MapStyleOptions options) {
        throw unused();
    }

    @Override
    public boolean useViewLifecycleWhenInFragment() {
        throw unused();
    }

    @Override
    public com.google.android.gms.internal.maps.zzn addCircle(CircleOptions options) {
        throw unused();
    }

    @Override
    public com.google.android.gms.internal.maps.zzu getFeatureLayer(FeatureLayerOptions options) {
        throw unused();
    }

    @Override
    public com.google.android.gms.internal.maps.zzx addGroundOverlay(GroundOverlayOptions options) {
        throw unused();
    }

    @Override
    public com.google.android.gms.internal.maps.zzaa getFocusedBuilding() {
        throw unused();
    }

    @Override
    public com.google.android.gms.internal.maps.zzag getMapCapabilities() {
        throw unused();
    }

    @Override
    public com.google.android.gms.internal.maps.zzao addPolygon(PolygonOptions options) {
        throw unused();
    }

    @Override
    public com.google.android.gms.internal.maps.zzar addPolyline(PolylineOptions options) {
        throw unused();
    }

    @Override
    public com.google.android.gms.internal.maps.zzaw addTileOverlay(TileOverlayOptions options) {
        throw unused();
    }

    @Override
    public void addOnMapCapabilitiesChangedListener(com.google.android.gms.maps.internal.zzal listener) {
        throw unused();
    }

    @Override
    public void getMapAsync(com.google.android.gms.maps.internal.zzat callback) {
        throw unused();
    }

    @Override
    public void removeOnMapCapabilitiesChangedListener(com.google.android.gms.maps.internal.zzal listener) {
        throw unused();
    }

    @Override
    public void setOnCameraChangeListener(com.google.android.gms.maps.internal.zzn listener) {
        throw unused();
    }

    @Override
    public void setOnCameraMoveCanceledListener(com.google.android.gms.maps.internal.zzr listener) {
        throw unused();
    }

    @Override
    public void setOnCameraMoveListener(com.google.android.gms.maps.internal.zzt listener) {
        throw unused();
    }

    @Override
    public void setOnCameraMoveStartedListener(com.google.android.gms.maps.internal.zzv listener) {
        throw unused();
    }

    @Override
    public void setOnCircleClickListener(com.google.android.gms.maps.internal.zzx listener) {
        throw unused();
    }

    @Override
    public void setOnGroundOverlayClickListener(com.google.android.gms.maps.internal.zzz listener) {
        throw unused();
    }

    @Override
    public void setOnIndoorStateChangeListener(com.google.android.gms.maps.internal.zzab listener) {
        throw unused();
    }

    @Override
    public void setOnInfoWindowCloseListener(com.google.android.gms.maps.internal.zzaf listener) {
        throw unused();
    }

    @Override
    public void setOnMapLoadedCallback(com.google.android.gms.maps.internal.zzap listener) {
        throw unused();
    }

    @Override
    public void setOnMapLongClickListener(com.google.android.gms.maps.internal.zzar listener) {
        throw unused();
    }

    @Override
    public void setOnMyLocationButtonClickListener(com.google.android.gms.maps.internal.zzaz listener) {
        throw unused();
    }

    @Override
    public void setOnMyLocationChangeListener(com.google.android.gms.maps.internal.zzbb listener) {
        throw unused();
    }

    @Override
    public void setOnMyLocationClickListener(com.google.android.gms.maps.internal.zzbd listener) {
        throw unused();
    }

    @Override
    public void setOnPoiClickListener(com.google.android.gms.maps.internal.zzbf listener) {
        throw unused();
    }

    @Override
    public void setOnPolygonClickListener(com.google.android.gms.maps.internal.zzbh listener) {
        throw unused();
    }

    @Override
    public void setOnPolylineClickListener(com.google.android.gms.maps.internal.zzbj listener) {
        throw unused();
    }

    @Override
    public void snapshot(com.google.android.gms.maps.internal.zzbw callback, IObjectWrapper bitmap) {
        throw unused();
    }

    @Override
    public void snapshotForTest(com.google.android.gms.maps.internal.zzbw callback) {
        throw unused();
    }
}
