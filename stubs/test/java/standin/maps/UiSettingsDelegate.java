// Stand-in for the Maps renderer's UI settings (IUiSettingsDelegate).
package standin.maps;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;

/**
 * Keeps the two settings the app sets; there are no on-map controls to draw.
 */
class UiSettingsDelegate extends Local implements IUiSettingsDelegate {
    private boolean mMapToolbarEnabled;
    private boolean mMyLocationButtonEnabled = true;

    UiSettingsDelegate(GoogleMapOptions options) {
        Boolean mapToolbarEnabled = options == null ? null : options.getMapToolbarEnabled();
        mMapToolbarEnabled = mapToolbarEnabled == null || mapToolbarEnabled;
    }

    @Override
    public void setMapToolbarEnabled(boolean enabled) {
        mMapToolbarEnabled = enabled;
    }

    @Override
    public boolean isMapToolbarEnabled() {
        return mMapToolbarEnabled;
    }

    @Override
    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButtonEnabled = enabled;
    }

    @Override
    public boolean isMyLocationButtonEnabled() {
        return mMyLocationButtonEnabled;
    }

    // Not called by the app.

    @Override
    public void setAllGesturesEnabled(boolean enabled) {
        // This setter and each getter or setter after it throw here, unlike the Maps SDK's
        // UiSettings, which keeps and returns each flag.
        throw unused();
    }

    @Override
    public void setCompassEnabled(boolean enabled) {
        throw unused();
    }

    @Override
    public void setIndoorLevelPickerEnabled(boolean enabled) {
        throw unused();
    }

    @Override
    public void setRotateGesturesEnabled(boolean enabled) {
        throw unused();
    }

    @Override
    public void setScrollGesturesEnabled(boolean enabled) {
        throw unused();
    }

    @Override
    public void setScrollGesturesEnabledDuringRotateOrZoom(boolean enabled) {
        throw unused();
    }

    @Override
    public void setTiltGesturesEnabled(boolean enabled) {
        throw unused();
    }

    @Override
    public void setZoomControlsEnabled(boolean enabled) {
        throw unused();
    }

    @Override
    public void setZoomGesturesEnabled(boolean enabled) {
        throw unused();
    }

    @Override
    public boolean isCompassEnabled() {
        throw unused();
    }

    @Override
    public boolean isIndoorLevelPickerEnabled() {
        throw unused();
    }

    @Override
    public boolean isRotateGesturesEnabled() {
        throw unused();
    }

    @Override
    public boolean isScrollGesturesEnabled() {
        throw unused();
    }

    @Override
    public boolean isScrollGesturesEnabledDuringRotateOrZoom() {
        throw unused();
    }

    @Override
    public boolean isTiltGesturesEnabled() {
        throw unused();
    }

    @Override
    public boolean isZoomControlsEnabled() {
        throw unused();
    }

    @Override
    public boolean isZoomGesturesEnabled() {
        throw unused();
    }
}
