/*
 * Finds the YouTube videos tagged for a place and hands them to listeners. While either cache is
 * null, fetchForPlace starts a background thread that loads up to 40 playlist items and then makes
 * one tags request for all their ids. It stores both lists and posts matches to listeners on the
 * UI thread. Once both caches are set, later calls match against them at once on the caller's
 * thread. findVideos pairs the two lists by video id, and results found with no listener
 * registered wait for registerListener.
 */
package uk.org.nt.android.app1.data.youtube;

import android.app.Activity;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.RequestInterceptor;
import uk.org.nt.android.app1.data.youtube.model.YoutubeSearchItemResponse;
import uk.org.nt.android.app1.data.youtube.model.YoutubeSearchResponse;

public class YoutubeVideoFetcher implements IYoutubeVideoFetcher {
    /**
     * A HashSet, so registering the same listener twice keeps one entry and it is called once per
     * result.
     */
    private final Set<IYoutubeResultListener> listeners = new HashSet<>();
    private final RequestInterceptor mRequestInterceptor;
    private final OkHttpClient mOkHttpClient = createOkHttpClientBuilder().build();
    private final Gson mGson;
    /**
     * videos and videosTags are cached together; findVideos pairs them by video id, as the tags
     * request leaves out videos it cannot return.
     */
    List<YoutubeSearchItemResponse> videos;
    List<YoutubeSearchItemResponse> videosTags;
    /**
     * Results of a cached lookup made while no listener was registered; the next registered
     * listener receives them and the field is then cleared.
     */
    private List<YoutubeResult> mPendingResults;

    public YoutubeVideoFetcher(RequestInterceptor requestInterceptor, Gson gson) {
        mRequestInterceptor = requestInterceptor;
        mGson = gson;
    }

    private OkHttpClient.Builder createOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * Scans the tag list for items whose tags contain "place" followed by the place id, for
     * example "place42" for id "42". For each match it adds every playlist item with the same
     * video id as a title and id pair. Returns null when no tag item matches, but an empty list
     * when one matches and no playlist item pairs with it.
     */
    private List<YoutubeResult> findVideos(String placeId) {
        List<YoutubeResult> youtubeResults = null;
        int index = 0;

        while (index < videosTags.size()) {
            YoutubeSearchItemResponse videoTagsItem = videosTags.get(index);

            // Items with no tags are skipped; the result list is created only on the first match.
            if (videoTagsItem.snippet.tags != null && videoTagsItem.snippet.tags.contains("place" + placeId)) {
                if (youtubeResults == null){
                    youtubeResults = new ArrayList<>();
                }

                for (YoutubeSearchItemResponse video : videos) {
                    // Every playlist item with this id is added, so an id listed twice in the
                    // playlist gives two results.
                    if (video.snippet.resourceId.videoId.equals(videoTagsItem.id)) {
                        youtubeResults.add(new YoutubeResult(video.snippet.title, video.snippet.resourceId.videoId));
                    }
                }
            }

            index++;
        }

        return youtubeResults;
    }

    private static void logNetworkMessage(String message) {
        Timber.tag("Network-NT").d("[NETWORK] %s", message);
    }

    @Override
    public void fetchForPlace(Activity activity, String placeId) {
        // Both caches must be set to answer without the network; if either is null, both are
        // fetched again.
        if (videos != null && videosTags != null) {
            List<YoutubeResult> results = findVideos(placeId);

            // With no listeners and some matches, results are held for registerListener. A null
            // result with no listeners is dropped. With listeners present, even null is passed on.
            if (listeners.size() == 0 && results != null){
                this.mPendingResults = results;
            } else {
                // This path calls listeners directly on the caller's thread rather than posting to
                // the UI thread.
                listeners.forEach(listener -> listener.onResult(results));
            }
        } else {
            new Thread(() -> {
                try {
                    // At most 40 playlist items are requested, and no further pages are fetched,
                    // so videos beyond these are never matched.
                    String playlistUrl = String.format(
                            "https://www.googleapis.com/youtube/v3/playlistItems?playlistId=%s&key=%s&maxResults=%d&part=snippet",
                            activity.getString(R.string.youtube_playlist_watch_later),
                            activity.getString(R.string.youtube_key),
                            40
                    );

                    // The builder carries the interceptor's defaults and is reused for the tags
                    // request by replacing only its URL.
                    Request.Builder builder = mRequestInterceptor.interceptWithDefaults(new Request.Builder());

                    Request request = builder
                            .url(playlistUrl)
                            .build();

                    Call call = mOkHttpClient.newCall(request);
                    try (Response playlistResponse = FirebasePerfOkHttpClient.execute(call)) {
                        // A missing body or an unparseable response throws here, and the outer
                        // catch ends the thread with no callback.
                        videos = mGson.fromJson(
                                playlistResponse.body().charStream(),
                                YoutubeSearchResponse.class
                        ).items;
                    }

                    // If the playlist parse gave a null items list, this throws and the catch
                    // below ends the fetch.
                    List<String> videoIds = videos.stream()
                            .map(item -> item.snippet.resourceId.videoId)
                            .collect(Collectors.toList());

                    // The ids are comma-joined so that one request returns tags for every playlist
                    // item; deleted or private videos are left out of its answer.
                    String videosTagsUrl = "https://www.googleapis.com/youtube/v3/videos?key=" + activity.getString(R.string.youtube_key) +
                            "&fields=items(id,snippet(tags))&part=snippet&id=" + String.join(",", videoIds);

                    // Reuses the earlier builder, so both requests carry the same defaults from
                    // the interceptor.
                    request = builder.url(videosTagsUrl).build();

                    call = mOkHttpClient.newCall(request);
                    try (Response videoTagsResponse = FirebasePerfOkHttpClient.execute(call)) {
                        videosTags = mGson.fromJson(
                                videoTagsResponse.body().charStream(),
                                YoutubeSearchResponse.class
                        ).items;
                    }

                    List<YoutubeResult> results = null;

                    // When the tags list is null, matching is skipped and listeners receive null;
                    // the null cache also makes the next call fetch again.
                    if (videosTags != null) {
                        results = findVideos(placeId);
                    }

                    List<YoutubeResult> finalResults = results;
                    // Runs on the UI thread; only listeners registered at that point are called,
                    // and unlike the cached path, nothing is kept for later listeners.
                    activity.runOnUiThread(() -> listeners.forEach(listener -> listener.onResult(finalResults)));
                } catch (Exception e) {
                    // Network, parse and null failures all end here; listeners are not told, and
                    // the caches keep whatever was set before the failure.
                    Timber.e(e, "[YouTube] - An error occurred");
                }
            }).start();
        }

    }

    @Override
    public void registerListener(IYoutubeResultListener listener) {
        listeners.add(listener);

        // A pending result goes only to the listener being registered, and is then cleared so no
        // later listener gets it.
        if (mPendingResults != null){
            listener.onResult(mPendingResults);
            mPendingResults = null;
        }
    }

    @Override
    public void unregisterListener(IYoutubeResultListener listener) {
        listeners.remove(listener);
    }
}
