package uk.org.nt.android.app1.data.service;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.SafeJobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.inject.Inject;

import timber.log.Timber;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.api.PlaceFetcher;
import uk.org.nt.android.app1.data.api.ResponseWrapper;
import uk.org.nt.android.app1.data.database.BaseContentProvider;
import uk.org.nt.android.app1.data.database.PlacesTables.DownloadsTable;
import uk.org.nt.android.app1.data.database.PlacesTables.ExcludedPlacesTable;
import uk.org.nt.android.app1.data.database.PlacesTables.PlacesFeaturesTable;
import uk.org.nt.android.app1.data.database.PlacesTables.PlacesTable;
import uk.org.nt.android.app1.data.database.PlacesTables.PlacesTagsTable;
import uk.org.nt.android.app1.data.model.LastModified;
import uk.org.nt.android.app1.data.model.Link;
import uk.org.nt.android.app1.data.model.Manifest;
import uk.org.nt.android.app1.data.model.OpeningTimesWeeks;
import uk.org.nt.android.app1.data.model.Place;
import uk.org.nt.android.app1.data.model.downloads.DownloadableContent;
import uk.org.nt.android.app1.data.model.operations.OpeningTimesContentOperation;
import uk.org.nt.android.app1.data.model.operations.PlaceContentOperation;
import uk.org.nt.android.app1.util.CursorUtils;
import uk.org.nt.android.app1.util.DateUtils;

/**
 * Fetches the place manifest, records inactive and invalid places as exclusions, fetches changed
 * places in parallel on the executor, waits for them, then persists the exclusions and reports one
 * overall result through onPlacesUpdateComplete.
 */
public abstract class BasePlaceUpdateService extends SafeJobIntentService {

	// Receiver action for fetch exceptions.
	public static final String ACTION_FETCH_EXCEPTION =
			BasePlaceUpdateService.class.getPackage().getName()
					+ ".ACTION_FETCH_EXCEPTION";

	// Bundle key to retrieve the fetch exception.
	public static final String ARG_EXCEPTION = "fetch_exception";

	/**
	 * Extra for the too-many-updates warning text. It is sent on ACTION_FETCH_EXCEPTION without an
	 * ARG_EXCEPTION extra.
	 */
	public final static String MESSAGE = "MESSAGE";

	// The android identifier to send the result back.
	public static final String RESULT_RECEIVER_EXTRA = "BasePlaceUpdateService:RESULT_RECEIVER_EXTRA";

	// The result is a failure.
	public static final int RESULT_FAILURE = 0;

	// The result is a success.
	public static final int RESULT_SUCCESS = 1;
	
	// If the amount of place inserts/updates exceeds this limit, a warning message
	// will be broadcast.
	private static final int PLACES_UPDATE_WARNING_MESSAGE_LIMIT = 200;
	
	/**
	 * Overall cap on waiting for place tasks: 1000 * 60 * 10 = 600,000 ms, which is 10 minutes,
	 * shared across interrupted waits.
	 */
	private static final long AWAIT_TERMINATION = 1000 * 60 * 10;
	
	// Interface for the implementation to supply the places that needs to be excluded.
	abstract List<String> inactivePlacesToExclude(@NonNull final Manifest manifest);

	// Interface for the implementation to supply the invalid places.
	abstract List<String> invalidPlaces(@NonNull final Manifest manifest);
	
	// Query the database for the saved places.
	abstract Map<String, ContentValues> queryForSavedPlaces();
	
	// Interface for getting the thread pool.
	abstract ExecutorService getExecutorService();
	
	// Interface for getting the manifest for downloading places.
	abstract Manifest getManifest() throws FetchException;
	
	// Interface for whether or not to always download from server.
	abstract boolean shouldForceNetwork();
	
	// Get the links of the places that needs to be updates.
	abstract Map<String, Link> placesToUpdate(@NonNull final Manifest manifest);
	
	// Callback on the completion of the process.
	abstract void onPlacesUpdateComplete(boolean success);
	
	/**
	 * Assigned directly by BasePlaceUpdateService_MembersInjector, so it cannot be private.
	 */
	@Inject
	protected PlaceFetcher mPlaceFetcher;

