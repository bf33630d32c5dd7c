/*
 * Checks the discover list. From a distant location it lists all four sample places with distances
 * in miles and ends in a suggestion row; that row's filter, search and event entries start
 * activities for results with their own request codes. With no location set, it shows popular
 * places labelled Nearby.
 */
package uk.org.nt.android.app1.ui.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.filter.FilterActivity;
import uk.org.nt.android.app1.ui.search.SearchActivity;

@RunWith(RobolectricTestRunner.class)
public class DiscoverListFragmentTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void pagesFurtherOutAndOffersFilterSearchAndEvents() throws Exception {
        // 79 km from the nearest sample place and 81-87 km from the others: the first page (80 km) holds one.
        AppHost.setDeviceLocation(54.9553, -0.80);
        HomeActivity home = DiscoverRuns.laterRun().get();

        // All four places are listed even though the first 80 km page holds only one, so further
        // pages have been loaded; 79 km rounds to the 49 miles shown first.
        assertEquals(Arrays.asList("Dilston Walled Garden, 49 miles", "Tyne Bank Woods, 50 miles",
                "Priestfield Hall, 52 miles", "Warden Hill Fort, 53 miles"), DiscoverRuns.listedPlaces(home));

        // The list ends with the suggestion row.
        ShadowActivity shadow = shadowOf(home);
        clickOnList(home, R.id.item_suggestion_filter_textview);
        ShadowActivity.IntentForResult filter = shadow.getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), filter.intent.getComponent().getClassName());
        // The request codes 101, 102 and 105 tell home which kind of result it is receiving.
        assertEquals(101, filter.requestCode);
        clickOnList(home, R.id.item_suggestion_search_textview);
        ShadowActivity.IntentForResult search = shadow.getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), search.intent.getComponent().getClassName());
        assertEquals(102, search.requestCode);
        clickOnList(home, R.id.item_suggestion_event_textview);
        assertEquals(105, shadow.getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void withoutALocationListsThePopularPlaces() throws Exception {
        HomeActivity home = DiscoverRuns.laterRun().get();

        // The header counts four places, while only three entries are listed below it.
        assertTrue(AppHost.describe(home).contains("\"Popular places out of 4\""));
        assertEquals(Arrays.asList("Priestfield Hall, Nearby", "Dilston Walled Garden, Nearby", "Tyne Bank Woods, Nearby"),
                DiscoverRuns.listedPlaces(home));
    }

    /**
     * Looks for the view only inside the recycler view and asserts it is shown before clicking, so
     * a hidden row fails instead of being clicked silently. The wait uses a condition that is
     * never true, so it acts as a fixed 600 ms pause before the started activity is read.
     */
    private static void clickOnList(HomeActivity home, int id) throws Exception {
        View view = home.findViewById(R.id.recycler_view).findViewById(id);
        assertTrue(view.isShown());
        view.performClick();
        AppHost.waitFor(() -> false, 600);
    }
}
