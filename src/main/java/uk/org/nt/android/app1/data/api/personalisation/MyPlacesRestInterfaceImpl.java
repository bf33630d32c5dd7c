/*
 * Implements the my-places calls with OkHttp. Each method builds a URL under the endpoint's
 * /my-places path, adds the interceptor's default headers, and executes synchronously through the
 * Firebase Performance wrapper, so it blocks the calling thread. Request bodies are JSON written
 * by a new Gson instance on each call. The methods differ only in verb and path: PUT sets one
 * place's status, GET fetches the list or one place, DELETE removes one or several, and PATCH
 * sends a bulk update.
 */
package uk.org.nt.android.app1.data.api.personalisation;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.List;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import uk.org.nt.android.app1.data.api.Endpoint;
import uk.org.nt.android.app1.data.api.RequestInterceptor;
import uk.org.nt.android.app1.data.model.personalisation.UserPlace;
import uk.org.nt.android.app1.data.model.personalisation.UserPlaceStatus;
import uk.org.nt.android.app1.util.Utils;

@Singleton
public class MyPlacesRestInterfaceImpl implements MyPlacesRestInterface {
    private final RequestInterceptor mRequestInterceptor;
    private final Endpoint mEndpoint;
    private final OkHttpClient mOkHttpClient;

    public MyPlacesRestInterfaceImpl(final Endpoint endpoint,
                                     final OkHttpClient okHttpClient,
                                     final RequestInterceptor requestInterceptor) {
        mEndpoint = endpoint;
        mOkHttpClient = okHttpClient;
        mRequestInterceptor = requestInterceptor;
    }

    @Override
    public Response setUserPlaceStatus(final String placeId,
                                       final UserPlaceStatus status) throws IOException {
        // The place goes out as a UserPlace JSON body, so its id appears both in the path and in
        // the body.
        UserPlace userPlace = new UserPlace(placeId, status);
        String url = mEndpoint.url + "/my-places/" + placeId;
        Gson gson = new GsonBuilder().create();
        RequestBody body = RequestBody.create(Utils.JSON_MEDIATYPE, gson.toJson(userPlace));
        Request request = mRequestInterceptor.interceptWithDefaults(new Request.Builder())
                .url(url)
                .put(body)
                .build();
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
    }

    @Override
    public Response getListOfUserPlaces() throws IOException {
        String url = mEndpoint.url + "/my-places";
        Request request = mRequestInterceptor.interceptWithDefaults(new Request.Builder())
                .get()
                .url(url)
                .build();
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
    }

    @Override
    public Response getUserPlaceStatus(final String placeId) throws IOException {
        String url = mEndpoint.url + "/my-places/" + placeId;
        // No method is set, so the builder's default of GET applies.
        Request request = mRequestInterceptor.interceptWithDefaults(new Request.Builder())
                .url(url)
                .build();
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
    }

    @Override
    public Response removeUserPlace(String placeId) throws IOException {
        String url = mEndpoint.url + "/my-places/" + placeId;
        Request request = mRequestInterceptor.interceptWithDefaults(new Request.Builder())
                .url(url)
                .delete()
                .build();
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
    }

    @Override
    public Response removeUserPlaces(List<String> places) throws IOException {
        // A list that Utils.isCollectionEmpty reports as empty raises IllegalArgumentException
        // before any network use.
        if (Utils.isCollectionEmpty(places)) {
            throw new IllegalArgumentException("Cannot delete with empty id list");
        }
        StringBuilder urlBuilder = new StringBuilder(mEndpoint.url);
        urlBuilder.append("/my-places/");
        int size = places.size();
        // Joins ids with commas and no trailing separator, so ids 12, 34 and 56 give
        // /my-places/12,34,56; the ids are appended as given.
        for (int i = 0; i < size; i++) {
            urlBuilder.append(places.get(i));
            if (i != size - 1) {
                urlBuilder.append(",");
            }
        }
        String url = urlBuilder.toString();
        Request request = mRequestInterceptor.interceptWithDefaults(new Request.Builder())
                .url(url)
                .delete()
                .build();
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
    }

    @Override
    public Response updateUserPlaces(final List<UserPlace> places,
                                     final boolean firstTimeMerge) throws IOException {
        // Same empty-list guard as removeUserPlaces; MergeTask avoids it only by requiring a
        // non-empty cursor.
        if (Utils.isCollectionEmpty(places)) {
            throw new IllegalArgumentException("Cannot merge with empty place list");
        }
        // The boolean is appended as text, giving ?first_time_merge=true or
        // ?first_time_merge=false.
        String url = mEndpoint.url
                + "/my-places?first_time_merge="
                + firstTimeMerge;
        Gson gson = new GsonBuilder().create();
        // The whole list goes out as one JSON array in the PATCH body.
        RequestBody body = RequestBody.create(Utils.JSON_MEDIATYPE, gson.toJson(places));
        Request request = mRequestInterceptor.interceptWithDefaults(new Request.Builder())
                .url(url)
                .patch(body)
                .build();
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
    }
}
