/*
 * Uploads every place row in a cursor to the my-places API as a first-time merge and reports the
 * result to a listener. run() turns each row into a UserPlace of id and favoured status and sends
 * the whole list in one updateUserPlaces call. It then maps the response or exception to
 * onMergeSuccess or to onMergeFailed with a NetworkError. The task closes the cursor on every
 * path, so the caller must not reuse it, and listener methods run on whatever thread runs the
 * task.
 */
package uk.org.nt.android.app1.data.api.personalisation;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import timber.log.Timber;

import uk.org.nt.android.app1.data.api.auth.NetworkError;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.data.model.personalisation.UserPlace;
import uk.org.nt.android.app1.data.model.personalisation.UserPlaceStatus;
import uk.org.nt.android.app1.util.CursorUtils;

public class MergeTask implements Runnable {
    private final Cursor placesCursor;
    private final UserPlaceManager.OnMergeCompleteListener listener;
    MyPlacesRestInterface myPlacesRestInterface;

    public MergeTask(Cursor placesCursor,
                     UserPlaceManager.OnMergeCompleteListener listener,
                     MyPlacesRestInterface myPlacesRestInterface) {
        this.listener = listener;
        this.placesCursor = placesCursor;
        this.myPlacesRestInterface = myPlacesRestInterface;
    }

    @Override
    public void run() {
        // A null or empty cursor fails with GENERIC before any request. This also keeps
        // updateUserPlaces from getting an empty list, which it rejects with
        // IllegalArgumentException.
        if (!CursorUtils.didSafeMoveToFirst(placesCursor)) {
            Timber.w("[MERGE] Merge failed as Cursor was null or empty");
            listener.onMergeFailed(NetworkError.GENERIC);
            CursorUtils.safeClose(placesCursor);
            return;
        }

        try {
            List<UserPlace> userPlaceFavourites = new ArrayList<>();
            // A do-while is used because the cursor already sits on the first row; each row adds
            // one UserPlace.
            do {
                ContentValues placeValues = PlaceUtil.place(placesCursor);
                String placeId = placeValues.getAsString("id");
                // The favoured column is read as an Integer and converted by
                // UserPlaceStatus.fromValue.
                UserPlaceStatus status =  UserPlaceStatus
                        .fromValue(placeValues.getAsInteger("favoured"));
                userPlaceFavourites.add(new UserPlace(placeId, status));
            } while (placesCursor.moveToNext());
            // Blocks until the PATCH completes; true sets first_time_merge=true in the query
            // string.
            Response response = myPlacesRestInterface.updateUserPlaces(userPlaceFavourites, true);
            // A null response gives NO_INTERNET, 401 gives UNAUTHORIZED and any 2xx counts as
            // success. Every other code gives SERVER_ERROR, so a 404 is also reported as a server
            // error.
            if (response == null) {
                Timber.w("[MERGE] Merge failed as response was null");
                listener.onMergeFailed(NetworkError.NO_INTERNET);
            } else if (response.code() == 401) {
                listener.onMergeFailed(NetworkError.UNAUTHORIZED);
            } else if (response.isSuccessful()) {
                Timber.d("[MERGE] Merge completed");
                listener.onMergeSuccess();
            } else {
                Timber.w("[MERGE] Response was not successful - %s", response.toString());
                listener.onMergeFailed(NetworkError.SERVER_ERROR);
            }
            // The body is closed for success and failure responses alike, once the listener has
            // been told.
            if (response != null && response.body() != null) {
                response.body().close();
            }
        } catch (IOException e) {
            Timber.w(e, "[MERGE] Merge failed");
            listener.onMergeFailed(NetworkError.NO_INTERNET);
        } catch (SQLException e) {
            Timber.w(e, "[MERGE] Merge failed");
            listener.onMergeFailed(NetworkError.GENERIC);
        } finally {
            // Runs after success, failure and exception alike, so every path past the empty check
            // closes the cursor.
            CursorUtils.safeClose(placesCursor);
        }
    }
}
