/*
 * Shows recently viewed places and recent location searches as rows added to two LinearLayout
 * containers, plus buttons to search the current location and to clear history. On each resume,
 * one cursor loader re-queries recently viewed places and another loads recent towns. Their shared
 * callbacks turn each cursor row into an inflated item view whose debounced click builds an
 * analytics SearchResult, then opens the place or changes the search location. Both containers
 * keep their child at index 0 and hold entries from index 1 on, and the lookup, duplicate check
 * and clearing code all rely on that. Clearing runs a separate Boolean loader whose success resets
 * the recent-search preference and removes those entries.
 */
package uk.org.nt.android.app1.ui.search;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.content.ContentValues;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.annotations.HasRecentSearch;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.database.SearchTables;
import uk.org.nt.android.app1.data.model.PlaceImage;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.data.preference.BooleanPreference;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.image.CircleImageLoader;
import uk.org.nt.android.app1.ui.image.ImageLoader;
import uk.org.nt.android.app1.ui.place.LoaderCallbacksAdapter;
import uk.org.nt.android.app1.ui.widget.OnDebouncedClickListener;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.analytics.SearchResult;

public class SearchRecentsFragment extends SearchChildFragment {

    public static final String TAG = SearchRecentsFragment.class.getSimpleName();

    /**
     * Row cap passed as the sole selection argument, with a null selection, to both recent-item
     * cursor loaders; it is a string because selection arguments are strings.
     */
    public static final String SAVED_RESULTS_LIMIT = "3";

    /**
     * Loader ids within this fragment's LoaderManager: the first two are served by
     * mCursorLoaderCallbacks and LOADER_CLEAR_HISTORY by mClearSearchHistoryLoaderCallbacks, so
     * the values must stay distinct.
     */
    public static final int LOADER_FETCH_SAVED_PLACES = 0;
    public static final int LOADER_FETCH_SAVED_LOCATIONS = 1;
    public static final int LOADER_CLEAR_HISTORY = 2;

    @Inject
    AdobeAnalytics mAdobeAnalytics;

    /**
     * Set to false once the clear-history loader reports success.
     */
    @Inject
    @HasRecentSearch
    protected BooleanPreference mHasRecentSearch;

    /**
     * Both containers keep child 0 in place and take entries from index 1 on, which findPlaceView,
     * hasItems and the clear callback depend on.
     */
    @BindView(R.id.search_location_recent_items_grid)
    protected LinearLayout mRecentLocationsContainer;
    @BindView(R.id.search_places_recent_items_grid)
    protected LinearLayout mRecentPlacesContainer;

    /**
     * Circle-cropping loader created in onCreate and used for each place row's hero image.
     */
    private ImageLoader mImageLoader;

