/*
 * Event model read from JSON by Gson and written to the events table through toValues, with column
 * names, projections and enums shared with the rest of the event data. Unlike the other
 * EventInsertable types, Event builds no operations of its own: insertOrUpdate always throws, and
 * rows come from toValues instead. DogPolicy and BookingAdvice are stored as ordinals, so their
 * constant order is part of the stored data. The place id comes only from setPlaceId and is 0 if
 * that is never called.
 */
package uk.org.nt.android.app1.data.model.event;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.TimeZone;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.database.EventsTables;
import uk.org.nt.android.app1.util.CursorUtils;
import uk.org.nt.android.app1.util.DateUtils;
import uk.org.nt.android.app1.util.StringUtils;

public class Event implements EventInsertable {

    //<editor-fold desc="Events">

    public static final String NOTIFY_UPDATE = "NOTIFY_UPDATE";

    //</editor-fold>

    //<editor-fold desc="Databinding">

    public static final String LAST_UPDATED_EVENTS = "lastUpdated";
    public static final String _ID = "_id";
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String SUMMARY = "summary";
    public static final String DESCRIPTION = "description";
    public static final String WEBPAGE = "webpage";
    public static final String FROM_DATE = "from_date";
    public static final String TO_DATE = "to_date";
    public static final String FEATURED = "featured";
    public static final String CATEGORY_ID = "category_id";
    public static final String EVENT_ID = "event_id";
    public static final String CATEGORY = "category";
    public static final String DOG_POLICY = "dog_policy";
    public static final String NUMBER_OF_DAYS_OCCURRING = "number_of_days_occurring";
    public static final String PLACE_ID = "place_id";
    public static final String ADMISSION_REQUIRED = "admission_required";
    public static final String BOOKING_EMAIL = "booking_email";
    public static final String BOOKING_PHONE = "booking_phone";
    public static final String BOOKING_URL = "booking_url";
    public static final String BOOKING_ADVICE = "booking_advice";
    public static final String BOOKING_FEE_APPLIED = "booking_fee_applied";
    public static final String ETAG = "etag";
    public static final String UPDATED = "updated";
    public static final String NOTES_URL = "notes_url";
    public static final String NOTES_ETAG = "notes_etag";
    public static final String NOTES_LAST_UPDATED = "notes_last_updated";
    public static final String CONTACT_URL = "contact_url";
    public static final String CONTACT_ETAG = "contact_etag";
    public static final String CONTACT_LAST_UPDATED = "contact_last_updated";
    public static final String ADMISSIONS_PRICING_SCHEMES_URL = "admissions_pricing_schemes_url";
    public static final String ADDITIONAL_PRICING_SCHEMES_URL = "additional_pricing_schemes_url";
    public static final String OCCURRENCES_ETAG = "occurrences_etag";
    public static final String OCCURRENCES_LAST_UPDATED = "occurrences_last_updated";
    public static final String NEXT_OCCURRENCE_ID = "next_occurrence_id";
    public static final String NEXT_OCCURRENCE_START_DATE_TIME = "next_occurrence_start_date_time";
    public static final String NEXT_OCCURRENCE_FINISH_DATE_TIME = "next_occurrence_finish_date_time";

    /**
     * The order of this array fixes the column order of query results.
     * EVENTS_FOR_CATEGORY_PROJECTION reuses it after the event and category ids.
     */
    public static final String[] PROJECTION = {
            _ID,
            ID,
            TITLE,
            SUMMARY,
            DESCRIPTION,
            WEBPAGE,
            FROM_DATE,
            TO_DATE,
            FEATURED,
            DOG_POLICY,
            NUMBER_OF_DAYS_OCCURRING,
            PLACE_ID,
            ADMISSION_REQUIRED,
            BOOKING_EMAIL,
            BOOKING_PHONE,
            BOOKING_URL,
            BOOKING_ADVICE,
            BOOKING_FEE_APPLIED,
            OCCURRENCES_LAST_UPDATED,
            OCCURRENCES_ETAG,
            NEXT_OCCURRENCE_ID,
            NEXT_OCCURRENCE_START_DATE_TIME,
            NEXT_OCCURRENCE_FINISH_DATE_TIME,
            NOTES_URL,
            NOTES_ETAG,
            NOTES_LAST_UPDATED,
            CONTACT_URL,
            CONTACT_ETAG,
            CONTACT_LAST_UPDATED,
            ADMISSIONS_PRICING_SCHEMES_URL,
            ADDITIONAL_PRICING_SCHEMES_URL
    };

