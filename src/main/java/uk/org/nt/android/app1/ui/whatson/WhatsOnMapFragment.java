/*
 * Shows What's On places as map pins. It does not load items itself; they are pushed in through
 * onDataReady. Location changes only adjust the stored query and the current-location marker.
 */
package uk.org.nt.android.app1.ui.whatson;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import uk.org.nt.android.app1.ui.discover.DiscoverMapFragment;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceQueryParam;

public class WhatsOnMapFragment extends DiscoverMapFragment implements PlacesReadyListener {

    public static WhatsOnMapFragment newInstance(Bundle extras) {
        WhatsOnMapFragment fragment = new WhatsOnMapFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected void loadPlacesForLocation(LatLng latLng) {
        // Records a first location into the query and loads nothing; it returns when a location is
        // already set or none is given.
        if (mQueryParam.hasLocation() || latLng == null) {
            return;
        }
        // Store the location in the query param
        mQueryParam = new PlaceQueryParam.Builder(mQueryParam).latLng(latLng).build();
    }

    @Override
    public void onDataReady(List<PlaceItem> items) {
        // Items that arrive before the map exists are dropped.
        if (mMap == null) return;

        // Both diffs run as separate statements so short-circuiting never skips the insertion.
        // Clusters and bounds are refreshed only when some pin changed.
        boolean pinsRemoved = removeOldItems(items);
        boolean pinsAdded = insertNewItems(items);
        if (pinsRemoved || pinsAdded) {
            refreshClusters();
            updateVisibleBounds(items);
        }
    }

    @Override
    public void onLocationUpdated(LatLng latLng) {
        // Unlike loadPlacesForLocation, this overwrites any location already in the query.
        mQueryParam = new PlaceQueryParam.Builder(mQueryParam).latLng(latLng).build();
        updateCurrentLocationMarker(latLng);
    }

    @Override
    public Fragment getSelf() {
        return this;
    }
}
