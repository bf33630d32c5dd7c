/*
 * Attaches the stored access token to each outgoing OkHttp request and refreshes or abandons the
 * session depending on two stored timestamps. intercept reads the refresh token and both
 * timestamps, then takes one of four paths: pass the request through unchanged, add the current
 * token, exchange the refresh token for a new pair and then add it, or log the user out and return
 * a local 401 response. The four preferences are shared state that the refresh path rewrites.
 * Later requests see the new values, and applyAccessTokenAndProceed reads the access token only
 * after any refresh has finished.
 */
package uk.org.nt.android.app1.data.api.auth;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

import uk.org.nt.android.app1.data.annotations.UserAccessToken;
import uk.org.nt.android.app1.data.annotations.UserRefreshToken;
import uk.org.nt.android.app1.data.annotations.UserRefreshTokenExpiry;
import uk.org.nt.android.app1.data.annotations.UserTokenRefreshTimestamp;
import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.data.preference.StringPreference;
import uk.org.nt.android.app1.util.Utils;

public class TokenRefreshInterceptor implements Interceptor {

    /**
     * Guards the refresh block. Callers that reach it at the same time run it one at a time on
     * this instance, and each performs its own exchange in turn.
     */
    private final Object mLock = new Object();

    private final Context context;

    @UserRefreshToken
    protected StringPreference mUserRefreshToken;

    @UserAccessToken
    protected StringPreference mUserAccessToken;

    @UserRefreshTokenExpiry
    protected LongPreference mTokenExpiryTimestamp;

    @UserTokenRefreshTimestamp
    protected LongPreference mTokenRefreshTimestamp;

    protected AuthRestInterface mAuthRestInterface;

    protected Gson mGson;

    public TokenRefreshInterceptor(Context context,
                                   @UserRefreshToken StringPreference refreshTokenPref,
                                   @UserAccessToken StringPreference accessTokenPref,
                                   @UserRefreshTokenExpiry LongPreference expiryTimestampPref,
                                   @UserTokenRefreshTimestamp LongPreference refreshTimestampPref,
                                   AuthRestInterface authRestInterface,
                                   Gson gson) {
        this.context = context;
        this.mUserRefreshToken = refreshTokenPref;
        this.mUserAccessToken = accessTokenPref;
        this.mTokenExpiryTimestamp = expiryTimestampPref;
        this.mTokenRefreshTimestamp = refreshTimestampPref;
        this.mAuthRestInterface = authRestInterface;
        this.mGson = gson;
    }

    /**
     * Reads the access token at call time, so a token saved by a refresh just before is the one
     * sent. The header goes on a rebuilt copy, and the chain's original request is not modified.
     */
    private Response applyAccessTokenAndProceed(Chain chain, Request request) throws IOException {
        String bearerToken = String.format("Bearer %s", mUserAccessToken.get());
        Request tokenizedRequest = request.newBuilder().addHeader("Authorization", bearerToken).build();
        return chain.proceed(tokenizedRequest);
    }

    /**
     * Any failure comes out as an IOException, so the OkHttp call fails rather than going out
     * without credentials. That includes a null parse, an error field, a token without an exp
     * claim, or a FetchException from the fetch or the parse.
     */
    private Response interceptWithNewRefreshToken(Chain chain, Request request) throws IOException {
        // Synchronize this block in order to only allow one request to update the token
        synchronized (mLock) {
            try {
                Response tokenResponse = mAuthRestInterface.getTokenFromRefresh(mUserRefreshToken.get());
                TokenResponse token = TokenResponse.from(mGson, tokenResponse);

                if(token == null || token.hasError()) {
                    Timber.w("[INTERCEPTOR] Failed to retrieve new refresh token");
                    throw new IOException("Failed to retrieve new refresh token");
                } else {
                    Timber.d("[INTERCEPTOR] Saving updated tokens");
                    // Expiry times are written before either token. If either JWT is missing or
                    // has no exp claim, this returns false before touching any preference, and the
                    // throw leaves all four stored values as they were.
                    boolean isValidToken = token.saveExpiryWithPreferences(mTokenExpiryTimestamp, mTokenRefreshTimestamp);
                    if (!isValidToken) {
                        throw new IOException("Invalid token(s)");
                    }
                    // The refresh token is replaced as well, so the next refresh sends the newly
                    // issued one.
                    mUserRefreshToken.set(token.getRefreshToken());
                    mUserAccessToken.set(token.getAccessToken());
                    Timber.d("[INTERCEPTOR] Tokens saved");
                }
            } catch (IOException ex) {
                Timber.e(ex,"[INTERCEPTOR] An error occurred");
                throw ex;
            } catch (FetchException fex) {
                Timber.e(fex,"[INTERCEPTOR] An internal error occurred");
                throw new IOException(fex);
            }
        }

        // Runs outside the lock, so sending the original request does not block other threads
        // waiting to refresh.
        return applyAccessTokenAndProceed(chain, request);
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Timber.d("[INTERCEPTOR] Intercepting call -> %s", original.url().toString());

        // A null or empty refresh token means no session. The request goes out exactly as built,
        // with no Authorization header and no timestamp checks.
        if(TextUtils.isEmpty(mUserRefreshToken.get())) {
            Timber.d("[INTERCEPTOR] No interception, user not logged in");
            return chain.proceed(original);
        }

        // Both are epoch milliseconds taken from JWT exp claims: expiry is the access token's and
        // refresh is the refresh token's, as saved by saveExpiryWithPreferences.
        long timestampExpiry = mTokenExpiryTimestamp.get();
        long timestampRefresh = mTokenRefreshTimestamp.get();
        long timestampCurrent = System.currentTimeMillis();

        Timber.d("[INTERCEPTOR] Current: %d, Refresh: %d (%ds remaining), Expiry: %d (%ds remaining)",
                timestampCurrent,
                timestampRefresh, (timestampRefresh - timestampCurrent) / 1000,
                timestampExpiry, (timestampExpiry - timestampCurrent) / 1000);

        // Example: if current is 1000, expiry is 900 and refresh is 5000, the first test fails and
        // the second passes, so a refresh runs. If current is 6000, both fail and the user is
        // logged out. A current time equal to a stored time counts as past it.
        if(timestampCurrent < timestampExpiry) {
            Timber.d("[INTERCEPTOR] No interception, current time is before refresh timestamp");
            return applyAccessTokenAndProceed(chain, original);
        } else if(timestampCurrent < timestampRefresh) {
            Timber.d("[INTERCEPTOR] Interception, current time is after refresh timestamp but before expiry");
            return interceptWithNewRefreshToken(chain, original);
        } else {
            // Once the token is expired, log the user out and clear the saved places
            LoginManager.getInstance().logout(context);
            LoginManager.getInstance().clearMyPlaces();

            // From here no request reaches the network. The caller gets a synthetic 401 with a
            // JSON body, and the X-App-Generated header lets consumers tell it apart from a server
            // response.
            Timber.w("[INTERCEPTOR] Token is expired - Logout user");
            LoginManager.getInstance().logout(context);

            // Return a locally generated unauthorized response to the consumer
            return new Response.Builder()
                    .protocol(Protocol.HTTP_1_1)
                    .request(original)
                    .code(401)
                    .message("Token has expired")
                    .addHeader("X-App-Generated", "true")
                    .body(ResponseBody.create(
                            Utils.JSON_MEDIATYPE,
                            "{ \"status\": 401, \"error\": \"Unauthorized\", \"message\": \"Bad credentials\" }".getBytes(StandardCharsets.UTF_8)))
                    .sentRequestAtMillis(-1L)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build();
        }
    }

}
