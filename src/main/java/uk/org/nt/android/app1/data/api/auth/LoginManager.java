/*
 * Keeps the user's login state in four preferences: access token, refresh token, expiry and
 * refresh timestamp. loginWithCredentials runs a LoginTask on the API executor. Once the tokens
 * are stored, it either merges the locally kept places into the account or just fetches the
 * account's favoured places, and then reports to the caller's listener. logout clears all four
 * preferences and sends a local broadcast. The token getters and isLoggedIn read the same
 * preferences, so they reflect the latest login or logout.
 */
package uk.org.nt.android.app1.data.api.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.auth0.android.jwt.JWT;
import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;

import timber.log.Timber;

import uk.org.nt.android.app1.NtApp;
import uk.org.nt.android.app1.data.annotations.ApiThreadPool;
import uk.org.nt.android.app1.data.annotations.UserAccessToken;
import uk.org.nt.android.app1.data.annotations.UserRefreshToken;
import uk.org.nt.android.app1.data.annotations.UserRefreshTokenExpiry;
import uk.org.nt.android.app1.data.annotations.UserTokenRefreshTimestamp;
import uk.org.nt.android.app1.data.api.personalisation.UpdateUserFavouredPlacesTask;
import uk.org.nt.android.app1.data.api.personalisation.UserPlaceManager;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.data.preference.StringPreference;

public class LoginManager {

    /**
     * Action of the local broadcast sent by logout. Receivers register for this string to react
     * when the user is signed out.
     */
    public static final String LOG_OUT_INTENT_FILTER = "LoginManager:LogoutIntent";

    Context context;

    AuthRestInterface mRestInterface;

    protected UserPlaceManager placeManager;

    protected Gson gson;

    protected @UserRefreshToken
    StringPreference mUserRefreshToken;

    protected @UserAccessToken
    StringPreference mUserAccessToken;

    protected @UserRefreshTokenExpiry
    LongPreference mTokenExpiryTimestamp;

    protected @UserTokenRefreshTimestamp
    LongPreference mTokenRefreshTimestamp;

    @ApiThreadPool
    protected ExecutorService mExecutorService;

    /**
     * Main-looper handler that updateUser uses to hand results back on the UI thread.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());

    public LoginManager(@ApiThreadPool ExecutorService executorService,
                        @UserRefreshToken StringPreference refreshToken,
                        @UserAccessToken StringPreference accessToken,
                        @UserRefreshTokenExpiry LongPreference refreshExpiry,
                        @UserTokenRefreshTimestamp LongPreference userTokenRefreshTimestamp,
                        UserPlaceManager placeManager,
                        AuthRestInterface authRestInterface,
                        Gson gson,
                        Context context) {
        mExecutorService = executorService;
        mUserRefreshToken = refreshToken;
        mUserAccessToken = accessToken;
        mTokenExpiryTimestamp = refreshExpiry;
        mTokenRefreshTimestamp = userTokenRefreshTimestamp;
        this.placeManager = placeManager;
        mRestInterface = authRestInterface;
        this.gson = gson;
        this.context = context;
    }

    /**
     * Gets the instance from NtApp rather than constructing one here.
     */
    public static LoginManager getInstance() {
        return NtApp.getLoginManagerInstance();
    }


    /**
     * Runs after a successful login when places need merging. If the merge fails, the user is
     * logged out again, which clears the tokens just stored, and the error is posted. If the merge
     * succeeds, the local places are removed and the account's places are fetched. Unlike the
     * plain login path, any fetch error here fails the login.
     */
    private void performMyPlacesMerge(OnTokenAuthRequestSuccessListener listener) {
        final Handler mHandler = new Handler(Looper.getMainLooper());
        placeManager.performMerge(new UserPlaceManager.OnMergeCompleteListener() {
            @Override
            public void onMergeFailed(NetworkError error) {
                LoginManager.this.logout(context);
                mHandler.post(() -> listener.onFailure(error));
            }

            @Override
            public void onMergeSuccess() {
                clearMyPlaces();
                updateUser(new UpdateUserFavouredPlacesTask.OnUpdateFavouredPlacesCompleteListener() {
                    @Override
                    public void onUpdateFailed(NetworkError error) {
                        Timber.i("[USER] Failed to get favoured places with error - %s", error.toString());
                        // updateUser already posts its callbacks to the main thread, so this call
                        // needs no Handler.
                        listener.onFailure(error);
                    }

                    @Override
                    public void onUpdateSuccess() {
                        mHandler.post(listener::onSuccess);
                    }
                });
            }
        });
    }

