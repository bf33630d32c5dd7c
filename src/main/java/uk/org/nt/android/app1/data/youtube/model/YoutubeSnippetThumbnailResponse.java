/*
 * Groups thumbnail sizes by JSON key; "default" is a Java keyword, so that key maps to defaultRes,
 * and sizes not present stay null.
 */
package uk.org.nt.android.app1.data.youtube.model;

import com.google.gson.annotations.SerializedName;

public class YoutubeSnippetThumbnailResponse {
    @SerializedName("default")
    public YoutubeSnippetThumbnailItemResponse defaultRes;
    @SerializedName("standard")
    public YoutubeSnippetThumbnailItemResponse standard;
    @SerializedName("maxres")
    public YoutubeSnippetThumbnailItemResponse maxres;
}