	/**
	 * Sized to the number of submitted tasks. Each task counts down exactly once, in its finally
	 * block.
	 */
	private CountDownLatch mCountDownLatch;

	//excluded places are held in memory and persisted later by applyExclusionsToPlaces
	//this map contains these excluded places en route to be excluded
	private final ConcurrentHashMap<String, LastModified> pendingExcludedPlaces = new ConcurrentHashMap<>();

	//this map contains places that failed on the server with a 404
	final ConcurrentHashMap<String, Integer> inactiveFetchedPlaces = new ConcurrentHashMap<>();

	/**
	 * Written from worker threads as well as this one. It is reset at the start of each run and
	 * otherwise only ever set to false, so any single failure marks the whole run as failed.
	 */
	private volatile boolean isSuccess = true;

	ResultReceiver resultReceiver;

	/**
	 * Bound to the thread that constructs the service. Used to post the warning broadcast from the
	 * worker thread.
	 */
	private final Handler mHandler = new Handler();

	@Override
	protected void onHandleWork(@NonNull final Intent intent) {

		Trace trace = FirebasePerformance.startTrace("base_place_service_handle_work");

		isSuccess = true;

		preFetchPlace(intent);

		try {
			// Get the manifest.
			final Manifest manifest = getManifest();
			// Get the updated places.
			final Map<String, Link> placesToUpdate = placesToUpdate(manifest);
			//get the inactive places
			final List<String> inactivePlacesToExclude = inactivePlacesToExclude(manifest);
			// Appends to the subclass's list, so inactivePlacesToExclude must return a mutable
			// list. An immutable one throws UnsupportedOperationException here.
			inactivePlacesToExclude.addAll(invalidPlaces(manifest));
			// Runs before insertOrUpdatePlaces so that the exclusion rows it writes are read back
			// by queryExcludedPlaces.
			markInactivePlacesForExclusion(inactivePlacesToExclude);

			insertOrUpdatePlaces(placesToUpdate);
		} catch (final FetchException e) {
			Timber.e(e, "[UPDATE] Failed to retrieve places.");
			// Only a failed manifest fetch lands here. Per-place failures are reported through
			// isSuccess instead.
			placesUpdateFailed(e);
		}

		trace.stop();
	}

	//persists the pending exclusions, it does not use a countdownLatch
	//places in placesToUpdate are kept excluded
	private void applyExclusionsToPlaces(Map<String, Link> placesToUpdate) {

		// With nothing pending, even stale exclusion rows are left in place.
		if (pendingExcludedPlaces.isEmpty()) {
			Timber.i("[EXCLUDE] Excluded places are up to date.");
			return;
		}

		//make a list of places that are currently excluded
		final List<String> storedExcludedPlaces = new ArrayList<>();
		final Cursor cursor = getContentResolver().query(ExcludedPlacesTable.URI, new String[]{"id"}, null, null, null);
		while (CursorUtils.didSafeMoveToNext(cursor)) {
			storedExcludedPlaces.add(cursor.getString(cursor.getColumnIndex("id")));
		}
		CursorUtils.safeClose(cursor);

		Timber.i("[EXCLUDE] %d places currently excluded in the db: %s", storedExcludedPlaces.size(), storedExcludedPlaces);

		final ArrayList<ContentProviderOperation> contentProviderOperations = new ArrayList<>();
		int inserts = 0, deletes = 0, updates = 0;

		// A new exclusion inserts its row and deletes the stored place in the same batch. An
		// existing exclusion only refreshes "modified".
		for (final LastModified temporaryExclusion : pendingExcludedPlaces.values()) {

			String placeId = temporaryExclusion.getPlaceId();

			//check if the place is already excluded
			if (!storedExcludedPlaces.contains(placeId)){
				contentProviderOperations.add(ContentProviderOperation.newInsert(ExcludedPlacesTable.URI)
					.withValue("id", placeId)
					.withValue("modified", temporaryExclusion.getLastModified())
					.build());
				Timber.d("[EXCLUDE] Place %s is now excluded.", placeId);
				inserts++;

				//ensure place is no longer stored locally
				contentProviderOperations.add(ContentProviderOperation.newDelete(PlacesTable.URI)
					.withSelection("id=?", new String[]{placeId}).build());
			}

			//update any existing excluded places in the db
			else {
				contentProviderOperations.add(ContentProviderOperation.newUpdate(ExcludedPlacesTable.URI)
					.withSelection("id=?", new String[]{placeId})
					.withValue("modified", temporaryExclusion.getLastModified())
					.build());
				Timber.d("[EXCLUDE] Excluded Place %s has now been updated.", placeId);
				updates++;
			}
		}
		//un-exclude places if no longer inactive
		for (final String excludedPlace : storedExcludedPlaces) {

			// A stored exclusion is dropped only if it is neither pending nor in placesToUpdate.
			// The first pass passes null, so no stored exclusion is removed there.
			if (placesToUpdate != null
				&& !pendingExcludedPlaces.containsKey(excludedPlace)
				&& !placesToUpdate.containsKey(excludedPlace)) {
				contentProviderOperations.add(ContentProviderOperation.newDelete(ExcludedPlacesTable.URI)
					.withSelection("id=?", new String[]{excludedPlace}).build());
				Timber.d("[EXCLUDE] Place %s is no longer excluded.", excludedPlace);
				deletes++;
			}
		}

		try {
			// A failure is logged and marks the run failed; it is not rethrown.
			getContentResolver().applyBatch("uk.org.nt.android.app1.content.provider.places", contentProviderOperations);
			Timber.i("[EXCLUDE] Excluded places: %d inserted & %d deleted & %d updated.", inserts, deletes, updates);
		} catch (final Exception e) {
			Timber.e(e, "[EXCLUDE] Failed to update excluded places.");
			isSuccess = false;
		}
	}

