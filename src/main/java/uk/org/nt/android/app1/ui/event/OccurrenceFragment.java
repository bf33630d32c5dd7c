/*
 * Shows one day of an event's occurrence: a spinner of time entries, an availability label,
 * gates-open and last-admission times, a price table for the selected time, and an add-to-calendar
 * action. onCreate reads the place item and the OccurrenceDay from the arguments. onCreateView
 * binds the views and calls displayOccurrence, which builds the adapter and wires the spinner and
 * the calendar button. Prices arrive later through setPricingScheme, which needs mAdapter and so
 * must follow onCreateView; after that, each spinner selection refreshes availability and prices.
 * When the re-measured height changes, a parent fragment implementing OnChildHeightSetListener
 * receives the new and old heights.
 */
package uk.org.nt.android.app1.ui.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;

import timber.log.Timber;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.model.event.Event;
import uk.org.nt.android.app1.data.model.event.Occurrences;
import uk.org.nt.android.app1.data.model.event.PricingSchemes;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceItemCreator;
import uk.org.nt.android.app1.ui.widget.OccurrencePricesLayout;
import uk.org.nt.android.app1.ui.widget.OnChildHeightSetListener;
import uk.org.nt.android.app1.ui.widget.OnDebouncedClickListener;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.TextFormatter;

public class OccurrenceFragment extends BaseFragment<EventActivity> {
    /**
     * Bundle key for the OccurrenceDay parcelable; onCreate reads the same key as the literal
     * "occurrence".
     */
    public static final String ARG_OCCURRENCE = "occurrence";

    @BindView(R.id.select_time)
    protected View mSelectTimeView;

    @BindView(R.id.occurrence_time_spinner)
    protected Spinner mOccurrenceTimeSpinner;

    @BindView(R.id.availability)
    protected TextView mAvailability;

    @BindView(R.id.gates_open_layout)
    protected View mGatesOpenLayout;

    @BindView(R.id.gates_open_time)
    protected TextView mGatesOpenView;

    @BindView(R.id.last_admission_layout)
    protected View mLastAdmissionLayout;

    @BindView(R.id.last_admission_time)
    protected TextView mLastAdmissionView;

    @BindView(R.id.prices_title)
    protected View mPricesTitleView;

    @BindView(R.id.prices_layout)
    protected OccurrencePricesLayout mPricesLayout;

    @BindView(R.id.offline_title)
    protected TextView mOfflineTitle;

    @BindView(R.id.add_to_calendar)
    protected View mAddToCalendarView;

    @Inject
    AdobeAnalytics mAdobeAnalytics;

    @Inject
    protected TextFormatter mFormatter;

    /**
     * Its entries back the spinner, and its occurrence values supply the start and finish
     * timestamps and the gates-open and last-entry strings.
     */
    private OccurrenceDay mOccurrenceDay;

    private PlaceItem mPlaceItem;

    /**
     * Stays null until setPricingScheme gets a non-empty map while online. A lookup for an entry
     * with no scheme returns null, and that hides the price table.
     */
    private Map<OccurrenceDayEntry, PricingSchemes.PricingScheme> mPricingSchemes;

    /**
     * Starts at -1, so the listener handles the first selection callback. Later callbacks for the
     * position already handled are ignored.
     */
    private int mSelectedPosition = -1;

    private OccurrenceTimesAdapter mAdapter;

    /**
     * Pixel cap from R.dimen.occurrence_max_height, used as the AT_MOST bound when the view is
     * re-measured.
     */
    private int mMaxMeasureHeight;

