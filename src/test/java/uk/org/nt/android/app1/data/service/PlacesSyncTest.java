/*
 * Robolectric tests of the places sync, run through a launched HomeActivity against the local API
 * server that AppHost starts once per class. startHome puts the app into a later-run state, builds
 * the activity and then drains the pending scheduled jobs, so the sync that the activity triggers
 * has finished before any assertion. The rows helper reads one column from any content-provider
 * URI through the application's ContentResolver. The tests use it to check stored places, their
 * embedded tables and the excluded list, and they also check the server's request log. One test
 * points the server URL system property at a server over a temporary folder and restores it
 * afterwards.
 */
package uk.org.nt.android.app1.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.jobs.ShadowJobSchedulerImpl;
import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.server.LocalApiServer;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.util.NtServiceUtil;

@RunWith(RobolectricTestRunner.class)
public class PlacesSyncTest {

    /**
     * A fresh folder is made for each test and deleted after it; only the 201-place test writes
     * into it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() {
        // Starting the shared server here, before any test builds an activity, gives the first
        // places query a server to reach.
        AppHost.server();
    }

    /**
     * Returns the column's value as a string from every matching row, in cursor order, and an
     * empty list when nothing matches. The cursor is closed by try-with-resources even when
     * getColumnIndexOrThrow fails the test because the URI's projection lacks the column.
     */
    public static List<String> rows(Uri uri, String column, String selection, String... args) {
        List<String> out = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, selection, args, null)) {
            while (c.moveToNext()) {
                out.add(c.getString(c.getColumnIndexOrThrow(column)));
            }
        }
        return out;
    }

    /** Home on a later run near the sample places: its first places query starts the sync. */
    public static HomeActivity startHome() throws Exception {
        AppHost.laterRun();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup().get();
        // The activity's first query only schedules the sync job; draining the fake scheduler runs
        // it now, so callers can read the synced tables straight away.
        ShadowJobSchedulerImpl.runPendingWork();
        return home;
    }

    @Test
    public void startSyncStoresEachPlaceWithItsEmbedsAndExcludesTheInactive() throws Exception {
        startHome();

        assertEquals(4, rows(PlacesTables.PlacesTable.URI, "id", null).size());
        // id is the server's place id and _id the local row key; the embedded tables are keyed by
        // _id, so that key is looked up first.
        String hall = rows(PlacesTables.PlacesTable.URI, "_id", "id=?", "9001").get(0);
        assertEquals("Priestfield Hall", rows(PlacesTables.PlacesTable.URI, "name", "_id=?", hall).get(0));
        assertFalse(rows(PlacesTables.NotesTable.URI, "name", "place_id=?", hall).isEmpty());
        assertFalse(rows(PlacesTables.AdmissionPricesTable.URI, "name", "place_id=?", hall).isEmpty());
        assertFalse(rows(PlacesTables.DirectionsTable.URI, "name", "place_id=?", hall).isEmpty());
        // The opening-times query names its column as t1.place_id, so its selection must use that
        // alias.
        assertFalse(rows(PlacesTables.OpeningTimesWeeksTable.URI, "week_start", "t1.place_id=?", hall).isEmpty());
        assertEquals(2, rows(PlacesTables.DownloadsTable.URI, "title", "place_id=?", hall).size());
        // A place_id of -1 is checked to have no notes, so every note stored from the embed is
        // tied to a real local row.
        assertTrue(rows(PlacesTables.NotesTable.URI, "name", "place_id=-1").isEmpty());
        // popular_places lists it first
        assertEquals("1", rows(PlacesTables.PlacesTable.URI, "popular", "_id=?", hall).get(0));
        assertEquals("0", rows(PlacesTables.PlacesTable.URI, "popular_order", "_id=?", hall).get(0));
        // 9005 is inactive in the manifest
        assertEquals(List.of("9005"), rows(PlacesTables.ExcludedPlacesTable.URI, "id", null));
        // Each log entry holds method, path with query and status, so the whole detail request,
        // with its full embed list, is matched exactly.
        assertTrue(AppHost.server().requestLog().contains("GET /places/9001?embed=downloadableContent,directions,notes,openingTimesByWeek,admissionPrices,directions -> 200"));
    }

    @Test
    public void aLaterSyncFetchesOnlyChangedPlaces() throws Exception {
        startHome();
        // The log's size before the second sync marks where that sync's requests begin in the
        // shared log.
        int before = AppHost.server().requestLog().size();

        NtServiceUtil.startService(RuntimeEnvironment.getApplication(), PlacesUpdateService.JOB_ID, PlacesUpdateService.class);
        ShadowJobSchedulerImpl.runPendingWork();

        List<String> second = AppHost.server().requestLog().subList(before, AppHost.server().requestLog().size());
        assertTrue(second.toString(), second.contains("GET /places?showInactive=true -> 200"));
        // No detail fetch at all: with nothing changed since the first sync only the manifest is
        // read, and the place count stays at four.
        assertTrue(second.toString(), second.stream().noneMatch(line -> line.startsWith("GET /places/")));
        assertEquals(4, rows(PlacesTables.PlacesTable.URI, "id", null).size());
    }

    @Test
    public void moreThan200UpdatesShowTheNotice() throws Exception {
        File places = folder.newFolder("places");
        // Writes 201 place files with ids 7000 to 7200, one file each, all promoted and at the
        // same point; 201 is one more than the 200 in the test's name.
        for (int i = 0; i < 201; i++) {
            String json = "{\"placeId\": \"" + (7000 + i) + "\", \"name\": \"Place " + i + "\", \"promotedInApp\": true,"
                    + " \"location\": {\"latitudeLongitude\": {\"latitude\": 54.9, \"longitude\": -2.1}}}";
            Files.write(new File(places, (7000 + i) + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        }
        // The current URL is kept so the finally block can restore it for later tests even when an
        // assertion fails.
        String url = System.getProperty(LocalApiServer.URL_PROPERTY);
        try (LocalApiServer many = LocalApiServer.start(folder.getRoot())) {
            // Pointing the property at the new server makes startHome's sync fetch the 201 files
            // instead of the sample data.
            System.setProperty(LocalApiServer.URL_PROPERTY, many.baseUrl());
            HomeActivity home = startHome();

            assertEquals(201, rows(PlacesTables.PlacesTable.URI, "id", null).size());
            // Newlines in the notice string become spaces before the check, so it is matched as
            // one line of the text that describe returns.
            assertTrue(AppHost.describe(home), AppHost.describe(home).contains(home.getString(R.string.parks_too_many_errors).replace('\n', ' ')));
        } finally {
            System.setProperty(LocalApiServer.URL_PROPERTY, url);
        }
    }
}
