/*
 * Declares the event API calls; each returns the raw OkHttp Response and throws IOException when
 * the request fails.
 */
package uk.org.nt.android.app1.data.api.event;

import java.io.IOException;

import okhttp3.Response;

public interface EventRestInterface {

    Response getContact(String url, String etag) throws IOException;

    Response getEvent(String eventId) throws IOException;

    /**
     * categoryIds may be null and limit may be zero or less; the implementation then leaves those
     * query parameters out.
     */
    Response getEvents(final String placeId, final String fromDate, final String toDate, final String[] categoryIds, final int limit) throws IOException;

    Response getNotes(String eventId, String etag) throws IOException;

    Response getOccurrences(String eventId, String etag) throws IOException;

    Response getPricingSchemes(String url) throws IOException;
}
