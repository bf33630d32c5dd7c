/*
 * Holds the JSON body of a token endpoint response, parsed with Gson from an OkHttp Response.
 * Callers check hasError, then use saveExpiryWithPreferences to decode both tokens as JWTs and
 * store their exp claims. Only after that succeeds does the interceptor read the raw token
 * strings.
 */
package uk.org.nt.android.app1.data.api.auth;

import com.auth0.android.jwt.JWT;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import okhttp3.Response;

import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.preference.LongPreference;

public class TokenResponse {

    @SerializedName("access_token")
    private String accessToken;

    private String error;

    @SerializedName("error_code")
    private String errorCode;

    @SerializedName("error_description")
    private String errorDescription;

    /**
     * Parsed from expires_in but not used when saving. The stored expiry times come from the JWT
     * exp claims instead.
     */
    @SerializedName("expires_in")
    private long exipry;

    private String jti;

    @SerializedName("refresh_token")
    private String refreshToken;

    private String scope;

    @SerializedName("token_type")
    private String tokenType;

    /**
     * A null response gives null, which the interceptor treats as a failed refresh. Errors from
     * reading the body and from parsing are both wrapped in FetchException. The body can be read
     * only once, so the Response is spent after this call.
     */
    public static TokenResponse from(Gson gson, Response response) throws FetchException {
        if(response == null) return null;
        try {
            return gson.fromJson(response.body().string(), TokenResponse.class);
        } catch(Exception ex) {
            throw new FetchException("JSON parse exception", ex);
        }
    }

    public String getAccessToken() {
        return accessToken;
    }

    public JWT getAccessTokenJwt() {
        // Null when the field was absent, so saveExpiryWithPreferences can reject the response
        // instead of decoding nothing.
        if(accessToken == null) return null;
        return new JWT(accessToken);
    }

    public String getError() {
        return error;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public long getExipry() {
        return exipry;
    }

    public String getJti() {
        return jti;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public JWT getRefreshTokenJwt() {
        if(refreshToken == null) return null;
        return new JWT(refreshToken);
    }

    public String getScope() {
        return scope;
    }

    public String getTokenType() {
        return tokenType;
    }

    public boolean hasError() {
        // True only for a non-empty error field. For example, a missing field or "" gives false,
        // and "invalid_grant" gives true.
        return !(error == null || error.length() == 0);
    }

    /**
     * Returns false and stores nothing if either token is missing or its getExpiresAt() is null.
     * Otherwise the access token's getExpiresAt().getTime() goes to expiryPref and the refresh
     * token's goes to refreshPref.
     */
    public boolean saveExpiryWithPreferences(LongPreference expiryPref, LongPreference refreshPref) {
        JWT accessToken = getAccessTokenJwt();
        JWT refreshToken = getRefreshTokenJwt();

        if(accessToken == null || refreshToken == null || accessToken.getExpiresAt() == null || refreshToken.getExpiresAt() == null) {
            return false;
        }

        // getTime yields epoch milliseconds, the same unit as System.currentTimeMillis, against
        // which the interceptor compares these values.
        long timestampExpiry = accessToken.getExpiresAt().getTime();
        long timestampRefresh = refreshToken.getExpiresAt().getTime();

        expiryPref.set(timestampExpiry);
        refreshPref.set(timestampRefresh);

        return true;
    }

}
