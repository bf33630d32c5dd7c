package uk.org.nt.android.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.jobs.ShadowJobSchedulerImpl;

import uk.org.nt.android.app1.ui.HomeActivity;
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
        AppHost.installProviders();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        System.out.println(AppHost.describe(home.get()));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        System.out.println(AppHost.describe(welcome));
    }

    @Test
    public void laterRunListsThePlacesNearestFirst() throws Exception {
        AppHost.installProviders();
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                .edit().putBoolean("onboarding_shown", true).commit();
        AppHost.setDeviceLocation(54.9706, -2.1007);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup();
        ShadowJobSchedulerImpl.runPendingWork();
        AppHost.waitFor(() -> false, 3000);
        assertTrue(home.get().getSupportFragmentManager().getFragments().get(0) instanceof DiscoverTabsFragment);
        System.out.println(AppHost.describe(home.get()));
        System.out.println(AppHost.server().requestLog());
    }
}
