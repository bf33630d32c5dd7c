/*
 * Robolectric tests of the "What's on" screen, run against the shared local server. openWhatsOn
 * marks onboarding as done so Home opens on Discover, and keeps Home's controller in sHome. It
 * settles the scheduled work, lays out the navigation drawer and taps its "What's on" row. The
 * screen helper lays the list out tall and reads the screen's texts through AppHost.describe.
 * follow pauses and stops Home before building the activity Home asked for, and it sets sPaused so
 * that leaveHome, run after each test, doesn't stop Home a second time. The tests cover a day's
 * events near the device, the no-location and no-connection views, the map pins, changing the day,
 * category filters, a place's all-events list and reaching that list from an event page or from
 * search.
 */
package uk.org.nt.android.app1.ui.whatson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.org.nt.android.app1.AppHost.find;
import static uk.org.nt.android.app1.AppHost.withDescription;
import static uk.org.nt.android.app1.AppHost.withText;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import standin.jobs.ShadowJobSchedulerImpl;

import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.database.EventsTables;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.base.CalendarActivity;
import uk.org.nt.android.app1.ui.event.EventActivity;
import uk.org.nt.android.app1.ui.filter.FilterActivity;
import uk.org.nt.android.app1.ui.place.PlaceAllEventsActivity;
import uk.org.nt.android.app1.ui.search.SearchActivity;
import uk.org.nt.android.app1.util.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class WhatsOnJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    /** A later run: Discover starts and syncs the places, then the user opens "What's on" in the drawer. */
    static ActivityController<HomeActivity> sHome;
    /**
     * True once follow has already paused and stopped sHome, so leaveHome skips that step.
     */
    static boolean sPaused;

    static HomeActivity openWhatsOn() throws Exception {
        AppHost.installProviders();
        // With the flag set, Home opens on Discover instead of starting the walkthrough.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                .edit().putBoolean("onboarding_shown", true).commit();
        sHome = Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup();
        HomeActivity home = sHome.get();
        settle();
        RecyclerView drawer = home.findViewById(R.id.navdrawer);
        // Measuring with 0 means unspecified size; the layout at 1000×2000 then makes the drawer
        // create its row views, because a RecyclerView has no children before it is laid out.
        drawer.measure(0, 0);
        drawer.layout(0, 0, 1000, 2000);
        // Every row whose text is "What's on" gets clicked, not just the first.
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if (withText(drawer.getChildAt(i), "What's on") != null) {
                drawer.getChildAt(i).performClick();
            }
        }
        settle();
        return home;
    }

    /** Runs the app's enqueued work until the screen is quiet. */
    static void settle() throws Exception {
        // Three rounds of a 700 ms pause followed by the pending jobs, then one last pause: about
        // 2.8 s in all, so that work scheduled by one round can still run in a later one.
        for (int i = 0; i < 3; i++) {
            AppHost.waitFor(() -> false, 700);
            ShadowJobSchedulerImpl.runPendingWork();
        }
        AppHost.waitFor(() -> false, 700);
    }

    /** Lays the list out tall enough to hold every row and gives the screen's texts. */
    static String screen(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        if (list != null) {
            // An exact size of 1080×20000 makes the list bind every row, because a RecyclerView
            // only creates views for rows that fit its height.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
        }
        return AppHost.describe(activity);
    }

    static void clickDay(Activity calendar, LocalDate day) {
        dayCell(calendar, day).performClick();
    }

    static View dayCell(Activity calendar, LocalDate day) {
        // Finds a calendar cell by the content description DateUtils builds from the day, month
        // and year.
        return withDescription(calendar.getWindow().getDecorView(),
                DateUtils.getFormattedCalendarCellDate(day.getDayOfMonth(), day.getMonthOfYear(), day.getYear()));
    }

    @After
    public void leaveHome() {
        // a screen left open would keep its receivers in the process-wide LocalBroadcastManager
        if (sHome != null && !sPaused) {
            // pause and then stop, in Android's order, so the screen drops its receivers before
            // the next test.
            sHome.pause().stop();
        }
        // Both statics are reset, so each test begins without a Home left over from an earlier
        // one.
        sHome = null;
        sPaused = false;
    }

    /** Starts the activity the screen asked for, after pausing the screen as Android does. */
    static <T extends Activity> T follow(Intent intent, Class<T> type) {
        // The class is checked before Home is paused, so a wrong target fails the test without
        // changing any state.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        sHome.pause().stop();
        sPaused = true;
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void whatsOnNearYouForADay() throws Exception {
        AppHost.setDeviceLocation(54.9706, -2.1007);
        HomeActivity home = openWhatsOn();
        String screen = screen(home);
        // The whole screen text is the assertion message, so a failure shows what was actually on
        // screen.
        assertTrue(screen, screen.contains("\"What's on today near Hexham, Northumberland\""));
        // today's events grouped under their place; tomorrow's tour is not listed
        assertTrue(screen, screen.contains("\"Priestfield Hall\"\n  \"Hexham, Northumberland (1 miles)\"\n"
                + "  \"Family nature trail\"\n  \"10:00  to  16:00\""));
        assertFalse(screen, screen.contains("Guided house tour"));
        String log = AppHost.server().requestLog().toString();
        // Events are fetched for place 9001 from a start date on, and the occurrences of event
        // 7001 are loaded too.
        assertTrue(log, log.contains("GET /eventsapi/events?placeId=9001&fromDate="));
        assertTrue(log, log.contains("GET /eventsapi/events/7001/occurrences -> 200"));
        // Only events whose occurrences have been loaded match; sorting by id makes 7001 come
        // first of the two.
        Cursor events = home.getContentResolver().query(EventsTables.EventsTable.URI, new String[]{"id"},
                "occurrences_last_updated > 0", null, "id");
        assertEquals(2, events.getCount());
        events.moveToFirst();
        assertEquals("7001", events.getString(0));
        events.close();
    }

    @Test
    public void noLocationShowsTheSearchView() throws Exception {
        HomeActivity home = openWhatsOn();
        // No device location is set in this test, so the no-location view shows.
        assertTrue(home.findViewById(R.id.nw_nl_view).isShown());
        assertTrue(AppHost.describe(home).contains("\"Your location could not be found\""));
        home.findViewById(R.id.changeLocationBtn).performClick();
        IntentForResult search = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), search.intent.getComponent().getClassName());
        // The change-location button starts search with request code 105.
        assertEquals(105, search.requestCode);
    }

    @Test
    public void noConnectionShowsItsView() throws Exception {
        AppHost.setDeviceLocation(54.9706, -2.1007);
        AppHost.installProviders();
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                .edit().putBoolean("onboarding_shown", true).commit();
        // These are the same steps as openWhatsOn, but they stop before the drawer tap, so the
        // connection can be taken away first.
        sHome = Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup();
        HomeActivity home = sHome.get();
        settle();
        // The network is removed after the first settle, so the places sync has already run while
        // connected.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        RecyclerView drawer = home.findViewById(R.id.navdrawer);
        drawer.measure(0, 0);
        drawer.layout(0, 0, 1000, 2000);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if (withText(drawer.getChildAt(i), "What's on") != null) {
                drawer.getChildAt(i).performClick();
            }
        }
        // A plain 1.5 s pause with no settle, so no scheduled jobs run here.
        AppHost.waitFor(() -> false, 1500);
        assertTrue(home.findViewById(R.id.nw_nocon_view).isShown());
        assertFalse(home.findViewById(R.id.view_pager).isShown());
    }

    @Test
    public void eventsMap() throws Exception {
        AppHost.setDeviceLocation(54.9706, -2.1007);
        HomeActivity home = openWhatsOn();
        withText(home.getWindow().getDecorView(), "Map").performClick();
        AppHost.waitFor(() -> false, 2000);
        // The map's first child holds the pins, each one a view with the place name as its content
        // description.
        ViewGroup surface = (ViewGroup) find(home.getWindow().getDecorView(), MapView.class).getChildAt(0);
        // a pin for the place with events today only
        assertNull(withDescription(surface, "Tyne Bank Woods"));
        // Tapping the Priestfield Hall pin shows the place's summary with its count of events.
        withDescription(surface, "Priestfield Hall").performClick();
        AppHost.waitFor(() -> false, 2000);
        String screen = AppHost.describe(home);
        assertTrue(screen, screen.contains("\"Manor house and walled garden above the Tyne\"\n  \"2 events\""));
    }

    @Test
    public void changeTheDay() throws Exception {
        AppHost.setDeviceLocation(54.9706, -2.1007);
        HomeActivity home = openWhatsOn();
        View root = home.getWindow().getDecorView();
        // The left arrow is off while the day shown is today.
        assertFalse(root.findViewById(R.id.arrow_left).isEnabled());
        root.findViewById(R.id.arrow_right).performClick();
        settle();
        String screen = screen(home);
        assertTrue(screen, screen.contains("\"Tomorrow\""));
        assertTrue(screen, screen.contains("\"Guided house tour\""));
        assertTrue(root.findViewById(R.id.arrow_left).isEnabled());
        root.findViewById(R.id.arrow_left).performClick();
        settle();
        screen = screen(home);
        assertTrue(screen, screen.contains("\"Today\""));
        assertFalse(screen, screen.contains("Guided house tour"));

        // The date opens CalendarActivity for a result; the test hands that activity's result back
        // to Home by hand.
        root.findViewById(R.id.date_root).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, pick).setup().get();
        // Two days after today, which the arrows alone haven't shown.
        LocalDate day = new LocalDate().plusDays(2);
        clickDay(calendar, day);
        shadowOf(home).receiveResult(pick, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        settle();
        screen = screen(home);
        // A day that is neither today nor tomorrow is titled with DISPLAY_DATE_DF.
        assertTrue(screen, screen.contains("\"" + DateUtils.DISPLAY_DATE_DF.print(day) + "\""));
        assertTrue(screen, screen.contains("\"Tyne Bank Woods\"\n  \"Hexham, Northumberland (1 miles)\"\n  \"Bluebell walk\""));
    }

    private static void filter(HomeActivity home, int... categories) throws Exception {
        shadowOf(home).clickMenuItem(R.id.action_sort_filter_discover);
        IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // The filter screen is started with request code 104.
        assertEquals(104, request.requestCode);
        Activity filter = Robolectric.buildActivity(FilterActivity.class, request.intent).setup().get();
        // Each category is clicked once, in the order given, on a freshly built FilterActivity,
        // and the result then goes back to Home.
        for (int category : categories) {
            filter.findViewById(category).performClick();
        }
        filter.findViewById(R.id.confirm_button).performClick();
        shadowOf(home).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        settle();
    }

    @Test
    public void filterByCategory() throws Exception {
        AppHost.setDeviceLocation(54.9706, -2.1007);
        HomeActivity home = openWhatsOn();
        home.findViewById(R.id.arrow_right).performClick();
        settle();
        filter(home, R.id.history_whats_on_category);
        String screen = screen(home);
        assertTrue(screen, screen.contains("\"Guided house tour\""));
        assertFalse(screen, screen.contains("Family nature trail"));
        // the art category has nothing tomorrow
        filter(home, R.id.history_whats_on_category, R.id.art_whats_on_category);
        // With history and art chosen for tomorrow, the list gives way to the no-results view.
        assertTrue(home.findViewById(R.id.no_results_view).isShown());
        assertTrue(AppHost.describe(home).contains("\"There are no events on this date\""));
    }

    @Test
    public void allEventsAtAPlace() throws Exception {
        AppHost.setDeviceLocation(54.9706, -2.1007);
        HomeActivity home = openWhatsOn();
        // Laid out first so that the "View all events" link exists to be found.
        screen(home);
        withText(home.getWindow().getDecorView(), "View all events").performClick();
        // follow pauses Home and opens the place's all-events list.
        Activity events = follow(shadowOf(home).getNextStartedActivity(), PlaceAllEventsActivity.class);
        settle();
        String screen = screen(events);
        assertTrue(screen, screen.contains("\"All events\""));
        assertTrue(screen, screen.contains("\"Family nature trail\""));
        assertTrue(screen, screen.contains("\"Guided house tour\""));

        // the spinner's "pick a date" opens the calendar of the place's event days
        find(events.getWindow().getDecorView(), Spinner.class).setSelection(1);
        // A 300 ms pause lets the spinner's selection handler start the calendar.
        AppHost.waitFor(() -> false, 300);
        IntentForResult pick = shadowOf(events).getNextStartedActivityForResult();
        Activity calendar = Robolectric.buildActivity(EventCalendarActivity.class, pick.intent).setup().get();
        settle();
        LocalDate today = new LocalDate();
        // Day 6 after today can be picked, while day 7 is expected to be disabled.
        assertTrue(dayCell(calendar, today.plusDays(6)).isEnabled());
        assertFalse(dayCell(calendar, today.plusDays(7)).isEnabled());
        clickDay(calendar, today.plusDays(6));
        shadowOf(events).receiveResult(pick.intent, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        settle();
        screen = screen(events);
        // The chosen day shows the nature trail but not the house tour.
        assertTrue(screen, screen.contains("\"Family nature trail\""));
        assertFalse(screen, screen.contains("Guided house tour"));
    }

    @Test
    public void allEventsFromTheEventPageAndFromSearch() throws Exception {
        AppHost.setDeviceLocation(54.9706, -2.1007);
        HomeActivity home = openWhatsOn();
        screen(home);
        ((View) withText(home.getWindow().getDecorView(), "Family nature trail").getParent()).performClick();
        // The row holding the event's title opens EventActivity.
        Activity event = follow(shadowOf(home).getNextStartedActivity(), EventActivity.class);
        settle();
        event.findViewById(R.id.all_events_link).performClick();
        Intent all = shadowOf(event).getNextStartedActivity();
        assertEquals(PlaceAllEventsActivity.class.getName(), all.getComponent().getClassName());
        // The place's id travels in the "PlaceItem:PLACE_ITEM_PLACE_ID" extra.
        assertEquals("9001", all.getStringExtra("PlaceItem:PLACE_ITEM_PLACE_ID"));

        shadowOf(home).clickMenuItem(R.id.action_search_discover);
        IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(105, request.requestCode);
        Activity search = Robolectric.buildActivity(SearchActivity.class, request.intent).setup().get();
        find(search.getWindow().getDecorView(), SearchView.class).setQuery("Priestfield", false);
        // A 1.5 s pause lets the query's results fill the list.
        AppHost.waitFor(() -> false, 1500);
        ListView results = search.findViewById(R.id.list_results);
        // Clicks the first result with the view and id that the adapter gives for row 0.
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, results.getAdapter().getItemId(0));
        all = shadowOf(search).getNextStartedActivity();
        assertEquals(PlaceAllEventsActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("9001", all.getStringExtra("PlaceItem:PLACE_ITEM_PLACE_ID"));
    }
}
