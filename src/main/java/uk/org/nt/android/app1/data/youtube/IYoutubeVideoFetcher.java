/*
 * Contract for looking up a place's YouTube videos and reporting them to registered listeners.
 */
package uk.org.nt.android.app1.data.youtube;

import android.app.Activity;

public interface IYoutubeVideoFetcher {
	void fetchForPlace(Activity activity, String placeId);

	void registerListener(IYoutubeResultListener listener);

	void unregisterListener(IYoutubeResultListener listener);
}
