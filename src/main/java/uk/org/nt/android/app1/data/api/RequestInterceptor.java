/*
 * Adds headers to OkHttp request builders and returns the same builder for chaining. Every public
 * method ends in interceptWithDefaults, so each decorated request carries the User-Agent. The
 * overloads layer other headers on top: a conditional If-Modified-Since or If-None-Match, a
 * versioned Accept with forced network, Basic authorization, or a HAL Accept.
 */
package uk.org.nt.android.app1.data.api;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.CacheControl;
import okhttp3.Request;

import uk.org.nt.android.app1.NtApp;
import uk.org.nt.android.app1.util.DateUtils;
import uk.org.nt.android.app1.util.StringUtils;

@Singleton
public final class RequestInterceptor {

  private final String mUserAgent;
  private final String mClientId;
  private final String mClientPassword;

  @Inject
  public RequestInterceptor() {
    // The injected constructor uses the app info string as User-Agent and fixed client id and
    // password strings.
    this(NtApp.APP_INFO, "CLIENT_ID_PLACEHOLDER", "CLIENT_PASSWORD_PLACEHOLDER");
  }

  public RequestInterceptor(String userAgent,
                            String clientId,
                            String clientPassword) {
    mUserAgent = userAgent;
    mClientId = clientId;
    mClientPassword = clientPassword;
  }

  public Request.Builder interceptWithDefaults(Request.Builder builder) {
    builder.addHeader("User-Agent", mUserAgent);

    return builder;
  }

  /**
   * lastModified is in epoch milliseconds, and a value of 0 or below sends no conditional header.
   * The network is always forced here, so the server, not the local cache, answers the conditional
   * request.
   */
  public Request.Builder intercept(Request.Builder builder, int version, long lastModified) {
    if (lastModified > 0) {
      builder.addHeader("If-Modified-Since", DateUtils.HEADER_DTF.print(lastModified));
    }
    return intercept(builder, version, true);
  }

  /**
   * A blank tag sends no If-None-Match; the network is still forced.
   */
  public Request.Builder intercept(Request.Builder builder, int version, String cacheTag) {
    if (!StringUtils.isBlank(cacheTag)) {
      builder.addHeader("If-None-Match", cacheTag);
    }
    return intercept(builder, version, true);
  }

  public Request.Builder intercept(Request.Builder builder, int version, boolean ignoreCache) {
    // Locale.UK keeps the digits fixed, so version 2 gives "application/json; version=2".
    builder.addHeader("Accept", String.format(Locale.UK, "application/json; version=%d", version));
    if (ignoreCache) {
      builder.cacheControl(CacheControl.FORCE_NETWORK);
    }

    return interceptWithDefaults(builder);
  }

  public Request.Builder interceptBasicAuthCall(Request.Builder builder) {
    String auth = mClientId + ":" + mClientPassword;
    byte[] encodedAuth = auth.getBytes(StandardCharsets.UTF_8);
    // Base64.DEFAULT appends a line break, and trim removes it so the header value stays on one
    // line.
    String authHeader = Base64.encodeToString(encodedAuth, Base64.DEFAULT).trim();

    builder.addHeader("Authorization", String.format("Basic %s", authHeader));
    // addHeader appends rather than replaces, so applying more than one interceptor method to the
    // same builder sends repeated Accept headers.
    builder.addHeader("Accept", "application/json");

    return interceptWithDefaults(builder);
  }

  public Request.Builder interceptTagRequest(Request.Builder builder) {
    builder.addHeader("Accept", "application/hal+json;");

    return interceptWithDefaults(builder);
  }

}
