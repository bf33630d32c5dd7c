// Stands in for the YouTube player's web side: the IFrame player page that WebViewYouTubePlayer loads into its WebView.
package standin.youtube;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The page does not load here. In its place, the player's bridge hears what the page says once
 * the IFrame API has loaded (API ready, then player ready), so the player's listeners get onReady;
 * the player's commands to the page (javascript: URLs such as "cueVideo('id',0.0)") are recorded.
 */
@Implements(value = WebViewYouTubePlayer.class, isInAndroidSdk = false)
public class ShadowWebViewYouTubePlayer extends ShadowWebView {

    @RealObject
    private WebViewYouTubePlayer mPlayer;

    private final List<String> mCommands = new ArrayList<>();

    @Implementation
    protected void initWebView(IFramePlayerOptions options, String videoId) {
        YouTubePlayerBridge bridge = ReflectionHelpers.getField(mPlayer, "youTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
    }

    @Override
    @Implementation
    protected void loadUrl(String url) {
        super.loadUrl(url);
        if (url.startsWith("javascript:")) {
            mCommands.add(url.substring("javascript:".length()));
        }
    }

    /**
     * The player's commands to the page, oldest first.
     */
    public List<String> commands() {
        return mCommands;
    }
}
