/*
 * Checks the notice banners on the discover screen. A server notice shows its title, message and
 * action, is dismissed by that action, and stays dismissed when discover is revisited. Offline,
 * the saved notice still shows but without its action. On an old SDK an OS-support banner shows
 * until it is dismissed. Tests revisit discover by tapping drawer rows 2 then 1, read views from
 * the fragment nested in main content, and idle the main looper after clicks so posted work runs
 * before asserting.
 */
package uk.org.nt.android.app1.ui.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class DiscoverNoticeTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    private static void click(View view) {
        view.performClick();
        // Runs whatever the click posted to the main looper, so the assertions that follow see its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    private static HomeActivity launch() throws Exception {
        AppHost.laterRun();
        return Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup().get();
    }

    private static View discover(HomeActivity activity, int id) {
        // Takes the fragment in main content, then its first child fragment, and searches that
        // child's view; requireView throws if the view has not been created.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content)
                .getChildFragmentManager().getFragments().get(0).requireView().findViewById(id);
    }

    private static String text(HomeActivity activity, int id) {
        return ((TextView) discover(activity, id)).getText().toString();
    }

    /** Opens the drawer from the toolbar's menu button and taps the given row (row 0 is the header). */
    private static void tapDrawerRow(HomeActivity activity, int row) {
        // android.R.id.home is the id of the toolbar's navigation button.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView drawer = activity.findViewById(R.id.navdrawer);
        // Measures and lays out the drawer's list by hand at 800 by 3000 so its rows are bound;
        // otherwise the view holder lookup below could return null.
        drawer.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 800, 3000);
        drawer.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serverNoticeShowsOnDiscoverAndStaysDismissed() throws Exception {
        HomeActivity activity = launch();
        View notice = discover(activity, R.id.alert_app_notice_container);
        // waitFor's boolean result is asserted, so the test fails if the notice is not visible
        // within five seconds.
        assertTrue(AppHost.waitFor(() -> notice.getVisibility() == View.VISIBLE, 5000));
        assertEquals("Winter opening hours", text(activity, R.id.app_notice_title));
        assertEquals("Most houses in the Tyne valley close on Mondays and Tuesdays until spring; gardens stay open.",
                text(activity, R.id.app_notice_message));
        assertEquals("See opening times", text(activity, R.id.single_button_action));
        // The deprecation banner stays hidden at the emulated SDK level.
        assertEquals(View.GONE, discover(activity, R.id.alert_deprecation_container).getVisibility());

        // The call to action opens the notice's page and dismisses it.
        click(discover(activity, R.id.single_button_action));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.example.org/winter-opening", page.getDataString());
        assertEquals(View.GONE, notice.getVisibility());
        // The dismissal is stored under a preference key that begins with notice_preference_key.
        assertTrue(prefs().getAll().keySet().stream().anyMatch(key -> key.startsWith("notice_preference_key")));
        // Each request log entry reads as method, path, an arrow and the status code.
        assertTrue(AppHost.server().requestLog().contains("GET /content/notice -> 200"));

        // Dismissed by its hash: the next visit fetches it again but does not show it.
        long fetches = AppHost.server().requestLog().stream().filter(line -> line.startsWith("GET /content/notice")).count();
        tapDrawerRow(activity, 2);
        tapDrawerRow(activity, 1);
        AppHost.waitFor(() -> false, 2500);
        // Exactly one more fetch happens, yet the notice stays hidden because it was already
        // dismissed.
        assertEquals(fetches + 1, AppHost.server().requestLog().stream().filter(line -> line.startsWith("GET /content/notice")).count());
        assertEquals(View.GONE, discover(activity, R.id.alert_app_notice_container).getVisibility());
    }

    @Test
    public void offlineDiscoverShowsTheSavedNoticeWithoutItsLink() throws Exception {
        HomeActivity activity = launch();
        assertTrue(AppHost.waitFor(() -> discover(activity, R.id.alert_app_notice_container).getVisibility() == View.VISIBLE, 5000));

        // Clearing the active network makes the device look offline to the next discover visit.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tapDrawerRow(activity, 2);
        tapDrawerRow(activity, 1);
        View notice = discover(activity, R.id.alert_app_notice_container);
        assertTrue(AppHost.waitFor(() -> notice.getVisibility() == View.VISIBLE, 3000));
        assertEquals("Winter opening hours", text(activity, R.id.app_notice_title));
        // Offline, the notice's call-to-action button is hidden.
        assertEquals(View.GONE, discover(activity, R.id.single_button_action).getVisibility());
    }

    @Test
    public void osSupportBannerShowsOnAnOldAndroidUntilDismissed() throws Exception {
        HomeActivity activity = launch();
        // The real SDK level is saved and restored in finally, so later tests see it even if
        // navigation throws; the banner decision is made while 22 is in place.
        int sdk = Build.VERSION.SDK_INT;
        try {
            // The device's Android is older than the next version of the app will support.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
            tapDrawerRow(activity, 2);
            tapDrawerRow(activity, 1);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        View banner = discover(activity, R.id.alert_deprecation_container);
        assertTrue(AppHost.waitFor(() -> banner.getVisibility() == View.VISIBLE, 3000));

        click(banner.findViewById(R.id.deprecation_link));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().contains("operating-system-support"));

        click(banner.findViewById(R.id.deprecation_dismiss));
        assertEquals(View.GONE, banner.getVisibility());
        // Dismissing the banner stores the deprecation_view_seen_v23 flag as true.
        assertTrue(prefs().getBoolean("deprecation_view_seen_v23", false));
    }
}
