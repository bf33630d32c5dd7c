/*
 * Checks the places filter query and the decoding of saved filters. A filter string is a kind and
 * a value, where the value is a checkbox view id from R with a tag or feature prefix, or a date
 * entry. aPlaceMatchesEveryChosenFilter syncs the sample places, passes the filters as selection
 * args to the filter URI and maps the returned ids to place names.
 * savedFiltersGiveBackTheCheckedBoxes checks that a saved comma-joined filter gives back only the
 * box ids, in order, with date entries left out.
 */
package uk.org.nt.android.app1.ui.filter;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.jobs.ShadowJobSchedulerImpl;
import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.database.PlacesTables;

@RunWith(RobolectricTestRunner.class)
public class FilterQueryGeneratorTest {

    /**
     * Each constant is its prefix followed by the checkbox id as a decimal number, the form both
     * the filter URI and getCheckBoxIds read.
     */
    private static final String GARDENS = "tag:" + R.id.gardens_parks_check_box;
    private static final String HOUSES = "tag:" + R.id.houses_buildings_check_box;
    private static final String EV_CHARGING = "tag:" + R.id.filter_electric_charging;
    private static final String FREE_ALL_AREAS = "tag:" + R.id.cost_all_access_check_box;
    private static final String DOGS = "feature:" + R.id.dog_walking_check_box;
    private static final String CYCLING = "feature:" + R.id.cyclists_check_box;
    private static final String ACCESS = "feature:" + R.id.disable_access_check_box;

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    /** Over the synced sample places: every chosen filter must match (AND), any tag of a filter may (OR). */
    @Test
    public void aPlaceMatchesEveryChosenFilter() throws Exception {
        AppHost.installProviders();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // A first query on the places URI opens the database and queues the places sync; running
        // pending work then fills the database from the server.
        resolver.query(PlacesTables.PlacesTable.URI, null, null, null, null).close();
        ShadowJobSchedulerImpl.runPendingWork();

        assertEquals(names("Priestfield Hall", "Dilston Walled Garden"), filter(resolver, GARDENS));
        assertEquals(names("Priestfield Hall"), filter(resolver, GARDENS, HOUSES));
        assertEquals(names("Priestfield Hall"), filter(resolver, EV_CHARGING));
        assertEquals(names("Tyne Bank Woods", "Warden Hill Fort"), filter(resolver, FREE_ALL_AREAS));
        // A feature counts only where it is enabled: the hall lists cycling as false.
        assertEquals(names("Priestfield Hall", "Tyne Bank Woods", "Warden Hill Fort"), filter(resolver, DOGS));
        assertEquals(names("Tyne Bank Woods"), filter(resolver, DOGS, CYCLING));
        assertEquals(names("Priestfield Hall", "Dilston Walled Garden"), filter(resolver, ACCESS));
        // Tags and features together; a date entry selects nothing by itself.
        assertEquals(names("Priestfield Hall"), filter(resolver, GARDENS, DOGS));
        assertEquals(names("Priestfield Hall", "Tyne Bank Woods", "Warden Hill Fort", "Dilston Walled Garden"),
                filter(resolver, "date:20270104"));
    }

    @Test
    public void savedFiltersGiveBackTheCheckedBoxes() {
        assertEquals(Arrays.asList(R.id.gardens_parks_check_box, R.id.dog_walking_check_box),
                FilterFragment.getCheckBoxIds(GARDENS + ",date:20270104," + DOGS));
        // Blank input gives an empty list.
        assertEquals(new ArrayList<Integer>(), FilterFragment.getCheckBoxIds(" "));
    }

    private static Set<String> filter(ContentResolver resolver, String... filters) {
        List<String> ids = new ArrayList<>();
        // Filters go in as selection args; the first column of each returned row is an id that the
        // second query matches against _id.
        try (Cursor cursor = resolver.query(PlacesTables.PlacesTable.URI_FILTER_PLACES, null, null, filters, null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        Set<String> names = new TreeSet<>();
        // The ids are joined into an IN list, and a TreeSet sorts the names so the comparison with
        // names() ignores order.
        try (Cursor cursor = resolver.query(PlacesTables.PlacesTable.URI, new String[] {"name"},
                "_id IN (" + String.join(",", ids) + ")", null, null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    private static Set<String> names(String... names) {
        return new TreeSet<>(Arrays.asList(names));
    }
}
