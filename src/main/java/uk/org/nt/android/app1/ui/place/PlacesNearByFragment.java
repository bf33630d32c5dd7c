/*
 * Shows other places near the current one, either in six fixed tiles or in a horizontally paged
 * list, depending on whether the inflated layout contains a ViewPager. onCreate reads the current
 * place from the arguments, and onActivityCreated starts a loader that queries places around its
 * coordinates, excluding itself. onLoadFinished fills the tiles or a new pager adapter with the
 * results. In pager mode the Next and Prev buttons move one page at a time, the page-change
 * listener keeps their enabled state in step, and the selected page survives recreation through
 * the saved state.
 */
package uk.org.nt.android.app1.ui.place;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceItemCreator;
import uk.org.nt.android.app1.ui.discover.PlaceQueryParam;
import uk.org.nt.android.app1.ui.discover.PlaceQueryResult;
import uk.org.nt.android.app1.ui.image.ImageLoader;
import uk.org.nt.android.app1.ui.widget.FeatureButton;
import uk.org.nt.android.app1.ui.widget.PlaceTileView;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.TextFormatter;

/**
 * Fragment that displays a set of 6 tiles with names and images of other places than this place
 */

public class PlacesNearByFragment extends BaseFragment<PlaceActivity> {
    /**
     * Loader id used with this fragment's LoaderManager; initLoader with the same id reuses a
     * loader that already exists.
     */
    public static final int PLACES_NEARBY_LOADER = 5;
    public static final int TWO_TILES_PER_PAGE = 2;
    @SuppressWarnings("WeakerAccess")
    public static final String TAG = PlacesNearByFragment.class.getSimpleName();
    /**
     * Passed to the query as its row limit, matching the six tiles of the fixed layout.
     */
    private static final int PLACE_LIMIT = 6;
    private static final String SAVED_PAGER_POSITION = "view_pager_position";
    @BindView(R.id.a_p_fragment_places_near_by_tile_one)
    protected PlaceTileView mTileOne;
    @BindView(R.id.a_p_fragment_places_near_by_tile_two)
    protected PlaceTileView mTileTwo;
    @BindView(R.id.a_p_fragment_places_near_by_tile_three)
    protected PlaceTileView mTileThree;
    @BindView(R.id.a_p_fragment_places_near_by_tile_four)
    protected PlaceTileView mTileFour;
    @BindView(R.id.a_p_fragment_places_near_by_tile_five)
    protected PlaceTileView mTileFive;
    @BindView(R.id.a_p_fragment_places_near_by_tile_six)
    protected PlaceTileView mTileSix;
    @BindView(R.id.place_nearby_next)
    protected FeatureButton mNext;
    @BindView(R.id.place_nearby_prev)
    protected FeatureButton mPrev;
    @BindView(R.id.placeVisit_next_places_view_pager)
    protected ViewPager mPlacesNearByViewPager;
    @Inject
    protected TextFormatter textFormatter;
    private String mPlaceExternalId;
    private String mPlaceName;
    private double mPlaceLon;
    private double mPlaceLat;
    private long mPlaceInternalId;
    private ImageLoader mImageLoader;
    private PlacesNearByPagerAdapter mPlacesPagerAdapter;
    @Inject
    AdobeAnalytics adobeAnalytics;
    private int mViewPagerPosition;
    private int mNumberOfTiles;
    private PlaceTileView[] mTiles;
    private PlaceTileView.OnPlaceTileViewClickedListener tileClickListener;
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(final int pos) {
            // Recorded so onSaveInstanceState and a later load can return to this page.
            mViewPagerPosition = pos;
            // Prev is off only on the first page.
            mPrev.setEnabled(pos != 0);
            // Next stays on while more places lie to the right. With six places shown two per
            // page, position 4 shows places 4 and 5, the last pair, so Next turns off at 4. Three
            // per page shows places 3 to 5 at position 3, so it turns off at 3.
            mNext.setEnabled(pos < (mNumberOfTiles == TWO_TILES_PER_PAGE ? 4 : 3));
        }
    };

    public PlacesNearByFragment() {
        // empty
    }

    /**
     * Creates a new instance of the Fragment.
     *
     * @param bundle Arguments
     * @return The new fragment
     */
    public static PlacesNearByFragment newInstance(final Bundle bundle) {
        final PlacesNearByFragment instance = new PlacesNearByFragment();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * initLoader creates the loader through mLoadPlaceNearByLoaderCallbacks only if none with this
     * id exists; otherwise the existing loader and its result are reused.
     */
    private void startPlaceNearByLoader() {
        LoaderManager.getInstance(this).initLoader(PLACES_NEARBY_LOADER, null, mLoadPlaceNearByLoaderCallbacks);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startPlaceNearByLoader();
        // The position is restored only in pager mode, matching onSaveInstanceState, which saves
        // it only then; onLoadFinished applies it to the pager.
        if (mPlacesNearByViewPager != null && savedInstanceState != null) {
            mViewPagerPosition = savedInstanceState.getInt(SAVED_PAGER_POSITION);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without the marker key there is no place to read, so creation fails at once rather than
        // later.
        if ((args == null) || (!args.containsKey("PlaceItem:PLACE_ITEM_AVAILABLE"))) {
            throw new IllegalArgumentException("Required arguments: place ContentValues");
        }
        // The internal _id later excludes this place from the query, while the external id and the
        // name are handed to every tile.
        ContentValues place = PlaceItemCreator.fromBundle(getContext(), args).getPlace();
        mPlaceInternalId = place.getAsLong("_id");
        mPlaceExternalId = place.getAsString("id");
        mPlaceName = place.getAsString("name");
        mPlaceLat = place.getAsDouble("latitude");
        mPlaceLon = place.getAsDouble("longitude");
        // Resource value choosing two or three tiles per page; both here and in the adapter's page
        // width it is compared against 2.
        mNumberOfTiles = getResources().getInteger(R.integer.number_of_place_tiles);
        mImageLoader = new ImageLoader(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.a_p_fragment_places_near_by, container, false);
        unbinder = ButterKnife.bind(this, view);

        // A null pager means the layout with six fixed tiles was inflated; the array lets the
        // loader result be placed by index.
        if (mPlacesNearByViewPager == null) {
            // TODO replace with a good method of handling tiles,
            // ie, either create as needed or create a list of all possible tiles
            mTiles = new PlaceTileView[]{
                    mTileOne,
                    mTileTwo,
                    mTileThree,
                    mTileFour,
                    mTileFive,
                    mTileSix
            };
        }
        return view;
    }

    private final LoaderManager.LoaderCallbacks<PlaceQueryResult> mLoadPlaceNearByLoaderCallbacks = new LoaderCallbacksAdapter<PlaceQueryResult>() {
        @Override
        public Loader<PlaceQueryResult> onCreateLoader(final int id, final Bundle args) {

            // The query centres on this place's stored coordinates and asks for at most
            // PLACE_LIMIT rows.
            final PlaceQueryParam radiusQuery = new PlaceQueryParam.Builder().latLng(new LatLng(mPlaceLat, mPlaceLon)).limit(PLACE_LIMIT)
                    .build();
            // The internal id is passed as text so the loader can leave this place out of the
            // results.
            return new PlacesNearbyLoader(getActivity(), radiusQuery, String.valueOf(mPlaceInternalId));
        }

        @Override
        public void onLoadFinished(final Loader<PlaceQueryResult> loader, final PlaceQueryResult data) {
            // A null result or a null list leaves the tiles and the pager untouched.
            if (data != null && data.getPlaceItems() != null) {
                if (mPlacesNearByViewPager != null) {
                    // A new adapter is built for each delivered result and captures whatever
                    // tileClickListener is set at this moment.
                    mPlacesPagerAdapter = new PlacesNearByPagerAdapter(PlacesNearByFragment.this, mPlaceExternalId, mPlaceName, mNumberOfTiles, adobeAnalytics, textFormatter, tileClickListener);
                    mPlacesNearByViewPager.setAdapter(mPlacesPagerAdapter);
                    mPlacesNearByViewPager.addOnPageChangeListener(mPageChangeListener);
                }

                for (int tileIndex = 0; tileIndex < data.getPlaceItems().size(); tileIndex++) {
                    final PlaceItem item = data.getPlaceItems().get(tileIndex);
                    if (mPlacesNearByViewPager == null) {
                        // Result item i goes to tile i, so tiles fill from the first; tiles beyond
                        // the result count are left as inflated.
                        mTiles[tileIndex].setUpView(mPlaceExternalId, mPlaceName, item, tileIndex, adobeAnalytics, textFormatter);
                        if (tileClickListener != null) {
                            mTiles[tileIndex].setListener(tileClickListener);
                        }
                        mImageLoader.loadImage(item.getHeroImage(), mTiles[tileIndex].getImageView(), 0.5F);
                    } else {
                        // Each addPlace notifies the adapter, so the pager grows as items are
                        // added.
                        mPlacesPagerAdapter.addPlace(item);
                    }
                }

                if (mPlacesNearByViewPager != null) {
                    // Setting the pager to page 0, which is already current, reports no page
                    // selection, so onPageSelected would not disable Prev; it is done here
                    // instead.
                    if (mViewPagerPosition == 0) {
                        mPrev.setEnabled(false);
                    }
                    // Without animation, so a restored page appears at once.
                    mPlacesNearByViewPager.setCurrentItem(mViewPagerPosition, false);
                }
            }
        }
    };

    @Optional
    @OnClick(R.id.place_nearby_next)
    @SuppressWarnings("unused")
        // called via binding
    void onNextButtonClicked() {
        // The enabled check stops paging past the last position allowed by onPageSelected.
        if (mNext.isEnabled()) {
            mPlacesNearByViewPager.setCurrentItem(mPlacesNearByViewPager.getCurrentItem() + 1, true);
        }
    }

    @Optional
    @OnClick(R.id.place_nearby_prev)
    @SuppressWarnings("unused")
        // called via binding
    void onPrevButtonClicked() {
        // Prev is disabled on page 0, so a click there does nothing.
        if (mPrev.isEnabled()) {
            mPlacesNearByViewPager.setCurrentItem(mPlacesNearByViewPager.getCurrentItem() - 1, true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only pager mode has a page to restore.
        if (mPlacesNearByViewPager != null) {
            outState.putInt(SAVED_PAGER_POSITION, mViewPagerPosition);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Must be set before the load result arrives: the tiles and the pager adapter take the
     * listener when they are filled, and a later call does not reach them.
     */
    public void setOnTileSelectedListener(PlaceTileView.OnPlaceTileViewClickedListener listener) {
        tileClickListener = listener;
    }
}
