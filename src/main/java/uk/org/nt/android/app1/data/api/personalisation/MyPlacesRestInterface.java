/*
 * Blocking calls against the my-places API for a user's saved places. Each returns the raw OkHttp
 * Response, which the caller must close, and throws IOException on transport failure.
 */
package uk.org.nt.android.app1.data.api.personalisation;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;

import uk.org.nt.android.app1.data.model.personalisation.UserPlace;
import uk.org.nt.android.app1.data.model.personalisation.UserPlaceStatus;

public interface MyPlacesRestInterface {
    Response setUserPlaceStatus(final String placeId,
                                final UserPlaceStatus status) throws IOException;

    Response getListOfUserPlaces() throws IOException;

    Response removeUserPlace(final String placeId) throws IOException;

    Response removeUserPlaces(final List<String> placeIds) throws IOException;

    Response getUserPlaceStatus(final String placeId) throws IOException;

    /**
     * firstTimeMerge becomes a query flag: MergeTask passes true and PushUserFavouredPlacesTask
     * passes false.
     */
    Response updateUserPlaces(final List<UserPlace> places,
                              final boolean firstTimeMerge) throws IOException;
}
