/*
 * Hosts the What's On screen as a two-page pager, with a list at position 0 and a map at position
 * 1, under a tab bar and a day picker that it places in the host activity's toolbar or header bar.
 * The chosen day lives in mDate, which onCreate seeds from the saved filter date or from the start
 * of today. Each change from the arrows or the calendar result goes through updateDate, which
 * relabels the picker, sends the millis to every child implementing OnEventsDateChanged and saves
 * them. Place-loading callbacks toggle the picker's loading indicator and pass loaded items to the
 * children. The no-connection, no-location and no-results views take the place of the header bar
 * and pager when shown.
 */
package uk.org.nt.android.app1.ui.whatson;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import org.joda.time.DateTime;
import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.adapter.MainNavigationType;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.base.BaseFragmentPagerAdapter;
import uk.org.nt.android.app1.ui.base.CalendarActivity;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceQueryParam;
import uk.org.nt.android.app1.ui.event.FilterEventsNoResultsView;
import uk.org.nt.android.app1.ui.filter.TabsFragment;
import uk.org.nt.android.app1.ui.widget.FeatureButton;
import uk.org.nt.android.app1.ui.widget.OnDebouncedClickListener;
import uk.org.nt.android.app1.ui.widget.tabs.SlidingTabLayout;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.DateUtils;
import uk.org.nt.android.app1.util.StringUtils;

public class WhatsOnTabsFragment extends TabsFragment implements PlacesLoadedListener {
    public static String TAG = WhatsOnTabsFragment.class.getSimpleName();
    private static final int PICK_DATE = 0;
    @BindView(
            R.id.no_results_view
    )
    protected FilterEventsNoResultsView mNoResultsView;
    @BindView(
            R.id.chgflt_btn
    )
    protected FeatureButton mChangeFilterButton;
    @BindView(
            R.id.nw_nocon_view
    )
    protected WhatsOnNoConnectionView mNoConnectionView;
    @BindView(
            R.id.nw_nl_view
    )
    protected WhatsOnNoLocationView mNoLocationView;
    @BindView(
            R.id.view_pager
    )
    protected ViewPager mViewPager;
    @BindView(
            R.id.no_results_title
    )
    protected TextView mNoResultsTitle;
    /**
     * Looked up inside the day picker by initTabBar; shown when place loading starts and hidden
     * when it finishes.
     */
    private View mLoadingIndicator;
    /**
     * Created in initViewPager; its registered-fragment array is what setCurrentTab and the page
     * listener read.
     */
    private DiscoverTabsAdapter mAdapter;
    /**
     * Either an existing tabs_bar view found in the activity or one inflated into the toolbar or
     * header bar; onDestroyView removes it again.
     */
    private SlidingTabLayout mTabBar;
    private TextView mDayLabel;
    /**
     * Joda DateTime is immutable, so the arrow handlers and onActivityResult replace this
     * reference rather than change it.
     */
    private DateTime mDate;
    /**
     * Added to the header bar on every initTabBar call, and removed in onDestroyView so a new view
     * creation does not add a second picker.
     */
    private View mDayPicker;
    /**
     * Set by onActivityResult and cleared by the next onResume, which then skips trackScreen once.
     */
    private boolean mPendingAnalytics = false;
    @Inject
    protected PreferenceManager mPreferenceManager;
    @Inject
    AdobeAnalytics mAdobeAnalytics;

    public WhatsOnTabsFragment() {
    }

    /**
     * The previous-day arrow is disabled while mDate is today or earlier, so the arrows cannot step
     * into the past. While mDate is null the arrow stays enabled.
     */
    private void enableOrDisableCalendarPreviousDay() {
        // Only calendar days are compared, so the time in mDate does not matter. Example: with
        // today on the 10th, an mDate on the 10th disables the arrow and one on the 11th enables
        // it.
        LocalDate now = new LocalDate();
        boolean enable = true;
        View prevDay = this.mDayPicker.findViewById(R.id.arrow_left);
        if (this.mDate != null) {
            if (!this.mDate.toLocalDate().isAfter(now)) {
                enable = false;
            }
            prevDay.setEnabled(enable);
            return;
        } else {
            prevDay.setEnabled(true);
        }
    }

