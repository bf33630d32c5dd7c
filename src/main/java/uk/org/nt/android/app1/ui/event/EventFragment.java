/*
 * Shows the detail screen for one event at a place: a place header, the event title and
 * description, a lite-mode map, occurrence dates, prices, notes, contacts and booking links, with
 * sharing and analytics tracking on top. The place and event come from the fragment arguments in
 * onCreate and are held in mPlaceItem, which every display method reads and which the loaded notes
 * and occurrences are written back into. onCreateView draws what the arguments already carry and
 * starts the map. onActivityCreated starts cursor loaders for notes, contacts and occurrences, and
 * the occurrences result in turn starts the pricing-schemes loader. mLoaders holds the sections
 * still loading, and the toolbar and inline progress stop once it is empty.
 */
package uk.org.nt.android.app1.ui.event;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.event.EventsFetcher;
import uk.org.nt.android.app1.data.loader.events.ContactsLoader;
import uk.org.nt.android.app1.data.loader.events.EventPricingSchemesLoader;
import uk.org.nt.android.app1.data.loader.events.EventPricingSchemesResult;
import uk.org.nt.android.app1.data.loader.events.NotesLoader;
import uk.org.nt.android.app1.data.loader.events.OccurrencesLoader;
import uk.org.nt.android.app1.data.model.event.Event;
import uk.org.nt.android.app1.data.model.event.Notes;
import uk.org.nt.android.app1.data.model.event.Occurrences;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.discover.OccurrenceChecker;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceItemCreator;
import uk.org.nt.android.app1.ui.discover.PlaceItemResource;
import uk.org.nt.android.app1.ui.image.CircleImageLoader;
import uk.org.nt.android.app1.ui.place.PlaceActivity;
import uk.org.nt.android.app1.ui.place.PlaceAllEventsActivity;
import uk.org.nt.android.app1.ui.place.PlaceInfoActivity;
import uk.org.nt.android.app1.ui.widget.ContactInfoLayout;
import uk.org.nt.android.app1.ui.widget.EventAdditionalInfoLayout;
import uk.org.nt.android.app1.ui.widget.EventPricesLayout;
import uk.org.nt.android.app1.ui.widget.EventStatusLayout;
import uk.org.nt.android.app1.ui.widget.FeatureButton;
import uk.org.nt.android.app1.ui.widget.FeatureTextView;
import uk.org.nt.android.app1.ui.widget.LoadingLayout;
import uk.org.nt.android.app1.ui.widget.OnDebouncedClickListener;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.CursorUtils;
import uk.org.nt.android.app1.util.DateUtils;
import uk.org.nt.android.app1.util.StringUtils;
import uk.org.nt.android.app1.util.TextFormatter;
import uk.org.nt.android.app1.util.WebUtils;
import uk.org.nt.android.app1.util.analytics.AnalyticsTrackingItem;
import uk.org.nt.android.app1.util.analytics.LinkAnalyticsTracker;

/**
 * Every cursor loader reports back through this class's onLoadFinished, which dispatches on the
 * loader id; the pricing-schemes loader uses the separate mPricingSchemesCallback object instead.
 */
