/*
 * Shows an event's occurrences one calendar day per page in a ViewPager, with previous and next
 * arrows and a date header that opens a calendar picker. A CursorLoader reads the event's
 * occurrences in start-time order. onLoadFinished folds each row into a date-keyed TreeMap of
 * OccurrenceDay objects, spreading multi-day occurrences over each of their days, and hands the
 * sorted days to the inner adapter. The page listener, the arrow buttons and the picker result all
 * keep mSelectedDate, the header text and the arrow states in step with the current page. Pricing
 * schemes arrive separately through setAdmissionPricingSchemes, are matched to each day's entries
 * by URL, and are pushed to the page being shown.
 */
package uk.org.nt.android.app1.ui.event;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Days;

import timber.log.Timber;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.database.EventsTables;
import uk.org.nt.android.app1.data.loader.events.EventPricingSchemesResult;
import uk.org.nt.android.app1.data.model.event.Occurrences;
import uk.org.nt.android.app1.data.model.event.PricingSchemes;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.base.BaseFragmentPagerAdapter;
import uk.org.nt.android.app1.ui.base.CalendarActivity;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceItemCreator;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.ui.widget.OnChildHeightSetListener;
import uk.org.nt.android.app1.ui.widget.OnDebouncedClickListener;
import uk.org.nt.android.app1.ui.widget.features.BorderFeature;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.DateUtils;

