/*
 * Contract for fetching a place's image and media file listings as raw OkHttp responses.
 */
package uk.org.nt.android.app1.data.api;

import java.io.IOException;

import okhttp3.Response;

public interface CloudinaryRestInterface {
    Response getPlaceImages(String placeId) throws IOException;

    Response getPlaceMediaFiles(String placeId) throws IOException;
}
