/*
 * Returns the stored date ranges of events for one place, queueing a download first for each range
 * that is stale or has no data. loadInBackground prepares the ranges and queries them with the
 * selection and order set in the constructor. For each row that needs work, it writes a new status
 * and hands an EventRangeRequest to the EventsUpdater. The returned cursor is queried after those
 * writes, so callers see the new statuses.
 */
package uk.org.nt.android.app1.data.loader.events;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.CursorLoader;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import uk.org.nt.android.app1.data.database.EventsTables;
import uk.org.nt.android.app1.data.events_updater.EventRangeRequest;
import uk.org.nt.android.app1.data.events_updater.EventsRangeUtils;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;

/**
 * EventsRange Loader. This loads the ranges of Events for the specified date range. If Events need to be downloaded
 * (or updated), then it will be updated accordingly
 */
public class EventsRangeLoader extends CursorLoader {

    /**
     * Four hours in milliseconds, the same value as EventDataLoader.UPDATE_DELTA.
     */
    private static final long UPDATE_DELTA = TimeUnit.HOURS.toMillis(4);

    private final EventsUpdater mEventsUpdater;

    private final long mStartDate;
    private final long mPlaceId;
    private final long mEndDate;
    private final long mUpdateIf;

    /**
     * @param context       The context to use
     * @param placeId       The place Id to use
     * @param startDate     The start date for the range
     * @param endDate       The end date for the range
     * @param updateIfOlder Update Range if the range is older than this
     * @param eventsUpdater The Event Updater to use for updating ranges
     */
    public EventsRangeLoader(final Context context, final long placeId, final long startDate, final long endDate, final long updateIfOlder, final EventsUpdater eventsUpdater) {
        super(context);

        mStartDate = startDate;
        mEndDate = endDate;
        mUpdateIf = updateIfOlder;
        mPlaceId = placeId;
        mEventsUpdater = eventsUpdater;

        // The place id is appended to the events-places URI and the selection comes from the
        // shared range utility, so the status check and the returned cursor cover the same rows.
        setUri(ContentUris.withAppendedId(EventsTables.EventsPlacesTable.URI, placeId));
        setSelection(EventsRangeUtils.getRangeSelection(startDate, endDate));
        setSortOrder(EventsRangeUtils.getEventsSortOrder());

    }

    private void updateEventsIfNeeded(final Cursor cursor) {
        while (cursor.moveToNext()) {
            final long lastUpdated = cursor.getLong(cursor
                    .getColumnIndex("lastUpdated"));
            final int updated = cursor.getInt(cursor
                    .getColumnIndex("updated"));
            final boolean hasNoData = updated == EventsForPlaceStatus.ERROR_NO_DATA.getValue()
                    || updated == EventsForPlaceStatus.NOT_LOADED.getValue();

            // A range is refreshed when it is older than the threshold, or when it is NOT_LOADED
            // or ERROR_NO_DATA whatever its age. For example, a last update at 09:00 with a
            // threshold of 14:00 gives 13:00 < 14:00.
            if ((lastUpdated + UPDATE_DELTA < mUpdateIf) || hasNoData) {
                updateEventsRange(cursor);
            }
        }
    }

    private void updateEventsRange(final Cursor cursor) {
        final int oldStatus = cursor.getInt(cursor.getColumnIndex(
                "updated"));


        // The request is built from the row the cursor is on, so this has to run before the cursor
        // moves on.
        final EventRangeRequest eventRangeRequest = EventsRangeUtils.createRangeRequest(cursor, mPlaceId);

        final ContentValues contentValues = new ContentValues();
        int status = EventsForPlaceStatus.NOT_LOADED.getValue();
        // Ranges that already had data become DATA_READY_NEED_UPDATE so their events stay usable;
        // others, such as ERROR_NO_DATA (4), are reset to NOT_LOADED (0).
        if (oldStatus == EventsForPlaceStatus.UPDATED.getValue()
                || oldStatus == EventsForPlaceStatus.DATA_READY_NEED_UPDATE.getValue()
                || oldStatus == EventsForPlaceStatus.ERROR_DATA_READY.getValue()) {
            status = EventsForPlaceStatus.DATA_READY_NEED_UPDATE.getValue();
        }

        contentValues.put("updated", status);
        // The status is written before the request is queued, and the row is matched by the
        // request's database id.
        getContext().getContentResolver().update(ContentUris.withAppendedId(EventsTables.EventsPlacesTable.URI, mPlaceId),
                contentValues, "_id = ?",
                new String[]{String.valueOf(eventRangeRequest.getDatabaseId())});
        mEventsUpdater.add(eventRangeRequest);
    }

    @Override
    public Cursor loadInBackground() {
        // Runs before the query, so any range rows it stores for this place and span are seen by
        // the status check.
        EventsRangeUtils.fillRangesForPlace(mPlaceId, mStartDate, mEndDate, getContext().getContentResolver());
        final Cursor cursor = getContext().getContentResolver().query(getUri(), getProjection(), getSelection(), getSelectionArgs(),
                getSortOrder());
        if (cursor != null) {
            updateEventsIfNeeded(cursor);
            cursor.close();
        } else {
            Timber.w("Cursor was null for events (Place: %d) range %s -> %s", mPlaceId, mStartDate, mEndDate);
        }

        // A second query runs here, after the status writes; the first cursor served only for
        // checking and is already closed.
        return super.loadInBackground();
    }
}
