package uk.org.nt.android.app1.data.api.tag;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import javax.inject.Singleton;

import okhttp3.Response;

import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.model.tag.Tag;
import uk.org.nt.android.app1.data.model.tag.TagInsertable;
import uk.org.nt.android.app1.util.IOUtils;

/**
 * The TagFetcher fetches data on taxonomy tags for use throughout the app
 */@Singleton
public class TagFetcher {

    protected final TagRestInterface mRestInterface;

    protected final Gson mGson;

    /**
     * Constructs a new TagFetcher
     *
     * @param restInterface the rest interface for retrieving Tag types from the API
     * @param gson the GSON parser to use for parsing fetched tags
     */
    public TagFetcher(TagRestInterface restInterface, Gson gson) {
        mRestInterface = restInterface;
        mGson = gson;
    }

    /**
     * Read the response from the HTTP response parameter
     *
     * @param response the HTTP response from the request
     * @param typeToken the TypeToken representing the type to parse
     * @param <T> the parameter type
     * @return the TagResponseWrapper holding the tag data retrieved from the API
     * @throws FetchException if any error occurs either fetching the data or parsing it
     */
   private <T extends TagInsertable> TagResponseWrapper<T> read(Response response, TypeToken typeToken) throws FetchException {
        // reader starts as null so the finally block can run even if constructing it fails.
        // Closing after a successful parse and again in finally is harmless, since a second close
        // on a reader has no effect.
        InputStreamReader reader = null;
        TagResponseWrapper wrapper;
        try {
            reader = new InputStreamReader(response.body().byteStream());
            // The token is raw, so nothing checks it against T. The cast on return is unchecked,
            // and erasure defers any mismatch to where the tags are read. Gson returns null for an
            // empty body, so wrapper may be null.
            wrapper = mGson.fromJson(reader, typeToken.getType());
            reader.close();
        } catch (JsonParseException | IllegalArgumentException | IOException | ClassCastException ex) {
            // All parse and read failures surface as a single FetchException type.
            throw new FetchException("JSON parse exception", ex);
        } finally {
            IOUtils.closeQuiet(reader);
        }
        //noinspection unchecked
        return (TagResponseWrapper<T>) wrapper;
    }

    /**
     * Obtain a list of place tags from the REST service
     *
     * @return a wrapper of Tag objects representing the place tags fetched from the API
     * @throws FetchException if any error occurs fetching the data
     */
    public TagResponseWrapper<Tag> getPlaceTags() throws FetchException {
        try {
            final Response response = mRestInterface.getTagsManifest();

            // Only 200 is parsed; any other code, including other 2xx codes, is thrown with the
            // response.
            if (response.code() == HttpURLConnection.HTTP_OK) {
                return read(response, new TypeToken<TagResponseWrapper<Tag>>() {});
            } else {
                throw new FetchException(response);
            }
        } catch (IOException | ClassCastException ex) {
            // Network failures from the request are wrapped as FetchException too.
            throw new FetchException(ex);
        }
    }

}
