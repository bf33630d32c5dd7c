/*
 * Gson model for one search result, holding its kind, an id string and the nested snippet details.
 */
package uk.org.nt.android.app1.data.youtube.model;

import com.google.gson.annotations.SerializedName;

public class YoutubeSearchItemResponse {
    @SerializedName("kind")
    public String kind;
    @SerializedName("id")
    public String id;
    @SerializedName("snippet")
    public YoutubeSnippetItemResponse snippet;
}
