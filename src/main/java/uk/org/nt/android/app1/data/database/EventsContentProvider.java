/*
 * Serves the events database through content URIs. A static block registers each path with the
 * matcher inherited from BaseContentProvider, and query, insert, update and delete switch on the
 * matched code to pick a table and build a WHERE clause. URIs that end in an id are narrowed by
 * prepending a column=id term to the caller's selection through whereId. Writes notify observers
 * of the request URI, and most per-table queries register that URI on their cursors. An optional
 * NOTIFY_UPDATE value lets writes to events_places skip the notification.
 */
package uk.org.nt.android.app1.data.database;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import javax.inject.Inject;

import uk.org.nt.android.app1.data.annotations.EventsDbHelper;
import uk.org.nt.android.app1.data.database.EventsTables.CategoriesTable;
import uk.org.nt.android.app1.data.database.EventsTables.ContactsTable;
import uk.org.nt.android.app1.data.database.EventsTables.EventNotesTable;
import uk.org.nt.android.app1.data.database.EventsTables.EventsCategoriesTable;
import uk.org.nt.android.app1.data.database.EventsTables.EventsPlacesTable;
import uk.org.nt.android.app1.data.database.EventsTables.EventsTable;
import uk.org.nt.android.app1.data.database.EventsTables.OccurrencesTable;
import uk.org.nt.android.app1.data.model.event.Event;

public class EventsContentProvider extends BaseContentProvider {

    /**
     * EventsTables builds every content URI from this value, so changing it changes the URIs
     * callers must use.
     */
    public static final String AUTHORITY = "uk.org.nt.android.app1.content.provider.events";

    /**
     * Match codes only need to be distinct from each other. Their values carry no meaning beyond
     * the switch statements below.
     */
    private static final int EVENTS_ALL = 2;
    private static final int EVENTS_SINGLE = 0;
    private static final int EVENTS_FOR_PLACE = 3;
    private static final int CONTACTS_ALL = 6;
    private static final int CONTACTS_FOR_EVENT = 7;
    private static final int NOTES_ALL = 8;
    private static final int NOTES_FOR_EVENT = 9;
    private static final int CATEGORIES_ALL = 14;
    private static final int CATEGORIES_EVENTS_ALL = 18;
    private static final int OCCURRENCES_ALL = 12;
    private static final int OCCURRENCES_FOR_EVENT = 13;
    private static final int FILTER_EVENTS = 20;

    /**
     * Filled in by injection when the provider is created. Every query and write goes through this
     * helper.
     */
    @Inject
    @EventsDbHelper
    protected SQLiteOpenHelper mDatabaseHelper;

    static {
        // MATCHER is a static field of BaseContentProvider, so these registrations go into the one
        // matcher that every subclass shares. They run once, when the class loads.
        MATCHER.addURI(AUTHORITY, "events", EVENTS_ALL);
        // In a pattern, # matches only a numeric segment, so events/filter resolves to
        // FILTER_EVENTS rather than EVENTS_SINGLE.
        MATCHER.addURI(AUTHORITY, "events/#", EVENTS_SINGLE);
        MATCHER.addURI(AUTHORITY, "contacts", CONTACTS_ALL);
        MATCHER.addURI(AUTHORITY, "contacts/event/#", CONTACTS_FOR_EVENT);
        MATCHER.addURI(AUTHORITY, "event_notes", NOTES_ALL);
        MATCHER.addURI(AUTHORITY, "event_notes/event/#", NOTES_FOR_EVENT);
        MATCHER.addURI(AUTHORITY, "categories", CATEGORIES_ALL);
        MATCHER.addURI(AUTHORITY, "events_categories", CATEGORIES_EVENTS_ALL);
        // This pattern needs a trailing id. A bare events_places URI matches nothing and falls
        // through every switch.
        MATCHER.addURI(AUTHORITY, "events_places/#", EVENTS_FOR_PLACE);
        MATCHER.addURI(AUTHORITY, "occurrences", OCCURRENCES_ALL);
        MATCHER.addURI(AUTHORITY, "occurrences/event/#", OCCURRENCES_FOR_EVENT);
        MATCHER.addURI(AUTHORITY, "events/filter", FILTER_EVENTS);
    }

