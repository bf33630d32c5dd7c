/*
 * Password-grant version of BaseNtAuthTask. It keeps the username and password and, when run, asks
 * the AuthRestInterface for a token with them. Parsing, storing the tokens and notifying the
 * listener are left to the base class. LoginManager creates one task per login attempt and hands
 * it to the API executor.
 */
package uk.org.nt.android.app1.data.api.auth;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Response;

import uk.org.nt.android.app1.data.annotations.UserAccessToken;
import uk.org.nt.android.app1.data.annotations.UserRefreshToken;
import uk.org.nt.android.app1.data.annotations.UserRefreshTokenExpiry;
import uk.org.nt.android.app1.data.annotations.UserTokenRefreshTimestamp;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.data.preference.StringPreference;

public class LoginTask extends BaseNtAuthTask {

    /**
     * Sent as the grant_type form value, which selects the password grant at the token endpoint.
     */
    private static final String GRANT_TYPE_PASSWORD = "password";

    private final String username;
    private final String password;

    public LoginTask(
            String username,
            String password,
            OnTokenAuthRequestSuccessListener listener,
            AuthRestInterface authRestInterface,
            Gson gson,
            @UserRefreshToken StringPreference refreshToken,
            @UserAccessToken StringPreference accessToken,
            @UserRefreshTokenExpiry LongPreference expiryPref,
            @UserTokenRefreshTimestamp LongPreference refreshPref
    ) {
        super(listener, authRestInterface, gson,
                refreshToken, accessToken, expiryPref, refreshPref);
        this.username = username;
        this.password = password;
    }

    @Override
    protected Response authServiceResponse() throws IOException {
        // Called from the base run(), on whichever thread runs the task, and blocks that thread
        // until the response arrives.
        return mRestInterface.getPasswordGrant(GRANT_TYPE_PASSWORD, username, password);
    }

    @Override
    protected String getIdentifier() {
        // Used only in the base class's log line when the task starts.
        return LoginTask.class.getSimpleName();
    }
}
