package uk.org.nt.android.app1.ui.discover;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * Renders each place with the marker icon of its type and favourite status, and reopens the info
 * window of a place restored from saved state once its marker is on the map.
 */
class PlaceClusterIconGenerator extends DefaultClusterRenderer<PlaceItem> {

    private PlaceItem mPendingInfoWindow;

    PlaceClusterIconGenerator(Context context, GoogleMap map, ClusterManager<PlaceItem> clusterManager) {
        super(context, map, clusterManager);
    }

    /**
     * The info window of this item is shown when its marker is next rendered. Null shows none.
     */
    void setPendingInfoWindow(PlaceItem item) {
        mPendingInfoWindow = item;
    }

    @Override
    protected void onBeforeClusterItemRendered(@NonNull PlaceItem item, @NonNull MarkerOptions markerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.fromResource(PlaceItemResource.getMarkerIconRes(item)))
                .title(item.getTitle());
    }

    @Override
    protected void onClusterItemRendered(@NonNull PlaceItem item, @NonNull Marker marker) {
        super.onClusterItemRendered(item, marker);
        if (item.equals(mPendingInfoWindow)) {
            mPendingInfoWindow = null;
            marker.showInfoWindow();
        }
    }
}
