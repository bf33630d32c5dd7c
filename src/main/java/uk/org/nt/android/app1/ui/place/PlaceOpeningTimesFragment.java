/*
 * Keeps one selected date that drives the screen: arrow clicks, pager swipes and the calendar
 * result all go through selectDate, which keeps the date within the pager's range, updates the
 * header and arrows, starts a load and tracks an analytics event. Loads run through
 * PlaceOpeningTimesLoader with the place row's "_id". Each result is cached in the adapter by page
 * position, pushed into its page fragment when that page exists, and reported to the listener only
 * while its date is still selected. The selected date survives recreation as start-of-day millis.
 */
package uk.org.nt.android.app1.ui.place;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import javax.inject.Inject;

import org.joda.time.Days;
import org.joda.time.LocalDate;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseActivity;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.base.BaseFragmentPagerAdapter;
import uk.org.nt.android.app1.ui.base.CalendarActivity;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceItemCreator;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.ui.widget.OnDebouncedClickListener;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.DateUtils;

/**
 * The opening times of a place, one page per day from today to a year ahead, with previous and
 * next arrows and a header that opens a calendar picker. The times of a day are loaded when it is
 * selected; the listener hears whether the place opens that day.
 */
public class PlaceOpeningTimesFragment extends BaseFragment<BaseActivity> {

    /**
     * Bundle key for the selected date, kept as millis at the start of the day.
     */
    private static final String SAVED_SELECTED_DATE = "selected-date";
    /**
     * The picker is started from this fragment, so its result comes back here.
     */
    public static final int REQUEST_SELECT_DATE = 10_002;

    /**
     * Told after each load of the still-selected date; hasOpeningTimes is true when any amenity
     * has a start time on that day.
     */
    public interface OnOpeningTimesChangedListener {
        void onOpeningTimesChanged(LocalDate openingDate, boolean hasOpeningTimes);
    }

    @Inject
    PreferenceManager mPreferenceManager;

    @Inject
    AdobeAnalytics mAdobeAnalytics;

    @BindView(R.id.pager)
    protected ViewPager mPager;

    @BindView(R.id.previous_day_button)
    protected ImageButton mPreviousDayButton;

    @BindView(R.id.next_day_button)
    protected ImageButton mNextDayButton;

    @BindView(R.id.current_date)
    protected FeatureTextView mCurrentDateView;

    @BindView(R.id.day_selection_layout)
    protected ViewGroup mDaySelectionLayout;

    /**
     * Optional, set by the host; it is not kept across recreation, so the host must set it again.
     */
    private OnOpeningTimesChangedListener mListener;
    private PlaceItem mPlaceItem;
    /**
     * Fixed in onCreate; every page position counts days from it.
     */
    private LocalDate mToday;
    private LocalDate mSelectedDate;
    private DaysPagerAdapter mAdapter;

