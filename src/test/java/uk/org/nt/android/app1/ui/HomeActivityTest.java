/*
 * Robolectric tests of HomeActivity: drawer navigation and back handling, the one-time menu
 * showcase, the in-app update flow driven by a fake update manager, and the network crouton.
 * launch sets a later run and builds the activity against the shared local server. idle drains the
 * main looper so that posted fragment transactions and dialogs take effect before the checks.
 * shows walks the view tree for a visible TextView with exactly the given text, and it is how
 * croutons and dialog text are found. Two tests point the server URL property at a closed port or
 * a broken server and restore it in finally.
 */
package uk.org.nt.android.app1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.jobs.ShadowJobSchedulerImpl;
import standin.play.ShadowAppUpdateManagerFactory;

import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.server.LocalApiServer;
import uk.org.nt.android.app1.ui.about.component.AboutUsFragment;
import uk.org.nt.android.app1.ui.about.component.DonateFragment;
import uk.org.nt.android.app1.ui.about.component.HolidayFragment;
import uk.org.nt.android.app1.ui.about.component.MembershipFragment;
import uk.org.nt.android.app1.ui.about.component.SettingsFragment;
import uk.org.nt.android.app1.ui.about.component.ShopFragment;
import uk.org.nt.android.app1.ui.about.component.VolunteerFragment;
import uk.org.nt.android.app1.ui.discover.DiscoverTabsFragment;
import uk.org.nt.android.app1.ui.whatson.WhatsOnTabsFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    private static SharedPreferences prefs() {
        // The same preferences file the app keeps its flags in; read here to check the showcase
        // flag.
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** A later run (walkthrough seen) with the device near the sample places. */
    private static HomeActivity launch() throws Exception {
        AppHost.laterRun();
        // setup() takes the activity through create, start and resume, so its first fragment is in
        // place on return.
        return Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment content(HomeActivity activity) {
        // The fragment in the main content container is the screen the drawer last opened.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /** Opens the drawer from the toolbar's menu button and taps the given row (row 0 is the header). */
    private static void tapDrawerRow(HomeActivity activity, int row) {
        // Sends the home menu item, which the toolbar's navigation button produces and which opens
        // the drawer.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        RecyclerView drawer = activity.findViewById(R.id.navdrawer);
        // Robolectric does not lay out the drawer list by itself; measuring it at 800 by 3000
        // pixels and laying it out binds the view holder for the row scrolled to.
        drawer.scrollToPosition(row);
        drawer.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 800, 3000);
        // If the row is still unbound after layout, findViewHolderForAdapterPosition returns null
        // and the tap fails with a NullPointerException.
        drawer.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    /** Whether a text view showing exactly this text is on screen. */
    static boolean shows(View view, String text) {
        // A hidden view, or any view under a hidden parent, fails isShown, so text in gone
        // croutons or closed dialogs does not count.
        if (!view.isShown()) {
            return false;
        }
        // Only the whole text matches; a substring does not.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Children are searched depth-first, and the first match ends the search.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void drawerOpensEachScreenAndBackReturnsToDiscover() throws Exception {
        HomeActivity activity = launch();
        assertTrue(content(activity) instanceof DiscoverTabsFragment);

        // Listed in drawer order: drawer row i + 1 opens screens[i], because row 0 is the header.
        Class<?>[] screens = {DiscoverTabsFragment.class, WhatsOnTabsFragment.class, AboutUsFragment.class,
                MembershipFragment.class, VolunteerFragment.class, DonateFragment.class, HolidayFragment.class,
                ShopFragment.class, SettingsFragment.class};
        // Goes from the last screen down to index 1, so each tap starts from Discover after the
        // previous back press; Discover itself is tapped last.
        for (int i = screens.length - 1; i > 0; i--) {
            tapDrawerRow(activity, i + 1);
            assertEquals(screens[i], content(activity).getClass());
            activity.onBackPressed();
            idle();
            assertEquals(DiscoverTabsFragment.class, content(activity).getClass());
        }
        tapDrawerRow(activity, 1);
        assertEquals(DiscoverTabsFragment.class, content(activity).getClass());
        // On Discover, back finishes the activity instead of changing screens.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuShowcaseShowsOnceOnTheFirstDiscoverVisit() throws Exception {
        HomeActivity activity = launch();
        View overlay = activity.findViewById(R.id.overlay);
        // The showcase appears after a delay, so its visibility is polled.
        assertTrue(AppHost.waitFor(() -> overlay.getVisibility() == View.VISIBLE, 5000));
        assertEquals(activity.getString(R.string.menu_onboarding_a11y), overlay.getContentDescription());
        // The shown flag is stored as soon as the overlay shows, before the user dismisses it.
        assertTrue(prefs().getBoolean("menu_showcase_shown", false));

        overlay.performClick();
        assertTrue(AppHost.waitFor(() -> overlay.getVisibility() == View.GONE, 3000));

        // The second activity shares the same preferences, so the stored flag keeps its overlay
        // gone; the one-second wait gives any delayed showcase time to appear.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup().get();
        AppHost.waitFor(() -> false, 1000);
        assertEquals(View.GONE, again.findViewById(R.id.overlay).getVisibility());
    }

    @Test
    public void anUpdateStaleForTwoDaysIsOfferedAndInstalled() throws Exception {
        FakeAppUpdateManager store = ShadowAppUpdateManagerFactory.fakeAppUpdateManager(RuntimeEnvironment.getApplication());
        // The version code and the staleness set what the fake manager reports when the activity
        // checks for an update.
        store.setUpdateAvailable(4417);
        store.setClientVersionStalenessDays(2);
        HomeActivity activity = launch();
        assertTrue(AppHost.waitFor(store::isConfirmationDialogVisible, 3000));
        // Type 0 is AppUpdateType.FLEXIBLE in the Play Core library.
        assertEquals(Integer.valueOf(0), store.getTypeForUpdateInProgress());

        // Simulates the user accepting and the download finishing; the activity then shows its own
        // prompt tagged app-update-prompt.
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        idle();
        DialogFragment prompt = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("app-update-prompt");
        assertNotNull(prompt);
        AlertDialog dialog = (AlertDialog) prompt.getDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), activity.getString(R.string.UpdateDialogText)));
        // The positive button asks the manager to complete the update, which the fake reports by
        // showing its install splash.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(store.isInstallSplashScreenVisible());
    }

    @Test
    public void updateRules() throws Exception {
        // One day stale: no flow yet.
        FakeAppUpdateManager store = ShadowAppUpdateManagerFactory.fakeAppUpdateManager(RuntimeEnvironment.getApplication());
        store.setUpdateAvailable(4417);
        store.setClientVersionStalenessDays(1);
        HomeActivity activity = launch();
        // A fixed half-second wait gives the check time to run; one day of staleness is below the
        // two days that the other test shows starting the flow.
        AppHost.waitFor(() -> false, 500);
        assertFalse(store.isConfirmationDialogVisible());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("app-update-prompt"));

        // An update downloaded before this launch: the prompt straight away.
        store.setClientVersionStalenessDays(5);
        // The flow is started on the fake directly and the download completes without the activity
        // asking for it, so the next launch finds an update already downloaded.
        store.startUpdateFlowForResult(store.getAppUpdateInfo().getResult(), 0, activity, 1);
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        // A fresh activity's check sees the downloaded state and shows the prompt without starting
        // a flow of its own.
        HomeActivity next = Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup().get();
        idle();
        assertNotNull(next.getSupportFragmentManager().findFragmentByTag("app-update-prompt"));
    }

    @Test
    public void lostConnectionShowsTheNetworkCrouton() throws Exception {
        HomeActivity activity = launch();
        String message = activity.getString(R.string.places_unavailable);
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);

        // Still connected: a connectivity broadcast shows nothing.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(shows(activity.getWindow().getDecorView(), message));

        // With no active network info the device reads as offline, and the next connectivity
        // broadcast should bring up the places-unavailable message.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(AppHost.waitFor(() -> shows(activity.getWindow().getDecorView(), message), 2000));
    }

    @Test
    public void unreachableServerShowsTheNetworkCrouton() throws Exception {
        int port;
        // Binding to port 0 gets a free loopback port; closing the socket at once leaves nothing
        // listening on it.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        String url = System.getProperty(LocalApiServer.URL_PROPERTY);
        try {
            // Nothing listens on the port: the places manifest fetch fails with an IOException.
            System.setProperty(LocalApiServer.URL_PROPERTY, "http://127.0.0.1:" + port);
            // The shared server's log size is kept to prove that no request reached it.
            int requests = AppHost.server().requestLog().size();
            HomeActivity activity = launch();
            String message = activity.getString(R.string.places_unavailable);
            assertTrue(AppHost.waitFor(() -> {
                // The sync job is drained on every poll, because its failed fetch is what shows
                // the crouton.
                ShadowJobSchedulerImpl.runPendingWork();
                return shows(activity.getWindow().getDecorView(), message);
            }, 5000));
            assertEquals(requests, AppHost.server().requestLog().size());
        } finally {
            System.setProperty(LocalApiServer.URL_PROPERTY, url);
        }
    }

    @Test
    public void serverErrorOnThePlacesFetchShowsNoCrouton() throws Exception {
        // The code leaves server problems unshown (showServerProblemCrouton is empty).
        String url = System.getProperty(LocalApiServer.URL_PROPERTY);
        // The only place file holds invalid JSON, and the test waits until the broken server
        // answers the manifest request with 500.
        File data = Files.createTempDirectory("broken-server").toFile();
        new File(data, "places").mkdir();
        Files.write(new File(data, "places/9001.json").toPath(), "{".getBytes(StandardCharsets.UTF_8));
        try (LocalApiServer broken = LocalApiServer.start(data)) {
            System.setProperty(LocalApiServer.URL_PROPERTY, broken.baseUrl());
            HomeActivity activity = launch();
            assertTrue(AppHost.waitFor(() -> {
                ShadowJobSchedulerImpl.runPendingWork();
                return broken.requestLog().contains("GET /places?showInactive=true -> 500");
            }, 5000));
            // The extra half-second gives any crouton time to show before its absence is checked.
            AppHost.waitFor(() -> false, 500);
            assertFalse(shows(activity.getWindow().getDecorView(), activity.getString(R.string.places_unavailable)));
        } finally {
            System.setProperty(LocalApiServer.URL_PROPERTY, url);
        }
    }
}