	// Checks the status of the sync and notifies success or failure.
	// @param failure the exception when the sync has failed.
	private void checkUpdateAndComplete(final Exception failure) {
		// Places have updated successfully.
		if (isSuccess) {
			placesUpdateCompleted();
		} else {// Failed to update places.
			placesUpdateFailed(failure);
		}
	}

	//put the inactive place ids in a map
	//applyExclusionsToPlaces will create the operations for them
	private void markInactivePlacesForExclusion(final List<String> inactivePlacesToExclude) {

		// distinct() is required because the inactive and invalid lists may share ids, and
		// Collectors.toMap throws IllegalStateException on duplicate keys.
		final Map<String, LastModified> collect = inactivePlacesToExclude.stream()
			.distinct()
			.map(LastModified::new)
			.collect(Collectors.toMap(LastModified::getPlaceId, temporaryExclusion -> temporaryExclusion));

		Timber.i("[EXCLUDE] Found %d inactive places", collect.size());

		if (!collect.isEmpty()) {
			// Kept in a concurrent map because tasks add entries from executor threads. It is
			// never cleared, so the final pass re-applies these entries as updates.
			this.pendingExcludedPlaces.putAll(collect);
			Timber.i("[EXCLUDE] Starting first pass of exclusions");
			applyExclusionsToPlaces(null);
		}
	}

	//call onPlacesUpdateComplete
	private void placesUpdateCompleted() {
		Timber.v("[UPDATE] Places update completed");

		onPlacesUpdateComplete(true);
	}

	//call onPlacesUpdateComplete
	private void placesUpdateFailed(Exception failure) {
		// failure is null when reached through checkUpdateAndComplete, so receivers get a null
		// ARG_EXCEPTION extra.
		Timber.e(failure, "[BROADCAST] %s", ACTION_FETCH_EXCEPTION);

		// Broadcasts the fetch exception.
		LocalBroadcastManager.getInstance(getApplicationContext()).
				sendBroadcast(new Intent(ACTION_FETCH_EXCEPTION).
						putExtra(ARG_EXCEPTION, failure));

		onPlacesUpdateComplete(false);
	}