    /**
     * The description is the summary, then the webpage and the meeting point, each added after a
     * blank line only when non-blank. Begin and end times come from the spinner's current entry.
     * Booking email and phone are attached only when booking advice is ESSENTIAL.
     */
    private void addEventOccurrenceToCalendar() {
        String descr = this.mPlaceItem.getEvent().getAsString("summary");
        String link = this.mPlaceItem.getEvent().getAsString("webpage");
        if (!StringUtils.isBlank(link))
            descr = descr + "\n\n" + link;
        if (this.mPlaceItem.getNotes() != null) {
            String meetingPoint = this.mPlaceItem.getNotes().getAsString("meeting_point");
            if (!StringUtils.isBlank(meetingPoint))
                descr = descr + "\n\n" + meetingPoint;
        }
        OccurrenceDayEntry selectedOccurrenceDayEntry = (OccurrenceDayEntry)this.mAdapter.getItem(this.mOccurrenceTimeSpinner.getSelectedItemPosition());
        // No calendar intent is started if the adapter has no item at the current position.
        if (selectedOccurrenceDayEntry == null) {
            Timber.w("[WARN] OccurrenceDayEntry for position %d was null", new Object[] { Integer.valueOf(this.mOccurrenceTimeSpinner.getSelectedItemPosition()) });
            return;
        }
        // The start keeps the occurrence's start date and takes the entry's start time; the end
        // keeps the finish date and takes the entry's end time.
        long startTs = combineDateWithTime(this.mOccurrenceDay.occurrence.getAsLong("start_date_time").longValue(), selectedOccurrenceDayEntry.getStartTime());
        long endTs = combineDateWithTime(this.mOccurrenceDay.occurrence.getAsLong("finish_date_time").longValue(), selectedOccurrenceDayEntry.getEndTime());
        String placeId = this.mPlaceItem.getPlaceId();
        this.mAdobeAnalytics.trackAddToCalendar(placeId, "Events", getScreenName());
        // An availability of 0 is the busy value of CalendarContract.Events.
        Intent calendarIntent = (new Intent("android.intent.action.INSERT")).setData(CalendarContract.Events.CONTENT_URI).putExtra("beginTime", startTs).putExtra("endTime", endTs).putExtra("title", this.mPlaceItem.getEvent().getAsString("title")).putExtra("description", descr).putExtra("eventLocation", this.mFormatter.calendarAddress(this.mPlaceItem.getPlace())).putExtra("availability", 0);
        if (Event.BookingAdvice.fromOrdinal(this.mPlaceItem.getEvent().getAsInteger("booking_advice")) == Event.BookingAdvice.ESSENTIAL) {
            String email = this.mPlaceItem.getEvent().getAsString("booking_email");
            if (!StringUtils.isBlank(email))
                calendarIntent.putExtra("android.intent.extra.EMAIL", email);
            String phone = this.mPlaceItem.getEvent().getAsString("booking_phone");
            if (!StringUtils.isBlank(phone))
                calendarIntent.putExtra("android.intent.extra.PHONE_NUMBER", phone);
        }
        startActivity(calendarIntent);
    }

    /**
     * Keeps the calendar day of the timestamp in the default time zone and replaces its hour,
     * minute and second, setting millis to zero. For example, an instant at 09:30:15.500 combined
     * with 14:00:00 gives the same day at 14:00:00.000.
     */
    private long combineDateWithTime(long timestamp, LocalTime localTime) {
        DateTime mOccurrenceDate = new DateTime(timestamp);
        mOccurrenceDate = mOccurrenceDate.withTime(localTime.getHourOfDay(), localTime.getMinuteOfHour(), localTime.getSecondOfMinute(), 0);
        return mOccurrenceDate.getMillis();
    }

