/*
 * Base CursorLoader that holds what the event loaders share: the event's local id, the time
 * threshold used to judge staleness, and the fetcher for network calls.
 */
package uk.org.nt.android.app1.data.loader.events;

import android.content.Context;

import androidx.loader.content.CursorLoader;

import java.util.concurrent.TimeUnit;

import uk.org.nt.android.app1.data.api.event.EventsFetcher;

/**
 * Base cursor loader class for loading event information
 */
public class EventDataLoader extends CursorLoader {

    /**
     * Four hours in milliseconds, 14,400,000; data counts as stale once its last update plus this
     * is before the threshold.
     */
    static final long UPDATE_DELTA = TimeUnit.HOURS.toMillis(4);

    final long mEvent_id;
    final long mLoadIfOlder;
    protected final EventsFetcher mEventsFetcher;

    EventDataLoader(final Context context, final long eventId,
                    final long loadIfOlder, final EventsFetcher eventsFetcher) {
        super(context);
        mEvent_id = eventId;
        mLoadIfOlder = loadIfOlder;
        mEventsFetcher = eventsFetcher;
    }
}
