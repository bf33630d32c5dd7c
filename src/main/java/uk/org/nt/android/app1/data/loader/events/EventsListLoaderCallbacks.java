package uk.org.nt.android.app1.data.loader.events;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import uk.org.nt.android.app1.data.database.EventsTables;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;

/**
 * Loader callbacks class. Loads the event ranges for a place first and, once they are ready,
 * loads the events themselves.
 */
public class EventsListLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The events loader id is placeId plus this offset, which keeps it apart from the range
     * loader, whose id is placeId. Place ids must stay below 1,000,000 for the two never to
     * collide.
     */
    private static final int EVENTS_LOADER_BASE_ID = 1000000;
    private final EventsUpdater mEventsUpdater;
    private final LoaderManager mLoaderManager;
    private final Context mContext;
    private long mStartTime;
    private long mEndTime;
    private long mUpdateTime;
    /**
     * -1 means load() has not been called yet.
     */
    private int mPlaceId = -1;
    private OnEventsLoadedCallbacks mListener;

    private final LoaderManager.LoaderCallbacks<Cursor> mEventsLoaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override
        public Loader<Cursor> onCreateLoader(final int id, final Bundle bundle) {

            // Overlap test: an event is kept when it starts on or before the window end and ends
            // on or after the window start. The times are concatenated into the SQL, and only
            // place_id is bound.
            return new CursorLoader(
                    mContext,
                    EventsTables.EventsTable.URI,
                    null,
                    "place_id = ? "
                            + " AND " + mEndTime + " >= from_date"
                            + " AND " + mStartTime + " <= to_date",
                    new String[]{String.valueOf(mPlaceId)},
                    "next_occurrence_start_date_time ASC, from_date ASC");
        }

        @Override
        public void onLoadFinished(
                final Loader<Cursor> loader,
                final Cursor data) {
            // Drops results belonging to a place other than the current one.
            if ((loader.getId() - EVENTS_LOADER_BASE_ID) != mPlaceId) {
                return;
            }
            if (data != null) {
                final List<ContentValues> events = new ArrayList<>();
                data.moveToPosition(-1);
                while (data.moveToNext()) {
                    final ContentValues event = new ContentValues();
                    DatabaseUtils.cursorRowToContentValues(data, event);
                    events.add(event);
                }
                // The cursor is read even when no listener is set; the loader owns and closes it.
                if (mListener != null) {
                    mListener.onEventsLoaded(mPlaceId, events);
                }
            }
        }

        @Override
        public void onLoaderReset(final Loader<Cursor> loader) {

        }
    };

    /**
     * @param context       The context to use
     * @param loaderManager The Loader manager instance to use for running the CursorLoaders
     */
    public EventsListLoaderCallbacks(final Context context, final LoaderManager loaderManager, final EventsUpdater updater, final OnEventsLoadedCallbacks listener) {
        mEventsUpdater = updater;
        mLoaderManager = loaderManager;
        mContext = context;
        mListener = listener;
    }

    /**
     * Load the Events for the certain place and date range, refreshing if needed.
     * Loaded events will be notified using the OnEventsLoadedCallbacks.onEventsLoaded
     * method.
     *
     * @param placeId       The place to load events for
     * @param startDate     The start of the date range
     * @param numberOfDays  The length of the date range in days
     * @param updateIfOlder Update ranges that are older than this
     */
    public void load(final int placeId, final long startDate, final int numberOfDays, final long updateIfOlder) {
        // Skipped on the first call, when no previous place exists.
        if (mPlaceId > -1) {
            mLoaderManager.destroyLoader(mPlaceId);
            mLoaderManager.destroyLoader(mPlaceId + EVENTS_LOADER_BASE_ID
            );
        }
        // These fields must be set before the range loader starts, because onCreateLoader and the
        // events query read them, not the arguments.
        mUpdateTime = updateIfOlder;
        mStartTime = startDate;
        // For example, numberOfDays 7 puts the end 604,800,000 ms after startDate.
        mEndTime = startDate + TimeUnit.DAYS.toMillis(numberOfDays);
        mPlaceId = placeId;
        mLoaderManager.restartLoader(placeId, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {

        // Built from the fields set by load(), so the loader id itself is ignored.
        return new EventsRangeLoader(
                mContext,
                mPlaceId,
                mStartTime,
                mEndTime,
                mUpdateTime,
                mEventsUpdater);
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
        // Ignores range results for a place that is no longer current.
        if (loader.getId() != mPlaceId) {
            return;
        }

        // Events load only when every range row is UPDATED, ERROR_DATA_READY or
        // DATA_READY_NEED_UPDATE. An empty cursor leaves ready false, so nothing loads.
        boolean ready = false;
        boolean shouldLoadEvents = true;
        while (data.moveToNext()) {
            final int updated = data.getInt(data.getColumnIndex("updated"));
            ready = updated == EventsForPlaceStatus.UPDATED.getValue()
                    || updated == EventsForPlaceStatus.ERROR_DATA_READY.getValue()
                    || updated == EventsForPlaceStatus.DATA_READY_NEED_UPDATE.getValue();
            shouldLoadEvents = shouldLoadEvents && ready;
        }

        if (ready && shouldLoadEvents) {
            // The events loader id is this range loader's id plus the offset, which onLoadFinished
            // of mEventsLoaderCallbacks checks against mPlaceId.
            mLoaderManager.restartLoader(loader.getId() + EVENTS_LOADER_BASE_ID, null, mEventsLoaderCallbacks);
        }
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {

    }

    public void setListener(final OnEventsLoadedCallbacks listener) {
        mListener = listener;
    }

    /**
     * Listener interface for handling result of calling load
     */
    public interface OnEventsLoadedCallbacks {
        void onEventsLoaded(int placeId, List<ContentValues> events);
    }
}
