/*
 * Runs a text search against the places search content URI and shows the matching rows in a list,
 * with a message view when nothing matches. Each query goes through searchWith, which stores the
 * trimmed input and restarts the search loader. onLoadFinished then fills the adapter, announces
 * the count to accessibility services and reports the first failure in a run of empty results. If
 * a spaceless query that looks like a postcode finds nothing, the search is retried with its last
 * character removed. A tap on a place or location row records it through a second loader and opens
 * the matching screen, attaching a SearchResult for analytics.
 */
package uk.org.nt.android.app1.ui.search;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.annotations.HasRecentSearch;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.database.SearchTables;
import uk.org.nt.android.app1.data.preference.BooleanPreference;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.place.LoaderCallbacksAdapter;
import uk.org.nt.android.app1.ui.widget.OnDebouncedItemClickListener;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.analytics.SearchResult;

public class SearchResultsFragment extends SearchChildFragment implements SearchCallback {

    public static final String TAG = SearchResultsFragment.class.getSimpleName();

    /**
     * A query counts as postcode-like only if its length is greater than this, so at least five
     * characters.
     */
    public static final int POSTCODE_CHARACTER_LIMIT = 4;
    /**
     * Postcode-like queries must be shorter than this, so seven characters at most.
     */
    public static final int MAX_POSTCODE_CHARACTERS = 8;

    private Resources mResources;

    /**
     * Read from a bool resource in onCreate. When true, onActivityCreated narrows the list to a
     * fraction of the screen width.
     */
    private boolean mIsTablet;

    @BindView(R.id.list_results)
    protected ListView mResultsList;

    @BindView(R.id.empty_view)
    protected SearchBackgroundMessageView mNoResultsView;

    /**
     * This fragment only ever sets the preference to true, after a tapped result is recorded, and
     * never clears it.
     */
    @Inject
    @HasRecentSearch
    protected BooleanPreference mHasRecentSearch;

    @Inject
    AdobeAnalytics mAdobeAnalytics;

    /**
     * Created in onActivityCreated. It must exist before any search loader callback fires, because
     * those callbacks swap cursors into it.
     */
    private SearchCursorAdapter mCursorAdapter;

    public static final int LOADER_SEARCH = 0;
    /**
     * This id and the next are also passed to RecentlyViewedUpdaterLoader as its second argument,
     * so the same value both keys the loader and tells it which kind of row to record.
     */
    public static final int LOADER_SAVED_PLACES = 1;
    public static final int LOADER_SAVED_LOCATION = 2;

    public static final String ARG_IS_PLACES_SEARCH_ONLY = "arg_is_places_search_only";
    public static final String ARG_SEARCH = "arg_search";

    public static final String ARG_PLACE_ID = "arg_place_id";
    public static final String ARG_LOCATION_ID = "arg_location_id";

    /**
     * Holds the trimmed query from the last searchWith call, including the shortened query of each
     * postcode retry. Both the loader and the analytics events read it.
     */
    private String mSearchInput;
    /**
     * Ensures only one failed-search event is sent for a run of empty results. It is cleared as
     * soon as a search returns rows.
     */
    private boolean hasTrackedSearchFailure;
    private boolean mIsPlacesSearchOnly;


    public SearchResultsFragment() {
        // default constructor
    }

