// Stand-in for the Maps renderer's projection (IProjectionDelegate): Web Mercator on 256 dp tiles, no tilt or bearing.
package standin.maps;

import android.graphics.Point;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * A snapshot of the camera and the map size it was made from, so maps-utils can read it on its
 * background thread. Screen points are in pixels from the map view's top left corner.
 */
class ProjectionDelegate extends Local implements IProjectionDelegate {
    private static final double MAX_LATITUDE = 85.05112878;

    private final double mWorldSize;
    private final double mCentreX;
    private final double mCentreY;
    private final int mWidth;
    private final int mHeight;

    ProjectionDelegate(CameraPosition camera, int width, int height, float density) {
        mWorldSize = worldSize(camera.zoom, density);
        mCentreX = x(camera.target.longitude) * mWorldSize;
        mCentreY = y(camera.target.latitude) * mWorldSize;
        mWidth = width;
        mHeight = height;
    }

    /**
     * The width of the whole world in pixels at this zoom.
     */
    static double worldSize(float zoom, float density) {
        return 256 * density * Math.pow(2, zoom);
    }

    /**
     * The position of a longitude across the world, 0 to 1 from west to east.
     */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /**
     * The position of a latitude down the world, 0 to 1 from north to south.
     */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI))) - 90;
    }

    Point toPoint(LatLng latLng) {
        double dx = x(latLng.longitude) * mWorldSize - mCentreX;
        // the copy of the world nearest the centre
        dx -= Math.floor(dx / mWorldSize + 0.5) * mWorldSize;
        double dy = y(latLng.latitude) * mWorldSize - mCentreY;
        return new Point((int) Math.round(mWidth / 2.0 + dx), (int) Math.round(mHeight / 2.0 + dy));
    }

    LatLng toLatLng(Point point) {
        double x = (mCentreX + point.x - mWidth / 2.0) / mWorldSize;
        double y = (mCentreY + point.y - mHeight / 2.0) / mWorldSize;
        return new LatLng(latitude(Math.max(0, Math.min(1, y))), longitude(x));
    }

    @Override
    public IObjectWrapper toScreenLocation(LatLng latLng) {
        return ObjectWrapper.wrap(toPoint(latLng));
    }

    @Override
    public LatLng fromScreenLocation(IObjectWrapper point) {
        return toLatLng(ObjectWrapper.unwrap(point));
    }

    @Override
    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = toLatLng(new Point(0, 0));
        LatLng farRight = toLatLng(new Point(mWidth, 0));
        LatLng nearLeft = toLatLng(new Point(0, mHeight));
        LatLng nearRight = toLatLng(new Point(mWidth, mHeight));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    @Override
    public IObjectWrapper toScreenLocationWithAltitude(LatLng latLng, float altitude) {
        throw unused();
    }
}
