// Stand-in for the Maps renderer's camera-update factory (ICameraUpdateFactoryDelegate).
package standin.maps;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Each update works out the new camera from the map it is applied to.
 */
class CameraUpdates extends Local implements ICameraUpdateFactoryDelegate {

    interface Update {
        CameraPosition apply(MapDelegate map);
    }

    @Override
    public IObjectWrapper newCameraPosition(CameraPosition position) {
        return wrap(map -> position);
    }

    @Override
    public IObjectWrapper newLatLng(LatLng latLng) {
        // Tilt and bearing are set to 0 here and dropped again by the map's moveCamera, while the
        // SDK's map can be tilted and turned.
        return wrap(map -> new CameraPosition(latLng, map.getCameraPosition().zoom, 0, 0));
    }

    @Override
    public IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) {
        return wrap(map -> new CameraPosition(latLng, zoom, 0, 0));
    }

    @Override
    public IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) {
        return wrap(map -> {
            if (map.mSurface.getWidth() == 0 || map.mSurface.getHeight() == 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. Most likely, layout has not yet occured for the map view.  Either wait until layout has occurred or use newLatLngBounds(LatLngBounds, int, int, int) which allows you to specify the map's dimensions.");
            }
            return fit(bounds, map.mSurface.getWidth() - 2 * padding, map.mSurface.getHeight() - 2 * padding, map.mDensity);
        });
    }

    /**
     * The camera that shows the bounds in the given size: centred on them, at the largest zoom at
     * which they fit.
     */
    private static CameraPosition fit(LatLngBounds bounds, int width, int height, float density) {
        double west = ProjectionDelegate.x(bounds.southwest.longitude);
        double east = ProjectionDelegate.x(bounds.northeast.longitude);
        if (east < west) {
            // the bounds cross the 180th meridian
            east += 1;
        }
        double north = ProjectionDelegate.y(bounds.northeast.latitude);
        double south = ProjectionDelegate.y(bounds.southwest.latitude);
        double worldSize = ProjectionDelegate.worldSize(0, density);
        double scale = Math.min(Math.max(width, 1) / ((east - west) * worldSize), Math.max(height, 1) / ((south - north) * worldSize));
        LatLng centre = new LatLng(ProjectionDelegate.latitude((north + south) / 2), ProjectionDelegate.longitude((west + east) / 2));
        return new CameraPosition(centre, (float) (Math.log(scale) / Math.log(2)), 0, 0);
    }

    private static IObjectWrapper wrap(Update update) {
        return ObjectWrapper.wrap(update);
    }

    // Not called by the app or by maps-utils.

    @Override
    public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) {
        // Each factory from here to the end throws, where the SDK returns a camera update for it.
        throw unused();
    }

    @Override
    public IObjectWrapper scrollBy(float x, float y) {
        throw unused();
    }

    @Override
    public IObjectWrapper zoomBy(float amount) {
        throw unused();
    }

    @Override
    public IObjectWrapper zoomByWithFocus(float amount, int x, int y) {
        throw unused();
    }

    @Override
    public IObjectWrapper zoomIn() {
        throw unused();
    }

    @Override
    public IObjectWrapper zoomOut() {
        throw unused();
    }

    @Override
    public IObjectWrapper zoomTo(float zoom) {
        throw unused();
    }
}