    /**
     * Inflated with attachToRoot false and then added explicitly, so the picker is appended as the
     * last child of root.
     */
    private void inflateDayPicker(ViewGroup root) {
        LayoutInflater inflater = this.mActivity.getLayoutInflater();
        this.mDayPicker = inflater.inflate(R.layout.day_picker, root, false);
        root.addView(this.mDayPicker);
    }

    /**
     * root must be a ViewGroup, because it is cast for inflation and addView. The toolbar layout
     * gets width -2 and the header layout width -1, so the two variants size differently in their
     * parents.
     */
    private void inflateTabBar(View root) {
        ViewGroup.LayoutParams params;
        if (this.displayTabsInToolbar()) {
            this.mTabBar = (SlidingTabLayout) this.mActivity.getLayoutInflater().inflate(R.layout.tabbar_title, (ViewGroup) root, false);
            params = this.mTabBar.getLayoutParams();
            params.width = -2;
            this.mTabBar.setLayoutParams(params);
        } else {
            this.mTabBar = (SlidingTabLayout) this.mActivity.getLayoutInflater().inflate(R.layout.tabbar_header, (ViewGroup) root, false);
            params = this.mTabBar.getLayoutParams();
            params.width = -1;
            this.mTabBar.setLayoutParams(params);
        }

        ((ViewGroup) root).addView(this.mTabBar);
    }

    /**
     * A tabs_bar view already in the activity is reused and only a missing one is inflated. The
     * day picker, by contrast, is inflated into the header bar on every call.
     */
    private void initTabBar() {
        this.mTabBar = (SlidingTabLayout) this.mActivity.findViewById(R.id.tabs_bar);
        if (this.mTabBar == null) {
            this.inflateTabBar(this.displayTabsInToolbar() ? this.mActivity.getToolbar() : this.mActivity.getHeaderBar());
        }

        this.inflateDayPicker(this.mActivity.getHeaderBar());
        this.mDayLabel = (TextView) this.mDayPicker.findViewById(R.id.day_from_now);
        ViewGroup parent = (ViewGroup) this.mDayPicker.findViewById(R.id.date_root);
        parent.setOnClickListener(new OnDebouncedClickListener() {
            public void onDebouncedClick(View v) {
                startDatePicker();
            }
        });
        // Steps mDate back one day, refreshes the label and children through updateDate, then
        // rechecks the arrow. Example: from tomorrow, one press gives today, and the arrow becomes
        // disabled so no further step into the past is possible.
        View prevDay = this.mDayPicker.findViewById(R.id.arrow_left);
        prevDay.setOnClickListener(new OnDebouncedClickListener() {
            public void onDebouncedClick(View v) {
                WhatsOnTabsFragment.this.mDate = WhatsOnTabsFragment.this.mDate.withFieldAdded(DurationFieldType.days(), -1);
                updateDate(WhatsOnTabsFragment.this.mDate);
                enableOrDisableCalendarPreviousDay();
            }
        });
        // The next arrow has no upper limit. Stepping forward from today enables the previous
        // arrow again through enableOrDisableCalendarPreviousDay.
        View nextDay = this.mDayPicker.findViewById(R.id.arrow_right);
        nextDay.setOnClickListener(new OnDebouncedClickListener() {
            public void onDebouncedClick(View v) {
                WhatsOnTabsFragment.this.mDate = WhatsOnTabsFragment.this.mDate.withFieldAdded(DurationFieldType.days(), 1);
                updateDate(WhatsOnTabsFragment.this.mDate);
                enableOrDisableCalendarPreviousDay();
            }
        });
        // Must follow inflateDayPicker, because both calls look up views inside mDayPicker; mDate
        // is already set by onCreate.
        this.setDayPickerNavigationArrows();
        this.setDayLabel(this.mDate.toLocalDate());
        this.mLoadingIndicator = this.mDayPicker.findViewById(R.id.loading_indicator);
        // 16908308 is passed unchanged as the id of the text view inside tab_title.
        this.mTabBar.setCustomTabView(R.layout.tab_title, 16908308);
        this.mTabBar.setSelectedIndicatorColors(-1);
        this.mTabBar.setSelectedTextColors(-1);
        this.mTabBar.setDividerColors(0);
    }

