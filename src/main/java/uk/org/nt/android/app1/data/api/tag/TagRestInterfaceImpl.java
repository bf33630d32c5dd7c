package uk.org.nt.android.app1.data.api.tag;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import javax.inject.Singleton;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import uk.org.nt.android.app1.data.api.Endpoint;
import uk.org.nt.android.app1.data.api.RequestInterceptor;

/**
 * The TagRestInterface implementation to communicate with the Taxonomy API endpoints
 */
@Singleton
public class TagRestInterfaceImpl implements TagRestInterface {

    /**
     * The Endpoint the application is currently using and which should be connected to
     */
    private final Endpoint mEndpoint;

    /**
     * The OkHttpClient used to connect to the REST API
     */
    private final OkHttpClient mOkHttpClient;

    /**
     * The request interceptor used to intercept requests
     */
    private final RequestInterceptor mRequestInterceptor;

    @Deprecated
    private final int taxonomyApiVersion = 2;

    /**
     * Constructor for the MS App TagRestInterface implementation
     *
     * @param endpoint the endpoint the application is currently using
     * @param okHttpClient the OkHttpClient instance we use to connect to the REST service
     * @param requestInterceptor the request interceptor used to intercept requests
     */
    public TagRestInterfaceImpl(Endpoint endpoint, OkHttpClient okHttpClient, RequestInterceptor requestInterceptor) {
        mEndpoint = endpoint;
        mOkHttpClient = okHttpClient;
        mRequestInterceptor = requestInterceptor;
    }

    /**
     * Concatenates the passed path to the end of the currently selected endpoint's URL
     *
     * @param path The path to build the URL on top of
     * @return The full URL created by adding the passed path to the base endpoint URL
     */
    private String createFullUrl(String path) {
            // Always inserts one "/", so base + "tags" gives base + "/tags". A base url already
            // ending in "/" yields "//" before the path.
            return mEndpoint.url + "/" + path;
    }

    @Override
    public Response getTagsManifest() throws IOException {
        final String url = createFullUrl("tags");
        // The interceptor gets a fresh builder before the URL is set, so any URL it sets is
        // overwritten by the one below.
        final Request request = mRequestInterceptor.interceptTagRequest(new Request.Builder())
                .url(url)
                .build();
        final Call call = mOkHttpClient.newCall(request);
        // Runs the call synchronously through the Firebase Performance wrapper. It blocks until
        // the response arrives, so callers must be off the main thread, and the caller owns the
        // returned Response.
        return FirebasePerfOkHttpClient.execute(call);
    }

}