public class OccurrencesPagerFragment extends BaseFragment<EventActivity> implements
        LoaderManager.LoaderCallbacks<Cursor>, OnChildHeightSetListener {

    /**
     * Loader id passed to initLoader; onCreateLoader ignores the id and always builds the
     * occurrences query.
     */
    private static final int LOAD_OCCURRENCES = 10_000;
    private static final String SAVED_SELECTED_DATE = "selected-date";
    private static final String SAVED_CURRENT_ITEM_POSITION = "current-item-position";
    /**
     * Request code for the calendar picker, which is started from the parent fragment;
     * onActivityResult here reacts only to this code together with RESULT_OK.
     */
    public static final int REQUEST_SELECT_DATE = 10_001;

    @Inject
    AdobeAnalytics mAdobeAnalytics;

    @BindView(R.id.occ_days_pager)
    protected ViewPager mPager;

    @BindView(R.id.occ_previous_button)
    protected ImageButton mPreviousDayButton;

    @BindView(R.id.occ_next_button)
    protected ImageButton mNextDayButton;

    @BindView(R.id.occ_day_selection_layout)
    protected ViewGroup mDaySelectionLayout;

    @BindView(R.id.occ_current_date_view)
    protected FeatureTextView mCurrentDateView;

    private OccurrencesPagerAdapter mAdapter;
    /**
     * Per-day pricing, keyed by the adapter's OccurrenceDay objects, each mapping that day's
     * entries to their matched scheme; setAdmissionPricingSchemes rebuilds it whole.
     */
    private HashMap<OccurrenceDay, Map<OccurrenceDayEntry, PricingSchemes.PricingScheme>> mPricingSchemes;
    /**
     * Failure from the last pricing fetch; pages only receive whether it is non-null.
     */
    private FetchException mFetchException;

    /**
     * Midnight of the day named in the header; null until the first load fills it, unless
     * restoreState set it.
     */
    private DateTime mSelectedDate;

    private PlaceItem mPlaceItem;
    /**
     * Page to show after recreation. It is applied once, after a load fills the adapter.
     */
    private int mCurrentItemPosition;
    /**
     * Last height recorded per pager position, read and written by onNewSize.
     */
    private SparseIntArray mFragmentSizes;

    /**
     * The place item's bundle becomes the arguments, which onCreate turns back into mPlaceItem.
     */
    public static OccurrencesPagerFragment newInstance(PlaceItem placeItem) {
        OccurrencesPagerFragment fragment = new OccurrencesPagerFragment();

        Bundle args = new Bundle();
        args.putAll(placeItem.toBundle());
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Both times are cut to midnight and compared by calendar day. A result of 0, or a negative
     * one when finish precedes start, takes the single-day path. For example, 10:00 on the 3rd to
     * 17:00 on the 5th gives daysBetween 2, so the row is spread over three days.
     */
    private void combineOccurrences(TreeMap<DateTime, OccurrenceDay> days, ContentValues row) {
        Occurrences.Occurrence.Availability availability = Occurrences.Occurrence.Availability.fromOrdinal(row.getAsInteger("availability"));

        DateTime start = new DateTime(row.getAsLong("start_date_time"));
        DateTime finish = new DateTime(row.getAsLong("finish_date_time"));

        DateTime startDay = start.withTimeAtStartOfDay();
        DateTime finishDay = finish.withTimeAtStartOfDay();

        String pricingSchemeUrl = row.getAsString("admission_pricing_schemes_url");

        int daysBetween = Days.daysBetween(startDay, finishDay).getDays();

        if (daysBetween < 1) {
            combineSingleDayOccurrence(days, row, availability, start, finish, startDay, pricingSchemeUrl);
        } else {
            combineSpanningOccurrence(days, row, availability, start, finish, startDay, daysBetween, pricingSchemeUrl);
        }
    }

    private void combineSingleDayOccurrence(TreeMap<DateTime, OccurrenceDay> days, ContentValues row, Occurrences.Occurrence.Availability availability, DateTime start, DateTime finish, DateTime startDay, String pricingSchemeUrl) {
        // The first row for a day seeds its OccurrenceDay with that row's values; later rows on
        // the same day only add entries.
        OccurrenceDay occurrenceDay = days.get(startDay);
        if (occurrenceDay == null) {
            occurrenceDay = new OccurrenceDay(row, startDay);
            days.put(startDay, occurrenceDay);
        }

        OccurrenceDayEntry entry = new OccurrenceDayEntry(start, finish, availability, pricingSchemeUrl);
        occurrenceDay.addEntry(entry);
    }

    private void combineSpanningOccurrence(TreeMap<DateTime, OccurrenceDay> days, ContentValues row, Occurrences.Occurrence.Availability availability, DateTime start, DateTime finish, DateTime startDay, int daysBetween, String pricingSchemeUrl) {
        OccurrenceDay occurrenceDay;
        // Days before today are skipped. An occurrence that started two days ago and spans four
        // days gets offset 2, so the loop covers i = 2 to 4: today and the two days after it.
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        int offset = 0;

        if (startDay.isBefore(today)) {
            offset = Days.daysBetween(startDay, today).getDays();
        }

        for (int i = offset; i <= daysBetween; i++) {
            DateTime day = startDay.plusDays(i).withTimeAtStartOfDay();

            // Copy of the row with start and finish moved onto this day, keeping hour and minute
            // and dropping seconds. For 10:30 on the 3rd to 17:00 on the 5th, the copy for the 4th
            // runs 10:30 to 17:00 on the 4th. It is used only when it seeds a new OccurrenceDay.
            ContentValues values = new ContentValues(row);

            // construct new multi-day start date time replacing date component
            DateTime startTime = day.withTime(start.getHourOfDay(), start.getMinuteOfHour(), 0, 0);
            values.put("start_date_time", startTime.getMillis());

            // Construct new  finish date time replacing date component
            DateTime finishTime = day.withTime(finish.getHourOfDay(), finish.getMinuteOfHour(), 0, 0);
            values.put("finish_date_time", finishTime.getMillis());

            occurrenceDay = days.get(day);
            if (occurrenceDay == null) {
                occurrenceDay = new OccurrenceDay(values, day);
                days.put(day, occurrenceDay);
            }

            OccurrenceDayEntry entry = new OccurrenceDayEntry(start, finish, availability, pricingSchemeUrl);
            occurrenceDay.addEntry(entry);
        }
    }

    /**
     * Both arrows use the right-arrow drawable. The previous button is turned 180 degrees, and that
     * rotation is set again with each image change.
     */
    private void disableNextButton() {
        mNextDayButton.setEnabled(false);

        mNextDayButton.setImageResource(R.drawable.ic_keyboard_arrow_right_white_disabled_24dp);
    }

    private void disablePreviousButton() {
        mPreviousDayButton.setEnabled(false);

        mPreviousDayButton.setImageResource(R.drawable.ic_keyboard_arrow_right_white_disabled_24dp);
        mPreviousDayButton.setRotation(180f);
    }

    private void enableNextButton() {
        mNextDayButton.setEnabled(true);

        mNextDayButton.setImageResource(R.drawable.ic_keyboard_arrow_right_white_24dp);
    }

    private void enablePreviousButton() {
        mPreviousDayButton.setEnabled(true);

        mPreviousDayButton.setImageResource(R.drawable.ic_keyboard_arrow_right_white_24dp);
        mPreviousDayButton.setRotation(180f);
    }

    /**
     * Each entry is mapped to the fetched scheme whose URL equals the entry's own. Entries with a
     * null URL get no mapping, and a null result at any level gives an empty map. If two schemes
     * share a URL, the later one in the list wins.
     */
    private Map<OccurrenceDayEntry, PricingSchemes.PricingScheme> findOccurrencePricingSchemesForDayEntries(OccurrenceDay occurrenceDay, PricingSchemes admissionsPricingSchemes) {
        Map<OccurrenceDayEntry, PricingSchemes.PricingScheme> pricingSchemeMap = new HashMap<>();
        for (OccurrenceDayEntry entry : occurrenceDay.entries) {
            String pricingSchemeUrl = entry.getPricingSchemeUrl();

            if (admissionsPricingSchemes != null
                    && admissionsPricingSchemes.embedded != null
                    && admissionsPricingSchemes.embedded.admissionPricingSchemes != null
                    && pricingSchemeUrl != null) {
                for (PricingSchemes.PricingScheme pricingScheme : admissionsPricingSchemes.embedded.admissionPricingSchemes) {
                    if (pricingSchemeUrl.equals(pricingScheme.getUrl())) {
                        pricingSchemeMap.put(entry, pricingScheme);
                    }
                }
            }
        }

        return pricingSchemeMap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SELECT_DATE && resultCode == Activity.RESULT_OK) {
            // Cut to midnight so findOccurrenceDay can match a day's start date; a missing extra
            // reads as 0. If no day matches, mSelectedDate still changes but the page and header
            // stay as they were, and the analytics call still runs.
            mSelectedDate = new DateTime(data.getLongExtra(CalendarActivity.DATE_RESPONSE, 0))
                    .withTimeAtStartOfDay();

            int selected = mAdapter.findOccurrenceDay(mSelectedDate);
            if (selected > -1) {
                mPager.setCurrentItem(selected);
                setHeaderDate(mSelectedDate);
            }

            String placeId = null;

            if (mPlaceItem != null) {
                placeId = mPlaceItem.getPlaceId();
            }

            String screenName = String.format("Property | %s", mPlaceItem.getPlace().getAsString("name"));
            mAdobeAnalytics.trackOpeningTimes(mSelectedDate.toLocalDate(), placeId, screenName, "Properties");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateLoader, getItem and the click handlers all read mPlaceItem, so it must be set
        // before the loader starts.
        mPlaceItem = PlaceItemCreator.fromBundle(getContext(), getArguments());
        mPricingSchemes = new HashMap<>();
        mFragmentSizes = new SparseIntArray();

        // Restoring here, before the view exists, lets the first load apply the saved page
        // position.
        restoreState(savedInstanceState);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        long eventId = mPlaceItem.getEvent().getAsLong("_id");

        // The URI takes the form OccurrencesTable.URI/event/<id>. Ascending start order plus the
        // TreeMap keep the pages chronological.
        Uri occurrencesUri = Uri.withAppendedPath(EventsTables.OccurrencesTable.URI, "event/" + eventId);

        return new CursorLoader(getActivity(), occurrencesUri,
                null, null, null, "start_date_time ASC");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.property_occurrence_pager, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // The pager starts at position 0, so the previous arrow starts disabled until a page
        // change says otherwise.
        disablePreviousButton();

        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page fragment may not be registered yet; in that case pricing is not pushed
                // from here.
                OccurrenceFragment occurrenceFragment = (OccurrenceFragment) mAdapter.getRegisteredFragment(position);
                if (occurrenceFragment != null) {
                    // Set pricing scheme data
                    OccurrenceDay occurrenceDay = occurrenceFragment.getArguments().getParcelable("occurrence");
                    occurrenceFragment.setPricingScheme(mPricingSchemes.get(occurrenceDay), mFetchException != null);
                }

                mSelectedDate = mAdapter.getOccurrenceDay(position).startDate;
                setHeaderDate(mSelectedDate);

                if (position > 0) {
                    enablePreviousButton();
                } else {
                    disablePreviousButton();
                }

                // The last page has no next arrow. A single page disables both arrows.
                if (position < mAdapter.getCount() - 1) {
                    enableNextButton();
                } else {
                    disableNextButton();
                }
            }
        });

        mPager.setCurrentItem(mCurrentItemPosition);

        return inflate;
    }

    @Override
    public void onNewSize(int height, int source) {
        // A source of 0 reuses the height already recorded for the current page
        if (source == 0) {
            // SparseIntArray returns 0 for a missing position, so the first report for a page
            // keeps its own height.
            int knownHeight = mFragmentSizes.get(mPager.getCurrentItem());
            if (knownHeight > 0) {
                height = knownHeight;
            }
        }

        // Heights are keyed by the pager's current position at the time of the call, not by the
        // position of the page that reported.
        mFragmentSizes.put(mPager.getCurrentItem(), height);

        // Layout is requested only when the height actually differs, so repeated equal reports do
        // not trigger another layout pass.
        if (mPager.getMeasuredHeight() != height) {
            mPager.getLayoutParams().height = height;
            mPager.requestLayout();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 0 stands for no selected date; restoreState skips a 0.
        outState.putLong(SAVED_SELECTED_DATE, mSelectedDate != null ? mSelectedDate.getMillis() : 0);
        outState.putInt(SAVED_CURRENT_ITEM_POSITION, mPager.getCurrentItem());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pages are nested inside this fragment, so they use the child fragment manager. The
        // adapter exists before initLoader, so onLoadFinished can always reach it.
        mAdapter = new OccurrencesPagerAdapter(getChildFragmentManager());
        mPager.setAdapter(mAdapter);

        // initLoader reuses an existing loader after a configuration change and delivers its last
        // cursor again.
        LoaderManager.getInstance(this).initLoader(LOAD_OCCURRENCES, null, this);
    }

    public void restoreState(Bundle savedState) {
        if (savedState != null) {
            long dateMillis = savedState.getLong(SAVED_SELECTED_DATE, 0);

            if (dateMillis != 0) {
                mSelectedDate = new DateTime(dateMillis);
                Timber.d("[OCCURRENCE] Restoring state with selected date - %s", mSelectedDate);
            }

            mCurrentItemPosition = savedState.getInt(SAVED_CURRENT_ITEM_POSITION, 0);
        }
    }

    /**
     * Only days already in the adapter get entries, so a call before the occurrences load leaves
     * the map empty. Pages selected later are served in onPageSelected; the page on screen is
     * updated here.
     */
    public void setAdmissionPricingSchemes(EventPricingSchemesResult eventPricingSchemesResult) {
        mPricingSchemes.clear();

        mFetchException = eventPricingSchemesResult.fetchException;

        for (int i = 0; i < mAdapter.getOccurrenceDays().size(); i++) {

            OccurrenceDay occurrenceDay = mAdapter.getOccurrenceDay(i);

            mPricingSchemes.put(occurrenceDay, findOccurrencePricingSchemesForDayEntries(occurrenceDay, eventPricingSchemesResult.admissionsPricingSchemes));
        }

        OccurrenceFragment occurrenceFragment = (OccurrenceFragment) mAdapter.getRegisteredFragment(mPager.getCurrentItem());
        if (occurrenceFragment != null) {
            OccurrenceDay occurrenceDay = occurrenceFragment.getArguments().getParcelable("occurrence");
            occurrenceFragment.setPricingScheme(mPricingSchemes.get(occurrenceDay), mFetchException != null);
        }
    }

    /**
     * equals on a Joda DateTime also compares chronology and zone, so Today and Tomorrow appear
     * only for a midnight in the default zone. Other dates use DISPLAY_DATE_DF. The content
     * description appends the change-date text to whatever label was set.
     */
    private void setHeaderDate(DateTime dateTime) {
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        if (dateTime.equals(today)) {
            mCurrentDateView.setText(getResources().getString(R.string.label_today));
        } else if (dateTime.equals(today.plusDays(1).withTimeAtStartOfDay())) {
            mCurrentDateView.setText(getResources().getString(R.string.label_tomorrow));
        } else {
            mCurrentDateView.setText(DateUtils.DISPLAY_DATE_DF.print(dateTime));
        }

        mCurrentDateView.setContentDescription(mCurrentDateView.getText() + " " + getResources().getString(R.string.text_change_date));
    }

    /**
     * Called after each non-empty load, replacing any earlier listeners. The arrows update the
     * header before moving the page, and onPageSelected then sets them again.
     */
    private void setupButtons() {
        mPreviousDayButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                int currentItem = mPager.getCurrentItem();
                if (currentItem > 0) {
                    currentItem--;
                    mSelectedDate = mAdapter.getOccurrenceDay(currentItem).startDate;
                    setHeaderDate(mSelectedDate);
                    mPager.setCurrentItem(currentItem);
                }
            }
        });

        mDaySelectionLayout.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // mSelectedDate is non-null here, because these listeners are installed only after
                // a load has set it.
                String screenName = String.format("Property | %s", mPlaceItem.getPlace().getAsString("name"));

                Intent intent = new Intent(getActivity(), OccurrenceCalendarActivity.class);
                intent.putExtra(CalendarActivity.PLACE_ID_ARGS, mPlaceItem.getPlaceId());
                intent.putExtra(CalendarActivity.PLACE_SCREEN_NAME_ARGS, screenName);
                intent.putExtra(CalendarActivity.ARG_SELECTED_DATE, mSelectedDate.getMillis());
                // The adapter's live day list is passed under enabled_days.
                intent.putExtra("enabled_days", mAdapter.getOccurrenceDays());
                // The picker is started from the parent fragment, so its result arrives at the
                // parent first.
                getParentFragment().startActivityForResult(intent, REQUEST_SELECT_DATE);
            }
        });

        mNextDayButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                int currentItem = mPager.getCurrentItem();
                if (currentItem < mAdapter.getCount() - 1) {
                    currentItem++;
                    mSelectedDate = mAdapter.getOccurrenceDay(currentItem).startDate;
                    setHeaderDate(mSelectedDate);
                    mPager.setCurrentItem(currentItem);
                }
            }
        });
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Results that arrive after the fragment is detached are dropped, since setHeaderDate
        // needs resources.
        if (!isAdded()) {
            return;
        }

        // An empty cursor changes nothing: the adapter keeps its earlier days and the buttons are
        // not set up.
        if (data.moveToFirst()) {
            TreeMap<DateTime, OccurrenceDay> days = new TreeMap<>();

            do {
                ContentValues row = Occurrences.Occurrence.occurrence(data);
                combineOccurrences(days, row);
            } while (data.moveToNext());

            ArrayList<OccurrenceDay> updatedOccurrenceDays = new ArrayList<>();
            for (OccurrenceDay day : days.values()) {
                // Entries are put in their natural order within each day; TreeMap values already
                // come in day order.
                Collections.sort(day.entries);
                updatedOccurrenceDays.add(day);
            }

            mAdapter.setOccurrenceDays(updatedOccurrenceDays);

            // A restored position is applied once and then reset to 0. Position 0 is already where
            // the pager starts.
            if (mCurrentItemPosition > 0) {
                mPager.setCurrentItem(mCurrentItemPosition);
                mCurrentItemPosition = 0;
            }

            // With no restored date, the header starts on the first day.
            if (mSelectedDate == null) {
                mSelectedDate = updatedOccurrenceDays.get(0).startDate;
            }

            setHeaderDate(mSelectedDate);
            setupButtons();

            // With fewer than two days, both arrows and the picker are disabled, and the date
            // view's border position is set to 0.
            if (updatedOccurrenceDays.size() < 2) {
                disableNextButton();
                disablePreviousButton();

                mDaySelectionLayout.setEnabled(false);

                mCurrentDateView.getFeature(BorderFeature.class).setBorderPosition(0);
            }
        }
    }

    /**
     * Holds the day list. Each page gets the place bundle plus its day under "occurrence", the key
     * that onPageSelected and setAdmissionPricingSchemes read back.
     */
    public class OccurrencesPagerAdapter extends BaseFragmentPagerAdapter {

        private final ArrayList<OccurrenceDay> mOccurrenceDays;

        OccurrencesPagerAdapter(FragmentManager fm) {
            super(fm);

            mOccurrenceDays = new ArrayList<>();
        }

        /**
         * Linear search using isEqual, which compares instants and ignores the zone; returns -1
         * when no day starts at that instant.
         */
        int findOccurrenceDay(DateTime start) {
            for (int i = 0; i < mOccurrenceDays.size(); i++) {
                if (mOccurrenceDays.get(i).startDate.isEqual(start)) {
                    return i;
                }
            }

            return -1;
        }

        @Override
        public int getCount() {
            return mOccurrenceDays.size();
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            args.putAll(mPlaceItem.toBundle());
            // Reads through mAdapter, which is this same adapter once onViewCreated has run.
            args.putParcelable("occurrence", mAdapter.getOccurrenceDay(position));

            return OccurrenceFragment.newInstance(args);
        }

        OccurrenceDay getOccurrenceDay(int index) {
            return mOccurrenceDays.get(index);
        }

        /**
         * Returns the live list, not a copy.
         */
        ArrayList<OccurrenceDay> getOccurrenceDays() {
            return mOccurrenceDays;
        }

        void setOccurrenceDays(ArrayList<OccurrenceDay> updatedOccurrenceDays) {
            mOccurrenceDays.clear();
            mOccurrenceDays.addAll(updatedOccurrenceDays);

            // Makes the pager query the count again and rebuild its pages.
            notifyDataSetChanged();
        }
    }
}
