/*
 * Provides an event's note rows as a cursor, refreshing them over the network first when they are
 * stale. loadInBackground reads the event row and tests notes_last_updated against the inherited
 * threshold. If needed, it wraps the row in a NotesRequest for downloadNotes, which runs on the
 * same background thread. A provider batch writes either new note rows or just a new timestamp
 * before the notes query runs.
 */
package uk.org.nt.android.app1.data.loader.events;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import java.util.ArrayList;

import timber.log.Timber;

import uk.org.nt.android.app1.data.api.event.EventsFetcher;
import uk.org.nt.android.app1.data.api.event.ResponseWrapper;
import uk.org.nt.android.app1.data.database.EventsTables;
import uk.org.nt.android.app1.data.events_updater.NotesRequest;
import uk.org.nt.android.app1.data.model.event.Notes;
import uk.org.nt.android.app1.util.CursorUtils;
import uk.org.nt.android.app1.util.DateUtils;

/**
 * Cursor loader for Notes table. If notes are stale, then request is made to update
 * notes. If no such data, empty cursor is returned.
 */

public class NotesLoader extends EventDataLoader {

    public NotesLoader(final Context context, final long eventId,
                       final long loadIfOlder, final EventsFetcher eventsFetcher) {
        super(context, eventId, loadIfOlder, eventsFetcher);
        // Notes are selected under event/<id> of the notes table, using the id the superclass
        // stored.
        setUri(Uri.withAppendedPath(EventsTables.EventNotesTable.URI, "event/" + mEvent_id));
    }

    /**
     * Downloads the notes for a given eventId from network and also updates the
     * metadata for the event
     *
     * @param notesRequest  The notes request
     * @param eventsFetcher The fetcher to use for fetching data from Network
     */
    private void downloadNotes(final NotesRequest notesRequest, final EventsFetcher eventsFetcher) {

        final String eventId = notesRequest.getEvent().getAsString("id");
        final long databaseEventId = notesRequest.getEvent().getAsLong("_id");
        final String eTag = notesRequest.getEvent().getAsString("notes_etag");

        final ResponseWrapper response;

        try {
            // Unlike contacts, notes are requested by the event's server id together with the
            // stored notes ETag, not by a stored URL.
            response = eventsFetcher.getNotes(eventId, eTag);
            final long updateTime = DateUtils.now();
            // With no response or no data, only notes_last_updated is set to now, which holds off
            // another fetch for UPDATE_DELTA.
            if (response == null || response.data == null) {
                //no new data, update the last_updated and return
                final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                final ContentProviderOperation build = ContentProviderOperation.newUpdate(
                        Uri.withAppendedPath(EventsTables.EventsTable.URI, String.valueOf(databaseEventId)))
                        .withValue(
                                "notes_last_updated", updateTime)
                        .build();
                operations.add(build);

                getContext().getContentResolver().applyBatch("uk.org.nt.android.app1.content.provider.events",
                        operations);
                return;
            }

            final Notes notes = (Notes) response.data;
            final String etag = response.eTag;

            // insertOrUpdate turns the notes, both ids and the returned ETag into the operations
            // for one batch.
            final ArrayList<ContentProviderOperation> operations = notes.insertOrUpdate(eventId, databaseEventId, etag);
            getContext().getContentResolver().applyBatch("uk.org.nt.android.app1.content.provider.events",
                    operations);

        } catch (final Exception e) {
            // Errors are only logged. The timestamp is left as it was, so the next load past the
            // threshold tries again.
            Timber.e(e, "Couldn't fetch notes for event %s", eventId);

        }
    }

    @Override
    public Cursor loadInBackground() {

        final Cursor event = getContext().getContentResolver().query(
                Uri.withAppendedPath(
                        EventsTables.EventsTable.URI,
                        String.valueOf(mEvent_id)),
                null, null, null, null);
        if (CursorUtils.didSafeMoveToFirst(event)) {

            final long lastUpdated = event.getLong(event.getColumnIndex("notes_last_updated"));

            // Same rule as for contacts: a last update at 08:00 plus four hours is 12:00, so a
            // threshold of 12:30 triggers a download and 11:30 does not.
            if (lastUpdated + UPDATE_DELTA < mLoadIfOlder) {
                final ContentValues contentValues = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(event, contentValues);
                //notes info stale, update
                final NotesRequest notesRequest = NotesRequest.newBuilder()
                        .withEvent(contentValues)
                        .withTimestamp(DateUtils.now())
                        .build();
                downloadNotes(notesRequest, mEventsFetcher);

            }
        }
        // Closed after any download. A missing event row means no download, and the notes query
        // may come back empty.
        CursorUtils.safeClose(event);
        return super.loadInBackground();
    }
}
