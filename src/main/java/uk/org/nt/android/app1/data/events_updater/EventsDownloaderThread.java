/*
 * Worker thread that takes request items from a shared queue and handles them one at a time. A
 * range request fetches a place's events for a date span and merges them into the events provider.
 * It matches each incoming event to a stored row by its id string, builds one batch of inserts and
 * updates, and then stamps the range row with a status. An occurrences request fetches one event's
 * occurrences and writes them in a batch. The static download methods return SUCCESS_STATUS or
 * ERROR_STATUS. run stops on the first error status or on interruption.
 */
package uk.org.nt.android.app1.data.events_updater;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.api.event.EventsFetcher;
import uk.org.nt.android.app1.data.api.event.InsertableList;
import uk.org.nt.android.app1.data.api.event.ResponseWrapper;
import uk.org.nt.android.app1.data.database.BaseContentProvider;
import uk.org.nt.android.app1.data.database.EventsTables;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.loader.events.EventsForPlaceStatus;
import uk.org.nt.android.app1.data.model.event.Event;
import uk.org.nt.android.app1.data.model.event.EventInsertable;
import uk.org.nt.android.app1.data.model.event.Occurrences;
import uk.org.nt.android.app1.util.CursorUtils;
import uk.org.nt.android.app1.util.DateUtils;

public class EventsDownloaderThread extends Thread {

    /**
     * Status values returned by the download methods; run ends its loop at the first ERROR_STATUS.
     */
    public static final int ERROR_STATUS = -1;
    public static final int SUCCESS_STATUS = 0;
    private final Context mApplicationContext;
    private final EventsFetcher mEventsFetcher;
    /**
     * Source of work items, shared with whoever enqueues them; run takes one item at a time and
     * waits for the next.
     */
    private final NoDuplicates<BaseRequestItem> mQueue;

    /**
     * The context is used only to get a ContentResolver for each item.
     */
    EventsDownloaderThread(Context context, EventsFetcher eventsFetcher,
            NoDuplicates<BaseRequestItem> queue)
    {
        mApplicationContext = context;
        mEventsFetcher = eventsFetcher;
        mQueue = queue;
    }

    /**
     * Deletes the link rows whose event_id matches the stored event by running a separate batch at
     * once, outside the caller's operation list. The deletion is therefore applied before the
     * batch that updates the event, and independently of it. Any exception is logged and
     * swallowed.
     */
    private static void deleteCategories(ContentResolver contentResolver, Event event, long eventsDatabaseId) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();

        // Delete current associations with the event:
        ops.add(ContentProviderOperation
                .newDelete(EventsTables.EventsCategoriesTable.URI)
                .withSelection(
                        "event_id=?",
                        new String[]{
                                String.valueOf(eventsDatabaseId)
                        }
                )
                .build()
        );

