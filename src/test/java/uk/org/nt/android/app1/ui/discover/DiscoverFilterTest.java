/*
 * Exercises the discover filter screen from the home activity. Ticking place types narrows the
 * listed places, and the chosen filter survives reopening or recreating the filter screen. A day
 * picked from the calendar re-queries the server and lists the places open on that day. Each test
 * gets home from DiscoverRuns.laterRun and hands choices back through DiscoverRuns.openFilter and
 * confirmFilter. Where listed distances are asserted, the device location is set first.
 */
package uk.org.nt.android.app1.ui.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.org.nt.android.app1.AppHost.withDescription;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Arrays;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.base.CalendarActivity;
import uk.org.nt.android.app1.ui.filter.FilterActivity;
import uk.org.nt.android.app1.ui.search.SearchActivity;
import uk.org.nt.android.app1.util.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFilterTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void filtersByTypeKeepsTheFilterAndShowsNoResults() throws Exception {
        // A fixed device location keeps the listed distances, such as 1 and 2 miles, stable.
        AppHost.setDeviceLocation(54.9706, -2.1007);
        HomeActivity home = DiscoverRuns.laterRun().get();

        FilterActivity filter = DiscoverRuns.openFilter(home);
        DiscoverRuns.click(filter, R.id.gardens_parks_check_box);
        DiscoverRuns.confirmFilter(home, filter);
        // Each entry reads as the title followed by the distance, and the order of entries is
        // asserted as well.
        assertEquals(Arrays.asList("Priestfield Hall, 1 miles", "Dilston Walled Garden, 2 miles"), DiscoverRuns.listedPlaces(home));

        // The filter is kept: the filter screen opens with it checked.
        filter = DiscoverRuns.openFilter(home);
        assertTrue(((CheckBox) filter.findViewById(R.id.gardens_parks_check_box)).isChecked());
        // With coast ticked as well as gardens and parks, no sample place is listed, so the empty
        // view replaces the pager.
        DiscoverRuns.click(filter, R.id.coast_check_box);
        DiscoverRuns.confirmFilter(home, filter);
        assertTrue(home.findViewById(R.id.no_results_view).isShown());
        assertEquals(View.GONE, home.findViewById(R.id.view_pager).getVisibility());

        // its "see events" button opens the search for events
        home.findViewById(R.id.search_events).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void todayStaysChosenWhenTheFilterScreenIsRecreated() throws Exception {
        HomeActivity home = DiscoverRuns.laterRun().get();
        shadowOf(home).clickMenuItem(R.id.action_filter_discover);
        // Builds the filter screen from the intent that home started; setup runs it through
        // create, start and resume.
        ActivityController<FilterActivity> filter = Robolectric.buildActivity(FilterActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        DiscoverRuns.click(filter.get(), R.id.calendar_today_radio_button);
        // recreate destroys the activity and rebuilds it from its saved state, so the check below
        // shows the today choice is kept across that.
        filter.recreate();
        assertTrue(((CheckBox) filter.get().findViewById(R.id.calendar_today_radio_button)).isChecked());
        DiscoverRuns.confirmFilter(home, filter.get());
    }

    @Test
    public void opensOnAPickedDayListsThePlacesOpenThen() throws Exception {
        AppHost.setDeviceLocation(54.9706, -2.1007);
        HomeActivity home = DiscoverRuns.laterRun().get();
        // A Monday: the hall's house is shut (its garden open), the walled garden closed.
        LocalDate monday = new LocalDate().plusDays(2);
        while (monday.getDayOfWeek() != DateTimeConstants.MONDAY) {
            monday = monday.plusDays(1);
        }

        FilterActivity filter = DiscoverRuns.openFilter(home);
        DiscoverRuns.click(filter, R.id.calendar_date_radio_button);
        // Choosing the date option starts the calendar; that intent is kept so the result can
        // later be delivered against it.
        Intent pick = shadowOf(filter).getNextStartedActivity();
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, pick).setup().get();
        // The day cell is found by its content description, built with the same formatting helper
        // used for calendar cells.
        withDescription(calendar.getWindow().getDecorView(),
                DateUtils.getFormattedCalendarCellDate(monday.getDayOfMonth(), monday.getMonthOfYear(), monday.getYear())).performClick();
        assertTrue(calendar.isFinishing());
        // The calendar's result code and intent are handed to the filter screen by hand, as if the
        // calendar had returned them.
        shadowOf(filter).receiveResult(pick, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        TextView dateButton = filter.findViewById(R.id.calendar_date_radio_button);
        // The date option's label must end with the picked day in display format.
        assertTrue(dateButton.getText().toString().endsWith(DateUtils.DISPLAY_DATE_DF.print(monday)));
        assertTrue(((CheckBox) dateButton).isChecked());

        DiscoverRuns.confirmFilter(home, filter);
        // The list fills only after a server round trip, so this waits up to five seconds for the
        // first entries.
        AppHost.waitFor(() -> !DiscoverRuns.listedPlaces(home).isEmpty(), 5000);
        assertEquals(Arrays.asList("Tyne Bank Woods, 1 miles", "Priestfield Hall, 1 miles, Partially open", "Warden Hill Fort, 2 miles"),
                DiscoverRuns.listedPlaces(home));
        // The dated query must have reached the server as a GET to the graphql path.
        assertTrue(AppHost.server().requestLog().stream().anyMatch(request -> request.startsWith("GET /graphql")));
    }

}
