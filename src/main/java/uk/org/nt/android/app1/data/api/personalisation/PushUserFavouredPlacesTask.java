/*
 * Sends the user's favoured places to the server as a non-first-time update and stores the places
 * the server returns in the local database. run() blocks while the request runs. A Handler bound
 * to the main Looper posts every listener call, so listeners are always called on the main thread.
 * Any failure, including a rejected local update, ends in onPushFailure with a NetworkError.
 */
package uk.org.nt.android.app1.data.api.personalisation;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;

import timber.log.Timber;

import uk.org.nt.android.app1.data.api.auth.NetworkError;
import uk.org.nt.android.app1.data.model.personalisation.UserPlace;

public class PushUserFavouredPlacesTask implements Runnable {
    private final UserPlaceManager placeManager;
    private final List<UserPlace> places;
    private final OnPushUserFavouredPlacesTaskListener listener;
    private final Handler handler;
    MyPlacesRestInterface myPlacesRestInterface;

    public PushUserFavouredPlacesTask(final UserPlaceManager placeManager,
                                      final List<UserPlace> places,
                                      final OnPushUserFavouredPlacesTaskListener listener,
                                      MyPlacesRestInterface myPlacesRestInterface) {
        // Bound to the main Looper in the constructor, so callbacks reach the main thread
        // whichever thread builds or runs the task.
        this.handler = new Handler(Looper.getMainLooper());
        this.placeManager = placeManager;
        this.places = places;
        this.listener = listener;
        this.myPlacesRestInterface = myPlacesRestInterface;
    }

    @Override
    public void run() {
        try {
            Response response = myPlacesRestInterface.updateUserPlaces(places, false);
            // A missing response or missing body is treated as no connectivity.
            if (response == null || response.body() == null) {
                handler.post(() -> listener.onPushFailure(NetworkError.NO_INTERNET));
                Timber.w("[USER] Failed to push update of favoured places - No Internet");
            } else if (response.code() == 401) {
                response.close();
                handler.post(() -> listener.onPushFailure(NetworkError.UNAUTHORIZED));
            } else if (response.code() / 100 == 5) {
                response.close();
                handler.post(() -> listener.onPushFailure(NetworkError.SERVER_ERROR));
                Timber.w("[USER] Failed to push update of favoured places - Server Error");
            } else if (!response.isSuccessful()) {
                response.close();
                handler.post(() -> listener.onPushFailure(NetworkError.GENERIC));
                Timber.w("[USER] Failed to push update of favoured places - %s", response);
            } else {
                // string() reads the whole body and closes it, so the success path needs no
                // separate close.
                String placesJson = response.body().string();
                // The TypeToken gives Gson the generic List<UserPlace> type, which a plain class
                // literal cannot express.
                List<UserPlace> results = new Gson()
                        .fromJson(placesJson, new TypeToken<List<UserPlace>>() {
                        }.getType());
                // The listener hears success only after the local database accepts the server's
                // places. A false result is thrown here and turned into GENERIC by the catch
                // below.
                if (placeManager.updateLocallyFavouredPlaces(results)) {
                    handler.post(() -> listener.onPushSuccess(results));
                } else {
                    throw new RuntimeException("Failed to update local database with returned places");
                }
            }
        } catch (IOException | RuntimeException e) {
            Timber.e(e, "[USER] Failed to push update of favoured places");
            handler.post(() -> listener.onPushFailure(NetworkError.GENERIC));
        }
    }

    public interface OnPushUserFavouredPlacesTaskListener {
        void onPushFailure(NetworkError networkError);

        void onPushSuccess(List<UserPlace> results);
    }

}
