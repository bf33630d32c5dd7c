/*
 * Robolectric tests drive the toolbar search from the home screen to the search screen and back,
 * and check typed results, picks, recent items and the chosen location. Each test starts Home
 * through startHome, which waits until at least four places have synced. openSearch taps the
 * search item, checks the intent and request code Home started, and builds SearchActivity from
 * that intent. type, pick and handBack then drive that screen, with fixed waits so background
 * loads settle. handBack feeds the finished screen's result back into Home, and listed then reads
 * Home's list.
 */
package uk.org.nt.android.app1.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.jobs.ShadowJobSchedulerImpl;

import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.database.SearchTables;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.about.AboutPagesTest;
import uk.org.nt.android.app1.ui.adapter.MainNavigationType;
import uk.org.nt.android.app1.ui.place.PlaceActivity;
import uk.org.nt.android.app1.ui.place.PlaceAllEventsActivity;

/**
 * The tall screen lets every result row be laid out as a ListView child, because texts() and
 * pick() only see rows that exist as children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SearchTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before any test in the class; each test still builds its own activities.
        AppHost.server();
    }

    /** The app on Discover at Hexham, with the places synced from the server. */
    private static HomeActivity startHome() throws Exception {
        HomeActivity home = AboutPagesTest.startHome();
        // The first places query starts the sync; the system runs it once it is queued.
        assertTrue(AppHost.waitFor(() -> {
            ShadowJobSchedulerImpl.runPendingWork();
            return count(PlacesTables.PlacesTable.URI, null) >= 4;
        }, 15000));
        return home;
    }

    private static int count(android.net.Uri uri, String where) {
        // A null where counts every row; a where such as "viewed_last_updated != 0" counts only
        // matching rows; the cursor is closed on return.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, where, null, null)) {
            return c.getCount();
        }
    }

    /** Taps the toolbar's search item and brings up the search screen the app starts. */
    private static SearchActivity openSearch(HomeActivity home, int requestCode) throws Exception {
        // Checking visibility first makes a hidden search item fail here rather than at the intent
        // checks below.
        assertTrue(home.getToolbar().getMenu().findItem(R.id.action_search_discover).isVisible());
        home.getToolbar().getMenu().performIdentifierAction(R.id.action_search_discover, 0);
        // This takes the next intent Home started; callers expect request code 102 from Discover
        // and 105 from What's on.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        // setup() takes the activity through create, start and resume, so its views exist before
        // typing.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started.intent).setup().get();
        // A condition that is never true simply waits out the whole time, letting queued loads
        // finish; the same idiom is used after typing, picking and handing back.
        AppHost.waitFor(() -> false, 300);
        return search;
    }

    private static ListView type(SearchActivity search, String text) throws Exception {
        ((SearchView) search.findViewById(R.id.search)).setQuery(text, false);
        AppHost.waitFor(() -> false, 600);
        return search.findViewById(R.id.list_results);
    }

    /** The texts of the given view in each row of a list or container, top first. */
    private static List<String> texts(ViewGroup rows, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows without a view of this id, such as headers, give null and are skipped.
            TextView text = rows.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static List<String> rows(ListView list) {
        return texts(list, R.id.feature_text_view);
    }

    private static void pick(ListView list, String text) throws Exception {
        // The child index is used as the adapter position, which holds only while the list is
        // unscrolled and starts at its first row.
        int position = rows(list).indexOf(text);
        assertTrue(text + " in " + rows(list), position >= 0);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        AppHost.waitFor(() -> false, 600);
    }

    /** What the system does when the search screen finishes: hands its result to Home. */
    private static Intent handBack(HomeActivity home, SearchActivity search) throws Exception {
        // The screen must already be finishing with RESULT_OK, or there is no result to hand back.
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent data = shadowOf(search).getResultIntent();
        // Passing the search screen's own intent matches the request Home made, so Home receives
        // the data as its activity result.
        shadowOf(home).receiveResult(search.getIntent(), Activity.RESULT_OK, data);
        ShadowJobSchedulerImpl.runPendingWork();
        AppHost.waitFor(() -> false, 1500);
        return data;
    }

    /** Texts on the current list (Discover's places or What's on's place groups), top first. */
    private static List<String> listed(HomeActivity home, int id) {
        // The id chooses what is read: item_header_title for Discover's place names, place_address
        // for What's on.
        return texts(home.findViewById(R.id.recycler_view), id);
    }

    @Test
    public void discoverSearchOpensAPlaceOrListsPlacesNearAPostcode() throws Exception {
        HomeActivity home = startHome();
        SearchActivity search = openSearch(home, 102);

        ListView results = type(search, "priest");
        assertEquals(List.of("Priestfield Hall"), rows(results));
        pick(results, "Priestfield Hall");
        Intent place = shadowOf(search).getNextStartedActivity();
        assertEquals(PlaceActivity.class.getName(), place.getComponent().getClassName());
        // The place id and, in the analytics map, the clicked name travel with the intent that
        // opens the place.
        assertEquals("9001", place.getStringExtra("PlaceItem:PLACE_ITEM_PLACE_ID"));
        assertEquals("Priestfield Hall", ((Map<?, ?>) place.getSerializableExtra("ARG_ANALYTICS")).get("nt.appSearchItemClicked"));

        // A full postcode the data lacks is shortened until its district matches.
        results = type(search, "NE45 5RG");
        assertEquals(List.of("NE45 5"), rows(results));
        pick(results, "NE45 5");
        Intent data = handBack(home, search);
        // Picking a location finishes search with its coordinates, and Home shows the picked text
        // as its subtitle.
        assertEquals(new LatLng(54.9691, -2.024), data.getParcelableExtra(SearchFragment.ARG_LAT_LNG));
        assertEquals("NE45 5", home.getSubtitleView().getText().toString());
        List<String> near = listed(home, R.id.item_header_title);
        // This order differs from the order asserted after "Use my current location" in the third
        // test, so Home orders the list from the returned point.
        assertEquals(List.of("Dilston Walled Garden", "Tyne Bank Woods", "Priestfield Hall", "Warden Hill Fort"), near);
    }

    @Test
    public void whatsOnSearchOpensAPlacesEventsOrListsEventsNearATown() throws Exception {
        HomeActivity home = startHome();
        // What's on is opened and its sync run before searching, so the search starts from there
        // with request code 105.
        AboutPagesTest.openFromDrawer(home, MainNavigationType.WhatsOn);
        ShadowJobSchedulerImpl.runPendingWork();
        AppHost.waitFor(() -> false, 1000);
        SearchActivity search = openSearch(home, 105);

        ListView results = type(search, "dilston");
        pick(results, "Dilston Walled Garden");
        // From What's on, a place pick opens that place's all-events screen rather than the place
        // screen.
        Intent events = shadowOf(search).getNextStartedActivity();
        assertEquals(PlaceAllEventsActivity.class.getName(), events.getComponent().getClassName());
        assertEquals("9004", events.getStringExtra("PlaceItem:PLACE_ITEM_PLACE_ID"));

        results = type(search, "corbr");
        assertEquals(List.of("Corbridge, Northumberland"), rows(results));
        pick(results, "Corbridge, Northumberland");
        handBack(home, search);
        assertEquals("Corbridge, Northumberland", home.getSubtitleView().getText().toString());
        ShadowJobSchedulerImpl.runPendingWork();
        // The wait ends once any event row shows an address; the distance in brackets is measured
        // from Corbridge.
        AppHost.waitFor(() -> !listed(home, R.id.place_address).isEmpty(), 5000);
        assertEquals("Hexham, Northumberland (4 miles)", listed(home, R.id.place_address).get(0));
    }

    @Test
    public void emptySearchBoxShowsRecentsClearsThemAndUsesMyLocation() throws Exception {
        HomeActivity home = startHome();
        SearchActivity search = openSearch(home, 102);
        // Picking a place records it as recent, so clearing the box then shows it in the recent
        // places grid.
        pick(type(search, "tyne bank"), "Tyne Bank Woods");
        type(search, "");
        LinearLayout places = search.findViewById(R.id.search_places_recent_items_grid);
        assertEquals(List.of("Tyne Bank Woods"), texts(places, R.id.feature_text_view));
        pick(type(search, "corbridge"), "Corbridge, Northumberland");
        handBack(home, search);

        // Reopening shows the town picked before as a recent location alongside the recent place.
        search = openSearch(home, 102);
        LinearLayout locations = search.findViewById(R.id.search_location_recent_items_grid);
        assertEquals(List.of("Corbridge, Northumberland"), texts(locations, R.id.search_location_item_title));
        places = search.findViewById(R.id.search_places_recent_items_grid);
        assertEquals(List.of("Tyne Bank Woods"), texts(places, R.id.feature_text_view));

        // A recent search hands its location back like a result.
        locations.getChildAt(1).performClick();
        Intent data = handBack(home, search);
        assertEquals("Corbridge, Northumberland", data.getStringExtra(SearchFragment.ARG_ADDRESS));
        assertEquals(List.of("Dilston Walled Garden", "Tyne Bank Woods", "Priestfield Hall", "Warden Hill Fort"),
                listed(home, R.id.item_header_title));

        search = openSearch(home, 102);
        // Clearing resets viewed_last_updated to 0 in both the places and towns tables and leaves
        // only the non-recent child in each grid.
        search.findViewById(R.id.location_search_clear_recent).performClick();
        AppHost.waitFor(() -> false, 600);
        assertEquals(1, ((LinearLayout) search.findViewById(R.id.search_location_recent_items_grid)).getChildCount());
        assertEquals(1, ((LinearLayout) search.findViewById(R.id.search_places_recent_items_grid)).getChildCount());
        assertEquals(0, count(PlacesTables.PlacesTable.URI, "viewed_last_updated != 0"));
        assertEquals(0, count(SearchTables.UkTownsTable.URI, "viewed_last_updated != 0"));
        // The default of true means a missing key would also fail, so the flag must be stored as
        // false.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                .getBoolean("has_recent_search", true));

        // "Use my current location" drops the searched location: Discover lists around the device again.
        search.findViewById(R.id.search_current_location_button).performClick();
        data = handBack(home, search);
        // No coordinates come back, and Home's order matches the device-location order rather than
        // the Corbridge one.
        assertNull(data.getParcelableExtra(SearchFragment.ARG_LAT_LNG));
        assertEquals(List.of("Tyne Bank Woods", "Priestfield Hall", "Dilston Walled Garden", "Warden Hill Fort"),
                listed(home, R.id.item_header_title));
    }

    @Test
    public void shortQueriesSearchPlacesOnlyAndNoMatchShowsTheEmptyView() throws Exception {
        HomeActivity home = startHome();
        SearchActivity search = openSearch(home, 102);
        // Four letters match a town, while the two letters "yo" match nothing, so two-letter
        // queries do not reach towns.
        assertEquals(List.of("York, North Yorkshire"), rows(type(search, "york")));
        ListView results = type(search, "yo");
        assertEquals(List.of(), rows(results));
        View empty = search.findViewById(R.id.empty_view);
        // The empty view shows when no row matches and hides again once "wa" matches places by the
        // start of a word.
        assertTrue(empty.isShown());
        assertEquals(List.of("Dilston Walled Garden", "Warden Hill Fort"), rows(type(search, "wa")));
        assertFalse(empty.isShown());
    }
}
