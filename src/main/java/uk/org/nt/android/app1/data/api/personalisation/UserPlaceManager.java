package uk.org.nt.android.app1.data.api.personalisation;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import timber.log.Timber;

import uk.org.nt.android.app1.data.api.auth.LoginManager;
import uk.org.nt.android.app1.data.api.auth.NetworkError;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.data.model.personalisation.UserPlace;
import uk.org.nt.android.app1.data.model.personalisation.UserPlaceStatus;
import uk.org.nt.android.app1.util.CursorUtils;

/**
 * Keeps the "favoured" column of the places content provider in step with MyPlaces; network work
 * is handed to the executor as tasks.
 */
public class UserPlaceManager {

    /**
     * The pool of threads to use for certain operations where background processing required
     */
    private final ExecutorService executorService;

    /**
     * REST interface to the NT MyPlaces-related API endpoints
     */
    MyPlacesRestInterface myPlacesRestInterface;

    /**
     * A reference to the context for the UserPlaceManager
     */
    private final Context context;

    /**
     * Construct a new UserPlaceManager
     *
     */
    public UserPlaceManager(Context context, ExecutorService executorService, MyPlacesRestInterface myPlacesRestInterface) {
        this.context = context;
        this.executorService = executorService;
        this.myPlacesRestInterface = myPlacesRestInterface;
    }

    /**
     * Gets a cursor of current locally favoured places
     */
    private Cursor getLocallyFavouredPlaces() {
        // Any favoured value above NONE counts as favoured. The query may return null, and the
        // caller owns the returned cursor.
        return context.getContentResolver().query(PlacesTables.PlacesTable.URI, new String[]{"_id", "id", "favoured"},
                                                  "favoured > " + UserPlaceStatus.NONE.getIdentifier(), null, null);
    }

    /**
     * Determines whether any places are locally marked as favoured
     */
    public boolean hasLocallyFavouredPlaces() {
        int numPlaces;
        Cursor cursor = getLocallyFavouredPlaces();
        // A null cursor counts as no favoured places.
        if (cursor == null) {
            numPlaces = 0;
        } else {
            numPlaces = cursor.getCount();
        }
        CursorUtils.safeClose(cursor);
        return numPlaces > 0;
    }

    /**
     * On success, this will update any places the user has favoured locally with records in MyPlaces, and resolve any
     * conflicts that occur in the process
     */
    public void performMerge(final OnMergeCompleteListener onMergeCompleteListener) {
        // With nothing to merge, success is reported at once on the calling thread and no task is
        // queued.
        if (!hasLocallyFavouredPlaces()) {
            Timber.d("[MERGE] No local my places to merge");
            onMergeCompleteListener.onMergeSuccess();
            return;
        }
        // This queries again, so the cursor given to MergeTask can differ from the one counted
        // above. It is passed open and is not closed here.
        executorService.execute(new MergeTask(getLocallyFavouredPlaces(), onMergeCompleteListener, myPlacesRestInterface));
    }

    /**
     * Method to push multiple changes to favoured places in one request
     */
    public void pushChangesToFavouredPlaces(List<UserPlace> places, PushUserFavouredPlacesTask.OnPushUserFavouredPlacesTaskListener listener) {
        executorService.execute(new PushUserFavouredPlacesTask(this, places, listener, myPlacesRestInterface));
    }

    /**
     * Method to remove ids from MyPlaces
     */
    public void removeFavouredPlaces(List<UserPlace> places, RemoveUserFavouredPlacesTask.OnRemoveUserFavouredPlacesTaskListener listener) {
        executorService.execute(new RemoveUserFavouredPlacesTask(places, listener, myPlacesRestInterface));
    }

    /**
     * Removes all locally favoured places
     */
    public void removeLocalFavouredPlaces() {
        ContentValues values = new ContentValues();
        values.put("favoured", UserPlaceStatus.NONE.getIdentifier());
        // Resets every favoured row to NONE in one update; the returned row count only feeds the
        // log.
        int numPlaces = context.getContentResolver().update(PlacesTables.PlacesTable.URI, values, "favoured > " + UserPlaceStatus.NONE.getIdentifier(), null);
        Timber.d("[PLACE] Unfavoured %d places", numPlaces);
    }

    /**
     * Determines whether we require a merge of places between the locally stored ids and those online
     * <p>
     * If we are currently logged in, or there are no favoured places stored locally, no merge is required.
     *
     * @return whether a merge is required or not
     */
    public boolean requiresMerge() {
        // A merge is needed only when logged out with local favourites present.
        return !LoginManager.getInstance().isLoggedIn() && hasLocallyFavouredPlaces();
    }

    /**
     * Method to retrieve all MyPlaces ids from endpoint
     */
    public void storeUserFavouredPlaces(UpdateUserFavouredPlacesTask.OnUpdateFavouredPlacesCompleteListener listener) {
        executorService.execute(new UpdateUserFavouredPlacesTask(listener, myPlacesRestInterface, this));

    }

    /**
     * Method to update the visit status of the database using the set of ids on remote MyPlaces
     *
     * @param updatedPlaces a list of favoured places that contains the NT ids and their visit status
     * @return a boolean indicating the success of the operation
     */
    protected boolean updateLocallyFavouredPlaces(List<UserPlace> updatedPlaces) {
        // Rows are looked up before any local change, and all remote statuses are collected so
        // they go through a single applyBatch call.
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        for (UserPlace place : updatedPlaces) {
            UserPlaceStatus status = place.getVisitStatus();
            // Entries with no visit status, or with no local place record, are skipped. Since all
            // favourites are cleared below, those places end up unfavoured.
            if (status == null) {
                Timber.w("[PLACE] API returned null for favoured place id %d", place.getPlaceId());
                continue;
            }
            Cursor cursor = place.getPlace(context);
            if (!CursorUtils.didSafeMoveToFirst(cursor)) {
                Timber.w("[PLACE] Database failed to find record for place id %d", place.getPlaceId());
                CursorUtils.safeClose(cursor);
                continue;
            }
            // The update targets the local row _id read from the cursor, not the place id from the
            // API list.
            int placeId = PlaceUtil.place(cursor).getAsInteger("_id");
            CursorUtils.safeClose(cursor);
            operations.add(ContentProviderOperation.newUpdate(ContentUris.withAppendedId(PlacesTables.PlacesTable.URI, placeId))
                                   .withValue("favoured", status.getIdentifier())
                                   .build());
        }

        // Clear all local favourites before applying the remote ones
        removeLocalFavouredPlaces();

        // The clear above is a separate update outside this batch. An empty list still applies and
        // returns true, leaving no place favoured.
        try {
            context.getContentResolver().applyBatch("uk.org.nt.android.app1.content.provider.places", operations);
            return true;
        } catch (RemoteException | OperationApplicationException e) {
            // Any failed operation in the batch returns false, which the update task reports as
            // GENERIC.
            Timber.e(e, "[PLACE] Failed to update favoured places");
            return false;
        }
    }

    /**
     * Listener to be notified when a merge operation completes
     */
    public interface OnMergeCompleteListener {

        /**
         * Called when the merge was successful
         */
        void onMergeSuccess();

        /**
         * Called when the merge failed for whatever reason
         */
        void onMergeFailed(NetworkError networkError);
    }

}
