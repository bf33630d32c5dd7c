/*
 * Builds the notice request by appending /content/notice to the endpoint's base URL. The headers
 * come from RequestInterceptor with API version 2. The Call is returned unstarted, so
 * NoticeFetcher can enqueue it.
 */
package uk.org.nt.android.app1.data.api.notice;

import java.text.MessageFormat;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import uk.org.nt.android.app1.data.api.Endpoint;
import uk.org.nt.android.app1.data.api.RequestInterceptor;

public class NoticeRestInterfaceImpl implements NoticeRestInterface {

    private static final int RETRY_COUNT = 3;
    private final OkHttpClient mOkHttpClient;
    private final Endpoint mEndpoint;
    private final RequestInterceptor mRequestInterceptor;
    private final int placesApiVersion;

    public NoticeRestInterfaceImpl(
            Endpoint endpoint,
            RequestInterceptor requestInterceptor,
            OkHttpClient okHttpClient) {

        mEndpoint = endpoint;
        mRequestInterceptor = requestInterceptor;
        mOkHttpClient = okHttpClient;
        // Fixed at 2 and passed to the interceptor on every request, because the constructor takes
        // no version argument.
        placesApiVersion = 2;
    }

    @Override
    public Call fetchNotice() {
        final String fmt = "{0}/content/notice";
        // MessageFormat substitutes the endpoint URL for {0}, so a base of X gives
        // X/content/notice.
        final String url = MessageFormat.format(fmt, mEndpoint.url);

        // The interceptor gets the version and a true flag and returns the builder, and the URL is
        // set on that builder afterwards.
        Request request = mRequestInterceptor
                .intercept(new Request.Builder(), placesApiVersion, true)
                .url(url)
                .build();

        return mOkHttpClient.newCall(request);
    }
}
