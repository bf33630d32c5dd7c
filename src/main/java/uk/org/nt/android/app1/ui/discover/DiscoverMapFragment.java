/*
 * Displays the places returned by DiscoverMapLoader as clustered markers on a MapView, with
 * separate markers for the device location and an optional search location. Lifecycle calls drive
 * it: onCreate builds the query and the MapView, onViewCreated requests the map once it is laid
 * out, onResume picks a location and calls loadPlacesForLocation, and onMapReady wires the
 * ClusterManager and applies work parked in the mPending* fields. Loaded rows are merged into
 * mItems, and the cluster manager is rebuilt from that list. With a date filter, OpenPlacesFetcher
 * results are first folded into mQueryParam, and placeListener then restarts the loader.
 * mQueryParam survives recreation through the saved state, while mItems and mVisibleBounds are
 * rebuilt.
 */
package uk.org.nt.android.app1.ui.discover;

import com.google.maps.android.clustering.ClusterManager;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.algo.PreCachingAlgorithmDecorator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.api.OpenPlacesFetcher;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;
import uk.org.nt.android.app1.data.graphql.dto.type.OpeningTimeStatus;
import uk.org.nt.android.app1.data.location.LocationUtils;
import uk.org.nt.android.app1.ui.base.BaseActivity;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.ui.cluster.NonHierarchicalDistanceBasedAlgorithm;
import uk.org.nt.android.app1.ui.event.EventsUpdaterFragment;
import uk.org.nt.android.app1.ui.place.PlaceActivity;
import uk.org.nt.android.app1.ui.place.PlaceMapInfoWindow;
import uk.org.nt.android.app1.ui.widget.LoadingLayout;
import uk.org.nt.android.app1.util.DateUtils;
import uk.org.nt.android.app1.util.TextFormatter;
import uk.org.nt.android.app1.util.Utils;
import uk.org.nt.android.app1.R;

