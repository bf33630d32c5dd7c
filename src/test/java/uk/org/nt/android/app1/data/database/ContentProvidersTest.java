/*
 * Robolectric tests that query the app's content providers through the same URIs and loaders its
 * screens use, after PlacesSyncTest.startHome() has filled the database from the test server. The
 * places test covers nearby and radius-limited discovery, tag and feature filters, popular places,
 * search, recently viewed rows and what a delete takes with it. The events test starts
 * WhatsOnEventsService for one place and checks the events it stored, the fetched ranges, the
 * occurrences and the category filter. The helpers turn cursors into lists of strings, so each
 * assertion compares plain values.
 */
package uk.org.nt.android.app1.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.org.nt.android.app1.data.service.PlacesSyncTest.rows;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.jobs.ShadowJobSchedulerImpl;

import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.events_updater.EventsRangeUtils;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.data.service.PlacesSyncTest;
import uk.org.nt.android.app1.data.service.WhatsOnEventsService;
import uk.org.nt.android.app1.ui.discover.DiscoverPlaceLoader;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceQueryParam;
import uk.org.nt.android.app1.ui.discover.PlaceQueryResult;
import uk.org.nt.android.app1.ui.filter.FilterQueryGenerator;
import uk.org.nt.android.app1.ui.search.RecentlyViewedUpdaterLoader;
import uk.org.nt.android.app1.ui.whatson.WhatsOnItem;
import uk.org.nt.android.app1.util.NtServiceUtil;
import uk.org.nt.android.app1.util.Utils;

