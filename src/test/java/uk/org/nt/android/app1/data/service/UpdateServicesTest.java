/*
 * Tests that the per-attribute update services and the towns, tags and images services fill their
 * tables from the local API server. The first test runs a full sync through
 * PlacesSyncTest.startHome and then makes place 9001 look stale: it zeroes three of its
 * modification columns and deletes its attribute rows. It then starts four services and polls
 * until each table has rows again. The second test starts the towns and tags services without an
 * activity, waits for the app's executor, and drains the scheduler a second time because the tag
 * service schedules the places sync. Both end by checking the shared server's request log, and all
 * reads go through PlacesSyncTest.rows.
 */
package uk.org.nt.android.app1.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.org.nt.android.app1.data.service.PlacesSyncTest.rows;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.jobs.ShadowJobSchedulerImpl;
import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.database.SearchTables;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.util.NtServiceUtil;

@RunWith(RobolectricTestRunner.class)
public class UpdateServicesTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void attributeServicesRefillAPlaceStoredBeforeItsAttributesChanged() throws Exception {
        PlacesSyncTest.startHome();
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        // _id is the local key that the attribute tables use, while 9001 is the server id.
        String hall = rows(PlacesTables.PlacesTable.URI, "_id", "id=?", "9001").get(0);
        ContentValues stale = new ContentValues();
        // Zeroing the three modification columns makes the stored place look older than the
        // server's attribute data, so each service should treat 9001 as changed.
        stale.put("updated_notes", 0);
        stale.put("modified_admission_prices", 0);
        stale.put("modified_opening_times_weeks", 0);
        resolver.update(PlacesTables.PlacesTable.URI, stale, "id=?", new String[]{"9001"});
        // The attribute rows are deleted too, so any rows found later can only come from the
        // services' new fetches.
        resolver.delete(PlacesTables.NotesTable.URI, "place_id=?", new String[]{hall});
        resolver.delete(PlacesTables.AdmissionPricesTable.URI, "place_id=?", new String[]{hall});
        resolver.delete(PlacesTables.OpeningTimesWeeksTable.URI, "place_id=?", new String[]{hall});
        resolver.delete(PlacesTables.DirectionsTable.URI, "place_id=?", new String[]{hall});

        NtServiceUtil.startService(app, NotesUpdateService.JOB_ID, NotesUpdateService.class);
        NtServiceUtil.startService(app, AdmissionPricesUpdateService.JOB_ID, AdmissionPricesUpdateService.class);
        NtServiceUtil.startService(app, OpeningTimesUpdateService.JOB_ID, OpeningTimesUpdateService.class);
        // as PlaceDirectionsFragment starts it
        ContentValues place;
        // DirectionsUpdateService is given a single place: its full row, copied into ContentValues
        // and turned into a PlaceItem bundle carried as the start intent's extras.
        try (Cursor c = resolver.query(PlacesTables.PlacesTable.URI, null, "_id=?", new String[]{hall}, null)) {
            c.moveToFirst();
            place = new ContentValues();
            android.database.DatabaseUtils.cursorRowToContentValues(c, place);
        }
        NtServiceUtil.startService(app, DirectionsUpdateService.JOB_ID, DirectionsUpdateService.class,
                new Intent(app, DirectionsUpdateService.class).putExtras(new PlaceItem(place).toBundle()));
        // One drain of the fake scheduler runs all four jobs.
        ShadowJobSchedulerImpl.runPendingWork();

        // The services may finish off the test thread, so the check polls for up to five seconds
        // until all four tables hold rows for the place.
        assertTrue(AppHost.waitFor(() -> !rows(PlacesTables.NotesTable.URI, "name", "place_id=?", hall).isEmpty()
                && !rows(PlacesTables.AdmissionPricesTable.URI, "name", "place_id=?", hall).isEmpty()
                && !rows(PlacesTables.OpeningTimesWeeksTable.URI, "week_start", "t1.place_id=?", hall).isEmpty()
                && !rows(PlacesTables.DirectionsTable.URI, "name", "place_id=?", hall).isEmpty(), 5000));
        List<String> log = AppHost.server().requestLog();
        // Both the notes list request and the per-place notes request are expected in the log.
        assertTrue(log.toString(), log.contains("GET /notes -> 200"));
        assertTrue(log.toString(), log.contains("GET /places/9001/notes -> 200"));
        assertTrue(log.toString(), log.contains("GET /places/9001/admission-prices -> 200"));
        assertTrue(log.toString(), log.contains("GET /places/9001/opening-times?groupBy=week -> 200"));
        assertTrue(log.toString(), log.contains("GET /places/9001/directions -> 200"));
        // places whose attributes did not change are not fetched again
        assertTrue(log.toString(), !log.contains("GET /places/9002/notes -> 200"));
    }

    @Test
    public void tagsTownsAndImagesServicesFillTheirTables() throws Exception {
        // Registers the content providers without launching an activity, so nothing syncs before
        // the services are started.
        AppHost.installProviders();
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        // Towns are cleared so that the 17 rows waited for below can only come from the service.
        resolver.delete(SearchTables.UkTownsTable.URI, null, null);

        // NtApp.startDatabaseUpdateServices: towns, then tags, which start the places sync
        NtServiceUtil.startService(app, UkTownsUpdateService.JOB_ID, UkTownsUpdateService.class);
        NtServiceUtil.startService(app, TagUpdateService.JOB_ID, TagUpdateService.class);
        ShadowJobSchedulerImpl.runPendingWork();
        // both services hand their work to the app's executor: wait for the rows, then run the sync the tags start
        assertTrue(AppHost.waitFor(() -> rows(SearchTables.UkTownsTable.URI, "latitude", null).size() == 17
                && rows(PlacesTables.TagsTable.URI, "name", "reference=?", "IA000005").size() == 1, 10000));
        // This second drain runs the places sync job that the tag service scheduled once its work
        // was done.
        ShadowJobSchedulerImpl.runPendingWork();

        // Towns are found by name, by postcode and by a park's name, which shows each of those
        // columns is filled.
        assertEquals("54.9713", rows(SearchTables.UkTownsTable.URI, "latitude", "name=?", "Hexham").get(0));
        assertEquals(1, rows(SearchTables.UkTownsTable.URI, "latitude", "postcode=?", "NE461").size());
        assertEquals(1, rows(SearchTables.UkTownsTable.URI, "latitude", "name=?", "Northumberland National Park").size());
        assertTrue(rows(PlacesTables.TagsTable.URI, "name", "reference=?", "IA000005").size() == 1);
        // Four places show that the sync started by the tags has run.
        assertEquals(4, rows(PlacesTables.PlacesTable.URI, "id", null).size());

        // Images run last, after the sync has stored place 9001; the image rows are looked up by
        // the server id 9001, not by the local _id.
        NtServiceUtil.startService(app, ImagesUpdateService.JOB_ID, ImagesUpdateService.class);
        ShadowJobSchedulerImpl.runPendingWork();
        assertTrue(rows(PlacesTables.PlacesImagesTable.URI, "image_id", "place_id=?", "9001").size() > 0);
        List<String> log = AppHost.server().requestLog();
        assertTrue(log.toString(), log.contains("GET /tags -> 200"));
        // Image lists are read from a per-place JSON file under the samplecloud path.
        assertTrue(log.toString(), log.contains("GET /samplecloud/image/list/9001.json -> 200"));
    }
}
