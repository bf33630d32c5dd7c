/*
 * Shows places near a location as a grid, loaded page by page through a loader, with parallax card
 * images, an intro background and alert views for app notices and platform deprecation. onCreate
 * settles mQueryParam from the arguments or saved state, and onActivityCreated builds the adapter,
 * image preloader and scroll listener. onResume picks a location source and calls
 * loadPlacesForLocation. That method either asks OpenPlacesFetcher for a date filter, whose
 * placeListener callback later starts the loader, or starts the LOAD_PLACES loader directly.
 * onLoadFinished passes the cursor to onPlacesLoaded, which fills the adapter and updates counts,
 * address and geofences, while scrolling requests further pages; onPause undoes the registrations
 * made in onResume.
 */
package uk.org.nt.android.app1.ui.discover;

import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.api.OpenPlacesFetcher;
import uk.org.nt.android.app1.data.api.notice.NoticeDataModel;
import uk.org.nt.android.app1.data.api.notice.NoticeFetcher;
import uk.org.nt.android.app1.data.api.notice.NoticeFetcherListener;
import uk.org.nt.android.app1.data.api.notice.NoticeInitializer;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;
import uk.org.nt.android.app1.data.graphql.dto.type.OpeningTimeStatus;
import uk.org.nt.android.app1.data.location.GeofenceManager;
import uk.org.nt.android.app1.data.location.OriginType;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.animator.DiscoverIntroAnimator;
import uk.org.nt.android.app1.ui.base.BasePlacesAdapter;
import uk.org.nt.android.app1.ui.base.BaseRecyclerViewFragment;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.ui.base.RecyclerViewUtil;
import uk.org.nt.android.app1.ui.discover.holder.ItemViewHolder;
import uk.org.nt.android.app1.ui.event.EventsUpdaterFragment;
import uk.org.nt.android.app1.ui.filter.TabsFragment;
import uk.org.nt.android.app1.ui.whatson.PlacesLoadedListener;
import uk.org.nt.android.app1.ui.widget.LoadingLayout;
import uk.org.nt.android.app1.util.AppNoticeManager;
import uk.org.nt.android.app1.util.DateUtils;
import uk.org.nt.android.app1.util.PlatformDeprecationMessageManager;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.TextFormatter;
import uk.org.nt.android.app1.util.Utils;
import uk.org.nt.android.app1.util.WebUtils;

/**
 * Loader callbacks deliver place cursors from DiscoverPlaceLoader, the notice listener receives
 * fetched app notices, and the no-browser listener is passed to WebUtils when a link is opened.
 */
public class DiscoverListFragment extends BaseRecyclerViewFragment implements EventsUpdaterFragment, LoaderManager.LoaderCallbacks<Cursor>, NoticeFetcherListener, WebUtils.OnNoBrowserAvailableListener {

    /**
     * Keys for onSaveInstanceState; SAVE_QUERY_PARAM is also the argument key read in newInstance
     * and onCreate.
     */
    private static final String SAVE_INTRO_ANIM_DONE = "intro_anim_done";
    private static final String SAVE_QUERY_PARAM = "query_param";
    private static final String SAVE_SCROLL_POSITION = "scroll_position";
    private static final String SAVE_TOTAL_COUNT = "total_count";

    /**
     * The only loader id accepted by onCreateLoader and handled in onLoadFinished.
     */
    protected static final int LOAD_PLACES = 10000;
    /**
     * Upper page bound for the automatic retry in onPlacesLoaded that skips forward while results
     * are empty.
     */
    private static final int MAX_RETRY_PAGE = 400;
    /**
     * Milliseconds passed to TransitionDrawable.startTransition for the light-to-dark intro
     * crossfade.
     */
    public static final int INTRO_FADE_ANIMATION_DURATION = 1000;

    private static final int PIXEL_SCROLL = 1;
    /**
     * A page is requested once the last visible position plus this exceeds the first section's
     * count: with 20 items, position 18 gives 20 (no load) and position 19 gives 21 (load).
     */
    private static final int SCROLL_THRESHOLD = 2;

    @Inject protected NoticeFetcher appNoticeFetcher;
    @Inject protected AppNoticeManager appNoticeManager;
    @Inject protected EventsUpdater mEventsUpdater;
    @Inject protected GeofenceManager mGeofenceManager;
    @Inject protected OpenPlacesFetcher openPlacesFetcher;
    @Inject protected PlatformDeprecationMessageManager mPlatformMessageManager;
    @Inject protected PreferenceManager mPreferenceManager;
    @Inject protected TextFormatter mTextFormatter;