    /**
     * The gates and last-admission layouts are only ever made visible here, and only for non-blank
     * values. Otherwise they keep the visibility set by the layout.
     */
    private void displayOccurrence() {
        this.mAdapter = new OccurrenceTimesAdapter((Context)getActivity(), this.mOccurrenceDay.entries);
        this.mOccurrenceTimeSpinner.setAdapter(this.mAdapter);
        this.mOccurrenceTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Guards against repeated callbacks for the same position and against a missing
                // adapter.
                if (OccurrenceFragment.this.mSelectedPosition == position || OccurrenceFragment.this.mAdapter == null)
                    return;
                OccurrenceFragment.this.mSelectedPosition = position;
                OccurrenceDayEntry occurrenceDayEntry = (OccurrenceDayEntry)OccurrenceFragment.this.mAdapter.getItem(position);
                if (occurrenceDayEntry != null) {
                    OccurrenceFragment.this.updateSelectedOccurrenceTime(occurrenceDayEntry);
                } else {
                    Timber.w("[WARN] OccurrenceFragment - returned null item in adapter position %d", new Object[] { Integer.valueOf(position) });
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // Because mSelectedPosition starts at -1, a selection callback for position 0 runs
        // updateSelectedOccurrenceTime for the first entry.
        this.mOccurrenceTimeSpinner.setSelection(0);
        // With a single time there is nothing to choose, so the select-time label is hidden and
        // the spinner is disabled.
        setupTimeSelectionSpinner((this.mOccurrenceDay.entries.size() > 1));
        String gatesOpen = this.mOccurrenceDay.occurrence.getAsString("gates_open_time");
        String lastAdmission = this.mOccurrenceDay.occurrence.getAsString("last_entry_time");
        if (!StringUtils.isBlank(gatesOpen)) {
            this.mGatesOpenView.setText(formatTime(gatesOpen));
            this.mGatesOpenLayout.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isBlank(lastAdmission)) {
            this.mLastAdmissionView.setText(formatTime(lastAdmission));
            this.mLastAdmissionLayout.setVisibility(View.VISIBLE);
        }
        this.mAddToCalendarView.setOnClickListener((View.OnClickListener)new OnDebouncedClickListener() {
            public void onDebouncedClick(View v) {
                OccurrenceFragment.this.addEventOccurrenceToCalendar();
            }
        });
    }

    /**
     * Keeps the first two colon-separated parts, so "10:30:00" becomes "10:30". A string without a
     * colon, such as "1030", splits into one part and is returned unchanged.
     */
    private String formatTime(String timeStr) {
        String[] timeSplit = timeStr.split(":");
        return (timeSplit.length >= 2) ? (timeSplit[0] + ":" + timeSplit[1]) : timeStr;
    }

    /**
     * Gives, for example, "Event | <place name> | <event title>".
     */
    private String getScreenName() {
        return String.format("Event | %s | %s", new Object[] { this.mPlaceItem.getPlace().getAsString("name"), this.mPlaceItem.getEvent().getAsString("title") });
    }

    public static OccurrenceFragment newInstance(Bundle bundle) {
        OccurrenceFragment fragment = new OccurrenceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns empty extras. View models built through the default factory therefore get neither
     * the application nor the fragment arguments from this path.
     */
    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }

    /**
     * A null scheme hides both the price table and its title.
     */
    private void setPricingSchemeForOccurrence(PricingSchemes.PricingScheme pricingScheme) {
        if (pricingScheme != null) {
            this.mPricesLayout.setData(this.mFormatter, this.mPlaceItem, pricingScheme);
            this.mPricesLayout.setVisibility(View.VISIBLE);
            this.mPricesTitleView.setVisibility(View.VISIBLE);
        } else {
            this.mPricesLayout.setVisibility(View.GONE);
            this.mPricesTitleView.setVisibility(View.GONE);
        }
    }

    private void setupTimeSelectionSpinner(boolean enabled) {
        this.mSelectTimeView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        this.mOccurrenceTimeSpinner.setEnabled(enabled);
    }

    /**
     * Does nothing until mPricingSchemes holds entries, so selections made before setPricingScheme
     * leave the price views as they are.
     */
    private void updatePricesForTimeSelected(OccurrenceDayEntry occurrenceTime) {
        if (occurrenceTime != null &&
                this.mPricingSchemes != null && !this.mPricingSchemes.isEmpty()) {
            setPricingSchemeForOccurrence(this.mPricingSchemes.get(occurrenceTime));
            updatePricingLayoutSize();
        }
    }

    /**
     * Re-measures at the current width exactly, with the height capped at mMaxMeasureHeight, and
     * reports any change to the parent. For example, a change from 400 to 520 calls onNewSize(520,
     * 400). If the previous height was 0 and the new one equals the cap, nothing is reported.
     */
    private void updatePricingLayoutSize() {
        View view = getView();
        if (view == null)
            return;
        int mPreviousMeasuredHeight = view.getMeasuredHeight();
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(this.mMaxMeasureHeight, View.MeasureSpec.AT_MOST));
        int mMeasuredHeight = view.getMeasuredHeight();
        Timber.v("previousMeasuredHeight:%d, getView().getMeasuredHeight():%d", new Object[] { Integer.valueOf(mPreviousMeasuredHeight), Integer.valueOf(mMeasuredHeight) });
        if (mPreviousMeasuredHeight == 0 && mMeasuredHeight == this.mMaxMeasureHeight)
            return;
        if (mPreviousMeasuredHeight != mMeasuredHeight &&
                getParentFragment() != null &&
                getParentFragment() instanceof OnChildHeightSetListener)
            ((OnChildHeightSetListener)getParentFragment()).onNewSize(mMeasuredHeight, mPreviousMeasuredHeight);
    }

