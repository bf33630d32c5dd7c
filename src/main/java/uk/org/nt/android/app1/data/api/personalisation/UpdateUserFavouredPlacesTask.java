package uk.org.nt.android.app1.data.api.personalisation;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import okhttp3.Response;

import timber.log.Timber;

import uk.org.nt.android.app1.data.api.auth.NetworkError;
import uk.org.nt.android.app1.data.model.personalisation.UserPlace;

/**
 * Fetches the user's MyPlaces list and writes it into the local places table. It runs on the
 * UserPlaceManager executor, so listener callbacks arrive on that worker thread. Each handled
 * outcome calls the listener exactly once.
 */
public class UpdateUserFavouredPlacesTask implements Runnable {

    /**
     * A UserPlaceManager is responsible for providing access to all user favoured places
     */
    UserPlaceManager userPlaceManager;

    /**
     * REST interface to the NT MyPlaces-related API endpoints
     */
    MyPlacesRestInterface myPlacesRestInterface;

    /**
     * A listener to be notified of the task's completion
     */
    private final OnUpdateFavouredPlacesCompleteListener listener;

    /**
     * Construct a new UpdateUserFavouredPlacesTask
     *
     * @param listener listener to be notified of complete action
     * @param myPlacesRestInterface the interface used to make calls to the MyPlaces API endpoints
     * @param userPlaceManager the manager used to store the fetched favoured places locally
     */
    public UpdateUserFavouredPlacesTask(OnUpdateFavouredPlacesCompleteListener listener, MyPlacesRestInterface myPlacesRestInterface, UserPlaceManager userPlaceManager) {
        this.listener = listener;
        this.myPlacesRestInterface = myPlacesRestInterface;
        this.userPlaceManager = userPlaceManager;
    }

    @Override
    public void run() {
        try {
            Response response = myPlacesRestInterface.getListOfUserPlaces();

            // Check to see if we have internet connection
            if (response == null) {
                listener.onUpdateFailed(NetworkError.NO_INTERNET);
            } else {
                // Have we been unauthorised?? The token may have expired.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    listener.onUpdateFailed(NetworkError.UNAUTHORIZED);
                }
                // Check if there was a server error
                else if ((response.code() / 100) == 5) {
                    // Integer division groups the status by its first digit, e.g. 503 / 100 = 5,
                    // so any code from 500 to 599 maps to SERVER_ERROR.
                    listener.onUpdateFailed(NetworkError.SERVER_ERROR);
                } else {
                    if (response.isSuccessful() && response.body() != null) {
                        // string() reads the whole body at once; an IOException here goes to the
                        // catch below.
                        String json = response.body().string();
                        // The anonymous TypeToken subclass keeps the List<UserPlace> element type,
                        // which erasure would otherwise drop.
                        List<UserPlace> updatedUserPlaces = new Gson().fromJson(json, new TypeToken<List<UserPlace>>() {
                        }.getType());
                        if (updatedUserPlaces != null && userPlaceManager.updateLocallyFavouredPlaces(updatedUserPlaces)) {
                            listener.onUpdateSuccess();
                        } else {
                            // Unknown error.
                            listener.onUpdateFailed(NetworkError.GENERIC);
                        }
                    } else {
                        // Any other non-2xx code such as 404, or a 2xx with no body, lands here.
                        listener.onUpdateFailed(NetworkError.GENERIC);
                    }
                }
                if (response.body() != null) {
                    response.body().close();
                }
            }
        } catch (IOException | JsonParseException e) {
            // Network read failures and malformed JSON both end as GENERIC after logging.
            Timber.e(e, "[PLACE] UpdateUserFavouredPlacesTask failed");
            listener.onUpdateFailed(NetworkError.GENERIC);
        }
    }

    /**
     * Listener for callbacks from the UpdateFavouredPlacesTask
     */
    public interface OnUpdateFavouredPlacesCompleteListener {

        /**
         * Called when the favoured places have been updated locally
         */
        void onUpdateSuccess();

        /**
         * Called when the favoured places have failed to be updated locally
         */
        void onUpdateFailed(NetworkError networkError);
    }

}
