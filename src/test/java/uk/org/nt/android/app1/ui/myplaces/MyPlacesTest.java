/*
 * Drives the My Places screens end to end against the shared local API server, with a signed-in
 * visitor whose list starts with Priestfield Hall as want-to-go and Warden Hill Fort as been. Each
 * test signs in through SignInTest, then reads the screen back by laying out the list's
 * RecyclerView and collecting each row's place name. Several helpers rebuild that view lookup on
 * every call, so they stay correct after the list refreshes. The edit test changes place 9001 on
 * the server and puts it back afterwards, because later tests expect it as want-to-go.
 */
package uk.org.nt.android.app1.ui.myplaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.org.nt.android.app1.AppHost.find;
import static uk.org.nt.android.app1.AppHost.withText;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.MapView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.api.personalisation.MyPlacesSyncTest;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.signin.SignInActivity;
import uk.org.nt.android.app1.ui.signin.SignInTest;

@RunWith(RobolectricTestRunner.class)
public class MyPlacesTest {

    /**
     * Runs once before any test in the class; the same AppHost.server() call later returns the
     * server whose request log the edit test checks.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Before
    public void setUp() throws Exception {
        AppHost.laterRun();
    }

    @Test
    public void introShowsTheCountsAndOpensTheList() throws Exception {
        HomeActivity home = SignInTest.homeFromDeepLink(false);
        MyPlacesIntroFragment intro = MyPlacesIntroFragment.newInstance();
        home.getSupportFragmentManager().beginTransaction().replace(R.id.main_content, intro).commitNow();
        // The condition is never true, so this just lasts its full 500 ms before the screen is
        // described.
        AppHost.waitFor(() -> false, 500);
        String signedOut = AppHost.describe(home);
        // The screen description is also the failure message, so a failed check prints what was on
        // screen.
        assertTrue(signedOut, signedOut.contains("Sign in or register to keep a list"));
        SignInTest.click(intro.getView().findViewById(R.id.signInButton));
        // The sign-in button only starts SignInActivity; this test signs in through SignInTest
        // itself instead of driving that screen.
        assertEquals(SignInActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        SignInTest.signIn("visitor@example.org", "Bluebell-2024");
        // Called by hand so the intro reads the counts again now that a user is signed in; nothing
        // else resumes the fragment here.
        intro.onResume();
        TextView wannaGo = intro.getView().findViewById(R.id.placesWannaGoNumber);
        // Waits up to 5000 ms, since the count appears only after the visitor's places are loaded.
        assertTrue(AppHost.waitFor(() -> "1".equals(wannaGo.getText().toString()), 5000));
        assertEquals("1", ((TextView) intro.getView().findViewById(R.id.placesHaveBeenNumber)).getText().toString());
        assertFalse(intro.getView().findViewById(R.id.signInButton).isShown());

        SignInTest.click(intro.getView().findViewById(R.id.placesWannaGo));
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(MyPlacesActivity.class.getName(), list.getComponent().getClassName());
        // Tapping the want-to-go count opens the list on section 1; -1 is only the default for a
        // missing extra, and it would fail the check.
        assertEquals(1, list.getIntExtra(MyPlacesTabsFragment.SECTION_ARG, -1));
    }

    @Test
    public void listSpinnerAndMapShowTheChosenPlaces() throws Exception {
        SignInTest.homeFromDeepLink(false);
        SignInTest.signIn("visitor@example.org", "Bluebell-2024");
        MyPlacesActivity places = open(MyPlacesTabsFragment.WANT_TO_GO_INDEX);
        assertEquals(list("Priestfield Hall"), names(places));

        Spinner spinner = places.findViewById(R.id.spinner_nav);
        // Choosing a spinner entry reloads the list, so the names are polled rather than read
        // once.
        spinner.setSelection(MyPlacesTabsFragment.HAVE_BEEN_INDEX);
        assertTrue(AppHost.waitFor(() -> list("Warden Hill Fort").equals(names(places)), 5000));
        // Index 2 is the entry that shows both lists together, which is why both places are
        // expected.
        spinner.setSelection(2);
        assertTrue(AppHost.waitFor(() -> list("Priestfield Hall", "Warden Hill Fort").equals(names(places)), 5000));

        View mapTab = withText(places.getWindow().getDecorView(), "Map");
        // The "Map" label is a text view inside the tab; the loop climbs parents until it reaches
        // the clickable tab view itself.
        while (!mapTab.isClickable()) {
            mapTab = (View) mapTab.getParent();
        }
        SignInTest.click(mapTab);
        AppHost.waitFor(() -> false, 1000);
        // Page 1 of the pager is the map, page 0 the list.
        assertEquals(1, ((ViewPager) places.findViewById(R.id.viewPager)).getCurrentItem());
        MapView map = find(places.getWindow().getDecorView(), MapView.class);
        List<String> markers = new ArrayList<>();
        // Markers show up as ImageView children of the map's first child; only those with a
        // content description are counted as place markers.
        ViewGroup surface = (ViewGroup) map.getChildAt(0);
        for (int i = 0; i < surface.getChildCount(); i++) {
            if (surface.getChildAt(i) instanceof ImageView && surface.getChildAt(i).getContentDescription() != null) {
                markers.add(surface.getChildAt(i).getContentDescription().toString());
            }
        }
        assertTrue(markers.toString(), markers.containsAll(list("Priestfield Hall", "Warden Hill Fort")));
    }

    @Test
    public void multiSelectEditMovesThenRemovesAPlace() throws Exception {
        SignInTest.homeFromDeepLink(false);
        SignInTest.signIn("visitor@example.org", "Bluebell-2024");
        MyPlacesActivity places = open(2);
        MyPlacesListFragment list = listFragment(places);

        // The finally block puts 9001 back to WANT_TO_VISIT on the server even if an assertion
        // fails part way through.
        try {
            moveThenRemove(places, list);
        } finally {
            MyPlacesSyncTest.send("PUT", "/my-places/9001", "{\"placeId\":9001,\"visitStatus\":\"WANT_TO_VISIT\"}");
        }
    }

    /**
     * Three edits in a row: move 9001 to places been (favoured becomes 1, sent as a PATCH), delete
     * it (favoured becomes 0, sent as a DELETE answered 204), then confirm with nothing selected,
     * which has to show "No places selected".
     */
    private static void moveThenRemove(MyPlacesActivity places, MyPlacesListFragment list) throws Exception {
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_all_places_edit_ive_been));
        select(places, list, "Priestfield Hall");
        SignInTest.click(places.findViewById(R.id.confirm_delete));
        // Each edit is checked twice: in the local store through favoured(), then in the server's
        // request log.
        assertTrue(AppHost.waitFor(() -> SignInTest.favoured("9001") == 1, 5000));
        assertTrue(AppHost.server().requestLog().contains("PATCH /my-places?first_time_merge=false -> 200"));
        assertTrue(AppHost.waitFor(() -> list("Priestfield Hall", "Warden Hill Fort").equals(names(places)), 5000));

        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_all_places_delete));
        select(places, list, "Priestfield Hall");
        SignInTest.click(places.findViewById(R.id.confirm_delete));
        assertTrue(AppHost.waitFor(() -> SignInTest.favoured("9001") == 0, 5000));
        assertTrue(AppHost.server().requestLog().contains("DELETE /my-places/9001 -> 204"));
        assertTrue(AppHost.waitFor(() -> list("Warden Hill Fort").equals(names(places)), 5000));

        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_all_places_edit_want_to_go));
        // No row is picked in this step, so the confirm below runs with an empty selection.
        AppHost.waitFor(() -> false, 300);
        SignInTest.click(places.findViewById(R.id.confirm_delete));
        AppHost.waitFor(() -> false, 300);
        assertTrue(AppHost.describe(places), AppHost.describe(places).contains("No places selected"));
    }

    /**
     * Starts MyPlacesActivity with the section in SECTION_ARG, the same extra the intro screen
     * puts on its intent.
     */
    private static MyPlacesActivity open(int section) throws Exception {
        Bundle extras = new Bundle();
        extras.putInt(MyPlacesTabsFragment.SECTION_ARG, section);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPlacesActivity.class).putExtras(extras);
        MyPlacesActivity activity = Robolectric.buildActivity(MyPlacesActivity.class, intent).setup().get();
        // The wait's result is ignored, so a list that stays empty fails later at the name check
        // rather than here.
        AppHost.waitFor(() -> !names(activity).isEmpty(), 5000);
        return activity;
    }

    private static MyPlacesListFragment listFragment(MyPlacesActivity activity) {
        // The list fragment is a child of the tabs fragment, so it is found through the tabs
        // fragment's child manager and not the activity's own.
        MyPlacesTabsFragment tabs = (MyPlacesTabsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
        for (androidx.fragment.app.Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof MyPlacesListFragment) {
                return (MyPlacesListFragment) f;
            }
        }
        throw new AssertionError("no list");
    }

    private static List<String> names(MyPlacesActivity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView recycler = find(listFragment(activity).getView(), RecyclerView.class);
        // A RecyclerView creates no children until it is measured and laid out; the 1080 by 5000
        // layout is tall enough to bind every row of these short lists.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 5000);
        // Reads only rows currently attached, so the result follows screen order and holds only
        // what fits in the laid-out height.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.place_name)).getText().toString());
        }
        return names;
    }

    private static void select(MyPlacesActivity activity, MyPlacesListFragment list, String name) throws Exception {
        // A short pause first, so the list has settled after the mode change before the row is
        // tapped.
        AppHost.waitFor(() -> false, 300);
        SignInTest.click(row(activity, name));
        // A non-empty getEditedItems() shows the tap reached the fragment's selection state.
        assertTrue(AppHost.waitFor(() -> !list.getEditedItems().isEmpty(), 5000));
        // the selected row shows its mark
        assertTrue(AppHost.waitFor(() -> {
            ImageView mark = rowView(activity, name).findViewById(R.id.selection);
            return mark.isShown() && mark.getDrawable() != null;
        }, 5000));
    }

    private static View row(MyPlacesActivity activity, String name) {
        // The tap has to land on the row's R.id.button child, while rowView returns the whole row
        // so its selection mark can be checked too.
        return rowView(activity, name).findViewById(R.id.button);
    }

    private static View rowView(MyPlacesActivity activity, String name) {
        RecyclerView recycler = find(listFragment(activity).getView(), RecyclerView.class);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            // The first row whose place name matches is used; a missing name fails with the name
            // as the message.
            if (name.equals(((TextView) row.findViewById(R.id.place_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(name);
    }

    private static List<String> list(String... names) {
        // Arrays.asList gives a fixed-size list, and list equality compares the names in order.
        return java.util.Arrays.asList(names);
    }
}
