/*
 * Shows the Discover screen as two swipeable tabs, a list at position 0 and a map at position 1,
 * both built from this fragment's arguments. Once the activity exists, it sets titles, finds or
 * inflates a sliding tab bar in the toolbar or header bar, and links that bar to the view pager.
 * Each page change updates which child fragment is marked selected and records an analytics screen
 * view. Loaded places arrive through onPlacesLoaded, which lets the map tab fit its bounds while
 * the list is showing. Menu items and buttons open search or filter screens for the current tab.
 */
package uk.org.nt.android.app1.ui.discover;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseActivity;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.base.BaseFragmentPagerAdapter;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.ui.filter.FilterNoResultsView;
import uk.org.nt.android.app1.ui.filter.TabsFragment;
import uk.org.nt.android.app1.ui.whatson.PlacesLoadedListener;
import uk.org.nt.android.app1.ui.widget.FeatureButton;
import uk.org.nt.android.app1.ui.widget.tabs.SlidingTabLayout;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.Utils;

public class DiscoverTabsFragment extends TabsFragment implements PlacesLoadedListener
{

	/**
	 * Argument key whose boolean value is copied into isSignInScreenPending in onActivityCreated.
	 */
	public static final String SIGN_IN_SCREEN_PENDING = "DiscoverTabsFragment:SIGN_IN_SCREEN_PENDING";

	public static String TAG = DiscoverTabsFragment.class.getSimpleName();

	private SlidingTabLayout mTabBar;
	@BindView(R.id.view_pager) protected ViewPager mViewPager;
	@BindView(R.id.chgflt_btn) protected FeatureButton mChangeFilterButton;
	@BindView(R.id.no_results_view) protected FilterNoResultsView mNoResultsView;
	@Inject protected PreferenceManager mPreferenceManager;
	@Inject AdobeAnalytics mAdobeAnalytics;
	private DiscoverTabsAdapter mAdapter;
	private boolean isSignInScreenPending;
	private boolean isScreenAnalyticsTracked;

	/**
	 * Picks the layout by where the tabs go: toolbar tabs wrap their content, while header-bar
	 * tabs span the full width. The inflated bar is added as the last child of view.
	 */
	private void inflateTabBar(View view)
	{
		if(displayTabsInToolbar()) {
			mTabBar = (SlidingTabLayout) mActivity.getLayoutInflater()
					.inflate(R.layout.toolbar_filter_tabs, (ViewGroup) view, false);
			ViewGroup.LayoutParams layoutParams = mTabBar.getLayoutParams();
			layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			mTabBar.setLayoutParams(layoutParams);
		} else {
			mTabBar = (SlidingTabLayout) mActivity.getLayoutInflater()
					.inflate(R.layout.header_bar_tabs, (ViewGroup) view, false);
			ViewGroup.LayoutParams layoutParams = mTabBar.getLayoutParams();
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			mTabBar.setLayoutParams(layoutParams);
		}
		((ViewGroup)view).addView(mTabBar);
	}

	/**
	 * Reuses a tab bar with id tabs already in the activity, or else inflates one into the toolbar
	 * or header bar. This must run before initViewPager, which attaches the pager to mTabBar.
	 */
	private void initTabBar()
	{
		mTabBar = (SlidingTabLayout) mActivity.findViewById(R.id.tabs);
		if (mTabBar == null)
		{
			inflateTabBar(displayTabsInToolbar() ? mActivity.getToolbar(): mActivity.getHeaderBar());
		}
		mTabBar.setCustomTabView(R.layout.view_discover_tab, android.R.id.text1);
		mTabBar.setSelectedIndicatorColors(Color.WHITE);
		mTabBar.setSelectedTextColors(Color.WHITE);
		mTabBar.setDividerColors(Color.TRANSPARENT);
	}

	private void initViewPager()
	{
		// Uses the child fragment manager, so the list and map fragments belong to this fragment.
		mAdapter = new DiscoverTabsAdapter(getChildFragmentManager());
		mViewPager.setAdapter(mAdapter);
		mTabBar.setViewPager(mViewPager);
		mTabBar.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}

