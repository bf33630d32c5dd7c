/*
 * Deletes a set of favoured places on the server in one request and reports the outcome on the
 * main thread. run() converts each place's numeric id to text and calls removeUserPlaces. It maps
 * the response to onRemovalSuccess or to onRemovalFailure with a NetworkError, using the same code
 * rules as PushUserFavouredPlacesTask. The task changes nothing in the local database.
 */
package uk.org.nt.android.app1.data.api.personalisation;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Response;

import timber.log.Timber;

import uk.org.nt.android.app1.data.api.auth.NetworkError;
import uk.org.nt.android.app1.data.model.personalisation.UserPlace;

public class RemoveUserFavouredPlacesTask implements Runnable {
    private final List<UserPlace> places;
    private final OnRemoveUserFavouredPlacesTaskListener listener;
    private final Handler handler;
    /**
     * Set by the constructor; RemoveUserFavouredPlacesTask_MembersInjector can also assign it,
     * replacing the constructor's value.
     */
    @Inject
    MyPlacesRestInterface myPlacesRestInterface;

    public RemoveUserFavouredPlacesTask(final List<UserPlace> places,
                                        final OnRemoveUserFavouredPlacesTaskListener listener,
                                        MyPlacesRestInterface myPlacesRestInterface) {
        this.handler = new Handler(Looper.getMainLooper());
        this.places = places;
        this.listener = listener;
        this.myPlacesRestInterface = myPlacesRestInterface;
    }

    @Override
    public void run() {
        try {
            List<String> placeIds = new ArrayList<>();
            for (UserPlace place : places) {
                // getPlaceId yields an int here, so each id becomes its decimal text, for example
                // 42 becomes "42".
                placeIds.add(Integer.toString(place.getPlaceId()));
            }
            // The list must not be empty. An empty list makes removeUserPlaces throw
            // IllegalArgumentException, and the catch below handles only IOException, so that
            // exception leaves run().
            Response response = myPlacesRestInterface.removeUserPlaces(placeIds);
            // No response or body gives NO_INTERNET, 401 gives UNAUTHORIZED, 5xx gives
            // SERVER_ERROR and any other non-2xx gives GENERIC.
            if (response == null || response.body() == null) {
                handler.post(() -> listener.onRemovalFailure(NetworkError.NO_INTERNET));
                Timber.w("[USER] Failed to push update of favoured places - No Internet");
            } else if (response.code() == 401) {
                handler.post(() -> listener.onRemovalFailure(NetworkError.UNAUTHORIZED));
                Timber.w("[USER] Failed to push update of favoured places - Unauthorized");
            } else if (response.code() / 100 == 5) {
                handler.post(() -> listener.onRemovalFailure(NetworkError.SERVER_ERROR));
                Timber.w("[USER] Failed to push update of favoured places - Server Error");
            } else if (!response.isSuccessful()) {
                handler.post(() -> listener.onRemovalFailure(NetworkError.GENERIC));
                Timber.w("[USER] Failed to push update of favoured places - %s", response);
            } else {
                handler.post(listener::onRemovalSuccess);
            }
            // The body is closed after the result is posted, for success and failure alike; the
            // posted callbacks never read it.
            if (response != null && response.body() != null) {
                response.body().close();
            }
        } catch (IOException e) {
            Timber.e(e, "[USER] Failed to push update of favoured place");
            handler.post(() -> listener.onRemovalFailure(NetworkError.GENERIC));
        }
    }

    public interface OnRemoveUserFavouredPlacesTaskListener {
        void onRemovalFailure(NetworkError networkError);

        void onRemovalSuccess();
    }

}