        try {
            ContentProviderResult[] results = contentResolver.applyBatch("uk.org.nt.android.app1.content.provider.events", ops);
            Timber.v("[UPDATE] Deleted %d categories for event %s.", BaseContentProvider.countBatchUpdates(results), event.eventId);
        } catch (Exception e) {
            Timber.e(e, "[UPDATE] Failed to delete categories for event %s.", event.eventId);
        }
    }

    /**
     * Looks up the place row by place id and passes its id column, with both range bounds
     * formatted by DateUtils.formatEventRange, to the fetcher. Returns ERROR_STATUS when no place
     * row is found or the fetch throws FetchException; in the latter case the range row is first
     * given an error status. Once the fetch returns, the result is SUCCESS_STATUS even if saving
     * fails, since saveEventsData records that failure in the range row itself.
     */
    public static int downloadEvents(EventRangeRequest eventRequest, ContentResolver contentResolver, EventsFetcher eventsFetcher) {
        Uri withAppendedPath = Uri.withAppendedPath(PlacesTables.PlacesTable.URI, String.valueOf(eventRequest.getPlaceId()));
        Cursor query = contentResolver.query(withAppendedPath,
                new String[]{"id"}, null, null, null);
        int resultStatus = ERROR_STATUS;
        if (CursorUtils.didSafeMoveToFirst(query)) {
            String placeOpenTimeId = String.valueOf(query.getLong(
                    query.getColumnIndex("id")));
            try {
                ResponseWrapper<InsertableList<Event>> eventsForRange = eventsFetcher.getEvents(placeOpenTimeId,
                        DateUtils.formatEventRange(eventRequest.getStartDate()),
                        DateUtils.formatEventRange(eventRequest.getEndDate()),
                        null,
                        -1
                );
                saveEventsData(eventRequest, eventsForRange, eventRequest.getPlaceId(), contentResolver);

                resultStatus = SUCCESS_STATUS;
            } catch (FetchException fe) {
                onEventError(eventRequest, contentResolver);
            }
        }
        // Reached after both the found and not-found branches, so the cursor is closed in each
        // case.
        CursorUtils.safeClose(query);
        return resultStatus;
    }

    /**
     * Fetches one event's occurrences using the event's string id and its stored occurrences etag,
     * then applies the result as a batch to the events provider.
     */
    public static int downloadOccurrences(OccurrencesRequest occurrencesRequest, ContentResolver contentResolver, EventsFetcher eventsFetcher) {
        int resultStatus = SUCCESS_STATUS;
        // Only a failed fetch is reported as an error, not a failed save.
        int failureStatus = ERROR_STATUS;
        String eventId = occurrencesRequest.getEvent()
                .getAsString("id");
        long eventOccurrencesDatabaseId = occurrencesRequest.getEvent()
                .getAsLong("_id");
        String etag = occurrencesRequest.getEvent()
                .getAsString("occurrences_etag");
        try {
            ResponseWrapper<? extends EventInsertable> occurrencesResponse = eventsFetcher.getOccurrences(eventId, etag);
            long now = DateUtils.now();
            // From here on an exception is still logged, but resultStatus takes this value, so it
            // stays SUCCESS_STATUS.
            failureStatus = SUCCESS_STATUS;

            EventInsertable data;

            // With no response or no data, the only write sets occurrences_last_updated to now on
            // the event's row, so the check time still advances.
            if (occurrencesResponse == null || (data = occurrencesResponse.data) == null) {
                ArrayList<ContentProviderOperation> ops = new ArrayList<>();
                ops.add(ContentProviderOperation
                        .newUpdate(Uri.withAppendedPath(EventsTables.EventsTable.URI, String.valueOf(eventOccurrencesDatabaseId)))
                        .withValue("occurrences_last_updated", now)
                        .withYieldAllowed(true)
                        .build());
                contentResolver.applyBatch("uk.org.nt.android.app1.content.provider.events", ops);
            } else {
                // Otherwise the data is cast to Occurrences, which builds the operations from the
                // event id, its row _id and the response etag.
                ArrayList<ContentProviderOperation> operations = ((Occurrences) data)
                        .insertOrUpdate(eventId, eventOccurrencesDatabaseId, occurrencesResponse.eTag);
                contentResolver.applyBatch("uk.org.nt.android.app1.content.provider.events", operations);
            }
        } catch (Exception e) {
            Timber.e(e, "Couldn't fetch occurrences for event %s", eventId);
            resultStatus = failureStatus;
        }
        return resultStatus;
    }

    /**
     * Scans the cursor from its first row on every call and returns the _id of the row whose id
     * equals the event's id, or -1. Because it rewinds each time, one cursor serves all events of
     * a save, at the cost of a full scan per event.
     */
    private static long findCachedEvent(Event event, Cursor cursor) {
        if (cursor.moveToFirst()) {
            do {
                String eventId = cursor.getString(cursor.getColumnIndex("id"));
                if (eventId.equals(event.eventId)) {
                    return cursor.getLong(cursor.getColumnIndex("_id"));
                }
            } while (cursor.moveToNext());
        }
        return -1;
    }

    /**
     * Appends the event insert, one insert per tag and one link per tag. Back references make the
     * link rows take the ids produced by the earlier inserts in the same batch. These indexes are
     * positions in the whole list, so operations must not be reordered or removed before the batch
     * is applied.
     */
    private static void insertEvent(ArrayList<ContentProviderOperation> operations, Event event) {
        // Insert new event:
        operations.add(ContentProviderOperation
                .newInsert(EventsTables.EventsTable.URI)
                .withValues(event.toValues())
                .build()
        );
        // The index of the ContentProviderOperation that creates the event is needed as a reference for adding categories:
        int eventOperationIndex = operations.size() - 1;

        // With no tags, only the event insert is added.
        if (event.tags != null) {

            // Check category rows exist and create if necessary:
            for (String tag : event.tags) {
                operations.add(ContentProviderOperation
                        .newInsert(EventsTables.CategoriesTable.URI)
                        .withValue("category", tag.trim())
                        .build()
                );
            }

            // The index of the first ContentProviderOperation that creates the category is needed as a reference for adding categories
            // and the number of categories is computed to determine the offset for the category IDs.
            int categoryInsertOperationIndex = eventOperationIndex + 1;
            int numberOfCategories = event.tags.length;

            // Create links between the new event and its categories:
            for (int i = 0; i < numberOfCategories; i++) {
                // Example: if the list held 5 operations, the event insert is index 5, and tags a
                // and b are indexes 6 and 7. Their links then refer to 5 with 6 and to 5 with 7.
                int currentCategoryId = categoryInsertOperationIndex + i;
                operations.add(ContentProviderOperation
                        .newInsert(EventsTables.EventsCategoriesTable.URI)
                        .withValueBackReference("event_id", eventOperationIndex)
                        .withValueBackReference("category_id", currentCategoryId)
                        .build()
                );
            }
        }
    }

    /**
     * Picks the error status from the status the range had. UPDATED, DATA_READY_NEED_UPDATE and
     * ERROR_DATA_READY become ERROR_DATA_READY; any other value, such as NOT_LOADED, becomes
     * ERROR_NO_DATA. The range row, selected by its _id under the place's URI, also gets
     * lastUpdated set to now.
     */
    private static void onEventError(EventRangeRequest eventRequest, ContentResolver contentResolver) {
        int updateStatus = EventsForPlaceStatus.ERROR_NO_DATA.getValue();

        if (eventRequest.getUpdateStatus() == EventsForPlaceStatus.UPDATED.getValue() ||
                eventRequest.getUpdateStatus() == EventsForPlaceStatus.DATA_READY_NEED_UPDATE.getValue() ||
                eventRequest.getUpdateStatus() == EventsForPlaceStatus.ERROR_DATA_READY.getValue()) {
            updateStatus = EventsForPlaceStatus.ERROR_DATA_READY.getValue();
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("lastUpdated", DateUtils.now());
        contentValues.put("updated", updateStatus);
        Uri uri = ContentUris.withAppendedId(EventsTables.EventsPlacesTable.URI, eventRequest.getPlaceId());
        contentResolver.update(uri, contentValues, "_id = ?", new String[]{String.valueOf(eventRequest.getDatabaseId())});
    }

    // Saves the events of a place and marks the range as updated
    private static void saveEventsData(EventRangeRequest eventRequest, ResponseWrapper<InsertableList<Event>> events, long placeId, ContentResolver contentResolver) {
        // Get all the stored events of the place
        if (events != null) {
            Cursor oldEventsData = contentResolver.query(EventsTables.EventsTable.URI, new String[]{"_id", "id"},
                    "place_id = ?",
                    new String[]{String.valueOf(placeId)}, null);
            // A null cursor ends the method without touching the range row, so its status stays as
            // it was.
            if (oldEventsData == null) {
                Timber.w("Error finding old events for place _id %d", placeId);
                return;
            }
            if (oldEventsData.getCount() > 0) {
                Timber.v("Found %d old events for place _id %d", oldEventsData.getCount(), placeId);
            }

            ArrayList<ContentProviderOperation> operations = new ArrayList<>();

            // Each event gets the place id before toValues is called, so inserted and updated rows
            // carry it. Category deletions made by updateEvent take effect immediately, even if
            // the batch below later fails.
            for (Event event : events.data) {
                event.setPlaceId(placeId);
                long cachedId = findCachedEvent(event, oldEventsData);

                if (cachedId < 0) { // the event is not stored yet
                    insertEvent(operations, event);
                } else { // the event is already stored, update it
                    updateEvent(contentResolver, operations, event, cachedId);
                }
            }

            // All lookups are done, so the cursor is closed before the batch runs.
            oldEventsData.close();

            try {
                // One batch holds all events of the range. A failure gives the range an error
                // status and returns before it can be marked UPDATED.
                contentResolver.applyBatch("uk.org.nt.android.app1.content.provider.events", operations);
            } catch (RemoteException | OperationApplicationException e) {
                Timber.e("Exception cause:%s, message:%s", e.getCause(), e.getMessage());
                onEventError(eventRequest, contentResolver);
                return;
            }
        }
        // Reached after a successful batch, or directly when events is null; in both cases the
        // range row is marked UPDATED with lastUpdated set to now.
        ContentValues values = new ContentValues();
        values.put("lastUpdated", DateUtils.now());
        values.put("updated", EventsForPlaceStatus.UPDATED.getValue());
        values.put("NOTIFY_UPDATE", true);

        Uri uri = ContentUris.withAppendedId(EventsTables.EventsPlacesTable.URI, placeId);
        contentResolver.update(uri, values, "_id = ?", new String[]{String.valueOf(eventRequest.getDatabaseId())});

    }

    /**
     * Deletes the event's category links at once, then queues an update of the event row by its
     * _id, one insert per tag and one link per tag. The link's event_id is the known _id as a
     * plain value; only category_id is a back reference.
     */
    private static void updateEvent(ContentResolver contentResolver, ArrayList<ContentProviderOperation> operations, Event event, long eventsDatabaseId) {

        // Delete existing event categories:
        deleteCategories(contentResolver, event, eventsDatabaseId);

        // Updating information in the event:
        operations.add(ContentProviderOperation
                .newUpdate(Uri.withAppendedPath(EventsTables.EventsTable.URI, String.valueOf(eventsDatabaseId)))
                .withValues(event.toValues())
                .build()
        );

        // Create any categories that don't already exist:
        int categoryInsertOperationIndex = operations.size();
        // The index was taken after the update was appended, so it points at the first tag insert.
        // For example, with the update at index 3, the tags go to 4 and 5, and the links refer to
        // 4 and 5.
        if (event.tags != null) {
            for (String tag : event.tags) {
                operations.add(ContentProviderOperation
                        .newInsert(EventsTables.CategoriesTable.URI)
                        .withValue("category", tag.trim())
                        .build()
                );
            }

            for (int i = 0; i < event.tags.length; i++) {
                int currentCategoryId = categoryInsertOperationIndex + i;
                operations.add(ContentProviderOperation
                        .newInsert(EventsTables.EventsCategoriesTable.URI)
                        .withValue("event_id", eventsDatabaseId)
                        .withValueBackReference("category_id", currentCategoryId)
                        .build()
                );
            }
        }
    }

    /**
     * Handles items until the thread is interrupted, poll is interrupted, or an item yields
     * ERROR_STATUS. Thread.interrupted is static: it tests and clears the interrupt flag of the
     * current thread, which is this thread while run executes.
     */
    @Override
    public void run() {
        while (true) {
            if (this.interrupted()) {
                break;
            }
            try {

                // Waits up to Long.MAX_VALUE milliseconds, in practice indefinitely, for the next
                // item.
                BaseRequestItem poll = mQueue.poll(Long.MAX_VALUE, TimeUnit.MILLISECONDS);

                int result;

                if (poll instanceof EventRangeRequest) {
                    result = downloadEvents((EventRangeRequest) poll,
                            mApplicationContext.getContentResolver(),
                            mEventsFetcher
                    );
                } else if (poll instanceof OccurrencesRequest) {
                    result = downloadOccurrences((OccurrencesRequest) poll,
                            mApplicationContext.getContentResolver(),
                            mEventsFetcher
                    );
                } else {
                    // An item of any other type, or a null from poll, counts as an error and so
                    // ends the loop.
                    result = ERROR_STATUS;
                }

                if (result == ERROR_STATUS) {
                    Timber.e("[EVENTS] Events Downloader Thread - returned error status");
                    // The thread stops after a failed request.
                    break;
                }
            } catch (InterruptedException e) {
                break;
            }
        }
    }
}