    /**
     * selectionArgs[0] is the list of categories put into the IN clause,
     * selectionArgs[1..3] are the place id and the date bounds.
     */
    private Cursor queryPlacesWithEventsFilter(Uri uri, String[] selectionArgs) {

        // DISTINCT is needed because the category join yields one row per matching category. An
        // event in two of the requested categories would otherwise appear twice.
        String INNER_JOIN_SELFNEJOIN =
                " SELECT DISTINCT events.* "
                        + " FROM events "
                        + " INNER JOIN events_categories ON events_categories.event_id = events._id "
                        + " INNER JOIN categories ON categories._id = events_categories.category_id "
                        + " AND categories.category IN (%s) "
                        + " WHERE events.place_id = ? "
                        + " AND  ?  >=  events.from_date " // An event's start date is in the past for the given date.
                        + " AND  ?  <=  events.to_date " // An event's end date is in the future for the given date.
                        + " ORDER BY events.next_occurrence_start_date_time ASC, "
                        + " events.from_date ASC ";

        // The category list is spliced in as raw text, not bound, so it must already be a SQL
        // list. For example, selectionArgs[0] = "'a','b'" gives IN ('a','b'). The array must hold
        // at least four elements.
        String SQL = String.format(
                INNER_JOIN_SELFNEJOIN,
                selectionArgs[0]
        );

        // The remaining three values fill the ? placeholders in order: place_id, then the value
        // that must not be before from_date, then the value that must not be after to_date.
        String[] mixedSelectionArgs = new String[3];
        mixedSelectionArgs[0] = selectionArgs[1];
        mixedSelectionArgs[1] = selectionArgs[2];
        mixedSelectionArgs[2] = selectionArgs[3];

        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(SQL, mixedSelectionArgs);
        // The cursor watches the filter URI itself, so only notifications on that URI refresh it.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    /**
     * Narrows by the row's own _id column.
     */
    private String whereId(String selection, long itemId) {
        return whereId(selection, "_id", itemId);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        // Only four tables can be deleted from. Any other URI deletes nothing, returns 0 and still
        // sends a notification.
        int deleted = 0;

        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        switch (MATCHER.match(uri)) {

            case NOTES_ALL:
                // Each case deletes by the caller's selection alone. None of these URIs carries an
                // id.
                deleted += db.delete(EventNotesTable.TABLE_NAME, selection, selectionArgs);
                break;

            case CONTACTS_ALL:
                deleted += db.delete(ContactsTable.TABLE_NAME, selection, selectionArgs);
                break;
            case CATEGORIES_EVENTS_ALL:
                deleted += db.delete(EventsCategoriesTable.TABLE_NAME, selection, selectionArgs);
                break;
            case OCCURRENCES_ALL:
                deleted += db.delete(OccurrencesTable.TABLE_NAME, selection, selectionArgs);
                break;
        }

        // Sent even when no row was removed.
        getContext().getContentResolver().notifyChange(uri, null);

        return deleted;
    }

    @Override
    protected SQLiteOpenHelper getDatabaseHelper() {
        return mDatabaseHelper;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        // Stays -1 when the URI matches no case or SQLiteDatabase.insert fails. In both cases the
        // returned URI is the request URI unchanged.
        long rowId = -1;
        boolean notify = true;

        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        switch (MATCHER.match(uri)) {

            case EVENTS_ALL:
                rowId = db.insert(EventsTable.TABLE_NAME, null, values);
                break;
            case EVENTS_FOR_PLACE:
                // NOTIFY_UPDATE is not a column, so it is removed from the caller's ContentValues
                // before the insert. Passing false suppresses the change notification for this
                // insert only.
                Boolean notifyOnInsert = values.getAsBoolean("NOTIFY_UPDATE");
                if (notifyOnInsert != null) {
                    notify = notifyOnInsert;
                    values.remove("NOTIFY_UPDATE");
                }

                rowId = db.insert(EventsPlacesTable.TABLE_NAME, null, values);

                break;
            // The id in a .../event/# URI is not used here, so the row's event link must be
            // supplied in values.
            case CONTACTS_FOR_EVENT:
            case CONTACTS_ALL:
                rowId = db.insert(ContactsTable.TABLE_NAME, null, values);
                break;
            case NOTES_FOR_EVENT:
            case NOTES_ALL:
                rowId = db.insert(EventNotesTable.TABLE_NAME, null, values);
                break;
            case OCCURRENCES_FOR_EVENT:
            case OCCURRENCES_ALL:
                rowId = db.insert(OccurrencesTable.TABLE_NAME, null, values);
                break;
            case CATEGORIES_ALL:
                // A duplicate category does not fail. insertWithConflict returns the _id of the
                // existing row whose columns equal values.
                rowId = insertWithConflict(CategoriesTable.TABLE_NAME, values);
                break;
            case CATEGORIES_EVENTS_ALL:
                rowId = db.insert(EventsCategoriesTable.TABLE_NAME, null, values);
                break;
        }

        Uri result = uri;
        // For example, inserting into .../categories with new row 12 returns .../categories/12.
        if (rowId != -1) {
            result = ContentUris.withAppendedId(uri, rowId);
        }

        // Observers are notified on the request URI, not on the URI with the id appended.
        if (notify)
            getContext().getContentResolver().notifyChange(uri, null);

        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // Remains null for a URI that no case matches.
        Cursor cursor = null;

        SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();
        int uriMatch = MATCHER.match(uri);
        switch (uriMatch) {

            // The caller's projection is replaced by Event.PROJECTION. The id from the URI is
            // ANDed with any selection.
            case EVENTS_SINGLE:
                cursor = db.query("events",
                        Event.PROJECTION,
                        whereId(selection, ContentUris.parseId(uri)),
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            case FILTER_EVENTS:

                // selectionArgs here follow the layout required by queryPlacesWithEventsFilter,
                // not an ordinary selection.
                cursor = queryPlacesWithEventsFilter(uri, selectionArgs);

                break;
            case EVENTS_ALL:

                cursor = db.query(EventsTable.TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);

                break;
            case EVENTS_FOR_PLACE:
                // The trailing id is matched against place_id, not _id, so the result is every row
                // for that place.
                cursor = db.query("events_places",
                        projection,
                        whereId(selection, "place_id", ContentUris.parseId(uri)),
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            case CONTACTS_FOR_EVENT:
                cursor = db.query("contacts",
                        projection,
                        whereId(selection, "event_id", ContentUris.parseId(uri)),
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            case CONTACTS_ALL:
                // Goes through the table's prebuilt query builder instead of a plain table query,
                // so projection columns pass through its projection map.
                cursor = ContactsTable.QB.query(db,
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            case NOTES_FOR_EVENT:
                cursor = db.query("event_notes",
                        projection,
                        whereId(selection, "event_id", ContentUris.parseId(uri)),
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            case NOTES_ALL:
                cursor = EventNotesTable.QB.query(db,
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            case OCCURRENCES_FOR_EVENT:
                cursor = db.query("occurrences",
                        projection,
                        whereId(selection, "event_id", ContentUris.parseId(uri)),
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            case OCCURRENCES_ALL:
                cursor = db.query("occurrences",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
        }

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        // Returns -1 for a URI that no case matches, whereas delete returns 0 in that case.
        int updated = -1;
        boolean notify = true;

        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        switch (MATCHER.match(uri)) {

            case EVENTS_SINGLE:
                updated = db.update(EventsTable.TABLE_NAME, values, whereId(selection, ContentUris.parseId(uri)), selectionArgs);
                break;
            case OCCURRENCES_ALL:
                updated = db.update(OccurrencesTable.TABLE_NAME, values, selection, selectionArgs);
                break;
            case EVENTS_FOR_PLACE:
                // values must not be null here, because the flag is read before the update. A
                // false value suppresses the notification.
                Boolean notifyOnUpdate = values.getAsBoolean("NOTIFY_UPDATE");
                if (notifyOnUpdate != null) {
                    notify = notifyOnUpdate;
                    values.remove("NOTIFY_UPDATE");
                }
                // The id in the URI is not applied. Rows are chosen only by the caller's
                // selection.
                updated = db.update(EventsPlacesTable.TABLE_NAME, values, selection, selectionArgs);
                break;
        }

        if (notify) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return updated;
    }

    /**
     * Example: whereId("title LIKE ?", "event_id", 5) gives "event_id=5 AND (title LIKE ?)", and a
     * null or empty where gives "event_id=5". The parentheses keep an OR in the caller's clause
     * from widening the id filter.
     */
    private String whereId(String where, String idName, long itemId) {
        String eventId = idName + "=" + itemId;
        return TextUtils.isEmpty(where) ? eventId : eventId + " AND (" + where + ")";
    }
}
