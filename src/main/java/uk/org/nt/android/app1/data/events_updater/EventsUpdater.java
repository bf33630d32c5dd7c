/*
 * Queues event requests in a timestamp-ordered queue that replaces duplicates, and drains it on
 * one low-priority EventsDownloaderThread that shares the queue and the fetcher. Callers add
 * requests and call start. Stop interrupts the threads started so far and empties the queue.
 */
package uk.org.nt.android.app1.data.events_updater;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

import uk.org.nt.android.app1.data.api.event.EventsFetcher;

public class EventsUpdater {

    public static final int NEXT_DAY = 1;
    public static final int NEXT_WEEK = 7;
    public static final int NEXT_MONTH = 30;
    public static final int NEXT_YEAR = 365;
    public static final int NINETY_DAYS = 90;

    private static final int NUM_EVENTS_THREADS = 1;
    protected EventsFetcher mEventsFetcher;

    private final NoDuplicates<BaseRequestItem> mQueue;
    private final Context mApplicationContext;
    private final Collection<Thread> mExecutors;

    public EventsUpdater(Context context, EventsFetcher eventsFetcher) {

        mApplicationContext = context.getApplicationContext();
        mExecutors = new ArrayList<>();
        mEventsFetcher = eventsFetcher;

        // The queue starts with room for 600 entries. The earliest timestamp is taken first, and
        // an equal request replaces the one already queued.
        mQueue = new NoDuplicates<>(10 * 60, (r1, r2) -> Long.compare(r1.getTimestamp(), r2.getTimestamp()));
    }

    public void add(BaseRequestItem requestItem) {
        mQueue.offer(requestItem);
    }

    public void start() {
        // Because stop clears the queue, start drops any request added before it.
        stop();

        EventsDownloaderThread execution = new EventsDownloaderThread(mApplicationContext, mEventsFetcher, mQueue);
        execution.setPriority(Thread.MIN_PRIORITY);
        execution.start();
        mExecutors.add(execution);
    }

    public void stop() {

        for (Thread executor : mExecutors) {
            executor.interrupt();
        }

        mQueue.clear();
    }

}
