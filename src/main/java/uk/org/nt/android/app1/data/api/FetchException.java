/*
 * Checked exception for failed fetches. The message and cause constructors wrap transport or parse
 * errors. The Response constructor instead records the request URL, the request's headers and the
 * HTTP status code and message, which toString prints and the getters expose.
 */
package uk.org.nt.android.app1.data.api;

import okhttp3.Headers;
import okhttp3.Response;

public class FetchException extends Exception {
    /**
     * These stay 0 and null when the exception is built from a message or a cause.
     */
    private int mStatusCode;
    private String mStatusLine;
    private String mRequestUrl;
    private String mHeaders;

    public FetchException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public FetchException(Throwable throwable) {
        super(throwable);
    }

    public FetchException(String s) {
        super(s);
    }

    /**
     * No message or cause is set here, so getMessage() returns null and the details show only
     * through toString and the getters.
     */
    public FetchException(Response response) {
        mRequestUrl = response.request().url().toString();
        Headers headers = response.request().headers();
        if (headers != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("\n");
            // Each header name appears once, after a leading newline, as " header:name=value".
            // headers.get gives the last value when a name repeats.
            for (String name : headers.names()) {
                sb.append(" header:")
                        .append(name)
                        .append("=")
                        .append(headers.get(name));
            }
            mHeaders = sb.toString();
        }
        mStatusCode = response.code();
        mStatusLine = response.message();
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getStatusLine() {
        return mStatusLine;
    }

    @Override
    public String toString() {
        return "FetchException{" +
                "mStatusCode=" + mStatusCode +
                ", mStatusLine='" + mStatusLine + '\'' +
                ", mRequestUrl='" + mRequestUrl + '\'' +
                ", mHeaders='" + mHeaders + '\'' +
                '}';
    }
}