    @BindView(R.id.loading) protected LoadingLayout mLoadingView;
    @BindView(R.id.app_notice_message) protected TextView appNoticeMessageView;
    @BindView(R.id.negative_button_action) protected TextView appNoticeNegativeActionView;
    @BindView(R.id.single_button_action) protected TextView appNoticePositiveActionView;
    @BindView(R.id.app_notice_title) protected TextView appNoticeTitleView;
    @BindView(R.id.alert_app_notice_container) protected View mAppNoticeAlertView;
    @BindView(R.id.alert_deprecation_container) protected View mDeprecationAlertView;
    @BindView(R.id.intro_background) protected ImageView mIntroBackground;

    /**
     * Bound to the main looper so fetcher callbacks, which post through it, touch views on the UI
     * thread.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Created in initListAdapter as a DiscoverListAdapter; addPlacesToGeofence and onPlacesLoaded
     * cast it back to that type.
     */
    protected BasePlacesAdapter mAdapter;
    /**
     * Replaced with a Builder copy on each change (location, page, radius, address, open
     * statuses); onCreateLoader reads the current value when a loader is built.
     */
    protected PlaceQueryParam mQueryParam;
    protected PreloaderScrollListener mScrollListener;

    protected long mEventsLastUpdated;
    /**
     * Set once the intro transition starts and carried across recreation through
     * SAVE_INTRO_ANIM_DONE.
     */
    protected boolean mIntroAnimStarted;
    protected int mGridCols;
    /**
     * Taken from results only when the query asks for a total count; loadNextPlacesPageIfNeeded
     * stops paging once the adapter holds this many.
     */
    protected int mTotalPlaceCount;

    /**
     * Count shown in the popular-places title used when there is no location.
     */
    private int mAllPlacesCount;
    private NoticeDataModel mActiveNotice;
    /**
     * True only after returning from place details; in that case the date-filter path skips the
     * full-screen loading overlay.
     */
    private boolean fromPlaceDetails = false;
    /**
     * Adapter position restored after the first batch of results; 0 means no scroll is restored.
     */
    private int mFirstVisiblePosition;
    /**
     * Pixel dimensions read in onCreate and combined in getTranslationY for the card parallax.
     */
    private float mCardImageOverlap;
    private int mCardParallaxY;

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    /**
     * With null args a default query param is stored under SAVE_QUERY_PARAM; supplied args are
     * used as given, and onCreate still falls back to a default if they hold none.
     */
    public static DiscoverListFragment newInstance(Bundle args) {
        DiscoverListFragment fragment = new DiscoverListFragment();
        if (args == null) {
            args = new Bundle();
            args.putParcelable(SAVE_QUERY_PARAM, new PlaceQueryParam.Builder().build());
        }
        fragment.setArguments(args);
        return fragment;
    }

    protected int getLayoutId() {
        return R.layout.fragment_discover_place_list;
    }

    /**
     * Registers up to the configured maximum of first-section places with the geofence manager,
     * skipping the first place when it is already within geofence range. Example: a limit of 3,
     * ten items and the first in range give index 1 and bound 4, so items 1 to 3 are added.
     */
    private void addPlacesToGeofence() {
        DiscoverListAdapter adapter = (DiscoverListAdapter) mAdapter;
        List<PlaceItem> placeItems = adapter.getItems(0);

        if (placeItems.isEmpty()) {
            return;
        }

        int index = 0;
        if (mGeofenceManager.isPlaceWithinGeofenceRange(placeItems.get(0))) {
            index = 1;
            // A single place that is already in range leaves nothing to register.
            if (placeItems.size() < 2) {
                return;
            }
        }

        int maxListGeofences = index + mGeofenceManager.getConfig().getMaxDiscoverListGeofences();
        for (int i = index; i < Math.min(maxListGeofences, placeItems.size()); i++) {
            mGeofenceManager.addPlace(placeItems.get(i), OriginType.DISCOVER);
        }
    }

