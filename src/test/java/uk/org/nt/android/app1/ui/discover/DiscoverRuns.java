/*
 * Sets up Robolectric runs of the home screen for the Discover tests and reads what the Discover
 * list shows. laterRun marks onboarding as seen and launches HomeActivity once so that launch
 * queues the places sync. It runs that work, destroys the first activity, then launches a second
 * one that starts with the synced data. listedPlaces walks the RecyclerView in half-screen steps
 * and collects one line of text per adapter position. openFilter, click and confirmFilter are
 * meant to be used in that order: open FilterActivity from the menu, tick boxes, then hand its
 * result back to the same HomeActivity.
 */
package uk.org.nt.android.app1.ui.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.jobs.ShadowJobSchedulerImpl;
import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.filter.FilterActivity;

/** The runs the Discover tests start from, and what a user reads off the Discover list. */
public final class DiscoverRuns {

    /**
     * Only static helpers are offered, so no instance is ever made.
     */
    private DiscoverRuns() {
    }

    /**
     * A later run of the app: an earlier run's Discover query opened the database and its places sync
     * ran; this launch finds the synced places.
     */
    public static ActivityController<HomeActivity> laterRun() throws Exception {
        AppHost.installProviders();
        // commit writes synchronously, so the flag is already stored when HomeActivity is set up
        // on the next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                .edit().putBoolean("onboarding_shown", true).commit();
        ActivityController<HomeActivity> earlier = Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup();
        // Runs the work the first launch queued with the job scheduler; without it the second
        // launch would find no synced places.
        ShadowJobSchedulerImpl.runPendingWork();
        // The first activity goes through its whole lifecycle, so only one HomeActivity is live
        // when the later run starts.
        earlier.pause().stop().destroy();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup();
        // The condition never holds, so this wait acts as a fixed pause that lets the new Discover
        // load before the caller reads it.
        AppHost.waitFor(() -> false, 1000);
        return home;
    }

    /** Scrolls the list from top to bottom and reads each card's name, distance and open badge, in list order. */
    public static List<String> listedPlaces(Activity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Starting from the top makes the first card position 0; the short pause lets the scroll
        // lay out before children are read.
        list.scrollToPosition(0);
        AppHost.waitFor(() -> false, 100);
        // Keyed by adapter position in a TreeMap, so a card seen on two steps overwrites itself
        // instead of repeating, and values come out in list order; cards 3 and 4 on one step and 4
        // and 5 on the next give three entries.
        Map<Integer, String> cards = new TreeMap<>();
        // At most 100 steps, which bounds the loop if the list never reports its end.
        for (int step = 0; step < 100; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View card = list.getChildAt(i);
                TextView title = card.findViewById(R.id.item_header_title);
                // Only children whose header title exists and is shown count as place cards; rows
                // without that view are skipped.
                if (title != null && title.isShown()) {
                    TextView distance = card.findViewById(R.id.item_distance_text);
                    boolean partiallyOpen = card.findViewById(R.id.item_partially_open_container).isShown();
                    cards.put(list.getChildAdapterPosition(card), title.getText() + ", " + distance.getText()
                            + (partiallyOpen ? ", Partially open" : ""));
                }
            }
            // Direction 1 is downward: once the list cannot scroll further, the cards just read
            // were the last ones.
            if (!list.canScrollVertically(1)) {
                break;
            }
            // Half a screen per step keeps each view overlapping the one before, so no card falls
            // between two reads.
            list.scrollBy(0, list.getHeight() / 2);
            AppHost.waitFor(() -> false, 100);
        }
        return new ArrayList<>(cards.values());
    }

    /**
     * Clicks the Discover filter menu item, checks that the started intent targets FilterActivity,
     * and builds that activity from the same intent so it sees the extras HomeActivity sent.
     */
    static FilterActivity openFilter(HomeActivity home) throws Exception {
        shadowOf(home).clickMenuItem(R.id.action_filter_discover);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
    }

    static void click(FilterActivity filter, int id) {
        filter.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted before the caller reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the filter: its result puts a new Discover with the filter in the same activity. */
    static void confirmFilter(HomeActivity home, FilterActivity filter) throws Exception {
        click(filter, R.id.confirm_button);
        // Confirming must finish the filter; its result code and intent are then delivered by hand
        // to HomeActivity, with the filter's own intent as the request.
        assertTrue(filter.isFinishing());
        shadowOf(home).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        AppHost.waitFor(() -> false, 1000);
    }
}
