/*
 * Transport contract for the place REST endpoints. Each method makes a blocking call and returns
 * the raw OkHttp response of any status, which the caller is responsible for closing. It throws
 * IOException when no response is obtained.
 */
package uk.org.nt.android.app1.data.api;

import java.io.IOException;

import okhttp3.Response;

public interface PlaceRestInterface {
  Response getAdmissionPrices(String placeId, long lastModified, boolean isRefresh) throws IOException;
  Response getDirections(String placeId, long lastModified, boolean isRefresh) throws IOException;
  Response getNotes(String placeId, long lastModified, boolean isRefresh) throws IOException;
  Response getOpeningTimes(String placeId, long lastModified, boolean isRefresh) throws IOException;
  Response getPlace(String placeId, String[] fields, boolean isRefresh) throws IOException;
  Response getWeeklyOpeningTimes(String placeId, long lastModified, boolean isRefresh) throws IOException;
  Response getPlace(String placeId, String[] fields) throws IOException;
}