public class EventFragment extends BaseFragment<EventActivity> implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * All four ids share one LoaderManager, so they must stay distinct. LOAD_PRICES is only ever
     * started with mPricingSchemesCallback, never with this class's cursor callbacks.
     */
    private static final int LOAD_NOTES = 10000;
    private static final int LOAD_CONTACTS = 10001;
    private static final int LOAD_PRICES = 10002;
    private static final int LOAD_OCCURRENCES = 10003;

    /**
     * Ids of sections still waiting for data. LOAD_OCCURRENCES is never put in here. LOAD_PRICES
     * is added before the occurrences load starts and is removed only when prices arrive, so it
     * keeps the progress running across both chained loads.
     */
    private final Set<Integer> mLoaders = new HashSet<>();

    /**
     * Created from the activity in onCreate and used to inflate the directions link and the
     * suitability rows.
     */
    private LayoutInflater mInflater;

    @BindView(R.id.place_title)
    protected TextView mPlaceTitle;
    @BindView(R.id.place_location)
    protected TextView mPlaceLocation;
    @BindView(R.id.place_item_image)
    protected ImageView mPlaceImageView;
    @BindView(R.id.event_title)
    protected TextView mEventTitleView;
    @BindView(R.id.event_summary)
    protected TextView mEventSummaryView;
    @BindView(R.id.event_contact_info_layout)
    protected ContactInfoLayout mContactInfoLayout;
    @BindView(R.id.event_booking_layout)
    protected ContactInfoLayout mBookingLayout;
    @BindView(R.id.map_layout)
    protected LinearLayout mMapLayout;
    @BindView(R.id.mapTitle)
    protected View mMapTitleView;
    @BindView(R.id.event_grid_layout)
    protected EventGridLayout mEventGridLayout;
    @BindView(R.id.event_status_layout)
    protected EventStatusLayout mEventStatusLayout;
    @BindView(R.id.event_location_title)
    protected TextView mEventNextOnTitle;
    @BindView(R.id.event_location_value)
    protected TextView mEventNextOn;
    @BindView(R.id.event_booking_website)
    protected TextView mWebsiteView;
    @BindView(R.id.loading_view)
    protected LoadingLayout mLoadingView;
    @BindView(R.id.event_schedule_info_layout)
    protected EventAdditionalInfoLayout mAdditionalInfoLayout;
    @BindView(R.id.inline_progress)
    protected ProgressBar mInlineProgress;
    @BindView(R.id.event_occurrences_layout)
    protected ViewGroup mOccurrencesLayout;
    @BindView(R.id.event_suitability_layout)
    protected ViewGroup mSuitabilityLayout;
    @BindView(R.id.event_prices_values)
    protected EventPricesLayout mPricesLayout;
    @BindView(R.id.event_occurrences_dates_title)
    protected TextView mOccurrencesDatesTitle;
    @BindView(R.id.event_occurrences_title)
    protected TextView mOccurrencesTitle;
    @BindView(R.id.event_contact_info_title)
    protected View mContactInfoTitle;
    @BindView(R.id.event_booking_title)
    protected View mBookingTitle;
    @BindView(R.id.suggestions_layout)
    protected View mSuggestionsLayout;
    @BindView(R.id.event_suitability_title)
    protected View mSuitabilityTitle;

    @Inject
    protected TextFormatter mFormatter;
    @Inject
    protected EventsFetcher mEventsFetcher;
    @Inject
    AdobeAnalytics mAdobeAnalytics;

    /**
     * Built from the arguments in onCreate. Notes and occurrences loaded later are stored into it,
     * so widgets that are handed this item also see them.
     */
    private PlaceItem mPlaceItem;
    /**
     * Stays null until getMapAsync delivers the map; setupMapIfNeeded checks it to decide whether
     * the MapView still has to be built.
     */
    private GoogleMap mMap;
    /**
     * Created in setupMapViewLayout. onResume, onPause, onLowMemory and onDestroy forward to it,
     * because a MapView must receive these lifecycle calls.
     */
    private MapView mMapView;
    /**
     * Taken once in onCreate and passed to the notes and contacts loaders. The occurrences loader
     * gets the current time instead.
     */
    private long mUpdateTime;
    /**
     * Built once by createShareIntent in onActivityCreated and sent by the share menu item.
     */
    private Intent mShareIntent;

    public EventFragment() {}

    /**
     * Wraps the booking link in a tracking URL that carries the place id, the booking term (top or
     * bottom link) and the BOOK_NOW value, then opens it outside the app. The place values must
     * contain an "id".
     */
    private void bookOnline(String bookingLink, AnalyticsTrackingItem.BookingTerm bookingTerm) {
        ContentValues place = mPlaceItem.getPlace();

        LinkAnalyticsTracker linkAnalyticsTracker = new LinkAnalyticsTracker();
        String placeId = place.getAsString("id");

        String trackingUrl = linkAnalyticsTracker.build(
                bookingLink,
                AnalyticsTrackingItem.create(
                        placeId,
                        bookingTerm,
                        AnalyticsTrackingItem.BookingTerm.BOOK_NOW.value));
        WebUtils.openUrlExternally(getContext(), trackingUrl, this);
    }

    /**
     * Logs the call action, then opens the dialer with the number filled in. ACTION_DIAL does not
     * place the call itself, so no call permission is involved.
     */
    private void callNumber(String number) {
        trackContactActionClick("Call us clicked", "nt.appCallUsClicked");
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }

    /**
     * Inflates the link without attaching it, because attachToRoot is false. The parent only
     * supplies layout params, so the caller must add the view itself.
     */
    private FeatureTextView createLink(ViewGroup parent) {
        return (FeatureTextView) mInflater
                .inflate(R.layout.item_feature_button, parent, false);
    }

    /**
     * Fills the subject and body templates with the event title and place name, and the body also
     * gets the event web page. The intent is built only once, so later changes to the event are
     * not reflected in it.
     */
    private void createShareIntent() {
        ContentValues place = mPlaceItem.getPlace();
        String placeName = place.getAsString("name");

        ContentValues event = mPlaceItem.getEvent();
        String eventTitle = event.getAsString("title");
        String eventWebPage = event.getAsString("webpage");

        String subject = getString(R.string.trust_share_template_event_subject, eventTitle, placeName);
        String body = getString(R.string.trust_share_template_event_body, eventTitle, placeName, eventWebPage);

        mShareIntent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(android.content.Intent.EXTRA_TEXT, body);
    }

    /**
     * Reads only the first row. The notes are stored on mPlaceItem before the sections use them.
     * The booking notes come straight from the cursor's "booking" column rather than from the
     * notes values. On an empty cursor neither the suitability section nor the booking section is
     * filled.
     */
    private void displayAdditionalInfoSection(Cursor cursor) {
        if (cursor.moveToFirst()) {
            ContentValues notes = Notes.note(cursor);
            mPlaceItem.setNotes(notes);
            displaySuitabilitySection(notes.getAsString("children"));
            String meetingPoint = notes.getAsString("meeting_point");
            String access = notes.getAsString("accessibility");
            String whatToBring = notes.getAsString("what_to_bring_and_wear");
            String notesOther = notes.getAsString("other");
            mAdditionalInfoLayout.setNotesData(meetingPoint, access, whatToBring, notesOther);
            String bookingNotes = cursor.getString(cursor.getColumnIndex("booking"));
            displayBookingSection(bookingNotes);
        }
    }

    /**
     * Fills the booking contact block and the top website link from the event's booking fields,
     * plus bookingNotes, which is null when the event has no notes URL. Both links open the same
     * booking URL but are tracked differently.
     */
    private void displayBookingSection(String bookingNotes) {
        ContentValues event = mPlaceItem.getEvent();

        String bookingEmail = event.getAsString("booking_email");
        final String bookingUrl = event.getAsString("booking_url");
        final String bookingPhone = event.getAsString("booking_phone");

        mBookingLayout.setContacts(bookingNotes, bookingPhone, bookingEmail, bookingUrl);

        // The top link is visible only when the booking URL is non-blank.
        setWebsite(bookingUrl);

        mBookingLayout.setContactPhoneOnClickListener(false, new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                callNumber(bookingPhone);
            }
        });

        mBookingLayout.setEmailOnClickListener(false, new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                sendEmailIntent(bookingEmail);
            }
        });

        // The bottom link, inside the booking block, logs through trackBooking and tags the URL
        // with BOOK_NOW_BOTTOM.
        mBookingLayout.setWebsiteOnClickListener(false, new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                trackBooking();
                bookOnline(bookingUrl, AnalyticsTrackingItem.BookingTerm.BOOK_NOW_BOTTOM);
            }
        });

        // The top link logs a separate "top opened" event and tags the URL with BOOK_NOW_TOP, so
        // analytics can tell which link was used. Passing false makes setWebsiteOnClickListener
        // call disableAnalytics when the view is a FeatureButton.
        setWebsiteOnClickListener(false, new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                String placeID = mPlaceItem.getPlace().getAsString("id");
                mAdobeAnalytics.trackEventBookingTopOpened(placeID, getScreenName(), "Events");
                bookOnline(bookingUrl, AnalyticsTrackingItem.BookingTerm.BOOK_NOW_TOP);
            }
        });

        // The section is revealed when any of the four values has text. Nothing here hides it, so
        // when all four are blank it keeps the visibility set in the layout.
        if (!StringUtils.isBlank(bookingEmail)
            || !StringUtils.isBlank(bookingPhone)
            || !StringUtils.isBlank(bookingUrl)
            || !StringUtils.isBlank(bookingNotes)) {
            mBookingTitle.setVisibility(LinearLayout.VISIBLE);
            mBookingLayout.setVisibility(LinearLayout.VISIBLE);
        }
    }

    /**
     * Reads only the first contact row. The website comes from the event's "webpage" rather than
     * from the cursor, and tapping it goes through openWebsite, which adds tracking.
     */
    private void displayContactSection(Cursor cursor) {
        if (cursor.moveToFirst()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            final String email = cursor.getString(cursor.getColumnIndex("email"));
            final String phone = cursor.getString(cursor.getColumnIndex("phone"));
            final String website = mPlaceItem.getEvent().getAsString("webpage");
            mContactInfoLayout.setContacts(name, phone, email, website);

            mContactInfoLayout.setContactPhoneOnClickListener(false, new OnDebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    callNumber(phone);
                }
            });
            mContactInfoLayout.setEmailOnClickListener(false, new OnDebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    sendEmailIntent(email);
                }
            });
            mContactInfoLayout.setWebsiteOnClickListener(false, new OnDebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    trackContactActionClick("Website clicked", "nt.appWebsiteClicked");
                    openWebsite(website);
                }
            });

            // A name alone does not reveal the section; at least one reachable channel must be
            // present.
            if (!StringUtils.isBlank(email)
                || !StringUtils.isBlank(phone)
                || !StringUtils.isBlank(website)) {
                mContactInfoTitle.setVisibility(LinearLayout.VISIBLE);
                mContactInfoLayout.setVisibility(LinearLayout.VISIBLE);
            }
        }
    }

    /**
     * Called only after the occurrences list has been filled from a non-empty cursor, so get(0)
     * has an element. The formatter combines three things: the next date of the first occurrence,
     * which is null if that occurrence has already finished; the event's "to_date"; and the count
     * of distinct days from getDaysOccurringFromToday.
     */
    private void displayDatesBetween() {
        LocalDate nextDate = getNextEventDate(mPlaceItem.getOccurrences().get(0));
        LocalDate toDate = new LocalDate(mPlaceItem.getEvent().getAsLong("to_date"));
        int daysCount = getDaysOccurringFromToday(mPlaceItem.getOccurrences());
        CharSequence datesRange = mFormatter.eventDatesRange(daysCount, nextDate, toDate);
        mOccurrencesDatesTitle.setText(datesRange);
    }

    /**
     * Shows the next date and appends the "more dates" label when further days exist. Both views
     * are hidden when there are no occurrences or when the first one has already finished.
     */
    private void displayNextOnSection() {
        ArrayList<ContentValues> occurrences = mPlaceItem.getOccurrences();

        if (occurrences.isEmpty()) {
            mEventNextOnTitle.setVisibility(View.GONE);
            mEventNextOn.setVisibility(View.GONE);
            return;
        }

        ContentValues nextOccurrence = occurrences.get(0);
        LocalDate nextOnDate = getNextEventDate(nextOccurrence);
        boolean showMoreDates = false;

        if (nextOnDate != null) {
            // With several occurrences, more dates are shown unless OccurrenceChecker finds that
            // all of them fall on the first one's day.
            if (occurrences.size() > 1) {
                showMoreDates = !OccurrenceChecker.hasAllOccurrencesOnTheSameDayCheck(nextOccurrence, occurrences);
            } else if (occurrences.size() == 1) {
                DateTime eventStartDateTime = new DateTime(mPlaceItem.getEvent().getAsLong("next_occurrence_start_date_time"));
                DateTime eventEndDateTime = new DateTime(mPlaceItem.getEvent().getAsLong("next_occurrence_finish_date_time"));
                boolean isEndDateInFuture = eventEndDateTime.isAfterNow();

                if (mPlaceItem.getEvent().getAsLong("number_of_days_occurring") > 1
                        && (eventStartDateTime.isAfterNow() || isEndDateInFuture)
                        && eventStartDateTime.getDayOfYear() != eventEndDateTime.getDayOfYear()) {
                    showMoreDates = true;
                }
            }

            mEventNextOn.setText(mFormatter.eventNextOnDate(nextOnDate));
            if (showMoreDates) {
                mEventNextOn.append(" " + getString(R.string.trust_place_more_dates));
            }
        } else {
            mEventNextOnTitle.setVisibility(View.GONE);
            mEventNextOn.setVisibility(View.GONE);
        }
    }

    /**
     * Converts every row to ContentValues and stores the list on mPlaceItem before the three
     * display calls, because they read the list from there. An empty result hides the occurrences
     * title and layout.
     */
    private void displayOccurrencesSection(Cursor data) {
        if (data.moveToFirst()) {
            ArrayList<ContentValues> occurrences = new ArrayList<>();
            do {
                occurrences.add(Occurrences.Occurrence.occurrence(data));
            } while (data.moveToNext());

            mPlaceItem.setOccurrences(occurrences);

            displayDatesBetween();
            displayNextOnSection();
            displayStatuses();
            mOccurrencesTitle.setVisibility(View.VISIBLE);
            mOccurrencesLayout.setVisibility(View.VISIBLE);
        } else {
            mOccurrencesTitle.setVisibility(View.GONE);
            mOccurrencesLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the place name and formatted address, and loads the hero image into the image view
     * through CircleImageLoader.
     */
    private void displayPlaceHeader() {
        ContentValues place = mPlaceItem.getPlace();
        mPlaceTitle.setText(place.getAsString("name"));

        CharSequence location = mFormatter.address(place);
        mPlaceLocation.setText(location);

        CircleImageLoader imageLoader = new CircleImageLoader(this);
        imageLoader.loadImage(mPlaceItem.getHeroImage(), mPlaceImageView);
    }

    /**
     * The prices layout always receives the result. The pager fragment receives it only when there
     * is more than one admission scheme, and only if a fragment is currently in the container.
     */
    private void displayPricesSection(EventPricingSchemesResult pricingSchemesResult) {
        mPricesLayout.setData(mFormatter, mPlaceItem, pricingSchemesResult);
        if (pricingSchemesResult.countAdmissionPricingSchemes() > 1) {
            OccurrencesPagerFragment pagerFragment = (OccurrencesPagerFragment) getChildFragmentManager().findFragmentById(R.id.container);
            if (pagerFragment != null) {
                pagerFragment.setAdmissionPricingSchemes(pricingSchemesResult);
            }
        }
    }

    /**
     * Both calls read availability and free status from mPlaceItem, so they run after the
     * occurrences have been stored on it.
     */
    private void displayStatuses() {
        mEventStatusLayout.displayAvailabilityStatus(mPlaceItem);
        mEventStatusLayout.displayFreeStatus(mPlaceItem);
    }

    /**
     * Uses single spacing as horizontal padding and double spacing as vertical padding, and adds a
     * top margin equal to the vertical padding. The cast requires the suggestions view's parent to
     * be a LinearLayout.
     */
    private void displaySuggestions() {
        int paddingHorizontal = getResources().getDimensionPixelSize(R.dimen.trust_space_single);
        int paddingVertical = getResources().getDimensionPixelSize(R.dimen.trust_space_double);
        mSuggestionsLayout.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSuggestionsLayout.getLayoutParams();
        layoutParams.setMargins(0, paddingVertical, 0, 0);
        mSuggestionsLayout.setLayoutParams(layoutParams);
    }

    /**
     * Two parallel arrays pair each text with its label by index: the children suitability text
     * first, then the dog policy text. The dog line is dropped when the policy is UNKNOWN, and any
     * blank entry is skipped. removeAllViews stops repeated calls from stacking rows. The title
     * and layout are shown only if at least one row was added, so a "" suitability with an UNKNOWN
     * policy shows nothing.
     */
    private void displaySuitabilitySection(String suitability) {
        Event.DogPolicy dogPolicy = Event.DogPolicy.fromOrdinal(mPlaceItem.getEvent().getAsInteger("dog_policy"));
        String dog = dogPolicy != Event.DogPolicy.UNKNOWN
                ? getString(dogPolicy.getTextId())
                : null;
        String[] suitabilities = new String[] {suitability, dog};
        int[] suitabilityLabels = {R.string.access_family_and_children, R.string.dog_policy};

        mSuitabilityLayout.removeAllViews();
        for (int i = 0; i < suitabilities.length; i++) {
            String message = suitabilities[i];
            if (!StringUtils.isBlank(message)) {
                TextView view = (TextView) mInflater.inflate(R.layout.item_facility_text, mSuitabilityLayout, false);
                // Each row reads as the label, a space, then the message.
                view.setText(getString(suitabilityLabels[i]) + " " + message);
                mSuitabilityLayout.addView(view);
            }
        }

        if (mSuitabilityLayout.getChildCount() > 0) {
            mSuitabilityTitle.setVisibility(View.VISIBLE);
            mSuitabilityLayout.setVisibility(View.VISIBLE);
        }
    }

    private void displayTitleAndDescription() {
        mEventTitleView.setText(mPlaceItem.getEvent().getAsString("title"));
        // The description is passed through the formatter's html conversion before display; the
        // title is shown as plain text.
        mEventSummaryView.setText(mFormatter.html(mPlaceItem.getEvent().getAsString("description")));
    }

    /**
     * Counts the distinct calendar days, from today on, on which the listed occurrences run. It
     * walks the list in order and stops at the first occurrence whose finish date is before today.
     * For every other occurrence it adds the next date (today if that is null), the finish date
     * and every day in between, and the HashSet merges overlaps. Example: one occurrence from
     * today to today+3 and another on today+2 alone give {today, +1, +2, +3}, so 4.
     */
    private int getDaysOccurringFromToday(ArrayList<ContentValues> occurrences) {
        Set<LocalDate> dates = new HashSet<>();
        LocalDate today = LocalDate.now();
        for (ContentValues occurrence : occurrences) {
            LocalDate toDate = new LocalDate(occurrence.getAsLong("finish_date_time"));
            if (toDate.isAfter(today) || toDate.equals(today)) {
                LocalDate fromDate = getNextEventDate(occurrence);
                if (fromDate == null) {
                    fromDate = today;
                }

                dates.add(fromDate);
                dates.add(toDate);

                // For a gap of one day both ends are already in the set, so the walk runs only for
                // longer spans. It adds each following day up to and including toDate.
                int days = Days.daysBetween(fromDate, toDate).getDays();
                if (days > 1) {
                    while (fromDate.isBefore(toDate)) {
                        fromDate = fromDate.plusDays(1);
                        dates.add(fromDate);
                    }
                }
            } else {
                // Later occurrences are not examined once one has already finished.
                break;
            }

        }
        return dates.size();
    }

    /**
     * Returns the first day, from today on, on which the occurrence runs. The millisecond
     * timestamps become local dates in the default time zone. The result is null if the occurrence
     * finished before today. It is the start date for a one-day occurrence or one not yet started,
     * and today for one that started earlier and is still running. Example: started two days ago
     * and ending in three days gives today; starting tomorrow gives tomorrow.
     */
    private LocalDate getNextEventDate(ContentValues occurrence) {
        LocalDate fromDate = new LocalDate(occurrence.getAsLong("start_date_time"));
        LocalDate toDate = new LocalDate(occurrence.getAsLong("finish_date_time"));
        LocalDate today = LocalDate.now();
        LocalDate nextDate = null;

        if (toDate.isAfter(today) || toDate.equals(today)) {
            if (fromDate.isEqual(toDate)) {
                nextDate = fromDate;
            } else if (fromDate.isBefore(today)) {
                nextDate = today;
            } else {
                nextDate = fromDate;
            }
        }
        return nextDate;
    }

    /**
     * For place "Hall" and event "Walk" this gives "Event | Hall | Walk". It is the screen name
     * sent with every analytics call in this class.
     */
    private String getScreenName() {
        String placeName = mPlaceItem.getPlace().getAsString("name");
        String eventTitle = mPlaceItem.getEvent().getAsString("title");

        return String.format("Event | %s | %s", placeName, eventTitle);
    }

    /**
     * The arguments must hold whatever PlaceItemCreator.fromBundle reads in onCreate.
     */
    public static EventFragment newInstance(Bundle args) {
        EventFragment eventFragment = new EventFragment();
        eventFragment.setArguments(args);
        return eventFragment;
    }

    /**
     * Runs once the map is ready. It turns off the my-location layer, its button and the toolbar.
     * Any tap on the map or the marker logs a map click and opens the place info screen on tab 1.
     * The marker listener returns true to consume the click, so the map's default marker behaviour
     * does not run.
     */
    private void onSetupMapComplete() {
        mMap.setMyLocationEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.setOnMapClickListener(latLng -> {
            mAdobeAnalytics.trackImageMapClick(mPlaceItem);
            startPlaceMap();
        });
        mMap.setOnMarkerClickListener(marker -> {
            mAdobeAnalytics.trackImageMapClick(mPlaceItem);
            startPlaceMap();
            return true;
        });

        final LatLng placeCentre = new LatLng(
                mPlaceItem.getPlace().getAsDouble("latitude"),
                mPlaceItem.getPlace().getAsDouble("longitude")
        );

        // Centres on the place's latitude and longitude at zoom 12. clear() removes earlier
        // markers, so repeated calls leave exactly one marker, drawn with the place's marker icon
        // as background.
        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(placeCentre, 12.0F);
        mMap.moveCamera(cameraUpdate);

        IconGenerator icon = new IconGenerator(getActivity().getApplicationContext());
        icon.setBackground(PlaceItemResource.getMarkerIcon(mActivity, mPlaceItem));
        mMap.clear();
        mMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(icon.makeIcon()))
                .position(placeCentre));

    }

    /**
     * Works like bookOnline but tags the URL with the WEBSITE term and a "website" label.
     */
    private void openWebsite(final String website) {
        ContentValues place = mPlaceItem.getPlace();

        LinkAnalyticsTracker linkAnalyticsTracker = new LinkAnalyticsTracker();
        String placeId = place.getAsString("id");

        String trackingUrl = linkAnalyticsTracker
                .build(website,
                        AnalyticsTrackingItem.create(
                                placeId,
                                AnalyticsTrackingItem.BookingTerm.WEBSITE,
                                "website"));

        WebUtils.openUrlExternally(getContext(), trackingUrl, this);
    }

    /**
     * Logs the email action, then builds a mailto URI for the address and offers it through a
     * chooser. ACTION_SENDTO with a mailto URI limits the choice to apps that handle email.
     */
    private void sendEmailIntent(String email) {
        trackContactActionClick("Email us clicked", "nt.appEmailUsClicked");
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", email, null));
        startActivity(Intent.createChooser(emailIntent, getString(R.string.contact_send_email_title)));
    }

    /**
     * A place type of 1 selects the grey event background; any other value selects the secondary
     * background. The same colour is applied to the grid and to the suggestions area.
     */
    private void setEventBackgrounds() {
        int colorId = mPlaceItem.getPlaceType() == 1
                ? R.color.trust_colorEventBackgroundGrey
                : R.color.trust_color_secondary_background;
        @ColorInt int color = getResources().getColor(colorId);
        mEventGridLayout.setEventBackgroundColor(color);
        mSuggestionsLayout.setBackgroundColor(color);
    }

    private void setWebsite(String booking_url) {
        if (!StringUtils.isBlank(booking_url)) {
            mWebsiteView.setVisibility(View.VISIBLE);
        } else {
            mWebsiteView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the map in code with lite mode on and the toolbar off. The MapView is created with
     * the application context and given onCreate(null), which a MapView needs before use. It is
     * inserted at index 0, so it sits above the other children of mMapLayout, and the directions
     * link is appended below it.
     */
    private void setupMapViewLayout() {
        int mapHeight = getResources().getDimensionPixelSize(R.dimen.event_map_height);
        int mapMarginPadding = getResources().getDimensionPixelSize(R.dimen.trust_space_double);
        LinearLayout.LayoutParams mapLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                mapHeight);
        mapLayoutParams.setMargins(0, mapMarginPadding, 0, mapMarginPadding);

        GoogleMapOptions mapOptions = new GoogleMapOptions()
                .mapToolbarEnabled(false)
                .liteMode(true);
        mMapView = new MapView(getActivity().getApplicationContext(), mapOptions);
        mMapView.onCreate(null);
        mMapView.setLayoutParams(mapLayoutParams);

        mMapLayout.addView(mMapView, 0);

        FeatureTextView getDirectionsLink = createLink(mMapLayout);
        getDirectionsLink.setIsTrackable(false);
        getDirectionsLink.setText(R.string.event_get_directions_message);
        // A tap logs a directions click through trackDirectionsClicked and opens the place info
        // screen on tab 0, while taps on the map itself open tab 1.
        getDirectionsLink.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                trackDirectionsClicked();
                Intent intentPlaceMap = PlaceInfoActivity.getIntent(getActivity(), mPlaceItem, 0);
                startActivity(intentPlaceMap);
            }
        });
        mMapLayout.addView(getDirectionsLink);

        // Collapses the map title view to zero height instead of changing its visibility.
        ViewGroup.LayoutParams params = mMapTitleView.getLayoutParams();
        params.height = 0;
        mMapTitleView.setLayoutParams(params);
    }

    /**
     * Takes a string resource id. The loading view is styled with the dark body text appearance
     * and is shown until the prices callback hides it.
     */
    private void showSectionLoader(int message) {
        mLoadingView.setTextAppearance(R.style.Trust_Theme_Text_Body2_Dark870);
        mLoadingView.show(getResources().getString(message));
    }

    private void startPlaceMap() {
        // Uses tab index 1, where the directions link uses 0.
        Intent intentPlaceMap = PlaceInfoActivity.getIntent(getActivity(), mPlaceItem, 1);
        startActivity(intentPlaceMap);
    }

    private void trackBooking() {
        String placeID = mPlaceItem.getPlace().getAsString("id");
        mAdobeAnalytics.trackEventBookingOpened(placeID, getScreenName(), "Events");
    }

    /**
     * Builds the shared payload: the screen name, the "Events" section, the place id, and the
     * given action key set to true. For example, a call sends "Call us clicked" with
     * "nt.appCallUsClicked" true.
     */
    private void trackContactActionClick(String action, String actionKey) {
        Map<String, Object> data = new HashMap<>();
        data.put("nt.screenName", getScreenName());
        data.put("nt.section", "Events");
        data.put("nt.appPropertyId", mPlaceItem.getPlace().getAsString("id"));
        data.put(actionKey, true);
        mAdobeAnalytics.trackAction(action, data);
    }

    private void trackDirectionsClicked() {
        String placeID = mPlaceItem.getPlace().getAsString("id");
        // Uses the same keys as trackContactActionClick, but the directions flag is stored as the
        // string "true" rather than a Boolean.
        mAdobeAnalytics.trackAction("Directions clicked", new HashMap<String, Object>(){{
            put("nt.screenName", getScreenName());
            put("nt.section", "Events");
            put("nt.appPropertyId", placeID);
            put("nt.appDirectionsClicked", Boolean.TRUE.toString());
        }});
    }

    private void trackScreen() {
        // Takes the id from the item's getPlaceId rather than from the place values' "id".
        String placeID = mPlaceItem.getPlaceId();
        String screenName = getScreenName();
        mAdobeAnalytics.trackScreenNameWithSectionAndPlace("Event Details Screen", screenName, "Events", placeID);
    }

    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        // Returns the empty creation extras instead of relying on the base implementation's.
        return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The pager fragment is added only on first creation. After a restore, the fragment
        // manager brings back the existing one, so the restored instance is kept.
        if (savedInstanceState == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, OccurrencesPagerFragment.newInstance(mPlaceItem))
                    .commit();
        }
        // Progress starts before any loader is started, so that onLoadFinished can stop it once
        // mLoaders empties.
        startToolBarProgress();
        if (!StringUtils.isBlank(mPlaceItem.getEvent().getAsString("notes_url"))) {
            mLoaders.add(LOAD_NOTES);
            LoaderManager.getInstance(this).initLoader(LOAD_NOTES, null, this);
        } else {
            // With no notes URL, the suitability and booking sections are drawn straight away from
            // the event data alone, with no booking notes.
            displaySuitabilitySection("");
            displayBookingSection(null);
        }

        if (!StringUtils.isBlank(mPlaceItem.getEvent().getAsString("contact_url"))) {
            mLoaders.add(LOAD_CONTACTS);
            LoaderManager.getInstance(this).initLoader(LOAD_CONTACTS, null, this);
        }
        // LOAD_PRICES is registered here even though only the occurrences loader starts now. The
        // prices loader starts when the occurrences finish, and this entry keeps the progress
        // running through both loads.
        mLoaders.add(LOAD_PRICES);
        LoaderManager.getInstance(this).initLoader(LOAD_OCCURRENCES, null, this);
        createShareIntent();
    }

    @OnClick(R.id.all_events_link)
    void onAllEventsLinkClicked() {
        startActivity(PlaceAllEventsActivity.createIntent(getActivity(), mPlaceItem));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setManagesToolbar(true);

        // mPlaceItem is built here, before onCreateView and onActivityCreated read it.
        mPlaceItem = PlaceItemCreator.fromBundle(getContext(), getArguments());
        mInflater = LayoutInflater.from(getActivity());
        mUpdateTime = DateUtils.now();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Every loader is keyed by the event's "_id". Notes and contacts share mUpdateTime, while
        // occurrences use the current time. LOAD_PRICES falls through to the exception, because it
        // is only started with mPricingSchemesCallback.
        long eventId = mPlaceItem.getEvent().getAsLong("_id");
        switch (id) {
            case LOAD_NOTES:
                return new NotesLoader(getActivity(), eventId, mUpdateTime, mEventsFetcher);
            case LOAD_CONTACTS:
                return new ContactsLoader(getActivity(), eventId, mUpdateTime, mEventsFetcher);
            case LOAD_OCCURRENCES:
                return new OccurrencesLoader(getActivity(), eventId, DateUtils.now(), mEventsFetcher);
            default:
                throw new IllegalArgumentException("No loader with id " + id + " registered.");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The share menu is inflated only when the event has a web page, which the share body
        // includes.
        if (mPlaceItem != null && !StringUtils.isBlank(mPlaceItem.getEvent().getAsString("webpage"))) {
            inflater.inflate(R.menu.menu_trust_event, menu);
        } else {
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_event, container, false);

        // Binding must happen first, because the map setup and the display calls below use the
        // bound views.
        unbinder = ButterKnife.bind(this, layout);

        // If no map exists yet, this builds the MapView; onSetupMapComplete runs only once the map
        // is delivered and the fragment is still added.
        setupMapIfNeeded(googleMap -> onSetupMapComplete());

        displayPlaceHeader();
        displayTitleAndDescription();
        displaySuggestions();
        setUpProgressBar();
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards destruction to the MapView after the fragment's own teardown.
        mMapView.onDestroy();
    }

    @OnClick(R.id.filter_link)
    void onFilterLinkClicked() {
        startFilterWhatsOnActivity(0);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share logs the action, then opens a chooser with the intent built in createShareIntent.
        // Any other item goes to super.
        switch (item.getItemId()) {
            case R.id.action_share:
                String placeId = mPlaceItem.getPlaceId();
                mAdobeAnalytics.trackShareEvent(placeId, "Events", getScreenName());
                startActivity(Intent.createChooser(mShareIntent, getString(R.string.trust_share_title_event)));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @OnClick(R.id.place_item_panel)
    void onPlaceSummaryClicked() {
        // getActivity returns null once the fragment is detached, hence the guard before starting
        // the place screen.
        Context context = getActivity();
        if (context != null) {
            context.startActivity(PlaceActivity.makeIntentSingleTop(context, mPlaceItem));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @OnClick(R.id.search_link)
    void onSearchLinkClicked() {
        startSearchWhatsOnActivity(0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The screen is tracked each time the view is created. The crash-report key records the
        // event id, and any exception from it is ignored so it cannot break the screen.
        trackScreen();
        try {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("LAST_VISITED_EVENT", mPlaceItem.getEventId());
        } catch (Exception ignore) {
            // no-op
        }
    }

    /**
     * If trackAnalytics is false and the view is a FeatureButton, disableAnalytics is called on it
     * first. The new listener replaces any set earlier.
     */
    public void setWebsiteOnClickListener(boolean trackAnalytics, View.OnClickListener listener) {
        if (!trackAnalytics && mWebsiteView instanceof FeatureButton) {
            ((FeatureButton) mWebsiteView).disableAnalytics();
        }
        mWebsiteView.setOnClickListener(listener);
    }

    /**
     * When the map already exists, the callback runs at once. Otherwise the MapView is built and
     * the map is requested asynchronously; a result that arrives after the fragment is no longer
     * added is ignored, leaving mMap null and the callback not run.
     */
    protected void setupMapIfNeeded(OnMapReadyCallback callback) {
        if (mMap != null) {
            if (callback != null) {
                callback.onMapReady(mMap);
            }
        } else {
            setupMapViewLayout();

            // Request the map asynchronously
            mMapView.getMapAsync(googleMap -> {
                if (isAdded()) {
                    mMap = googleMap;
                    // Notify the caller that the map is ready
                    if (callback != null) {
                        callback.onMapReady(mMap);
                    }
                }
            });
        }
    }

    @Override
    protected void startToolBarProgress() {
        super.startToolBarProgress();
        // The inline progress bar is shown alongside the toolbar progress.
        mInlineProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void stopToolBarProgress() {
        super.stopToolBarProgress();
        // The inline progress bar is hidden together with the toolbar progress.
        mInlineProgress.setVisibility(View.GONE);
    }

    /**
     * These are separate callbacks because this loader yields an EventPricingSchemesResult rather
     * than a Cursor. It is started from onLoadFinished once the occurrences have arrived.
     */
    private final LoaderManager.LoaderCallbacks<EventPricingSchemesResult> mPricingSchemesCallback = new LoaderManager.LoaderCallbacks<EventPricingSchemesResult>() {
        @Override
        public Loader<EventPricingSchemesResult> onCreateLoader(int i, Bundle bundle) {
            // The section loader appears when the loader is created and is hidden in
            // onLoadFinished.
            showSectionLoader(R.string.event_section_loading_prices);
            return new EventPricingSchemesLoader(getActivity(), mPlaceItem, mEventsFetcher);
        }

        @Override
        public void onLoadFinished(Loader<EventPricingSchemesResult> loader, EventPricingSchemesResult pricingSchemesResult) {
            mLoadingView.hide();
            displayPricesSection(pricingSchemesResult);
            // Removing LOAD_PRICES is what lets the progress stop once the other sections are
            // done.
            mLoaders.remove(LOAD_PRICES);
            if (mLoaders.size() == 0) {
                stopToolBarProgress();
            }
        }

        @Override
        public void onLoaderReset(Loader<EventPricingSchemesResult> loader) {

        }
    };

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor data) {
        // Dispatches on the loader id. After each result it checks whether every tracked section
        // is done, closes the cursor and destroys the loader, so the result is not delivered again
        // and a later initLoader with the same id starts a fresh load.
        switch (cursorLoader.getId()) {
            case LOAD_NOTES:
                displayAdditionalInfoSection(data);
                mLoaders.remove(LOAD_NOTES);
                break;
            case LOAD_CONTACTS:
                mLoaders.remove(LOAD_CONTACTS);
                displayContactSection(data);
                break;
            case LOAD_OCCURRENCES:
                // Starting the prices loader here makes prices load only after the occurrences
                // arrive. LOAD_PRICES is still in mLoaders, so the check below keeps the progress
                // running.
                LoaderManager.getInstance(this).initLoader(LOAD_PRICES, null, mPricingSchemesCallback);
                displayOccurrencesSection(data);
                break;
        }
        if (mLoaders.size() == 0) {
            stopToolBarProgress();
        }
        CursorUtils.safeClose(data);
        LoaderManager.getInstance(this).destroyLoader(cursorLoader.getId());
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
