/*
 * Builds and runs the HTTP requests for place data. Each method forms a URL under the endpoint
 * base with MessageFormat and passes the builder through RequestInterceptor.intercept. That adds a
 * versioned Accept header and the User-Agent, and forces the network when isRefresh is true. The
 * call then goes through the Firebase Performance OkHttp wrapper, with up to three attempts on
 * IOException. The first response obtained is returned whatever its status, so only transport
 * failures are retried.
 */
package uk.org.nt.android.app1.data.api;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.text.MessageFormat;

import javax.inject.Singleton;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

import uk.org.nt.android.app1.util.StringUtils;

@Singleton
public class PlaceRestInterfaceImpl implements PlaceRestInterface {

  /**
   * This is the total number of attempts, not extra retries. For example, fail, fail, succeed
   * returns the third response, while three failures rethrow the third exception.
   */
  private static final int RETRY_COUNT = 3;

  private final Endpoint mEndpoint;
  private final OkHttpClient mOkHttpClient;
  private final RequestInterceptor mRequestInterceptor;
  /**
   * Sent in the Accept header as "version=2".
   */
  private final int placesApiVersion = 2;

  public PlaceRestInterfaceImpl(Endpoint endpoint, OkHttpClient okHttpClient,
                                RequestInterceptor requestInterceptor) {
    mEndpoint = endpoint;
    mOkHttpClient = okHttpClient;
    mRequestInterceptor = requestInterceptor;
  }

  @Override
  public Response getAdmissionPrices(String placeId, long lastModified, boolean isRefresh)
          throws IOException {
    // All arguments are Strings, so MessageFormat inserts them as they are, without number
    // grouping or quoting.
    String url = MessageFormat.format("{0}/places/{1}/admission-prices", mEndpoint.url, placeId);
    Request.Builder requestBuilder = new Request.Builder();
    // The isRefresh boolean selects the intercept overload that sets Accept and cache control and
    // returns the same builder, so url can be chained.
    requestBuilder = mRequestInterceptor.intercept(requestBuilder, placesApiVersion, isRefresh).url(url);
    Request request = requestBuilder.build();
    IOException lastException = null;
    int attempt = 0;
    while (attempt < RETRY_COUNT) {
      try {
        // Any HTTP status, including error codes, returns here without a retry. A fresh Call is
        // created on each attempt because an OkHttp Call can be executed only once.
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
      } catch (IOException ioException) {
        lastException = ioException;
        attempt++;
        Timber.w("Retry %s - Attempt %d", url, attempt);
      }
    }
    // The loop ends only after RETRY_COUNT caught failures, so lastException is set here.
    throw lastException;
  }

  @Override
  public Response getDirections(String placeId, long lastModified, boolean isRefresh)
          throws IOException {
    String url = MessageFormat.format("{0}/places/{1}/directions", mEndpoint.url, placeId);
    Request.Builder requestBuilder = new Request.Builder();
    requestBuilder = mRequestInterceptor.intercept(requestBuilder, placesApiVersion, isRefresh).url(url);
    Request request = requestBuilder.build();
    IOException lastException = null;
    int attempt = 0;
    while (attempt < RETRY_COUNT) {
      try {
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
      } catch (IOException ioException) {
        lastException = ioException;
        attempt++;
        Timber.w("Retry %s - Attempt %d", url, attempt);
      }
    }
    throw lastException;
  }

  @Override
  public Response getNotes(String placeId, long lastModified, boolean isRefresh)
          throws IOException {
    String url = MessageFormat.format("{0}/places/{1}/notes", mEndpoint.url, placeId);
    Request.Builder requestBuilder = new Request.Builder();
    requestBuilder = mRequestInterceptor.intercept(requestBuilder, placesApiVersion, isRefresh).url(url);
    Request request = requestBuilder.build();
    IOException lastException = null;
    int attempt = 0;
    while (attempt < RETRY_COUNT) {
      try {
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
      } catch (IOException ioException) {
        lastException = ioException;
        attempt++;
        Timber.w("Retry %s - Attempt %d", url, attempt);
      }
    }
    throw lastException;
  }

  @Override
  public Response getOpeningTimes(String placeId, long lastModified, boolean isRefresh)
          throws IOException {
    String url = MessageFormat.format("{0}/places/{1}/opening-times", mEndpoint.url, placeId);
    Request.Builder requestBuilder = new Request.Builder();
    requestBuilder = mRequestInterceptor.intercept(requestBuilder, placesApiVersion, isRefresh).url(url);
    Request request = requestBuilder.build();
    IOException lastException = null;
    int attempt = 0;
    while (attempt < RETRY_COUNT) {
      try {
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
      } catch (IOException ioException) {
        lastException = ioException;
        attempt++;
        Timber.w("Retry %s - Attempt %d", url, attempt);
      }
    }
    throw lastException;
  }

  @Override
  public Response getPlace(String placeId, String[] fields) throws IOException {
    // Convenience form that never forces a network refresh.
    return getPlace(placeId, fields, false);
  }

  @Override
  public Response getWeeklyOpeningTimes(String placeId, long lastModified, boolean isRefresh) throws IOException {
    // Same resource as getOpeningTimes, grouped by week through the query parameter.
    String url = MessageFormat.format("{0}/places/{1}/opening-times?groupBy=week", mEndpoint.url, placeId);
    Request.Builder requestBuilder = new Request.Builder();
    requestBuilder = mRequestInterceptor.intercept(requestBuilder, placesApiVersion, isRefresh).url(url);
    Request request = requestBuilder.build();
    IOException lastException = null;
    int attempt = 0;
    while (attempt < RETRY_COUNT) {
      try {
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
      } catch (IOException ioException) {
        lastException = ioException;
        attempt++;
        Timber.w("Retry %s - Attempt %d", url, attempt);
      }
    }
    throw lastException;
  }

  @Override
  public Response getPlace(String placeId, String[] fields, boolean isRefresh) throws IOException {
    // downloadableContent and directions are always embedded, and extra fields are appended
    // comma-separated. For example, {"notes","prices"} gives
    // "?embed=downloadableContent,directions,notes,prices", while null or empty fields add
    // nothing.
    StringBuilder embedFields = new StringBuilder("?embed=");
    embedFields.append("downloadableContent,directions");

    if (fields != null && fields.length > 0) {
      String joinedFields = StringUtils.join(",", fields);
      embedFields.append(',').append(joinedFields);
    }
    // The embed query string follows the place id directly, with no separator added.
    String url = MessageFormat.format("{0}/places/{1}{2}", mEndpoint.url, placeId, embedFields.toString());
    Request.Builder requestBuilder = new Request.Builder();
    // A refresh bypasses OkHttp's cache so the server is always asked.
    if (isRefresh) {
      requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
    }
    requestBuilder = mRequestInterceptor.intercept(requestBuilder, placesApiVersion, isRefresh).url(url);
    Request request = requestBuilder.build();
    IOException lastException = null;
    int attempt = 0;
    while (attempt < RETRY_COUNT) {
      try {
        return FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
      } catch (IOException ioException) {
        lastException = ioException;
        attempt++;
        Timber.w("Retry %s - Attempt %d", url, attempt);
      }
    }
    throw lastException;
  }

}
