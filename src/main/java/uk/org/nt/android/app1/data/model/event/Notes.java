/*
 * Free-text notes for an event, held in their own table keyed by event id. insertOrUpdate returns
 * a three-step batch: it records the notes etag and time on the event row, deletes the event's
 * existing notes and inserts these. Each text field is trimmed by toValues before it is stored.
 * fromId reads one notes row back by its local _id.
 */
package uk.org.nt.android.app1.data.model.event;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import java.util.ArrayList;

import uk.org.nt.android.app1.data.database.EventsTables;
import uk.org.nt.android.app1.util.CursorUtils;
import uk.org.nt.android.app1.util.DateUtils;

public class Notes implements EventInsertable {

    //<editor-fold desc="Databinding">

    public static final String _ID = "_id";
    public static final String EVENT_ID = "event_id";
    public static final String CHILDREN = "children";
    public static final String WHAT_TO_BRING_AND_WEAR = "what_to_bring_and_wear";
    public static final String ACCESSIBILITY = "accessibility";
    public static final String MEETING_POINT = "meeting_point";
    public static final String BOOKING = "booking";
    // other notes
    public static final String OTHER = "other";

    /**
     * PROJECTION omits EVENT_ID, so rows fetched with it do not say which event they belong to.
     */
    public static final String[] PROJECTION = {
            _ID, CHILDREN, WHAT_TO_BRING_AND_WEAR, ACCESSIBILITY, MEETING_POINT, BOOKING, OTHER
    };

    public static ContentValues note(Cursor cursor) {
        ContentValues contentValues = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, contentValues);
        return contentValues;
    }

    public static ContentValues fromId(Context context, String noteId) {
        // Queries by the local _id, not by event id, and returns null for a missing row. The row
        // is copied with Event.event because that helper copies any columns.
        Cursor cursor = context.getContentResolver().query(EventsTables.EventNotesTable.URI, PROJECTION, _ID + " = ?", new String[]{noteId}, null);
        ContentValues contentValues = null;
        if (CursorUtils.didSafeMoveToFirst(cursor)) {
            contentValues = Event.event(cursor);
        }
        CursorUtils.safeClose(cursor);
        return contentValues;
    }

    //</editor-fold>

    //<editor-fold desc="Instance Variables">

    public String accessibility;
    public String booking;
    public String children;
    public String meetingPoint;
    public String otherInfo;
    public String whatToBringAndWear;

    //</editor-fold>

    //<editor-fold desc="Public API">

    private String trimOrNull(String what) {
        // Null stays null, so the column is stored as null. Whitespace-only text becomes an empty
        // string rather than null; for example "  " gives "".
        if (what == null) {
            return null;
        } else {
            return what.trim();
        }
    }

    @Override
    public ArrayList<ContentProviderOperation> insertOrUpdate(String notesJson, long eventId, String etag) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // Update the etag & last updated time
        ops.add(ContentProviderOperation.newUpdate(Uri.withAppendedPath(EventsTables.EventsTable.URI, String.valueOf(eventId)))
                .withValue(Event.NOTES_ETAG, etag)
                .withValue(Event.NOTES_LAST_UPDATED, DateUtils.now())
                .build());

        // Deleting by event id before inserting leaves one notes row per event once the batch runs
        // in list order.
        ops.add(ContentProviderOperation.newDelete(EventsTables.EventNotesTable.URI)
                .withSelection(EVENT_ID + " = ?", new String[]{String.valueOf(eventId)})
                .build());
        ops.add(ContentProviderOperation.newInsert(EventsTables.EventNotesTable.URI)
                .withValue(EVENT_ID, eventId)
                .withValues(toValues())
                .build());
        return ops;
    }

    public ContentValues toValues() {
        ContentValues cv = new ContentValues();
        // Each JSON field maps to one column, with otherInfo stored under other.
        cv.put(CHILDREN, trimOrNull(children));
        cv.put(WHAT_TO_BRING_AND_WEAR, trimOrNull(whatToBringAndWear));
        cv.put(ACCESSIBILITY, trimOrNull(accessibility));
        cv.put(MEETING_POINT, trimOrNull(meetingPoint));
        cv.put(BOOKING, trimOrNull(booking));
        cv.put(OTHER, trimOrNull(otherInfo));
        return cv;
    }

    //</editor-fold>
}
