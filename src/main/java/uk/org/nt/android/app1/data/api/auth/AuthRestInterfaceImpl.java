/*
 * Sends OAuth 2 token requests as form-encoded POSTs to the endpoint's /sso/oauth/token path, one
 * for a username/password grant and one for a refresh-token grant. Each method builds a FormBody
 * and lets the RequestInterceptor prepare the Request.Builder for basic auth. It then runs the
 * call synchronously through FirebasePerfOkHttpClient so the call is traced. The calling thread
 * blocks until the response arrives, and the unread Response goes back to the caller.
 */
package uk.org.nt.android.app1.data.api.auth;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import javax.inject.Singleton;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import uk.org.nt.android.app1.data.api.Endpoint;
import uk.org.nt.android.app1.data.api.RequestInterceptor;

@Singleton
public class AuthRestInterfaceImpl implements AuthRestInterface {

    /**
     * Form field names of the token request. REFRESH_TOKEN is used both as a field name and as the
     * grant_type value.
     */
    private static final String GRANT_TYPE = "grant_type";
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String CLIENT_ID = "client_id";
    private static final String CLIENT_SECRET = "client_secret";

    private final OkHttpClient mOkHttpClient;
    /**
     * Supplies the base URL. The token path is appended on every call, so a change to Endpoint.url
     * takes effect on the next request.
     */
    private final Endpoint mEndpoint;
    private final RequestInterceptor mRequestInterceptor;

    public AuthRestInterfaceImpl(Endpoint endpoint, OkHttpClient okHttpClient, RequestInterceptor interceptor) {
        mEndpoint = endpoint;
        mOkHttpClient = okHttpClient;
        mRequestInterceptor = interceptor;
    }

    @Override
    public Response getPasswordGrant(String grantType, String username, String password) throws IOException {

        String url = mEndpoint.url + "/sso/oauth/token";

        FormBody formBody = new FormBody.Builder()
                .add(GRANT_TYPE, grantType)
                .add(USERNAME, username)
                .add(PASSWORD, password)
                .build();

        // The interceptor gets a fresh builder before the url and body are set, so whatever it
        // sets on the builder apart from those two parts is kept.
        Request request = mRequestInterceptor.interceptBasicAuthCall(new Request.Builder())
                .url(url)
                .post(formBody)
                .build();

        // Runs on the calling thread and throws IOException if the connection fails. An HTTP error
        // status still returns normally, which leaves the status check to the caller.
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
    }

    @Override
    public Response getTokenFromRefresh(String refreshToken) throws IOException {

        String url = mEndpoint.url + "/sso/oauth/token";

        // Unlike the password grant, the refresh grant also sends client_id and client_secret in
        // the body, and its grant_type is fixed rather than passed in.
        FormBody formBody = new FormBody.Builder()
                .add(GRANT_TYPE, REFRESH_TOKEN)
                .add(REFRESH_TOKEN, refreshToken)
                .add(CLIENT_ID, "YOUR_CLIENT_ID")
                .add(CLIENT_SECRET, "YOUR_CLIENT_SECRET")
                .build();

        Request request = mRequestInterceptor.interceptBasicAuthCall(new Request.Builder())
                .url(url)
                .post(formBody)
                .build();

        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
    }
}
