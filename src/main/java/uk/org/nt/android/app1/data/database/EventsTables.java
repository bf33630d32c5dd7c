/*
 * Holds the name, the version and the per-table constants for events.db. Each nested interface
 * gives a table name, a content URI built from EventsContentProvider.AUTHORITY, and in some cases
 * a query builder made with the inherited builder and map helpers from a model's projection.
 * Interface fields are implicitly static and final, and they are set up when an interface is first
 * used.
 */
package uk.org.nt.android.app1.data.database;

import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;

import uk.org.nt.android.app1.data.model.event.Contact;
import uk.org.nt.android.app1.data.model.event.Event;
import uk.org.nt.android.app1.data.model.event.Notes;
import uk.org.nt.android.app1.data.model.event.Occurrences;

public abstract class EventsTables extends Tables {

    public static final String DATABASE_NAME = "events.db";

    /**
     * Raising this value makes EventsDatabaseHelper drop every table and recreate it, so all
     * stored rows are lost.
     */
    public static final int DATABASE_VERSION = 80;

    /**
     * BaseColumns supplies the _id column name that the provider's whereId narrowing uses.
     */
    public interface EventsTable extends BaseColumns {

        String TABLE_NAME = "events";

        Uri URI = Uri.parse("content://" + EventsContentProvider.AUTHORITY
                + "/" + TABLE_NAME);

        /**
         * Gives .../events/filter, which maps to FILTER_EVENTS. Queries on it must pass the
         * four-element selectionArgs that queryPlacesWithEventsFilter requires.
         */
        Uri URI_FILTER_EVENTS = URI.buildUpon()
                .appendPath("filter")
                .build();

        /**
         * The provider's query path does not use this builder. EVENTS_ALL queries the table name
         * directly.
         */
        SQLiteQueryBuilder QB = builder("events",
                map(Event.PROJECTION));
    }

    public interface ContactsTable extends BaseColumns {

        String TABLE_NAME = "contacts";

        Uri URI = Uri.parse("content://" + EventsContentProvider.AUTHORITY
                + "/" + TABLE_NAME);

        SQLiteQueryBuilder QB = builder("contacts",
                map(Contact.PROJECTION));
    }

    public interface OccurrencesTable extends BaseColumns {

        String TABLE_NAME = "occurrences";

        Uri URI = Uri.parse("content://" + EventsContentProvider.AUTHORITY
                + "/" + TABLE_NAME);

        SQLiteQueryBuilder QB = builder("occurrences",
                map(Occurrences.Occurrence.PROJECTION));
    }

    public interface EventNotesTable extends BaseColumns {
        String TABLE_NAME = "event_notes";

        Uri URI = Uri.parse("content://" + EventsContentProvider.AUTHORITY
                + "/" + TABLE_NAME);

        SQLiteQueryBuilder QB = builder("event_notes",
                map(Notes.PROJECTION));
    }

    public interface CategoriesTable extends BaseColumns {
        String TABLE_NAME = "categories";

        Uri URI = Uri.parse("content://" + EventsContentProvider.AUTHORITY
                + "/" + TABLE_NAME);

        SQLiteQueryBuilder QB = builder("categories",
                map(Event.CATEGORY_PROJECTION));
    }

    public interface EventsCategoriesTable extends BaseColumns {
        String TABLE_NAME = "events_categories";

        Uri URI = Uri.parse("content://" + EventsContentProvider.AUTHORITY
                + "/" + TABLE_NAME);
    }

    /**
     * No query builder is defined here. Reads go through db.query on the events_places table.
     */
    public interface EventsPlacesTable extends BaseColumns {
        String TABLE_NAME = "events_places";

        /**
         * This bare URI matches no provider pattern. Callers must append an id, for example with
         * ContentUris.withAppendedId, to reach EVENTS_FOR_PLACE.
         */
        Uri URI = Uri.parse("content://" + EventsContentProvider.AUTHORITY
                + "/" + TABLE_NAME);
    }
}
