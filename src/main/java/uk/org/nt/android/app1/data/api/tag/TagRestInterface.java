package uk.org.nt.android.app1.data.api.tag;

import java.io.IOException;

import okhttp3.Response;

/**
 * Application interface for MS taxonomy REST service. Service is queried to fetch tags.
 */
public interface TagRestInterface {

    /**
     * Gets the summary list of the available TagInsertable allowed within the app
     *
     * @return Response containing the JSON list of tags
     * @throws IOException if an error occurs making the request
     */
    Response getTagsManifest() throws IOException;

}
