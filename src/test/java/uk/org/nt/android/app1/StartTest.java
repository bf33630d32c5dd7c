package uk.org.nt.android.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.discover.DiscoverRuns;
import uk.org.nt.android.app1.ui.discover.DiscoverTabsFragment;
import uk.org.nt.android.app1.ui.welcome.WelcomeActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void firstRunShowsTheWalkthrough() throws Exception {
        // Providers are installed but onboarding_shown is never set, so HomeActivity treats this
        // as a first run.
        AppHost.installProviders();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup();
        // The intent HomeActivity started; it is then used to build WelcomeActivity, as the system
        // would.
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        System.out.println(AppHost.describe(home.get()));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        System.out.println(AppHost.describe(welcome));
    }

    @Test
    public void laterRunListsThePlacesNearestFirst() throws Exception {
        // The fix is set before the home screen is built, so the list's distances are measured
        // from it.
        AppHost.setDeviceLocation(54.9706, -2.1007);
        // An earlier run's Discover query opened the database, which started the places sync.
        ActivityController<HomeActivity> home = DiscoverRuns.laterRun();
        assertTrue(home.get().getSupportFragmentManager().getFragments().get(0) instanceof DiscoverTabsFragment);
        System.out.println(AppHost.describe(home.get()));
        assertTrue(AppHost.describe(home.get()).contains("\"4 places near Hexham, Northumberland\""));
        List<String> places = DiscoverRuns.listedPlaces(home.get());
        System.out.println("Discover list, scrolled through: " + places);
        // Distances appear in whole miles, and the assertion also fixes the order, nearest first.
        assertEquals(Arrays.asList("Tyne Bank Woods, 1 miles", "Priestfield Hall, 1 miles",
                "Dilston Walled Garden, 2 miles", "Warden Hill Fort, 2 miles"), places);
        System.out.println(AppHost.server().requestLog());
    }
}
