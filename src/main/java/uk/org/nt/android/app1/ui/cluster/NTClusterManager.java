/*
 * A clustering manager for a Google Map that keeps its own list of the added items, mirroring each
 * add and remove so that size can report how many are held. It also changes marker clicks. Clicks
 * on the current-location and search-location markers, which are recognised by their accessibility
 * titles, are consumed with no action. Other markers go to the base class first. If it does not
 * handle the click, the info window is shown and the camera moves so that the window stays on
 * screen.
 */
package uk.org.nt.android.app1.ui.cluster;

import android.content.Context;
import android.graphics.Point;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.ClusterItem;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.CameraUpdateFactory;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import uk.org.nt.android.app1.R;

public class NTClusterManager<T extends ClusterItem> extends ClusterManager<T> {

    /**
     * Shadow list kept in step with the base manager; duplicates are stored once per add, and a
     * removal drops only the first matching entry.
     */
    private final List<T> mItems = new ArrayList<>();
    private final GoogleMap mMap;
    private final Context mContext;
    private final String mCurrentLocationMarkerTitle;
    private final String mSearchLocationMarkerTitle;

    public NTClusterManager(Context context, GoogleMap googleMap) {
        super(context, googleMap);

        mMap = googleMap;
        mContext = context;

        mCurrentLocationMarkerTitle = context.getString(R.string.accessibilityMapCurrentLocationMarker);
        mSearchLocationMarkerTitle = context.getString(R.string.accessibilityMapSearchLocationMarker);
    }

    /**
     * Matches on the title text alone, so any marker given either of these titles is treated as a
     * fixed marker.
     */
    private boolean isSingleMarker(Marker marker) {
        return mCurrentLocationMarkerTitle.equals(marker.getTitle())
                || mSearchLocationMarkerTitle.equals(marker.getTitle());
    }

    @Override
    public boolean addItem(@NonNull T myItem) {
        mItems.add(myItem);
        return super.addItem(myItem);
    }

    @Override
    public boolean addItems(@NonNull Collection<T> items) {
        // Items are recorded here whatever the base call returns.
        mItems.addAll(items);
        return super.addItems(items);
    }

    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        if (isSingleMarker(marker) || super.onMarkerClick(marker)) {
            return true;
        }

        // Returning false when the window is already open leaves the click to the map's default
        // marker handling.
        if (marker.isInfoWindowShown()) {
            return false;
        }

        marker.showInfoWindow();

        // Centre the camera slightly below the marker so the info window stays visible
        Point markerScreenPoint = mMap.getProjection().toScreenLocation(marker.getPosition());
        // Screen y grows downward, so subtracting moves the target up; with a marker at y 900 and
        // a 160 px dimension the camera centres on y 740, leaving the marker 160 px below centre.
        markerScreenPoint.y -= mContext.getResources().getDimensionPixelSize(R.dimen.spaceLarge64);
        LatLng latLng = mMap.getProjection().fromScreenLocation(markerScreenPoint);

        // The duration is the platform's short animation time in milliseconds; no completion
        // callback is needed.
        mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng), mContext.getResources().getInteger(android.R.integer.config_shortAnimTime), null);

        return true;
    }

    @Override
    public boolean removeItem(@NonNull T item) {
        mItems.remove(item);
        return super.removeItem(item);
    }

    /**
     * Counts the entries in the shadow list, including any duplicates.
     */
    public int size() {
        return mItems.size();
    }
}