    private void initViewPager() {
        // The child fragment manager makes the tab fragments children of this one, so updateDate
        // and onPlacesLoaded find them through getChildFragmentManager().getFragments().
        this.mAdapter = new DiscoverTabsAdapter(this.getChildFragmentManager());
        this.mViewPager.setAdapter(this.mAdapter);
        this.mTabBar.setViewPager(this.mViewPager);
        this.mTabBar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Selection flags are updated for all registered tabs first. Analytics are tracked
            // only if the adapter has already registered a fragment for the new position.
            public void onPageSelected(int position) {
                WhatsOnTabsFragment.this.setCurrentTab(position);
                if (WhatsOnTabsFragment.this.mAdapter.getRegisteredFragments().get(position) != null) {
                    WhatsOnTabsFragment.this.trackScreen(position);
                }

            }
        });
        // The selected_tab argument chooses the starting page. Without arguments or without the
        // key, it stays 0, the list. setCurrentItem is skipped when the pager already shows that
        // page.
        int desiredTab = 0;
        if (this.getArguments() != null) {
            desiredTab = this.getArguments().getInt("selected_tab", 0);
        }

        if (desiredTab != this.mViewPager.getCurrentItem()) {
            this.mViewPager.setCurrentItem(desiredTab);
        }

    }

    public static WhatsOnTabsFragment newInstance(Bundle args) {
        WhatsOnTabsFragment fragment = new WhatsOnTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tells a tab fragment whether it owns the toolbar and is selected. For the map tab it also
     * runs the connectivity check with the map retry reason, but only while an activity is
     * attached, because getString needs one.
     */
    private void selectCurrentFragment(BaseFragment fragment, boolean isTabSelected) {
        fragment.setManagesToolbar(isTabSelected);
        fragment.setFragmentSelected(isTabSelected);
        if (fragment instanceof WhatsOnMapFragment && this.getActivity() != null) {
            fragment.checkForConnectivityProblems(isTabSelected, this.getString(R.string.retry_reason_map));
        }

    }

    /**
     * Looks up keys 0 through size()-1 in the SparseArray. The fragment whose key equals position
     * is marked selected, every other one is deselected, and keys with no fragment are skipped.
     */
    private void setCurrentTab(int position) {
        SparseArray<BaseFragment> fragments = this.mAdapter.getRegisteredFragments();

        for (int pos = 0; pos < fragments.size(); ++pos) {
            BaseFragment fragment = fragments.get(pos);
            if (fragment != null) {
                this.selectCurrentFragment(fragment, position == pos);
            }
        }
    }

    /**
     * Compares with the device's current date. Example: with today on the 10th, the 10th reads
     * Today, the 11th reads Tomorrow and the 12th is printed with DISPLAY_DATE_DF.
     */
    private void setDayLabel(LocalDate date) {
        LocalDate now = new LocalDate();
        if (this.mDayLabel != null) {
            if (date.equals(now)) {
                this.mDayLabel.setText(this.getResources().getString(R.string.txt_label_today));
            } else if (date.equals(now.plusDays(1))) {
                this.mDayLabel.setText(this.getResources().getString(R.string.txt_label_tomorrow));
            } else {
                this.mDayLabel.setText(DateUtils.DISPLAY_DATE_DF.print(date));
            }
        }

        // The picker hint is appended to whichever label was just set, so screen readers announce
        // both.
        this.mDayLabel.setContentDescription(this.mDayLabel.getText() + " " + this.getResources().getString(R.string.txt_picker_for_date));
    }

    /**
     * The arrows must be TextViews in day_picker, because they are cast before setText. The
     * enabled rule matches enableOrDisableCalendarPreviousDay: enabled only when mDate is null or
     * after today.
     */
    private void setDayPickerNavigationArrows() {
        LocalDate now = new LocalDate();
        TextView prevDay = (TextView) this.mDayPicker.findViewById(R.id.arrow_left);
        TextView nextDay = (TextView) this.mDayPicker.findViewById(R.id.arrow_right);
        if (this.mActivity.isTablet()) {
            prevDay.setText(this.getResources().getString(R.string.day_picker_prev_long));
            nextDay.setText(this.getResources().getString(R.string.day_picker_next_long));
        }

        prevDay.setEnabled(this.mDate == null || this.mDate.toLocalDate().isAfter(now));
    }

    private void trackScreen(int position) {
        // Position 0 reports the list and any other position the map, which covers both pages
        // because getCount is 2.
        String report = position == 0 ? "WhatsOnStream | List" : "WhatsOnStream | Map";
        String[] contextData = new String[]{"What's On", report, report};
        Bundle arguments = this.getArguments();
        HashMap analyticsData = null;
        // The analytics arguments are sent with the first tracked screen only
        if (arguments != null && arguments.containsKey("ARG_ANALYTICS")) {
            analyticsData = (HashMap) arguments.getSerializable("ARG_ANALYTICS");
            this.getArguments().remove("ARG_ANALYTICS");
        }

        this.mAdobeAnalytics.trackScreenWithMapAndArgs("What's on Screen", analyticsData, contextData);
    }

    /**
     * Only children already added to the child fragment manager are notified. A tab created later
     * reads the saved date instead, through getItem, which is why the date is also stored here.
     */
    private void updateDate(DateTime dateChanged) {
        this.setDayLabel(dateChanged.toLocalDate());
        for (Fragment fragment : this.getChildFragmentManager().getFragments()) {
            if (fragment instanceof OnEventsDateChanged) {
                ((OnEventsDateChanged) fragment).onDateChanged(dateChanged.getMillis());
            }
        }

        this.mPreferenceManager.setWhatsOnFilterDate(dateChanged.getMillis());
    }

    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    public String getFilterCroutonMessage() {
        return this.getString(R.string.dis_where_filtered_crouton);
    }

    public String getSavedFilters() {
        return this.mPreferenceManager.getSavedWhatsOnFilters();
    }

    protected int getWindowColor() {
        return ContextCompat.getColor(this.getContext(), R.color.primary_black);
    }

    /**
     * Reverses showNoLocationView by showing the header bar and pager again before hiding the
     * placeholder.
     */
    public void hideNoLocationView() {
        this.mActivity.getHeaderBar().setVisibility(0);
        this.mViewPager.setVisibility(0);
        this.mNoLocationView.hide();
    }

    /**
     * Reverses showNoResultsView in the same way, and also runs after a date is picked in
     * onActivityResult.
     */
    public void hideNoResultsView() {
        this.mActivity.getHeaderBar().setVisibility(0);
        this.mViewPager.setVisibility(0);
        this.mNoResultsView.hide();
    }

    @OnClick({R.id.change_date})
    protected void noEventsChangeDate() {
        this.startDatePicker();
    }

    /**
     * The subtitle defaults to all locations and is replaced by the address in query_param when
     * that address is non-blank.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.mActivity.setActionBarTitle(this.getString(R.string.dis_us_locations));
        this.mActivity.setActionBarSubtitle(this.getString(R.string.all_locations));
        if (this.getArguments() != null) {
            PlaceQueryParam param = (PlaceQueryParam) this.getArguments().getParcelable("query_param");
            if (param != null && !StringUtils.isBlank(param.address)) {
                this.mActivity.setActionBarSubtitle(param.address);
            }
        }

        // initTabBar must run before initViewPager, which attaches the pager to mTabBar; the
        // filter label is then set from the saved filters.
        this.initTabBar();
        this.initViewPager();
        this.changeFilterTextLabelIfNeeded(this.mPreferenceManager.getSavedWhatsOnFilters(), this.mChangeFilterButton);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from another screen; onResume must not track the screen again
        this.mPendingAnalytics = true;
        switch (resultCode) {
            case -1:
                // Only result code -1 applies the picked date, and any other code leaves
                // everything unchanged. The DATE_RESPONSE millis replace mDate's instant, keeping
                // its chronology and zone. The label, children, arrow and saved date are then
                // refreshed, and any no-results view is hidden.
                long newDateVal = data.getLongExtra(CalendarActivity.DATE_RESPONSE, 0L);
                this.mDate = this.mDate.withMillis(newDateVal);
                this.updateDate(this.mDate);
                this.enableOrDisableCalendarPreviousDay();
                this.mPreferenceManager.setWhatsOnFilterDate(this.mDate.getMillis());
                this.hideNoResultsView();
            default:
        }
    }

    /**
     * This reads mPreferenceManager, so injection must already be done. A saved value of 0 means
     * no date is stored and gives midnight today in the default zone; any other value is used as
     * epoch millis.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
        long filterDate = this.mPreferenceManager.getWhatsOnFilterDate();
        this.mDate = filterDate == 0L ? DateTime.now().withTimeAtStartOfDay() : new DateTime(filterDate);
    }

    /**
     * Binds the annotated fields and click handlers to rootView and keeps the returned unbinder in
     * the inherited field.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.whatson_tabs_frg, container, false);
        this.unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * On tablets the tab bar is removed from the toolbar, otherwise from the header bar. The day
     * picker is always removed from the header bar, and all this happens before the base teardown.
     */
    public void onDestroyView() {
        if (this.mActivity.isTablet()) {
            this.mActivity.getToolbar().removeView(this.mTabBar);
        } else {
            this.mActivity.getHeaderBar().removeView(this.mTabBar);
        }

        this.mActivity.getHeaderBar().removeView(this.mDayPicker);
        super.onDestroyView();
    }

    /**
     * Navigation happens only when hosted by HomeActivity; in any other activity the click does
     * nothing.
     */
    @OnClick({R.id.btn_explore_discover})
    void onDiscoverButtonClicked() {
        if (this.mActivity instanceof HomeActivity) {
            ((HomeActivity) this.mActivity).navigateToScreen(MainNavigationType.Discover);
        }

    }

    /**
     * Both actions pass the current tab index so the started screen knows whether the list or the
     * map was showing.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_sort_filter_discover:
                this.startFilterWhatsOnActivity(this.mViewPager.getCurrentItem());
                return true;
            case R.id.action_search_discover:
                this.startSearchWhatsOnActivity(this.mViewPager.getCurrentItem());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The count is not checked; the indicator is hidden even when 0 places were loaded.
     */
    public void onPlacesLoadFinished(int numberLoaded) {
        this.mLoadingIndicator.setVisibility(8);
    }

    public void onPlacesLoadStarted() {
        this.mLoadingIndicator.setVisibility(0);
    }

    /**
     * Every child implementing PlacesReadyListener gets the same list, and then the inherited
     * logic decides on the filter crouton from those items.
     */
    public void onPlacesLoaded(List<PlaceItem> items) {
        if (this.getChildFragmentManager() != null) {
            for (Fragment fragment : this.getChildFragmentManager().getFragments()) {
                if (fragment instanceof PlacesReadyListener) {
                    ((PlacesReadyListener) fragment).onDataReady(items);
                }
            }
        }

        this.showFilterCroutonIfNeeded(items);
    }

    @OnClick({R.id.chgflt_btn})
    void onReduceFilterButtonClicked() {
        this.startFilterWhatsOnActivity(this.mViewPager.getCurrentItem());
    }

    /**
     * The current tab is tracked on every resume except the one right after onActivityResult,
     * which only clears the flag.
     */
    public void onResume() {
        super.onResume();
        if (!this.mPendingAnalytics) {
            this.trackScreen(this.mViewPager.getCurrentItem());
        } else {
            this.mPendingAnalytics = false;
        }

    }

    @OnClick({R.id.search_different_location})
    void onSearchForDifferentLocationButtonClicked() {
        this.startSearchWhatsOnActivity(this.mViewPager.getCurrentItem());
    }

    /**
     * Hides the header bar and pager so the no-connection view takes their place.
     */
    public void showNoConnectionView() {
        this.mActivity.getHeaderBar().setVisibility(8);
        this.mViewPager.setVisibility(8);
        this.mNoConnectionView.displayNavDrawerIcon(this);
        this.mNoConnectionView.show();
    }

    public void showNoLocationView() {
        this.mActivity.getHeaderBar().setVisibility(8);
        this.mViewPager.setVisibility(8);
        this.mNoLocationView.displayNavDrawerIcon(this);
        // A new search listener is set on each call and opens search for the tab current at click
        // time.
        this.mNoLocationView.setOnSearchClickListener(() -> this.startSearchWhatsOnActivity(this.mViewPager.getCurrentItem()));
        this.mNoLocationView.show();
    }

    public void showNoResultsView() {
        this.mActivity.getHeaderBar().setVisibility(8);
        this.mViewPager.setVisibility(8);
        // With non-blank saved filters the title uses no_results_resource_in_filter_date,
        // otherwise filter_change_date.
        if (!StringUtils.isBlank(this.mPreferenceManager.getSavedWhatsOnFilters())) {
            this.mNoResultsTitle.setText(this.getResources().getString(R.string.no_results_resource_in_filter_date));
        } else {
            this.mNoResultsTitle.setText(this.getResources().getString(R.string.filter_change_date));
        }
        this.mNoResultsView.displayNavDrawerIcon(this);
        this.mNoResultsView.show();
    }

    /**
     * Sends the current day's millis and the screen name for the current tab. The result comes
     * back through onActivityResult, which acts on the result code and not on the request code 0.
     */
    public void startDatePicker() {
        Intent intent = new Intent(this.getActivity(), CalendarActivity.class);
        intent.putExtra(CalendarActivity.ARG_SELECTED_DATE, this.mDate.getMillis());
        String report = this.mViewPager.getCurrentItem() == 0 ? "WhatsOnStream | List" : "WhatsOnStream | Map";
        intent.putExtra(CalendarActivity.PLACE_SCREEN_NAME_ARGS, report);
        this.startActivityForResult(intent, 0);
    }

    class DiscoverTabsAdapter extends BaseFragmentPagerAdapter {
        public DiscoverTabsAdapter(FragmentManager fm) {
            super(fm, 0);
        }

        /**
         * Creates page fragments on demand. The list page gets the saved filter date, or mDate's
         * millis when the saved value is 0; the map page gets only the arguments. Each new
         * fragment is flagged against the pager's current item, so a page created off-screen
         * starts deselected.
         */
        public Fragment getItem(int position) {
            long date = WhatsOnTabsFragment.this.mPreferenceManager.getWhatsOnFilterDate();
            if (date == 0L) {
                date = WhatsOnTabsFragment.this.mDate.getMillis();
            }

            BaseFragment fragment;
            if (position == 0) {
                fragment = WhatsOnFragment.newInstance(WhatsOnTabsFragment.this.getArguments(), date);
            } else {
                fragment = WhatsOnMapFragment.newInstance(WhatsOnTabsFragment.this.getArguments());
            }

            WhatsOnTabsFragment.this.selectCurrentFragment(fragment, WhatsOnTabsFragment.this.mViewPager.getCurrentItem() == position);
            return fragment;
        }

        /**
         * Fixed at two, so every non-zero position is treated as the map by getPageTitle,
         * trackScreen and startDatePicker.
         */
        public int getCount() {
            return 2;
        }

        public CharSequence getPageTitle(int position) {
            return position == 0 ? WhatsOnTabsFragment.this.getString(R.string.whatson_list) : WhatsOnTabsFragment.this.getString(R.string.whatson_map);
        }
    }
}
