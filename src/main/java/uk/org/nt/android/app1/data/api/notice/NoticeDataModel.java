/*
 * Holds one notice as Gson reads it from JSON: a heading, hash, message, and a call-to-action text
 * and URL, all exposed only through getters.
 */
package uk.org.nt.android.app1.data.api.notice;

import com.google.gson.annotations.SerializedName;

public class NoticeDataModel {
    private String heading;
    private String hash;
    private String message;
    /**
     * The JSON keys ctaText and ctaUrl fill button and url, and the JSON that NoticeFetcher caches
     * keeps those same keys.
     */
    @SerializedName("ctaText")
    private String button;
    @SerializedName("ctaUrl")
    private String url;

    public String getButton() {
        return button;
    }

    public String getHash() {
        return hash;
    }

    public String getHeading() {
        return heading;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
