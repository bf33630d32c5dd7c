/*
 * Thumbnail entry mapped by field name alone; a missing width or height stays 0.
 */
package uk.org.nt.android.app1.data.youtube.model;

public class YoutubeSnippetThumbnailItemResponse {
    public String url;
    public int width;
    public int height;
}
