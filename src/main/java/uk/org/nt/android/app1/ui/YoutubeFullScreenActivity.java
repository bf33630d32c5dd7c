/*
 * Plays one YouTube video in a dedicated screen: the static start method puts the video id into
 * the launch intent under a private key, and onCreate reads it back once the embedded player is
 * ready. The player view is tied to the activity lifecycle, and the video is cued at 0 seconds
 * rather than played. hideSystemBars is a separate helper that switches the window into immersive
 * mode.
 */
package uk.org.nt.android.app1.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import uk.org.nt.android.app1.R;

public class YoutubeFullScreenActivity extends AppCompatActivity {

    /**
     * Launches this activity with the given id stored as an extra, so the id survives until the
     * player calls back from onCreate.
     */
    public static void start(@NonNull Context context, @NonNull String videoId) {
        Intent verticalIntent = new Intent(context, YoutubeFullScreenActivity.class);
        verticalIntent.putExtra(VIDEO_ARGS, videoId);
        context.startActivity(verticalIntent);

    }

    private static final String VIDEO_ARGS = "args+video+id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_full_screen);

        final YouTubePlayerView youtubePlayerView = findViewById(R.id.youtube_player_view);

        // Registering the player view as a lifecycle observer lets it react to the activity's
        // lifecycle events without manual forwarding from each callback.
        getLifecycle().addObserver(youtubePlayerView);

        youtubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                super.onReady(youTubePlayer);

                // The id is read only inside onReady, because the player cannot accept a video
                // before it has initialised; it comes from the intent built by start.
                String video = getIntent().getStringExtra(VIDEO_ARGS);

                // cueVideo loads the video at offset 0 without starting playback, so the user
                // starts it.
                youTubePlayer.cueVideo(video, 0f);
            }
        });
    }

    /**
     * Hide the system bars in full screen and immersive mode. The behavior of the bars will
     * depend on the current window inset support.
     */
    private void hideSystemBars() {
        // Configure the behavior of the hidden system bars.
        WindowInsetsControllerCompat windowInsetsController =
                ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        // Without a controller for the decor view there is nothing to configure, so the bars are
        // left as they are.
        if (windowInsetsController == null) {
            return;
        }

        windowInsetsController.setSystemBarsBehavior(
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        );
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
    }
}
