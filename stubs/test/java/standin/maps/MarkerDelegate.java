// Stand-in for the Maps renderer's marker (IMarkerDelegate, obfuscated zzaj in play-services-maps 19.2.0).
package standin.maps;

import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * A marker is an image view on the map's surface, its anchor at the marker's projected point and
 * its title as content description. A tap on the view is a click on the marker.
 */
class MarkerDelegate extends Local implements zzaj {
    final ImageView mView;
    private final MapDelegate mMap;
    private final String mId;
    private final float mAnchorU;
    private final float mAnchorV;
    private final float mInfoWindowAnchorU;
    private final float mInfoWindowAnchorV;
    LatLng mPosition;
    String mTitle;
    String mSnippet;

    /**
     * The options' alpha, rotation, flat and draggable values are ignored here, unlike the Maps
     * SDK, which applies them; only the anchors, position, snippet, icon, title, visibility and
     * z-index are taken.
     */
    MarkerDelegate(MapDelegate map, String id, MarkerOptions options) {
        mMap = map;
        mId = id;
        mAnchorU = options.getAnchorU();
        mAnchorV = options.getAnchorV();
        mInfoWindowAnchorU = options.getInfoWindowAnchorU();
        mInfoWindowAnchorV = options.getInfoWindowAnchorV();
        mPosition = options.getPosition();
        mSnippet = options.getSnippet();
        mView = new ImageView(map.mSurface.getContext());
        mView.setOnClickListener(v -> mMap.onMarkerTap(this));
        zzt(options.getIcon() == null ? null : options.getIcon().zza());
        zzA(options.getTitle());
        zzB(options.isVisible());
        zzC(options.getZIndex());
    }

    void layout(ProjectionDelegate projection) {
        Point point = projection.toPoint(mPosition);
        int width = mView.getMeasuredWidth();
        int height = mView.getMeasuredHeight();
        int left = point.x - Math.round(mAnchorU * width);
        int top = point.y - Math.round(mAnchorV * height);
        mView.layout(left, top, left + width, top + height);
    }

    Point infoWindowAnchor() {
        return new Point(mView.getLeft() + Math.round(mInfoWindowAnchorU * mView.getWidth()),
                mView.getTop() + Math.round(mInfoWindowAnchorV * mView.getHeight()));
    }

    @Override
    public LatLng zzj() {
        // getPosition
        return mPosition;
    }

    @Override
    public void zzw(LatLng position) {
        // setPosition
        mPosition = position;
        mMap.mSurface.requestLayout();
    }

    @Override
    public String zzm() {
        // getTitle
        return mTitle;
    }

    @Override
    public void zzA(String title) {
        // setTitle
        mTitle = title;
        mView.setContentDescription(title);
    }

    @Override
    public String zzl() {
        // getSnippet
        return mSnippet;
    }

    @Override
    public void zzy(String snippet) {
        // setSnippet
        mSnippet = snippet;
    }

    @Override
    public void zzt(IObjectWrapper icon) {
        // setIcon
        mView.setImageDrawable(Icons.draw(icon, mView.getContext()));
        mMap.mSurface.requestLayout();
    }

    @Override
    public void zzB(boolean visible) {
        // setVisible
        mView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void zzC(float zIndex) {
        // setZIndex
        mView.setZ(zIndex);
    }

    @Override
    public void zzD() {
        // showInfoWindow
        mMap.showInfoWindow(this);
    }

    @Override
    public void zzn() {
        // hideInfoWindow
        if (zzH()) {
            mMap.hideInfoWindow();
        }
    }

    @Override
    public boolean zzH() {
        // isInfoWindowShown
        return mMap.isInfoWindowShown(this);
    }

    @Override
    public void zzo() {
        // remove
        mMap.remove(this);
    }

    @Override
    public boolean zzE(zzaj other) {
        // equals
        return other == this;
    }

    @Override
    public int zzg() {
        // hashCode
        return mId.hashCode();
    }

    // Not called by the app or by maps-utils.

    @Override
    public float zzd() {
        // This method and each one after it throw here, where the Maps SDK's marker would answer
        // or apply the call.
        throw unused();
    }

    @Override
    public float zze() {
        throw unused();
    }

    @Override
    public float zzf() {
        throw unused();
    }

    @Override
    public IObjectWrapper zzh() {
        throw unused();
    }

    @Override
    public IObjectWrapper zzi() {
        throw unused();
    }

    @Override
    public String zzk() {
        throw unused();
    }

    @Override
    public void zzp(float alpha) {
        throw unused();
    }

    @Override
    public void zzq(float anchorU, float anchorV) {
        throw unused();
    }

    @Override
    public void zzr(boolean draggable) {
        throw unused();
    }

    @Override
    public void zzs(boolean flat) {
        throw unused();
    }

    @Override
    public void zzu(IObjectWrapper iconView) {
        throw unused();
    }

    @Override
    public void zzv(float anchorU, float anchorV) {
        throw unused();
    }

    @Override
    public void zzx(float rotation) {
        throw unused();
    }

    @Override
    public void zzz(IObjectWrapper tag) {
        throw unused();
    }

    @Override
    public boolean zzF() {
        throw unused();
    }

    @Override
    public boolean zzG() {
        throw unused();
    }

    @Override
    public boolean zzI() {
        throw unused();
    }
}
