/*
 * Holds a parsed place response with its Last-Modified time in milliseconds and its HTTP status
 * code. The code-only constructor leaves data null and lastModified at -1, which
 * PlaceFetcher.getPlace uses for a 404.
 */
package uk.org.nt.android.app1.data.api;

import uk.org.nt.android.app1.data.model.PlaceResponse;

public class ResponseWrapper<T extends PlaceResponse> {
  public T data;
  public long lastModified;
  public int responseCode;

  public ResponseWrapper(T data, long lastModified, int responseCode) {
    this.data = data;
    this.lastModified = lastModified;
    this.responseCode = responseCode;
  }

  public ResponseWrapper(int responseCode) {
    this.data = null;
    this.lastModified = -1;
    this.responseCode = responseCode;
  }
}