public class DiscoverMapFragment extends BaseFragment<BaseActivity>
        implements OnMapReadyCallback, EventsUpdaterFragment, LoaderManager.LoaderCallbacks<Cursor>,
        ClusterManager.OnClusterClickListener<PlaceItem>, ClusterManager.OnClusterInfoWindowClickListener<PlaceItem>, ClusterManager.OnClusterItemClickListener<PlaceItem>, ClusterManager.OnClusterItemInfoWindowClickListener<PlaceItem> {

    /**
     * Zoom used when centering on the device location, both from the center button and after a
     * location timeout.
     */
    public final static int CURRENT_ZOOM = 14;
    public final static int DEFAULT_ZOOM = 7;
    public final static int PLACE_ZOOM = 12;
    /**
     * Starting camera target, paired with DEFAULT_ZOOM, for a map that has no restored camera
     * state.
     */
    public static final LatLng DEFAULT_CENTER = new LatLng(52.561928, -1.464854);

    /**
     * Multiplied by the truncated screen density in onCreate to give mBoundsPadding in pixels.
     */
    public static final int BOUNDS_PADDING = 25;
    private static final String INFO_WINDOW = "info_window";
    private static final String SAVED_QUERY_PARAM = "query_param";
    /**
     * Loader id shared by initLoader and restartLoader, so both calls address the same
     * DiscoverMapLoader.
     */
    private static final int LOAD_PLACES_MAP = 10000;
    private static final String SAVED_BUNDLE = "saved_state";

    private static final String SAVED_MAP_DATA = "saved_map_data";

    /**
     * Places currently shown, in the order the last result gave them; the cluster manager is kept
     * in step with this list or rebuilt from it.
     */
    protected final ArrayList<PlaceItem> mItems = new ArrayList<>();

    @BindView(R.id.loading)
    protected LoadingLayout mLoadingView;

    @Inject
    protected EventsUpdater mEventsUpdater;

    @Inject
    protected TextFormatter textFormatter;
    @Inject
    protected OpenPlacesFetcher openPlacesFetcher ;

    @Inject
    protected PreferenceManager mPreferenceManager;

    /**
     * Set when the fragment is restored from saved state; onMapReady then leaves the camera to the
     * restored MapView state instead of applying the default center and bounds.
     */
    protected boolean mMapStateSaved = false;

    protected GoogleMap mMap;
    protected ClusterManager mClusterManager;
    protected MapView mMapView;
    protected PlaceMapInfoWindow mMapInfoWindow;
    protected int mBoundsPadding;
    protected PlaceQueryParam mQueryParam;
    /**
     * Last bounds computed from the loaded places; null until computed, or when the last list was
     * empty.
     */
    protected LatLngBounds.Builder mVisibleBounds;
    protected long mEventsLastUpdated;

    /**
     * Posts fetcher callbacks to the main thread, so the loader and the views are only touched
     * there.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Place whose info window was open when state was saved; held until onMapReady can hand it to
     * the renderer and the info window.
     */
    private PlaceItem mPendingInfoWindow;
    private List<PlaceItem> mPendingPlaces;
    /**
     * Device location that arrived before the map was ready; onMapReady turns it into the location
     * marker.
     */
    private LatLng mPendingLocation;
    /**
     * Set when the center button is pressed before any location is known; the next non-null
     * location recenters the map once and clears it.
     */
    private boolean mPendingCenterOnLocation;
    private Marker mLocationMarker;
    private Marker mSearchMarker;
    /**
     * True only after returning from the place screen; loadPlacesForLocation then skips the
     * loading overlay.
     */
    private boolean fromPlaceDetails = false;


    /**
     * An empty argument bundle makes getArguments non-null in onCreate even when newInstance is
     * not used.
     */
    public DiscoverMapFragment() {
        super();
        setArguments(new Bundle());
    }

    private void createSearchMarker() {
        mSearchMarker = mMap.addMarker(new MarkerOptions().title(getString(R.string.accessibility_map_search_location)).position(mQueryParam.latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_location_search)));
    }

    /**
     * Adds the search point to the bounds only on the call that creates the search marker; later
     * calls return the builder unchanged while the marker exists.
     */
    private LatLngBounds.Builder includeSearchMarker(LatLngBounds.Builder bounds) {
        if (mQueryParam.useSearchLocation && mSearchMarker == null) {
            bounds.include(mQueryParam.latLng);
            createSearchMarker();
        }
        return bounds;
    }

    private void initQueryParam() {
        if (mQueryParam == null) {
            mQueryParam = new PlaceQueryParam.Builder().build();
        }
    }

    private boolean isShowingInfoWindow() {
        return mMapInfoWindow != null && mMapInfoWindow.isShowingWindow();
    }

    public static DiscoverMapFragment newInstance(Bundle args) {
        DiscoverMapFragment fragment = new DiscoverMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The query saved in the nested SAVED_BUNDLE replaces any query taken from the arguments, and
     * the top-level entries are passed to PlaceItemCreator to rebuild the open info window item.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Bundle extras = savedInstanceState.getBundle(SAVED_BUNDLE);
            mQueryParam = extras.getParcelable(SAVED_QUERY_PARAM);
            mMapStateSaved = true;

            mPendingInfoWindow = PlaceItemCreator.fromBundle(getContext(), savedInstanceState);
        }
    }

    /**
     * Gives a query that has neither a search location nor a location the device's cached
     * location, if one has been acquired; a location already on the query is kept.
     */
    private void updateQueryParamLocation() {
        if (!mQueryParam.useSearchLocation && !mQueryParam.hasLocation() &&
                mActivity.getLocationMonitor().hasAcquiredLocation()) {
            mQueryParam = new PlaceQueryParam.Builder(mQueryParam)
                    .latLng(mActivity.getLocationMonitor().getCachedLocation())
                    .build();
        }
    }


    /**
     * The center will be animated to the latLng.
     */
    protected void centerMap(@Nullable LatLng latLng, float zoom) {
        if (mMap != null && latLng != null) {
            // Camera update failures are ignored.
            try {
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(zoom).build()));
            } catch (Exception e) {
            }
        }
    }

    /**
     * The center will be immediately set to the latLng.
     */
    protected void centerMapNoAnim(@Nullable LatLng latLng, float zoom) {
        if (mMap != null && latLng != null) {
            // Camera update failures are ignored.
            try {
                mMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(zoom).build()));
            } catch (Exception e) {
            }
        }
    }

    @Override
    @NonNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public long getEventsLastUpdated() {
        return mEventsLastUpdated;
    }

    @Override
    public EventsUpdater getEventsUpdater() {
        return mEventsUpdater;
    }

    @Override
    protected int getWindowColor() {
        return ContextCompat.getColor(getContext(), R.color.event_dates_background);
    }

    /**
     * Merges items into mItems while keeping the order of the new list. Each item already present
     * moves the cursor to its existing index, and each new item is inserted just after the cursor.
     * Example: mItems [A, C] and items [A, B, C, D]: A is found at 0, B is inserted at 1, C is
     * found at 2, and D is inserted at 3, giving [A, B, C, D] and returning true.
     */
    protected boolean insertNewItems(List<PlaceItem> items) {
        boolean insert = false;
        int insertionIndex = -1;
        for (int i = 0, size = items.size(); i < size; i++) {
            PlaceItem item = items.get(i);
            // indexOf compares with equals, so a duplicate in the input is found on its second
            // occurrence and is not added again.
            int oldIndex = mItems.indexOf(item);
            if (oldIndex >= 0) {
                insertionIndex = oldIndex;
            } else {
                insert = true;
                insertionIndex++;
                mItems.add(insertionIndex, item);
                // Before onMapReady there is no cluster manager; refreshClusters later adds the
                // whole of mItems.
                if (mClusterManager != null) {
                    mClusterManager.addItem(item);
                }
            }
        }
        return insert;
    }

    /**
     * Puts latLng on the query only when the query has no location yet, so a null latLng keeps the
     * current query location. A date filter sends the load through OpenPlacesFetcher, whose
     * listener restarts the loader. Without one, the loader runs directly.
     */
    protected void loadPlacesForLocation(LatLng latLng) {
        if (!mQueryParam.hasLocation() && latLng != null) {
            mQueryParam = new PlaceQueryParam.Builder(mQueryParam).latLng(latLng).build();
        }

        if (mQueryParam.hasDateFilter() && mQueryParam.getDateFilter() != null) {
            String useDate = mQueryParam.getDateFilter();
            if (!fromPlaceDetails){
                mLoadingView.show(getString(R.string.map_loading_places));
            }

            // The fetch starts only while the fragment is selected; setFragmentSelected(true) runs
            // before the loadPlacesForLocation call in onResume.
            if (isFragmentSelected()) {
                openPlacesFetcher.fetchOpenPlacesForDate(useDate);
            }

        } else {
            // if used for a filter earlier, remove the opening times
            // from the query result, as this filter is not in use
            mQueryParam = new PlaceQueryParam.Builder(mQueryParam)
                    .withOpenStatuses(null)
                    .build();
            mMapInfoWindow.setOpeningTimeStatusMap(null);
            // initLoader reuses an existing loader for this id, so a new DiscoverMapLoader is
            // built from the current mQueryParam only when none exists yet.
            LoaderManager.getInstance(this).initLoader(LOAD_PLACES_MAP, null, this);
        }
    }

    /**
     * Returns a builder holding the two points LocationUtils.fromBearing gives for latLng, so the
     * camera covers an area around latLng rather than a single point.
     */
    protected LatLngBounds.Builder makeDefaultVisibleBounds(LatLng latLng) {
        LatLng northwest = LocationUtils.fromBearing(latLng, 80000, 315);
        LatLng northeast = LocationUtils.fromBearing(latLng, 80000, 45);
        return new LatLngBounds.Builder()
                .include(northwest)
                .include(northeast);
    }

    /**
     * Returns null for a null or empty list, so no LatLngBounds is ever built with no points. A
     * single place plus a query location starts from the default area around the query location,
     * and every place is then added.
     */
    protected LatLngBounds.Builder makeVisibleBounds(List<PlaceItem> pagedList) {
        LatLngBounds.Builder boundsBuilder = null;
        if (pagedList != null && !pagedList.isEmpty()) {
            if (pagedList.size() == 1 && mQueryParam.latLng != null) {
                boundsBuilder = makeDefaultVisibleBounds(mQueryParam.latLng);
            } else {
                boundsBuilder = new LatLngBounds.Builder();
            }

            for (PlaceItem item : pagedList) {
                boundsBuilder.include(item.getPosition());
            }
        }
        return boundsBuilder;
    }

    /**
     * The query location is filled in here, before onResume uses it to load places, and the marker
     * is set from any cached location.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        updateQueryParamLocation();

        updateCurrentLocationMarker(mActivity.getLocationMonitor().getCachedLocation());

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used by onClusterItemInfoWindowClick; this runs before
        // onResume, which reloads the places.
        if(requestCode == 5901){
            fromPlaceDetails = true;
        }else{
            fromPlaceDetails = false;
        }

    }

    /**
     * With location settings on and no known location, it asks for an update and sets
     * mPendingCenterOnLocation, so updateCurrentLocationMarker centers on the result. With
     * settings off, it asks the activity to show the enable-location dialog.
     */
    @OnClick(R.id.center_map_button)
    protected void onCenterMapClicked() {
        if (mActivity.getLocationMonitor() != null && mMap != null) {

            if (mActivity.getLocationMonitor().checkLocationSettingsEnabled()) {
                LatLng cachedLocation = mActivity.getLocationMonitor().getDeviceLastLocation();
                if (cachedLocation != null) {

                    timber.log.Timber.v("[LOCATION] Center map on current location button: %s.", cachedLocation);
                    updateCurrentLocationMarker(cachedLocation);
                    centerMap(cachedLocation, CURRENT_ZOOM);
                } else {

                    timber.log.Timber.d("[LOCATION] Pressed center on current location button but no location has been acquired. Requesting a location update...");
                    mPendingCenterOnLocation = true;
                    mActivity.getLocationMonitor().forceRequestLocationUpdates();
                }
            } else {

                timber.log.Timber.d("[LOCATION] Pressed center on current location button but Location settings are not enabled.");
                mActivity.showEnableLocationDialog(null);
            }
        }
    }

    @Override
    public boolean onClusterClick(Cluster<PlaceItem> cluster) {
        // Centers on the cluster's first item in iteration order, one zoom level closer; returning
        // true consumes the click, so the default marker behaviour does not run.
        PlaceItem item = cluster.getItems().iterator().next();
        centerMap(new LatLng(item.getPlace().getAsDouble("latitude"), item.getPlace().getAsDouble("longitude")),
                mMap.getCameraPosition().zoom + 1);
        return true;
    }

    @Override
    public void onClusterInfoWindowClick(Cluster<PlaceItem> cluster) {
    }

    /**
     * The query comes from the arguments, is then overridden by the saved state, and is finally
     * defaulted if still null, so mQueryParam is non-null from here on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mQueryParam = getArguments().getParcelable(SAVED_QUERY_PARAM);
        }

        restoreState(savedInstanceState);

        initQueryParam();

        mMapView = new MapView(getActivity(), new GoogleMapOptions().mapToolbarEnabled(false));
        // The map's own saved data is kept in a separate bundle under SAVED_MAP_DATA, written in
        // onSaveInstanceState.
        mMapView.onCreate(savedInstanceState == null ? null : savedInstanceState.getBundle(SAVED_MAP_DATA));

        mEventsLastUpdated = DateUtils.now();
        // The cast applies to density before the multiplication: a density of 2.625 gives 2 * 25 =
        // 50 pixels.
        mBoundsPadding = (int) getResources().getDisplayMetrics().density * BOUNDS_PADDING;

        mMapInfoWindow = new PlaceMapInfoWindow(this, textFormatter);

        addOpenPlaceListeners();
    }

    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Reads mQueryParam when the loader is created, which is why the open-places listener
        // restarts the loader after changing the query.
        return new DiscoverMapLoader(getActivity(), mQueryParam);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_discover_map, container, false);
        unbinder = ButterKnife.bind(this, view);

         View toolbar = null;
        // Tablets measure the toolbar and other devices the header bar; its height becomes the
        // map's top margin.
        if (mActivity.isTablet()) {
            toolbar = mActivity.getToolbar();
        } else {
            toolbar = mActivity.getHeaderBar();
        }
        final View finalToolbar = toolbar;
        finalToolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

            @Override
            public void onGlobalLayout() {
                // Removing the listener on the first layout adds mMapView only once; adding a view
                // that already has a parent throws.
                finalToolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.topMargin = finalToolbar.getMeasuredHeight();

                mMapView.setLayoutParams(layoutParams);

                // Index 0 puts the map beneath the layout's other children, such as the loading
                // view and the center button.
                view.addView(mMapView, 0);

            }
        });

        mLoadingView.setLoadingBackground(R.drawable.discover_map_loading_background);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mMapView.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Markers belong to the old map view; clearing these references lets the search marker be
        // created again later.
        mLocationMarker = null;
        mSearchMarker = null;
    }

    /**
     * When a location is given, it centers on the monitor's cached location rather than on latLng
     * itself, then loads places unless a search location is in use.
     */
    @Override
    public void onLocationRequestTimeout(LatLng latLng) {
        if (!isAdded()) {
            return;
        }
        if (latLng != null) {
            mActivity.showUsingCachedLocationCrouton();
            centerMap(mActivity.getLocationMonitor().getCachedLocation(), CURRENT_ZOOM);
        } else {
            mActivity.showLocationNotFoundCrouton();
        }

        if (!mQueryParam.useSearchLocation) {
            loadPlacesForLocation(latLng);
        }

        updateCurrentLocationMarker(latLng);
    }

    @Override
    public void onLocationUpdated(LatLng latLng) {
        if (!isAdded()) {
            return;
        }

        if (!mQueryParam.useSearchLocation) {
            loadPlacesForLocation(latLng);
        }

        updateCurrentLocationMarker(latLng);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        mMapView.onLowMemory();
    }

    /**
     * The pending info window item goes to both the renderer and mMapInfoWindow and is then
     * cleared, so it is applied once.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        final Context context = mMapView.getContext();

        mClusterManager = new ClusterManager(context, mMap);
        // The distance-based clustering algorithm is wrapped in PreCachingAlgorithmDecorator.
        mClusterManager.setAlgorithm(new PreCachingAlgorithmDecorator(new NonHierarchicalDistanceBasedAlgorithm<>()));

        PlaceClusterIconGenerator clusterRenderer = new PlaceClusterIconGenerator(context, mMap, mClusterManager);
        mClusterManager.setRenderer(clusterRenderer);

        clusterRenderer.setPendingInfoWindow(mPendingInfoWindow);

        mMapInfoWindow.setItem(mPendingInfoWindow);
        mPendingInfoWindow = null;

        mClusterManager.setOnClusterClickListener(this);
        mClusterManager.setOnClusterInfoWindowClickListener(this);
        mClusterManager.setOnClusterItemClickListener(this);
        mClusterManager.setOnClusterItemInfoWindowClickListener(this);

        // Camera idle, marker click and info window click events from the map all go through the
        // cluster manager, which then calls the listeners set just above.
        mMap.setOnCameraIdleListener(mClusterManager);
        mMap.setOnMarkerClickListener(mClusterManager);

        mMap.setOnInfoWindowClickListener(mClusterManager);
        // Info window content goes from the map to the marker manager, and for cluster item
        // markers on to mMapInfoWindow.
        mMap.setInfoWindowAdapter(mClusterManager.getMarkerManager());

        mClusterManager.getMarkerCollection().setInfoWindowAdapter(mMapInfoWindow);

        if (mPendingLocation != null) {
            setCurrentLocationMarker(mPendingLocation);
            mPendingLocation = null;
        }

        // Puts every item loaded before the map existed onto the map.
        refreshClusters();

        // Refresh the bounds before setting the visible bounds.
        if (!mMapStateSaved) {
            centerMap(DEFAULT_CENTER, DEFAULT_ZOOM);
            refreshBounds();
            if (mPendingPlaces != null) {
                updateVisibleBounds(mPendingPlaces);
                mPendingPlaces = null;
            }
        } else if (mQueryParam.useSearchLocation && mSearchMarker == null) {
            createSearchMarker();
        }
    }

    /**
     * Undoes everything onResume registered; setFragmentSelected(false) also stops
     * loadPlacesForLocation from starting a date fetch while paused.
     */
    @Override
    public void onPause() {
        mActivity.getLocationMonitor().unregisterListener(this);

        mMapView.onPause();
        mEventsUpdater.stop();

        openPlacesFetcher.removeListener(placeListener);

        setFragmentSelected(false);

        super.onPause();
    }

    /**
     * Chooses where to load places from: the search location, an acquired device location, a
     * location listener when settings are on (the load then happens in onLocationUpdated or
     * onLocationRequestTimeout), or otherwise the cached location, which may be null.
     */
    @Override
    public void onResume() {
        super.onResume();

        mMapView.onResume();
        mEventsUpdater.start();

        openPlacesFetcher.addListener(placeListener);

        // Refreshes any open info window when the fragment returns to the foreground.
        mMapInfoWindow.updateCurrentItem();

        setFragmentSelected(true);

        if (mQueryParam.useSearchLocation) {

            timber.log.Timber.v("[LOCATION] Loading places for search location %s.", mQueryParam.latLng);
            loadPlacesForLocation(mQueryParam.latLng);
            updateCurrentLocationMarker(mActivity.getLocationMonitor().getCachedLocation());

        } else if (mActivity.getLocationMonitor().hasAcquiredLocation()) {

            timber.log.Timber.v("[LOCATION] Loading places for current location %s.", mQueryParam.latLng);
            // Uses the query's location, which updateQueryParamLocation filled from the acquired
            // location in onActivityCreated if the query had none.
            loadPlacesForLocation(mQueryParam.latLng);
            updateCurrentLocationMarker(mQueryParam.latLng);

        } else {
            if (mActivity.getLocationMonitor().checkLocationSettingsEnabled()) {
                mActivity.getLocationMonitor().registerListener(this);
            } else {
                LatLng latLng = mActivity.getLocationMonitor().getCachedLocation();
                if (latLng != null) {

                    timber.log.Timber.v("[LOCATION] Loading places for cached location: %s.", latLng);
                } else {

                    timber.log.Timber.v("[LOCATION] Loading popular places.");
                }
                // A null latLng leaves the query location untouched, so the loader runs with
                // whatever location the query already holds.
                loadPlacesForLocation(latLng);
                updateCurrentLocationMarker(latLng);
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Bundle mapInstanceState = new Bundle();
        mMapView.onSaveInstanceState(mapInstanceState);

        Bundle bundle = new Bundle();
        bundle.putParcelable(SAVED_QUERY_PARAM, mQueryParam);

        // The open place's entries go straight into outState, where restoreState reads them back
        // through PlaceItemCreator.
        if (mMapInfoWindow.isShowingWindow()) {
            outState.putAll(mMapInfoWindow.getPlace().toBundle());
        }

        // restoreState reads the query from this nested bundle.
        outState.putParcelable(SAVED_BUNDLE, bundle);
        outState.putBundle(SAVED_MAP_DATA, mapInstanceState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Request the map once the map view has been laid out.
        mMapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

            @Override
            public void onGlobalLayout() {
                if (mMapView.getWidth() > 0) {
                    // The listener stays registered until the view has a width, so getMapAsync is
                    // requested exactly once and only on a laid-out view.
                    mMapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    mMapView.getMapAsync(DiscoverMapFragment.this);
                }
            }
        });
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Computes bounds only when none exist yet: a search with no filters frames the default area
     * around the search point, and anything else frames the loaded places, which is null when
     * mItems is empty.
     */
    protected void refreshBounds() {
        if (mVisibleBounds == null) {
            if (mQueryParam.useSearchLocation && !mQueryParam.hasFilters()) {
                setVisibleBounds(makeDefaultVisibleBounds(mQueryParam.latLng));
            } else {
                setVisibleBounds(makeVisibleBounds(mItems));
            }
        }
    }

    /**
     * Rebuilds the clusters from the whole of mItems; before onMapReady there is no cluster
     * manager, so the rebuild is skipped.
     */
    protected void refreshClusters() {
        if (mMap != null) {
            mClusterManager.clearItems();
            mClusterManager.addItems(mItems);
            mClusterManager.cluster();
        }
    }

    /**
     * Drops every entry of mItems not found in items (compared with equals), through the iterator
     * so that the list can change during the loop, and removes it from the cluster manager too.
     * Returns whether anything was removed.
     */
    protected boolean removeOldItems(List<PlaceItem> items) {
        boolean remove = false;
        Iterator<PlaceItem> itemIterator = mItems.iterator();
        PlaceItem item;
        while (itemIterator.hasNext()) {
            item = itemIterator.next();
            if (!items.contains(item)) {
                itemIterator.remove();
                if (mClusterManager != null) {
                    mClusterManager.removeItem(item);
                }
                remove = true;
            }
        }

        return remove;
    }

    /**
     * Replaces the existing location marker, so there is at most one. Before the map exists, the
     * location is kept for onMapReady instead.
     */
    protected void setCurrentLocationMarker(LatLng latLng) {
        if (mMap != null) {
            if (mLocationMarker != null) {
                mLocationMarker.remove();
            }
            mLocationMarker = mMap.addMarker(new MarkerOptions()
                    .title(getString(R.string.accessibility_map_current_location))
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_location_user)));
        } else {
            mPendingLocation = latLng;
        }
    }

    /**
     * Each time the fragment is selected, it reapplies the last place bounds, refreshes the
     * location marker and checks the toolbar visibility.
     */
    @Override
    public void setFragmentSelected(boolean selected) {
        super.setFragmentSelected(selected);
        if (isAdded() && selected) {
            setVisibleBounds(mVisibleBounds);
            if (mActivity.getLocationMonitor() != null) {
                updateCurrentLocationMarker(mActivity.getLocationMonitor().getCachedLocation());
            }

            checkToolbarVisibility();
        }
    }

    /**
     * Returns early while an info window is showing, so the camera is left where it is.
     */
    protected void setVisibleBounds(LatLngBounds.Builder boundsBuilder) {
        if (isShowingInfoWindow()) {
            return;
        }

        // The bounds can only be applied once the map view has been laid out.
        if (boundsBuilder != null && mMap != null && mMapView.getWidth() > 0) {
            // Before building the bounds, it adds the search location and creates the search
            // marker if one is needed.
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(includeSearchMarker(boundsBuilder).build(), mBoundsPadding));
        }
    }

    /**
     * Place the current location marker and, if a centering was requested, move the camera to it.
     *
     * @param latLng the new location to move the camera to. It can be null.
     */
    protected void updateCurrentLocationMarker(@Nullable LatLng latLng) {
        if (latLng != null) {
            setCurrentLocationMarker(latLng);

            if (mPendingCenterOnLocation) {
                mPendingCenterOnLocation = false;
                centerMap(latLng, CURRENT_ZOOM);
            }
        }
    }

    /**
     * Set the new bounds and update the visibleBounds field.
     *
     * @param items the list from which to get the bounds.
     */
    public void updateVisibleBounds(List<PlaceItem> items) {
        // The bounds are stored even when they cannot be applied yet, so refreshBounds and
        // setFragmentSelected can use them later.
        mVisibleBounds = makeVisibleBounds(items);
        if (items.size() > 0 && mMap != null && mMapView.getWidth() > 0) {
            setVisibleBounds(mVisibleBounds);
        } else {
            // An empty list or an unready map parks the items; onMapReady applies them only when
            // there is no restored map state.
            mPendingPlaces = items;
        }
    }

    @Override
    public boolean onClusterItemClick(PlaceItem item) {

        mMapInfoWindow.setItem(item);
        // The event is not consumed, so the default marker behaviour still applies.
        return false;
    }

    @Override
    public void onClusterItemInfoWindowClick(PlaceItem item) {

        // Opens the place screen for this item; the request code flags the return in
        // onActivityResult.
        startActivityForResult(new Intent(getActivity(), PlaceActivity.class).putExtras(item.toBundle()), 5901);

    }

    /**
     * The first row holds a PlaceQueryResult object in column 0. Its place list is diffed against
     * mItems, and the clusters are rebuilt only if something was removed or inserted. An empty
     * cursor leaves the map as it is.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Without a date filter no opening statuses are shown
        if (!mQueryParam.hasDateFilter()){
            mMapInfoWindow.setOpeningTimeStatusMap(null);
        }

        if (cursor.moveToFirst()) {
            PlaceQueryResult result = (PlaceQueryResult) Utils.get((MatrixCursor) cursor, 0);
            List<PlaceItem> items = result.getPlaceItems();

            boolean removed = removeOldItems(items);
            boolean inserted = insertNewItems(items);

            if (removed || inserted) {
                refreshClusters();
            }
        }
    }

    @Override
    public Fragment getSelf() {
        return this;
    }

    @Override
    public void onLocationRequested() {
        // Do nothing.
    }

    private void addOpenPlaceListeners(){

    }

    /**
     * Receives open-place results for the date filter; the new statuses become part of the query,
     * so the restarted loader builds its DiscoverMapLoader from them.
     */
    private final OpenPlacesFetcher.OnOpenPlacesReceivedListener placeListener = new OpenPlacesFetcher.OnOpenPlacesReceivedListener() {
        @Override
        public void onOpenPlacesReceived(Map<Long, OpeningTimeStatus> map) {

            mQueryParam =  new PlaceQueryParam.Builder(mQueryParam)
                    .withOpenStatuses(map)
                    .build();

            // The query and the info window are updated on the calling thread; only the loader
            // restart is posted to the main thread.
            mMapInfoWindow.setOpeningTimeStatusMap(ParcelOpeningTimeStatus.from(mQueryParam.filterOpenStatus));

            mHandler.post(() -> {
                // The post may run after the fragment has been removed, and then nothing is done.
                if (!isAdded() || isDetached()) return;
                if (mLoadingView != null) mLoadingView.hide();
                // restartLoader discards the existing loader, so the updated mQueryParam is used,
                // which initLoader would not do.
                LoaderManager.getInstance(getSelf()).restartLoader(LOAD_PLACES_MAP, null, DiscoverMapFragment.this);
            });

        }

        @Override
        public void onOpenPlacesError(FetchException e) {
            mHandler.post(() -> {
                if (!isAdded() || isDetached()) return;
                timber.log.Timber.w(e, "[OPEN PLACES] Error occurred");

                // Clears the saved filters and drops the filter and the open statuses from the
                // query, so the map falls back to an unfiltered load.
                mPreferenceManager.setSavedDiscoverFilters(null);
                mMapInfoWindow.setOpeningTimeStatusMap(null);

                mQueryParam =  new PlaceQueryParam.Builder(mQueryParam)
                        .filterWith(null)
                        .withOpenStatuses(null)
                        .build();

                if (mLoadingView != null) mLoadingView.hide();

                // The error crouton appears only while a network connection exists.
                if (Utils.isNetworkConnected(getContext())) {
                    showNetworkConnectionProblemCrouton(getString(R.string.map_filters_failed));
                }
                // Rebuilds the options menu after the filters have been cleared.
                getActivity().invalidateOptionsMenu();
                LoaderManager.getInstance(getSelf()).initLoader(LOAD_PLACES_MAP, null, DiscoverMapFragment.this);
            });
        }
    };
}
