/*
 * Callback receiving a place's YouTube video matches, which may be null.
 */
package uk.org.nt.android.app1.data.youtube;

import java.util.List;

public interface IYoutubeResultListener {
	void onResult(List<YoutubeResult> videos);
}
