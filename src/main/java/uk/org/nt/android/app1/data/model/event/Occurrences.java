/*
 * Model read from JSON with Gson for an event's list of occurrences, and the builder of the batch
 * that stores them. insertOrUpdate emits its operations in a fixed order: update the event row
 * with the etag and refresh time, delete the event's stored occurrences, then insert one row per
 * parsed occurrence. Occurrence.toValues turns each JSON entry into column values, storing
 * date-times as epoch millis and availability as an enum ordinal. fromId and the occurrence
 * helpers read stored rows back as ContentValues.
 */
package uk.org.nt.android.app1.data.model.event;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import timber.log.Timber;

import uk.org.nt.android.app1.data.database.EventsTables;
import uk.org.nt.android.app1.util.CursorUtils;
import uk.org.nt.android.app1.util.DateUtils;
import uk.org.nt.android.app1.util.StringUtils;

public class Occurrences implements EventInsertable {

    @SerializedName("_embedded")
    public Embedded embedded;

    public static class Embedded {
        public Occurrence[] occurrences;
    }

    public static class Occurrence {
        public enum Availability {
            UNKNOWN,
            SOLD_OUT,
            CANCELLED,
            POSTPONED,
            SOLD_OUT_ONLINE,
            AVAILABLE;

            /**
             * This reverses the ordinal that toValues stores, so reordering or inserting constants
             * changes what existing rows mean. An ordinal outside 0 to 5 throws
             * ArrayIndexOutOfBoundsException.
             */
            public static Occurrences.Occurrence.Availability fromOrdinal(int ordinal) {
                return values()[ordinal];
            }

            public String value() {
                // SOLD_OUT_ONLINE becomes "sold out online" before it is passed to
                // StringUtils.capitalise.
                return StringUtils.capitalise(name().replaceAll("_", " ").toLowerCase());
            }
        }

        public String id;
        public String startDateTime;
        public String finishDateTime;
        public String gatesOpenTime;
        public String lastEntryTime;
        /**
         * The raw JSON string is kept here; toValues maps it with valueOf, so it must spell a
         * constant name exactly, such as "SOLD_OUT".
         */
        public String availability;
        @SerializedName("_links")
        public OccurrenceLinks links;

        public ContentValues toValues() {
            ContentValues values = new ContentValues();
            values.put(ID, id);
            // Start and finish are parsed to epoch millis with JSON_EVENTS_DTF, so they can be
            // compared as numbers. Gates-open and last-entry times are stored unchanged as
            // strings.
            values.put(START_DATE_TIME, DateUtils.JSON_EVENTS_DTF.parseMillis(startDateTime));
            values.put(FINISH_DATE_TIME, DateUtils.JSON_EVENTS_DTF.parseMillis(finishDateTime));
            values.put(GATES_OPEN_TIME, gatesOpenTime);
            values.put(LAST_ENTRY_TIME, lastEntryTime);
            // valueOf throws IllegalArgumentException for an unknown name and NullPointerException
            // for null, so one bad availability stops the whole batch from being built.
            values.put(AVAILABILITY, Occurrences.Occurrence.Availability.valueOf(availability).ordinal());
            // The pricing URL column is only put when both links and ticketPricingScheme are
            // present; otherwise the key is absent from the values.
            if (links != null) {
                Link admissionPricingSchemes = links.ticketPricingScheme;
                if (admissionPricingSchemes != null) {
                    values.put(ADMISSION_PRICING_SCHEMES_URL, admissionPricingSchemes.href);
                }
            }
            return values;
        }

        public static final String _ID = "_id";
        public static final String EVENT_ID = "event_id";
        public static final String ID = "id";
        public static final String START_DATE_TIME = "start_date_time";
        public static final String FINISH_DATE_TIME = "finish_date_time";
        public static final String GATES_OPEN_TIME = "gates_open_time";
        public static final String LAST_ENTRY_TIME = "last_entry_time";
        public static final String ADMISSION_PRICING_SCHEMES_URL = "admission_pricing_schemes_url";
        public static final String AVAILABILITY = "availability";

        /**
         * Columns read back by fromId. The server ID column is not listed, so rows read this way
         * carry _ID but not id.
         */
        public static final String[] PROJECTION = new String[]{
                _ID,
                EVENT_ID,
                START_DATE_TIME,
                FINISH_DATE_TIME,
                GATES_OPEN_TIME,
                LAST_ENTRY_TIME,
                AVAILABILITY,
                ADMISSION_PRICING_SCHEMES_URL
        };

        public static ContentValues fromId(Context context, String occurrenceId) {

            // The match is on the local _ID column, with occurrenceId bound as a selection
            // argument.
            Cursor cursor = context.getContentResolver().query(EventsTables.OccurrencesTable.URI,
                    PROJECTION,
                    _ID + " = ?",
                    new String[]{occurrenceId},
                    null
            );

            ContentValues values = null;
            // values stays null unless a first row is reached, so callers get null for an unknown
            // id. The cursor is closed on both paths.
            if (CursorUtils.didSafeMoveToFirst(cursor)) {
                values = occurrence(cursor);
            }
            CursorUtils.safeClose(cursor);
            return values;
        }

        public static ContentValues occurrence(Cursor cursor) {
            ContentValues values = new ContentValues();
            // Copies every column of the row the cursor is on, so the caller must have moved the
            // cursor to a row first.
            DatabaseUtils.cursorRowToContentValues(cursor, values);
            return values;
        }
    }

    public static ContentValues occurrence(Cursor cursor) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        return values;
    }

    @Override
    public ArrayList<ContentProviderOperation> insertOrUpdate(String eventId, long event_id, String etag) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        // The event row is addressed by appending event_id to the events URI. This update goes
        // first and is added even when there are no occurrences, so the etag and refresh time are
        // recorded either way.
        operations.add(ContentProviderOperation
                .newUpdate(Uri.withAppendedPath(EventsTables.EventsTable.URI, event_id + ""))
                .withValue("occurrences_etag", etag).withValue("occurrences_last_updated", DateUtils.now())
                .withYieldAllowed(true).build());

        // With no embedded list, only the event update is returned and the occurrences already
        // stored stay untouched.
        if (embedded == null || embedded.occurrences == null) {
            Timber.w("Event %s has no occurrences", eventId);
            return operations;
        }

        // Deleting every row for this event before the inserts makes a re-sync replace rows
        // instead of duplicating them. An empty array leaves the event with no occurrences.
        operations.add(ContentProviderOperation
                .newDelete(EventsTables.OccurrencesTable.URI)
                .withSelection(Occurrence.EVENT_ID + " = ?", new String[]{String.valueOf(event_id)})
                .build()
        );

        for (Occurrence occurrence : embedded.occurrences) {
            // EVENT_ID is set explicitly as well as being carried in the insert URI path. Each row
            // allows the provider to yield during a long batch.
            operations.add(ContentProviderOperation
                    .newInsert(Uri.withAppendedPath(EventsTables.OccurrencesTable.URI, "event/" + event_id))
                    .withValue(Occurrence.EVENT_ID, event_id)
                    .withValues(occurrence.toValues())
                    .withYieldAllowed(true)
                    .build());
        }
        return operations;
    }
}
