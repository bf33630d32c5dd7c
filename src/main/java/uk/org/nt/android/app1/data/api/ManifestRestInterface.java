/*
 * Contract for the four manifest GET calls. Each takes a long version and returns the raw OkHttp
 * response or throws IOException.
 */
package uk.org.nt.android.app1.data.api;

import java.io.IOException;

import okhttp3.Response;

public interface ManifestRestInterface {
    Response getPlacesManifest(long version) throws IOException;

    Response getOpeningTimesManifest(long version) throws IOException;

    Response getAdmissionPricesManifest(long version) throws IOException;

    Response getNotesManifest(long version) throws IOException;
}
