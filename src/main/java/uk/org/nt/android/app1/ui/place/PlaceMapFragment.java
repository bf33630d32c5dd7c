/*
 * A map screen centred on a single place passed in the arguments bundle. onCreate rebuilds the
 * PlaceItem from the arguments, reads the integer "info" flag and installs a PlaceMapInfoWindow
 * that leaves pin icons unchanged on touch. onMapReady then either draws one static bubble marker
 * when info is 1, or lets the parent set up the map and adds the place to the cluster manager; in
 * both cases it centres on the place at zoom 12 without animation. Location updates refresh only
 * the query parameters and the current-location marker. Cluster clicks are consumed, while item
 * clicks fall through to the map's default handling.
 */
package uk.org.nt.android.app1.ui.place;

import com.google.maps.android.ui.IconGenerator;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;

import javax.inject.Inject;

import com.google.android.gms.maps.GoogleMap;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.discover.DiscoverMapFragment;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceItemCreator;
import uk.org.nt.android.app1.ui.discover.PlaceItemResource;
import uk.org.nt.android.app1.ui.discover.PlaceQueryParam;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.TextFormatter;

public class PlaceMapFragment extends DiscoverMapFragment {
    // use arguments
    private PlaceItem mPlaceItem;

    /**
     * Read from the "info" argument in onCreate; a missing value fails when the null Integer is
     * unboxed to int.
     */
    private int mPlaceInfo;

    @Inject
    AdobeAnalytics mAdobeAnalytics;

    @Inject
    TextFormatter mTextFormatter;

    public static PlaceMapFragment newInstance(Bundle bundle) {
        PlaceMapFragment placeListFragment = new PlaceMapFragment();
        placeListFragment.setArguments(bundle);
        return placeListFragment;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        mActivity.setActionBarTitle(getResources().getString(R.string.place_map_title));
    }

    @Override
    protected void loadPlacesForLocation(LatLng latLng) {
        // Only fills in a location when the query has none and is not using a search location, and
        // it starts no place fetch.
        if (!mQueryParam.useSearchLocation && !mQueryParam.hasLocation()) {
            if (latLng != null) {
                mQueryParam = new PlaceQueryParam.Builder(mQueryParam)
                        .latLng(latLng)
                        .build();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() == null) {
            // Arguments are required because both the PlaceItem and the "info" flag are read from
            // them.
            throw new IllegalArgumentException("PlaceItem arg must not be null");
        }

        mPlaceItem = PlaceItemCreator.fromBundle(getContext(), getArguments());
        mPlaceInfo = (Integer) getArguments().get("info");

        // mTextFormatter must already be injected here, because it is handed to the info window.
        mMapInfoWindow = new PlaceMapInfoWindow(this, false, mTextFormatter);
        mMapInfoWindow.setItem(mPlaceItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_discover_map, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        // Index 0 places the map view beneath the layout's other children.
        rootView.addView(mMapView, 0);

        return rootView;
    }

    @Override
    public void onLocationUpdated(LatLng location) {
        if (!isAdded()) {
            // safety net
            return;
        }

        // we also need to keep the query params up to date
        mQueryParam = new PlaceQueryParam.Builder(
                mQueryParam).latLng(location).build();

        updateCurrentLocationMarker(location);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // With info equal to 1 the parent's setup is skipped and the place is shown only as this
        // one bubble marker, with its icon background taken from the place's marker icon.
        if (mPlaceInfo == 1) {
            mMap = map;
            IconGenerator bubbleIconFactory = new IconGenerator(getActivity().getApplicationContext());
            bubbleIconFactory.setBackground(PlaceItemResource.getMarkerIcon(mActivity, mPlaceItem));
            mMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(bubbleIconFactory.makeIcon()))
                    .position(mPlaceItem.getPosition()));
        } else {
            super.onMapReady(map);
            mClusterManager.addItem(mPlaceItem);
            mClusterManager.cluster();
        }
        centerMapNoAnim(mPlaceItem.getPosition(), 12f);
        setFragmentSelected(true);
    }

    @Override
    public Fragment getSelf() {
        return this;
    }

    @Override
    public boolean onClusterClick(Cluster<PlaceItem> cluster) {
        // Returning true consumes cluster clicks, so the map's default handling does not run.
        return true;
    }

    @Override
    public void onClusterItemInfoWindowClick(PlaceItem item) {

    }

    @Override
    public boolean onClusterItemClick(PlaceItem item) {
        // Returning false lets the default marker click handling run.
        return false;
    }

}
