/*
 * Robolectric tests for the notification posted when the geofence broadcast receiver gets a dwell
 * event at a place. dwellAtTheHall sends a DWELL for place 9001 and waits up to 10 s for any
 * notification; notifications() reads everything the shadow NotificationManager holds. The first
 * test follows both notification actions into the screens they open. The second checks the limits:
 * no repeat for the same place on the same day, nothing while geofence_notifications_enabled is
 * false, and nothing for an ENTER transition.
 */
package uk.org.nt.android.app1.data.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.data.service.PlacesSyncTest;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.about.component.SettingsFragment;
import uk.org.nt.android.app1.ui.place.PlaceActivity;
import uk.org.nt.android.app1.ui.place.PlaceVisitFragment;

@RunWith(RobolectricTestRunner.class)
public class GeofenceNotificationTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    private static List<Notification> notifications() {
        // The list holds every notification posted and not cancelled, so cancelAll empties it
        // between steps.
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private static void dwellAtTheHall() throws Exception {
        AppHost.sendGeofenceEvent(GeofencingBroadcastReceiver.class, Geofence.GEOFENCE_TRANSITION_DWELL, 54.9842, -2.1275, "9001");
        // The result of the wait is ignored; a timeout shows up instead in the caller's assertion
        // on the count.
        AppHost.waitFor(() -> !notifications().isEmpty(), 10000);
    }

    @Test
    public void dwellingAtAPlacePostsTheNotificationWithItsTwoActions() throws Exception {
        PlacesSyncTest.startHome();

        dwellAtTheHall();

        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        assertTrue(shadowOf(notification).getContentTitle().toString().contains("Priestfield Hall"));
        // The actions are read by position: index 0 explores the place and index 1 opens the
        // settings.
        assertEquals(2, notification.actions.length);

        // Explore place: the place in visit mode
        Intent explore = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals(PlaceActivity.class.getName(), explore.getComponent().getClassName());
        PlaceActivity place = Robolectric.buildActivity(PlaceActivity.class, explore).setup().get();
        assertTrue(place.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PlaceVisitFragment));

        // Change setting: Help and settings
        Intent settings = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), settings.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, settings).setup().get();
        // The description of the screen is used as the failure message, so a wrong first fragment
        // shows what was on screen instead.
        assertTrue(AppHost.describe(home), home.getSupportFragmentManager().getFragments().get(0) instanceof SettingsFragment);
    }

    @Test
    public void atMostOncePerPlacePerDayAndOnlyWhileTheSettingIsOn() throws Exception {
        PlacesSyncTest.startHome();
        dwellAtTheHall();
        assertEquals(1, notifications().size());
        // Clearing the list means the next empty check reflects only what the second dwell posted.
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).cancelAll();

        // the same place again the same day
        dwellAtTheHall();
        assertTrue(notifications().isEmpty());

        // the setting off: not even a new place
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                .edit().putBoolean("geofence_notifications_enabled", false).commit();
        // A different place, so an empty list comes from the disabled setting and not from the
        // once-a-day limit.
        AppHost.sendGeofenceEvent(GeofencingBroadcastReceiver.class, Geofence.GEOFENCE_TRANSITION_DWELL, 54.9601, -2.0742, "9002");
        // Expected to time out: the 2 s give the receiver time to post anything before the list is
        // checked.
        AppHost.waitFor(() -> !notifications().isEmpty(), 2000);
        assertTrue(notifications().isEmpty());

        // only a dwell counts
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                .edit().putBoolean("geofence_notifications_enabled", true).commit();
        // The setting is back on, so the absence of a notification here comes from the transition
        // type alone.
        AppHost.sendGeofenceEvent(GeofencingBroadcastReceiver.class, Geofence.GEOFENCE_TRANSITION_ENTER, 54.9601, -2.0742, "9002");
        AppHost.waitFor(() -> !notifications().isEmpty(), 2000);
        assertTrue(notifications().isEmpty());
        AppHost.sendGeofenceEvent(GeofencingBroadcastReceiver.class, Geofence.GEOFENCE_TRANSITION_DWELL, 54.9601, -2.0742, "9002");
        AppHost.waitFor(() -> !notifications().isEmpty(), 10000);
        // The dwell at 9002 now posts, which shows that the earlier limit on 9001 applies per
        // place.
        assertEquals(1, notifications().size());
    }
}
