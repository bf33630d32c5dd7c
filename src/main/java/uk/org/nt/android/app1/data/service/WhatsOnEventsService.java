package uk.org.nt.android.app1.data.service;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.util.Pair;

import androidx.core.app.SafeJobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;

import timber.log.Timber;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.event.EventsFetcher;
import uk.org.nt.android.app1.data.database.EventsTables;
import uk.org.nt.android.app1.data.events_updater.EventsDownloaderThread;
import uk.org.nt.android.app1.data.events_updater.EventsRangeUtils;
import uk.org.nt.android.app1.data.events_updater.OccurrencesRequest;
import uk.org.nt.android.app1.data.loader.events.EventsForPlaceStatus;
import uk.org.nt.android.app1.data.model.event.Event;
import uk.org.nt.android.app1.ui.discover.OccurrenceChecker;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceQueryParam;
import uk.org.nt.android.app1.ui.filter.FilterQueryGenerator;
import uk.org.nt.android.app1.ui.whatson.WhatsOnItem;
import uk.org.nt.android.app1.util.CursorUtils;
import uk.org.nt.android.app1.util.DateUtils;

/**
 * Updates WhatsOn items with Events from the API.
 * Basically, a store-and-forward service that downloads events and occurrences for each place (if
 * there are no events or outdated, otherwise they're taken from the db) publishing events it finds
 * for a given place as soon as it finds them. Then reads them from the local database and check if
 * they have been overlapping with a given time/date or not.
 *
 * This service handles events for multiple places and/or one place
 * This service can handle time-range and if not specified can handle start date and number
 * of days to query for
 */
public class WhatsOnEventsService extends SafeJobIntentService {

    /**
     * One action is shared by every broadcast this service sends; receivers tell them apart by the
     * PROGRESS, COMPLETE, ERROR or description extras.
     */
    public static final String WHATS_ON_BRODCAST = "uk.org.nt.android.app1.data.broadcast.WhatsOnEventsUpdatter";

    static final String NUMBER_OF_DAYS_ARGS = "number+of_days+args";
    static final String DATE_ARGS = "date+args";

    public static final String WHATS_ON_PLACE_ITEMS = "places+list+args";
    public static final String WHATS_ON_PLACE_ITEM = "place+item+args";
    public static final String PLACE_QUERY_ARGS = "places+query+args";
    public static final String PROGRESS = "progress";
    public static final String COMPLETE = "complete";
    public static final String ERROR = "error";
    public static final String BRAODCAST_DESCRIPTION = "description";
    /**
     * JobIntentService requires the same job ID for all work enqueued for this service class.
     */
    public static final int JOB_ID = 690;

    @Inject
    protected EventsFetcher mEventsFetcher;

    private ContentResolver mContentResolver;
    private long mTimestamp;
    private long mEventsDate;
    private int mNumDays;
    /**
     * A flat list of blocks, each a place root item followed by its event items (type 4) and then
     * a footer (type 5); updateResults depends on this order.
     */
    private ArrayList<WhatsOnItem> mResultsList;
    //query param
    private PlaceQueryParam mQueryParam;
    private List<WhatsOnItem> mRequestedItems;
    private final boolean isCancelled = false;
    private EventsTimeComparator mEventsTimeComparator;
    private Resources resources;

    /**
     * class for creating intent for this service's work for a given time range
     * @param context context
     * @param myPlaces the places we are interested in
     * @param startDate start time for query
     * @param days number of days to query for
     * @return the intent responsible for bootstrapping updaing of events
     */
    public static Intent createIntent(Context context, ArrayList<WhatsOnItem> myPlaces, long startDate, int days) {
        Intent intent = new Intent(context, WhatsOnEventsService.class);
        intent.putParcelableArrayListExtra(WHATS_ON_PLACE_ITEMS, myPlaces);
        intent.putExtra(DATE_ARGS, startDate);
        intent.putExtra(NUMBER_OF_DAYS_ARGS, days);
        return intent;
    }


