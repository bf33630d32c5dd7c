/*
 * Adds fixed Accept and User-Agent headers to an OkHttp request builder, plus a conditional
 * If-Modified-Since header when given a timestamp.
 */
package uk.org.nt.android.app1.data.api;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Request;

import uk.org.nt.android.app1.util.DateUtils;

@Singleton
public final class CloudinaryRequestInterceptor  {
    @Inject
    public CloudinaryRequestInterceptor() {
    }


    /**
     * @param builder OkHttp request builder.
     */
    public Request.Builder intercept(Request.Builder builder) {
        builder.addHeader("Accept", "application/json; version=1");
        builder.addHeader("User-Agent", "cld-android-1.0.2");
        return builder;
    }

    /**
     * lastModified is a millisecond timestamp formatted with DateUtils.HEADER_DTF. A value of zero
     * or below adds no If-Modified-Since header, so the request is sent unconditionally.
     */
    public Request.Builder intercept(Request.Builder builder, long lastModified) {
        if (lastModified > 0) {
            builder.addHeader("If-Modified-Since", DateUtils.HEADER_DTF.print(lastModified));
        }
        return intercept(builder);
    }
}
