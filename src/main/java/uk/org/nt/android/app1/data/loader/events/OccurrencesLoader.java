/*
 * Loads the cursor of occurrences for one event, first asking the events downloader to refresh
 * them when the event row says its stored occurrences are too old. The freshness check reads the
 * event row itself. The actual load is then left to the parent loader, which queries the
 * occurrences-by-event URI set in the constructor.
 */
package uk.org.nt.android.app1.data.loader.events;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import uk.org.nt.android.app1.data.api.event.EventsFetcher;
import uk.org.nt.android.app1.data.database.EventsTables;
import uk.org.nt.android.app1.data.events_updater.EventsDownloaderThread;
import uk.org.nt.android.app1.data.events_updater.OccurrencesRequest;
import uk.org.nt.android.app1.util.CursorUtils;
import uk.org.nt.android.app1.util.DateUtils;

public class OccurrencesLoader extends EventDataLoader {

    private final EventsFetcher mEventsFetcher;

    public OccurrencesLoader(Context context, long eventId, long lastUpdated, EventsFetcher eventsFetcher) {
        super(context, eventId, lastUpdated, null);

        mEventsFetcher = eventsFetcher;

        // The parent loader queries this URI, so it decides which rows loadInBackground finally
        // returns.
        setUri(Uri.withAppendedPath(EventsTables.OccurrencesTable.URI, "event/" + String.valueOf(eventId)));
    }

    @Override
    public Cursor loadInBackground() {

        final Uri eventUri = Uri.withAppendedPath(EventsTables.EventsTable.URI, String.valueOf(mEvent_id));

        // Download the occurrences again when the stored ones are older than the requested threshold.

        final Cursor cursor = getContext().getContentResolver().query(eventUri, null, getSelection(), getSelectionArgs(), null);
        if (CursorUtils.didSafeMoveToFirst(cursor)) {
            final long lastUpdated = cursor.getLong(cursor.getColumnIndex("occurrences_last_updated"));

            // A refresh happens when the stored stamp plus UPDATE_DELTA is still below
            // mLoadIfOlder. For example, stamp 1000, delta 500 and threshold 2000 give 1500 <
            // 2000, so occurrences are downloaded; a threshold of 1400 keeps the stored data.
            if (lastUpdated + UPDATE_DELTA < mLoadIfOlder) {
                final ContentValues event = new ContentValues();
                // The whole event row is copied into ContentValues because the download request is
                // built from the event.
                DatabaseUtils.cursorRowToContentValues(cursor, event);

                EventsDownloaderThread.downloadOccurrences(
                        OccurrencesRequest.newBuilder()
                                .withEvent(event)
                                .withTimestamp(DateUtils.now())
                                .build(),
                        getContext().getApplicationContext().getContentResolver(),
                        mEventsFetcher
                );
            } // else data is still considered fresh
        }

        // Closed before delegating, so the event cursor is not held open while the parent query
        // runs.
        CursorUtils.safeClose(cursor);

        return super.loadInBackground();
    }
}