    @NonNull
    public static SearchResultsFragment newInstance(Bundle args) {
        SearchResultsFragment searchResultsFragment = new SearchResultsFragment();
        searchResultsFragment.setArguments(args);
        return searchResultsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argBundle = getArguments();
        // The key only has to be present. Its value may still be null or blank, and then no search
        // is run on resume.
        if (argBundle == null || !argBundle.containsKey(ARG_SEARCH)) {
            throw new IllegalArgumentException("Required arguments: search QueryString");
        }

        mResources = getResources();
        mIsTablet = mResources.getBoolean(R.bool.is_width_above_portrait);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.search_results_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setUpNoSearchResultsView(mNoResultsView);

        if (mIsTablet) {
            adjustListViewWidthWithPercentage();
        }

        // The adapter is attached before initLoader. If initLoader hands back an already finished
        // cursor, onLoadFinished can swap it straight into the adapter.
        mCursorAdapter = new SearchCursorAdapter(this);
        mResultsList.setAdapter(mCursorAdapter);
        mResultsList.setOnItemClickListener(mOnItemClickListener);

        mSearchInput = getArguments().getString(ARG_SEARCH);
        mIsPlacesSearchOnly = getArguments().getBoolean(ARG_IS_PLACES_SEARCH_ONLY);
        // initLoader reuses an existing search loader, for example after a configuration change,
        // rather than always querying again.
        LoaderManager.getInstance(this).initLoader(LOADER_SEARCH, null, mCursorLoaderCallbacks);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!StringUtils.isBlank(mSearchInput)) {
            searchWith(mSearchInput, mIsPlacesSearchOnly);
        }
    }

    /**
     * Needs five to seven characters, a first character that is not a digit, and a digit at index
     * 1 or index 2. For example, "AB1CD" passes: it has length 5, 'A' is not a digit, 'B' is not a
     * digit, but '1' at index 2 is. Index 2 is only read when index 1 is not a digit, and a length
     * of at least five keeps it in range.
     */
    private boolean isPostCodeEntered(String query) {
        // post code is 5-7 characters long
        return query.length() > POSTCODE_CHARACTER_LIMIT && (query.length() < MAX_POSTCODE_CHARACTERS
            // post code starts with letter
            && !Character.isDigit(query.charAt(0))
            // second (and optionally third) character is number
            && (Character.isDigit(query.charAt(1)) || Character.isDigit(query.charAt(2))));
    }

    /**
     * The shortened query goes through searchWith, so the loader runs again and onLoadFinished may
     * retry once more. For example, "AB12CDE" becomes "AB12CD", then "AB12C", then "AB12". At four
     * characters the length test fails, and the empty-results path runs.
     */
    private void retrySearch(String query) {
        // remove last character and search for it
        String retryQuery = query.substring(0, query.length() - 1);
        searchWith(retryQuery, mIsPlacesSearchOnly);
    }

    @Override
    protected boolean shouldShowToolbar() {
        return false;
    }

    /**
     * Debounced so repeated taps do not start several activities or recording loaders. Row types
     * other than 1 and 2 are ignored.
     */
    private final OnDebouncedItemClickListener mOnItemClickListener = new OnDebouncedItemClickListener() {
        @Override
        public void onDebouncedItemClick(AdapterView<?> adapterView, View v, int position,
            long id) {

            Cursor cursorValues = (Cursor) adapterView.getItemAtPosition(position);
            ContentValues values = SearchTables.item(cursorValues);

            // Type 1 rows are places, which open a place screen. Type 2 rows are locations, which
            // send coordinates back to SearchActivity.
            int type = values.getAsInteger("search_item_type");

            Bundle loaderArgs = new Bundle();
            TextView title = (TextView) v.findViewById(R.id.feature_text_view);
            String placeTitle;
            switch (type) {
            case 1:
                placeTitle = title.getText().toString();
                loaderArgs.putLong(ARG_PLACE_ID, values.getAsLong("_id"));
                // restartLoader replaces any recording loader still running under this id, so only
                // the latest tapped row is recorded.
                getLoaderManager().restartLoader(LOADER_SAVED_PLACES, loaderArgs,
                    mSavePlaceSearchLoaderCallbacks);

                SearchResult searchResult = new SearchResult.Builder()
                    .setSearchSuccess(true)
                    .setSearchTerm(mSearchInput)
                    .setSearchType(isDiscoverSearch() ? "Places" : "Events")
                    .setSearchCategory("General Search")
                    .setSearchItemClicked(placeTitle)
                    .build();
                startTargetActivity(new PlaceItem(values), searchResult);
                break;
            case 2:
                // Reads the id column directly from the cursor, while the place branch reads it
                // from the copied ContentValues.
                loaderArgs.putLong(ARG_LOCATION_ID, cursorValues.getLong(cursorValues
                    .getColumnIndex("_id")));
                getLoaderManager().restartLoader(LOADER_SAVED_LOCATION, loaderArgs,
                    mSavePlaceSearchLoaderCallbacks);

                String name = values.getAsString("name");
                String county = values.getAsString("county");
                String postCode = StringUtils.formatPostCodeWithSpace(values.getAsString("postcode"));

                String address = StringUtils.formatWithCommaNSpace(name, county);
                // Prefers the formatted postcode as the label. If that is blank, it falls back to
                // name and county joined by StringUtils.
                String fullAddress = StringUtils.isBlank(postCode) ? address : postCode;

                // Only a SearchActivity host can receive a location. With any other host, the tap
                // is still recorded but nothing opens.
                if (getActivity() instanceof SearchActivity) {
                    SearchActivity mSearchActivity = (SearchActivity) getActivity();
                    double latitude = values
                        .getAsDouble("latitude");
                    double longitude = values
                        .getAsDouble("longitude");

                    LatLng coords = new LatLng(latitude, longitude);
                    SearchResult searchItem = new SearchResult.Builder()
                        .setSearchSuccess(true)
                        .setSearchTerm(mSearchInput)
                        .setSearchType(
                            isDiscoverSearch() ? "Places" : "Events")
                        .setSearchCategory("General Search")
                        .setSearchItemClicked(fullAddress)
                        .build();
                    mSearchActivity.startResultIntentForLocationChange(coords, fullAddress,
                        searchItem);
                }
                break;
            }
        }
    };

    @Override
    public void resetSearch() {
        // Clears the result list
        mCursorAdapter.swapCursor(null);
    }

    @Override
    public void searchWith(String query, boolean isPlacesOnly) {
        mIsPlacesSearchOnly = isPlacesOnly;
        mSearchInput = StringUtils.trimAndRemoveAllNewLines(query);
        timber.log.Timber.i("Launching search:%s isPlacesOnly:%s", mSearchInput, mIsPlacesSearchOnly);
        LoaderManager.getInstance(this).restartLoader(LOADER_SEARCH, null, mCursorLoaderCallbacks);
    }

    private final LoaderManager.LoaderCallbacks<Cursor> mCursorLoaderCallbacks
            = new LoaderManager.LoaderCallbacks<Cursor>() {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // A blank query leaves the arguments null. The URI is then queried with no arguments
            // at all.
            String[] selectionArgs = null;
            if (!StringUtils.isBlank(mSearchInput)) {
                String searchTerm = mSearchInput;
                // A mixed search passes three arguments and a places-only search passes one. Their
                // number and order must stay in step with the query behind URI_SEARCH.
                if (!mIsPlacesSearchOnly) {
                    // match the term as entered and also without spaces
                    selectionArgs = new String[]{
                        searchTerm,
                        searchTerm,
                        StringUtils.removeAllSpaces(searchTerm)
                    };
                } else {
                    selectionArgs = new String[]{searchTerm};
                }
            }
            return new CursorLoader(getActivity(), PlacesTables.PlacesTable.URI_SEARCH, null,
                null, selectionArgs,
                null);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // On empty results, spaces are stripped before the postcode test. "AB1 CD" is
            // therefore checked as "AB1CD" and retried as "AB1C".
            if (data.getCount() == 0) {
                String searchInput = StringUtils.removeAllSpaces(mSearchInput);
                if (isPostCodeEntered(searchInput)) {
                    retrySearch(searchInput);
                    // Returns before swapCursor, so the previous rows stay on screen until the
                    // retry finishes.
                    return;
                } else {
                    mNoResultsView.showWithAnimation();
                    // Request code 105 labels the event "Events"; any other code labels it
                    // "Places". The term sent is the query after any postcode shortening.
                    if (!hasTrackedSearchFailure) {
                        hasTrackedSearchFailure = true;
                        mAdobeAnalytics.trackFailedSearchAction(
                            getRequestCode() == 105 ? "Events" : "Places",
                            mSearchInput);
                    }
                    announceResult(getString(R.string.dynamiccontent_sr_no_matches));
                }
            } else {
                announceResult(
                    getString(R.string.dynamiccontent_sr_search_results,
                        String.valueOf(data.getCount())));
                hasTrackedSearchFailure = false;
                mNoResultsView.hideWithAnimation();
            }
            // Runs for both empty and non-empty results. An empty cursor clears the list behind
            // the no-results view.
            mCursorAdapter.swapCursor(data);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
            // Drops the cursor when the loader is reset, so the adapter no longer holds a cursor
            // the loader is about to close.
            mCursorAdapter.swapCursor(null);
        }
    };

    /**
     * Multiplies the screen width in pixels by the fraction for the current orientation and rounds
     * it. For example, a fraction of 0.5 on a 1600-pixel-wide screen gives a list 800 pixels wide.
     */
    private void adjustListViewWidthWithPercentage() {
        DisplayMetrics displayMetrics = mResources.getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int resultsListWidth;

        if (mResources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            resultsListWidth = Math.round(SearchFragment.PORTRAIT_WIDTH * width);
        } else {
            resultsListWidth = Math.round(SearchFragment.LANDSCAPE_WIDTH * width);
        }

        // The cast assumes the list's parent is a FrameLayout. Any other parent would throw
        // ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mResultsList.getLayoutParams();
        params.width = resultsListWidth;

        mResultsList.setLayoutParams(params);
    }

    /**
     * Forces the view to read out the announcement explicitly.
     * This is used specifically for accessibility services
     *
     * @param announcementStr string to read
     */
    public void announceResult(String announcementStr) {
        AccessibilityManager manager = (AccessibilityManager) getContext()
            .getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Announcements are sent only while accessibility is enabled. Otherwise the count or
        // no-match message is simply dropped.
        if (manager.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain();
            event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            event.setClassName(getClass().getName());
            event.setPackageName(getContext().getPackageName());
            event.getText().add(announcementStr);
            manager.sendAccessibilityEvent(event);
        }
    }

    /**
     * Handles both recording loaders. It builds the loader from the id and the row id in the
     * arguments, and marks that a recent search exists when the loader reports success.
     */
    private final LoaderCallbacksAdapter<Boolean> mSavePlaceSearchLoaderCallbacks
            = new LoaderCallbacksAdapter<Boolean>() {

        @Override
        public Loader<Boolean> onCreateLoader(int id, Bundle args) {
            long placeId;
            switch (id) {
            case LOADER_SAVED_PLACES:
                placeId = args.getLong(ARG_PLACE_ID);
                return new RecentlyViewedUpdaterLoader(getActivity(), LOADER_SAVED_PLACES,
                    placeId);
            case LOADER_SAVED_LOCATION:
                placeId = args.getLong(ARG_LOCATION_ID);
                return new RecentlyViewedUpdaterLoader(getActivity(), LOADER_SAVED_LOCATION,
                    placeId);
            // Only the two saved ids are expected here. Any other id gets no loader.
            default:
                return null;
            }
        }

        @Override
        public void onLoadFinished(Loader<Boolean> loader, Boolean aBoolean) {
            // A false result leaves the preference unchanged, so an earlier true value stays in
            // place.
            if (aBoolean) {
                mHasRecentSearch.set(true);
            }
        }
    };
}
