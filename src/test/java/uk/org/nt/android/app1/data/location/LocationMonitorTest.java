/*
 * Robolectric tests for how HomeActivity gets the device location. They cover a fix reaching the
 * app and the Discover address, the permission request and its rationale dialog, the
 * location-settings check and its crouton, and the fallbacks when no fix arrives. laterRun
 * installs the providers and marks the introductory screens as seen before building the activity,
 * so it opens straight to its content. The results are read from the app_prefs file, from the
 * Robolectric shadows and from AppHost.describe's text dump of the screen.
 */
package uk.org.nt.android.app1.data.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.maps.model.LatLng;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.jobs.ShadowJobSchedulerImpl;

import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.NtApp;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class LocationMonitorTest {

    /**
     * Both permissions are granted and reported together, as the app asks for them.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        return app().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** A later run: walkthrough, Discover and menu showcase seen before. */
    private static HomeActivity laterRun() throws Exception {
        AppHost.installProviders();
        // commit writes synchronously, so the flags are in place before the activity reads them
        // during setup.
        prefs().edit().putBoolean("onboarding_shown", true).putBoolean("discover_shown", true)
                .putBoolean("menu_showcase_shown", true).commit();
        return Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup().get();
    }

    private static void gps(boolean on) {
        shadowOf(app().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    private static boolean shows(Activity activity, String text) {
        // The text must appear as a whole quoted string, with newlines changed to spaces; for
        // example, "A\nB" is looked for as "A B" in quotes.
        return AppHost.describe(activity).contains("\"" + text.replace('\n', ' ') + "\"");
    }

    @Test
    public void deviceFixReachesTheAppAndDiscover() throws Exception {
        AppHost.setDeviceLocation(54.9706, -2.1007);
        HomeActivity activity = laterRun();
        // Each poll runs the pending jobs before checking the screen, for up to 5 s.
        assertTrue(AppHost.waitFor(() -> {
            ShadowJobSchedulerImpl.runPendingWork();
            return shows(activity, "Hexham, Northumberland");
        }, 5000));

        assertEquals(54.9706, NtApp.getCurrentLocation().getLatitude(), 1e-6);
        assertEquals(new LatLng(54.9706, -2.1007), activity.getLocationMonitor().getCachedLocation());
        // The fix is also saved to preferences, which the cached-location fallback reads later.
        assertTrue(prefs().getString("last_known_location", "").contains("54.9706"));
        // No permission request was made on this path.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void withoutPermissionTheAppAsksThenHasLocationTurnedOn() throws Exception {
        gps(false);
        HomeActivity activity = laterRun();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 200 is the one the permission callback below answers.
        assertEquals(200, request.requestCode);

        // Granted, but location is off: the settings check offers to turn it on.
        shadowOf(app()).grantPermissions(LOCATION);
        activity.onRequestPermissionsResult(200, LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // A condition that never holds, so this only lets 200 ms pass for queued work to run.
        AppHost.waitFor(() -> false, 200);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        // Skips earlier activities started for a result until the location-settings one; if none
        // exists, settings becomes null and the loop throws.
        while (!Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(settings.intent.getAction())) {
            // The permission requests come first.
            settings = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals(199, settings.requestCode);

        // Back from the settings with location on: the check is recorded (the settings crouton set it too).
        prefs().edit().remove("location_services_checked").commit();
        AppHost.setDeviceLocation(54.9706, -2.1007);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertTrue(prefs().getBoolean("location_services_checked", false));
    }

    @Test
    public void permissionRationaleComesFirstWhenTheUserDeclinedBefore() throws Exception {
        // With the rationale flag set, the explanation dialog comes before any permission request,
        // which is why none is recorded yet.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        HomeActivity activity = laterRun();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        DialogFragment explanation = (DialogFragment)
                activity.getSupportFragmentManager().getFragments().stream()
                        .filter(f -> f instanceof DialogFragment).findFirst().get();
        ((AlertDialog) explanation.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> false, 100);
        // Confirming the dialog leads to the same request code 200 as the direct path.
        assertEquals(200, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void locationOffShowsTheSettingsCroutonWhichOpensSettings() throws Exception {
        shadowOf(app()).grantPermissions(LOCATION);
        gps(false);
        // Registering a settings activity makes the settings intent resolvable, so the crouton has
        // something to open.
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "com.android.settings.Settings";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), settingsApp);

        HomeActivity activity = laterRun();
        String text = activity.getString(R.string.enable_location_settings);
        assertTrue(AppHost.waitFor(() -> shows(activity, text), 2000));
        // Showing the crouton records the settings check as done.
        assertTrue(prefs().getBoolean("location_services_checked", false));

        View crouton = croutonView(activity.getWindow().getDecorView(), text);
        assertNotNull(crouton);
        crouton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.getAction());
    }

    @Test
    public void noFixInTimeFallsBackToTheCachedLocationOrPopularPlaces() throws Exception {
        shadowOf(app()).grantPermissions(LOCATION);
        gps(true);
        // A cached fix saved one hour ago (3,600,000 ms), with GPS on but no fix arriving.
        prefs().edit().putString("last_known_location", "{\"latitude\":54.9706,\"longitude\":-2.1007}")
                .putLong("last_known_location_updated_time", System.currentTimeMillis() - 3600_000L).commit();
        HomeActivity activity = laterRun();
        String cached = activity.getString(R.string.using_last_location_found);
        assertTrue(AppHost.waitFor(() -> shows(activity, cached), 15000));

        // Without the cached fix, a fresh activity falls back to the location-not-found message.
        prefs().edit().remove("last_known_location").remove("last_known_location_updated_time").commit();
        HomeActivity next = Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup().get();
        String notFound = next.getString(R.string.location_not_found);
        assertTrue(AppHost.waitFor(() -> shows(next, notFound), 15000));
    }

    /** The crouton holding the given text: the clickable layout laid over the content. */
    private static View croutonView(View view, String text) {
        // Returns the parent of the view showing the text, which is what receives the click; it
        // returns null when no view shows the text.
        View found = AppHost.withText(view, text);
        return found != null ? (View) found.getParent() : null;
    }
}
