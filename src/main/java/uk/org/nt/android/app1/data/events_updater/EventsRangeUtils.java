/*
 * Keeps per-place rows of fixed 365-day event ranges in the events-places table and builds
 * download requests from them. fillRangesForPlace queries the place's ranges that overlap a
 * requested span, ordered by start date. It then creates NOT_LOADED ranges to fill any gap before,
 * between or after them. When none overlap, it aligns new ranges to the grid of the nearest
 * existing range via findStartRange. createRangeRequest turns one positioned range row into an
 * EventRangeRequest, and selections are built by writing numeric values into SQL text.
 */
package uk.org.nt.android.app1.data.events_updater;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.concurrent.TimeUnit;

import uk.org.nt.android.app1.data.database.EventsTables;
import uk.org.nt.android.app1.data.loader.events.EventsForPlaceStatus;
import uk.org.nt.android.app1.util.CursorUtils;
import uk.org.nt.android.app1.util.DateUtils;

public class EventsRangeUtils {

    /**
     * 365 days in milliseconds, 31,536,000,000; each range created here spans exactly this.
     */
    private static final long EVENTS_RANGE = TimeUnit.DAYS.toMillis(365);
    /**
     * Two hours in milliseconds, 7,200,000.
     */
    public static final long CACHE_TIME = TimeUnit.HOURS.toMillis(2);

    /**
     * Inserts a range from nextStartDate to nextStartDate plus EVENTS_RANGE, with lastUpdated 0
     * and status NOT_LOADED.
     */
    private static void createEventRange(long nextStartDate, long placeId, ContentResolver contentResolver) {
        long rangeEndDate = nextStartDate + EVENTS_RANGE;
        int eventStatus = EventsForPlaceStatus.NOT_LOADED.getValue();
        ContentValues values = new ContentValues();
        values.put("from_date", nextStartDate);
        values.put("to_date", rangeEndDate);
        values.put("place_id", placeId);
        values.put("lastUpdated", 0);
        values.put("updated", eventStatus);
        values.put("etag", "");
        Uri uri = ContentUris.withAppendedId(EventsTables.EventsPlacesTable.URI, placeId);
        contentResolver.insert(uri, values);
    }

    /**
     * The cursor must be positioned on a row with the updated, etag, from_date, to_date and _id
     * columns; the request timestamp is the current time.
     */
    public static EventRangeRequest createRangeRequest(Cursor rangeCursor, long placeId) {
        int eventStatus = rangeCursor.getInt(rangeCursor.getColumnIndex("updated"));
        return EventRangeRequest.newBuilder()
                .withETag(rangeCursor.getString(rangeCursor.getColumnIndex("etag")))
                .withStartDate(rangeCursor.getLong(rangeCursor.getColumnIndex("from_date")))
                .withEndDate(rangeCursor.getLong(rangeCursor.getColumnIndex("to_date")))
                .withDatabaseId(rangeCursor.getLong(rangeCursor.getColumnIndex("_id")))
                .withPlaceId(placeId)
                .withRequestTimestamp(DateUtils.now())
                .withUpdateStatus(eventStatus)
                .build();
    }

    public static void fillRangesForPlace(long placeId, long startDate, long endDate, ContentResolver contentResolver) {
        Uri uri = getUriForPlaceId(placeId);
        String orderByClause = getEventsSortOrder();

        // Selects ranges that overlap the span, meaning those starting no later than endDate and
        // ending no earlier than startDate, ordered by from_date.
        Cursor rangesCursor = contentResolver.query(uri, null, getRangeSelection(startDate, endDate), null, orderByClause);

        if (CursorUtils.didSafeMoveToFirst(rangesCursor)) {
            long rangeStartDate = rangesCursor.getLong(rangesCursor.getColumnIndex("from_date"));
            long rangeEndDate = rangesCursor.getLong(rangesCursor.getColumnIndex("to_date"));
            // If the earliest overlapping range starts after startDate, ranges are added backwards
            // one year at a time. Example: if the first range starts at S and startDate is S minus
            // 400 days, ranges are created at S minus 365 days and S minus 730 days, and then the
            // loop stops.
            if (rangeStartDate > startDate) {
                do {
                    rangeStartDate -= EVENTS_RANGE;
                    createEventRange(rangeStartDate, placeId, contentResolver);
                } while (rangeStartDate > startDate);
            }
            // rangeEndDate tracks how far coverage reaches. Each following row that starts beyond
            // it gets filler ranges starting at that end, until coverage reaches the row; the walk
            // stops once coverage reaches endDate.
            while (rangesCursor.moveToNext() && rangeEndDate < endDate) {
                rangeStartDate = rangesCursor.getLong(rangesCursor.getColumnIndex("from_date"));
                while (rangeEndDate < rangeStartDate) {
                    createEventRange(rangeEndDate, placeId, contentResolver);
                    rangeEndDate += EVENTS_RANGE;
                }
                rangeEndDate = rangesCursor.getLong(rangesCursor.getColumnIndex("to_date"));
            }
            CursorUtils.safeClose(rangesCursor);
            // After the last overlapping row, ranges are appended until coverage reaches endDate.
            while (rangeEndDate < endDate) {
                createEventRange(rangeEndDate, placeId, contentResolver);
                rangeEndDate += EVENTS_RANGE;
            }
        } else {
            CursorUtils.safeClose(rangesCursor);
            // With no overlap, the range whose from_date is closest to startDate keeps new ranges
            // on its one-year grid. If the place has no range at all, new ranges start exactly at
            // startDate.
            Cursor previousCursor = contentResolver.query(uri, null, null, null, "ABS(from_date - " + startDate + ")");
            if (CursorUtils.didSafeMoveToFirst(previousCursor)) {
                long rangeEndDate = previousCursor.getLong(
                        previousCursor.getColumnIndex("from_date"));
                startDate = findStartRange(rangeEndDate, startDate);
            }
            // The do-while creates at least one range, even when startDate is not before endDate.
            do {
                createEventRange(startDate, placeId, contentResolver);
                startDate += EVENTS_RANGE;
            } while (startDate < endDate);
            CursorUtils.safeClose(previousCursor);
        }
    }

    /**
     * Moves rangeStartDate by whole EVENTS_RANGE steps to a grid point within one range of
     * startDate and not after it. Example: starting from 0 with startDate at 400 days, one step
     * gives 365 days, which is returned.
     */
    private static long findStartRange(long rangeStartDate, long startDate) {
        if (rangeStartDate < startDate) {
            while (rangeStartDate + EVENTS_RANGE < startDate) {
                rangeStartDate += EVENTS_RANGE;
            }
        } else {
            while (rangeStartDate > startDate) {
                rangeStartDate -= EVENTS_RANGE;
            }
        }
        return rangeStartDate;
    }

    public static String getEventsSortOrder() {
        return "from_date ASC";
    }

    /**
     * Overlap test against the from_date and to_date columns, with both bounds written into the
     * SQL as numbers.
     */
    public static String getRangeSelection(long startDate, long endDate) {
        return endDate + " >= from_date AND " +
                startDate + " <= to_date";
    }

    /**
     * Range rows for a place are addressed by appending the place id to the events-places URI.
     */
    public static Uri getUriForPlaceId(long placeId) {
        return ContentUris.withAppendedId(EventsTables.EventsPlacesTable.URI, placeId);
    }

}
