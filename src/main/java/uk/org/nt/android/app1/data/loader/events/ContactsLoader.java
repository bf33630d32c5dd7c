/*
 * Serves an event's contact rows as a cursor, refreshing them from the network first when they are
 * stale. loadInBackground reads the event row and compares contact_last_updated with the inherited
 * threshold. If the data is stale, it copies the row into a ContactsRequest and calls
 * downloadContacts on the same background thread. The contacts query runs only afterwards, so it
 * reflects whatever the download wrote.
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
import uk.org.nt.android.app1.data.events_updater.ContactsRequest;
import uk.org.nt.android.app1.data.model.event.Contact;
import uk.org.nt.android.app1.util.CursorUtils;
import uk.org.nt.android.app1.util.DateUtils;

/**
 * Cursor loader for Contacts table. If contact info is stale, then request is made to update
 * contact info. If no such data, empty cursor is returned.
 */

public class ContactsLoader extends EventDataLoader {

    public ContactsLoader(final Context context, final long eventId,
                          final long loadIfOlder, final EventsFetcher eventsFetcher) {
        super(context, eventId, loadIfOlder, eventsFetcher);
        // mEvent_id is already set by the superclass constructor, so the URI can use it here; it
        // selects contacts under event/<id>, for example event/42.
        setUri(Uri.withAppendedPath(EventsTables.ContactsTable.URI, "event/" + mEvent_id));
    }

    /**
     * Downloads the contact info for a given eventId from network and also updates the
     * metadata for the event
     *
     * @param contactsRequest The contact info request
     * @param eventsFetcher   The fetcher to use for fetching data from Network
     */
    private void downloadContacts(final ContactsRequest contactsRequest,
                                  final EventsFetcher eventsFetcher) {
        // Every input comes from the copied event row: the URL to fetch, the server id used for
        // inserts and logging, the local _id for the events-table update, and the stored ETag sent
        // with the request.
        final String contactUrl = contactsRequest.getEvent().getAsString("contact_url");

        final String eventId = contactsRequest.getEvent().getAsString("id");
        final long databaseEventId = contactsRequest.getEvent().getAsLong("_id");
        final String eTag = contactsRequest.getEvent().getAsString("contact_etag");

        final ResponseWrapper responseWrapper;

        try {
            responseWrapper = eventsFetcher.getContact(contactUrl, eTag);
            final long updateTime = DateUtils.now();
            // A null wrapper or null data means nothing new. Only contact_last_updated moves to
            // now, so later loads skip the fetch until UPDATE_DELTA has passed again.
            if (responseWrapper == null || responseWrapper.data == null) {
                //no new data, update the last_updated and return
                final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                final ContentProviderOperation build = ContentProviderOperation.newUpdate(
                        Uri.withAppendedPath(EventsTables.EventsTable.URI, String.valueOf(databaseEventId)))
                        .withValue(
                                "contact_last_updated",
                                updateTime)
                        .build();
                operations.add(build);

                getContext().getContentResolver().applyBatch("uk.org.nt.android.app1.content.provider.events",
                        operations);
                return;
            }

            final Contact contact = (Contact) responseWrapper.data;
            final String etag = responseWrapper.eTag;

            // insertOrUpdate turns the contact, both ids and the returned ETag into the batch
            // applied to the events provider.
            final ArrayList<ContentProviderOperation> contactOperations = contact.insertOrUpdate(eventId, databaseEventId, etag);
            getContext().getContentResolver().applyBatch("uk.org.nt.android.app1.content.provider.events",
                    contactOperations);

        } catch (final Exception e) {
            // Any failure in the fetch or the batch is logged and swallowed. Nothing is written,
            // so the data stays stale and the existing rows are still returned.
            Timber.e(e, "Couldn't fetch contacts for event %s", eventId);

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

            final long lastUpdated = event.getLong(event.getColumnIndex("contact_last_updated"));

            // Stale when the last update plus four hours falls before the threshold. An update at
            // 10:00 with a threshold of 15:00 gives 14:00 < 15:00, so it downloads; a threshold of
            // 13:00 does not.
            if (lastUpdated + UPDATE_DELTA < mLoadIfOlder) {
                //contact info stale, update
                final ContentValues contentValues = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(event, contentValues);
                final ContactsRequest contactsRequest = ContactsRequest.newBuilder()
                        .withEvent(contentValues)
                        .withTimestamp(DateUtils.now())
                        .build();
                downloadContacts(contactsRequest, mEventsFetcher);

            }
        }
        // Closed after any download. With no event row, no download runs and the contacts query
        // may return an empty cursor.
        CursorUtils.safeClose(event);
        return super.loadInBackground();
    }
}
