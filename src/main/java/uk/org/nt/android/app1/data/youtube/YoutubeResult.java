package uk.org.nt.android.app1.data.youtube;

/**
 * One video found for a place: its title and the id the player loads.
 */
public class YoutubeResult {
    public final String title;
    public final String videoId;

    public YoutubeResult(String title, String videoId) {
        this.title = title;
        this.videoId = videoId;
    }
}
