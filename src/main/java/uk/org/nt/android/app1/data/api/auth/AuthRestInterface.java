/*
 * Contract for the two blocking token requests, password login and refresh-token exchange, each
 * returning the raw HTTP response.
 */
package uk.org.nt.android.app1.data.api.auth;

import java.io.IOException;

import okhttp3.Response;

public interface AuthRestInterface {

    Response getPasswordGrant(String grantType, String username, String password) throws IOException;

    Response getTokenFromRefresh(String refreshToken) throws IOException;

}