    /**
     * class for creating intent for this service's work for a single day using a place
     * query param
     * @param context context
     * @param myPlaces the places we are interested in
     * @param startDate start time for query
     * @param queryParam the parameters for place query
     * @return the intent responsible for bootstrapping updating of events
     */
    public static Intent createIntent(Context context, ArrayList<WhatsOnItem> myPlaces, long startDate, PlaceQueryParam queryParam) {
        Intent intent = new Intent(context, WhatsOnEventsService.class);
        intent.putParcelableArrayListExtra(WHATS_ON_PLACE_ITEMS, myPlaces);
        intent.putExtra(DATE_ARGS, startDate);
        intent.putExtra(PLACE_QUERY_ARGS, queryParam);
        intent.putExtra(NUMBER_OF_DAYS_ARGS, 1);
        return intent;
    }

    @Override
    protected void onHandleWork(Intent intent) {
        mRequestedItems = initializeItems(intent.getParcelableArrayListExtra(WHATS_ON_PLACE_ITEMS));
        mContentResolver = getApplicationContext().getContentResolver();
        mResultsList = new ArrayList<>();
        mTimestamp = DateUtils.now();
        // Both values default to 0 when the extra is missing, which makes the query window
        // zero-length. For example, 1 day is a window of 86,400,000 ms.
        mEventsDate = intent.getLongExtra(DATE_ARGS, 0L);
        mNumDays = intent.getIntExtra(NUMBER_OF_DAYS_ARGS, 0);
        resources = getApplicationContext().getResources();
        mQueryParam = intent.getParcelableExtra(PLACE_QUERY_ARGS);
        // Sent before any database or network work, so the receiver can show a loading state.
        sendProgressBroadcast(resources.getString(R.string.nr_fetching_events));
        //we do work now, then let everyone know that we are finished
        sendCompletion(doInBackground());
    }

    /**
     * downloads the events for each requested item and stores the result in mResultsList
     */
    protected ArrayList<WhatsOnItem> doInBackground() {
        //do db checking first
        checkCachedResults();
        boolean errorPublished = false;
        for (WhatsOnItem i : mRequestedItems) {
            // True means success, so the negated value marks a failure; later items are still
            // processed after one fails.
            boolean errDownload = downloadEventsForItem(i);

            //only the first failure is reported
            if (!errDownload && !errorPublished) {
                publishErrorBroadcast(i);
                errorPublished = true;
            }
        }
        return new ArrayList<>(mResultsList);
    }

    /**
     * Makes a check on events that are present in the db and publishes them before any
     * download happens.
     * This is part of "store&forward" behaviour :-)
     */
    private void checkCachedResults() {
        for (WhatsOnItem i : mRequestedItems) {
            ContentValues p = i.getPlace();

            //this shouldn't really happen
            if (p == null) {
                continue;
            }
            long pID = p.getAsLong("_id");
            //load ranges
            EventsRangeUtils.fillRangesForPlace(pID, mEventsDate, mEventsDate + TimeUnit.DAYS.toMillis(mNumDays), mContentResolver);

            Uri uri = EventsRangeUtils.getUriForPlaceId(pID);
            Cursor c = mContentResolver.query(uri, null, EventsRangeUtils.getRangeSelection(mEventsDate, mEventsDate + TimeUnit.DAYS.toMillis(mNumDays)), null, null);
            boolean download = true;
            // The scan stops at the first range whose status is not one of the data-ready ones. If
            // every range is ready, or the cursor has no rows, the cached events are read and
            // published.
            while (CursorUtils.didSafeMoveToNext(c) && download) {
                int updated = c.getInt(c.getColumnIndex("updated"));
                //any range with data ready lets us read from the db
                boolean finished = updated  == EventsForPlaceStatus.UPDATED.getValue()
                        || updated == EventsForPlaceStatus.ERROR_DATA_READY.getValue() || updated == EventsForPlaceStatus.DATA_READY_NEED_UPDATE.getValue();

                if (finished) {
                    continue;
                }
                download = false;
            }
            //close cursor
            CursorUtils.safeClose(c);
            //if it is finished then read from db
            if (download) {
                readEventsFromDb(i);
            }
        }

        //let's bootstrap sending data
        // ONLY if we are doing these checks and nothing has been added
        if (mResultsList.isEmpty()) {
            // An empty list only turns into the no-events message when a place query is set;
            // otherwise nothing is sent.
            publishProgressBroadcast(new ArrayList<WhatsOnItem>());
        }

    }