    /**
     * Plays the dismiss animation, hides the view and reports the active notice's hash to the
     * notice manager.
     */
    private void dismissAppNoticeView() {
        if (mAppNoticeAlertView == null) {
            return;
        }

        Timber.d("[DEPRECATION] Dismissing deprecation dialog layout");
        Animation alertDismiss = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_dismiss);
        mAppNoticeAlertView.startAnimation(alertDismiss);
        mAppNoticeAlertView.setVisibility(View.GONE);
        appNoticeManager.userDidDismissAppNotice(mActiveNotice.getHash());
    }

    /**
     * Same dismissal sequence as the notice view, but the platform message manager records the
     * deprecation alert as dismissed.
     */
    private void dismissDeprecationView() {
        if (mDeprecationAlertView == null) {
            return;
        }

        Timber.d("[DEPRECATION] Dismissing deprecation dialog layout");
        Animation alertDismiss = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_dismiss);
        mDeprecationAlertView.startAnimation(alertDismiss);
        mDeprecationAlertView.setVisibility(View.GONE);
        mPlatformMessageManager.userDidDismissDeprecationAlert();
    }

    /**
     * Parallax offset from the item's position in the list. Example: list height 1000, item top
     * 600, overlap 40 and parallax 100 give 400/1000 = 0.4 and 40 − 40 = 0; an item at top 0 gets
     * 40 − 100 = −60, and one at top 1000 gets 40.
     */
    private float getTranslationY(View itemView) {
        float disScrollHeight = mRecyclerView.getHeight() - itemView.getTop();
        return mCardImageOverlap - mCardParallaxY * (disScrollHeight / mRecyclerView.getHeight());
    }

    /**
     * Crossfades from the first to the second drawable of getIntroBackgrounds and flags the
     * animation as started.
     */
    private void initIntroBackground() {
        TransitionDrawable transitionDrawable = new TransitionDrawable(getIntroBackgrounds(getResources()));
        mIntroBackground.setImageDrawable(transitionDrawable);

        transitionDrawable.startTransition(INTRO_FADE_ANIMATION_DURATION);
        mIntroAnimStarted = true;
    }

    /**
     * Advances the page and widens the radius by 80 (page 2 with radius 40 becomes page 3 with
     * radius 120). restartLoader drops the current loader so onCreateLoader builds one with the
     * new param.
     */
    private void loadNextPlacesPage() {
        mQueryParam = new PlaceQueryParam.Builder(mQueryParam).page(mQueryParam.page + 1).maxRadius(mQueryParam.maxRadius + 80).build();
        LoaderManager.getInstance(this).restartLoader(LOAD_PLACES, null, this);
    }

    /**
     * Saved values override the ones read from the arguments; a null bundle leaves them untouched.
     */
    private void restoreState(Bundle bundledState) {
        if (bundledState != null) {
            mQueryParam = bundledState.getParcelable(SAVE_QUERY_PARAM);
            mTotalPlaceCount = bundledState.getInt(SAVE_TOTAL_COUNT);
            mIntroAnimStarted = bundledState.getBoolean(SAVE_INTRO_ANIM_DONE);
            mFirstVisiblePosition = bundledState.getInt(SAVE_SCROLL_POSITION);
        }
    }

    /**
     * The reveal is delayed by 1500 ms, so the fragment and view are checked again when it runs,
     * since either may be gone by then.
     */
    private void showDeprecationViewIfRequired() {
        if (mDeprecationAlertView != null && mPlatformMessageManager.canShowDeprecationNotice()) {
            Timber.d("[DEPRECATION] Showing deprecation alert view");
            new Handler().postDelayed(() -> {
                if (isAdded() && mDeprecationAlertView != null) {
                    Animation alertAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_reveal);
                    mDeprecationAlertView.startAnimation(alertAnimation);
                    mDeprecationAlertView.setVisibility(View.VISIBLE);
                } else {
                    Timber.w("[DEPRECATION] Did not animate deprecation dialog layout - Fragment not added or view is now null");
                }
            }, 1500);
        }
    }

    /**
     * Resets the preference manager's location-crouton flag, then shows the loading overlay with
     * the location message.
     */
    private void showLocationProgress() {
        DiscoverListFragment.this.mActivity.getPreferenceManager().clearLocationCroutonShown();
        mLoadingView.show(getString(R.string.discover_location_progress_message));
    }

    /**
     * Stores the notice and, if the manager allows its hash, reveals it after 1500 ms with the
     * heading cut to 20 and the message to 140 characters. The reveal animation runs only when the
     * view is not already visible, so a later notice just replaces the text. The action button's
     * visibility is set at once, even when the notice is not shown.
     */
    private void showNotice(final NoticeDataModel notice, boolean isServerNotice) {
        mActiveNotice = notice;

        if (mAppNoticeAlertView != null && appNoticeManager.canShowAppNotice(notice.getHash())) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (isAdded() && mAppNoticeAlertView != null) {
                    Timber.d("[DEPRECATION] Showing app notice alert view");
                    appNoticeTitleView.setText(StringUtils.createEllipse(notice.getHeading(), 20));
                    appNoticeMessageView.setText(StringUtils.createEllipse(notice.getMessage(), 140));
                    appNoticePositiveActionView.setText(notice.getButton());

                    if (mAppNoticeAlertView.getVisibility() != View.VISIBLE) {
                        Animation alertAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_reveal);
                        mAppNoticeAlertView.startAnimation(alertAnimation);
                        mAppNoticeAlertView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Timber.w("[DEPRECATION] Did not animate app notice dialog layout - Fragment not added or view is now null");
                }
            }, 1500);
        }

        if (isServerNotice) {
            appNoticePositiveActionView.setVisibility(View.GONE);
        } else {
            appNoticePositiveActionView.setVisibility(View.VISIBLE);
        }
    }

    private void updateQueryParamLocation() {
        // Without a search location or a location of its own, the query takes the cached location if one was acquired
        if (mQueryParam != null && !mQueryParam.useSearchLocation && !mQueryParam.hasLocation()) {
            if (mActivity.getLocationMonitor().hasAcquiredLocation()) {
                mQueryParam = new PlaceQueryParam.Builder(mQueryParam).latLng(mActivity.getLocationMonitor().getCachedLocation()).build();
            }
        }
    }

    /**
     * Applies getTranslationY to each visible place card (view type 0). It reaches the holder
     * through the item view's tag and skips positions whose view is not laid out.
     */
    protected void animateCardImages() {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        int firstVisibleItem = RecyclerViewUtil.findFirstVisibleItemPosition(mRecyclerView);
        int lastVisibleItem = RecyclerViewUtil.findLastVisibleItemPosition(mRecyclerView);

        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            int viewType = mAdapter.getItemViewType(i);
            // view type 0 is a place card
            if (viewType == 0) {
                View itemView = gridLayoutManager.findViewByPosition(i);
                if (itemView == null) {
                    continue;
                }
                float translationY = getTranslationY(itemView);
                ItemViewHolder itemViewHolder = (ItemViewHolder) itemView.getTag();
                itemViewHolder.setCardTranslationY(translationY);
            }
        }
    }

    /**
     * Keeps the intro background aligned with the first item's top so it scrolls with the list;
     * once position 0 has no view, it is moved up by its full height.
     */
    protected void animateIntroBackground() {
        if(mRecyclerView==null || mRecyclerView.getLayoutManager()==null) {
            return;
        }
        View firstItem = mRecyclerView.getLayoutManager().findViewByPosition(0);
        if (firstItem != null) {
            mIntroBackground.setTranslationY(firstItem.getTop());
        } else {
            mIntroBackground.setTranslationY(-mIntroBackground.getHeight());
        }
    }

    /**
     * Blank addresses are ignored, so the subtitle and adapter keep the previous address.
     */
    protected void displayAddress(String address) {
        if (!StringUtils.isBlank(address)) {
            mActivity.setActionBarSubtitle(address);
            mAdapter.setAddress(address);
        }
    }

    @Override
    public long getEventsLastUpdated() {
        return mEventsLastUpdated;
    }

    @Override
    public EventsUpdater getEventsUpdater() {
        return mEventsUpdater;
    }

    /**
     * Returns 0 when there is no activity or header bar.
     */
    protected int getHeaderHeight() {
        if (mActivity != null && mActivity.getHeaderBar() != null) {
            return mActivity.getHeaderBar().getHeight();
        }
        return 0;
    }

    /**
     * Order matters: the TransitionDrawable in initIntroBackground fades from the light drawable
     * to the dark one.
     */
    protected Drawable[] getIntroBackgrounds(Resources resources) {
        return new Drawable[]{
                ContextCompat.getDrawable(getContext(), R.drawable.loading_screen_background_light),
                ContextCompat.getDrawable(getContext(), R.drawable.loading_screen_background_dark)
        };
    }

    protected String getNoLocationPlacesTitle() {
        return getResources().getString(R.string.discover_location_title_popular_places, mAllPlacesCount);
    }

    /**
     * Formats the address through Utils before placing it, with mTotalPlaceCount, into the title
     * string.
     */
    protected String getTotalPlacesTitle(String location) {
        location = Utils.getFormattedAddress(location);
        return getResources().getString(R.string.discover_location_title, mTotalPlaceCount, location);
    }

    @Override
    protected int getWindowColor() {
        return ContextCompat.getColor(getContext(), R.color.discover_theme);
    }

    protected void hideLocationProgress() {
        mLoadingView.hide();
    }

    /**
     * Item types 1, 2 and 3 fill a whole row and every other type takes one column, so with 2
     * columns a header sits alone and cards pair up. Positions past the item list fall back to a
     * span of 1 with a warning.
     */
    protected RecyclerView.LayoutManager initLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), getNumberOfColumns());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemCount = mAdapter.getItems().size();
                if (position >= itemCount) {
                    Timber.w("[LAYOUT] Grid layout manager span set to 1 - item pos %d was greater than adapter item count %d",
                            position, itemCount);
                    return 1;
                }

                int viewType = mAdapter.getItemViewType(position);

                // view types 1, 2 and 3 span the full row
                switch (viewType) {
                    case 1:
                    case 2:
                    case 3:
                        return getNumberOfColumns();
                }

                return 1;
            }
        });
        return layoutManager;
    }

    /**
     * Builds the adapter with the column count and saved filters and seeds it with the query's
     * address. It also sets the layout manager's span count to the same mGridCols, so span lookups
     * and the adapter agree. On tablets an item decoration is added, and the scroll listener also
     * skips card parallax there.
     */
    protected void initListAdapter() {
        mGridCols = getNumberOfColumns();
        mAdapter = new DiscoverListAdapter(this, mGridCols, mTextFormatter, mPreferenceManager.getSavedDiscoverFilters());

        if (mQueryParam != null) {
            mAdapter.setAddress(mQueryParam.address);
        }

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(new DiscoverIntroAnimator());

        GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setSpanCount(mGridCols);
        }

        if (mActivity.isTablet()) {
            mRecyclerView.addItemDecoration(new DiscoverItemDecorator());
        }
    }

    /**
     * The isLoadingDisplayed check keeps a second page from being requested while one is pending.
     * The indicator is added through post because this runs inside a scroll callback, where
     * RecyclerView rejects adapter changes.
     */
    protected void loadNextPlacesPageIfNeeded() {
        if (RecyclerViewUtil.findLastVisibleItemPosition(mRecyclerView) + SCROLL_THRESHOLD > mAdapter.getItemCount(0)) {
            if (mAdapter.getItemCount(0) < mTotalPlaceCount && !mAdapter.isLoadingDisplayed()) {
                mRecyclerView.post(() -> mAdapter.addLoadingIndicator());
                loadNextPlacesPage();
            }
        }
    }

    /**
     * A null location keeps the current query, or creates a default one if there is none, which
     * leads to the popular-places results. initLoader reuses an existing LOAD_PLACES loader;
     * because onLoadFinished destroys it after results, a later call normally builds a fresh one.
     */
    protected void loadPlacesForLocation(LatLng lastLocation) {
        if (lastLocation != null) {
            mQueryParam = new PlaceQueryParam.Builder(mQueryParam).latLng(lastLocation).build();
        } else if (mQueryParam == null) {
            mQueryParam = new PlaceQueryParam.Builder().build();
            Timber.w("[LOCATION] DiscoverListFragment called loadPlacesForLocation with NULL last location and NULL mQueryParam");
        }

        // Date-filtered queries first fetch open places for that date. The result comes back
        // through placeListener, which starts the loader, and the fetch runs only while the
        // fragment is selected.
        if (mQueryParam.hasDateFilter() && mQueryParam.getDateFilter() != null) {
            String dateFilter = mQueryParam.getDateFilter();
            mAdapter.addLoadingIndicator();
            if (!fromPlaceDetails) {
                mLoadingView.show(getString(R.string.discover_loading_data));
            }
            if (this.isFragmentSelected()) {
                openPlacesFetcher.fetchOpenPlacesForDate(dateFilter);
            }
        } else {
            LoaderManager.getInstance(this).initLoader(LOAD_PLACES, null, this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);

        updateQueryParamLocation();

        //KEEP THIS ORDER!!!
        initIntroBackground();
        // initListAdapter must run before initImagePreloader, which takes mAdapter, and the
        // preloader must exist before the scroll listener below is built around mImagePreloader.
        initListAdapter();
        initImagePreloader(mAdapter);

        showDeprecationViewIfRequired();

        // On every scroll it moves the intro background, applies card parallax on phones only and
        // checks whether another page is due.
        mScrollListener = new PreloaderScrollListener(mImagePreloader) {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                animateIntroBackground();

                if (!mActivity.isTablet()) {
                    animateCardImages();
                }
                loadNextPlacesPageIfNeeded();
            }
        };

        mRecyclerView.addOnScrollListener(mScrollListener);
    }

    /**
     * Any other request code clears the flag, so only a return from place details suppresses the
     * loading overlay.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5901 is the request code of the place details screen
        fromPlaceDetails = (requestCode == 5901);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        mQueryParam = getArguments().getParcelable(SAVE_QUERY_PARAM);

        restoreState(savedState);

        if (mQueryParam == null) {
            mQueryParam = new PlaceQueryParam.Builder().build();
        }

        Resources res = getResources();
        mCardImageOverlap = res.getDimensionPixelSize(R.dimen.discover_card_overlap);
        mCardParallaxY = res.getDimensionPixelSize(R.dimen.discover_card_parallax_y);

        mGridCols = getNumberOfColumns();
        mEventsLastUpdated = DateUtils.now();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle data) {
        if (id == LOAD_PLACES) {
            return new DiscoverPlaceLoader(getActivity(), mQueryParam);
        }
        throw new IllegalArgumentException("Can't find loader with id " + id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mLoadingView.setLoadingBackground(R.drawable.discover_bg);
        return view;
    }

    @OnClick(R.id.deprecation_dismiss)
    @Optional
    protected void onDeprecationDismissClick() {
        dismissDeprecationView();
    }

    /**
     * Opens the support page in an external browser; this fragment receives the callback if no
     * browser is available.
     */
    @OnClick(R.id.deprecation_link)
    @Optional
    protected void onDeprecationWebClick() {
        WebUtils.OnNoBrowserAvailableListener noBrowserAvailableListener = this;
        String deprecationUrl = "https://www.maker.example/features/mobile-apps-operating-system-support";
        WebUtils.openUrlExternally(getContext(), deprecationUrl, noBrowserAvailableListener);
    }

    /**
     * Falls back to the last known location, or to null, which loadPlacesForLocation turns into a
     * popular-places query, after showing the matching crouton.
     */
    @Override
    public void onLocationRequestTimeout(LatLng lastKnownLocation) {
        hideLocationProgress();
        if (lastKnownLocation != null) {
            mActivity.showUsingCachedLocationCrouton();
        } else {
            mActivity.showLocationNotFoundCrouton();
        }
        loadPlacesForLocation(lastKnownLocation);
    }

    @Override
    public void onLocationRequested() {
        showLocationProgress();
    }

    @Override
    public void onLocationUpdated(LatLng lastLocation) {
        hideLocationProgress();
        mQueryParam = new PlaceQueryParam.Builder(mQueryParam).latLng(lastLocation).build();
        loadPlacesForLocation(lastLocation);
    }

    /**
     * The tracked URL is taken from the manager before the view is dismissed; notices without a
     * URL do nothing.
     */
    @OnClick(R.id.single_button_action)
    @Optional
    protected void onNoticeActionClick() {
        if (mActiveNotice != null && mActiveNotice.getUrl() != null) {
            String url = appNoticeManager.getTrackedUrl(mActiveNotice);
            dismissAppNoticeView();
            WebUtils.openUrlExternally(getActivity(), url, DiscoverListFragment.this);
        }
    }

    @OnClick(R.id.negative_button_action)
    @Optional
    protected void onNoticeDismissClick() {
        dismissAppNoticeView();
    }

    /**
     * Only a non-null notice is shown, with isServerNotice false, so its action button stays
     * visible.
     */
    @Override
    public void onNoticeResult(NoticeDataModel notice, Exception exception) {
        if (notice != null) {
            showNotice(notice, false);
        }
    }

    @Override
    public void onPause() {
        mActivity.getLocationMonitor().unregisterListener(this);
        mEventsUpdater.stop();

        appNoticeFetcher.unregisterListener(this);
        openPlacesFetcher.removeListener(placeListener);

        NoticeInitializer.newInstance().setInitialized(false);
        hideLocationProgress();

        setFragmentSelected(false);

        super.onPause();
    }

    /**
     * Returns false only when it has started another page instead of showing results, which keeps
     * onLoadFinished from destroying that loader. An empty cursor returns true. Otherwise it reads
     * a PlaceQueryResult from the first row through Utils.get.
     */
    protected boolean onPlacesLoaded(Cursor data) {
        ((HomeActivity) mActivity).showcaseMenuButtonIfNeeded();

        if (!data.moveToFirst()) {
            return true;
        }

        MatrixCursor cursor = (MatrixCursor) data;
        PlaceQueryResult result = Utils.get(cursor, 0);

        if (mQueryParam.withTotalCount()) {
            mTotalPlaceCount = result.getTotalCount();
            mAllPlacesCount = result.getAllPlacesCount();
        }

        // Auto-retry for an empty first fill: if nothing has been shown yet and no filters apply,
        // it steps to the next page with a wider radius. Example: page 0 with radius R becomes
        // page 1 with R+80, and so on below page 400.
        if (result.getPlaceItems().size() == 0 && mAdapter.getItemCount() == 0 && mQueryParam.page < MAX_RETRY_PAGE && !mQueryParam.hasFilters()) {
            loadNextPlacesPage();
            return false;
        }

        mAdapter.removeLoadingIndicator();

        // Checked before setItems, so the saved scroll position is restored only when the adapter
        // goes from empty to filled.
        boolean initialPlaceItems = (mAdapter.getItemCount() == 0);
        ((DiscoverListAdapter) mAdapter).setOpeningStatus(result.getOpeningStatusMap());
        mAdapter.setItems(result.getPlaceItems());

        if (initialPlaceItems) {
            restoreScrollPosition();
        }

        if (result.getPlaceItems().isEmpty()) {
            showNoResultsView();
        }

        if (getParentFragment() instanceof PlacesLoadedListener) {
            ((PlacesLoadedListener) getParentFragment()).onPlacesLoaded(result.getPlaceItems());
        }

        // Only the device's own location updates the address: it is formatted, stored in the
        // query, saved as the last current-location address and shown.
        if (!mQueryParam.useSearchLocation && result.getAddress() != null) {
            mQueryParam = new PlaceQueryParam.Builder(mQueryParam).address(mTextFormatter.address(result.getAddress())).build();
            mPreferenceManager.setLastCurrentLocationAddress(mQueryParam.address);
                displayAddress(mQueryParam.address);
        }

        addPlacesToGeofence();

        return true;
    }

    /**
     * Callbacks are posted to the main handler and checked against isAdded and isDetached, because
     * the fragment may be gone when a fetch completes.
     */
    private final OpenPlacesFetcher.OnOpenPlacesReceivedListener placeListener =
            new OpenPlacesFetcher.OnOpenPlacesReceivedListener() {

        // On failure the saved and query filters are dropped and the unfiltered places are loaded.
        // A crouton appears only when the network is up, so offline errors stay silent.
        @Override
        public void onOpenPlacesError(final FetchException e) {
            mHandler.post(() -> {
                if (isAdded() && !isDetached()) {
                    Timber.e(e, "[OPEN PLACES] Error occurred");
                    // Clear the saved filters
                    mPreferenceManager.setSavedDiscoverFilters(null);

                    // Drop the filter from the query
                    mQueryParam = new PlaceQueryParam.Builder(mQueryParam).filterWith(null).build();

                    // Hide the loading spinner
                    if (mLoadingView != null) {
                        mLoadingView.hide();
                    }

                    if (Utils.isNetworkConnected(getContext())) {
                        showNetworkConnectionProblemCrouton(getString(R.string.crouton_ers_error_no_places_found));
                    }

                    // reset menu
                    getActivity().invalidateOptionsMenu();

                    // reload places
                    LoaderManager.getInstance(getSelf()).initLoader(LOAD_PLACES, null, DiscoverListFragment.this);
                }
            });
        }

        @Override
        public void onOpenPlacesReceived(final Map<Long, OpeningTimeStatus> statusMap) {
            // Statuses go into the query before the post, so the loader created by initLoader is
            // built with them.
            mQueryParam = new PlaceQueryParam.Builder(mQueryParam).withOpenStatuses(statusMap).build();
            mHandler.post(() -> {
                if (isAdded() && !isDetached()) {
                    // Hide the loading spinner
                    if (mLoadingView != null) {
                        mLoadingView.hide();
                    }
                    LoaderManager.getInstance(getSelf()).initLoader(LOAD_PLACES, null, DiscoverListFragment.this);
                }
            });
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        mEventsUpdater.start();
        openPlacesFetcher.addListener(placeListener);

        appNoticeFetcher.registerListener(this);
        updateQueryParamLocation();

        setFragmentSelected(true);

        // Notices are handled once until onPause resets the initializer. Online, a fetch answers
        // through onNoticeResult. Offline, the cached notice is shown as a server notice, which
        // hides its action button.
        if (shouldCallNotice()) {
            if (Utils.isNetworkConnected(getContext())) {
                appNoticeFetcher.fetch();
                NoticeInitializer.newInstance().setInitialized(true);
            } else {
                NoticeDataModel existingNotice = appNoticeFetcher.get();
                mActiveNotice = existingNotice;

                if (mActiveNotice != null && appNoticeManager.canShowAppNotice(mActiveNotice.getHash())) {
                    showNotice(mActiveNotice, true);
                }
            }
        }

        if (mQueryParam != null && mQueryParam.useSearchLocation) {
            Timber.i("[LOCATION] Loading places for search location %s.", mQueryParam.latLng);
            loadPlacesForLocation(mQueryParam.latLng);
            displayAddress(mQueryParam.address);
            return;
        }

        if (mActivity.getLocationMonitor().hasAcquiredLocation()) {
            if (mQueryParam != null) {
                Timber.i("[LOCATION] Loading places for current location %s.", mQueryParam.latLng);
                loadPlacesForLocation(mQueryParam.latLng);
                return;
            }
        }

        // Croutons are skipped while the loading overlay is visible.
        if (!mActivity.getLocationMonitor().checkLocationSettingsEnabled()) {
            LatLng lastLocation = mActivity.getLocationMonitor().getCachedLocation();
            mActivity.showEnableLocationSettingsCrouton(lastLocation);

            if (lastLocation != null) {
                Timber.i("[LOCATION] Loading places for cached location %s.", lastLocation);
                if (!mLoadingView.isShown()) {
                    mActivity.showUsingCachedLocationCrouton();
                }
                loadPlacesForLocation(lastLocation);
            } else {
                Timber.i("[LOCATION] Loading popular places.");
                if (!mLoadingView.isShown()) {
                    mActivity.showLocationNotFoundCrouton();
                }
                loadPlacesForLocation(null);
            }
        } else {
            // This fragment's onLocationRequested, onLocationUpdated and onLocationRequestTimeout
            // then drive loading.
            mActivity.getLocationMonitor().registerListener(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(SAVE_QUERY_PARAM, mQueryParam);
        outState.putBoolean(SAVE_INTRO_ANIM_DONE, mIntroAnimStarted);
        outState.putInt(SAVE_TOTAL_COUNT, mTotalPlaceCount);

        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            mFirstVisiblePosition = RecyclerViewUtil.findFirstCompletelyVisibleItemPosition(mRecyclerView);

            if (mFirstVisiblePosition == RecyclerView.NO_POSITION) {
                mFirstVisiblePosition = RecyclerViewUtil.findFirstVisibleItemPosition(mRecyclerView);
            }

            outState.putInt(SAVE_SCROLL_POSITION, mFirstVisiblePosition);
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Position 0 is not restored. The post lets the intro background be realigned after the scroll
     * has been laid out.
     */
    protected void restoreScrollPosition() {
        if (mFirstVisiblePosition > 0) {
            mRecyclerView.scrollToPosition(mFirstVisiblePosition);
            mHandler.post(this::animateIntroBackground);
        }
    }

    /**
     * True until onResume marks the notice initializer, and again after onPause clears it.
     */
    protected boolean shouldCallNotice() {
        if (NoticeInitializer.newInstance().isInitialized()) {
            return false;
        }
        return true;
    }

    /**
     * Does nothing unless the parent is a TabsFragment, which owns the no-connection view.
     */
    protected void showNoConnectionView() {
        if (getParentFragment() instanceof TabsFragment) {
            ((TabsFragment) getParentFragment()).showNoConnectionView();
        }
    }

    protected void showNoResultsView() {
        if (getParentFragment() instanceof TabsFragment) {
            ((TabsFragment) getParentFragment()).showNoResultsView();
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case LOAD_PLACES:
                if (onPlacesLoaded(data) && shouldCancelLoaderAfterResults()) {
                    // Results shown - destroy the loader
                    LoaderManager.getInstance(this).destroyLoader(loader.getId());
                }
                break;
        }
    }

    /**
     * Subclasses can return false to keep the loader and its results after delivery.
     */
    protected boolean shouldCancelLoaderAfterResults() {
        return true;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        /* Nothing */
    }

    @Override
    public Fragment getSelf() {
        return this;
    }
}