@RunWith(RobolectricTestRunner.class)
public class ContentProvidersTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    /**
     * Calls loadInBackground directly on the test thread, so the query finishes before the method
     * returns. The result is read from row 0 of the MatrixCursor the loader returns.
     */
    private static PlaceQueryResult discover(PlaceQueryParam param) {
        Cursor cursor = new DiscoverPlaceLoader(RuntimeEnvironment.getApplication(), param).loadInBackground();
        return Utils.get((MatrixCursor) cursor, 0);
    }

    /**
     * Collects the name of each item's place in the order the loader returned them, so assertions
     * on a list also check that order.
     */
    private static List<String> names(PlaceQueryResult result) {
        List<String> names = new ArrayList<>();
        for (PlaceItem item : result.getPlaceItems()) {
            names.add(item.getPlace().getAsString("name"));
        }
        return names;
    }

    /**
     * Passes the same three search arguments the search screen does; the postcode argument has its
     * spaces removed, so "NE46 1" is searched as "NE461".
     */
    private static List<String> search(String term) {
        List<String> out = new ArrayList<>();
        // as SearchResultsFragment asks: the term, the town term, the postcode term
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                PlacesTables.PlacesTable.URI_SEARCH, null, null, new String[]{term, term, term.replace(" ", "")}, null)) {
            while (c.moveToNext()) {
                String name = c.getString(c.getColumnIndex("name"));
                // Postcode rows have no name, so they appear in the list as their postcode.
                out.add(name != null ? name : c.getString(c.getColumnIndex("postcode")));
            }
        }
        return out;
    }

    /**
     * Reads every row and then closes the cursor, so callers pass a fresh query and must not use
     * that cursor again.
     */
    private static List<String> rowsOf(Cursor cursor, String column) {
        List<String> out = new ArrayList<>();
        while (cursor.moveToNext()) {
            out.add(cursor.getString(cursor.getColumnIndex(column)));
        }
        cursor.close();
        return out;
    }

    @Test
    public void placesProviderAnswersTheLoadersQueries() throws Exception {
        // Fills the places and towns tables from the test server before any provider query.
        PlacesSyncTest.startHome();
        Context context = RuntimeEnvironment.getApplication();
        ContentResolver resolver = context.getContentResolver();
        LatLng hexham = new LatLng(54.9706, -2.1007);

        // places/bounds, nearest last as the list pages them, and uk_towns/bounds for the address
        PlaceQueryResult near = discover(new PlaceQueryParam.Builder().latLng(hexham).build());
        // With no radius, all four places are returned, and the total count matches the page.
        assertEquals(4, near.getPlaceItems().size());
        assertEquals(4, near.getTotalCount());
        // The town in the address comes from the uk_towns bounds query around the same point.
        assertEquals("Hexham", near.getAddress().town);
        PlaceQueryResult within = discover(new PlaceQueryParam.Builder().latLng(hexham).maxRadius(2.2).build());
        // A maxRadius of 2.2 leaves only the one place inside it.
        assertEquals(List.of("Tyne Bank Woods"), names(within));

        // places/filter with the filter screen's tag and feature choices
        PlaceQueryResult gardens = discover(new PlaceQueryParam.Builder().latLng(hexham)
                .filterWith("tag:" + R.id.gardens_parks_check_box).build());
        // Filter choices are written as the filter screen's checkbox resource ids after a "tag:"
        // or "feature:" prefix; joining a feature with a comma narrows the two gardens down to one
        // place.
        assertEquals(2, gardens.getTotalCount());
        assertTrue(names(gardens).containsAll(List.of("Priestfield Hall", "Dilston Walled Garden")));
        assertEquals(List.of("Priestfield Hall"), names(discover(new PlaceQueryParam.Builder().latLng(hexham)
                .filterWith("tag:" + R.id.gardens_parks_check_box + ",feature:" + R.id.dog_walking_check_box).build())));

        // no location: the popular places in their order
        assertEquals(List.of("Priestfield Hall", "Dilston Walled Garden", "Tyne Bank Woods"),
                names(discover(new PlaceQueryParam.Builder().build())));

        // places/search: places, towns and postcodes
        assertEquals("Priestfield Hall", search("priest").get(0));
        // Towns match by name, and postcodes match by the compacted form built in search().
        assertTrue(search("Hexham").contains("Hexham"));
        assertTrue(search("NE46 1").contains("NE461"));

        // places/viewed and uk_towns/viewed after the updater loader marks them
        String hall = rows(PlacesTables.PlacesTable.URI, "_id", "id=?", "9001").get(0);
        new RecentlyViewedUpdaterLoader(context, RecentlyViewedUpdaterLoader.Type.UPDATE_PLACE, Long.parseLong(hall)).loadInBackground();
        try (Cursor viewed = resolver.query(PlacesTables.PlacesTable.URI_VIEWED, null, null, new String[]{"5"}, null)) {
            // Only the hall has been marked as viewed, so exactly one row comes back.
            assertEquals(1, viewed.getCount());
            viewed.moveToFirst();
            assertEquals("Priestfield Hall", viewed.getString(viewed.getColumnIndex("name")));
        }

        // a town picked from the search results
        String town = null;
        // If no Corbridge row were found, town would stay null and Long.parseLong would throw a
        // NumberFormatException.
        try (Cursor c = resolver.query(PlacesTables.PlacesTable.URI_SEARCH, null, null, new String[]{"Corbridge", "Corbridge", "Corbridge"}, null)) {
            while (c.moveToNext()) {
                if ("Corbridge".equals(c.getString(c.getColumnIndex("name")))) {
                    town = c.getString(c.getColumnIndex("_id"));
                }
            }
        }
        new RecentlyViewedUpdaterLoader(context, RecentlyViewedUpdaterLoader.Type.UPDATE_UKTOWNS, Long.parseLong(town)).loadInBackground();
        assertEquals(List.of("Corbridge"), rowsOf(resolver.query(SearchTables.UkTownsTable.URI_VIEWED, null, null, new String[]{"5"}, null), "name"));

        // a place deleted as an exclusion takes its rows with it
        String garden = rows(PlacesTables.PlacesTable.URI, "_id", "id=?", "9004").get(0);
        // Checking first that notes exist makes the later empty results show a real cascade, not a
        // place that never had any notes.
        assertTrue(rows(PlacesTables.NotesTable.URI, "name", "place_id=?", garden).size() > 0);
        // The delete selects by server id and reports one row removed; the notes and features are
        // keyed by the internal _id read before the delete.
        assertEquals(1, resolver.delete(PlacesTables.PlacesTable.URI, "id=?", new String[]{"9004"}));
        assertTrue(rows(PlacesTables.NotesTable.URI, "name", "place_id=?", garden).isEmpty());
        assertTrue(rows(PlacesTables.PlacesFeaturesTable.URI, "_id", "place_id=?", garden).isEmpty());
    }

    @Test
    public void eventsProviderKeepsWhatTheEventsServiceFetched() throws Exception {
        PlacesSyncTest.startHome();
        Context context = RuntimeEnvironment.getApplication();
        ContentResolver resolver = context.getContentResolver();
        // The place's ContentValues carry the internal _id, which the events rows use as place_id.
        ContentValues hall = PlaceUtil.fromId(context, "9001");
        long placeId = hall.getAsLong("_id");
        // Local midnight today in milliseconds, the start of the range the service is asked to
        // fetch.
        long today = new LocalDate().toDateTimeAtStartOfDay().getMillis();
        ArrayList<WhatsOnItem> items = new ArrayList<>();
        items.add(new WhatsOnItem(hall));

        // as PlaceAllEventsFragment starts it: the place's events over the coming week
        NtServiceUtil.startService(context, 690, WhatsOnEventsService.class, WhatsOnEventsService.createIntent(context, items, today, 7));
        // Runs the job the service was scheduled as, so the events are stored before the queries
        // below.
        ShadowJobSchedulerImpl.runPendingWork();

        // events, the fetched range of events_places/#, occurrences/event/#, categories
        List<String> titles = rows(EventsTables.EventsTable.URI, "title", "place_id=?", String.valueOf(placeId));
        assertTrue(titles.toString(), titles.containsAll(List.of("Family nature trail", "Guided house tour")));
        // events_places/<id> holds the ranges already fetched for the place; an etag on them shows
        // the fetch was recorded.
        assertTrue(rowsOf(resolver.query(ContentUris.withAppendedId(EventsTables.EventsPlacesTable.URI, placeId), null, null, null, null), "etag").size() > 0);
        String trail = rows(EventsTables.EventsTable.URI, "_id", "title=?", "Family nature trail").get(0);
        // The trail has seven occurrences stored for the fetched week.
        assertEquals(7, rowsOf(resolver.query(Uri.withAppendedPath(EventsTables.OccurrencesTable.URI, "event/" + trail), null, null, null, null), "_id").size());

        // events/filter, as the What's on category filter asks
        String[] args = {FilterQueryGenerator.joinCategories(new String[]{String.valueOf(R.id.families_children_whats_on_category)}),
                String.valueOf(placeId), String.valueOf(today + 7 * 86_400_000L), String.valueOf(today)};
        // Only the family category is selected, so the house tour is filtered out.
        assertEquals(List.of("Family nature trail"), rowsOf(resolver.query(EventsTables.EventsTable.URI_FILTER_EVENTS, null, null, args, null), "title"));

        // a week that ends before the fetched range gets a range of its own, reaching back from that one
        long earlier = today - 30 * 86_400_000L;
        NtServiceUtil.startService(context, 690, WhatsOnEventsService.class, WhatsOnEventsService.createIntent(context, items, earlier, 7));
        ShadowJobSchedulerImpl.runPendingWork();
        // getRangeSelection matches the range from earlier to earlier + 7 days, and exactly one
        // such range row exists.
        assertEquals(1, rowsOf(resolver.query(ContentUris.withAppendedId(EventsTables.EventsPlacesTable.URI, placeId), null,
                EventsRangeUtils.getRangeSelection(earlier, earlier + 7 * 86_400_000L), null, null), "_id").size());
    }
}
