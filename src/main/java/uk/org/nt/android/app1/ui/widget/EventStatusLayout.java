/*
 * Shows up to three status labels for an event: an availability label, a booking-essential label
 * and a free label, all inside this container. The labels are bound by ButterKnife in
 * onFinishInflate, so the display methods work only on a layout inflated from XML. The whole-event
 * availability method first hides the container, and any method that shows a label makes the
 * container visible again through setVisibleIfNeeded. The per-occurrence variant and
 * displayFreeStatus never hide the container, so its visibility carries over from earlier calls.
 */
package uk.org.nt.android.app1.ui.widget;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.model.event.Event;
import uk.org.nt.android.app1.data.model.event.Occurrences.Occurrence;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.util.StringUtils;

public class EventStatusLayout extends LinearLayout {

    @BindView(R.id.event_available_status)
    protected TextView mEventAvailableStatus;

    @BindView(R.id.event_booking_status)
    protected TextView mEventBookingStatus;

    @BindView(R.id.event_free_status)
    protected TextView mEventFreeStatus;

    public EventStatusLayout(Context context) {
        super(context);
    }

    public EventStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public EventStatusLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * True when either the admissions or the additional pricing-schemes URL is non-blank; a
     * missing key counts as blank only as far as StringUtils.isBlank treats it so.
     */
    private boolean hasPricingSchemes(ContentValues place) {
        String admissionsPricingSchemesUrl = place.getAsString("admissions_pricing_schemes_url");
        String additionalPricingSchemesUrl = place.getAsString("additional_pricing_schemes_url");
        return !StringUtils.isBlank(admissionsPricingSchemesUrl) || !StringUtils.isBlank(additionalPricingSchemesUrl);
    }

    /**
     * Changes visibility only when the container is not already visible.
     */
    private void setVisibleIfNeeded() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding runs after inflation so the three label views exist to be looked up.
        ButterKnife.bind(this);
    }

    public void displayAvailabilityStatus(PlaceItem item) {
        // Starts hidden; the container reappears only if a label below is shown.
        setVisibility(GONE);

        // Each flag starts true and is ANDed per occurrence, so it stays true only if every
        // occurrence matches. An empty occurrence list leaves all three true, and sold out wins.
        boolean allSoldOut = true;
        boolean allCancelled = true;
        boolean allPostponed = true;

        for (ContentValues occurrence : item.getOccurrences()) {
            Occurrence.Availability availability = Occurrence.Availability.fromOrdinal(occurrence.getAsInteger("availability"));
            // Both sold-out kinds count as sold out, e.g. [SOLD_OUT, SOLD_OUT_ONLINE] shows sold
            // out, while [SOLD_OUT, CANCELLED] matches no flag.
            allSoldOut &= availability == Occurrence.Availability.SOLD_OUT || availability == Occurrence.Availability.SOLD_OUT_ONLINE;
            allCancelled &= availability == Occurrence.Availability.CANCELLED;
            allPostponed &= availability == Occurrence.Availability.POSTPONED;
        }

        Occurrence.Availability availability = null;
        // Checked in the order sold out, cancelled, postponed; with at least one occurrence only
        // one flag can be true.
        if (allSoldOut) {
            availability = Occurrence.Availability.SOLD_OUT;
        } else if (allCancelled) {
            availability = Occurrence.Availability.CANCELLED;
        } else if (allPostponed) {
            availability = Occurrence.Availability.POSTPONED;
        }

        if (availability != null) {
            // A shared availability state replaces the booking label, so at most one of the two
            // shows.
            mEventBookingStatus.setVisibility(GONE);
            mEventAvailableStatus.setText(availability.value());
            mEventAvailableStatus.setVisibility(VISIBLE);
            setVisibleIfNeeded();
        } else {
            mEventAvailableStatus.setVisibility(GONE);

            // Without a shared state, only essential booking advice shows a label; otherwise both
            // labels stay hidden.
            boolean bookingEssential = Event.BookingAdvice.fromOrdinal(item.getEvent().getAsInteger("booking_advice")) == Event.BookingAdvice.ESSENTIAL;
            if (bookingEssential) {
                mEventBookingStatus.setVisibility(VISIBLE);
                setVisibleIfNeeded();
            } else {
                mEventBookingStatus.setVisibility(GONE);
            }
        }
    }

    /**
     * Status for a single occurrence. Unlike the other overload, the booking label and the
     * availability label can both show at once.
     */
    public void displayAvailabilityStatus(PlaceItem item, ContentValues occurrence) {
        boolean bookingEssential = Event.BookingAdvice.fromOrdinal(item.getEvent().getAsInteger("booking_advice")) == Event.BookingAdvice.ESSENTIAL;
        if (bookingEssential) {
            mEventBookingStatus.setVisibility(VISIBLE);
            setVisibleIfNeeded();
        } else {
            mEventBookingStatus.setVisibility(GONE);
        }
        Occurrence.Availability availability = Occurrence.Availability.fromOrdinal(occurrence.getAsInteger("availability"));
        // AVAILABLE and UNKNOWN have no label; any other availability shows its own value text.
        if (availability == Occurrence.Availability.AVAILABLE || availability == Occurrence.Availability.UNKNOWN) {
            mEventAvailableStatus.setVisibility(GONE);
        } else {
            mEventAvailableStatus.setText(availability.value());
            mEventAvailableStatus.setVisibility(VISIBLE);
            setVisibleIfNeeded();
        }
    }

    /**
     * The free label shows only when the event values have no pricing-scheme URL at all; its
     * wording depends on whether admission_required is positive.
     */
    public void displayFreeStatus(PlaceItem item) {
        ContentValues event = item.getEvent();

        if (hasPricingSchemes(event)) {
            mEventFreeStatus.setVisibility(GONE);
        } else {
            boolean admissionRequired = event.getAsInteger("admission_required") > 0;
            int stringId = admissionRequired ? R.string.event_status_free_admission_required : R.string.event_status_free;
            mEventFreeStatus.setText(stringId);
            mEventFreeStatus.setVisibility(VISIBLE);
            setVisibleIfNeeded();
        }
    }
}