    public static final String[] CATEGORY_PROJECTION = {
            _ID, CATEGORY
    };

    /**
     * Both join projections are built from the event and category id pair followed by another
     * projection. They rely on PROJECTION and CATEGORY_PROJECTION being declared above them,
     * because static fields initialise in source order.
     */
    public static final String[] CATEGORIES_FOR_EVENT_PROJECTION = StringUtils.join(new String[][]{
            {EVENT_ID, CATEGORY_ID},
            CATEGORY_PROJECTION
    });

    public static final String[] EVENTS_FOR_CATEGORY_PROJECTION = StringUtils.join(new String[][]{
            {EVENT_ID, CATEGORY_ID},
            Event.PROJECTION
    });

    /**
     * Looks up by the ID column, the event's string id, not the local _id. Returns null when no
     * row is found, and closes the cursor in both cases.
     */
    public static ContentValues fromId(Context context, String eventId) {
        Cursor cursor = context.getContentResolver().query(EventsTables.EventsTable.URI, PROJECTION, ID + " = ?", new String[]{eventId}, null);
        ContentValues contentValues = null;
        if (CursorUtils.didSafeMoveToFirst(cursor)) {
            contentValues = Event.event(cursor);
        }
        CursorUtils.safeClose(cursor);
        return contentValues;
    }