    /**
     * The label is shown only for states other than UNKNOWN and AVAILABLE.
     */
    private void updateSelectedOccurrenceTime(OccurrenceDayEntry occurrenceTime) {
        Occurrences.Occurrence.Availability availability = occurrenceTime.getAvailability();
        if (availability != Occurrences.Occurrence.Availability.UNKNOWN &&
                availability != Occurrences.Occurrence.Availability.AVAILABLE) {
            this.mAvailability.setVisibility(View.VISIBLE);
            this.mAvailability.setText(availability.value());
        } else {
            this.mAvailability.setVisibility(View.GONE);
        }
        updatePricesForTimeSelected(occurrenceTime);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the place item and the occurrence come from the same arguments bundle, so
        // getArguments must not be null.
        this.mPlaceItem = PlaceItemCreator.fromBundle(getContext(), getArguments());
        this.mOccurrenceDay = (OccurrenceDay)getArguments().getParcelable("occurrence");
        this.mMaxMeasureHeight = getResources().getDimensionPixelSize(R.dimen.occurrence_max_height);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binding must come before displayOccurrence, which uses the bound views.
        View view = inflater.inflate(R.layout.fragment_occurrence, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        displayOccurrence();
        return view;
    }

    /**
     * Offline mode hides the price table and shows the offline title, but leaves the prices title
     * as it is. A non-empty map is stored and shows entry 0's scheme. An empty or null map hides
     * both price views. In every case entry 0 is then refreshed and the view re-measured.
     */
    public void setPricingScheme(Map<OccurrenceDayEntry, PricingSchemes.PricingScheme> pricingScheme, boolean offline) {
        if (offline) {
            this.mPricesLayout.setVisibility(View.GONE);
            this.mOfflineTitle.setVisibility(View.VISIBLE);
        } else if (pricingScheme != null && !pricingScheme.isEmpty()) {
            this.mPricingSchemes = pricingScheme;
            setPricingSchemeForOccurrence(pricingScheme.get(this.mAdapter.getItem(0)));
        } else {
            this.mPricesLayout.setVisibility(View.GONE);
            this.mPricesTitleView.setVisibility(View.GONE);
        }
        // The spinner is reset to the first time only when it is enabled, that is, when there is
        // more than one entry.
        if (this.mOccurrenceTimeSpinner.isEnabled())
            this.mOccurrenceTimeSpinner.setSelection(0);
        // This path also calls updatePricingLayoutSize when a map is stored. The following call
        // re-measures again, and it only reports a change if the height differs from the previous
        // measurement.
        updateSelectedOccurrenceTime((OccurrenceDayEntry)this.mAdapter.getItem(0));
        updatePricingLayoutSize();
    }

    /**
     * The collapsed view shows the time and, when there is more than one entry, a spinner arrow.
     * Drop-down rows show the time only. Both reuse convertView when one is passed.
     */
    public class OccurrenceTimesAdapter extends ArrayAdapter<OccurrenceDayEntry> {
        private final LayoutInflater mInflater;

        OccurrenceTimesAdapter(Context context, ArrayList<OccurrenceDayEntry> occurrenceTimes) {
            super(context, R.layout.fragment_occurrence_item, R.id.option_text, occurrenceTimes);
            this.mInflater = LayoutInflater.from(context);
        }

        private TextView inflateDropDownItemView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView)convertView;
            if (view == null) {
                view = (TextView)this.mInflater.inflate(R.layout.fragment_occurrence_dropdown_item, parent, false);
            }
            OccurrenceDayEntry occurrenceTime = getItem(position);
            String timeStr = occurrenceTime.printTime();
            view.setText(timeStr);
            return view;
        }

        private TextView inflateItemView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView)convertView;
            if (view == null) {
                view = (TextView)this.mInflater.inflate(R.layout.fragment_occurrence_item, parent, false);
            }
            OccurrenceDayEntry occurrenceTime = getItem(position);
            String timeStr = occurrenceTime.printTime();
            view.setText(timeStr);
            // A drawable id of 0 clears the end drawable, so with a single time no arrow is shown.
            int drawable = 0;
            if (OccurrenceFragment.this.mOccurrenceDay.entries.size() > 1)
                drawable = R.drawable.ic_spinner_arrow;
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
            return view;
        }

        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return (View)inflateDropDownItemView(position, convertView, parent);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            return (View)inflateItemView(position, convertView, parent);
        }
    }
}