    /**
     * does the download for a given place, publish the item to the activity
     * if its able to download it
     * @param i item to process
     * @return true if no error found, false this means the process was stopped
     */
    private boolean downloadEventsForItem(final WhatsOnItem i) {
        //get place ID
        ContentValues p = i.getPlace();
        //p can be null if an action hasn't been performed on the cursor (refresh)
        //this isn't a recovery state just a failure state
        if (p == null) {
            Timber.e("[WhatsOnEventsService] Content values hasn't been updated.");
            return false;
        }
        long pID = p.getAsLong("_id");

        //load ranges
        Uri uri = EventsRangeUtils.getUriForPlaceId(pID);
        Cursor c = mContentResolver.query(uri, null, EventsRangeUtils.getRangeSelection(mEventsDate, mEventsDate + TimeUnit.DAYS.toMillis(mNumDays)), null, null);
        //if we update all the range
        boolean allUpdated = true;
        while (CursorUtils.didSafeMoveToNext(c)) {
            //lastUpdated
            long lastUpdated = c.getLong(c.getColumnIndex("lastUpdated"));
            // A range is skipped only while it is within CACHE_TIME of its last update and its
            // status is neither ERROR_NO_DATA nor NOT_LOADED, so ranges without data are retried
            // even when fresh.
            boolean noUpdate = (lastUpdated + EventsRangeUtils.CACHE_TIME >= mTimestamp);
            boolean dontDownload = noUpdate && c.getInt(c.getColumnIndex("updated")) != EventsForPlaceStatus.ERROR_NO_DATA.getValue()
                                                && c.getInt(c.getColumnIndex("updated")) != EventsForPlaceStatus.NOT_LOADED.getValue();
            if (dontDownload) {
                continue;
            }

            //if we update everything here all is fine
            allUpdated &= updateEventsRange(c, pID) == 0;
        }


        //update(&report) occurrences
        boolean occurrencesUpdated = downloadOccurrencesForEvents(i);
        //read events
        readEventsFromDb(i);
        //don't leak cursor
        CursorUtils.safeClose(c);
        // A failed occurrence download also marks the whole item as failed.
        allUpdated &= occurrencesUpdated;

        return allUpdated;
    }

    /**
     * used when splitting updating services to multiple requests.
     * @param c cursor
     * @param pID place id
     * @return error code 0 means success
     */
    private int updateEventsRange(final Cursor c, long pID) {
        return EventsDownloaderThread.downloadEvents(EventsRangeUtils.createRangeRequest(c, pID), mContentResolver, mEventsFetcher);
    }

