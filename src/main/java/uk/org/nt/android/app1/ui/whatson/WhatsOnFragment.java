/*
 * Shows a one-column list of places with their events for a single date. When a location arrives,
 * loadPlacesForLocation stores it in the query and starts a loader. onPlacesLoaded turns each
 * returned place into a WhatsOnItem, keeps the items in mPlaces and starts WhatsOnEventsService
 * through executeEventsFetching. The broadcast receiver is built with this fragment as its
 * callback. onEventsLoaded and onEventsLoadingComplete fill the adapter, wrap the list with intro
 * and suggestion placeholders, and report progress to a parent that implements
 * PlacesLoadedListener. Changing the date clears the adapter and fetches events again for the same
 * places; the date, a loaded flag and the list are kept across state saves.
 */
package uk.org.nt.android.app1.ui.whatson;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.joda.time.LocalDate;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.receiver.WhatsOnEventsBroadcastReceiver;
import uk.org.nt.android.app1.data.service.WhatsOnEventsService;
import uk.org.nt.android.app1.ui.animator.DiscoverIntroAnimator;
import uk.org.nt.android.app1.ui.discover.DiscoverListFragment;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceQueryParam;
import uk.org.nt.android.app1.ui.discover.PlaceQueryResult;
import uk.org.nt.android.app1.ui.place.PlaceAllEventsActivity;
import uk.org.nt.android.app1.util.NtServiceUtil;
import uk.org.nt.android.app1.util.Utils;

/**
 * Main Whats On Display Fragment
 * Displays a list of whats on events
 */
