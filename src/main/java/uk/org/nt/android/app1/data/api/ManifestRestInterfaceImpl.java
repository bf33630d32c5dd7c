/*
 * Issues the GET requests for the places, opening-times, admission-prices and notes manifests
 * against one base endpoint. Each method builds its URL from the endpoint and lets the
 * RequestInterceptor fill a fresh builder with the fixed API version 2 and the caller's manifest
 * version. It then executes the call synchronously through the Firebase Performance wrapper.
 * Responses come back unread and unclosed; ManifestFetcher checks their status and parses their
 * bodies.
 */
package uk.org.nt.android.app1.data.api;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.text.MessageFormat;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class ManifestRestInterfaceImpl implements ManifestRestInterface {
    private final Endpoint mEndpoint;
    private final OkHttpClient mOkHttpClient;
    private final RequestInterceptor mRequestInterceptor;
    
    /**
     * Passed as the API version on all four calls, not only the places call.
     */
    private final int placesApiVersion = 2;

    public ManifestRestInterfaceImpl(Endpoint endpoint, OkHttpClient okHttpClient, RequestInterceptor requestInterceptor) {
        mEndpoint = endpoint;
        mOkHttpClient = okHttpClient;
        mRequestInterceptor = requestInterceptor;
    }

    @Override
    public Response getPlacesManifest(long version) throws IOException {
        // Only the places call carries the showInactive=true query, and its parsed result carries
        // inactive place ids.
        String url = MessageFormat.format("{0}/places?showInactive=true", mEndpoint.url);

        Request.Builder requestBuilder = new Request.Builder();
        // The version is not part of the URL; it reaches the request only through what the
        // interceptor adds to the builder.
        requestBuilder = mRequestInterceptor.intercept(requestBuilder, placesApiVersion, version);
        Request request = requestBuilder.url(url).build();

        // execute blocks the calling thread, so these methods cannot run on Android's main thread.
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
    }

    @Override
    public Response getOpeningTimesManifest(long version) throws IOException {
        String url = MessageFormat.format("{0}/opening-times", mEndpoint.url);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder = mRequestInterceptor.intercept(requestBuilder, placesApiVersion, version);
        Request request = requestBuilder.url(url).build();

        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
    }

    @Override
    public Response getAdmissionPricesManifest(long version) throws IOException {
        String url = MessageFormat.format("{0}/admission-prices", mEndpoint.url);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder = mRequestInterceptor.intercept(requestBuilder, placesApiVersion, version);
        Request request = requestBuilder.url(url).build();

        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
    }

    @Override
    public Response getNotesManifest(long version) throws IOException {
        String url = MessageFormat.format("{0}/notes", mEndpoint.url);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder = mRequestInterceptor.intercept(requestBuilder, placesApiVersion, version);
        Request request = requestBuilder.url(url).build();

        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
    }
}
