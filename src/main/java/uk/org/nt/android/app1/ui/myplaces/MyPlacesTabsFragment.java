/*
 * Hosts the My Places screen. A toolbar spinner picks the favourite category, and a view pager
 * with a sliding tab bar switches between child pages. A cursor loader, restarted on resume when
 * logged in and on every spinner selection, reads the matching places. onLoadFinished turns the
 * rows into PlaceItems and stores them in the view model. An observer tied to the view lifecycle
 * then forwards each list, with the current category, to every registered child observer.
 */
package uk.org.nt.android.app1.ui.myplaces;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.auth.LoginManager;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesLoader.FavouriteType;
import uk.org.nt.android.app1.ui.myplaces.adapter.MyPlacesTabsAdapter;
import uk.org.nt.android.app1.ui.myplaces.viewmodel.MyPlacesTabViewModel;
import uk.org.nt.android.app1.ui.widget.LoadingLayout;
import uk.org.nt.android.app1.ui.widget.tabs.SlidingTabLayout;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.AdobeConstants;

public class MyPlacesTabsFragment extends BaseFragment<MyPlacesActivity> implements MyPlacesDataProvider, LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Spinner positions shared by the empty-message and category switches; position 2, the ALL
     * entry, is written as a bare literal there.
     */
    public static final int HAVE_BEEN_INDEX = 0;
    public static final int WANT_TO_GO_INDEX = 1;
    /**
     * Argument key for the initial spinner position; it is read by initSpinner and
     * getFavouriteType, and the whole argument bundle is handed to the tabs adapter.
     */
    public static final String SECTION_ARG = "SECTION";

    /**
     * Single loader id, so each restartLoader call replaces the previous load.
     */
    private static final int MY_PLACES_LOADER = 0;

    @Inject AdobeAnalytics mAdobeAnalytics;

    @BindView(R.id.pager) protected ViewPager mViewPager;
    @BindView(R.id.loadingLayout) protected LoadingLayout mLoadingView;

    private SlidingTabLayout mTabBar;
    private Spinner mSpinner;
    private MyPlacesTabsAdapter mAdapter;

    /**
     * Children add themselves in their onResume; being a HashSet, a repeated registration is
     * stored once and notification order is unspecified.
     */
    private final Set<MyPlacesDataObserver> mDataObservers = new HashSet<>();
    private MyPlacesTabViewModel viewModel;

    public static MyPlacesTabsFragment newInstance(Bundle args) {
        MyPlacesTabsFragment fragment = new MyPlacesTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so places and spinner position outlive the fragment's view and
        // survive onDestroyView and onCreateView.
        viewModel = new ViewModelProvider(this).get(MyPlacesTabViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pager, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLoadingView();
        initSpinner();
        initTabBar();
        mActivity.setTitle(null);
        initViewPager();
        // Observers are registered last, after initLoadingView, because the loading observer
        // touches mLoadingView.
        registerObservers();
    }

    @Override
    public void onDestroyView() {
        // Removes the tab bar from the same parent that initTabBar chose, toolbar on tablets and
        // header bar otherwise.
        if (mActivity.isTablet()) {
            mActivity.getToolbar().removeView(mTabBar);
        } else {
            mActivity.getHeaderBar().removeView(mTabBar);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is loaded for a user who is not logged in, so children keep whatever list the
        // view model last held.
        if (LoginManager.getInstance().isLoggedIn()) {
            LoaderManager.getInstance(this).restartLoader(MY_PLACES_LOADER, null, this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The category is read when the loader is created, which is why a category change restarts
        // the loader.
        return new MyPlacesLoader(getActivity(), getFavouriteType());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Each cursor row becomes one PlaceItem; storing the list in the view model triggers the
        // fan-out in registerObservers.
        ArrayList<PlaceItem> places = new ArrayList<>();
        while (cursor.moveToNext()) {
            places.add(new PlaceItem(PlaceUtil.place(cursor)));
        }
        viewModel.setPlacesData(places);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Publishes an empty list so observers drop the old places.
        viewModel.setPlacesData(new ArrayList<>());
    }

    @Override
    public FavouriteType getCurrentFavouriteType() {
        return getFavouriteType();
    }

    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public String getEmptyMessage() {
        String text;

        // The position is unboxed, so a null value throws; a value of -1 reaches the default and
        // yields "", which the map fragment treats as blank and shows no message.
        switch (viewModel.getCurrentSpinnerPositionData().getValue()) {
            case HAVE_BEEN_INDEX:
                text = getString(R.string.error_no_favourite_have_been);
                break;

            case WANT_TO_GO_INDEX:
                text = getString(R.string.error_no_favourite_want_to_go);
                break;

            case 2:
                text = getString(R.string.error_no_favourite_all);
                break;

            default:
                text = "";
                break;
        }

        return text;
    }

    @Override
    public List<PlaceItem> getLatestData() {
        // May be null before any data has been stored, which is why MyPlacesMapFragment checks for
        // null.
        return viewModel.getPlacesData().getValue();
    }

    @Override
    public void registerDataObserver(MyPlacesDataObserver observer) {
        mDataObservers.add(observer);
    }

    @Override
    public void unregisterDataObserver(MyPlacesDataObserver observer) {
        mDataObservers.remove(observer);
    }

    public void showLoading(boolean show) {
        viewModel.setIsLoadingData(show);
    }

    public SlidingTabLayout getTabBar() {
        return mTabBar;
    }

    private FavouriteType getFavouriteType() {
        int currentSpinnerPosition = viewModel.getCurrentSpinnerPositionData().getValue();
        // Example: with the view-model position at -1 and SECTION_ARG set to 1, this returns
        // WANNA_GO.
        return getTypeAtPosition(currentSpinnerPosition == -1 ? getArguments().getInt(SECTION_ARG) : currentSpinnerPosition);
    }

    /**
     * Any position other than 1 or 2, such as 5, maps to IVE_BEEN.
     */
    private FavouriteType getTypeAtPosition(int position) {
        FavouriteType type;
        switch (position) {
            case WANT_TO_GO_INDEX:
                type = FavouriteType.WANNA_GO;
                break;

            case 2:
                type = FavouriteType.ALL;
                break;

            case HAVE_BEEN_INDEX:
            default:
                type = FavouriteType.IVE_BEEN;
                break;
        }

        return type;
    }

    private void inflateTabBar(View parent) {
        if (mActivity.isTablet()) {
            // Tablets get the intermediate layout sized to its content inside the toolbar; phones
            // get the small layout at full width in the header bar, with layout params taken from
            // the parent because attachToRoot is false.
            mTabBar = (SlidingTabLayout) mActivity.getLayoutInflater().inflate(R.layout.tab_bar_intermediate, (ViewGroup) parent, false);
            ViewGroup.LayoutParams params = mTabBar.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mTabBar.setLayoutParams(params);
        } else {
            mTabBar = (SlidingTabLayout) mActivity.getLayoutInflater().inflate(R.layout.tab_bar_small, (ViewGroup) parent, false);
            ViewGroup.LayoutParams params = mTabBar.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mTabBar.setLayoutParams(params);
        }
        ((ViewGroup) parent).addView(mTabBar);
    }

    private void initLoadingView() {
        // Semi-transparent and clickable, so touches are consumed instead of reaching the pager
        // while loading.
        mLoadingView.setLoadingBackground(0);
        mLoadingView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent_75));
        mLoadingView.setClickable(true);
    }

    @SuppressLint("NewApi")
    private void initSpinner() {
        mActivity.getToolbar().findViewById(R.id.title).setVisibility(View.GONE);
        // Reuses a spinner_nav already in the activity, otherwise inflates one into the toolbar.
        mSpinner = (Spinner) mActivity.findViewById(R.id.spinner_nav);
        if (mSpinner == null) {
            mSpinner = (Spinner) mActivity.getLayoutInflater().inflate(R.layout.spinner_item_toolbar, mActivity.getToolbar(), false);
            mActivity.getToolbar().addView(mSpinner);
        }
        ArrayAdapter<CharSequence> mAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.section_names, R.layout.spinner_item_selected);
        mAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        mSpinner.setAdapter(mAdapter);
        // The initial selection comes from the arguments, not from the view-model position, and
        // false turns off the animation.
        mSpinner.setSelection(getArguments().getInt(SECTION_ARG), false);
        //Setting the text that accessibility services will announce to the user, after a delay
        new Handler().postDelayed(() -> setAccessibilityTitle(), 1500);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both checks compare against the old view-model position, which is only updated
                // below; if it holds -1, the first selection counts as a change.
                if (viewModel.getCurrentSpinnerPositionData().getValue() != position) {
                    trackScreen(mViewPager.getCurrentItem(), getTypeAtPosition(position));
                }

                getActivity().invalidateOptionsMenu();
                if (viewModel.getCurrentSpinnerPositionData().getValue() != position) {
                    viewModel.setCurrentSpinnerPositionData(position);
                    setAccessibilityTitle();
                }

                // Runs on every selection, even an unchanged one, so the places are always reread.
                getLoaderManager().restartLoader(MY_PLACES_LOADER, null, MyPlacesTabsFragment.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });
    }

    private void initTabBar() {
       // Reuses a tab bar the activity already holds, otherwise inflates one into the toolbar on
       // tablets or the header bar on phones.
       mTabBar = mActivity.findViewById(R.id.tabbar);
        if (mTabBar == null) {
            inflateTabBar(mActivity.isTablet() ? mActivity.getToolbar() : mActivity.getHeaderBar());
        }
        mTabBar.setCustomTabView(R.layout.tabbar_item, android.R.id.text1);
        mTabBar.setSelectedIndicatorColors(Color.WHITE);
        mTabBar.setSelectedTextColors(Color.WHITE);
        mTabBar.setDividerColors(Color.TRANSPARENT);
    }

    private void initViewPager() {
        // The callback reports each child and its index; a child is marked current only when its
        // index equals the pager's current item.
        mAdapter = new MyPlacesTabsAdapter(requireContext(), getChildFragmentManager(), getArguments(), (fragment, index) ->
                setCurrentFragment(fragment, mViewPager.getCurrentItem() == index));

        mViewPager.setAdapter(mAdapter);

        mTabBar.setViewPager(mViewPager);
        mTabBar.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                MyPlacesTabsFragment.this.setCurrentTab(position);
                // Tracks the page only once its fragment is in the adapter's registry.
                if (mAdapter.getRegisteredFragments().get(position) != null) {
                    trackScreen(position , getCurrentFavouriteType());
                }
            }
        });
    }

    private void registerObservers() {
        // Tied to the view lifecycle, so no updates arrive after onDestroyView; the category is
        // worked out at delivery time, not at load time.
        viewModel.getPlacesData().observe(getViewLifecycleOwner(), places -> {
            for (MyPlacesDataObserver observer : mDataObservers) {
                observer.onDataReady(places, getFavouriteType());
            }
        });

        viewModel.getIsLoadingData().observe(getViewLifecycleOwner(), isLoading -> mLoadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE));
    }

    private void setAccessibilityTitle() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        String title = getString(getFavouriteType().getTitle());
        mActivity.getHeaderBar().announceForAccessibility(title);
    }

    private void setCurrentFragment(BaseFragment fragment, boolean isUserVisible) {
        fragment.setManagesToolbar(isUserVisible);
        fragment.setFragmentSelected(isUserVisible);
        //Note - if a map, check to see if a connectivity message will need to be displayed
        if(fragment instanceof MyPlacesMapFragment ) {
            // Map pages also check connectivity, with a message specific to the map.
            fragment.checkForConnectivityProblems(isUserVisible, getString(R.string.no_connection_places_map_message));
        }

    }

    private void setCurrentTab(int position) {
        SparseArray<BaseFragment> fragments = mAdapter.getRegisteredFragments();
        // Looks fragments up by key from 0 to size()-1, so this relies on the registered keys
        // being consecutive tab indexes.
        for (int currentTabIndex = 0; currentTabIndex < fragments.size(); ++currentTabIndex) {
            BaseFragment fragment = fragments.get(currentTabIndex);
            if (fragment != null) {
                setCurrentFragment(fragment, position == currentTabIndex);
            }
        }
    }


    /**
     * Position 0 is tracked as the list page and any other position as the map; for example,
     * position 1 gives "MyPlacesStream | Map" followed by " | " and the category value for the
     * given type.
     */
    private void trackScreen(int position, FavouriteType type) {
        String screenTechName = "";
        if (position == 0) {
            screenTechName = "MyPlacesStream | List";

        } else {
            screenTechName = "MyPlacesStream | Map";
        }

        String adobeCategory = AdobeConstants.getFavoriteTrackingValues(type);
        mAdobeAnalytics.trackScreenWithArgs("My Places Screen", null, screenTechName, String.format("%s | %s", screenTechName, adobeCategory));
    }
}
