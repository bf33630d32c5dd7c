package uk.org.nt.android.app1.ui.place;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.StatFs;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.transition.Fade;
import android.transition.SidePropagation;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Queue;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.base.BaseDateTime;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import timber.log.Timber;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.api.PlaceImagesFetcher;
import uk.org.nt.android.app1.data.api.auth.NetworkError;
import uk.org.nt.android.app1.data.api.downloads.FileDownloader;
import uk.org.nt.android.app1.data.api.downloads.FileDownloaderStatusUtil;
import uk.org.nt.android.app1.data.api.event.EventsFetcher;
import uk.org.nt.android.app1.data.api.personalisation.PushUserFavouredPlacesTask;
import uk.org.nt.android.app1.data.api.personalisation.RemoveUserFavouredPlacesTask;
import uk.org.nt.android.app1.data.api.personalisation.UserPlaceManager;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.events_updater.EventsTimeComparator;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;
import uk.org.nt.android.app1.data.loader.downloads.DownloadableContentLoader;
import uk.org.nt.android.app1.data.loader.events.EventsListLoaderCallbacks;
import uk.org.nt.android.app1.data.loader.events.OccurrencesLoader;
import uk.org.nt.android.app1.data.location.GeofenceManager;
import uk.org.nt.android.app1.data.location.LocationPermissionChecker;
import uk.org.nt.android.app1.data.location.LocationUtils;
import uk.org.nt.android.app1.data.location.OriginType;
import uk.org.nt.android.app1.data.model.PlaceImage;
import uk.org.nt.android.app1.data.model.downloads.DownloadableContent;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.data.model.personalisation.UserPlace;
import uk.org.nt.android.app1.data.model.personalisation.UserPlaceStatus;
import uk.org.nt.android.app1.data.service.SinglePlaceUpdateService;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.base.AccessibilityActivityManager;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.ui.discover.OccurrenceChecker;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceItemCreator;
import uk.org.nt.android.app1.ui.discover.PlaceItemResource;
import uk.org.nt.android.app1.ui.drawable.TrapezeColorDrawable;
import uk.org.nt.android.app1.ui.event.EventActivity;
import uk.org.nt.android.app1.ui.search.RecentlyViewedUpdaterLoader;
import uk.org.nt.android.app1.ui.signin.NTAlertDialogFragment;
import uk.org.nt.android.app1.ui.whatson.WhatsOnItem;
import uk.org.nt.android.app1.ui.widget.ContactInfoLayout;
import uk.org.nt.android.app1.ui.widget.EventStatusLayout;
import uk.org.nt.android.app1.ui.widget.FeatureButton;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.ui.widget.LoadingLayout;
import uk.org.nt.android.app1.ui.widget.ObservableScrollView;
import uk.org.nt.android.app1.ui.widget.OnDebouncedClickListener;
import uk.org.nt.android.app1.ui.widget.PlaceGridLayout;
import uk.org.nt.android.app1.ui.widget.PlaceTileView;
import uk.org.nt.android.app1.ui.widget.RowDividerItemDecoration;
import uk.org.nt.android.app1.ui.widget.viewgroup.FeatureLinearLayout;
import uk.org.nt.android.app1.ui.widget.viewgroup.features.BorderFeature;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.AnalyticsUtils;
import uk.org.nt.android.app1.util.CursorUtils;
import uk.org.nt.android.app1.util.DateUtils;
import uk.org.nt.android.app1.util.LinkUtils;
import uk.org.nt.android.app1.util.NtServiceUtil;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.TextFormatter;
import uk.org.nt.android.app1.util.Utils;
import uk.org.nt.android.app1.util.WebUtils;
import uk.org.nt.android.app1.util.analytics.AnalyticsTrackingItem;
import uk.org.nt.android.app1.util.analytics.LinkAnalyticsTracker;
import uk.org.nt.android.app1.util.downloads.DownloadableContentUtil;

import com.google.android.gms.maps.model.Marker;

/**
 * Fragment for displaying a place objects details in designated container.
 */
