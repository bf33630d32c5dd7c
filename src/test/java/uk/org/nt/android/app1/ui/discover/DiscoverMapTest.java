/*
 * Drives the discover map tab by reading the map view's first child as a surface. Each ImageView
 * child of that surface is a marker named by its content description, or CLUSTER when it has none,
 * and any other child is taken as the open info window. One test taps a place marker, then the
 * info card, and opens the place page. The other opens the map before places sync, so they start
 * as a single cluster, and taps the cluster until the places separate. Rendering is asynchronous,
 * so the helpers poll the fragment's mMap and mMapView fields through AppHost.waitFor.
 */
package uk.org.nt.android.app1.ui.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.org.nt.android.app1.AppHost.withText;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import androidx.fragment.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.jobs.ShadowJobSchedulerImpl;

import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.place.PlaceActivity;

@RunWith(RobolectricTestRunner.class)
public class DiscoverMapTest {

    /** A cluster's marker has an icon and no title. */
    private static final String CLUSTER = "(cluster)";

    /**
     * Sorted titles, compared against TreeSets built from the markers so that marker order does
     * not matter.
     */
    private static final Set<String> PLACES = new TreeSet<>(Arrays.asList("Your location", "Tyne Bank Woods",
            "Dilston Walled Garden", "Warden Hill Fort", "Priestfield Hall"));

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void markersOpenTheInfoCardAndThePlace() throws Exception {
        AppHost.setDeviceLocation(54.9706, -2.1007);
        HomeActivity home = DiscoverRuns.laterRun().get();

        withText(home.getWindow().getDecorView(), "Map").performClick();
        DiscoverMapFragment map = mapOf(home);
        // Waits until the map exists and every expected marker is present, then asserts again so
        // that a timeout fails with both sets shown.
        AppHost.waitFor(() -> map.mMap != null && PLACES.equals(new TreeSet<>(markers(map))), 5000);
        assertEquals(PLACES, new TreeSet<>(markers(map)));

        marker(map, "Priestfield Hall").performClick();
        // The card's event count loads separately from the window itself, so the wait needs both
        // before the card text is read.
        AppHost.waitFor(() -> infoWindow(map) != null && AppHost.describe(home).contains("\"2 events\""), 5000);
        String card = AppHost.describe(home);
        assertTrue(card.contains("\"Priestfield Hall\""));
        assertTrue(card.contains("\"2 events\""));

        infoWindow(map).performClick();
        Intent place = shadowOf(home).getNextStartedActivity();
        assertEquals(PlaceActivity.class.getName(), place.getComponent().getClassName());
        // The place extras decode back through PlaceItemCreator to the tapped place's title.
        assertEquals("Priestfield Hall", PlaceItemCreator.fromBundle(home, place.getExtras()).getTitle());
        PlaceActivity page = Robolectric.buildActivity(PlaceActivity.class, place).setup().get();
        AppHost.waitFor(() -> false, 1000);
        assertTrue(AppHost.describe(page).contains("\"Priestfield Hall\""));
    }

    @Test
    public void clustersZoomInWhenTapped() throws Exception {
        // laterRun's return value is not used here, because home is built directly from the
        // launcher intent.
        AppHost.laterRun();
        // The map is opened before the first places sync: it keeps its default camera, far out.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup().get();
        withText(home.getWindow().getDecorView(), "Map").performClick();
        DiscoverMapFragment map = mapOf(home);
        AppHost.waitFor(() -> map.mMap != null, 5000);
        // Runs the scheduled work after the map is ready, so the places arrive only once the
        // default camera is in place.
        ShadowJobSchedulerImpl.runPendingWork();
        // The renderer adds the new markers before it takes the old ones away: wait until it has done both.
        Set<String> clustered = new TreeSet<>(Arrays.asList("Your location", CLUSTER));
        AppHost.waitFor(() -> clustered.equals(new TreeSet<>(markers(map))), 5000);
        assertEquals(clustered, new TreeSet<>(markers(map)));
        // Zoom 7 is the default camera; a delta of 0 requires an exact match.
        assertEquals(7, map.mMap.getCameraPosition().zoom, 0);

        // Each tap on the cluster zooms in one step on its first place, until the places part.
        for (int i = 0; i < 10 && markers(map).contains(CLUSTER); i++) {
            marker(map, CLUSTER).performClick();
            AppHost.waitFor(() -> false, 600);
        }
        AppHost.waitFor(() -> PLACES.equals(new TreeSet<>(markers(map))), 5000);
        assertEquals(PLACES, new TreeSet<>(markers(map)));
        // Above 8 means the camera moved at least two steps in from the default of 7 before the
        // places parted.
        assertTrue(map.mMap.getCameraPosition().zoom > 8);
    }

    private static DiscoverMapFragment mapOf(HomeActivity home) {
        // The first fragment in the activity's manager holds the tabs, and the map fragment is one
        // of its children.
        for (Fragment tab : home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (tab instanceof DiscoverMapFragment) {
                return (DiscoverMapFragment) tab;
            }
        }
        throw new AssertionError("No map tab");
    }

    private static List<String> markers(DiscoverMapFragment map) {
        List<String> titles = new ArrayList<>();
        // Until the map view has a child, an empty list is returned, so waitFor conditions can
        // poll safely before the map exists.
        if (map.mMapView.getChildCount() == 0) {
            return titles;
        }
        ViewGroup surface = (ViewGroup) map.mMapView.getChildAt(0);
        for (int i = 0; i < surface.getChildCount(); i++) {
            View child = surface.getChildAt(i);
            if (child instanceof ImageView) {
                titles.add(child.getContentDescription() != null ? child.getContentDescription().toString() : CLUSTER);
            }
        }
        return titles;
    }

    /**
     * Returns the first marker whose title matches, where CLUSTER matches a marker without a
     * description, and fails naming the title when none matches.
     */
    private static View marker(DiscoverMapFragment map, String title) {
        ViewGroup surface = (ViewGroup) map.mMapView.getChildAt(0);
        for (int i = 0; i < surface.getChildCount(); i++) {
            CharSequence description = surface.getChildAt(i).getContentDescription();
            if (surface.getChildAt(i) instanceof ImageView && title.equals(description != null ? description.toString() : CLUSTER)) {
                return surface.getChildAt(i);
            }
        }
        throw new AssertionError("No marker " + title);
    }

    /** The map's open info window: the one child of its surface that is not a marker. */
    private static View infoWindow(DiscoverMapFragment map) {
        ViewGroup surface = (ViewGroup) map.mMapView.getChildAt(0);
        for (int i = 0; i < surface.getChildCount(); i++) {
            // Returns null when no info window is open, and the wait after the marker tap polls on
            // that.
            if (!(surface.getChildAt(i) instanceof ImageView)) {
                return surface.getChildAt(i);
            }
        }
        return null;
    }

}
