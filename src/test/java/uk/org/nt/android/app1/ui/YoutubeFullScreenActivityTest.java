/*
 * Tests that YoutubeFullScreenActivity, started through the intent its static start() builds,
 * passes its video id to the player. The test captures that intent from a plain caller activity
 * and builds the activity from it. It then fires the network callbacks by hand and reads the
 * JavaScript commands that a shadow records from the player's web view.
 */
package uk.org.nt.android.app1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.org.nt.android.app1.AppHost.find;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

import standin.youtube.ShadowWebViewYouTubePlayer;
import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.R;

@RunWith(RobolectricTestRunner.class)
public class YoutubeFullScreenActivityTest {

    @Test
    public void theVideoScreenGivesThePlayerItsVideo() throws Exception {
        AppHost.installProviders();
        // nothing in the app starts it: the intent its start() builds, from any screen
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        YoutubeFullScreenActivity.start(caller, "dQw4w9WgXcQ");
        // The started intent is taken from the caller's shadow rather than run, so the activity
        // can be built from it.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        YoutubeFullScreenActivity activity = Robolectric.buildActivity(YoutubeFullScreenActivity.class, intent).setup().get();

        // Android tells a new default-network callback at once that the network is up; Robolectric does not
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }

        // find locates the player web view inside the player view; its shadow records every
        // command sent to the page.
        WebViewYouTubePlayer player = find(activity.findViewById(R.id.youtube_player_view), WebViewYouTubePlayer.class);
        ShadowWebViewYouTubePlayer page = Shadow.extract(player);
        assertTrue(AppHost.waitFor(() -> !page.commands().isEmpty(), 2000));
        // The last command cues the given id at 0.0 seconds, loading the video without playing it.
        assertEquals("cueVideo('dQw4w9WgXcQ',0.0)", page.commands().get(page.commands().size() - 1));
    }
}
