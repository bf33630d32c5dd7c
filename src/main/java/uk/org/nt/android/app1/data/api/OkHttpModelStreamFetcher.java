/*
 * Glide DataFetcher that runs one synchronous OkHttp request for an image URL and hands the body
 * stream to Glide. loadData builds and executes the request and wraps the body in a
 * ContentLengthInputStream. It then calls onDataReady, or calls onLoadFailed on any exception. The
 * stream and body kept in fields are closed by cleanup, which Glide calls once the load is
 * finished with.
 */
package uk.org.nt.android.app1.data.api;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import uk.org.nt.android.app1.data.model.PlaceImage;

/**
 * Fetches one image over OkHttp; entries from url.getHeaders() are sent as headers, and a
 * User-Agent is added if none of them is one.
 */
public class OkHttpModelStreamFetcher implements DataFetcher {
    private final static String USER_AGENT_HEADER = "User-Agent";
    /**
     * Read once, at class load, from the platform's http.agent property.
     */
    private final static String DEFAULT_USER_AGENT = System.getProperty("http.agent");

    private final OkHttpClient client;
    private final GlideUrl url;

    /**
     * Both are set by loadData and released by cleanup, and stay null until a response arrives.
     */
    private InputStream stream;
    private ResponseBody responseBody;

    public OkHttpModelStreamFetcher(OkHttpClient client, GlideUrl url, PlaceImage image) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void loadData(Priority priority, final DataFetcher.DataCallback callback) {
        Request.Builder requestBuilder = new Request.Builder().url(url.toStringUrl());
        boolean isUserAgentDefined = false;

        for (Object item : url.getHeaders().entrySet()) {
            Map.Entry headerEntry = (Map.Entry) item;
            String headerKey = (String) headerEntry.getKey();
            requestBuilder.addHeader(headerKey, (String) headerEntry.getValue());
            // Header names compare case-insensitively, so a user-agent entry also counts and stops
            // the default from being added.
            isUserAgentDefined = isUserAgentDefined || USER_AGENT_HEADER.equalsIgnoreCase(headerKey);
        }
        if (!isUserAgentDefined) {
            requestBuilder.addHeader(USER_AGENT_HEADER, DEFAULT_USER_AGENT);
        }
        Request request = requestBuilder.build();
        try {
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            responseBody = response.body();
            // This status is only logged: a non-2xx body is still passed to onDataReady.
            if (!response.isSuccessful()) {
                timber.log.Timber.e("[IMAGES] %s: %d", url.toString(), response.code());
            } else {
                timber.log.Timber.v("[IMAGES] %s: %d", url.toString(), response.code());
            }
            // contentLength is -1 when the server sends no length, and the wrapper is given that
            // value as it is.
            long contentLength = responseBody.contentLength();
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        } catch (Exception e) {
            timber.log.Timber.v("[IMAGES] Error occurred with request: %s", e.getMessage());
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored while releasing the stream.
        }
        // The body is closed even when closing the stream failed, because that IOException is
        // swallowed first.
        if (responseBody != null) {
            responseBody.close();
        }
    }

    /**
     * Does nothing: loadData keeps no Call to cancel, so a started request runs to completion.
     */
    @Override
    public void cancel() {
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public com.bumptech.glide.load.DataSource getDataSource() {
        // REMOTE tells Glide the data came over the network, which its disk cache strategy takes
        // into account.
        return com.bumptech.glide.load.DataSource.REMOTE;
    }
}
