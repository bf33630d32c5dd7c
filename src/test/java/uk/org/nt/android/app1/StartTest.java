package uk.org.nt.android.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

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
        AppHost.laterRun();
        // An earlier run: Discover's first query opens the database, which starts the places sync.
        ActivityController<HomeActivity> earlier = Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup();
        ShadowJobSchedulerImpl.runPendingWork();
        earlier.pause().stop().destroy();

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup();
        AppHost.waitFor(() -> false, 1000);
        assertTrue(home.get().getSupportFragmentManager().getFragments().get(0) instanceof DiscoverTabsFragment);
        System.out.println(AppHost.describe(home.get()));
        assertTrue(AppHost.describe(home.get()).contains("\"4 places near Hexham, Northumberland\""));
        List<String> places = listedPlaces(home.get());
        System.out.println("Discover list, scrolled through: " + places);
        assertEquals(Arrays.asList("Tyne Bank Woods, 1 miles", "Priestfield Hall, 1 miles",
                "Dilston Walled Garden, 2 miles", "Warden Hill Fort, 2 miles"), places);
        System.out.println(AppHost.server().requestLog());
    }

    /** Scrolls the Discover list from top to bottom, as a user does, and reads each card's name and distance. */
    private static List<String> listedPlaces(Activity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Map<Integer, String> cards = new TreeMap<>();
        for (int step = 0; step < 100; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View card = list.getChildAt(i);
                TextView title = card.findViewById(R.id.item_header_title);
                if (title != null && title.isShown()) {
                    TextView distance = card.findViewById(R.id.item_distance_text);
                    cards.put(list.getChildAdapterPosition(card), title.getText() + ", " + distance.getText());
                }
            }
            if (!list.canScrollVertically(1)) {
                break;
            }
            list.scrollBy(0, list.getHeight() / 2);
            AppHost.waitFor(() -> false, 100);
        }
        return new ArrayList<>(cards.values());
    }
}