    /**
     * The cursor must be positioned on an events row; that row is copied whole into the request.
     */
    private int downloadOccurrences(final Cursor c) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(c, values);
        OccurrencesRequest request = OccurrencesRequest.newBuilder()
                                                       .withEvent(values)
                                                       .withTimestamp(DateUtils.now())
                                                       .build();
        return EventsDownloaderThread.downloadOccurrences(request, mContentResolver, mEventsFetcher);
    }


    /**
     * @see uk.org.nt.android.app1.data.api.event.EventsFetcher
     * @param i item in the result set
     * @return true if downloaded all of them, false if there is an error
     */
    private boolean downloadOccurrencesForEvents(final WhatsOnItem i) {
        boolean download = true;
        // getPlace() is non-null here because the caller has already returned on a null place.
        long pID = i.getPlace().getAsLong("_id");
        //end of the requested window
        long timeAfterRequestedWindow = mEventsDate + TimeUnit.DAYS.toMillis(mNumDays);
        // An event overlaps the window when from_date <= window end and to_date >= window start.
        // The bounds are written into the SQL as numbers, and only the place id is bound as an
        // argument.
        Cursor c = mContentResolver.query(EventsTables.EventsTable.URI, null, "place_id = ? " +
        " AND " + timeAfterRequestedWindow + " >= from_date" +
        " AND " + mEventsDate + " <= to_date",
                new String[] {String.valueOf(pID)}, null);
        //download should be defaulted to true also true we want to download all of them
        while (CursorUtils.didSafeMoveToNext(c)) {
            long lastUpdated = c.getLong(c.getColumnIndex("occurrences_last_updated"));
            boolean noUpdate = lastUpdated + EventsRangeUtils.CACHE_TIME >= mTimestamp;
            if (noUpdate) {
                continue;
            }

            // As with ranges, every stale event is attempted and any non-zero code makes the
            // result false.
            download &= (downloadOccurrences(c) == 0);
        }

        //close cursor
        CursorUtils.safeClose(c);
        return download;
    }

    private Comparator<? super WhatsOnItem> getEventsComparator() {
        if (mEventsTimeComparator == null) {
            mEventsTimeComparator = new EventsTimeComparator(mEventsDate);
        }
        return mEventsTimeComparator;
    }

    private void readEventsFromDb(final WhatsOnItem i) {
        //let's fetch events for the given period for a given place ID
        List produced = new ArrayList<WhatsOnItem>();
        long pID = i.getPlace().getAsLong("_id");
        //end of the requested window
        long timeAfterRequestedWindow = mEventsDate + TimeUnit.DAYS.toMillis(mNumDays);

        Cursor c;
        if (mQueryParam != null && mQueryParam.hasFilters()) {
            String categories = FilterQueryGenerator.joinCategories(mQueryParam.filters.split(","));
            //filter events by category
            String[] args = new String[] {categories, String.valueOf(pID), String.valueOf(timeAfterRequestedWindow), String.valueOf(mEventsDate)};
            c = mContentResolver.query(EventsTables.EventsTable.URI_FILTER_EVENTS, null, null, args, null);
        } else {
            c = mContentResolver.query(EventsTables.EventsTable.URI, null, "place_id = ? " +
                            " AND " + timeAfterRequestedWindow + " >= from_date" +
                            " AND " + mEventsDate + " <= to_date",
                    new String[] {String.valueOf(pID)},
                    "next_occurrence_start_date_time ASC, from_date ASC");
        }

        while (CursorUtils.didSafeMoveToNext(c)) {
            //check if occurrences are refreshed
            long lastUpdated = c.getLong(c.getColumnIndex("occurrences_last_updated"));
            //IF THIS IS FAILED TO UPDATE OR NO DATA
            boolean noOccurrences = lastUpdated <= 0;
            //CANNOT RENDER THIS
            if (noOccurrences) {
                continue;
            }

            //4 is the event item type
            WhatsOnItem ev = new WhatsOnItem(4);
            ev.setPlaceType(i.getPlaceType());
            ev.setEvent(Event.event(c));
            //read occurrences form db
            Uri uri = Uri.withAppendedPath(EventsTables.OccurrencesTable.URI, "event/" + c.getLong(c.getColumnIndex("_id")));
            Cursor oc = mContentResolver.query(uri, null, null, null, null);
            //let the helper do the task for us
            if (oc != null) {
                OccurrenceChecker.fillOccurrencesForEvent(ev, oc, mEventsDate, mNumDays);
                oc.close();
            }


            if (ev.getOccurrences() != null && ev.getOccurrences().size() > 0) {
                produced.add(ev);
            }
        }
        CursorUtils.safeClose(c);

        //sort the events using a comparator
        //first by start time takes precedence of first come first serve
        if (produced.size() > 0) {
            Collections.sort(produced, getEventsComparator());
            // The root is inserted after sorting so the comparator never moves it; updateResults
            // reads it from index 0.
            produced.add(0, i);
            //if results are the same don't publish them
            updateResults(produced);
        }
    }

    /**
     * replaces the results of the root item with the produced ones, unless they are the same
     * @param produced results to update with
     */
    private void updateResults(List<WhatsOnItem> produced)  {
        // The footer is appended only after the equality check, so footers never take part in the
        // comparison.
        WhatsOnItem currentRootItem = produced.get(0);
        boolean equals = true;
        for (PlaceItem item : produced) {
            // Every produced item must already be in the results, and each event must carry equal
            // ContentValues, for the update to be skipped without a broadcast.
            equals &= this.mResultsList.contains(item);
            if (equals && item.isEvent()) {
                //event values must be equals
                ContentValues itemEvent = item.getEvent();
                ContentValues anotherItemEvent = this.mResultsList.get(this.mResultsList.indexOf(item)).getEvent();
                equals = itemEvent.equals(anotherItemEvent);
            }
        }



        if (equals) {
            //if they're equal no need to update them
            return;
        }
        //need to add the footer after the events of the place

        //5 is the place footer item type
        WhatsOnItem removeIt = new WhatsOnItem(5);
        removeIt.setPlaceType(currentRootItem.getPlaceType());
        removeIt.setPlace(currentRootItem.getPlace());
        produced.add(removeIt);
        //find out where to remove this root
        int i = this.mResultsList.indexOf(currentRootItem);
        // The old block is removed by deleting the root and then the contiguous events and footers
        // after it. For example, [A, e1, e2, fA, B] with A at index 0 leaves [B], and the new
        // block then goes in at index 0.
        if (i > -1) {
            //remove root item
            this.mResultsList.remove(i);
            //remove other associated items
            boolean available = this.mResultsList.size() > i;
            boolean event = available && this.mResultsList.get(i).isEvent();
            boolean footer = available && this.mResultsList.get(i).isPlaceFooter();
            while (available  && (event || footer)) {
                this.mResultsList.remove(i);
                available = this.mResultsList.size() > i;
                event = available && this.mResultsList.get(i).isEvent();
                footer = available && this.mResultsList.get(i).isPlaceFooter();
            }
        }

        // a place that wasn't listed yet goes to the top of the list,
        // otherwise it keeps its previous position
        int startPosition = 0;
        if (i >= 0) {
            startPosition = i;
        }

        //finally add all the list
        this.mResultsList.addAll(startPosition, produced);
        // The whole accumulated list is broadcast, not only this place's block.
        publishProgressBroadcast(mResultsList);
    }


    /**
     * needed to initalize the list if it hasn't been initialized
     * just to make sure if ERROR happens and we start from process death, needed for displaying
     * data on Discover list pages
     */
    private ArrayList<WhatsOnItem> initializeItems(ArrayList<WhatsOnItem> parcelableArrayListExtra) {
        ArrayList<WhatsOnItem> items = new ArrayList<WhatsOnItem>();
        // Items that are not initialised are updated with this service as context before any
        // getPlace() call relies on them.
        for (WhatsOnItem p : parcelableArrayListExtra) {
            if (!p.isInitialised()) {
                p.update(this);
            }
            items.add(p);
        }
        return items;
    }

    /**
     * Orders events by their first occurrence on or after the start day, breaking ties by that
     * occurrence's end time. Non-event items compare as equal.
     */
    public static class EventsTimeComparator implements Comparator<WhatsOnItem> {

        private final long mStartTime;

        public EventsTimeComparator(long startTime) {
            this.mStartTime = startTime;
        }

        @Override
        public int compare(WhatsOnItem lhs, WhatsOnItem rhs) {
            //only event items (type 4) are compared
            if (lhs.getType() != 4 || rhs.getType() != 4) {
                return 0;
            }

            Pair<DateTime, DateTime> lFirstOccurrence = getFirstOccurrenceDateSinceStartDate(lhs, mStartTime);
            Pair<DateTime, DateTime> rFirstOccurrence = getFirstOccurrenceDateSinceStartDate(rhs, mStartTime);

            //left is first time after start
            DateTime lFirstTimeAfterStart = lFirstOccurrence.first;
            DateTime rFirstTimeAfterStart = rFirstOccurrence.first;

            //find the first time after start
            if (lFirstTimeAfterStart == null) return rFirstTimeAfterStart == null ? 0 : -1;
            else if (rFirstTimeAfterStart == null) return 1;

            int result = lFirstTimeAfterStart.compareTo(rFirstTimeAfterStart);
            if (result == 0) {
                return lFirstOccurrence.second.compareTo(rFirstOccurrence.second);
            }

            return result;
        }
    }

    private static Pair<DateTime, DateTime> getFirstOccurrenceDateSinceStartDate(WhatsOnItem i, long startDate) {
        ArrayList<ContentValues> occurrences = i.getOccurrences();
        DateTime fromTime = null;
        DateTime toTime = null;

        //strip the time
        DateTime stripTimeStart = new DateTime(startDate).withTimeAtStartOfDay();

        for (ContentValues occ : occurrences) {

            long startTime = occ.getAsLong("start_date_time");
            long endTime = occ.getAsLong("finish_date_time");
            DateTime sTime = new DateTime(startTime);
            DateTime eTime = new DateTime(endTime);

            if (sTime.compareTo(stripTimeStart) > 0) {

                if (fromTime == null || sTime.compareTo(fromTime) < 0) {
                    fromTime = sTime;
                    toTime = eTime;
                }

            } else if (eTime.compareTo(stripTimeStart) > 0 && DateUtils.getDaysBetween(startTime, endTime) > 0) {
                //multi-day occurrence still running: move to its first day after the start
                while (sTime.compareTo(stripTimeStart) < 0) {
                    sTime = sTime.withFieldAdded(DurationFieldType.days(), 1);
                }

                if (fromTime == null || sTime.compareTo(fromTime) < 0) {
                    fromTime = sTime;
                    toTime = eTime.withDate(new LocalDate(sTime));
                }

            }
        }

        return new Pair<DateTime, DateTime>(fromTime, toTime);
    }

    public void sendCompletion(ArrayList<WhatsOnItem> result) {
        Intent intent = new Intent(WHATS_ON_BRODCAST);
        // Completion carries its list under "items", not WHATS_ON_PLACE_ITEMS, and echoes the
        // query param so receivers can match it to their request.
        intent.putParcelableArrayListExtra("items", result);
        intent.putExtra(COMPLETE, true);
        intent.putExtra(PLACE_QUERY_ARGS, mQueryParam);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    public void sendProgressBroadcast(String description) {
        Intent intent = new Intent(WHATS_ON_BRODCAST);
        intent.putExtra(BRAODCAST_DESCRIPTION, description);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * used ONLY to broadcast a progress result not complete
     * @param progress the result of computation
     */
    public void publishProgressBroadcast(ArrayList<WhatsOnItem> progress) {
        //there haven't been any results found for a place query
        if (progress != null && (progress.size() != 0 || !mResultsList.isEmpty() || mQueryParam == null)) {
            if (progress.size() > 0) {
                Intent intent = new Intent(WHATS_ON_BRODCAST);
                intent.putParcelableArrayListExtra(WHATS_ON_PLACE_ITEMS, progress);
                intent.putExtra(PROGRESS, true);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            }
        } else {
            sendProgressBroadcast(resources.getString(R.string.no_events_message, mQueryParam.address));
        }
    }

    public void publishErrorBroadcast(WhatsOnItem item) {
        Intent intent = new Intent(WHATS_ON_BRODCAST);
        intent.putExtra(ERROR, true);
        intent.putExtra(WHATS_ON_PLACE_ITEM, item);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
