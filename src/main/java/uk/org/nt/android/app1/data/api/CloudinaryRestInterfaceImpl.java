/*
 * Builds and runs the GET requests behind CloudinaryRestInterface, with one endpoint for images
 * and another for media files. Each call starts a fresh Request.Builder, lets the Cloudinary
 * interceptor add to it, sets the URL and executes it synchronously through the Firebase
 * Performance wrapper so the call is timed. The Response goes back unread and unclosed, so the
 * caller must close it. An IOException from the network passes straight through.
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
public class CloudinaryRestInterfaceImpl implements CloudinaryRestInterface {
    final Endpoint mEndpoint;
    final Endpoint mMediaEndpoint;
    final OkHttpClient mOkHttpClient;
    final CloudinaryRequestInterceptor mRequestInterceptor;

    public CloudinaryRestInterfaceImpl(Endpoint endpoint, Endpoint mediaEndpoint, OkHttpClient okHttpClient, CloudinaryRequestInterceptor requestInterceptor) {
        mEndpoint = endpoint;
        mMediaEndpoint = mediaEndpoint;
        mOkHttpClient = okHttpClient;
        mRequestInterceptor = requestInterceptor;
    }

    @Override
    public Response getPlaceImages(String placeId) throws IOException {
        // MessageFormat inserts the String arguments as they are, so an endpoint url of base and a
        // placeId of p1 give base/p1.json.
        String url = MessageFormat.format("{0}/{1}.json", mEndpoint.url, placeId);
        Request.Builder requestBuilder = new Request.Builder();
        // The interceptor runs before url() is set, and the builder it returns is the one used, so
        // anything it adds goes on every request.
        requestBuilder = mRequestInterceptor.intercept(requestBuilder);
        Request request = requestBuilder.url(url).build();
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
    }

    @Override
    public Response getPlaceMediaFiles(String placeId) throws IOException {
        String url = MessageFormat.format("{0}/{1}.json", mMediaEndpoint.url, placeId);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder = mRequestInterceptor.intercept(requestBuilder);
        Request request = requestBuilder.url(url).build();
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
    }
}
