/*
 * Builds and synchronously executes OkHttp requests for the events API. Each method starts a new
 * Request.Builder and passes it through the injected RequestInterceptor with API version 1 and
 * either an eTag, null or true. It then sets the URL and runs the call through
 * FirebasePerfOkHttpClient so the request is recorded by Firebase Performance Monitoring. Event
 * URLs join the endpoint's base url to an /eventsapi/events path, while contact and pricing URLs
 * are used exactly as the caller gives them. Each Response is returned unread, so the caller has
 * to close it.
 */
package uk.org.nt.android.app1.data.api.event;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.text.MessageFormat;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import uk.org.nt.android.app1.data.api.Endpoint;
import uk.org.nt.android.app1.data.api.RequestInterceptor;

@Singleton
public class EventRestInterfaceImpl implements EventRestInterface {

    private final Endpoint mEndpoint;
    private final OkHttpClient mOkHttpClient;
    private final RequestInterceptor mRequestInterceptor;
    /**
     * Version number handed to the interceptor on every request made by this class.
     */
    private final int eventsApiVersion = 1;

    public EventRestInterfaceImpl(Endpoint endpoint,
                                  OkHttpClient client,
                                  RequestInterceptor requestInterceptor) {
        mEndpoint = endpoint;
        mOkHttpClient = client;
        mRequestInterceptor = requestInterceptor;
    }

    @Override
    public Response getContact(String eventUrl, String eTag) throws IOException {
        // The caller's eTag goes to the interceptor, and the URL is used as given rather than
        // being joined to the endpoint.
        Request request = mRequestInterceptor
                .intercept(new Request.Builder(), eventsApiVersion, eTag)
                .url(eventUrl)
                .build();
        // execute runs the call on the current thread and throws IOException if the network
        // request fails.
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
    }

    @Override
    public Response getEvent(String eventId) throws IOException {
        // Example: base B and id 42 give B/eventsapi/events/42.
        String url = MessageFormat.format("{0}/eventsapi/events/{1}", mEndpoint.url, eventId);
        // A single event is always requested with a null eTag.
        Request request = mRequestInterceptor
                .intercept(new Request.Builder(), eventsApiVersion, null)
                .url(url)
                .build();
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
    }

    @Override
    public Response getEvents(String placeId, String fromDate, String toDate, String[] categoryIds, int limit) throws IOException {
        // Parameters are appended in a fixed order: placeId, fromDate, toDate, then each category,
        // then limit.
        StringBuilder url = new StringBuilder(mEndpoint.url);
        url.append("/eventsapi/events");
        url.append("?placeId=");
        url.append(placeId);
        url.append("&fromDate=");
        url.append(fromDate);
        url.append("&toDate=");
        url.append(toDate);
        // Each category id becomes its own category parameter, and null adds none. Example:
        // {"a","b"} with limit 10 appends &category=a&category=b&limit=10.
        if (categoryIds != null) {
            for (String catId : categoryIds) {
                url.append("&category=");
                url.append(catId);
            }
        }
        // A limit of zero or less leaves the parameter out entirely.
        if (limit > 0) {
            url.append("&limit=");
            url.append(limit);
        }
        Request request = mRequestInterceptor
                .intercept(new Request.Builder(), eventsApiVersion, null)
                .url(url.toString())
                .build();
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
    }

    @Override
    public Response getNotes(String eventId, String eTag) throws IOException {
        String url = MessageFormat.format("{0}/eventsapi/events/{1}/notes", mEndpoint.url, eventId);
        Request request = mRequestInterceptor
                .intercept(new Request.Builder(), eventsApiVersion, eTag)
                .url(url)
                .build();
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
    }

    @Override
    public Response getOccurrences(String eventId, String eTag) throws IOException {
        String url = MessageFormat.format("{0}/eventsapi/events/{1}/occurrences", mEndpoint.url, eventId);
        Request request = mRequestInterceptor
                .intercept(new Request.Builder(), eventsApiVersion, eTag)
                .url(url)
                .build();
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
    }

    @Override
    public Response getPricingSchemes(String url) throws IOException {
        // This is the only call that passes true instead of an eTag string, so it reaches a
        // different intercept overload.
        Request request = mRequestInterceptor
                .intercept(new Request.Builder(), eventsApiVersion, true)
                .url(url)
                .build();
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
    }
}
