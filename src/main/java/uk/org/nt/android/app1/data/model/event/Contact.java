/*
 * Contact details for an event, mapped to the contacts table through the column constants.
 * insertOrUpdate builds the batch that replaces an event's stored contact. That batch updates the
 * event row's contact etag and timestamp, deletes the event's existing contacts, then inserts this
 * contact from toValues plus the event id.
 */
package uk.org.nt.android.app1.data.model.event;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import java.util.ArrayList;

import uk.org.nt.android.app1.data.database.EventsTables;
import uk.org.nt.android.app1.util.DateUtils;

public class Contact implements EventInsertable {

    //<editor-fold desc="Databinding">

    public static final String _ID = "_id";
    public static final String EVENT_ID = "event_id";
    public static final String NAME = "name";
    public static final String PHONE = "phone";
    public static final String EMAIL = "email";

    /**
     * PROJECTION leaves out _ID and EVENT_ID, so rows read with it and copied by contact hold only
     * name, phone and email.
     */
    public static final String[] PROJECTION = {
            NAME, PHONE, EMAIL
    };

    public static ContentValues contact(Cursor cursor) {
        ContentValues contentValues = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, contentValues);
        return contentValues;
    }

    //</editor-fold>

    //<editor-fold desc="Instance Variables">

    public String name;
    public String phoneNumber;
    public String email;

    //</editor-fold>

    //<editor-fold desc="EventInsertable implementation">

    @Override
    public ArrayList<ContentProviderOperation> insertOrUpdate(String placeId, long eventId, String etag) {
        // When the list is applied in sequence, the delete must come before the insert; otherwise
        // the new row would also match EVENT_ID and be removed.
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // update the etag & last updated time
        ops.add(ContentProviderOperation.newUpdate(Uri.withAppendedPath(EventsTables.EventsTable.URI, String.valueOf(eventId)))
                .withValue(Event.CONTACT_ETAG, etag)
                .withValue(Event.CONTACT_LAST_UPDATED, DateUtils.now())
                .build());

        // Delete any old contacts
        ops.add(ContentProviderOperation.newDelete(EventsTables.ContactsTable.URI)
                .withSelection(EVENT_ID + " = ?", new String[]{String.valueOf(eventId)})
                .build());

        // Insert the new contact
        ops.add(ContentProviderOperation.newInsert(EventsTables.ContactsTable.URI)
                .withValue(EVENT_ID, eventId)
                .withValues(toValues())
                .build());

        return ops;
    }

    //</editor-fold>

    //<editor-fold desc="Public API">

    public ContentValues toValues() {
        // phoneNumber is stored under the phone column, and null fields are stored as null values.
        ContentValues cv = new ContentValues();
        cv.put(NAME, name);
        cv.put(PHONE, phoneNumber);
        cv.put(EMAIL, email);
        return cv;
    }

    //</editor-fold>
}
