/*
 * Gson model for a resource reference inside a snippet, holding its kind and video id.
 */
package uk.org.nt.android.app1.data.youtube.model;

import com.google.gson.annotations.SerializedName;

public class YoutubeResourceResponse {
    @SerializedName("kind")
    public String kind;
    @SerializedName("videoId")
    public String videoId;
}
