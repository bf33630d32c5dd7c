/*
 * Gson model for a result's snippet: channel id, title, description, thumbnail set, tags and a
 * nested resource reference. Gson leaves a field null when its key is missing from the JSON, so
 * callers must check each one before use.
 */
package uk.org.nt.android.app1.data.youtube.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YoutubeSnippetItemResponse {
    @SerializedName("channelId")
    public String channelId;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("thumbnails")
    public YoutubeSnippetThumbnailResponse thumbnails;
    @SerializedName("tags")
    public List<String> tags;
    @SerializedName("resourceId")
    public YoutubeResourceResponse resourceId;

}
