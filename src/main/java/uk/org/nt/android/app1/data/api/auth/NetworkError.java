package uk.org.nt.android.app1.data.api.auth;

import java.util.HashMap;
import java.util.Map;

public enum NetworkError {
    // not sure what failed
    GENERIC(null),
    // no connectivity at all
    NO_INTERNET(null),
    // the server is having trouble (5xx) and can't fulfill the request
    SERVER_ERROR(null),
    // bad credentials when attempting to log in
    BAD_CREDENTIALS("login.bad.credentials"),
    // user account exists, but isn't active
    ACCOUNT_INACTIVE("login.inactive.account"),
    // user account is locked
    ACCOUNT_LOCKED("login.locked.account"),
    // the server answered 401
    UNAUTHORIZED(null);

    /**
     * Codes that are null all share the null key, so the last one put (UNAUTHORIZED) holds it.
     */
    private static final Map<String, NetworkError> ERROR_LOOKUP_MAP = new HashMap<>();

    static {
        for (NetworkError networkError : NetworkError.values()) {
            ERROR_LOOKUP_MAP.put(networkError.getErrorCode(), networkError);
        }
    }

    private final String errorCode;

    NetworkError(String error) {
        errorCode = error;
    }

    public static NetworkError fromCode(String errorCode) {
        // Null is handled before the lookup, so the shared null key is never used; unknown codes
        // also give GENERIC.
        if (errorCode == null) return GENERIC;
        NetworkError error = ERROR_LOOKUP_MAP.get(errorCode);
        return error == null ? GENERIC : error;
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "{ " +
                "\"name\": " + "\"" + name() + "\", " +
                "\"errorCode\": " + "\"" + errorCode + "\"" +
                " }";
    }
}