    public void clearMyPlaces() {
        placeManager.removeLocalFavouredPlaces();
    }

    /**
     * Returns null when no access token is stored. Otherwise it decodes the stored string, and a
     * malformed string makes the JWT constructor throw.
     */
    public JWT getJwtAccessToken() {
        String tokenStr = mUserAccessToken.get();
        if (tokenStr == null) return null;
        return new JWT(tokenStr);
    }

    public JWT getJwtRefreshToken() {
        String tokenStr = mUserRefreshToken.get();
        if (tokenStr == null) return null;
        return new JWT(tokenStr);
    }

    /**
     * Logged-in state depends only on a non-empty refresh token. Expiry is not checked here;
     * isRefreshTokenValid covers that.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(mUserRefreshToken.get());
    }

    public boolean isRefreshTokenValid() {
        // True while the current time in milliseconds is below the stored refresh timestamp.
        // Example: with 5000 stored, a time of 4999 gives true and a time of 5000 gives false.
        return System.currentTimeMillis() < mTokenRefreshTimestamp.get();
    }

    public boolean isRequiringMerge() {
        return placeManager.requiresMerge();
    }

    public void loginWithCredentials(String username, String password,
                                     final OnTokenAuthRequestSuccessListener listener) {
        // Read before the login request starts, so the merge decision reflects the local places as
        // they were when the credentials were submitted.
        final boolean userWouldRequireMerge = placeManager.requiresMerge();

        // The task posts its result to the main thread, so the callbacks below run on the UI
        // thread.
        mExecutorService.execute(new LoginTask(
                username,
                password,
                new OnTokenAuthRequestSuccessListener() {
                    @Override
                    public void onSuccess() {
                        if (userWouldRequireMerge) {
                            performMyPlacesMerge(listener);
                        } else {
                            updateUser(new UpdateUserFavouredPlacesTask.OnUpdateFavouredPlacesCompleteListener() {
                                @Override
                                public void onUpdateFailed(NetworkError error) {
                                    Timber.i("[USER] Failed to get favoured places with error - %s", error.toString());
                                    // Tokens are already stored at this point, so only a 401 fails
                                    // the login. Any other fetch error still reports success, and
                                    // the places stay unfetched.
                                    if (error.equals(NetworkError.UNAUTHORIZED)) {
                                        listener.onFailure(error);
                                    } else {
                                        listener.onSuccess();
                                    }
                                }

                                @Override
                                public void onUpdateSuccess() {
                                    listener.onSuccess();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(NetworkError error) {
                        listener.onFailure(error);
                    }
                },
                mRestInterface,
                gson,
                mUserRefreshToken,
                mUserAccessToken,
                mTokenExpiryTimestamp,
                mTokenRefreshTimestamp
        ));
    }

    /**
     * Deletes the four token preferences before broadcasting, so receivers of the logout intent
     * read preferences only after the deletes. Local places are not touched here.
     */
    public void logout(Context context) {
        mUserAccessToken.delete();
        mUserRefreshToken.delete();
        mTokenExpiryTimestamp.delete();
        mTokenRefreshTimestamp.delete();
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(LOG_OUT_INTENT_FILTER));
        Timber.i("[LOGOUT] User was logged out");
    }

    /**
     * Wraps the caller's listener so both outcomes are posted to the main thread, whichever thread
     * storeUserFavouredPlaces reports on.
     */
    public void updateUser(final UpdateUserFavouredPlacesTask.OnUpdateFavouredPlacesCompleteListener listener) {
        placeManager.storeUserFavouredPlaces(new UpdateUserFavouredPlacesTask.OnUpdateFavouredPlacesCompleteListener() {
            @Override
            public void onUpdateFailed(NetworkError error) {
                mHandler.post(() -> listener.onUpdateFailed(error));
            }

            @Override
            public void onUpdateSuccess() {
                mHandler.post(listener::onUpdateSuccess);
            }
        });
    }
}