			@Override
			public void onPageSelected(int position)
			{
				// Selection flags are updated on every page change, even before the new page's
				// fragment exists.
				setCurrentTab(position);

				// Analytics fire only for a page whose fragment is already registered.
				Object object = mAdapter.getRegisteredFragments().get(position);
        if(object != null) {
            trackScreen(position);
        }
			}
		});

		// The initial tab comes from the "selected_tab" argument and defaults to the list;
		// setCurrentItem is called only when it differs from the pager's current page.
		int selectedTabIndex = 0;

		if(getArguments() != null) {
			selectedTabIndex = getArguments().getInt("selected_tab", 0);
		}
		if(selectedTabIndex != mViewPager.getCurrentItem()) {
			mViewPager.setCurrentItem(selectedTabIndex);
		}
	}

	public static DiscoverTabsFragment newInstance(Bundle arguments)
	{
		DiscoverTabsFragment fragment = new DiscoverTabsFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * Marks a child fragment as selected and gives it control of the toolbar, or removes both.
	 * Only the map fragment checks connectivity, passing the GPS-disabled title, and it skips the
	 * check when no activity is attached.
	 */
	private void setCurrentFragment(BaseFragment baseFragment, boolean isSelected) {
		baseFragment.setManagesToolbar(isSelected);
		baseFragment.setFragmentSelected(isSelected);
		if(baseFragment instanceof DiscoverMapFragment) {
			DiscoverMapFragment df = (DiscoverMapFragment)baseFragment;
			Context context = getActivity();
			if (context != null) {
				baseFragment.checkForConnectivityProblems(isSelected,
					context.getResources().getString(R.string.discover_gps_disabled_title));
			}
		}
	}

	private void setCurrentTab(int selectedTab)
	{
		// Looks entries up by key i, treating keys as page positions; pages that are not built yet
		// return null and are skipped.
		SparseArray<BaseFragment> registeredFragments = mAdapter.getRegisteredFragments();
		for(int i = 0;i < registeredFragments.size();i++) {
			BaseFragment f = (BaseFragment) registeredFragments.get(i);
			if(f != null) {
				setCurrentFragment(f, selectedTab == i);
			}
		}
	}
	/**
	 * Position 0 reports the list label and any other position reports the map label. An
	 * "ARG_ANALYTICS" map in the arguments is sent once and then removed, so later screen views go
	 * out without it.
	 */
	private void trackScreen(int position) {
		String label = position == 0 ? "DiscoverStream | List" : "DiscoverStream | Map";
		String[] parameters = { "Discover", label, label};

		Bundle args = getArguments();

		HashMap<String, Object> analytics = null;
		if (args != null && args.containsKey("ARG_ANALYTICS")) {
			analytics = (HashMap<String, Object>) getArguments().getSerializable("ARG_ANALYTICS");
			getArguments().remove("ARG_ANALYTICS");
		}
		mAdobeAnalytics.trackScreenWithMapAndArgs("Discover Screen", analytics, parameters);
	}

	/**
	 * Returns empty creation extras whatever the fragment's arguments are.
	 */
	@Override
	public CreationExtras getDefaultViewModelCreationExtras() {
		return CreationExtras.Empty.INSTANCE;
	}

	@Override
	public String getFilterCroutonMessage() {
		return getString(R.string.wizard_filters_applied_crouton_message);
	}

	@Override
	public String getSavedFilters() {
		return mPreferenceManager.getSavedDiscoverFilters();
	}

	@Override
	protected int getWindowColor() {
		return ContextCompat.getColor(getContext(), R.color.maputils_primary_colour_dark);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// The subtitle defaults to the Discover tab name and is replaced by the query's address
		// when that is not blank.
		mActivity.setActionBarTitle(getString(R.string.app_name));
		mActivity.setActionBarSubtitle(getString(R.string.tab_discover));

		Bundle arguments = getArguments();
		if(arguments != null) {
			isSignInScreenPending = arguments.getBoolean(SIGN_IN_SCREEN_PENDING);

			PlaceQueryParam queryParam = getArguments().getParcelable("query_param");
			if(queryParam != null && !StringUtils.isBlank(queryParam.address)) {
				mActivity.setActionBarSubtitle(queryParam.address);
			}
		}
		initTabBar();
		initViewPager();
		// Relabels the change-filter button from the saved Discover filters.
		changeFilterTextLabelIfNeeded(mPreferenceManager.getSavedDiscoverFilters(), mChangeFilterButton);

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Needed so onOptionsItemSelected receives the search and filter items.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
			View view = inflater.inflate(R.layout.fragment_discover_tabs, container, false);
			unbinder = ButterKnife.bind(this, view);

			BaseActivity activity = (BaseActivity) getActivity();

			// Without a network connection the view is still returned, and a crouton warns the
			// user.
			if (activity != null && !Utils.isNetworkConnected(activity))
			{
				activity.showNetworkConnectionProblemCrouton(false, null, true);
			}

			return view;

	}

	@Override
	public void onDestroyView()
	{
		// Removes the tab bar from the toolbar on tablets and from the header bar otherwise,
		// before the view is torn down.
		if(mActivity.isTablet()) {
			mActivity.getToolbar().removeView(mTabBar);
		} else {
			mActivity.getHeaderBar().removeView(mTabBar);
		}
		super.onDestroyView();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.action_search_discover:
				// The search and filter screens both receive the current tab index.
				startSearchDiscoverActivity(mViewPager.getCurrentItem());
				return true;
			case R.id.action_filter_discover:
				startFilterDiscoverActivity(mViewPager.getCurrentItem());
				return true;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPlacesLoadStarted() {

	}

	@Override
	public void onPlacesLoadFinished(int countStatus) {

	}

	@Override
	public void onPlacesLoaded(List<PlaceItem> data) {
		// The map fragment at position 1 is updated only while the list tab is showing and only if
		// that fragment has been built.
		if (mAdapter != null) {
			DiscoverMapFragment f = (DiscoverMapFragment) mAdapter.getRegisteredFragment(1);
			if (f != null && mViewPager.getCurrentItem() == 0) {
				f.updateVisibleBounds(data);
			}
		}

		// Runs whether or not the map was updated.
		showFilterCroutonIfNeeded(data);
	}

	@OnClick(R.id.chgflt_btn)
	void onReduceFilterButtonClicked()
	{
		startFilterDiscoverActivity(mViewPager.getCurrentItem());
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Skips the screen view when resuming from the location permission prompt.
		boolean didLocationRequest = isReturningFromLocationPermission();
		if(!didLocationRequest) {
			trackScreen(mViewPager.getCurrentItem());
		}
	}

	@OnClick(R.id.search_events)
	void onSearchEventsButtonClicked()
	{
		startSearchWhatsOnActivity(mViewPager.getCurrentItem());
	}

	@OnClick(R.id.search_different_location)
	void onSearchForDifferentLocationButtonClicked()
	{
		startSearchDiscoverActivity(mViewPager.getCurrentItem());
	}

	@Override
	public void onStart() {
		super.onStart();
		isScreenAnalyticsTracked = false;
	}

	@Override
	public void showNoConnectionView() {
	}

	@Override
	public void showNoResultsView() {
		// Hides the header bar and the pager, then shows the no-results view with a navigation
		// drawer icon.
		mActivity.getHeaderBar().setVisibility(View.GONE);
		mViewPager.setVisibility(View.GONE);
		mNoResultsView.displayNavDrawerIcon(this);
		mNoResultsView.show();
	}

	@Override
	public void hideNoResultsView() {
	}

	/**
	 * Builds the two tab fragments from the parent's arguments and titles them list and map.
	 */
	class DiscoverTabsAdapter extends BaseFragmentPagerAdapter
	{

		public DiscoverTabsAdapter(FragmentManager supportFragmentManager)
		{
			super(supportFragmentManager);
		}

		@Override
		public Fragment getItem(int pos)
		{
			BaseFragment fragment;
			switch (pos)
			{
				case 0:
					// Position 0 gives the list, and every other position falls through to the
					// map.
					fragment = DiscoverListFragment.newInstance(getArguments());
					break;
				default:
					fragment = DiscoverMapFragment.newInstance(getArguments());
					break;
			}
			// A newly built fragment starts with a selected state that matches the pager's current
			// page.
			setCurrentFragment(fragment, mViewPager.getCurrentItem() == pos);
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int pos)
		{
			if (pos == 0)
			{
				return getString(R.string.discover_tab_title_list);
			}
			else
			{
				return getString(R.string.discover_tab_title_map);
			}
		}

		@Override public int getCount()
		{
			return 2;
		}
	}
}