	//builds a hashmap contain excluded places info
	//insertOrUpdatePlaces will account for these places as it builds a completed list of updates
	private Map<String, ContentValues> queryExcludedPlaces() {
		// Returns an immutable empty map when there are no rows, so callers must only read it.
		Cursor cursor = getContentResolver().query(ExcludedPlacesTable.URI,
			new String[]{"id", "modified"},
			null, null, null);

		if (!CursorUtils.didSafeMoveToFirst(cursor)) {
			CursorUtils.safeClose(cursor);
			return Collections.emptyMap();
		}

		final Map<String, ContentValues> excludedPlaces = new HashMap<>();

		do {
			final ContentValues placeInfo = new ContentValues();
			placeInfo.put("id", cursor.getString(cursor.getColumnIndex("id")));
			placeInfo.put("modified", cursor.getLong(cursor.getColumnIndex("modified")));

			excludedPlaces.put(placeInfo.getAsString("id"), placeInfo);
		} while (cursor.moveToNext());

		cursor.close();

		return excludedPlaces;
	}

	// Starts the count.
	private void startCountDown(final int count) {
		mCountDownLatch = new CountDownLatch(count);
	}
	
	// Put the current thread to sleep until all place updates/inserts have completed or too much
	// time has elapsed.
	private void stopCountDown() {
		// The budget shrinks by the time spent in each wait. For example, an interrupt after
		// 240,000 ms leaves at most 360,000 ms for the next wait.
		long timeToWaitMillis = AWAIT_TERMINATION;
		long ellapsedTime;

		do {
			long start = DateUtils.now();
			try {
				mCountDownLatch.await(timeToWaitMillis, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				// The interrupt is swallowed and the loop keeps waiting with the time that
				// remains.
				Timber.e(e, "[UPDATE] PlacesUpdateService interrupted.");
			} finally {
				// Set the time after we get up from awaiting status.
				ellapsedTime = DateUtils.now() - start;
			}

			//the max amount of time left after an interruption is the current max time left to wait minus the amount of time taken waiting
			//until interruption:
			timeToWaitMillis -= ellapsedTime;

		} while (mCountDownLatch.getCount() > 0 && timeToWaitMillis > 0);

		if (mCountDownLatch.getCount() > 0) {
			Timber.e("[UPDATE] Place tasks did not complete in time.");
			isSuccess = false;
		}
	}
	
	// Updates the last updated date for the places that are still visible.
	//
	// @param savedPlaces a set of id's of the currently saved places.
	// @param updated a list of the places that were updated.
	private void updateLastUpdated(final Set<String> savedPlaces, final ArrayList<String> updated) {
		// Stamps saved places that were not changed in this run. The two columns get separate
		// now() calls, so they can differ slightly.
		final ArrayList<ContentProviderOperation> cpoList = new ArrayList<>();

		for (final String id : savedPlaces) {
			// Place not updated still visible.
			if (!updated.contains(id)) {
				cpoList.add(ContentProviderOperation.newUpdate(PlacesTable.URI)
						.withSelection("id=?", new String [] {id})
						.withValue("emergency_notice_updated", DateUtils.now())
						.withValue("updated", DateUtils.now())
						.build());
			}
		}

		try {
			final int visibleUpdated = BaseContentProvider.countBatchUpdates(
					getContentResolver().applyBatch("uk.org.nt.android.app1.content.provider.places", cpoList));
			Timber.d("[UPDATE] Updated visible last updated fields for %d places.", visibleUpdated);
		} catch (final Exception e) {
			Timber.e(e, "Failed to update the visible last updated fields for saved places.");
			isSuccess = false;
		}
	}

	//the inserts and updates brain
	void insertOrUpdatePlaces(Map<String, Link> placesToUpdate) {

		Trace trace = FirebasePerformance.startTrace("base_place_service_insert_update");

		// A null map means there are no manifest updates. Exclusions are still persisted and the
		// run completes.
		if (placesToUpdate == null) {
			applyExclusionsToPlaces(Collections.emptyMap());
			checkUpdateAndComplete(null);
			trace.stop();
			return;
		}

		//GET EXISTING AND EXCLUDED PLACES
		final Map<String, ContentValues> storedEntries = queryForSavedPlaces();
		final Map<String, ContentValues> excludedPlaces = queryExcludedPlaces();

		Map<String, Link> dirtyExclusions = new HashMap<>();

		//WORK OUT WHICH EXISTING AND EXCLUDED PLACES ACTUALLY NEED UPDATING
		final List<Link> placesToInsert = new ArrayList<>();
		// Keyed by the local "_id" row, which UpdatePlaceTask uses for its child-row deletes and
		// the place update.
		final Map<Long, Link> placesToUpdateActual = new HashMap<>();
		final ArrayList<String> updatedPlaceLastModified = new ArrayList<>();

		for (Map.Entry<String, Link> placesToUpdateEntry : placesToUpdate.entrySet()) {
			final String placeId = placesToUpdateEntry.getKey();
			final Link link = placesToUpdateEntry.getValue();

			//check if the place is currently excluded
			if (excludedPlaces.containsKey(placeId)){
				//check if this excluded place has been updated since we excluded it
				if (link.parseLastModified() > excludedPlaces.get(placeId).getAsLong("modified")){
					//if so we need to un-exclude it, add it to a separate list to handle the unexclusion
					placesToInsert.add(link);
					updatedPlaceLastModified.add(placeId);
				} else {
					// Held in dirtyExclusions so the final pass keeps its exclusion row.
					dirtyExclusions.put(placeId, link);
				}
				continue;
			}

			//the place needs to be inserted
			if (!storedEntries.containsKey(placeId)){
				placesToInsert.add(link);
				updatedPlaceLastModified.add(placeId);
			}
			//the place needs to be updated
			else {
				//if the current remote lm time is greater than the stored lastmodified time
				if (link.parseLastModified() > storedEntries.get(placeId).getAsLong("modified")) {
					placesToUpdateActual.put(storedEntries.get(placeId).getAsLong("_id"), link);
					updatedPlaceLastModified.add(placeId);
				}
			}
		}

		Timber.i("[UPDATE] %d NEW places: %s.", placesToInsert.size(), placesToInsert);
		Timber.i("[UPDATE] %d UPDATED places: %s", placesToUpdateActual.size(), placesToUpdateActual.values());

		// Runs before the early return, so unchanged saved places are stamped even when there is
		// nothing to fetch.
		updateLastUpdated(storedEntries.keySet(), updatedPlaceLastModified);

		// Nothing to update.
		if (placesToInsert.isEmpty() && placesToUpdateActual.isEmpty()) {
			checkUpdateAndComplete(null);
			trace.stop();
			return;
		}

		// Start count down latch.
		final int updates = placesToInsert.size() + placesToUpdateActual.size();
		startCountDown(updates);

		// Too many place updates.
		if (updates > PLACES_UPDATE_WARNING_MESSAGE_LIMIT) {
			Timber.d("[UPDATE] %d Place inserts/updates detected, displaying a warning message", updates);

			// Broadcasts a warning message.
			mHandler.post(() -> LocalBroadcastManager.getInstance(getApplicationContext()).
				sendBroadcast(new Intent(ACTION_FETCH_EXCEPTION)
					.putExtra(MESSAGE, getString(R.string.parks_too_many_errors))));
		}

		//RUN INSERTING TASKS FOR PLACES THAT NEED TO HAVE BASE METADATA INSERTED TO DATABASE
		for (Link insertableLink : placesToInsert) {
			getExecutorService().execute(new InsertPlaceTask(insertableLink));
		}

		//RUN UPDATING TASKS FOR PLACES THAT NEED TO HAVE BASE METADATA UPDATED IN DATABASE
		for (Map.Entry<Long, Link> updatableLink: placesToUpdateActual.entrySet()) {
			// The id is parsed from the link, not taken from the stored entry.
			String placeId = updatableLink.getValue().parseExternalId();

			getExecutorService().execute(new UpdatePlaceTask(placeId, updatableLink.getKey(), updatableLink.getValue()));
		}
		
		// Blocks this worker thread until every task counts down or the time cap runs out.
		stopCountDown();

		// Persists exclusions found by the tasks (not allowed for display, or 404) while keeping
		// unchanged excluded places.
		applyExclusionsToPlaces(dirtyExclusions);

		checkUpdateAndComplete(null);
		trace.stop();
	}

	//this task fetches the place and its DLC metadata
	//do not run this task on the ui thread!
	//this task will be run concurrently
	private abstract class InsertOrUpdateTask implements Runnable {

		final Link mLink;

		InsertOrUpdateTask(final Link link) {
			mLink = link;
		}

		//perform persistence stuff, this is job of derived class
		protected abstract void execute(final ResponseWrapper<Place> place,
																		final List<DownloadableContent> content);

		@Override
		public void run() {
			//object to store the finalized place information
			ResponseWrapper<Place> place;
			//object to store the finalized content information
			List<DownloadableContent> content;
			//get the place id from the link
			String placeId = mLink.parseExternalId();
			
			// Download the place and it's content.
			try {
				// Both fetches run before the place is checked, so a failed content fetch fails
				// the place even if the place itself loaded.
				place = mPlaceFetcher.getPlace(placeId, mLink.getEmdeddedParams(), shouldForceNetwork());
				content = mPlaceFetcher.getDLCContent(placeId);
				
				// A null place, or null data with any code other than 404, is neither persisted
				// nor counted as a failure.
				if (place != null && place.data != null) {
					Timber.v("[UPDATE] Fetched place %s from server.", place.data.placeId);
					//handle exclusion if place is not allowed for display
					if (!place.data.isAllowedForDisplay()) {

						Timber.i("[EXCLUDE] Place %s is not allowed for display", placeId);
						// Returning here still reaches the finally block, so the latch is counted
						// down.
						pendingExcludedPlaces.put(placeId, new LastModified(placeId, mLink));
						return;
					}
					//else run implementation-specific persistence on the place metadata/content
					execute(place, content);
				//catch additional data scenarios- we are looking for 404s here
				} else if (place != null && place.responseCode == 404) {
					Timber.i("[EXCLUDE] Place %s returned HTTP 404 Not Found", placeId);
					inactiveFetchedPlaces.put(placeId, place.responseCode);
					pendingExcludedPlaces.put(placeId, new LastModified(placeId, mLink));
				}
			} catch (final FetchException e) {
				// Could not retrieve place for a variety of reasons.
				Timber.e(e, "[UPDATE] Failed to fetch place %s.", placeId);
				isSuccess = false;
			} finally {
				// Runs on every path, including unchecked exceptions, so the latch never waits on
				// a finished task.
				mCountDownLatch.countDown();
			}
		}
	}

	//this class inserts the place and content
	private class InsertPlaceTask extends InsertOrUpdateTask {

		InsertPlaceTask(Link link) {
			super(link);
		}

		@Override
		protected void execute(final ResponseWrapper<Place> place,
			final List<DownloadableContent> content) {

			Place data = place.data;

			// Insert a place, the place "_id" is not known a priory, so set it to -1.
			try {
				final ArrayList<ContentProviderOperation> cpoPlace = new PlaceContentOperation(data, content)
					.insert(getApplicationContext(), data.placeId, -1L, mLink.parseLastModified(), data.name);
				final ContentProviderResult[] results = getContentResolver().applyBatch("uk.org.nt.android.app1.content.provider.places", cpoPlace);
				// Its downloads and embeds need the new "_id", so they go in as for an updated place.
				new UpdatePlaceTask(data.placeId, ContentUris.parseId(results[0].uri), mLink).execute(place, content);
			} catch (final Exception e) {
				Timber.e(e, "[UPDATE] Failed to insert place %s.", data.placeId);
				isSuccess = false;
			}
		}
	}

	//this class deletes the tags, features, downloads and opening times for a place and then updates it
	private class UpdatePlaceTask extends InsertOrUpdateTask {
		private final String mPlaceId;
		private final long mPlace_id;

		UpdatePlaceTask(final String placeId,
			final long place_id,
			final Link link) {

			super(link);
			mPlaceId = placeId;
			mPlace_id = place_id;
		}

		/**
		 * Each delete is its own batch. A failure marks the run failed, but the update still goes
		 * ahead.
		 */
		private void deleteTagsForPlace() {
			final ArrayList<ContentProviderOperation> cpo = new ArrayList<>();

			//delete tags
			cpo.add(ContentProviderOperation.newDelete(PlacesTagsTable.URI)
				.withSelection("place_id=?", new String[]{String.valueOf(mPlace_id)})
				.build());

			try {
				int totalDeleted = BaseContentProvider.countBatchUpdates(getContentResolver()
					.applyBatch("uk.org.nt.android.app1.content.provider.places", cpo));
				Timber.v("[UPDATE] Deleted %d tags for place " + "%s.", totalDeleted, mPlaceId);
			} catch (final Exception e) {
				Timber.e(e, "[UPDATE] Failed to delete tags for place %s.", mPlaceId);
				isSuccess = false;
			}
		}

		private void deleteFeaturesForPlace() {
			final ArrayList<ContentProviderOperation> cpo = new ArrayList<>();

			//delete features
			cpo.add(ContentProviderOperation.newDelete(PlacesFeaturesTable.URI)
				.withSelection("place_id=?", new String[]{String.valueOf(mPlace_id)})
				.build());

			try {
				int totalDeleted = BaseContentProvider.countBatchUpdates(getContentResolver()
					.applyBatch("uk.org.nt.android.app1.content.provider.places", cpo));
				Timber.v("[UPDATE] Deleted %d features for place " + "%s.", totalDeleted, mPlaceId);
			} catch (final Exception e) {
				Timber.e(e, "[UPDATE] Failed to delete features for place %s.", mPlaceId);
				isSuccess = false;
			}
		}

		private void deleteDownloadsForPlace() {
			final ArrayList<ContentProviderOperation> cpo = new ArrayList<>();

				//delete downloads
				cpo.add(ContentProviderOperation.newDelete(DownloadsTable.URI)
					.withSelection("place_id=?", new String[]{String.valueOf(mPlace_id)})
					.build());

			try {
				int totalDeleted = BaseContentProvider.countBatchUpdates(getContentResolver()
					.applyBatch("uk.org.nt.android.app1.content.provider.places", cpo));
				Timber.v("[UPDATE] Deleted %d download content for place %s.", totalDeleted, mPlaceId);
			} catch (final Exception e) {
				Timber.e(e, "[UPDATE] Failed to delete download content for place %s.", mPlaceId);
				isSuccess = false;
			}
		}

		/**
		 * Order: clear the tags, features and downloads, replace the opening times, then update
		 * the place row.
		 */
		@Override
		protected void execute(final ResponseWrapper<Place> place,
			final List<DownloadableContent> content) {

			Place data = place.data;

			deleteTagsForPlace();
			deleteFeaturesForPlace();
			deleteDownloadsForPlace();

			//insert new place and content
			try {
				// Opening times are replaced only when the response carries them. Otherwise the
				// stored rows stay as they are.
				if (data != null && data.embedded != null && data.embedded.openingTimesByWeek != null){
					OpeningTimesWeeks openingTimesWeeks = data.embedded.openingTimesByWeek;
					OpeningTimesContentOperation apoOperation = new OpeningTimesContentOperation(openingTimesWeeks);
					//Delete
					ArrayList<ContentProviderOperation> cpoOpenTimesDelete = apoOperation
						.delete(mPlace_id);
					getContentResolver().applyBatch("uk.org.nt.android.app1.content.provider.places", cpoOpenTimesDelete);

					//Insert
					ArrayList<ContentProviderOperation> cpoOpenTimesInsert = apoOperation
						.insert(mPlaceId, mPlace_id, mLink.parseLastModified());
					getContentResolver().applyBatch("uk.org.nt.android.app1.content.provider.places", cpoOpenTimesInsert);
				}

				final ArrayList<ContentProviderOperation> cpoPlace = new PlaceContentOperation(data, content)
					.update(getApplicationContext(), mPlaceId, mPlace_id, mLink.parseLastModified());
				getContentResolver().applyBatch("uk.org.nt.android.app1.content.provider.places", cpoPlace);

			} catch (final Exception e) {
				Timber.e(e, "[UPDATE] Failed to update place %s.", data.placeId);
				isSuccess = false;
			}
		}
	}

	@Override
	public void onDestroy() {

		Timber.d("[SERVICE] Destroy Service: %s", this.getClass().getSimpleName());

		super.onDestroy();
	}

	//stores the result receiver passed with the work intent
	void preFetchPlace(@Nullable final Intent intent) {
		// With a null intent, resultReceiver keeps its previous value.
		if (intent != null) {
			final ResultReceiver receiver = intent.getParcelableExtra(RESULT_RECEIVER_EXTRA);
			resultReceiver = receiver;
		}
	}
}
