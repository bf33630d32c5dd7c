/*
 * Shows a place's facilities as up to three swipeable tabs (general, family, accessibility), each
 * one a PlaceFacilitiesListFragment. onCreate builds the PlaceItem from the arguments,
 * onCreateView inflates the layout and binds the pager, and onActivityCreated puts a
 * SlidingTabLayout into the host activity's header bar, restores the selected tab and starts a
 * PlaceFacilitiesLoader. When the loader calls onFacilitiesLoaded, the feature cursor is sorted
 * into three lists and one note per category is picked from the notes cursor. A tab is then added
 * for each category that has features or a note.
 */
package uk.org.nt.android.app1.ui.place;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.loader.app.LoaderManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.model.Notes;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceItemCreator;
import uk.org.nt.android.app1.ui.widget.tabs.SlidingTabLayout;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.StringUtils;

public class PlaceFacilitiesFragment extends BaseFragment<PlaceInfoActivity> implements
        PlaceFacilitiesLoader.OnFacilitiesLoadedListener
{
    /**
     * Argument keys shared with PlaceFacilitiesListFragment, whose newInstance writes them into a
     * Bundle and whose onCreate reads them back.
     */
    public static final String ARG_FEATURES = "features";
    public static final String ARG_FACILITY_TYPE = "facility_type";
    public static final String ARG_NOTES = "notes";

    private static final String SELECTED_TAB = "selected_tab";
    /**
     * Lower-case category names, matched against both feature categories and note category names;
     * features in the activities category are shown under the general tab.
     */
    private static final String GENERAL = "general";
    private static final String FAMILY = "family";
    private static final String ACCESSIBILITY = "accessibility";
    private static final String ACTIVITIES = "activities";

    @BindView(R.id.viewpager) protected ViewPager mViewPager;
    /**
     * Not bound by ButterKnife: initTabBar inflates it into the activity's header and assigns it.
     */
    protected SlidingTabLayout mTabBar;
    @Inject AdobeAnalytics mAdobeAnalytics;

    /**
     * Filled by loadFeatureIcons and handed, one list per category, to the tab pages; the code
     * only ever appends to these lists.
     */
    private final ArrayList<ContentValues> mGeneralFeatures = new ArrayList<>();
    private final ArrayList<ContentValues> mFamilyFeatures = new ArrayList<>();
    private final ArrayList<ContentValues> mAccessibilityFeatures = new ArrayList<>();

    private PlaceItem mPlaceItem;
    private FacilitiesTabsAdapter mAdapter;
    /**
     * Titles of the pages actually added, kept index for index with the adapter's page list so
     * that getPageTitle(position) names the right page.
     */
    private final List<String> mTabTitles = new ArrayList<>();
    /**
     * Position among the tabs actually shown, not a fixed category: if the general tab is skipped,
     * the family tab is position 0. It is saved in onSaveInstanceState and restored in
     * onActivityCreated.
     */
    private int mSelectedTab = 0;

    public static PlaceFacilitiesFragment newInstance(final Bundle args) {
        PlaceFacilitiesFragment fragment = new PlaceFacilitiesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public PlaceFacilitiesFragment() {
        // Required empty constructor
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // loadFacilities reads the place id from mPlaceItem, so arguments carrying the place are
        // needed before onActivityCreated runs.
        if (getArguments() != null) {
            mPlaceItem = PlaceItemCreator.fromBundle(getContext(), getArguments());
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_facilities, container, false);
        // Bind ButterKnife
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // set the action bar title
        mActivity.setActionBarTitle(
                getResources().getString(R.string.detail_title_facilities));

        // The tab bar must exist before loading starts, because onFacilitiesLoaded ends by
        // attaching the pager to mTabBar.
        initTabBar();

        if (savedInstanceState != null) {
            // Restored before loadFacilities so the value is in place when onFacilitiesLoaded
            // calls setCurrentItem.
            mSelectedTab = savedInstanceState.getInt(SELECTED_TAB);
        }
        loadFacilities();
    }

    private void addTabPage(final String title,
                            final ArrayList<ContentValues> features,
                            final String note) {

        // A tab is skipped only when it has no features and its note is blank. The page and its
        // title are added together so the two lists stay aligned.
        if (features.size() > 0 || !StringUtils.isBlank(note)) {
            PlaceFacilitiesListFragment fragment = PlaceFacilitiesListFragment
                    .newInstance(title, features, note);
            mAdapter.addItem(fragment);
            mTabTitles.add(title);
        }
    }

    private void initTabBar() {
        ViewGroup header = mActivity.getHeaderBar();
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View view = inflater.inflate(R.layout.sliding_tab_layout, header, false);
        // The tab bar lives in the activity's header view group rather than in this fragment's own
        // layout.
        header.addView(view);

        mTabBar = (SlidingTabLayout) view;
        mTabBar.setCustomTabView(R.layout.sliding_tab, android.R.id.text1);
        mTabBar.setSelectedIndicatorColors(Color.WHITE);
        mTabBar.setSelectedTextColors(Color.WHITE);
        mTabBar.setDividerColors(Color.TRANSPARENT);
        // Tracks the tab the user picks so that onSaveInstanceState can keep it across a
        // configuration change.
        mTabBar.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                mSelectedTab = position;
            }
        });
    }

    private void loadFacilities() {
        PlaceFacilitiesLoader loader =
                new PlaceFacilitiesLoader(getActivity(), LoaderManager.getInstance(this), this);
        // The loader stores this id and uses it as the place_id selection argument for both of its
        // queries.
        loader.load(mPlaceItem.getPlace().getAsLong(BaseColumns._ID));
    }


    @Override
    public void onFacilitiesLoaded(final Cursor featureIcons, final Cursor notes) {
        // Runs first so that the three feature lists are full before addTabPage reads them below.
        loadFeatureIcons(featureIcons);
        String generalNote = "";
        String familyNote = "";
        String accessibilityNote = "";

        // Category names are lower-cased before matching, so a note named General or GENERAL fills
        // the general tab. Unknown names are ignored, and a later note for the same category
        // replaces an earlier one. Each note starts as an empty string, so a missing category
        // counts as blank.
        if (notes.moveToFirst()) {
            do {
                ContentValues category = Notes.noteCategory(notes);
                String key = category.get("name").toString().toLowerCase();
                String text = category.getAsString("html_notes");
                switch (key) {
                    case ACCESSIBILITY:
                        accessibilityNote = text;
                        break;
                    case FAMILY:
                        familyNote = text;
                        break;
                    case GENERAL:
                        generalNote = text;
                        break;
                }
            } while (notes.moveToNext());
        }

        // A new adapter on the child fragment manager, because the pages are nested inside this
        // fragment. It is set on the pager before any pages are added, and addItem notifies it of
        // each one.
        mAdapter = new FacilitiesTabsAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);

        // Tab order is fixed as general, family, accessibility, minus any skipped tab. For
        // example, with family features only and no notes, a single Family tab is shown at
        // position 0.
        addTabPage(getString(R.string.facilities_tab_general), mGeneralFeatures, generalNote);
        addTabPage(getString(R.string.facilities_tab_family), mFamilyFeatures, familyNote);
        addTabPage(getString(R.string.facilities_tab_accessibility), mAccessibilityFeatures, accessibilityNote);

        // There are at most three tabs, so a limit of three keeps every page alive once it has
        // been created.
        mViewPager.setOffscreenPageLimit(3);
        // Called after the pages exist; the restored index refers to the visible tabs of the
        // earlier layout.
        mViewPager.setCurrentItem(mSelectedTab);

        // Done last, once the adapter holds every page and title.
        mTabBar.setViewPager(mViewPager);
    }

    private void loadFeatureIcons(final Cursor featureIcons) {
        ArrayList<ContentValues> items = new ArrayList<>();
        ContentValues item;
        // The loop starts from the cursor's initial position, so each row is read once. Category
        // matching here is case-sensitive, unlike the notes above. Every feature, whatever its
        // category, also goes into items for the PlaceItem.
        while (featureIcons.moveToNext()) {
            item = PlaceUtil.feature(featureIcons);
            switch (item.getAsString("category")) {
                case GENERAL:
                case ACTIVITIES:
                    mGeneralFeatures.add(item);
                    break;
                case FAMILY:
                    mFamilyFeatures.add(item);
                    break;
                case ACCESSIBILITY:
                    mAccessibilityFeatures.add(item);
                    break;
            }

            items.add(item);
        }
        // The feature cursor is consumed and closed here, so it cannot be read again afterwards.
        featureIcons.close();

        mPlaceItem.setFeatures(items);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Stores the tab index that onActivityCreated reads back.
        outState.putInt(SELECTED_TAB, mSelectedTab);
        super.onSaveInstanceState(outState);
    }

    /**
     * Pager adapter holding one facilities list fragment per tab.
     */
    class FacilitiesTabsAdapter extends FragmentStatePagerAdapter {
        /**
         * getItem returns pages from this list unchanged, so index i here matches index i in
         * mTabTitles.
         */
        private final List<PlaceFacilitiesListFragment> mPages = new ArrayList<>();

        FacilitiesTabsAdapter(final FragmentManager fm) {
            super(fm);
        }

        public void addItem(final PlaceFacilitiesListFragment fragment) {
            mPages.add(fragment);
            // Tells the pager that the page count changed, since pages are added after setAdapter.
            notifyDataSetChanged();
        }

        /**
         * Return the number of views available.
         */
        @Override
        public int getCount() {
            return mPages.size();
        }

        /**
         * Return the Fragment associated with a specified position.
         */
        @Override
        public Fragment getItem(final int position) {
            return mPages.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles.get(position);
        }
    }

}