    public static SearchRecentsFragment newInstance(Bundle arguments) {
        SearchRecentsFragment fragment = new SearchRecentsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return false;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageLoader = new CircleImageLoader(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_recents, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Only double-column layouts resize the containers, and this must follow binding because
        // it reads the bound containers' layout params.
        if (getResources().getBoolean(R.bool.show_double_column_layout)) {
            adjustGridLayoutWidth();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // restartLoader drops any earlier result, so recently viewed places are re-queried on
        // every return to the screen; rows already shown are updated in place by id, not
        // duplicated.
        androidx.loader.app.LoaderManager.getInstance(this)
                .restartLoader(LOADER_FETCH_SAVED_PLACES, null, mCursorLoaderCallbacks);
        // initLoader reuses an existing loader and redelivers its last cursor;
        // addSearchLocationItemsViews ignores that cursor when location rows already exist, so
        // resumes add no duplicates.
        androidx.loader.app.LoaderManager.getInstance(this)
                .initLoader(LOADER_FETCH_SAVED_LOCATIONS, null, mCursorLoaderCallbacks);
    }

    private final LoaderCallbacksAdapter<Cursor> mCursorLoaderCallbacks
            = new LoaderCallbacksAdapter<Cursor>() {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Unknown ids give null; the clear-history id is started with its own callbacks and so
            // never reaches this switch.
            switch (id) {
                case LOADER_FETCH_SAVED_PLACES:
                    return new CursorLoader(getActivity(), PlacesTables.PlacesTable.URI_VIEWED, null, null,
                            new String[]{SAVED_RESULTS_LIMIT}, null);
                case LOADER_FETCH_SAVED_LOCATIONS:
                    return new CursorLoader(getActivity(), SearchTables.UkTownsTable.URI_VIEWED, null, null,
                            new String[]{SAVED_RESULTS_LIMIT}, null);
                default:
                    return null;
            }
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            switch (loader.getId()) {
                case LOADER_FETCH_SAVED_PLACES:
                    // moveToFirst also places the cursor on its first row, which the add methods
                    // need because their do/while loops read a row before advancing.
                    if (!data.moveToFirst()) {
                        // No results, no data to add
                        return;
                    }
                    addSearchItemsViews(data);
                    break;
                case LOADER_FETCH_SAVED_LOCATIONS:
                    if (!data.moveToFirst()) {
                        // No results, no data to add
                        return;
                    }
                    addSearchLocationItemsViews(data);
                    break;
            }
        }
    };

    /**
     * Walks the cursor from its first row, reusing a row view already tagged with the same place
     * id, or else inflating, tagging and inserting a new one. Text, accessibility description,
     * hero image and favourite icon are refreshed in both cases. Example: with rows A and B shown
     * and a cursor of C then A, C is inserted at index 1, A is found and updated, and B stays,
     * giving C, A, B.
     */
    protected void addSearchItemsViews(Cursor items) {
        int i = 1;
        do {
            final ContentValues place = PlaceUtil.place(items);
            View item = findPlaceView(place.getAsString("id"));
            SearchCursorAdapter.ViewHolder holder;
            // New rows get their holder and listener once, and the place id tag lets findPlaceView
            // match the row on later loads.
            if (item == null) {
                item = LayoutInflater.from(getActivity())
                        .inflate(R.layout.item_search_recents_places, mRecentPlacesContainer,
                                false);
                holder = new SearchCursorAdapter.ViewHolder(item);
                holder.setOnClickListener(new OnDebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        SearchResult searchResult = new SearchResult.Builder()
                                .setSearchSuccess(true)
                                .setSearchTerm(null)
                                .setSearchType(isDiscoverSearch()
                                        ? "Places"
                                        : "Events")
                                .setSearchCategory("Recently Viewed")
                                .setSearchItemClicked(place.getAsString("name"))
                                .build();
                        startTargetActivity(new PlaceItem(place), searchResult);
                    }
                });
                item.setTag(holder);
                item.setTag(R.id.item_search_places_item_view,
                        place.getAsString("id"));
                // i grows only for inserted rows, so new places land in cursor order ahead of rows
                // already present.
                mRecentPlacesContainer.addView(item, i);
                i++;
            } else {
                holder = (SearchCursorAdapter.ViewHolder) item.getTag();
            }
            // Reattached on every pass so that both new and reused rows respond through the
            // holder's listener.
            holder.view.setOnClickListener(holder.onClickListener);
            holder.textView.setText(place.getAsString("name"));
            holder.textView.setContentDescription(
                    getString(R.string.accessibility_place_content_desc,
                            place.getAsString("name")));
            PlaceImage image = new PlaceImage(place.getAsString("id"));
            image.version = place.getAsString("hero_image_version");
            mImageLoader.loadImage(image, holder.imageView);
            SearchCursorAdapter.showFavoriteIconIfAny(item,
                    place.getAsInteger("favoured"));

        } while (items.moveToNext());
    }

    /**
     * Linear search from index 1 that skips the container's fixed first child; returns null when
     * no row carries the tag, including when only that child exists.
     */
    private View findPlaceView(String placeId) {
        int count = mRecentPlacesContainer.getChildCount();
        for (int i = 1; i < count; i++) {
            View view = mRecentPlacesContainer.getChildAt(i);
            if (placeId.equals(view.getTag(R.id.item_search_places_item_view))) {
                return view;
            }
        }
        return null;
    }

    /**
     * Adds one row per cursor row only while the container holds no entries, so existing rows are
     * never refreshed and a redelivered cursor changes nothing. The title and the value reported
     * on click are the formatted postcode when it is not blank, otherwise "city, county" from
     * formatWithCommaNSpace.
     */
    protected void addSearchLocationItemsViews(Cursor items) {
        if (items == null) {
            return;
        }

        if (hasItems(mRecentLocationsContainer)) {
            return;
        }
        int i = 1;
        do {
            ContentValues item = SearchTables.item(items);
            final double latitude = item.getAsDouble("latitude");
            final double longitude = item.getAsDouble("longitude");
            final String city = item.getAsString("name");
            final String county = item.getAsString("county");
            final String postcode = StringUtils.formatPostCodeWithSpace(
                    item.getAsString("postcode"));

            String location = StringUtils.formatWithCommaNSpace(city, county);
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_search_recents_location, mRecentLocationsContainer,
                            false);
            ((TextView) view.findViewById(R.id.search_location_item_title)).setText(
                    StringUtils.isBlank(postcode) ? location : postcode);
            final String displayName = StringUtils.isBlank(postcode) ? location : postcode;
            view.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Only a SearchActivity host can apply the location change; under any other
                    // host the click does nothing.
                    if (getActivity() instanceof SearchActivity) {
                        SearchResult searchResult = new SearchResult.Builder()
                                .setSearchSuccess(true)
                                .setSearchTerm(null)
                                .setSearchType(isDiscoverSearch()
                                        ? "Places"
                                        : "Events")
                                .setSearchCategory("Recent Search")
                                .setSearchItemClicked(displayName)
                                .build();
                        ((SearchActivity) getActivity()).startResultIntentForLocationChange(
                                new LatLng(latitude, longitude), displayName, searchResult);
                    }
                }
            });
            mRecentLocationsContainer.addView(view, i);
            i++;
        } while (items.moveToNext());
    }

    /**
     * True when anything sits past the fixed first child, meaning at least one entry was added.
     */
    private boolean hasItems(LinearLayout container) {
        return container.getChildAt(1) != null;
    }

    /**
     * Sizes each container to half the search pane width minus keyline_16, using
     * SearchFragment.PORTRAIT_WIDTH as the pane fraction in portrait and LANDSCAPE_WIDTH
     * otherwise. Example: a 1200 px screen with a fraction of 0.6 gives round(720) / 2 = 360,
     * minus the keyline. The casts require both containers to sit directly in a GridLayout.
     */
    private void adjustGridLayoutWidth() {
        Resources res = getResources();
        int screenWidth = res.getDisplayMetrics().widthPixels;
        boolean hasDoublePane = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        GridLayout.LayoutParams locationParams
                = (GridLayout.LayoutParams) mRecentLocationsContainer.getLayoutParams();
        GridLayout.LayoutParams placesParams
                = (GridLayout.LayoutParams) mRecentPlacesContainer.getLayoutParams();
        float screenWidthFraction = hasDoublePane ? SearchFragment.PORTRAIT_WIDTH
                : SearchFragment.LANDSCAPE_WIDTH;
        // Rounds before the integer halving, so an odd rounded width loses half a pixel.
        int layoutWidth = Math.round(screenWidth * screenWidthFraction) / 2;
        locationParams.width = layoutWidth - res.getDimensionPixelSize(R.dimen.keyline_16);
        placesParams.width = layoutWidth - res.getDimensionPixelSize(R.dimen.keyline_16);
        mRecentLocationsContainer.setLayoutParams(locationParams);
        mRecentPlacesContainer.setLayoutParams(placesParams);
    }

    private final LoaderCallbacksAdapter<Boolean> mClearSearchHistoryLoaderCallbacks
            = new LoaderCallbacksAdapter<Boolean>() {

        @Override
        public Loader<Boolean> onCreateLoader(int id, Bundle args) {
            // Every id maps to the updater loader, since this callback set is only started with
            // LOADER_CLEAR_HISTORY.
            return new RecentlyViewedUpdaterLoader(getActivity(), 0);
        }

        @Override
        public void onLoadFinished(Loader<Boolean> loader, Boolean cleared) {
            // On success the preference is reset and each entry from index 1 on is removed: a
            // count of 4 gives removeViews(1, 3) and leaves only the fixed first child. On false
            // nothing changes.
            if (cleared) {
                mHasRecentSearch.set(false);
                int locationsCount = mRecentLocationsContainer.getChildCount();
                if (locationsCount > 1) {
                    mRecentLocationsContainer.removeViews(1, locationsCount - 1);
                }
                int placesCount = mRecentPlacesContainer.getChildCount();
                if (placesCount > 1) {
                    mRecentPlacesContainer.removeViews(1, placesCount - 1);
                }
            }
        }
    };

    @OnClick(R.id.search_current_location_button)
    void onSearchForCurrentLocation() {
        // With location settings on, the activity resets the search to the current location and
        // receives the analytics result; otherwise the user is asked to enable location instead.
        if (mActivity.getLocationMonitor().checkLocationSettingsEnabled()) {
            timber.log.Timber.d("[LOCATION] Pressed search for current location.");

            SearchResult searchResult = new SearchResult.Builder()
                    .setSearchSuccess(true)
                    .setSearchTerm(null)
                    .setSearchType(isDiscoverSearch()
                            ? "Places"
                            : "Events")
                    .setSearchCategory("My Location Search")
                    .setSearchItemClicked(
                            "Search your current location")
                    .build();

            mActivity.startResultIntentForResetLocation(searchResult);
        } else {
            timber.log.Timber.w("[LOCATION] Pressed search for current location but Location settings are not enabled.");

            mActivity.showEnableLocationDialog(null);
        }
    }

    @OnClick(R.id.location_search_clear_recent)
    void onClearHistory() {
        mAdobeAnalytics.trackClearHistoryClick();
        // restartLoader rather than initLoader, so each tap runs a new clear operation instead of
        // redelivering the previous result.
        androidx.loader.app.LoaderManager.getInstance(this)
                .restartLoader(LOADER_CLEAR_HISTORY, null, mClearSearchHistoryLoaderCallbacks);
    }
}
