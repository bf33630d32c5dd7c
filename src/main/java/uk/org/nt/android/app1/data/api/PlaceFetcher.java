/*
 * Wraps the place REST calls. Each public getter asks PlaceRestInterface for a raw OkHttp
 * response, maps its status code to a result and, on 200, parses the body with Gson into a
 * ResponseWrapper that also carries the Last-Modified time. A 304 or 204 returns null, so callers
 * read null as "nothing new". Other non-200 codes become a FetchException built from the response.
 * IOException and ClassCastException from the transport are rethrown as FetchException.
 * Downloadable content is passed through to PlaceImagesFetcher.
 */
package uk.org.nt.android.app1.data.api;

import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_NOT_MODIFIED;
import static java.net.HttpURLConnection.HTTP_NO_CONTENT;
import static java.net.HttpURLConnection.HTTP_OK;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Singleton;

import okhttp3.Response;

import uk.org.nt.android.app1.data.model.AdmissionPrices;
import uk.org.nt.android.app1.data.model.Directions;
import uk.org.nt.android.app1.data.model.Notes;
import uk.org.nt.android.app1.data.model.OpeningTimesWeeks;
import uk.org.nt.android.app1.data.model.Place;
import uk.org.nt.android.app1.data.model.PlaceResponse;
import uk.org.nt.android.app1.data.model.downloads.DownloadableContent;
import uk.org.nt.android.app1.util.IOUtils;

@Singleton
public class PlaceFetcher {

  private static final String LAST_MODIFIED_HEADER = "Last-Modified";

  protected final PlaceRestInterface mRestInterface;
  protected final PlaceImagesFetcher mPlaceImagesFetcher;
  protected final Gson mGson;

  public PlaceFetcher(PlaceRestInterface restInterface, PlaceImagesFetcher placeImagesFetcher,
                      Gson gson) {
    mRestInterface = restInterface;
    mPlaceImagesFetcher = placeImagesFetcher;
    mGson = gson;
  }

  /**
   * Returns the Last-Modified header as epoch milliseconds, or 0 when OkHttp finds no parseable
   * date.
   */
  private long getLastModifiedHeader(Response response) {
    Date lastModifiedHeader = response.headers().getDate(LAST_MODIFIED_HEADER);
    return lastModifiedHeader == null ? 0 : lastModifiedHeader.getTime();
  }

  /**
   * Parses the body stream into clazz and wraps it with the Last-Modified time and status code.
   * JSON, IO and cast failures are turned into FetchException. The reader is closed on success and
   * closed quietly again in finally, which covers the failure paths. The InputStreamReader uses
   * the default charset.
   */
  private <T extends PlaceResponse> ResponseWrapper<T> read(Response response, Class<T> clazz)
          throws FetchException {
    InputStreamReader reader = null;
    try {
      reader = new InputStreamReader(response.body().byteStream());
      T value = mGson.fromJson(reader, clazz);
      // Headers and code are read from the response object itself, so they stay available once the
      // body reader is closed.
      ResponseWrapper<T> wrapper = new ResponseWrapper<>(value, getLastModifiedHeader(response), response.code());
      reader.close();
      return wrapper;
    } catch (JsonParseException | IOException | ClassCastException e) {
      throw new FetchException("JSON parse exception", e);
    } finally {
      IOUtils.closeQuiet(reader);
    }
  }

  private boolean isNotFound(int responseCode) {
    return responseCode == HTTP_NOT_FOUND;
  }

  private boolean isNotModifiedOrNoContent(int responseCode) {
    return responseCode == HTTP_NOT_MODIFIED || responseCode == HTTP_NO_CONTENT;
  }

  /**
   * Returns null for 304 or 204, a parsed wrapper for 200, and throws for any other code.
   */
  public ResponseWrapper<AdmissionPrices> getAdmissionPrices(String id, long lastModified, boolean isRefresh)
    throws FetchException {
    final Response response;
    try {
      response = mRestInterface.getAdmissionPrices(id, lastModified, isRefresh);
    } catch (IOException | ClassCastException e) {
      throw new FetchException(e);
    }

    int responseCode = response.code();
    if (isNotModifiedOrNoContent(responseCode)) {
      response.close();
      return null;
    }
    if (responseCode != HTTP_OK) {
      throw new FetchException(response);
    }

    return read(response, AdmissionPrices.class);
  }

  /**
   * Yields whatever PlaceImagesFetcher returns, or an empty list if a ClassCastException escapes
   * it.
   */
  public List<DownloadableContent> getDLCContent(String id) {
    try {
      return mPlaceImagesFetcher.getDLCContents(id);
    } catch (ClassCastException e) {
      return Collections.emptyList();
    }
  }

  public ResponseWrapper<Directions> getDirections(String id, long lastModified,
                                                   boolean isRefresh)
    throws FetchException {
    final Response response;
    try {
      response = mRestInterface.getDirections(id, lastModified, isRefresh);
    } catch (IOException | ClassCastException e) {
      throw new FetchException(e);
    }

    if (isNotModifiedOrNoContent(response.code())) {
      response.close();
      return null;
    }
    if (response.code() != HTTP_OK) {
      throw new FetchException(response);
    }

    return read(response, Directions.class);
  }

  public ResponseWrapper<Notes> getNotes(String id, long lastModified,
                                                   boolean isRefresh)
    throws FetchException {
    final Response response;
    try {
      response = mRestInterface.getNotes(id, lastModified, isRefresh);
    } catch (IOException | ClassCastException e) {
      throw new FetchException(e);
    }

    if (isNotModifiedOrNoContent(response.code())) {
      response.close();
      return null;
    }
    if (response.code() != HTTP_OK) {
      throw new FetchException(response);
    }

    return read(response, Notes.class);
  }

  /**
   * Unlike the other getters, a 404 returns a code-only wrapper with null data and lastModified
   * -1. Callers can therefore tell a missing place apart from an unchanged one, which is null. The
   * status checks sit inside the try, so a ClassCastException there also becomes a FetchException.
   */
  public ResponseWrapper<Place> getPlace(String id, String[] fields, boolean isRefresh)
          throws FetchException {
    final Response response;
    try {
      response = mRestInterface.getPlace(id, fields, isRefresh);

      int responseCode = response.code();
      if (isNotFound(responseCode)) {
        response.close();
        return new ResponseWrapper<>(responseCode);
      }
      if (isNotModifiedOrNoContent(responseCode)) {
        response.close();
        return null;
      }
      if (responseCode != HTTP_OK) {
        throw new FetchException(response);
      }

      return read(response, Place.class);

    } catch (IOException | ClassCastException e) {
      throw new FetchException(e);
    }
  }

  /**
   * Follows the same status mapping as getDirections but parses OpeningTimesWeeks.
   */
  public ResponseWrapper<OpeningTimesWeeks> getWeeklyOpeningTimes(String id, long lastModified, boolean isRefresh)
          throws FetchException {
    final Response response;
    try {
      response = mRestInterface.getWeeklyOpeningTimes(id, lastModified, isRefresh);
    } catch (IOException | ClassCastException e) {
      throw new FetchException(e);
    }

    if (isNotModifiedOrNoContent(response.code())) {
      response.close();
      return null;
    }
    if (response.code() != HTTP_OK) {
      throw new FetchException(response);
    }

    return read(response, OpeningTimesWeeks.class);
  }
}
