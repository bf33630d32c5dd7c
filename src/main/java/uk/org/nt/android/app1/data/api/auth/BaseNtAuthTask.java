/*
 * Runnable base shared by token requests. A subclass supplies the HTTP call and a log name, and
 * run() performs the call and parses the body into a TokenResponse. On success it stores the
 * expiry data and both tokens in preferences. Outcomes reach the optional listener through a
 * main-looper Handler, so the listener runs on the UI thread while run() runs on whatever thread
 * executes it. Every failure becomes one NetworkError, whether it is a 401, a 5xx, a server error
 * code, a missing response or body, an unknown host, or another IO or fetch failure.
 */
package uk.org.nt.android.app1.data.api.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.Response;

import timber.log.Timber;

import uk.org.nt.android.app1.data.annotations.UserAccessToken;
import uk.org.nt.android.app1.data.annotations.UserRefreshToken;
import uk.org.nt.android.app1.data.annotations.UserRefreshTokenExpiry;
import uk.org.nt.android.app1.data.annotations.UserTokenRefreshTimestamp;
import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.data.preference.StringPreference;

public abstract class BaseNtAuthTask implements Runnable {

    protected AuthRestInterface mRestInterface;

    protected Gson mGson;

    protected @UserRefreshToken
    StringPreference mUserRefreshToken;

    protected @UserAccessToken
    StringPreference mUserAccessToken;

    protected @UserRefreshTokenExpiry
    LongPreference mTokenExpiryTimestamp;

    protected @UserTokenRefreshTimestamp
    LongPreference mTokenRefreshTimestamp;

    private final OnTokenAuthRequestSuccessListener listener;

    /**
     * Bound to the main looper at construction, so the task can be created on any thread.
     */
    private final Handler mHandler;

    BaseNtAuthTask(
            OnTokenAuthRequestSuccessListener listener,
            AuthRestInterface authRestInterface,
            Gson gson,
            @UserRefreshToken StringPreference refreshToken,
            @UserAccessToken StringPreference accessToken,
            @UserRefreshTokenExpiry LongPreference expiryPref,
            @UserTokenRefreshTimestamp LongPreference refreshPref
    ) {
        mRestInterface = authRestInterface;
        mGson = gson;
        mUserRefreshToken = refreshToken;
        mUserAccessToken = accessToken;
        mTokenExpiryTimestamp = expiryPref;
        mTokenRefreshTimestamp = refreshPref;
        this.listener = listener;
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Logs the error and, when a listener exists, posts onFailure to the main thread. With a null
     * listener the outcome is only logged.
     */
    private void fail(NetworkError error) {
        Timber.i("[AUTH] Auth failed due to %s (code: %s)", error.toString(), error.getErrorCode());
        if (listener != null) {
            mHandler.post(() -> listener.onFailure(error));
        }
    }

    protected abstract Response authServiceResponse() throws IOException;

    protected abstract String getIdentifier();

    /**
     * Maps a failed exchange to one NetworkError. Example: status 503 gives 503 / 100 == 5, so
     * SERVER_ERROR. A 400 whose body carries login.bad.credentials falls through to fromCode and
     * gives BAD_CREDENTIALS. An unknown code gives GENERIC.
     */
    private void handleFailedResponse(Response response, TokenResponse tokenResponse) throws FetchException {
        if (response != null && tokenResponse != null) {
            if (response.code() == 401) {
                fail(NetworkError.UNAUTHORIZED);
            } else if (response.code() / 100 == 5) {
                fail(NetworkError.SERVER_ERROR);
            } else {
                fail(NetworkError.fromCode(tokenResponse.getErrorCode()));
            }
        } else {
            // Reached whenever either the response or the parsed body is null, whatever the status
            // code.
            fail(NetworkError.NO_INTERNET);
        }
    }

    private void saveAsTokenResponse(Response response) throws FetchException {
        TokenResponse tokenResponse = TokenResponse.from(mGson, response);

        // A non-2xx status, a body that cannot be parsed or a body with an error field each stop
        // here before preferences are touched, so the stored tokens stay as they were.
        if (!response.isSuccessful() || tokenResponse == null || tokenResponse.hasError()) {
            handleFailedResponse(response, tokenResponse);
        } else if (tokenResponse.saveExpiryWithPreferences(mTokenExpiryTimestamp, mTokenRefreshTimestamp)) {
            mUserRefreshToken.set(tokenResponse.getRefreshToken());
            mUserAccessToken.set(tokenResponse.getAccessToken());
            // Called only after both set calls have returned, so the listener is notified after
            // the new tokens have been handed to the preferences.
            success();
        } else {
            handleFailedResponse(response, tokenResponse);
        }
    }

    private void success() {
        Timber.d("[AUTH] Auth successful");
        if (listener != null) {
            mHandler.post(listener::onSuccess);
        }
    }

    @Override
    public void run() {
        try {
            Timber.d("[AUTH] Running %s", getIdentifier());
            saveAsTokenResponse(authServiceResponse());
        } catch (UnknownHostException e) {
            Timber.e(e, "[AUTH] Exception Stacktrace");
            fail(NetworkError.NO_INTERNET);
        } catch (IOException | FetchException e) {
            fail(NetworkError.GENERIC);
            Timber.e(e, "[AUTH] Exception Stacktrace");
        }
    }

}
