/*
 * Robolectric tests of the first-run walkthrough. firstRun launches Home with content providers
 * installed and no onboarding flag. It checks that Home starts WelcomeActivity for a result with
 * request code 303, then builds the walkthrough from that intent. next taps the next button and
 * keeps drawing the window for 600 ms, so the pager's scroll moves forward as it would on a
 * screen. The tests walk the three pages and press Start. Start either asks for location or goes
 * straight home, depending on whether a device location is set. The tests then check the
 * "onboarding_shown" pref, the intent sent to Home and the screen the relaunched Home shows.
 */
package uk.org.nt.android.app1.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.service.BasePlaceUpdateService;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.about.component.HelpFragment;
import uk.org.nt.android.app1.ui.about.component.SimpleMarkUpContentActivity;
import uk.org.nt.android.app1.ui.discover.DiscoverTabsFragment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Start is expected to ask for both the fine and the coarse location permission.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** First run: Home sends the user to the walkthrough, which is opened from that intent. */
    private static WelcomeActivity firstRun() throws Exception {
        // With the providers installed and no "onboarding_shown" flag, Home treats the launch as a
        // first run.
        AppHost.installProviders();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup().get();
        ShadowActivity.IntentForResult walkthrough = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(WelcomeActivity.class.getName(), walkthrough.intent.getComponent().getClassName());
        assertEquals(303, walkthrough.requestCode);
        return Robolectric.buildActivity(WelcomeActivity.class, walkthrough.intent).setup().get();
    }

    private static String text(WelcomeActivity activity, int id) {
        // Searches only inside fragment_container and returns the text of the first view there
        // with that id.
        return ((TextView) activity.findViewById(R.id.fragment_container).findViewById(id)).getText().toString();
    }

    private static void next(WelcomeActivity activity) throws Exception {
        activity.findViewById(R.id.next_button).performClick();
        // The pager scrolls as frames are drawn, as the screen would.
        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the window's size, so each draw covers the whole screen.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // The condition draws one frame and never returns true, so frames are drawn over and over
        // for the full 600 ms.
        AppHost.waitFor(() -> {
            screen.draw(canvas);
            return false;
        }, 600);
    }

    @Test
    public void walkthroughPagesThenStartAsksForLocationAndOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GPS is on but the permissions are not yet granted, so Start must ask for them.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WelcomeActivity welcome = firstRun();

        assertEquals(welcome.getString(R.string.welcome_title_1), text(welcome, R.id.title));
        next(welcome);
        assertEquals(welcome.getString(R.string.welcome_title_2), text(welcome, R.id.title));
        next(welcome);
        assertEquals(welcome.getString(R.string.welcome_title_3), text(welcome, R.id.title));
        assertEquals(welcome.getString(R.string.welcome_subtitle), text(welcome, R.id.subtitle));
        // On the last page the next button is gone, and Start takes its place.
        assertEquals(View.GONE, welcome.findViewById(R.id.next_button).getVisibility());
        assertEquals(welcome.getString(R.string.welcome_action_button_title), text(welcome, R.id.start_button));

        welcome.findViewById(R.id.start_button).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertEquals(LOCATION.length, request.requestedPermissions.length);
        // While the permission request is open, onboarding is not yet recorded as shown.
        assertFalse(app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getBoolean("onboarding_shown", false));

        shadowOf(app).grantPermissions(LOCATION);
        // The result is handed straight to the activity, as Android would deliver it after the
        // user allows both permissions.
        welcome.onRequestPermissionsResult(200, LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getBoolean("onboarding_shown", false));
        assertTrue(welcome.isFinishing());
        Intent home = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK, so Home starts a fresh task with the
        // walkthrough gone.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());

        HomeActivity relaunched = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // The Home built from that intent opens on the Discover tabs, not on the walkthrough
        // again.
        assertTrue(relaunched.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof DiscoverTabsFragment);
    }

    @Test
    public void lastPageLinksToHelp() throws Exception {
        WelcomeActivity welcome = firstRun();
        next(welcome);
        next(welcome);
        assertEquals(welcome.getString(R.string.welcome_description_link), text(welcome, R.id.description_link));
        welcome.findViewById(R.id.description_link).performClick();
        idle();
        Intent help = shadowOf(welcome).getNextStartedActivity();
        assertEquals(SimpleMarkUpContentActivity.class.getName(), help.getComponent().getClassName());
        ActivityController<SimpleMarkUpContentActivity> screen = Robolectric.buildActivity(SimpleMarkUpContentActivity.class, help).setup();
        // The help screen shows HelpFragment as its first fragment.
        assertTrue(screen.get().getSupportFragmentManager().getFragments().get(0) instanceof HelpFragment);
        // turning the device recreates it
        screen.recreate();
        // After the recreate the same fragment is there again.
        assertTrue(screen.get().getSupportFragmentManager().getFragments().get(0) instanceof HelpFragment);
    }

    @Test
    public void startRules() throws Exception {
        // Location already on: Start goes straight home, without a permission request. A places
        // update too large for the walkthrough's time is handed on to Home, which tells the user.
        AppHost.setDeviceLocation(54.9706, -2.1007);
        // A device location is set, so this walkthrough starts with location already available.
        WelcomeActivity welcome = firstRun();
        // The fetch error is broadcast while the first page is still showing; the walkthrough
        // keeps it until Start.
        LocalBroadcastManager.getInstance(welcome).sendBroadcast(new Intent(BasePlaceUpdateService.ACTION_FETCH_EXCEPTION)
                .putExtra(BasePlaceUpdateService.MESSAGE, welcome.getString(R.string.parks_too_many_errors)));
        next(welcome);
        next(welcome);
        welcome.findViewById(R.id.start_button).performClick();
        idle();
        // With a location already known, Start asks for no permission.
        assertEquals(null, shadowOf(welcome).getLastRequestedPermission());
        Intent home = shadowOf(welcome).getNextStartedActivity();
        // The kept error reaches Home as ARG_HIGH_PLACES_UPDATE set to true.
        assertTrue(home.getBooleanExtra(HomeActivity.ARG_HIGH_PLACES_UPDATE, false));
        HomeActivity relaunched = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        String prompt = relaunched.getString(R.string.default_places_update_prompt);
        // Line breaks in the prompt are turned into spaces before it is looked for in the
        // described screen, waiting up to 1 s.
        assertTrue(AppHost.waitFor(() -> AppHost.describe(relaunched).contains(prompt.replace('\n', ' ')), 1000));
    }
}