public class WhatsOnFragment extends DiscoverListFragment implements WhatsOnEventsBroadcastReceiver.OnWhatsOnItemsLoaded,
        OnEventsDateChanged {

    private static final int WHATS_ON_HIDE_ITEM_THRESHOLD = 10;
    /**
     * Places from the latest place query. prepareItems replaces the whole list, and every service
     * start sends it in the intent.
     */
    private final ArrayList<WhatsOnItem>   mPlaces  = new ArrayList<>();

    /**
     * These keys are used both for the fragment arguments and for saved state, because newInstance
     * may use a saved bundle as the arguments.
     */
    private static final String SAVE_DATE                     = "arg_date";
    private static final String SAVE_PLACES_ALREADY_LOADED    = "arg_places_already_loaded";
    private static final String SAVE_LOADED_LIST_ITEMS        = "loaded_items_list";

    /**
     * Placeholder items, created once in onCreate. The intro item (type 1) goes first and the
     * suggestion item (type 2) goes last each time the adapter gets a list.
     */
    private WhatsOnItem     mSuggestionItem;
    private WhatsOnItem mIntroItem;
    /**
     * Event date as a timestamp, turned into a LocalDate for the adapter. It comes from the
     * arguments, changes in onDateChanged and is restored in onViewStateRestored.
     */
    private long            mDate;
    /**
     * Becomes true after the first place result. A saved list is restored only when this is true.
     */
    private boolean         mPlacesAlreadyLoaded;

    /**
     * Created in onCreate. It is registered before each fetch and unregistered in onPause.
     */
    private BroadcastReceiver mBroadcastReceiver;

    /**
     * Use this factory method to create the WhatsOnFragment.
     *
     * @param savedInstanceState State of the Fragment
     * @return A new instance of fragment
     */
    public static WhatsOnFragment newInstance(Bundle savedInstanceState, long date) {
        WhatsOnFragment fragment = new WhatsOnFragment();
        // The given bundle becomes the arguments, so a saved SAVE_PLACES_ALREADY_LOADED flag in it
        // reaches onCreate. The date is always overwritten; with a null bundle, only the date is
        // present and the flag reads false.
        Bundle args = savedInstanceState;
        if (args == null) {
            args = new Bundle();
        }
        args.putLong(SAVE_DATE, date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void displayProgressBar(String fetchMessage) {
        // The loader is shown only while the list is empty, so earlier results stay visible during
        // a later fetch.
        if (mAdapter.getItemCount() == 0 && mLoadingView != null) {
            mLoadingView.show(fetchMessage);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.whatson_fragment;
    }

    @Override
    protected int getNumberOfColumns() {
        return 1;
    }

    @Override
    protected int getWindowColor() {
        return ContextCompat.getColor(getContext(), R.color.window_background);
    }

    @Override
    protected void animateCardImages() {
    }

    /**
     * On deactivation, cancel any running tasks
     */
    @Override
    public void onPause() {
        // Stops the service and removes the receiver before pausing, so results no longer reach a
        // paused fragment.
        cancelRunningTask();
        super.onPause();
    }

    @Override
    protected int getHideItemsThreshold() {
        return WHATS_ON_HIDE_ITEM_THRESHOLD;
    }

    /**
     * Kill any active service loading whats on items
     */
    private void cancelRunningTask() {
        //Stop previous running intent service if it exists.
        getActivity().stopService(new Intent(getContext(), WhatsOnEventsService.class));

        //Unregister list service broadcast listener.
        LocalBroadcastManager.getInstance(mActivity)
                .unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Retrieve Whats on events for a list of places for a chosen date
     */
    private void executeEventsFetching() {
        //Register listener for task loading.
        registerTaskListenerIfRunning();
        //Trigger task to get manifest items.
        if (!Utils.isNetworkConnected(getContext())) {
            // The receiver is already registered at this point, but without a network no service
            // is started.
            showNoConnectionView();
        } else {
            // The intent is built from mPlaces, mDate and mQueryParam, so callers must set these
            // first. prepareItems and onDateChanged both do.
            NtServiceUtil.startService(getContext(), 690, WhatsOnEventsService.class,
                    WhatsOnEventsService.createIntent(getContext(), mPlaces, mDate, mQueryParam));
        }
    }

    /**
     * Register the broadcast listener for whats on event updates
     */
    private void registerTaskListenerIfRunning() {
        // Only local broadcasts with this action reach the receiver.
        IntentFilter filter = new IntentFilter("uk.org.nt.android.app1.data.broadcast.WhatsOnEventsUpdatter");
        // Unregistering first stops repeat calls from registering the same receiver twice, which
        // would deliver each result twice.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mBroadcastReceiver);
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mBroadcastReceiver, filter);
    }

    private void prepareItems(ArrayList<PlaceItem> placeList) {
        // The new items hold only the place; their events are loaded by the service. An empty
        // placeList still clears mPlaces and starts a fetch.
        ArrayList<WhatsOnItem> convertedList = new ArrayList<>();
        for (PlaceItem item : placeList) {
            convertedList.add(new WhatsOnItem(item.getPlace()));
        }
        mPlaces.clear();
        mPlaces.addAll(convertedList);
        executeEventsFetching();
        if (getParentFragment() instanceof PlacesLoadedListener) {
            ((PlacesLoadedListener) getParentFragment()).onPlacesLoadStarted();
        }
    }

    @Override
    protected void initListAdapter() {
        mAdapter = new WhatsOnAdapter(this, mActivity.isTablet(), getHeaderHeight(), mTextFormatter, mPreferenceManager);
        ((WhatsOnAdapter) mAdapter).setDate(new LocalDate(mDate));
        // The query's own address comes first. The last saved current-location address is used
        // only when the query does not use a search location.
        String lastAddress = mPreferenceManager.getLastCurrentLocationAddress();
        if (mQueryParam != null && mQueryParam.address != null) {
            mAdapter.setAddress(mQueryParam.address);
        } else if (mQueryParam != null && !mQueryParam.useSearchLocation && lastAddress != null){
            mAdapter.setAddress(lastAddress);
        }
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(new DiscoverIntroAnimator());
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        // A vertical linear list, which matches the single column from getNumberOfColumns.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        return linearLayoutManager;
    }

    @Override
    protected void loadNextPlacesPageIfNeeded() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is false unless the bundle passed to newInstance already held it.
        mDate = getArguments().getLong(SAVE_DATE);
        mPlacesAlreadyLoaded = getArguments().getBoolean(SAVE_PLACES_ALREADY_LOADED);
        mIntroItem = new WhatsOnItem(1);
        mSuggestionItem = new WhatsOnItem(2);
        mBroadcastReceiver = new WhatsOnEventsBroadcastReceiver(this);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // View models made by this fragment's default factory get no creation extras.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mLoadingView.setLoadingBackground(Color.TRANSPARENT);
        return view;
    }

    /**
     * Changes Whats On date then refreshes adapter.
     *
     * @param timestamp in Unix time
     */
    @Override
    public void onDateChanged(long timestamp) {
        // Slides the intro background back to a translation of zero over the configured animation
        // duration.
        mIntroBackground.animate()
                .translationY(0)
                .setDuration(getResources().getInteger(R.integer.animation_duration))
                .start();
        // The date is set before the adapter and the fetch, because both read mDate. mPlaces is
        // unchanged, so the same places are queried for the new day.
        mDate = timestamp;
        ((WhatsOnAdapter) mAdapter).setDate(new LocalDate(mDate));
        // Clears the old day's items, so the list stays empty until the new results arrive.
        mAdapter.resetItems();
        executeEventsFetching();
        if (mLoadingView != null) {
            // Shown without the empty check used in displayProgressBar, because the list was just
            // reset.
            mLoadingView.show();
        }
        if (getParentFragment() instanceof PlacesLoadedListener) {
            ((PlacesLoadedListener) getParentFragment()).onPlacesLoadStarted();
        }
    }

    @Override
    public void onErrorDownloadingEvents(WhatsOnItem item) {
        // The check runs through mHandler. A failed item shows the no-connection view only when
        // the network is down; otherwise it is ignored here.
        mHandler.post(() -> {
            if (!Utils.isNetworkConnected(mActivity)) {
                showNoConnectionView();
            }
        });
    }

    protected void hideNoLocationView() {
        if (getParentFragment() instanceof WhatsOnTabsFragment) {
            ((WhatsOnTabsFragment) getParentFragment()).hideNoLocationView();
        }
    }

    protected void showNoLocationView() {
        if (getParentFragment() instanceof WhatsOnTabsFragment) {
            ((WhatsOnTabsFragment) getParentFragment()).showNoLocationView();
        }
    }

    /**
     * List service finished event loading so process returned results
     *
     * @param eventItems list of Whats On places with event data
     */
    @Override
    public void onEventsLoaded(List<WhatsOnItem> eventItems) {
        // Results can arrive after the fragment has been detached; returning here keeps it from
        // touching views or the parent.
        if (!isAdded()) {
            return;
        }
        mLoadingView.hide();
        // Only items whose isPlace is true are sent to the parent, while the adapter gets every
        // item.
        List<PlaceItem> places = eventItems.stream().filter(
                whatsOnItem -> whatsOnItem.isPlace()
        ).collect(Collectors.toList());
        if (getParentFragment() instanceof PlacesLoadedListener) {
            ((PlacesLoadedListener) getParentFragment()).onPlacesLoaded(places);
        }

        // A copy is made so the placeholders are not added to the caller's list. For example,
        // three items become five: intro, the three items, then suggestion.
        ArrayList<WhatsOnItem> list = new ArrayList<>(eventItems);
        list.add(0, mIntroItem);
        list.add(mSuggestionItem);
        mAdapter.setItems(list);
    }

    @Override
    public void onEventsLoadingComplete(PlaceQueryParam queryParam) {
        //Completion reported for different query params is ignored
        if (mQueryParam != null && queryParam != null && !mQueryParam.equals(queryParam)) {
            timber.log.Timber.i("WhatsOnFragment onEventsLoadingComplete: called during manifest download. Do nothing.");
            return;
        }
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
        // The no-results view is shown only when online; the offline case is handled by
        // showNoConnectionView.
        if (!mAdapter.hasPlaces() && Utils.isNetworkConnected(mActivity)) {
            showNoResultsView();
        }
        if (getParentFragment() instanceof PlacesLoadedListener) {
            ((PlacesLoadedListener) getParentFragment()).onPlacesLoadFinished(mAdapter.getItemCount(0));
        }
    }

    @Override
    protected void loadPlacesForLocation(LatLng location) {
        if (location != null) {
            // Builds a new query from the previous one plus the location. The loader uses id 10000
            // and this fragment as its callbacks.
            mQueryParam = new PlaceQueryParam.Builder(mQueryParam)
                    .latLng(location)
                    .build();
            androidx.loader.app.LoaderManager.getInstance(this)
                    .initLoader(10000, null, this);
        } else {
            showNoLocationView();
        }
    }

    protected LatLng getLastLocation() {
        // Returns the location stored by loadPlacesForLocation.
        return mQueryParam.latLng;
    }

    @Override
    protected boolean shouldCallNotice() {
        return false;
    }

    @Override
    protected boolean onPlacesLoaded(Cursor data) {
        // An empty cursor returns true without changing the list.
        if (!data.moveToFirst()) {
            return true;
        }

        // The first row holds the whole PlaceQueryResult.
        PlaceQueryResult queryResult = (PlaceQueryResult) Utils.get((MatrixCursor) data, 0);
        // The total count is taken only when the query asked for one.
        if (mQueryParam.withTotalCount()) {
            mTotalPlaceCount = queryResult.getTotalCount();
        }
        // A current-location query takes the formatted address from the result; a search query
        // keeps its own address.
        if (!mQueryParam.useSearchLocation && queryResult.getAddress() != null) {
            mQueryParam = new PlaceQueryParam.Builder(mQueryParam)
                    .address(mTextFormatter.address(queryResult.getAddress()))
                    .build();
        }

        mAdapter.removeLoadingIndicator();

        // Stores the places and starts the event fetch before the address is shown.
        prepareItems(queryResult.getPlaceItems());
        displayAddress(mQueryParam.address);
        if (!mPlacesAlreadyLoaded) {
            mPlacesAlreadyLoaded = true;
        }

        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the date, the loaded flag and, when the adapter has items, its persistable items.
        // onViewStateRestored reads them back.
        outState.putLong(SAVE_DATE, mDate);
        outState.putBoolean(SAVE_PLACES_ALREADY_LOADED, mPlacesAlreadyLoaded);
        if (mAdapter.getItemCount() > 0) {
            outState.putParcelableArrayList(SAVE_LOADED_LIST_ITEMS, ((WhatsOnAdapter) mAdapter).getPersistableItems());
        }
    }

    @Override
    public void onLocationRequestTimeout(LatLng lastKnownLocation) {
        hideLocationProgress();
        // On timeout, a last known location is used with a cached-location notice. Otherwise a
        // not-found notice and the no-location view are shown.
        if (lastKnownLocation != null) {
            mActivity.showUsingCachedLocationCrouton();
            loadPlacesForLocation(lastKnownLocation);
        } else {
            mActivity.showLocationNotFoundCrouton();
            showNoLocationView();
        }
    }

    @Override
    public void onLocationRequested() {
        super.onLocationRequested();
        // Clears the parent's no-location view while a new location request runs.
        hideNoLocationView();
    }

    @Override
    protected Drawable[] getIntroBackgrounds(Resources res) {
        Drawable bg1 = ContextCompat.getDrawable(getContext(), R.drawable.whatson_intro_bg_1);
        Drawable bg2 = ContextCompat.getDrawable(getContext(), R.drawable.whatson_intro_bg_2);
        return new Drawable[]{bg1, bg2};
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A saved date is applied to the adapter only when it is non-zero.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(SAVE_DATE)) {
                mDate = savedInstanceState.getLong(SAVE_DATE);
                if (mAdapter != null && mDate != 0) {
                    ((WhatsOnAdapter) mAdapter).setDate(new LocalDate(mDate));
                }
            }
            if (savedInstanceState.containsKey(SAVE_PLACES_ALREADY_LOADED)) {
                mPlacesAlreadyLoaded = savedInstanceState.getBoolean(SAVE_PLACES_ALREADY_LOADED);
                // Restored items come from parcels and hold only ids until update is called. The
                // placeholders are added around them as in onEventsLoaded.
                if (mPlacesAlreadyLoaded && savedInstanceState.containsKey(SAVE_LOADED_LIST_ITEMS)) {
                    List<WhatsOnItem> listItems = savedInstanceState.getParcelableArrayList(SAVE_LOADED_LIST_ITEMS);
                    if (!Utils.isCollectionEmpty(listItems)) {
                        listItems.add(0, mIntroItem);
                        listItems.add(mSuggestionItem);
                        ((WhatsOnAdapter) mAdapter).setPersistedItems(listItems);
                        mAdapter.setAddress(mQueryParam.address);
                    }
                }
                // The listener removes itself on the first layout pass while the fragment is
                // added, so the intro animation runs once, after the view has a size.
                getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (isAdded()) {
                            getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            animateIntroBackground();
                        }
                    }
                });
            }
        }
    }

    /**
     * Starts the date picker of the parent tabs fragment
     */
    public void onChangeDatePressed() {
        // The date picker opens only when the parent is a WhatsOnTabsFragment.
        if (getParentFragment() != null && getParentFragment() instanceof WhatsOnTabsFragment) {
            ((WhatsOnTabsFragment) getParentFragment()).startDatePicker();
        }
    }

    /**
     * Opens the list of all events for a place
     *
     * @param whatsOnItem contains place all events should be displayed for
     */
    public void startAllEventsForPlace(PlaceItem whatsOnItem) {
        // Opens the activity that lists every event for the given place.
        startActivity(PlaceAllEventsActivity.createIntent(getActivity(), whatsOnItem));
    }
}
