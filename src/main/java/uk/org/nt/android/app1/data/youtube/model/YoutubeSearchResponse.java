/*
 * Gson model for a search response that wraps the result items; the list stays null if "items" is
 * absent.
 */
package uk.org.nt.android.app1.data.youtube.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YoutubeSearchResponse {
    @SerializedName("items")
    public List<YoutubeSearchItemResponse> items;
}
