/*
 * Fetches the places, opening-times, admission-prices and notes manifests and turns each JSON body
 * into a Manifest. Each public method calls the matching ManifestRestInterface method with the
 * caller's version and maps transport failures to FetchException. It returns null for 304 or 204,
 * throws a FetchException carrying the response details for any other non-200 code, and parses a
 * 200 body. Places arrive as a PlaceManifest, whose summary links and inactive place ids are
 * passed into a new Manifest. The other three parse straight to Manifest.
 */
package uk.org.nt.android.app1.data.api;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Response;

import uk.org.nt.android.app1.data.model.Manifest;
import uk.org.nt.android.app1.data.model.PlaceManifest;
import uk.org.nt.android.app1.util.IOUtils;

@Singleton
public class ManifestFetcher {
    protected final ManifestRestInterface mRestInterface;
    protected final Gson mGson;

    @Inject
    public ManifestFetcher(ManifestRestInterface restInterface, Gson gson) {
        mRestInterface = restInterface;
        mGson = gson;
    }

    /**
     * A null result is not an error: it comes from a 304 or 204 response.
     */
    public Manifest getPlacesManifest(long version) throws FetchException {
        Response response;

        try {
            response = mRestInterface.getPlacesManifest(version);
        } catch (IOException | ClassCastException e) {
            throw new FetchException("Can't fetch /places.", e);
        }

        int responseCode = response.code();

        if (isNotModifiedOrNoContent(responseCode)) {
            return null;
        } else if (responseCode != 200) {
            // Example: a 500 ends here as a FetchException whose getStatusCode() is 500, while a
            // 304 has already returned null above.
            throw new FetchException(response);
        }

        return parsePlaces(response);
    }

    public Manifest getOpeningTimesManifest(long version) throws FetchException {
        Response response;

        try {
            response = mRestInterface.getOpeningTimesManifest(version);
        } catch (IOException | ClassCastException e) {
            throw new FetchException("Can't fetch /opening-times", e);
        }

        int responseCode = response.code();

        if (isNotModifiedOrNoContent(responseCode)) {
            return null;
        } else if (responseCode != 200) {
            throw new FetchException(response);
        }

        return parse(response);
    }

    public Manifest getAdmissionPricesManifest(long version) throws FetchException {
        Response response;

        try {
            response = mRestInterface.getAdmissionPricesManifest(version);
        } catch (IOException | ClassCastException e) {
            throw new FetchException("Can't fetch /admission-prices", e);
        }

        int responseCode = response.code();

        if (isNotModifiedOrNoContent(responseCode)) {
            return null;
        } else if (responseCode != 200) {
            throw new FetchException(response);
        }

        return parse(response);
    }

    public Manifest getNotesManifest(long version) throws FetchException {
        Response response;

        try {
            response = mRestInterface.getNotesManifest(version);
        } catch (IOException | ClassCastException e) {
            throw new FetchException("Can't fetch /notes", e);
        }

        int responseCode = response.code();

        if (isNotModifiedOrNoContent(responseCode)) {
            return null;
        } else if (responseCode != 200) {
            throw new FetchException(response);
        }

        return parse(response);
    }

    // Parse JSON response body into the manifest
    private Manifest parse(Response response) throws FetchException {
        InputStreamReader reader = null;
        Manifest manifest;

        try {
            reader = new InputStreamReader(response.body().byteStream());
            manifest = mGson.fromJson(reader, Manifest.class);
            reader.close();
            // Gson returns null for an empty body. The explicit NullPointerException sends that
            // case, like a missing body, to the Empty body message.
            if (manifest == null) {
                throw new NullPointerException();
            }
        } catch (JsonIOException | JsonSyntaxException | IOException | ClassCastException e) {
            throw new FetchException("JSON parse exception", e);
        } catch (NullPointerException e) {
            throw new FetchException("Empty body exception", e);
        } finally {
            // This covers the exception paths, which skip the explicit close inside the try.
            IOUtils.closeQuiet(reader);
        }

        return manifest;
    }

    // Parse JSON places response and convert it into the manifest
    private Manifest parsePlaces(Response response) throws FetchException {
        InputStreamReader reader = null;
        Manifest manifest;

        try {
            reader = new InputStreamReader(response.body().byteStream());
            PlaceManifest placeManifest = mGson.fromJson(reader, PlaceManifest.class);
            reader.close();
            // A null PlaceManifest from an empty body fails here with NullPointerException, which
            // the second catch reports as an empty body.
            manifest = new Manifest(placeManifest.getSummaryLinks(), placeManifest.getInactivePlaceIds());

        } catch (JsonIOException | JsonSyntaxException | IOException | ClassCastException e) {
            throw new FetchException("JSON parse exception", e);
        } catch (NullPointerException e) {
            throw new FetchException("Empty body exception", e);
        } finally {
            IOUtils.closeQuiet(reader);
        }

        return manifest;
    }

    /**
     * Both 304 Not Modified and 204 No Content mean there is no new manifest to parse.
     */
    private boolean isNotModifiedOrNoContent(int responseCode) {
        return responseCode == 304 || responseCode == 204;
    }
}