    public static PlaceOpeningTimesFragment newInstance(Bundle args) {
        PlaceOpeningTimesFragment fragment = new PlaceOpeningTimesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnOpeningTimesChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The place comes back from the arguments; loads and analytics read its place row, so the
        // arguments must describe an item with a place.
        mPlaceItem = PlaceItemCreator.fromBundle(getContext(), getArguments());
        mToday = new LocalDate();
        mSelectedDate = mToday;
        if (savedInstanceState != null && savedInstanceState.containsKey(SAVED_SELECTED_DATE)) {
            // The saved millis are read back in the default time zone, the same zone in which
            // onSaveInstanceState turned the date into millis.
            mSelectedDate = new LocalDate(savedInstanceState.getLong(SAVED_SELECTED_DATE));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_place_opening_times, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new DaysPagerAdapter(getChildFragmentManager());
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe maps the page back to a date; the equality check stops the page change
                // made by showSelectedDate from selecting the same date again.
                LocalDate date = mToday.plusDays(position);
                if (!date.equals(mSelectedDate)) {
                    selectDate(date);
                }
            }
        });
        // The adapter already exists here, which showSelectedDate needs to turn the date into a
        // position.
        setupButtons();
        showSelectedDate();
        loadOpeningTimes();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Start of the day in the default time zone, read back by onCreate.
        outState.putLong(SAVED_SELECTED_DATE, mSelectedDate.toDateTimeAtStartOfDay().getMillis());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_DATE && resultCode == Activity.RESULT_OK) {
            // A missing extra gives 0, the epoch, which lies before today, so selectDate ignores
            // it.
            selectDate(new LocalDate(data.getLongExtra(CalendarActivity.DATE_RESPONSE, 0)));
        }
    }

    /**
     * Loads the opening times of the selected day again, e.g. after the place was updated.
     */
    public void loadOpeningTimes() {
        // onViewCreated loads once the view exists
        if (getView() == null) {
            return;
        }
        // The date is captured, so a result that arrives after another day was chosen is still
        // filed under its own day.
        final LocalDate date = mSelectedDate;
        // The result is copied into a new ArrayList because the page arguments store it as a
        // parcelable ArrayList.
        new PlaceOpeningTimesLoader(getContext(), LoaderManager.getInstance(this),
                openingTimes -> onOpeningTimesLoaded(date, new ArrayList<>(openingTimes)))
                .load(mPlaceItem.getPlace().getAsLong("_id"), date);
    }

    private void onOpeningTimesLoaded(LocalDate date, ArrayList<ContentValues> openingTimes) {
        // A result can arrive after the fragment was removed; nothing is touched then.
        if (!isAdded()) {
            return;
        }
        // Cached by position, so a page created later gets these times in its arguments.
        int position = mAdapter.getPosition(date);
        mAdapter.mOpeningTimes.put(position, openingTimes);
        // Only an existing page is updated; pages made later read the cache.
        BaseFragment page = mAdapter.getRegisteredFragment(position);
        if (page instanceof PlaceOpeningTimesDayFragment) {
            ((PlaceOpeningTimesDayFragment) page).setOpeningTimes(date.getDayOfWeek(), openingTimes);
        }
        // A result for a day no longer selected still updates its page but not the listener.
        if (mListener != null && date.equals(mSelectedDate)) {
            mListener.onOpeningTimesChanged(date, PlaceOpeningTimesDayFragment.hasOpeningTimes(date.getDayOfWeek(), openingTimes));
        }
    }

    private void selectDate(LocalDate date) {
        // Accepts only dates from today to the last page: with 366 pages (positions 0 to 365), a
        // date 366 days ahead gives position 366 and is ignored.
        if (date.isBefore(mToday) || mAdapter.getPosition(date) >= mAdapter.getCount()) {
            return;
        }
        mSelectedDate = date;
        showSelectedDate();
        loadOpeningTimes();

        // Every accepted selection is tracked, whether it came from an arrow, a swipe or the
        // calendar.
        String screenName = String.format("Property | %s", mPlaceItem.getPlace().getAsString("name"));
        mAdobeAnalytics.trackOpeningTimes(date, mPlaceItem.getPlaceId(), screenName, "Properties");
    }

    private void showSelectedDate() {
        int position = mAdapter.getPosition(mSelectedDate);
        mPager.setCurrentItem(position);
        // Each arrow is disabled, and shown with its disabled icon, at its own end of the range.
        mPreviousDayButton.setEnabled(position > 0);
        mPreviousDayButton.setImageResource(position > 0
                ? R.drawable.ic_keyboard_arrow_right_white_24dp
                : R.drawable.ic_keyboard_arrow_right_white_disabled_24dp);
        mNextDayButton.setEnabled(position < mAdapter.getCount() - 1);
        mNextDayButton.setImageResource(position < mAdapter.getCount() - 1
                ? R.drawable.ic_keyboard_arrow_right_white_24dp
                : R.drawable.ic_keyboard_arrow_right_white_disabled_24dp);

        // Today and tomorrow get labels; every other date is printed with DISPLAY_DATE_DF.
        if (mSelectedDate.equals(mToday)) {
            mCurrentDateView.setText(getResources().getString(R.string.label_today));
        } else if (mSelectedDate.equals(mToday.plusDays(1))) {
            mCurrentDateView.setText(getResources().getString(R.string.label_tomorrow));
        } else {
            mCurrentDateView.setText(DateUtils.DISPLAY_DATE_DF.print(mSelectedDate));
        }
        // The spoken description adds the change-date hint to whichever text was just set.
        mCurrentDateView.setContentDescription(mCurrentDateView.getText() + " " + getResources().getString(R.string.text_change_date));
    }

    private void setupButtons() {
        mPreviousDayButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // Dates before today are refused by selectDate, so on the first page this click
                // changes nothing.
                selectDate(mSelectedDate.minusDays(1));
            }
        });

        mNextDayButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                selectDate(mSelectedDate.plusDays(1));
            }
        });

        mDaySelectionLayout.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                String screenName = String.format("Property | %s", mPlaceItem.getPlace().getAsString("name"));

                // The calendar gets the place and the current date; its pick comes back to
                // onActivityResult under REQUEST_SELECT_DATE.
                Intent intent = new Intent(getActivity(), CalendarActivity.class);
                intent.putExtra(CalendarActivity.PLACE_ID_ARGS, mPlaceItem.getPlaceId());
                intent.putExtra(CalendarActivity.PLACE_SCREEN_NAME_ARGS, screenName);
                intent.putExtra(CalendarActivity.ARG_SELECTED_DATE, mSelectedDate.toDateTimeAtStartOfDay().getMillis());
                startActivityForResult(intent, REQUEST_SELECT_DATE);
            }
        });
    }

    /**
     * One page per day from today to the end of the calendar's range, a year ahead. A page shows
     * the times of its day once they are loaded.
     */
    private class DaysPagerAdapter extends BaseFragmentPagerAdapter {

        /**
         * Loaded times by page position; a position not yet loaded gives null, and its page then
         * shows no rows until setOpeningTimes is called on it.
         */
        private final SparseArray<ArrayList<ContentValues>> mOpeningTimes = new SparseArray<>();

        DaysPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        int getPosition(LocalDate date) {
            // Days counted from mToday: two days ahead gives 2, and a past date gives a negative
            // number.
            return Days.daysBetween(mToday, date).getDays();
        }

        @Override
        public int getCount() {
            // Twelve calendar months ahead, plus one page for today: 366 pages over a common year
            // and 367 when a 29 February falls in the span.
            return getPosition(mToday.plusMonths(12)) + 1;
        }

        @Override
        public Fragment getItem(int position) {
            // The page of a day not loaded yet gets null times and is filled later by
            // onOpeningTimesLoaded.
            LocalDate date = mToday.plusDays(position);
            Bundle args = new Bundle();
            args.putInt(PlaceOpeningTimesDayFragment.ARG_DAY_OF_WEEK, date.getDayOfWeek());
            args.putParcelableArrayList(PlaceOpeningTimesDayFragment.ARG_OPENING_TIMES, mOpeningTimes.get(position));
            return PlaceOpeningTimesDayFragment.newInstance(args);
        }
    }
}