    /**
     * Copies whatever columns the cursor's current row holds; Notes.fromId also uses it for note
     * rows.
     */
    public static ContentValues event(Cursor cursor) {
        ContentValues contentValues = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, contentValues);
        return contentValues;
    }

    //</editor-fold>

    //<editor-fold desc="Instance Variables">

    public String eventId;
    public String title;
    public String summary;
    public String description;
    public String webpage;
    public String fromDate;
    public String toDate;
    public String[] tags;
    public Boolean featured;
    public Integer numberOfDaysOccurring;
    public String dogPolicy;
    public Venue venue;
    public Booking booking;

    @SerializedName("_links")
    public Links links;

    @SerializedName("_embedded")
    public Embedded embedded;

    // internal stuff

    private long mPlace_id;

    //</editor-fold>

    //<editor-fold desc="EventInsertable implementation">

    @Override
    public ArrayList<ContentProviderOperation> insertOrUpdate(String contactsJson, long eventId, String occurrencesJson) {
        // Always throws, so an Event must never be passed into a generic EventInsertable batch.
        throw new UnsupportedOperationException("Use the batch insert/update inside EventsDownloaderThread.java instead.");
    }

    //</editor-fold>

    //<editor-fold desc="Public API">

    public void setPlaceId(long place_id) {
        mPlace_id = place_id;
    }

    public ContentValues toValues() {
        ContentValues cv = new ContentValues();
        cv.put(ID, eventId);
        cv.put(PLACE_ID, mPlace_id);
        cv.put(TITLE, title);
        cv.put(SUMMARY, summary);
        cv.put(DESCRIPTION, description);
        cv.put(WEBPAGE, webpage);
        // Dates are stored in the device's default timezone
        cv.put(FROM_DATE, DateUtils.JSON_DF.parseLocalDateTime(fromDate).toDate(TimeZone.getDefault()).getTime());
        cv.put(TO_DATE, DateUtils.JSON_DF.parseLocalDateTime(toDate).toDate(TimeZone.getDefault()).getTime());
        if (featured != null) {
            cv.put(FEATURED, featured);
        }

        if (dogPolicy != null) {
            // The trimmed, upper-cased text must equal a DogPolicy constant name; for example "
            // on_lead " becomes ON_LEAD and is stored as ordinal 2. Any other text makes valueOf
            // throw IllegalArgumentException. The normalised text is also written back to the
            // field.
            dogPolicy = dogPolicy.trim().toUpperCase();
            cv.put(DOG_POLICY, DogPolicy.valueOf(dogPolicy).ordinal());
        } else {
            // A missing policy is stored as UNKNOWN, ordinal 0.
            cv.put(DOG_POLICY, DogPolicy.UNKNOWN.ordinal());
        }

        if (numberOfDaysOccurring != null) {
            cv.put(NUMBER_OF_DAYS_OCCURRING, numberOfDaysOccurring);
        }

        if (venue != null && venue.placeAdmissionRequired != null) {
            cv.put(ADMISSION_REQUIRED, venue.placeAdmissionRequired);
        }

        // Booking columns are written only when a booking object exists. A missing advice becomes
        // UNKNOWN, ordinal 0, and a missing feeApplied becomes false.
        if (booking != null) {
            if (booking.advice != null) {
                booking.advice = booking.advice.trim().toUpperCase();
                // The same rule as dog policy applies: "essential" becomes ESSENTIAL, ordinal 3,
                // while unrecognised text throws.
                cv.put(BOOKING_ADVICE, BookingAdvice.valueOf(booking.advice).ordinal());
            } else {
                cv.put(BOOKING_ADVICE, BookingAdvice.UNKNOWN.ordinal());
            }
            cv.put(BOOKING_EMAIL, booking.email);
            cv.put(BOOKING_PHONE, booking.phoneNumber);
            cv.put(BOOKING_URL, booking.url);
            cv.put(BOOKING_FEE_APPLIED, booking.feeApplied != null ? booking.feeApplied : false);
        }

        if (links != null) {
            // add the contact_url
            if (links.contact != null) {
                // Link.href is package-private and readable here only because Links, Link and
                // Event share a package.
                cv.put(CONTACT_URL, links.contact.href);
            }
            // add the notes_url
            if (links.notes != null) {
                cv.put(NOTES_URL, links.notes.href);
            }
            if (links.ticketPricingSchemes != null) {
                cv.put(ADMISSIONS_PRICING_SCHEMES_URL, links.ticketPricingSchemes.href);
            }
            if (links.additionalPricingSchemes != null) {
                cv.put(ADDITIONAL_PRICING_SCHEMES_URL, links.additionalPricingSchemes.href);
            }
        }

        if (embedded != null) {
            // add the next occurrence
            if (embedded.nextOccurrence != null) {
                cv.put(NEXT_OCCURRENCE_ID, embedded.nextOccurrence.id);
                // Occurrence times are parsed with JSON_EVENTS_DTF and stored as epoch millis.
                // Both start and finish must parse, or the whole conversion throws.
                cv.put(NEXT_OCCURRENCE_START_DATE_TIME, DateUtils.JSON_EVENTS_DTF.parseMillis(embedded.nextOccurrence.startDateTime));
                cv.put(NEXT_OCCURRENCE_FINISH_DATE_TIME, DateUtils.JSON_EVENTS_DTF.parseMillis(embedded.nextOccurrence.finishDateTime));
            }
        }

        return cv;
    }

    public enum DogPolicy {
        /**
         * 0 is never a valid Android resource id, so callers must handle UNKNOWN before looking up
         * its text.
         */
        UNKNOWN(0),
        ASSISTANCE_DOGS(R.string.event_dog_policy_assistance_dogs),
        ON_LEAD(R.string.event_dog_policy_on_lead),
        NOT_WELCOME(R.string.event_dog_policy_not_welcome);

        /**
         * Reverses the ordinal stored by toValues, and an out-of-range value throws
         * ArrayIndexOutOfBoundsException. Reordering the constants would change the meaning of
         * rows already stored.
         */
        public static DogPolicy fromOrdinal(int ordinal) {
            return DogPolicy.values()[ordinal];
        }

        private final int mTextId;

        DogPolicy(int textId) {
            mTextId = textId;
        }

        public int getTextId() {
            return mTextId;
        }
    }

    public enum BookingAdvice {
        UNKNOWN,
        ADVISABLE,
        NOT_NEEDED,
        ESSENTIAL;

        /**
         * Same ordinal round trip as DogPolicy.fromOrdinal, with the same range rule.
         */
        public static BookingAdvice fromOrdinal(int ordinal) {
            return BookingAdvice.values()[ordinal];
        }
    }

    //</editor-fold>

    //<editor-fold desc="Support classes">

    public class Venue {
        public Boolean placeAdmissionRequired;
        public String placeId;
    }

    public class Booking {
        public String email;
        public String phoneNumber;
        public String url;
        public String advice;
        public Boolean feeApplied;
    }

    public class Embedded {
        /**
         * Reuses the occurrence type from Occurrences; toValues reads its id, startDateTime and
         * finishDateTime.
         */
        public Occurrences.Occurrence nextOccurrence;
    }

    //</editor-fold>
}