public class PlaceFragment extends BaseFragment<PlaceActivity>
        implements EventsListLoaderCallbacks.OnEventsLoadedCallbacks,
        PlacePricesLoader.OnPricesLoadedListener,
        PlaceFacilitiesLoader.OnFacilitiesLoadedListener,
        PlaceOpeningTimesFragment.OnOpeningTimesChangedListener,
        OnDownloadableContentSelectedListener, PlaceTileView.OnPlaceTileViewClickedListener {

    /**
     * Request code checked in onActivityResult; a result with this code carries the chosen
     * action-sheet string resource id under ACTION_SHEET_VALUE.
     */
    public static final int ADD_TO_MY_PLACES_REQUEST_CODE = 0;

    /**
     * Upper bound on event rows drawn by setupEvents; events without occurrences don't count
     * towards it.
     */
    protected static final int MAX_EVENTS = 5;

    /**
     * Argument and saved-state key for the adapter's global download status, written in onPause
     * and onSaveInstanceState and read back in onResume.
     */
    private static final String PLACE_DLC_STATUS = "place_downloading_status";

    /**
     * Request code that onRequestPermissionsResult matches in order to replay a pending
     * downloadable-content selection.
     */
    private static final int MAPS_TRAILS_PERMISSION_REQUEST = 29;

    private static final int SIGN_IN_REQUEST = 40;

    /**
     * Argument keys under which onPause stores the pending selection, its content as a bundle and
     * its list index, so createTempDownloadableContent can rebuild it after a permission prompt.
     */
    private static final String DOWNLOADABLE_CONTENT_ITEM = "downloadable_content_item";
    private static final String DOWNLOADABLE_CONTENT_INDEX = "downloadable_content_index";

    /**
     * Saved-state keys for the carousel page, the scroll offset recorded when Read more was
     * expanded, and the MapView's own state bundle.
     */
    private static final String CAROUSEL_POSITION = "carousel_position";
    private static final String READ_MORE_POSITION = "read_more_position";
    private static final String SAVED_MAP_DATA = "place_saved_map_data";

    /**
     * Delay before showContent fades the hidden sections in when transitions are enabled.
     */
    private static final int SHOW_CONTENT_DELAY = 500; // in ms

    /**
     * Maximum number of occurrence loaders running at once; for example a device reporting 4
     * processors gets 8 concurrent loaders, and the remaining events wait in mPendingEventQueue.
     */
    private static final int OCCURRENCE_BATCH_SIZE = Runtime.getRuntime().availableProcessors() * 2;

    @Inject
    protected GeofenceManager mGeofenceManager;

    @Inject
    protected EventsFetcher mEventsFetcher;

    @Inject
    protected TextFormatter mFormatter;
    /**
     * Set by networkChangeReceiver when connectivity is lost, so the next connected broadcast
     * triggers one fetchData and clears it.
     */
    private boolean hasDroppedConnection = false;

    /**
     * Loader id for the recently-viewed update; restartLoader with this id replaces any pending
     * update under the same id.
     */
    private static final int ADD_TO_RECENT_SEARCHES_LOADER = 10003;

    @Inject
    protected UserPlaceManager userPlaceManager;
    @Inject
    protected PreferenceManager mPreferenceManager;

    @Inject
    FileDownloader fileDownloader;
    /**
     * Base for occurrence loader ids: each loader's id is this plus the event id (event 42 gives
     * 100042), and the callbacks subtract it again, so positive event ids never collide with the
     * fixed ids below, which lie between 10_000 and 10_004.
     */
    private static final int LOADER_EVENT_OCCURRENCES = 100_000;
    private static final int LOADER_IMAGES = 10_000;
    private static final int LOADER_PLACE_CURSOR = 10_001;
    private static final int LOADER_UPDATE_PLACE = 10_002;
    private static final int LOADER_MAPS_TRAILS = 10_004;

    @BindView(R.id.LoadingView)
    protected LoadingLayout mLoadingView;
    @BindView(R.id.Scroll)
    protected ObservableScrollView mScrollView;
    @BindView(R.id.RefreshView)
    protected SwipeRefreshLayout mRefreshView;
    @BindView(R.id.Carousel)
    protected ViewPager mCarouselView;
    @BindView(R.id.CarouselIndicator)
    protected CirclePageIndicator mCarouselPageIndicator;
    @BindView(R.id.PlaceHeader)
    protected View mPlaceHeaderLayout;
    @BindView(R.id.Name)
    protected TextView mNameView;
    @BindView(R.id.LastUpdated)
    protected TextView mLastUpdated;
    @BindView(R.id.Location)
    protected TextView mLocationView;
    @BindView(R.id.Distance)
    protected TextView mDistanceView;
    /**
     * Not bound by ButterKnife; initStrapLineView takes it from the grid layout or inflates it
     * from a stub.
     */
    protected TextView mStraplineView;
    @BindView(R.id.Description)
    protected TextView mDescriptionView;
    @BindView(R.id.ReadMore)
    protected ToggleButton mReadMoreView;
    @BindView(R.id.EmergencyNotice)
    protected TextView mEmergencyNotice;
    @BindView(R.id.PlaceGrid)
    protected PlaceGridLayout mPlaceGridLayout;
    @BindView(R.id.Events)
    protected LinearLayout mEventsLayout;
    @BindView(R.id.Basics)
    protected LinearLayout mBasicsLayout;
    @BindView(R.id.EventsTitle)
    protected View mEventsTitle;
    @BindView(R.id.OpeningTimesTitle)
    protected View mOpeningTimesTitle;
    @BindView(R.id.OpeningTimes)
    protected View mOpeningTimesLayout;
    @BindView(R.id.BasicsTitle)
    protected View mBasicsTitle;
    @BindView(R.id.DescriptionLayout)
    protected LinearLayout mDescriptionLayout;
    @BindView(R.id.PricesLink)
    protected TextView mPricesLink;
    @BindView(R.id.FacilitiesLink)
    protected TextView mFacilitiesLink;
    @BindView(R.id.DirectionsLink)
    protected TextView mDirectionsLink;
    @BindView(R.id.ContactInfoTitle)
    protected View mContactInfoTitle;
    @BindView(R.id.ContactInfo)
    protected ContactInfoLayout mContactInfoLayout;
    @BindView(R.id.AlreadyHereLayout)
    protected View mAlreadyHereLayout;
    @BindView(R.id.PlacesNearByContainer)
    protected FrameLayout mPlacesNearByContainer;
    @BindView(R.id.AlreadyHereHeader)
    protected View mAlreadyHereTitle;
    @BindView(R.id.BookVisitButton)
    protected FeatureButton mBookVisitButton;
    @BindView(R.id.OpeningTimesNoteStaff)
    protected TextView mOpeningTimesNote;

    @BindView(R.id.MapsTrailTitle)
    protected TextView mapsTrailsTitleView;

    @BindView(R.id.MapsTrailDescription)
    protected TextView mapsTrailsDescriptionView;

    @BindView(R.id.MapsTrailFilesRecyclerView)
    protected RecyclerView mapsTrailsRecyclerView;

    /**
     * Header and body of the maps-and-trails section; both are null on layouts without it, which
     * loadMapsAndTrails checks before loading.
     */
    @BindViews({R.id.MapsTrailsHeader, R.id.MapsTrailsBody})
    List<View> mapsTrailsViews;

    @Inject
    protected PlaceImagesFetcher mImagesFetcher;

    @Inject
    protected EventsUpdater mEventsUpdater;

    /**
     * Event section background colours resolved in onCreate; a place type equal to 1 selects the
     * building colour and any other type the outdoor one.
     */
    protected int mEventsOutdoorsColor;
    protected int mEventsBuildingColor;

    @Inject
    AdobeAnalytics mAdobeAnalytics;

    /**
     * Created in onCreate by createMapView and added to mBasicsLayout in onCreateView; mMap stays
     * null until getMapAsync delivers the map.
     */
    protected MapView mMapView;
    protected GoogleMap mMap;

    /**
     * Number of days from today for which events are loaded and occurrences are kept.
     */
    protected int mEventsDayRange = 90;
    /**
     * Events of the current load keyed by event _id; the pending queue holds the same ids, and
     * each occurrence loader fills the matching item.
     */
    protected LinkedHashMap<Integer, WhatsOnItem> mPlaceEvents = new LinkedHashMap<>();
    /**
     * Start of today in millis, used as the lower bound of the events query.
     */
    private long mEventsTimestamp;
    /**
     * Time the fragment was created, passed to the events loader and to each OccurrencesLoader.
     */
    protected long mEventsUpdateTimestamp;
    /**
     * Rows added to mEventsLayout by setupEvents; reset before each load and each redraw.
     */
    protected int mNumberOfEventsDisplayed = 0;

    protected TrapezeColorDrawable mTrapezeColorDrawable;

    protected LayoutInflater mLayoutInflater;

    /**
     * When true, onCreateView hides the content and fades it in after SHOW_CONTENT_DELAY.
     */
    protected boolean mShowTransitions = true;

    /**
     * Ids of occurrence loaders created and not yet finished; its size caps concurrency in
     * pollForPendingOccurrences, and its emptiness together with an empty queue signals
     * completion.
     */
    private final ArrayList<Integer> mOccurrenceLoaderIds = new ArrayList<>();

    protected DownloadableContentAdapter downloadableContentAdapter;

    private CarouselAdapter mCarouselAdapter;
    /**
     * Current carousel page, updated by the page-change listener, saved in onSaveInstanceState and
     * reapplied when the images load.
     */
    private int mCarouselPosition;
    /**
     * Scroll offset when Read more was expanded, so collapsing can scroll back to it.
     */
    private int mLastScrollPositionWhenReadMoreIsPressed;
    /**
     * Measured in onCreateView before layout; animateToolbar uses it to decide when the toolbar
     * starts to fade in.
     */
    private int mCarouselHeight;

    private PlaceItem mPlaceItem;
    private EventsListLoaderCallbacks mEventsLoaderCallbacks;
    private LoaderManager.LoaderCallbacks<Boolean> mUpdatePlaceLoaderCallbacks;
    private Intent mShareIntent;
    /**
     * Set true by setupUi; while it is false the place cursor loader reruns setupUi even when the
     * loaded place equals the current one.
     */
    private boolean mUiSetupDone;
    /**
     * Value of the place's updated column, or -1 when that value isn't positive; see
     * generateUpdatedTime.
     */
    protected long lastUpdatedDate;
    /**
     * Event ids waiting for an occurrence loader, taken in FIFO order by
     * pollForPendingOccurrences.
     */
    private final Queue<Integer> mPendingEventQueue = new ArrayDeque<>(OCCURRENCE_BATCH_SIZE);
    /**
     * Pending downloadable-content selection as list index and content; persisted to the arguments
     * in onPause and replayed once permission is granted.
     */
    private Pair<Integer, DownloadableContent> tempContentSelected;

    /**
     * Local broadcast receiver for finished downloads: while the fragment is attached and an
     * adapter exists, it redraws the list so row states reflect the new file, and reports a
     * connection problem when the download failed.
     */
    private final BroadcastReceiver downloadUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (action != null && action.equals("FileDownloader:FILE_DOWNLOADED_ACTION")) {
                if (isAdded()) {
                    if (downloadableContentAdapter != null) {
                        final long downloadId = intent.getLongExtra("FileDownloader:FILE_DOWNLOADED_ID_EXTRA", -1L);
                        final boolean didSucceed = intent.getBooleanExtra("FileDownloader:FILE_DOWNLOADED_SUCCESS_EXTRA", false);

                        Timber.v("[DOWNLOAD] Received broadcast of completed request id: %d - success: %s", downloadId, didSucceed);

                        // The broadcast's id is only logged, not mapped to a row, so every row is
                        // redrawn.
                        downloadableContentAdapter.notifyDataSetChanged();

                        if(!didSucceed) {
                            showNetworkConnectionProblemCrouton(null);
                        }
                    }
                }
            }
        }
    };

    /**
     * Connectivity receiver: a disconnected broadcast marks a drop, and the first connected
     * broadcast after a drop refetches the place, events and service update; connected broadcasts
     * without a prior drop do nothing.
     */
    private final BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
                if (Utils.isNetworkConnected(getContext())) {
                    if (hasDroppedConnection) {
                        hasDroppedConnection = false;

                        fetchData();
                    }
                } else {
                    hasDroppedConnection = true;
                }
            }
    };

    private final LoaderManager.LoaderCallbacks<Cursor> mImageLoaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override
        public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
            // Images are looked up by the place's id column, not the local _id.
            final String placeId = mPlaceItem.getPlace().getAsString("id");
            return new PlaceImagesLoader(getActivity(), placeId, mImagesFetcher);
        }

        @Override
        public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
            final ArrayList<PlaceImage> images = new ArrayList<>();
            // Reads every row into a PlaceImage; an empty cursor leaves the carousel with the hero
            // image given in setupCarousel.
            if (data.moveToFirst()) {
                do {
                    images.add(PlaceImage.image(data));
                } while (data.moveToNext());
            }

            if (images.size() > 0) {
                mCarouselAdapter.setItems(images);

                // With TalkBack on, a plain click opens the gallery; otherwise the touch listener
                // returns the gesture detector's result, so touches it doesn't consume, such as
                // swipes, still reach the pager.
                if (AccessibilityActivityManager.checkAccessibilityTalkBackEnabled(getContext())) {
                    mCarouselView.setClickable(true);
                    mCarouselView.setOnClickListener(view -> {
                        final Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("images", mCarouselAdapter.getItems());
                        bundle.putInt("selected_position", mCarouselView.getCurrentItem());
                        mActivity.startActivity(PlaceGalleryActivity.makeIntent(mActivity, bundle));
                    });
                } else {
                    mCarouselView.setOnTouchListener((view, event) -> mGestureDetector.onTouchEvent(event));
                }

                // The page dots appear only with two or more images; a single image keeps the
                // indicator hidden.
                if (images.size() > 1) {
                    mCarouselPageIndicator.setVisibility(View.VISIBLE);
                }

                // Applies the page restored in setupCarousel now that the adapter has its images.
                mCarouselView.setCurrentItem(mCarouselPosition, false);
            }
        }

        @Override
        public void onLoaderReset(final Loader<Cursor> loader) {
        }
    };

    /**
     * Opens the gallery on a single tap with all carousel images and the current page; returning
     * true consumes that tap.
     */
    private final GestureDetector mGestureDetector = new GestureDetector(mActivity,
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(final MotionEvent event) {
                    final Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("images", mCarouselAdapter.getItems());
                    bundle.putInt("selected_position", mCarouselView.getCurrentItem());
                    mActivity.startActivity(PlaceGalleryActivity.makeIntent(mActivity, bundle));
                    return true;
                }
            });

    public PlaceFragment() {
        // Required empty constructor
    }

    /**
     * The arguments must contain PlaceItem:PLACE_ITEM_AVAILABLE or onCreate throws.
     */
    public static PlaceFragment newInstance(final Bundle arguments) {
        final PlaceFragment placeFragment = new PlaceFragment();
        placeFragment.setArguments(arguments);
        return placeFragment;
    }

    /**
     * Announces the given carousel page for accessibility.
     *
     * @param carouselPosition - the carousel position to be announced
     */
    private void announceCarouselPageForAccessibility(final int carouselPosition) {
        mCarouselPageIndicator.announceForAccessibility(getCarouselPageForAccessibility(carouselPosition));
    }

    /**
     * Builds the share intent, wires the scroll listener and carousel, and requests the map with
     * no callback, which only stores it into mMap once ready, or does nothing when mMap is already
     * set.
     */
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // mShareIntent stays null when no place is available.
        if (isPlaceAvailable()) {
            mShareIntent = createShareIntent(mPlaceItem.getPlace());
        }
        setupScrollView();
        setupCarousel(savedInstanceState);

        setupMapIfNeeded(null, false);
    }

    /**
     * Plain-text share of the place name, followed by a comma and the website when one exists; for
     * example name "Abbey" with no website gives "Abbey", and with website "site" gives "Abbey,
     * site".
     */
    private Intent createShareIntent(final ContentValues place) {
        final String name = place.getAsString("name");
        final String website = place.getAsString("website_url");

        return new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, name)
                .putExtra(Intent.EXTRA_TEXT, name + (TextUtils.isEmpty(website) ? "" : ", " + website));
    }

    /**
     * Handles the action-sheet result for this place: the chosen string resource id selects the
     * new visit status, the refresh spinner runs while UserPlaceManager pushes or removes it, and
     * each callback stops the spinner and either stores the new status locally or reports the
     * error.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ADD_TO_MY_PLACES_REQUEST_CODE
                && null != data) {

            final Bundle extras = data.getExtras();
            if (extras != null) {
                final int value = data.getExtras().getInt("ACTION_SHEET_VALUE");

                mRefreshView.setRefreshing(true);

                // Starts from the place's current favoured value, then the chosen visit status
                // overwrites it.
                final UserPlace updatingUserPlace = new UserPlace(
                        mPlaceItem.getPlace().getAsString("id"),
                        UserPlaceStatus.fromValue(mPlaceItem.getPlace().getAsInteger("favoured")));

                // Two resource ids map to each of have-visited and want-to-visit; any id not
                // listed throws IllegalArgumentException.
                switch (value) {
                    case R.string.my_places_have_been:
                    case R.string.my_places_have_been_move:
                        updatingUserPlace.setVisitStatus(UserPlaceStatus.HAVE_VISITED);
                        pushMyPlaceUpdate(updatingUserPlace);
                        break;

                    case R.string.my_places_add_want_to_go:
                    case R.string.my_places_want_to_go:
                        updatingUserPlace.setVisitStatus(UserPlaceStatus.WANT_TO_VISIT);
                        pushMyPlaceUpdate(updatingUserPlace);
                        break;

                    case R.string.my_places_action_remove:
                        updatingUserPlace.setVisitStatus(UserPlaceStatus.NONE);
                        userPlaceManager.removeFavouredPlaces(Collections.singletonList(updatingUserPlace), new RemoveUserFavouredPlacesTask.OnRemoveUserFavouredPlacesTaskListener() {
                            @Override
                            public void onRemovalSuccess() {
                                // Callbacks can arrive after the fragment is detached, when its
                                // views and resources must not be used.
                                if (!isAdded()) {
                                    return;
                                }

                                mRefreshView.setRefreshing(false);
                                reloadWithUpdatedPlaceStatus(UserPlaceStatus.NONE);
                            }

                            @Override
                            public void onRemovalFailure(@NonNull final NetworkError error) {
                                if (!isAdded()) {
                                    return;
                                }

                                mRefreshView.setRefreshing(false);
                                handleNetworkError(error, R.string.place_update_status_error);
                            }
                        });
                        break;

                    default:
                        throw new IllegalArgumentException("Unexpected place favoured flag passed from ActionSheet Fragment selection");
                }
            }
        }
    }

    /**
     * Push the update to the MyPlaces service task.
     *
     * @param place - place to push update for
     */
    private void pushMyPlaceUpdate(final UserPlace place) {
        userPlaceManager.pushChangesToFavouredPlaces(Collections.singletonList(place), new PushUserFavouredPlacesTask.OnPushUserFavouredPlacesTaskListener() {
            @Override
            public void onPushSuccess(final List<UserPlace> pushedPlaces) {
                if (!isAdded()) {
                    return;
                }

                mRefreshView.setRefreshing(false);

                // A null status is reported as a generic error here because
                // reloadWithUpdatedPlaceStatus switches on it, and switching on a null enum throws
                // NullPointerException.
                if (null == place.getVisitStatus()) {
                    handleNetworkError(NetworkError.GENERIC, R.string.place_update_status_error);

                    return;
                }

                reloadWithUpdatedPlaceStatus(place.getVisitStatus());
            }

            @Override
            public void onPushFailure(@NonNull final NetworkError error) {
                if (!isAdded()) {
                    return;
                }

                mRefreshView.setRefreshing(false);
                handleNetworkError(error, R.string.place_update_status_error);
            }
        });
    }

    /**
     * Trigger the place update loader with a favoured value change.
     *
     * @param status - UserPlaceStatus status
     */
    private void reloadWithUpdatedPlaceStatus(final UserPlaceStatus status) {
        // Builds the single-row update: the favoured identifier plus a last-updated time, which is
        // 0 for NONE and the current time for the other two states.
        final ContentValues favouredUserPlace = new ContentValues();

        switch (status) {
            case NONE:
                favouredUserPlace.put("favoured", UserPlaceStatus.NONE.getIdentifier());
                favouredUserPlace.put("favoured_last_updated", 0);
                break;

            case WANT_TO_VISIT:
                favouredUserPlace.put("favoured", UserPlaceStatus.WANT_TO_VISIT.getIdentifier());
                favouredUserPlace.put("favoured_last_updated", DateUtils.now());
                break;

            case HAVE_VISITED:
                favouredUserPlace.put("favoured", UserPlaceStatus.HAVE_VISITED.getIdentifier());
                favouredUserPlace.put("favoured_last_updated", DateUtils.now());
                break;

            default:
                throw new IllegalArgumentException("Unexpected place favoured flag passed from ActionSheet Fragment selection");
        }

        // The local row is matched by _id, while the remote calls above use the id column.
        favouredUserPlace.put("_id", mPlaceItem.getPlace().getAsLong("_id"));

        // The update loader receives the previous favoured value along with the new row; the place
        // must carry a favoured value, since it is unboxed into putInt.
        final Bundle extras = new Bundle();
        extras.putInt("FAVOURED_PREVIOUS_STATE", mPlaceItem.getPlace().getAsInteger("favoured"));
        extras.putParcelableArrayList("FAVOURED", new ArrayList<ContentValues>() {{
            add(favouredUserPlace);
        }});

        startUpdatePlaceLoader(extras);
    }

    /**
     * restartLoader rather than initLoader, so each status change runs a fresh update even though
     * the id is fixed.
     */
    private void startUpdatePlaceLoader(final Bundle bundle) {
        LoaderManager.getInstance(this).restartLoader(LOADER_UPDATE_PLACE, bundle, mUpdatePlaceLoaderCallbacks);
    }

    /**
     * Validates the arguments, resolves colours and drawables, builds mPlaceItem with events
     * marked as not loaded, prepares loader callbacks and the MapView, then registers the place
     * for geofences and recently viewed.
     */
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        if (arguments == null || !arguments.containsKey("PlaceItem:PLACE_ITEM_AVAILABLE")) {
            throw new IllegalArgumentException("Required arguments: PlaceItem");
        }

        setHasOptionsMenu(true);

        Timber.d("[EVENT] OCCURRENCE_BATCH_SIZE: %d", OCCURRENCE_BATCH_SIZE);


        mEventsOutdoorsColor = ContextCompat.getColor(getContext(), R.color.eventBackgroundOutdoor);
        mEventsBuildingColor = ContextCompat.getColor(getContext(), R.color.eventBackgroundBuilding);

        mTrapezeColorDrawable = new TrapezeColorDrawable(mActivity,
                ContextCompat.getColor(getContext(), R.color.event_dates_background), 0);

        mPlaceItem = PlaceItemCreator.fromBundle(getContext(), arguments);
        // Events start unloaded with count 0; onEventsAndOccurrencesLoaded sets both once loading
        // ends.
        mPlaceItem.setEventsLoaded(false);
        mPlaceItem.setEventsCount(0);

        // Crash-report keys are best effort; any failure is swallowed so the screen still opens.
        try {
            FirebaseCrashlytics.getInstance().setCustomKey("LAST_VISITED_PLACE", mPlaceItem.getPlaceId());
            FirebaseCrashlytics.getInstance().setCustomKey("LAST_VISITED_PLACE_IN_VISIT", isInVisitMode());
        } catch (Exception e) {
            // Failures to set the Crashlytics keys are ignored
        }

        mUiSetupDone = false;
        mLayoutInflater = LayoutInflater.from(getActivity());

        // After the base callbacks finish, copies the updated favoured value into mPlaceItem and
        // redraws the marker and backgrounds through setStatesOfFavouredActions.
        mUpdatePlaceLoaderCallbacks = new UpdateFavouritesLoaderCallbacks(getActivity(), mAdobeAnalytics) {
            @Override
            public void onLoadFinished(final Loader<Boolean> loader, final Boolean data) {
                super.onLoadFinished(loader, data);
                // getContentValues() is the row the update loader wrote; its favoured value
                // replaces the one held in mPlaceItem.
                final Integer favoured = getContentValues().getAsInteger("favoured");

                switch (favoured) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                }

                mPlaceItem.getPlace().put("favoured", favoured);
                setStatesOfFavouredActions();
            }
        };

        // The events loader reports back through onEventsLoaded on this fragment; onDestroyView
        // removes that listener.
        mEventsLoaderCallbacks = new EventsListLoaderCallbacks(getActivity(), LoaderManager.getInstance(this), mEventsUpdater, this);
        mEventsTimestamp = DateUtils.todayStartOfDay();
        mEventsUpdateTimestamp = DateUtils.now();

        // The MapView is created here, before onCreateView adds it to the layout, with any map
        // state saved under SAVED_MAP_DATA.
        createMapView(savedInstanceState);

        // Add the place to the geofences
        addPlaceToGeofences();

        updateRecentSearchesList(1, null);
    }

    private void addPlaceToGeofences() {
        // When we launch the detail page from the notification we should not try and add it to the geofences
        if (!getArguments().getBoolean("ARG_FROM_NOTIFICATION", false)) {
            mGeofenceManager.addPlace(mPlaceItem, OriginType.PLACE_DETAIL);
        }
    }

    /**
     * Runs RecentlyViewedUpdaterLoader for this place's _id with the given update type, then runs
     * onCompleteRunnable when it finishes; onCreate passes type 1 with no runnable, and
     * onPlaceRemoved passes type 3 with the inactive-place dialog.
     */
    private void updateRecentSearchesList(final int updateType, final Runnable onCompleteRunnable) {
        LoaderManager.getInstance(this).restartLoader(ADD_TO_RECENT_SEARCHES_LOADER, null, new LoaderManager.LoaderCallbacks<Boolean>() {
            @Override
            public Loader<Boolean> onCreateLoader(final int id, final Bundle args) {
                return new RecentlyViewedUpdaterLoader(getActivity(), updateType,
                        mPlaceItem.getPlace().getAsLong("_id"));
            }

            @Override
            public void onLoadFinished(final Loader<Boolean> loader, final Boolean updated) {
                Timber.d("[SEARCH] Updated place %s with recent search id", mPlaceItem.getPlaceId());

                if (onCompleteRunnable != null) {
                    onCompleteRunnable.run();
                }
            }

            @Override
            public void onLoaderReset(final Loader<Boolean> loader) {
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.place_share, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // The content description is set after inflation because the share item exists only once
        // the menu resource has been inflated.
        MenuItemCompat.setContentDescription(menu.findItem(R.id.action_share), getString(R.string.place_share_tooltip));
    }

    /**
     * Only the share item is handled here; it logs the share and opens a chooser with
     * mShareIntent, which onActivityCreated created when the place was available.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() != R.id.action_share) {
            return super.onOptionsItemSelected(item);
        }

        // Analytics receives a null place id when isPlaceAvailable is false.
        final String placeId = isPlaceAvailable() ? mPlaceItem.getPlaceId() : null;
        final String screenName = String.format("Property | %s", mPlaceItem.getPlace().getAsString("name"));

        mAdobeAnalytics.trackSharePlace(placeId, "Properties", screenName);

        startActivity(Intent.createChooser(mShareIntent, getString(R.string.place_share_chooser)));
        return true;
    }

    /**
     * Binds the layout, measures the carousel, inserts the MapView, starts the opening-times
     * child, fills the UI and starts fetching; with transitions on, it hides the content to fade
     * it in later.
     */
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_place, container, false);

        unbinder = ButterKnife.bind(this, view);

        // Measuring the carousel with exact screen-size specs gives its height before the first
        // layout pass, which animateToolbar needs as soon as the first scroll callback arrives.
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        final int deviceWidth = View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY);
        final int deviceHeight = View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.EXACTLY);

        mCarouselView.measure(deviceWidth, deviceHeight);
        mCarouselHeight = mCarouselView.getMeasuredHeight();

        // Index 0 puts the map first inside the basics section.
        mBasicsLayout.addView(mMapView, 0);

        mPlaceGridLayout.setPlaceColor(ContextCompat.getColor(getContext(), R.color.colorHousesAndBuildings));

        loadOpeningTimes();
        displayPlaceDistance();

        // The strapline view may not exist, in which case ensure to initialise it
        initStrapLineView(view);
        // update the UI
        setupUi();

        fetchData();

        // Content is hidden now and shown after SHOW_CONTENT_DELAY; showContent checks getView, so
        // a view destroyed in the meantime is left alone.
        if (mShowTransitions) {
            setupSharedTransition();
            hideContent();

            view.postDelayed(this::showContent, SHOW_CONTENT_DELAY);
        }

        return view;
    }

    /**
     * Takes the first source available: a distance already in the place values, then the distance
     * from the last search location, then from the last current location, each passed to
     * distanceInMiles; failing those, a popular place shows a label and any other place hides the
     * view.
     */
    private void displayPlaceDistance() {
        if (mPlaceItem.getPlace().containsKey("distance")) {
            mDistanceView.setText(mFormatter.distanceInMiles(mPlaceItem.getPlace().getAsDouble("distance")));
        } else if (mPreferenceManager.hasLastSearchLocation()) {
            // The distance is computed in kilometres between the saved location and the place's
            // position.
            final double distance = LocationUtils.distanceBetweenInKm(mPreferenceManager.getLastSearchLocation(),
                    mPlaceItem.getPosition());
            mDistanceView.setText(mFormatter.distanceInMiles(distance));
        } else if (mPreferenceManager.hasLastCurrentLocation()) {
            final double distance = LocationUtils.distanceBetweenInKm(mPreferenceManager.getLastCurrentLocation(),
                    mPlaceItem.getPosition());
            mDistanceView.setText(mFormatter.distanceInMiles(distance));
        } else if (mPlaceItem.getPlace().getAsInteger("popular") == 1) {
            mDistanceView.setText(getString(R.string.place_popular));
        } else {
            mDistanceView.setVisibility(View.GONE);
        }
    }

    // Initialise the straplineView if the grid layout does not provide one
    // by inflating the strapline view stub
    private void initStrapLineView(final View view) {
        mStraplineView = mPlaceGridLayout.getStrapLineView();
        if ( mStraplineView == null) {
            // The stub must inflate a FeatureTextView, or this cast fails.
            mStraplineView = (FeatureTextView) ( (ViewStub) view.findViewById( R.id.strapline_view_stub )).inflate();
        }
    }

    /**
     * Returns false in this class; onCreate records the value as a crash-report key.
     */
    boolean isInVisitMode() {
        return false;
    }

    /**
     * Called from onCreateView and after connectivity returns; the place cursor loader uses
     * initLoader, so repeat calls reuse it, while updatePlace starts a new service refresh each
     * time.
     */
    protected void fetchData() {
        mEventsUpdater.start();
        startPlaceCursorLoader();
        updatePlace();
    }

    private boolean isPlaceAvailable() {
        return mPlaceItem != null && mPlaceItem.getPlace() != null;
    }

    /**
     * Fills every section from the current mPlaceItem and starts the event, price, facility and
     * maps-and-trails loads; it runs from onCreateView and again whenever the place cursor
     * delivers changed values.
     */
    private void setupUi() {
        mUiSetupDone = true;

        setupTexts();
        setupRefreshView();
        setupMap();
        setToolBarTitle(mPlaceItem.getPlace().getAsString("name"));
        setUpPlaceLinks();

        setStatesOfFavouredActions();

        enableReadMoreIfNeeded();

        setUpProgressBar();

        // load events
        loadEvents();
        loadPrices();
        loadFacilities();

        // Load Maps and Trails
        loadMapsAndTrails();
    }

    /**
     * Loads the place's downloadable files, keyed by the _id column, and shows the section only
     * when the adapter ends up with items.
     */
    private void loadMapsAndTrails() {
        if (mapsTrailsViews == null || mapsTrailsRecyclerView == null) {
            Timber.w("[PLACE] Maps and Trails are NOT available for tablet");
            return;
        }

        LoaderManager.getInstance(this).initLoader(LOADER_MAPS_TRAILS, null, new LoaderManager.LoaderCallbacks<Cursor>() {

            @Override
            public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
                final String placeId = mPlaceItem.getPlace().getAsString("_id");
                return new DownloadableContentLoader(getActivity(), placeId);
            }

            @Override
            public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
                if (!isAdded()) {
                    return;
                }

                // A null cursor hides the header and body; the recycler view keeps its current
                // visibility.
                if (data == null) {
                    for (final View v : mapsTrailsViews) {
                        v.setVisibility(View.GONE);
                    }

                    return;
                }

                final List<DownloadableContent> downloadableContents = new ArrayList<>();

                // Reads rows until CursorUtils.didSafeMoveToNext reports no more.
                while (CursorUtils.didSafeMoveToNext(data)) {
                    downloadableContents.add(DownloadableContent.fromContentValues(DownloadableContent.downloads(data)));
                }

                // The adapter and its divider are created once; later loads reuse them, so the
                // divider isn't added a second time.
                if (downloadableContentAdapter == null) {
                    final String placeName = mPlaceItem.getPlace().getAsString("name");
                    final int placeId = mPlaceItem.getPlace().getAsInteger("id");

                    mapsTrailsRecyclerView.addItemDecoration(new RowDividerItemDecoration(getContext()));

                    downloadableContentAdapter = new DownloadableContentAdapter(placeId , placeName, PlaceFragment.this, fileDownloader);
                    mapsTrailsRecyclerView.setAdapter(downloadableContentAdapter);
                } else if (downloadableContents.isEmpty() && downloadableContentAdapter.getItemCount() != 0) {
                    // Keep the current data when nothing new was loaded
                    return;
                }

                // The adapter receives the current connectivity result and the new list before the
                // titles are chosen.
                downloadableContentAdapter.setIsOffline(Utils.isNetworkConnected(getContext()));
                downloadableContentAdapter.setData(downloadableContents);

                // DownloadableContentUtil picks a pair of string resources for the list: first is
                // the title and second the description.
                final Pair<Integer, Integer> titleForContents = DownloadableContentUtil.getTitleForContents(downloadableContents);

                if (mapsTrailsTitleView != null) {
                    mapsTrailsTitleView.setText(getString(titleForContents.first));
                }

                if (mapsTrailsDescriptionView != null) {
                    mapsTrailsDescriptionView.setText(getString(titleForContents.second));
                }

                // The whole section, recycler included, is shown only when the adapter holds at
                // least one item.
                if (downloadableContentAdapter.getItemCount() != 0) {
                    for (final View v : mapsTrailsViews) {
                        v.setVisibility(View.VISIBLE);
                    }

                    mapsTrailsRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    for (final View v : mapsTrailsViews) {
                        v.setVisibility(View.GONE);
                    }

                    mapsTrailsRecyclerView.setVisibility(View.GONE);
                }


                // Destroying the finished loader lets the next initLoader with this id, for
                // example from refreshTexts, build a fresh loader and query again instead of
                // reusing this one.
                getLoaderManager().destroyLoader(loader.getId());
            }

            @Override
            public void onLoaderReset(final Loader<Cursor> loader) { /* unused */ }
        });
    }

    /**
     * Waits for the description's first layout to learn its line count; for example with a limit
     * of 5 lines, a 3-line description hides Read more, and an 8-line one is cut to 5 unless Read
     * more is already checked.
     */
    private void enableReadMoreIfNeeded() {
        if (mDescriptionView != null) {
            mDescriptionView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so it runs once per call.
                    mDescriptionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (mDescriptionView.getLineCount() <= getResources().getInteger(R.integer.description_max_lines)) {
                        mReadMoreView.setVisibility(View.GONE);
                    } else if (!mReadMoreView.isChecked()) {
                        mDescriptionView.setMaxLines(getResources().getInteger(R.integer.description_max_lines));
                    }
                }
            });
        }
    }

    @TargetApi(21)
    private void setupSharedTransition() {
        // Sets the header's transition name to CARD_VIEW_TRANSITION for a shared-element
        // transition.
        ViewCompat.setTransitionName(mPlaceHeaderLayout, "CARD_VIEW_TRANSITION");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView gets its lifecycle calls from this fragment, so destruction is forwarded
        // here.
        mMapView.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the events listener so loads that finish after the view is gone don't call back
        // into this fragment's views.
        mEventsLoaderCallbacks.setListener(null);
    }

    /**
     * Handles a tap on a file by its download status: not downloaded starts a download after
     * checking the folder, free space and network; downloading cancels it; downloaded opens the
     * file. The same status picks the analytics event, and the adapter's global status is set to
     * 1, 0 or 2 to match.
     */
    @Override
    public void onDownloadableContentSelected(final int position, @NonNull final DownloadableContent item) {
        final Context context = getContext();
        if (context == null) {
            return;
        }

        final int placeId = mPlaceItem.getPlace().getAsInteger("id");
        final String placeName = mPlaceItem.getPlace().getAsString("name");
        final int status = fileDownloader.getStatusForContent(placeId, placeName, item);
        final String section = "Properties";
        final String screenName = String.format("Property | %s", mPlaceItem.getPlace().getAsString("name"));

        // 0: not downloaded, 1: downloading, 2: downloaded
        if (status == 0) {
            mAdobeAnalytics.trackPdfDownload(item, section, screenName, placeId);
        } else if (status == 2) {
            mAdobeAnalytics.trackPdfOpened(item, section, screenName, placeId);
        } else if (status == 1) {
            mAdobeAnalytics.trackPdfCancelled(item, section, screenName, placeId);
        }

        // Any status other than 1 and 2 takes the download path.
        if (status != 1 && status != 2) {
            // The public download folder is created on demand; an exception while checking or
            // creating it shows an error dialog and stops.
            final File downloadDir = Environment.getExternalStoragePublicDirectory(FileDownloader.EXTERNAL_FILE_DIR);

            try {
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
            } catch (final Exception e) {
                Timber.e("[DOWNLOAD] %s - Error while querying or creating the [Environment.DIRECTORY_DOWNLOADS] folder", e.getMessage());

                NTAlertDialogFragment.newInstance(0, R.string.place_download_folder_error, R.string.place_download_positive, 0)
                        .show(getFragmentManager(), "Space Dialog");

                return;
            }

            // Free space is read from the folder's file system and compared with the item's size
            // before downloading.
            final StatFs stats = new StatFs(downloadDir.toString());

            if (!DownloadableContentUtil.isStorageAvailableForFileSize(stats, item.getSize())) {
                Timber.w("[DOWNLOAD] Unable to download %s to %s - out of space", item.getTitle(), downloadDir.toString());

                showDeviceSpaceError();

                return;
            }

            // Offline taps show the connection message instead of starting a download.
            if (Utils.isNetworkConnected(context)) {
                // The global status is set to 1 before the download starts, and the list is
                // redrawn after it.
                downloadableContentAdapter.setGlobalStatus(1);

                fileDownloader.download(getContext(), placeId, placeName, item);
                downloadableContentAdapter.notifyDataSetChanged();
            }else {
                showNetworkConnectionProblemCrouton(null);
            }
        } else if (status == 1) {
            // Cancelling resets the global status to 0.
            fileDownloader.cancel(item);
            downloadableContentAdapter.setGlobalStatus(0);
        } else {
            openFile(position, placeId, placeName, item);
            downloadableContentAdapter.setGlobalStatus(2);
        }
    }

    /**
     * Rebuilds tempContentSelected from the arguments written by onPause, unless a selection with
     * an index is already held; it does nothing when the bundle has no content item.
     */
    private void createTempDownloadableContent(final Bundle bundle) {
        if (bundle != null && bundle.getBundle(DOWNLOADABLE_CONTENT_ITEM) != null) {
            if (tempContentSelected == null || tempContentSelected.first == null) {
                final DownloadableContent content = DownloadableContent.fromBundle(bundle.getBundle(DOWNLOADABLE_CONTENT_ITEM));
                tempContentSelected = Pair.create(bundle.getInt(DOWNLOADABLE_CONTENT_INDEX), content);
            }
        }
    }

    private void showDeviceSpaceError() {
        NTAlertDialogFragment.newInstance(0, R.string.place_download_no_space, R.string.place_download_positive, 0)
                .show(getChildFragmentManager(), "Space Dialog");
    }

    /**
     * Opens a downloaded file through a FileProvider content URI with read permission granted to
     * the chosen app; the MIME type comes from the file, and FLAG_ACTIVITY_NO_HISTORY keeps the
     * viewer out of the history once the user leaves it.
     */
    private void openFile(final int position, final int placeId, final String placeName, @NonNull final DownloadableContent item) {
        final Context context = getContext();
        final File file = fileDownloader.getFile(placeId, placeName, item);
        final String mimeType = DownloadableContentUtil.getMimeTypeForFile(file);
        // The authority must match the FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        final Uri uri = FileProvider.getUriForFile(getContext(), "uk.org.nt.android.app1.provider", file);

        final Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setDataAndType(uri, mimeType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        final Intent chooser = Intent.createChooser(intent, "Open File");

        try {
            startActivity(chooser);
        } catch (final ActivityNotFoundException e) {
            // With no app able to open the file, a dialog is shown, but only while the fragment is
            // still attached.
            if (!isAdded()) {
                return;
            }

            NTAlertDialogFragment.newInstance(0, R.string.place_download_no_pdf_viewer, R.string.place_download_no_pdf_viewer_positive, 0)
                    .show(getChildFragmentManager(), "PDF Dialog");
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    /**
     * Pauses the map and events updater, saves any pending downloadable selection and the download
     * status into the arguments, and unregisters both receivers registered in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();

        mEventsUpdater.stop();

        final Bundle args = getArguments();

        // The arguments outlive this pause, so onResume and onRequestPermissionsResult can read
        // the pending selection back from them.
        if (tempContentSelected != null && args != null) {
            args.putInt(DOWNLOADABLE_CONTENT_INDEX, tempContentSelected.first);

            if (downloadableContentAdapter != null) {
                args.putInt(PLACE_DLC_STATUS, downloadableContentAdapter.getGlobalStatus());
            }

            if ((tempContentSelected.second) != null) {
                args.putBundle(DOWNLOADABLE_CONTENT_ITEM, (tempContentSelected.second).toBundle());
            }
        }


        // Must stay paired with the registrations in onResume: Context.unregisterReceiver throws
        // IllegalArgumentException for a receiver that isn't registered.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(downloadUpdateReceiver);
        mActivity.unregisterReceiver(networkChangeReceiver);

    }

    @Override
    public void onPricesLoaded(final Cursor cursor) {
        // Shows the prices link when at least one price row exists or the place has an admission
        // price note; otherwise hides it.
        if (cursor.moveToFirst()
                || !TextUtils.isEmpty(mPlaceItem.getPlace().getAsString("admission_price_note"))) {
            mPricesLink.setVisibility(View.VISIBLE);
        } else {
            mPricesLink.setVisibility(View.GONE);
        }
    }

    @Optional
    @OnClick(R.id.ReadMore)
    public void onReadMore(final View view) {
        // Expanding records the scroll offset and removes the line limit. Collapsing after
        // scrolling further down animates back to that offset and reapplies the limit as the
        // animation starts; otherwise the limit is reapplied at once. For example, expanded at
        // scrollY 300 and collapsed at 900, the view animates from 900 to 300.
        if (mReadMoreView.isChecked()) {
            mLastScrollPositionWhenReadMoreIsPressed = mScrollView.getScrollY();
            mDescriptionView.setMaxLines(Integer.MAX_VALUE);
        } else if (mLastScrollPositionWhenReadMoreIsPressed <  mScrollView.getScrollY()){
            ObjectAnimator animator = ObjectAnimator.ofInt(mScrollView, "scrollY", mLastScrollPositionWhenReadMoreIsPressed);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(final Animator animation) {
                    mDescriptionView.setMaxLines(getResources().getInteger(R.integer.description_max_lines));
                }
            });
            animator.start();
        } else {
            mDescriptionView.setMaxLines(getResources().getInteger(R.integer.description_max_lines));
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final @NonNull String[] permissions, final @NonNull int[] grantResults) {
        // For the maps-and-trails request, a granted first permission replays the pending
        // selection; the selection is cleared whether or not permission was granted.
        switch (requestCode) {
            case MAPS_TRAILS_PERMISSION_REQUEST:
                // If the request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The held selection is rebuilt from the arguments only when it is missing or
                    // has no index.
                    if (tempContentSelected == null || tempContentSelected.first == null) {
                        createTempDownloadableContent(getArguments());
                    }

                    if (tempContentSelected != null) {
                        onDownloadableContentSelected(tempContentSelected.first, tempContentSelected.second);
                    }
                }

                tempContentSelected = null;

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

                break;
        }
    }

    /**
     * Resumes the map, registers the local download receiver and the connectivity receiver, and
     * redraws the download list when the stored status counts as active.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();

        final IntentFilter downloadUpdateFilter = new IntentFilter("FileDownloader:FILE_DOWNLOADED_ACTION");

        LocalBroadcastManager.getInstance(mActivity).registerReceiver(downloadUpdateReceiver, downloadUpdateFilter);

        final IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mActivity.registerReceiver(networkChangeReceiver, filter);

        final Bundle args = getArguments();
        // -1 is returned when no status was stored.
        final int status = args.getInt(PLACE_DLC_STATUS, -1);

        // If the downloading status is active, update the UI
        if(FileDownloaderStatusUtil.isDownloadStatusActive(status)) {
            if(downloadableContentAdapter != null) {
                downloadableContentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The MapView writes into a copy of outState, which is stored under SAVED_MAP_DATA for
     * createMapView to pass back to MapView.onCreate.
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {

        // new Bundle(outState) copies the entries present so far, so later puts to outState don't
        // appear in the map's bundle.
        final Bundle mapViewSaveState = new Bundle(outState);
        mMapView.onSaveInstanceState(mapViewSaveState);

        outState.putInt(CAROUSEL_POSITION, mCarouselPosition);
        outState.putInt(READ_MORE_POSITION, mLastScrollPositionWhenReadMoreIsPressed);
        // Add the mapViewSaveState bundle to the outState
        outState.putBundle(SAVED_MAP_DATA, mapViewSaveState);

        if (downloadableContentAdapter != null) {
            outState.putInt(PLACE_DLC_STATUS, downloadableContentAdapter.getGlobalStatus());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onTileClick(@NonNull final PlaceTileView view) {
        // Before a nearby tile opens its place, PlaceActivity checks for active downloads and runs
        // displayTile through its callback.
        if (mActivity != null && view != null) {
            ((PlaceActivity) mActivity).checkForActiveDownloads(() -> displayTile(view));
        }
    }

    private static void displayTile(final PlaceTileView v) {
        v.displayPlace();
    }

    /**
     * Tracks the screen view, then adds the nearby-places child only when none exists under its
     * tag, so a child restored by the fragment manager isn't added twice.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        trackScreen();

        final String fragmentTag = PlacesNearByFragment.TAG;
        if (getChildFragmentManager().findFragmentByTag(fragmentTag) == null) {
            final PlacesNearByFragment fragment = PlacesNearByFragment.newInstance(getArguments());
            fragment.setOnTileSelectedListener(this);

            getChildFragmentManager().beginTransaction()
                    .replace(R.id.place_focus_collection, fragment, fragmentTag)
                    .commit();
        }
    }

    /**
     * Sends one screen-state event, skipped for PlaceVisitFragment instances: any analytics map
     * passed in ARG_ANALYTICS is extended with screen, section, distance text and place id, then
     * removed from the arguments so a recreated fragment doesn't send it again.
     */
    @SuppressWarnings("unchecked")
    private void trackScreen() {
        if (!(this instanceof PlaceVisitFragment)) {
            HashMap<String, Object> data = null;
            if (getArguments() != null) {
                data = (HashMap<String, Object>) getArguments().getSerializable("ARG_ANALYTICS");
            }

            if (data == null) {
                data = new HashMap<>();
            }

            data.put("nt.screenName", String.format("Property | %s", mPlaceItem.getPlace().getAsString("name")));
            data.put("nt.section", "Properties");
            // Reads the text set by displayPlaceDistance in onCreateView, which runs before
            // onViewCreated.
            data.put("nt.propertyDistanceFromUser", mDistanceView.getText().toString());
            data.put("nt.appPropertyId", mPlaceItem.getPlace().getAsString("id"));

            mAdobeAnalytics.trackState("Property Details Screen", data);

            if (getArguments() != null) {
                getArguments().remove("ARG_ANALYTICS");
            }
        }
    }

    @Optional
    @OnClick(R.id.VisitMode)
    public void onVisitModeClick() {
        final String section = "Properties";
        final String screenName = String.format("Property | %s", mPlaceItem.getPlace().getAsString("name"));
        final String placeId = (mPlaceItem == null ? null : mPlaceItem.getPlaceId());

        mAdobeAnalytics.trackImHere(placeId, section, screenName);

        final Bundle bundle = new Bundle();
        bundle.putAll(mPlaceItem.toBundle());
        bundle.putBoolean("visit", true);

        final Intent intent = new Intent(getActivity().getApplicationContext(), PlaceActivity.class);
        intent.putExtras(bundle);

        startActivity(intent);
    }

    /**
     * Builds the spoken page label from a one-based position and the adapter count; for example
     * position 0 with 4 images passes 1 and 4 to the format string.
     */
    private String getCarouselPageForAccessibility(int position) {
        return getString(R.string.accessibility_place_carousel_page,
                position + 1,
                mCarouselView.getAdapter().getCount());
    }

    protected boolean isTablet() {
        // More than one grid column counts as a tablet layout; the result also feeds event date
        // formatting.
        return mPlaceGridLayout.getColumnCount() > 1;
    }

    private void makeCarouselAccessible() {
        View carousel = this.mCarouselView;
        if (carousel != null) {
            carousel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    /**
     * Map taps and marker taps both log the map click and open PlaceInfoActivity with link type 1.
     */
    private void onMapClick(final LatLng latLng) {
        mAdobeAnalytics.trackImageMapClick(mPlaceItem);

        startPlaceMap();
    }

    private boolean onMapPoiClick(final Marker poi) {
        mAdobeAnalytics.trackImageMapClick(mPlaceItem);

        startPlaceMap();

        // Returning true stops the map's default marker handling.
        return true;
    }

    /**
     * Centres the camera on the place's latitude and longitude at zoom 12, adds the marker and
     * wires map and marker taps.
     */
    private void onMapReadyForPlace(final GoogleMap map) {
        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(mPlaceItem.getPlace().getAsDouble("latitude"),
                mPlaceItem.getPlace().getAsDouble("longitude")), 12.0f);

        mMap.moveCamera(cameraUpdate);

        setPlaceMarker();

        mMap.setOnMapClickListener(this::onMapClick);

        mMap.setOnMarkerClickListener(this::onMapPoiClick);
    }

    /**
     * Runs when getMapAsync delivers the map: ignored if the fragment is detached; otherwise
     * stores it in mMap, sets the my-location layer, hides the location button and map toolbar,
     * then runs the callback if one was given.
     */
    private void onMapReadyIfNeeded(final boolean setupLocation,
                                    final OnMapReadyCallback callback,
                                    final GoogleMap googleMap) {
        if (!isAdded()) {
            return;
        }

        mMap = googleMap;

        // setupLocation is true only when the caller asked for location and the permission check
        // passed.
        mMap.setMyLocationEnabled(setupLocation);

        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.getUiSettings().setMapToolbarEnabled(false);

        if (callback != null) {
            callback.onMapReady(mMap);
        }
    }

    /**
     * Parallax: the carousel moves down by half the scroll offset, so scrollY 400 translates it by
     * 200, then the toolbar fade is updated.
     */
    private void onScrollChanged(final ObservableScrollView scrollView, final int currentX,
            final int currentY, final int oldX, final int oldY) {
        // Moves the carousel at half the scroll speed
        final int translationY = currentY / 2;
        mCarouselView.setTranslationY(translationY);
        animateToolbar(currentY);
    }

    /**
     * Applies the toolbar fade for the current offset at once, so a restored scroll position
     * starts with the matching toolbar state.
     */
    protected void setupScrollView() {
        mScrollView.setScrollViewListener(this::onScrollChanged);
        animateToolbar(mScrollView.getScrollY());
    }

    /**
     * Fades the toolbar title and background in once the scroll passes the carousel height less
     * two toolbar heights; progress past that point, capped at one toolbar height, is divided by
     * the toolbar height held in halfToolBarHeight. For example carousel 600 and toolbar 100 start
     * the fade at 400, and scrollY 450 gives alpha 0.5 and background alpha 127. An unmeasured
     * toolbar, height 0, keeps both transparent.
     */
    private void animateToolbar(final int currentY) {
        final View toolBar = mActivity.getToolbar();
        final int toolBarHeight = toolBar.getHeight();
        final float halfToolBarHeight = (float)toolBarHeight;
        final int carouselHalfHeight = mCarouselHeight - toolBarHeight * 2;
        final int toolBarAnimationPos = Math.max(0, currentY - carouselHalfHeight);
        final float titleAlpha;
        final int backgroundAlpha;

        if (toolBarHeight > 0) {
            titleAlpha = (float) Math.min(toolBarAnimationPos, toolBarHeight) / halfToolBarHeight;
        } else {
            titleAlpha = 0;
        }

        mActivity.getTitleView().setAlpha(titleAlpha);
        backgroundAlpha = (int)(titleAlpha * 255f);
        // mutate() gives this toolbar its own drawable state, so the alpha change doesn't reach
        // other drawables sharing the same constant state.
        toolBar.getBackground().mutate().setAlpha(backgroundAlpha);
    }

    /**
     * Starts a fresh events load: offline it shows the offline message and stops the toolbar
     * progress, online it shows the loading view; either way the events loader still runs with
     * today's start, the day range and the update timestamp.
     */
    protected void loadEvents() {
        startToolBarProgress();

        setupEventsBackground();

        if (!Utils.isNetworkConnected(getActivity())) {
            setEventsErrorMessage(R.string.place_events_offline);
            stopToolBarProgress();
        } else{
            mLoadingView.setTextAppearance(R.style.Trust_Theme_Text_Body2_Dark870);
            mLoadingView.show(getResources().getString(R.string.place_events_loading));
        }

        // Events, the pending occurrence queue and the shown count are reset before each load, so
        // a reload never mixes old and new events.
        mPlaceEvents.clear();
        mPendingEventQueue.clear();
        mNumberOfEventsDisplayed = 0;

        // load
        mEventsLoaderCallbacks.load(mPlaceItem.getPlace().getAsInteger("_id"),
                mEventsTimestamp,
                mEventsDayRange,
                mEventsUpdateTimestamp);
    }

    /**
     * Puts each event into mPlaceEvents and the pending queue under its _id, then starts
     * occurrence loaders; an empty list completes at once through onEventsAndOccurrencesLoaded.
     */
    @Override
    public void onEventsLoaded(final int placeId, final List<ContentValues> events) {
        if (events.size() == 0) {
            Timber.i("[EVENT] No events available for place with id: %d", placeId);

            onEventsAndOccurrencesLoaded();

            return;
        }

        for (int i = 0, n = events.size(); i < n; i++) {
            final ContentValues event = events.get(i);

            // Each event row is built on the place's values, with the event attached and type 4.
            final WhatsOnItem placeEvent = new WhatsOnItem(mPlaceItem.getPlace());
            placeEvent.setEvent(event);
            placeEvent.setType(4);

            final Integer eventId = event.getAsInteger("_id");

            mPendingEventQueue.add(eventId);
            mPlaceEvents.put(eventId, placeEvent);
        }

        Timber.i("[EVENT] Place with id: %d returned %d events", placeId, events.size());

        // Clear our local ids, and use a fixed number of background workers
        // to fill the events.
        mOccurrenceLoaderIds.clear();

        pollForPendingOccurrences();
    }

    /**
     * Poll events from the waiting queue and then set up an occurrence loader for each
     * event.
     */
    private void pollForPendingOccurrences() {
        // The size check works because restartLoader calls onCreateLoader during the call, which
        // adds the id to mOccurrenceLoaderIds; for example with a batch size of 8 and 20 events, 8
        // loaders start now and each finished loader starts the next one.
        while (!mPendingEventQueue.isEmpty()
                && mOccurrenceLoaderIds.size() < OCCURRENCE_BATCH_SIZE) {

            if (mPendingEventQueue == null) {
                return;
            }

            Timber.d("[EVENT] Pending queue size: %d Loaders active size: %d",
                    mPendingEventQueue.size(), mOccurrenceLoaderIds.size());

            // poll returns the oldest id; it can't be null here because the loop only runs while
            // the queue is non-empty.
            final int eventId = mPendingEventQueue.poll();
            Timber.d("[EVENT] Started occurrence loader for event id: %d",
                    eventId);

            LoaderManager
                    .getInstance(this)
                    .restartLoader(LOADER_EVENT_OCCURRENCES + eventId,
                            null, mOccurrencesLoaderCallbacks);
        }
    }

    /**
     * Callback when either:
     * 1. No events are available for the place.
     * 2. All occurrences for the loaded events have been loaded.
     */
    protected void onEventsAndOccurrencesLoaded() {
        mLoadingView.setVisibility(View.GONE);

        // Remove all loaders as we have completed that work
        mOccurrenceLoaderIds.clear();

        // The count is every event returned, including ones setupEvents later skips for having no
        // occurrences.
        mPlaceItem.setEventsLoaded(true);
        mPlaceItem.setEventsCount(mPlaceEvents.size());

        // Rows are rebuilt from scratch, so the displayed count is reset before setupEvents counts
        // again.
        mEventsLayout.removeAllViews();
        mNumberOfEventsDisplayed = 0;

        setupEvents();
        stopToolBarProgress();
    }

    /**
     * Appends the view-all row in the place's type colour with a bottom margin; a debounced click
     * opens PlaceAllEventsActivity for this place.
     */
    protected void addViewAllEvents() {
        final TextView lastItemView = (TextView) mLayoutInflater.inflate(R.layout.item_place_events_view_all, mEventsLayout, false);
        lastItemView.setTextColor(PlaceItemResource.getTypeColor(mActivity, mPlaceItem));

        lastItemView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(final View v) {
                startActivity(PlaceAllEventsActivity.createIntent(getActivity(), mPlaceItem));
            }
        });

        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final int bottomMargin = getResources().getDimensionPixelSize(R.dimen.trust_space_double);
        params.setMargins(0, 0, 0, bottomMargin);
        mEventsLayout.addView(lastItemView, params);
    }

    protected void loadFacilities() {
        // Facilities load by the place's _id and report to onFacilitiesLoaded.
        new PlaceFacilitiesLoader(getActivity(), LoaderManager.getInstance(this), this).load(mPlaceItem.getPlace().getAsLong("_id"));
    }

    protected void loadPrices() {
        // Prices load by the place's _id and report to onPricesLoaded, which sets the link's
        // visibility.
        new PlacePricesLoader(getActivity(), LoaderManager.getInstance(this), this).load(mPlaceItem.getPlace().getAsLong("_id"));
    }

    /**
     * Adds the opening-times child with the place bundle when the container is empty; when a child
     * already exists, for instance after recreation or a service refresh, it reattaches this
     * fragment as listener and reloads the times.
     */
    private void loadOpeningTimes() {
        final int placeOpeningTimes = R.id.PlaceOpeningTimes;
        final String placeOpeningTag = "PlaceOpeningTimesFragment";

        final FragmentManager fragmentManager = getChildFragmentManager();
        final Fragment fragment = getChildFragmentManager().findFragmentById(placeOpeningTimes);

        if (fragment == null) {
            final Bundle bundle = new Bundle();
            bundle.putAll(mPlaceItem.toBundle());
            final PlaceOpeningTimesFragment openingTimesFragment = PlaceOpeningTimesFragment.newInstance(bundle);
            openingTimesFragment.setListener(this);
            fragmentManager.beginTransaction()
                    .replace(placeOpeningTimes, openingTimesFragment, placeOpeningTag)
                    .commit();
        } else if (fragment instanceof PlaceOpeningTimesFragment) {
            PlaceOpeningTimesFragment openingTimesFragment = (PlaceOpeningTimesFragment) fragment;
            openingTimesFragment.setListener(this);
            openingTimesFragment.loadOpeningTimes();

        }
    }

    /**
     * Starts the toolbar fully transparent with the place name as title; animateToolbar raises
     * both alphas as the user scrolls.
     */
    private void setToolBarTitle(final String placeName) {

        final View toolBar = mActivity.getToolbar();
        toolBar.setBackground(getToolbarDrawable());
        toolBar.getBackground().mutate().setAlpha(0);
        final TextView titleView = mActivity.getTitleView();
        titleView.setAlpha(0f);
        titleView.setText(placeName);
    }

    /**
     * The directions link may be absent from the layout; each link logs its action and opens
     * PlaceInfoActivity with link type 0 for directions, 2 for prices and 3 for facilities.
     */
    private void setUpPlaceLinks() {
        if (this.mDirectionsLink != null) {
            this.mDirectionsLink.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    trackPlaceLinksScreen("Directions clicked", "nt.appDirectionsClicked");
                    startActivity(getLinksIntent(0));
                }
            });
        }
        this.mPricesLink.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                trackPlaceLinksScreen("Prices clicked", "nt.appPricesClicked");
                startActivity(getLinksIntent(2));
            }
        });
        this.mFacilitiesLink.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                trackPlaceLinksScreen("Facilities and access clicked", "nt.appFacilitiesAndAccessClicked");
                startActivity(getLinksIntent(3));
            }
        });
    }

    /**
     * Sends the link action with the flag value as the string form of true, whereas
     * trackContactActionClick sends Boolean.TRUE itself.
     */
    private void trackPlaceLinksScreen(final String action, final String key) {
        final String screenName = String.format("Property | %s", mPlaceItem.getPlace().getAsString("name"));
        final String placeId = mPlaceItem.getPlace().getAsString("id");

        mAdobeAnalytics.trackAction(action, new HashMap<String, Object>() {{
            put("nt.screenName", screenName);
            put("nt.section", "Properties");
            put("nt.appPropertyId", placeId);
            put(key, Boolean.TRUE.toString());
        }});
    }

    /**
     * Sends a contact action with screen name, section, place id and the given flag key.
     */
    private void trackContactActionClick(final String action, final String key) {
        final HashMap<String, Object> data = new HashMap<>();
        data.put("nt.screenName", String.format("Property | %s", mPlaceItem.getPlace().getAsString("name")));
        data.put("nt.section", "Properties");
        data.put("nt.appPropertyId", mPlaceItem.getPlace().getAsString("id"));
        data.put(key, Boolean.TRUE);

        mAdobeAnalytics.trackAction(action, data);
    }

    private Intent getLinksIntent(final int linkType) {
        return PlaceInfoActivity.getIntent(getActivity(), mPlaceItem, linkType);
    }

    /**
     * Colours the distance badge with the place colour; a single-column grid puts that colour on
     * the strapline as a new trapeze drawable, while wider grids let the grid paint it. The
     * nearby-places container always gets the shared drawable built in onCreate.
     */
    protected void setupBackgrounds() {
        int color = PlaceItemResource.getColor(getActivity(), mPlaceItem);

        mDistanceView.setBackgroundColor(color);

        if (mPlaceGridLayout.getColumnCount() == 1) {
            // handled by the strapline view
            TrapezeColorDrawable trapezeColorDrawable = new TrapezeColorDrawable(getActivity().getApplicationContext());

            trapezeColorDrawable.setColor(color);

            mStraplineView.setBackground(trapezeColorDrawable);
        // on dual pane devices, the mPlaceGridLayout handles background drawing
        } else {
            mPlaceGridLayout.setPlaceColor(color);
        }

        mPlacesNearByContainer.setBackground(mTrapezeColorDrawable);
    }

    /**
     * Sets up the carousel with the hero image, accessibility announcements and page tracking,
     * restores the page and Read more offset, and starts the image loader.
     */
    protected void setupCarousel(final Bundle savedInstanceState) {
        mCarouselAdapter = new CarouselAdapter(this, mPlaceItem.getHeroImage());

        mCarouselView.setAdapter(mCarouselAdapter);
        // Saving is off on the pager and indicator, so the page comes only from CAROUSEL_POSITION,
        // handled here and in the image loader.
        mCarouselView.setSaveEnabled(false);

        mCarouselPageIndicator.setViewPager(mCarouselView);
        mCarouselPageIndicator.setSaveEnabled(false);

        // accessibility support
        mCarouselPageIndicator.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                super.onPopulateAccessibilityEvent(host, event);
                if (host instanceof CirclePageIndicator
                        && event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    final int currentCarouselPosition = mCarouselView.getCurrentItem();
                    event.setContentDescription(getCarouselPageForAccessibility(currentCarouselPosition));
                }
            }
        });

        ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                mCarouselPosition = i;
                announceCarouselPageForAccessibility(i);
            }
        };
        // The listener goes on the indicator, which setViewPager attached to the pager; each page
        // change updates mCarouselPosition and announces the new page.
        mCarouselPageIndicator.setOnPageChangeListener(listener);

        // restore state
        if (savedInstanceState != null) {
            mCarouselPosition = savedInstanceState.getInt(CAROUSEL_POSITION);
            mCarouselView.setCurrentItem(mCarouselPosition, false);

            mLastScrollPositionWhenReadMoreIsPressed = savedInstanceState.getInt(READ_MORE_POSITION);
        }

        // Posting waits for the carousel's first layout before the one-second delay starts.
        mCarouselView.post(this::scheduleCarouselAccessibility);

        startImageLoader();
    }

    // Makes the carousel important for accessibility after a delay
    private void scheduleCarouselAccessibility() {
        // The carousel becomes important for accessibility 1000 ms after this runs.
        new Handler().postDelayed(this::makeCarouselAccessible, 1000);
    }

    /**
     * Hides the last-updated line when generateUpdatedTime gives -1; otherwise formats the
     * timestamp with the last-updated string resource.
     */
    protected void updateLastUpdatedView() {
        generateUpdatedTime();

        if (lastUpdatedDate <= 0) {
            mLastUpdated.setVisibility(View.GONE);
        } else {
            mLastUpdated.setVisibility(View.VISIBLE);
            String updatedDateString = DateUtils.formatUpdatedTimestamp(getString(R.string.date_last_updated_format), lastUpdatedDate);
            mLastUpdated.setText(updatedDateString);
            mLastUpdated.invalidate();
        }
    }

    /**
     * Keeps the updated column when positive and maps 0 or any negative value to -1; for example 0
     * becomes -1 and the line is hidden.
     */
    protected void generateUpdatedTime() {
        lastUpdatedDate = mPlaceItem.getPlace().getAsLong("updated");

        if (lastUpdatedDate > 0) {
            return;
        }

        lastUpdatedDate = -1;
    }

    /**
     * Fills the emergency notice, name, last-updated line, postal address, strapline, HTML
     * description and contact section from the current place; refreshTexts reruns it after a
     * service update.
     */
    protected void setupTexts() {
        setupEmergencyNotice();

        mNameView.setText(mPlaceItem.getPlace().getAsString("name"));

        updateLastUpdatedView();

        mLocationView.setText(mFormatter.postalAddress(mPlaceItem.getPlace()));

        mStraplineView.setText(mPlaceItem.getPlace().getAsString("description_strapline"));

        final String description = mPlaceItem.getPlace().getAsString("description_html");

        // The HTML description becomes a spannable, which LinkUtils.autoLinkSpanned receives
        // together with the description view so links are tappable.
        SpannableStringBuilder formattedDescription = mFormatter.htmlSpannableBuilderForTextView(description);
        LinkUtils.autoLinkSpanned(formattedDescription, mDescriptionView, null, null);

        setupContactInfo(mPlaceItem.getPlace());
    }

    /**
     * A null or empty notice hides the view; otherwise the notice and its update time are
     * formatted, linked and announced through a content description built from the same text.
     */
    protected void setupEmergencyNotice() {
        final String emergencyNotice = mPlaceItem.getPlace().getAsString("emergency_notice");

        if (!(emergencyNotice != null && emergencyNotice.length() > 0)) {
            mEmergencyNotice.setVisibility(View.GONE);
            return;
        }

        final Long updatedTime = mPlaceItem.getPlace().getAsLong("emergency_notice_updated");
        SpannableStringBuilder spannable = mFormatter.emergencyNotice(emergencyNotice, updatedTime);

        // Enable rendering of links
        LinkUtils.autoLinkSpanned(spannable, mEmergencyNotice, null, -1);
        mEmergencyNotice.setVisibility(View.VISIBLE);

        // set accessibility text
        mEmergencyNotice.setContentDescription(getString(R.string.accessibility_place_emergency_notice, spannable));
    }

    /**
     * Sorts all loaded events with EventsTimeComparator relative to today's midnight and adds rows
     * for the first MAX_EVENTS that have occurrences; for example 8 events with 2 lacking
     * occurrences shows the first 5 of the other 6 in sorted order.
     */
    protected void setupEvents() {
        // Create one final arraylist for sorting
        final List<WhatsOnItem> eventList = new ArrayList<>();

        for (int eventId: mPlaceEvents.keySet()) {
            eventList.add(mPlaceEvents.get(eventId));
        }

        // Midnight today in the default time zone is the reference time for sorting.
        final BaseDateTime today = DateTime.now().withHourOfDay(0)
                .withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);

        Collections.sort(eventList, new EventsTimeComparator(today.getMillis()));

        for (final WhatsOnItem whatsOnItem : eventList) {
            // This filters out any events with no occurrences
            if (whatsOnItem.getOccurrences() != null && !whatsOnItem.getOccurrences().isEmpty()
                    && mNumberOfEventsDisplayed < MAX_EVENTS) {
                final View itemView = mLayoutInflater.inflate(R.layout.item_place_event, mEventsLayout, false);
                itemView.setTag(new EventViewHolder(itemView, whatsOnItem));
                mEventsLayout.addView(itemView);
                mNumberOfEventsDisplayed++;
            }

            if (mNumberOfEventsDisplayed >= MAX_EVENTS) {
                break;
            }
        }

        setupEventsLayout();

        // Offline replaces the rows with the offline message; online with at least one row appends
        // the view-all link.
        if (!Utils.isNetworkConnected(getActivity())) {
            setEventsErrorMessage(R.string.place_events_offline);
        } else if (mNumberOfEventsDisplayed > 0) {
            addViewAllEvents();
        }
    }

    /**
     * Wires the book-visit button, phone, email and website actions from the place values. The
     * contact block is hidden when both phone and email are blank, whatever the website;
     * showContent uses the same phone-or-email rule when it reveals the block.
     */
    private void setupContactInfo(final ContentValues place) {
        final String phoneNumber = place.getAsString("contact_phone");
        final String email = place.getAsString("contact_email");
        final String website = place.getAsString("website_url");
        final String timedEntryUrl = place.getAsString("timed_entry_url");

        if (mBookVisitButton != null ) {
            // A blank timed-entry URL hides the button; otherwise the URL gets booking tracking
            // data before opening externally.
            if (timedEntryUrl != null && !StringUtils.isBlank(timedEntryUrl)) {
                mBookVisitButton.setOnClickListener(new OnDebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        trackContactActionClick("Book visit clicked","nt.appBookVisitClicked");

                        String url = new LinkAnalyticsTracker().build(timedEntryUrl,
                                AnalyticsTrackingItem.create(mPlaceItem.getPlaceId(),
                                        AnalyticsTrackingItem.BookingTerm.BOOK_A_VISIT));
                        WebUtils.openUrlExternally(getContext(), url, PlaceFragment.this);
                    }
                });
            } else {
                mBookVisitButton.setVisibility(View.GONE);
            }
        }

        mContactInfoLayout.setContacts(null, phoneNumber, email, website);
        mContactInfoLayout.setContactPhoneOnClickListener(false, new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(final View v) {
                trackContactActionClick("Call us clicked", "nt.appCallUsClicked");

               final Intent dialIntent = new Intent(Intent.ACTION_DIAL);
               // ACTION_DIAL only fills the dialler with the number; the user still places the
               // call.
               dialIntent.setData(Uri.parse("tel:" + phoneNumber));
               startActivity(dialIntent);
            }
        });
        mContactInfoLayout.setEmailOnClickListener(false, new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(final View v) {
                trackContactActionClick("Email us clicked", "nt.appEmailUsClicked");

                // SENDTO with a mailto URI limits the chooser to email apps, addressed to the
                // place's email.
                final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", email, null));
                startActivity(Intent.createChooser(emailIntent, getString(R.string.contact_send_email_chooser)));

            }
        });

        mContactInfoLayout.setWebsiteOnClickListener(false, new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(final View v) {
                trackContactActionClick("Website clicked", "nt.appWebsiteClicked");

                final String placeId = mPlaceItem.getPlace().getAsString("id");
                // The website opens with a tracking code for this place appended.
                final String webLink = AnalyticsUtils.appendTrackingCodeTo(website, placeId);

                WebUtils.openUrlExternally(getContext(), webLink, PlaceFragment.this);
            }
        });

        if (StringUtils.isBlank(phoneNumber) && StringUtils.isBlank(email)) {
            mContactInfoLayout.setVisibility(View.GONE);
            mContactInfoTitle.setVisibility(View.GONE);
        }
    }

    void setupRefreshView() {
        // Pull-to-refresh starts a background place update; PlaceUpdateResultReceiver turns the
        // spinner off when the result arrives.
        mRefreshView.setOnRefreshListener(this::startBackgroundPlaceRefresh);
    }

    /**
     * Sets the first row's border position to 0, applies the events background colour for the
     * place type, and shows the no-events message when online with no rows shown.
     */
    protected void setupEventsLayout() {
        final View firstChild = mEventsLayout.getChildAt(0);

        if (firstChild != null) {
            // The first child is cast to FeatureLinearLayout, so the event row layout's root must
            // be one.
            FeatureLinearLayout firstEvent = (FeatureLinearLayout) firstChild;
            firstEvent.getFeature(BorderFeature.class).setBorderPosition(0);
        }

        final int eventsColor = mPlaceItem.getPlaceType() == 1
                ? mEventsBuildingColor
                : mEventsOutdoorsColor;

        if (mPlaceGridLayout != null) {
            mPlaceGridLayout.setDrawEventsBackground(eventsColor);
            mEventsLayout.invalidate();
        }

        if (Utils.isNetworkConnected(getActivity()) && mNumberOfEventsDisplayed == 0) {
            setEventsErrorMessage(R.string.place_events_none);
        }
    }

    /**
     * Same colour choice as setupEventsLayout, applied before the load starts.
     */
    protected void setupEventsBackground() {
        final int eventsColor = mPlaceItem.getPlaceType() == 1
                ? mEventsBuildingColor
                : mEventsOutdoorsColor;

        mPlaceGridLayout.setDrawEventsBackground(eventsColor);
        mEventsLayout.invalidate();

    }

    /**
     * Replaces everything in the events layout with a single message row and makes the layout
     * visible.
     */
    protected void setEventsErrorMessage(@StringRes int errorMessage) {
        mEventsLayout.removeAllViews();
        final TextView errorTextView = (TextView) mLayoutInflater.inflate(R.layout.item_place_events_error, mEventsLayout, false);
        errorTextView.setText(errorMessage);
        mEventsLayout.addView(errorTextView);
        mEventsLayout.setVisibility(View.VISIBLE);
        mEventsLayout.invalidate();
    }

    /**
     * Starts SinglePlaceUpdateService for this place id with a new PlaceUpdateResultReceiver; with
     * a null Handler a ResultReceiver delivers results on an arbitrary thread, which is why the
     * receiver switches to the UI thread for view work.
     */
    protected void startBackgroundPlaceRefresh() {
        final Intent placeUpdateIntent = SinglePlaceUpdateService.intentForPlace(getContext(), mPlaceItem.getPlaceId(), new PlaceUpdateResultReceiver(null));
        NtServiceUtil.startService(getActivity(), 107, SinglePlaceUpdateService.class, placeUpdateIntent);
    }

    @TargetApi(21)
    private void startContentTransition() {
        // A 500 ms fade whose start propagates from the bottom edge over the grid's children as
        // showContent changes their visibility.
        final Transition fade = new Fade();
        final SidePropagation sidePropagation = new SidePropagation();
        sidePropagation.setSide(Gravity.BOTTOM);
        fade.setPropagation(sidePropagation);
        fade.setDuration(500);
        TransitionManager.beginDelayedTransition((ViewGroup)mPlaceGridLayout, fade);
    }

    /**
     * Reveals the sections hidden by hideContent; the contact block returns only when phone or
     * email is present, matching setupContactInfo.
     */
    private void showContent() {
        if (getView() == null) {
            return;
        }

        startContentTransition();
        mPlaceHeaderLayout.setVisibility(View.VISIBLE);
        mStraplineView.setVisibility(View.VISIBLE);
        mDescriptionLayout.setVisibility(View.VISIBLE);
        mOpeningTimesTitle.setVisibility(View.VISIBLE);
        mOpeningTimesLayout.setVisibility(View.VISIBLE);
        mBasicsTitle.setVisibility(View.VISIBLE);
        mBasicsLayout.setVisibility(View.VISIBLE);
        if (!StringUtils.isBlank(mPlaceItem.getPlace().getAsString("contact_phone"))
                || !StringUtils.isBlank(mPlaceItem.getPlace().getAsString("contact_email"))) {
            mContactInfoTitle.setVisibility(View.VISIBLE);
            mContactInfoLayout.setVisibility(View.VISIBLE);
        }
        mAlreadyHereTitle.setVisibility(View.VISIBLE);
        mAlreadyHereLayout.setVisibility(View.VISIBLE);
    }

    private void hideContent() {
        if (getView() == null) {
            return;
        }

        mPlaceHeaderLayout.setVisibility(View.INVISIBLE);
        mStraplineView.setVisibility(View.INVISIBLE);
        mDescriptionLayout.setVisibility(View.INVISIBLE);
        mOpeningTimesTitle.setVisibility(View.INVISIBLE);
        mOpeningTimesLayout.setVisibility(View.INVISIBLE);
        mBasicsTitle.setVisibility(View.INVISIBLE);
        mBasicsLayout.setVisibility(View.INVISIBLE);
        mContactInfoTitle.setVisibility(View.INVISIBLE);
        mContactInfoLayout.setVisibility(View.INVISIBLE);
        mAlreadyHereTitle.setVisibility(View.INVISIBLE);
        mAlreadyHereLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds a lite-mode MapView on the application context, sized to the property_map_height
     * dimension with a single space above and a double space below, and starts its lifecycle with
     * any saved map bundle.
     */
    private void createMapView(final Bundle bundle) {
        GoogleMapOptions options = new GoogleMapOptions()
                .mapToolbarEnabled(false)
                .liteMode(true);
        mMapView = new MapView(getActivity().getApplicationContext(),
                options);
        final int mapImageHeight = getResources().getDimensionPixelSize(R.dimen.property_map_height);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                mapImageHeight);

        final int paddingVertical = getResources().getDimensionPixelSize(R.dimen.trust_space_single);
        params.setMargins(0, paddingVertical,0, getResources().getDimensionPixelSize(R.dimen.trust_space_double) );
        mMapView.setLayoutParams(params);

        final Bundle mapViewSavedInstanceState = bundle == null ? null : bundle.getBundle(SAVED_MAP_DATA);
        mMapView.onCreate(mapViewSavedInstanceState);
    }

    protected void setupMap() {
        setupMapIfNeeded(this::onMapReadyForPlace, false);
    }

    /**
     * Runs the callback at once when the map is already available; otherwise requests it
     * asynchronously, and each call made before the map arrives queues its own request.
     */
    protected void setupMapIfNeeded(final OnMapReadyCallback callback,
                                    final boolean setupLocation) {
        if (mMap != null) {
            if (callback != null) {
                callback.onMapReady(mMap);
            }

            return;
        }

        final boolean canSetUpLocation = setupLocation && LocationPermissionChecker.isMapLocationPermissionGranted(getContext());

        mMapView.getMapAsync(googleMap -> onMapReadyIfNeeded(canSetUpLocation, callback, googleMap));

    }

    /**
     * Receives the single-place service result and, on success, reloads the place row by its id to
     * refresh texts and related sections. A pending-removal flag takes precedence over the result
     * code: it is logged and recorded as a non-fatal, then the recently-viewed entry is updated
     * with type 3 before the inactive dialog is shown.
     */
    private class PlaceUpdateResultReceiver extends ResultReceiver implements LoaderManager.LoaderCallbacks<Cursor> {
        /**
         * Loader id for the updated-place query.
         */
        static final int LOAD_SINGLE_PLACE = 1042;

        PlaceUpdateResultReceiver(final Handler handler) {
            super(handler);
        }

        @Override
        public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
            // Queries the places table for rows whose id column equals this place's id.
            return new CursorLoader(getContext(),
                    PlacesTables.PlacesTable.URI,
                    null,
                    "id=?",
                    new String[]{mPlaceItem.getPlaceId()}, null);
        }

        @Override
        public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
            Timber.d("[DEBUG] LoaderManager onLoadFinished for updated place");
            if (!isAdded()) {
                return;
            }

            // Only the first row is used; with no row mPlaceItem is left as it was, but the texts
            // are still refreshed.
            if (data.moveToNext()) {
                final ContentValues place = PlaceUtil.place(data);
                mPlaceItem = new PlaceItem(place);
            }

            getActivity().runOnUiThread(PlaceUpdateResultReceiver.this::refreshTexts);
        }

        @Override
        public void onLoaderReset(final Loader<Cursor> loader) {
            Timber.d("[DEBUG] LoaderManager onLoaderReset for updated place");
        }

        @Override
        protected void onReceiveResult(final int resultCode, final Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);

            if (!isAdded()) {
                return;
            }

            if (resultData != null && resultData.getBoolean("SinglePlaceUpdateService:IS_PENDING_REMOVAL")) {
                String message = String.format("[EXCLUDE] [PLACE] User is in place %s whilst it is pending removal", mPlaceItem.getPlaceId());
                Timber.w(message);
                FirebaseCrashlytics.getInstance().recordException(new FetchException(message));

                if (isAdded() && getActivity() != null) {
                    getActivity().runOnUiThread(PlaceUpdateResultReceiver.this::onPlaceRemoved);
                }

                return;
            }

            // Result code 1 is the only one treated as success here.
            if (resultCode == 1) {
                Timber.d("[DEBUG] Starting LoaderManager for updated place");
                getLoaderManager().initLoader(LOAD_SINGLE_PLACE, null, this);
            } else {
                Timber.w("[WARN] PlaceUpdateResultReceiver failed");

                if (isAdded() && getActivity() != null) {
                    getActivity().runOnUiThread(PlaceUpdateResultReceiver.this::onUpdateFailed);
                }
            }
        }

        private void onPlaceRemoved() {
            mRefreshView.setRefreshing(false);
            updateRecentSearchesList(3, () -> showInactive(PlaceFragment.this));
        }

        private void onUpdateFailed() {
            mRefreshView.setRefreshing(false);
            showNetworkConnectionProblemCrouton(null);
        }

        private void showInactive(PlaceFragment placeFragment) {
            placeFragment.showInactivePlaceDialog();
        }

        /**
         * Stops the spinner and refreshes texts, opening times, prices and maps and trails;
         * events, carousel and map marker are left as they are.
         */
        private void refreshTexts() {
            mRefreshView.setRefreshing(false);
            setupTexts();
            loadOpeningTimes();
            loadPrices();
            loadMapsAndTrails();
        }
    }

    /**
     * Tells the user the place is no longer available; the positive button returns to HomeActivity
     * and the negative button does nothing.
     */
    private void showInactivePlaceDialog() {
        final NTAlertDialogFragment dialog = NTAlertDialogFragment.newInstance(
                0,
                R.string.place_inactive_body,
                R.string.place_inactive_positive,
                0);
        dialog.setListener(new NTAlertDialogFragment.OnNTAlertDialogClickListener() {
            @Override
            public void onPositiveClick(final Bundle data) {
                if (isAdded() && getActivity() != null) {
                    final Intent intent = new Intent(PlaceFragment.this.getContext(), HomeActivity.class);
                    // CLEAR_TOP with NEW_TASK brings HomeActivity forward and finishes the
                    // activities above it in its task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }

            @Override
            public void onNegativeClick(Bundle data) {

            }
        });
        dialog.show(getParentFragmentManager(), "InactivePlaceDialog");
    }

    /**
     * Requires a favoured value that UserPlaceStatus.fromValue can map and throws otherwise; it
     * then refreshes the map marker and the place colours.
     */
    private void setStatesOfFavouredActions() {
        UserPlaceStatus placeVisitedState = UserPlaceStatus.fromValue(mPlaceItem.getPlace().getAsInteger("favoured"));

        if (placeVisitedState == null) {
            Timber.w("[PLACE] UserPlaceStatus was null");
            throw new RuntimeException("[PLACE] UserPlaceStatus was null");
        }

        setPlaceMarker();
        setupBackgrounds();
    }

    //A helper method to set the place marker
    private void setPlaceMarker() {
        // Clears the map first, so it holds only this one marker with the place's icon; does
        // nothing until mMap is set.
        if (mMap != null) {
            LatLng location = new LatLng(mPlaceItem.getPlace().getAsDouble("latitude"),
                    mPlaceItem.getPlace().getAsDouble("longitude"));
            final IconGenerator bitmapDescriptorBuilder = new IconGenerator(getActivity().getApplicationContext());
            bitmapDescriptorBuilder.setBackground(PlaceItemResource.getMarkerIcon(mActivity, mPlaceItem));
            mMap.clear();

            final MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmapDescriptorBuilder.makeIcon())).position(location);
            mMap.addMarker(markerOption);
        }
    }

    /**
     * Callback when facilities complete load.
     */
    @Override
    public void onFacilitiesLoaded(final Cursor toilets, final Cursor baby) {
        // The link is hidden only when both cursors are empty; this method never makes it visible.
        if (!toilets.moveToFirst() && !baby.moveToFirst()) {
            mFacilitiesLink.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOpeningTimesChanged(final LocalDate openingDate, final boolean hasOpeningTimes) {
        // Shows the place's opening-times note only when the child reports opening times and the
        // place has a note; every other case hides it, and calls after detaching are ignored.
        if (!isAdded()) {
            return;
        }
        if (hasOpeningTimes && mPlaceItem != null && mPlaceItem.getPlace() != null) {
            final String note = mPlaceItem.getPlace().getAsString("opening_times_note");
            showOpeningTimesNote(note,true);
        } else {
            showOpeningTimesNote(null, false);
        }
    }

    private void showOpeningTimesNote(final String openingTimeNote,
                                      final boolean show) {
        if (!show || openingTimeNote == null) {
            mOpeningTimesNote.setVisibility(View.GONE);
            return;
        }

        // The note is HTML and gets tappable links like the description.
        final SpannableStringBuilder spannable = mFormatter.htmlSpannableBuilderForTextView(openingTimeNote);
        LinkUtils.autoLinkSpanned(spannable, mOpeningTimesNote, null, null);
        mOpeningTimesNote.setVisibility(View.VISIBLE);
    }

    /**
     * Occurrence loaders: creating one records its id as active; finishing one removes it, fills
     * that event's occurrences, starts the next queued event and, once nothing is queued or
     * running, draws the events.
     */
    protected LoaderManager.LoaderCallbacks<Cursor> mOccurrencesLoaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override
        public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
            mOccurrenceLoaderIds.add(id);
            Timber.d("[EVENT] Added loader with id: %d", id);
            // The event id is recovered from the loader id; for example loader 100042 loads event
            // 42.
            return new OccurrencesLoader(getActivity(), id - LOADER_EVENT_OCCURRENCES, mEventsUpdateTimestamp, mEventsFetcher);
        }

        @Override
        public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
            final int eventId = loader.getId() - LOADER_EVENT_OCCURRENCES;

            // Remove this loader, so we know it has completed.
            mOccurrenceLoaderIds.remove(Integer.valueOf(loader.getId()));
            Timber.d("[EVENT] Removed loader id: %d - Loaders active size: %d",
                    loader.getId(), mOccurrenceLoaderIds.size());

            // Use the util occurrence checker for filtering the occurrences
            // Check that the event exists in the map
            // We only want to fill occurrences for events with occurrences
            if (data.getCount() > 0) {
                // Empty results leave the event without occurrences, so setupEvents skips it.
                final PlaceItem whatsOnItem = mPlaceEvents.get(eventId);

                if (whatsOnItem != null) {
                    // Occurrences are filtered to the window starting today and spanning
                    // mEventsDayRange days.
                    OccurrenceChecker.fillOccurrencesForEvent(whatsOnItem,
                            data, DateUtils.todayStartOfDay(), mEventsDayRange);
                }
            }

            // Start the next batch of events in the background
            pollForPendingOccurrences();

            // Polling happens before this check, so a newly started loader keeps the list
            // non-empty and completion waits for it.
            if (mPendingEventQueue.isEmpty() && mOccurrenceLoaderIds.size() == 0) {
                Timber.i("[EVENT] All events loaded successfully");

                onEventsAndOccurrencesLoaded();
            }

            // Finished loaders are destroyed so none stay registered with the LoaderManager after
            // their results are used.
            getLoaderManager().destroyLoader(loader.getId());
        }

        @Override
        public void onLoaderReset(final Loader<Cursor> loader) {
        }
    };

    /**
     * Watches the place row by _id; CursorLoader delivers again when the content changes, and
     * setupUi reruns only when the values differ from mPlaceItem or the UI isn't set up yet, so
     * identical data doesn't restart every section load.
     */
    private final LoaderManager.LoaderCallbacks<Cursor> mPlaceLoaderCallbacks = new LoaderCallbacksAdapter<Cursor>() {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            final Uri placeUri = ContentUris.withAppendedId(PlacesTables.PlacesTable.URI, mPlaceItem.getPlace().getAsLong("_id"));
            return new CursorLoader(getActivity(), placeUri, null, null, null, null);
        }

        @Override
        public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {

            if (data.moveToFirst()) {
                PlaceItem placeItem = new PlaceItem(PlaceUtil.place(data));

                if (mPlaceItem == null
                        || !placeItem.getPlace().equals(mPlaceItem.getPlace())
                        || !mUiSetupDone) {
                    mPlaceItem = placeItem;
                    setupUi();
                }
            }
        }
    };

    /**
     * Load place cursor
     */
    private void startPlaceCursorLoader() {
        // initLoader keeps a single loader across fetchData calls.
        LoaderManager.getInstance(this).initLoader(LOADER_PLACE_CURSOR, null, mPlaceLoaderCallbacks);
    }

    private void startPlaceMap() {
        startActivity(PlaceInfoActivity.getIntent(getActivity(), mPlaceItem, 1));
    }

    /**
     * Shows the refresh spinner and starts the service update; the result receiver stops the
     * spinner.
     */
    private void updatePlace() {
        Timber.d("[PLACE] Place %s updating - onResume called",
                mPlaceItem.getPlace().getAsString("name"));

        mRefreshView.setRefreshing(true);

        startBackgroundPlaceRefresh();
    }

    protected void startImageLoader() {
        // initLoader, so the images load once per loader lifetime rather than on each call.
        LoaderManager.getInstance(this).initLoader(LOADER_IMAGES, null, mImageLoaderCallbacks);
    }


    /**
     * Opens EventActivity for the tapped row: the place values are copied into a new PlaceItem,
     * and the event comes from the EventViewHolder that setupEvents stored as the row's tag.
     */
    private final View.OnClickListener mOnEventClickListener = new OnDebouncedClickListener() {
        @Override
        public void onDebouncedClick(final View view) {
            final PlaceItem event = new PlaceItem(mPlaceItem.getPlace());
            event.setEvent(((EventViewHolder)view.getTag()).mItem.getEvent());

            startActivity(EventActivity.makeIntent(getActivity(), event));
        }
    };

    /**
     * Binds one event row: title in the place's type colour, dates from the item's occurrences,
     * availability and free statuses, and the shared click listener that opens the event.
     */
    protected class EventViewHolder {
        protected final PlaceItem mItem;
        protected ContentValues mOccurence;

        @BindView(R.id.EventStatus)
        protected EventStatusLayout mEventStatusLayout;

        @BindView(R.id.EventDate)
        protected TextView mEventDateView;

        @BindView(R.id.EventTitle)
        protected FeatureTextView mEventTitleView;

        @BindView(R.id.EventSummary)
        protected TextView mEventSummaryView;

        @BindView(R.id.Gate_open_time_Layout)
        protected View mGatesOpenLayout;

        @BindView(R.id.Gate_open_time)
        protected TextView mGatesOpenTime;

        @BindView(R.id.Last_admission_Layout)
        protected View mLastAdmissionLayout;

        @BindView(R.id.Last_admission_time)
        protected TextView mLastAdmissionTime;

        public EventViewHolder(final View view, final PlaceItem item) {
            PlaceFragment.this.unbinder = ButterKnife.bind(this, view);

            mItem = item;

            view.setOnClickListener(mOnEventClickListener);

            displayTitle();

            // Only this constructor sets the summary; the occurrence constructor leaves it as
            // inflated.
            mEventSummaryView.setText(mFormatter.html(item.getEvent().getAsString("summary")));

            displayDatesAndTime();

            displayStatuses();
        }

        public EventViewHolder(final View view, final PlaceItem item, final ContentValues occurrence) {
            PlaceFragment.this.unbinder = ButterKnife.bind(this, view);

            mItem = item;
            // Keeps the given occurrence in mOccurence; dates are still built from the item's
            // occurrence list.
            mOccurence = occurrence;

            view.setOnClickListener(mOnEventClickListener);

            displayTitle();

            displayDatesAndTime();

            displayStatuses();
        }

        protected void displayDatesAndTime() {
            // Rows without occurrences keep the date view as inflated.
            if (mItem.getOccurrences() == null || mItem.getOccurrences().isEmpty()) {
                return;
            }

            // Formats all occurrences for the property screen, with the tablet flag taken from the
            // grid column count.
            final SpannableStringBuilder eventDates = mFormatter.getEventDateTime(
                    mItem.getOccurrences(),
                    PlaceFragment.this.isTablet(),
                    TextFormatter.EventDateType.PLACE_PROPERTY,
                    0);
            mEventDateView.setText(eventDates);

        }

        protected void displayStatuses() {
            mEventStatusLayout.displayAvailabilityStatus(mItem);
            mEventStatusLayout.displayFreeStatus(mItem);
        }

        public void displayTitle() {
            mEventTitleView.setText(mItem.getEvent().getAsString("title"));
            // Title colour and border use the fragment's mPlaceItem rather than mItem, so every
            // row shares the place's type colour.
            mEventTitleView.setTextColor(PlaceItemResource.getTypeColor(mActivity, mPlaceItem));
            mEventTitleView.getFeature(uk.org.nt.android.app1.ui.widget.features.BorderFeature.class)
                    .setBorderColor(PlaceItemResource.getTypeColor(mActivity, mPlaceItem));
        }

    }
}
