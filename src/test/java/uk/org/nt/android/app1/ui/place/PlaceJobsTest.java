/*
 * Covers the place page and the screens it opens: gallery, opening times, prices, facilities,
 * directions, full map, contact and share hand-offs, nearby places, visit mode and events. Each
 * test syncs the places from a LocalApiServer that serves a temporary copy of the stub data, then
 * starts PlaceActivity with the intent the app builds and runs the scheduled jobs until the
 * refresh ends. Tests that edit the server's files, to add an emergency notice or withdraw a
 * place, restore the original bytes in a finally block, because the copy and the server are shared
 * by every test in the class. After the class, the app's URL properties point back at the shared
 * AppHost server.
 */
package uk.org.nt.android.app1.ui.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.org.nt.android.app1.AppHost.find;
import static uk.org.nt.android.app1.AppHost.texts;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.stream.Stream;

import org.joda.time.LocalDate;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.jobs.ShadowJobSchedulerImpl;

import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.PlaceImage;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.server.LocalApiServer;
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.base.BaseFragment;
import uk.org.nt.android.app1.ui.base.CalendarActivity;
import uk.org.nt.android.app1.ui.base.BaseFragmentPagerAdapter;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.event.EventActivity;
import uk.org.nt.android.app1.ui.widget.PlaceTileView;
import uk.org.nt.android.app1.util.DateUtils;

/**
 * The place page and the screens it opens. The server stand-in runs on a copy of the sample data,
 * so a test can change what the server has (a notice, a withdrawn place) while the app runs.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceJobsTest {

    /**
     * Temporary copy of the stub data; tests edit files in it while the server is running.
     */
    private static File sData;
    /**
     * The server for this class only; its request log shows which calls the place page made.
     */
    private static LocalApiServer sServer;

    @BeforeClass
    public static void startServer() throws IOException {
        // The shared server is started first; stopServer reads its URLs back to restore the
        // properties.
        AppHost.server();
        sData = Files.createTempDirectory("place-data").toFile();
        Path from = new File("stubs/server/data").toPath();
        // Files.walk visits a folder before its contents, so each folder exists before any file is
        // copied into it.
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                // The relative path goes through toString so it resolves against the temp
                // directory even if the two paths belong to different file systems.
                Path to = sData.toPath().resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(path, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        sServer = LocalApiServer.start(sData);
        // These properties send the app's API and image calls to this class's server instead of
        // the shared one.
        System.setProperty(LocalApiServer.URL_PROPERTY, sServer.baseUrl());
        System.setProperty(LocalApiServer.IMAGES_PROPERTY, sServer.imageHost());
    }

    @AfterClass
    public static void stopServer() {
        // Closes this class's server and points the properties back at the shared server, which
        // later test classes use.
        sServer.close();
        System.setProperty(LocalApiServer.URL_PROPERTY, AppHost.server().baseUrl());
        System.setProperty(LocalApiServer.IMAGES_PROPERTY, AppHost.server().imageHost());
    }

    @Test
    public void placePageFromDiscoverShowsThePlaceAndRefreshes() throws Exception {
        HomeActivity home = syncAndRelaunch();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        layOut(list);
        View row = null;
        // Every matching row is kept, so the last matching row wins; rows without a header title
        // are skipped by the null check.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.item_header_title);
            if (title != null && "Priestfield Hall".contentEquals(title.getText())) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull("Discover lists Priestfield Hall", row);
        row.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PlaceActivity.class.getName(), next.getComponent().getClassName());
        PlaceActivity activity = showPlace(next);
        PlaceFragment page = page(activity);

        assertEquals("Priestfield Hall", page.mNameView.getText().toString());
        assertEquals("Priestfield Lane, Hexham, Northumberland, NE46 2QT", page.mLocationView.getText().toString());
        assertEquals("Manor house and walled garden above the Tyne", page.mStraplineView.getText().toString());
        assertTrue(page.mDescriptionView.getText().toString().startsWith("A stone manor house above the Tyne"));
        assertTrue(page.mLastUpdated.isShown());
        assertTrue(page.mLastUpdated.getText().toString().startsWith("Last updated"));
        assertFalse(page.mEmergencyNotice.isShown());
        // the hero image, then the place's gallery list from the image list
        assertEquals(3, page.mCarouselView.getAdapter().getCount());
        assertTrue(sServer.requestLog().contains("GET /samplecloud/image/list/9001.json -> 200"));
        // The place is fetched with an embed query that includes the week's opening times.
        assertTrue(sServer.requestLog().stream().anyMatch(line -> line.startsWith("GET /places/9001?embed=") && line.contains("openingTimesByWeek")));

        // the server now has an emergency notice: pulling the page down fetches it
        File file = new File(sData, "places/9001.json");
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        try {
            // The only change is replacing the null notice with text, so the rest of the place
            // data stays as it was.
            Files.write(file.toPath(), json.replace("\"emergencyNotice\": null",
                    "\"emergencyNotice\": \"The house is closed today after a storm.\"").getBytes(StandardCharsets.UTF_8));
            // Counted before the pull, so exactly one new fetch of place 9001 proves the refresh
            // reached the server.
            int fetches = placeFetches();
            pullToRefresh(page.mRefreshView);
            waitForUpdate(page);
            assertEquals(fetches + 1, placeFetches());
            assertTrue(page.mEmergencyNotice.isShown());
            assertTrue(page.mEmergencyNotice.getText().toString().contains("The house is closed today after a storm."));
        } finally {
            // The original text goes back even if an assertion failed, so later tests see the page
            // without a notice.
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void placeTheServerNoLongerHasIsWithdrawn() throws Exception {
        PlaceActivity activity = openPlace("9004");
        PlaceFragment page = page(activity);
        File file = new File(sData, "places/9004.json");
        byte[] json = Files.readAllBytes(file.toPath());
        try {
            // With the file gone, the server answers the next fetch of place 9004 with a 404.
            Files.delete(file.toPath());
            pullToRefresh(page.mRefreshView);
            waitForUpdate(page);
            assertTrue(AppHost.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("InactivePlaceDialog") != null, 3000));
            assertTrue(sServer.requestLog().stream().anyMatch(line -> line.startsWith("GET /places/9004?") && line.endsWith("-> 404")));
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("InactivePlaceDialog");
            TextView body = dialog.getDialog().findViewById(R.id.ntTitleBodyDialogBody);
            assertEquals(activity.getString(R.string.place_inactive_body), body.getText().toString());
            // button1 is the dialog's positive button; pressing it sends the user to HomeActivity.
            dialog.getDialog().findViewById(android.R.id.button1).performClick();
            AppHost.waitFor(() -> false, 300);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            AppHost.waitFor(() -> false, 2000);
            RecyclerView list = home.findViewById(R.id.recycler_view);
            layOut(list);
            String shown = AppHost.describe(home);
            assertTrue(shown, shown.contains("\"Priestfield Hall\""));
            // Quote marks around the names make this an exact text match, so Dilston Walled
            // Garden, place 9004, is gone from Discover.
            assertFalse(shown.contains("\"Dilston Walled Garden\""));
            try (Cursor excluded = RuntimeEnvironment.getApplication().getContentResolver().query(
                    PlacesTables.ExcludedPlacesTable.URI, null, "id=?", new String[]{"9004"}, null)) {
                // The withdrawn id is kept in the excluded-places table.
                assertEquals(1, excluded.getCount());
            }
        } finally {
            // Puts the saved bytes back so the place exists again for later tests.
            Files.write(file.toPath(), json);
        }
    }

    @Test
    public void carouselOpensTheGallery() throws Exception {
        PlaceFragment page = page(openPlace("9001"));
        // A real touch down and up is sent, since the carousel reacts to touch rather than to
        // performClick.
        tap(page.mCarouselView);
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(PlaceGalleryActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<PlaceImage> images = next.getParcelableArrayListExtra("images");
        assertEquals(3, images.size());
        // Index 1 is the place's first gallery image, coming after the hero image at index 0.
        assertEquals("production/9001_2", images.get(1).publicId);

        PlaceGalleryActivity gallery = Robolectric.buildActivity(PlaceGalleryActivity.class, next).setup().get();
        AppHost.waitFor(() -> false, 500);
        PlaceGalleryFragment fragment = (PlaceGalleryFragment) gallery.getSupportFragmentManager().findFragmentById(R.id.frame_main);
        assertEquals(3, fragment.mGalleryView.getAdapter().getCount());
        // each page's caption and copyright come from the IPTC data of its downloaded image
        assertTrue(AppHost.waitFor(() -> "The south front from the lawn".contentEquals(fragment.mImageTitle.getText()), 10000));
        assertEquals("\u00a9 Priestfield Hall Trust / A. Reed", fragment.mImageCopyRight.getText().toString());
        fragment.mGalleryView.setCurrentItem(1);
        assertTrue(AppHost.waitFor(() -> "The great hall".contentEquals(fragment.mImageTitle.getText()), 10000));
        // The regex checks that the image request asks for fl_keep_iptc, so the server keeps the
        // IPTC data the caption is read from.
        assertTrue(sServer.requestLog().stream().anyMatch(line -> line.matches("GET /Samplecloud/image/upload/c_fit,fl_keep_iptc,.*/production/9001_2.jpg[?].* -> 200")));

        // back, then a second place's gallery shows that place's own first image
        gallery.onBackPressed();
        PlaceFragment second = page(openPlace("9002"));
        tap(second.mCarouselView);
        PlaceGalleryActivity secondGallery = Robolectric.buildActivity(PlaceGalleryActivity.class,
                shadowOf(second.getActivity()).getNextStartedActivity()).setup().get();
        PlaceGalleryFragment secondFragment = (PlaceGalleryFragment) secondGallery.getSupportFragmentManager().findFragmentById(R.id.frame_main);
        // The first caption comes from place 9002's own image, not from the gallery opened before
        // it.
        assertTrue(AppHost.waitFor(() -> "Bluebells under the oaks".contentEquals(secondFragment.mImageTitle.getText()), 10000));
        assertEquals("\u00a9 Tyne Bank Woods volunteers", secondFragment.mImageCopyRight.getText().toString());
    }

    @Test
    public void openingTimesByDay() throws Exception {
        PlaceFragment page = page(openPlace("9001"));
        PlaceOpeningTimesFragment times = (PlaceOpeningTimesFragment) page.getChildFragmentManager().findFragmentById(R.id.PlaceOpeningTimes);
        // The first day shown is today, and there is no earlier day to go back to.
        assertEquals("Today", times.mCurrentDateView.getText().toString());
        assertFalse(times.mPreviousDayButton.isEnabled());
        LocalDate day = new LocalDate();
        // expectedTimes works out what the day page should show from the day of the week, so the
        // test passes on any weekday it runs.
        assertEquals(expectedTimes(day), shownTimes(times));
        // the note shows with the day's times
        assertTrue(page.mOpeningTimesNote.getText().toString().startsWith("House rooms open from 11:00"));

        times.mNextDayButton.performClick();
        AppHost.waitFor(() -> false, 500);
        assertEquals("Tomorrow", times.mCurrentDateView.getText().toString());
        assertTrue(times.mPreviousDayButton.isEnabled());
        day = day.plusDays(1);
        assertEquals(expectedTimes(day), shownTimes(times));
        // on to the next Monday, when the house is closed and the garden open
        while (day.getDayOfWeek() != 1) {
            times.mNextDayButton.performClick();
            AppHost.waitFor(() -> false, 500);
            day = day.plusDays(1);
        }
        assertEquals("House Closed|Garden 10:00 - 17:00", shownTimes(times));
        times.mPreviousDayButton.performClick();
        AppHost.waitFor(() -> false, 500);
        // One day back from Monday is Sunday, day 7, so the house row shows its opening hours
        // again.
        assertEquals(expectedTimes(day.minusDays(1)), shownTimes(times));

        // a day picked on the calendar
        times.mDaySelectionLayout.performClick();
        Intent calendar = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), calendar.getComponent().getClassName());
        LocalDate picked = new LocalDate().plusDays(10);
        shadowOf(page.getActivity()).receiveResult(calendar, Activity.RESULT_OK,
                new Intent().putExtra(CalendarActivity.DATE_RESPONSE, picked.toDateTimeAtStartOfDay().getMillis()));
        AppHost.waitFor(() -> false, 500);
        // Days other than today and tomorrow are shown in the DISPLAY_DATE_DF format.
        assertEquals(DateUtils.DISPLAY_DATE_DF.print(picked), times.mCurrentDateView.getText().toString());
        assertEquals(expectedTimes(picked), shownTimes(times));
    }

    @Test
    public void pricesWithTheirLinks() throws Exception {
        PlaceFragment page = page(openPlace("9001"));
        assertTrue(page.mPricesLink.isShown());
        // 2 is the info screen index for prices; openInfo checks it on the intent.
        PlaceInfoActivity info = openInfo(page, page.mPricesLink, 2);
        PlacePricesFragment prices = (PlacePricesFragment) info.getSupportFragmentManager().findFragmentById(R.id.container);
        String shown = AppHost.describe(info);
        assertTrue(shown, shown.contains("\"Members go free. Gift Aid prices include a voluntary donation."));
        // AppHost.describe lists each text on its own line with two spaces of indent, so this
        // matches the exact order: the prices heading, then each row's label, price and second
        // price.
        assertTrue(shown.contains("\"House and garden\"\n  \"Adult\"\n  \"£13.20\"\n  \"£12.00\"\n  \"Child\"\n  \"£6.60\"\n  \"£6.00\""));
        RecyclerView list = prices.mPricesListView;
        // The list is laid out first so its link rows exist and findViewById can find them.
        layOut(list);
        View giftAid = list.findViewById(R.id.gift_aid_link);
        View membership = list.findViewById(R.id.membership_link);
        shown = AppHost.describe(info);
        assertTrue(shown, shown.contains("\"Garden only\"\n  \"Adult\"\n  \"£7.70\"\n  \"£7.00\""));
        giftAid.performClick();
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString(), intent.getDataString().contains("9001"));
        AppHost.waitFor(() -> false, 600);
        membership.performClick();
        Intent member = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, member.getAction());
        // The two links open different pages.
        assertFalse(member.getDataString().equals(intent.getDataString()));
    }

    @Test
    public void facilitiesAndAccessTabs() throws Exception {
        PlaceFragment page = page(openPlace("9001"));
        PlaceInfoActivity info = openInfo(page, page.mFacilitiesLink, 3);
        PlaceFacilitiesFragment facilities = (PlaceFacilitiesFragment) info.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(3, facilities.mViewPager.getAdapter().getCount());
        assertEquals("General", facilities.mViewPager.getAdapter().getPageTitle(0).toString());
        assertEquals("Family", facilities.mViewPager.getAdapter().getPageTitle(1).toString());
        assertEquals("Accessibility", facilities.mViewPager.getAdapter().getPageTitle(2).toString());
        String shown = AppHost.describe(info);
        assertTrue(shown, shown.contains("\"Dog walking\""));
        assertTrue(shown.contains("\"Cafe in the old stables serves lunches until 15:00."));
        facilities.mViewPager.setCurrentItem(2);
        AppHost.waitFor(() -> false, 500);
        shown = AppHost.describe(info);
        assertTrue(shown, shown.contains("\"Access for disabled visitors\""));
        assertTrue(shown.contains("\"Ground floor accessible; a virtual tour covers the upper rooms."));
    }

    @Test
    public void directionsByModeAndHandOffToAMapsApp() throws Exception {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.DirectionsActivity");
        shadowOf(packages).addActivityIfNotPresent(maps);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        filter.addDataAuthority("www.google.com", null);
        shadowOf(packages).addIntentFilterForActivity(maps, filter);

        PlaceFragment page = page(openPlace("9001"));
        PlaceInfoActivity info = openInfo(page, page.mDirectionsLink, 0);
        ShadowJobSchedulerImpl.runPendingWork();
        assertTrue(AppHost.waitFor(() -> sServer.requestLog().contains("GET /places/9001/directions -> 200"), 5000));
        PlaceDirectionsFragment directions = (PlaceDirectionsFragment) info.getSupportFragmentManager().findFragmentById(R.id.container);
        // Six rows are expected; the result is ignored, so a short list fails at the text checks
        // below.
        AppHost.waitFor(() -> directions.mListView.getAdapter() != null && directions.mListView.getAdapter().getItemCount() == 6, 3000);
        layOut(directions.mListView);
        String shown = AppHost.describe(info);
        assertTrue(shown, shown.contains("\"Car\"\n  \"Two miles west of Hexham off the B6305.  \"\n  \"Parking\"\n  \"Free car park 200 yards from the house.\""));
        assertTrue(shown.contains("\"Train\"\n  \"Hexham station, 2 miles.  \""));
        assertTrue(shown.contains("\"Bus\""));
        assertTrue(shown.contains("\"Cycle\""));
        assertTrue(shown.contains("\"Riverside path from Hexham, 45 minutes.  \""));

        directions.mListView.findViewById(R.id.open_maps_link).performClick();
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The destination is the place's latitude and longitude with six decimal places, the same
        // point the full map centres on.
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=54.984200,-2.127500", intent.getDataString());
    }

    @Test
    public void miniMapOpensTheFullMap() throws Exception {
        PlaceFragment page = page(openPlace("9001"));
        // The map's first child takes the click that opens the full map.
        page.mMapView.getChildAt(0).performClick();
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(PlaceInfoActivity.class.getName(), next.getComponent().getClassName());
        // 1 is the info screen index for the full map.
        assertEquals(1, next.getIntExtra("info", -1));
        PlaceInfoActivity info = Robolectric.buildActivity(PlaceInfoActivity.class, next).setup().get();
        AppHost.waitFor(() -> false, 1000);
        PlaceMapFragment fragment = (PlaceMapFragment) info.getSupportFragmentManager().findFragmentById(R.id.container);
        MapView mapView = find(fragment.getView(), MapView.class);
        // A one-slot array holds the map, because the lambda cannot assign a local variable.
        GoogleMap[] map = new GoogleMap[1];
        mapView.getMapAsync(ready -> map[0] = ready);
        AppHost.waitFor(() -> map[0] != null, 1000);
        assertEquals(54.9842, map[0].getCameraPosition().target.latitude, 0.001);
        assertEquals(-2.1275, map[0].getCameraPosition().target.longitude, 0.001);
        // the place's marker and the device's location
        ArrayList<CharSequence> markers = new ArrayList<>();
        ViewGroup mapLayer = (ViewGroup) mapView.getChildAt(0);
        for (int i = 0; i < mapLayer.getChildCount(); i++) {
            if (mapLayer.getChildAt(i) instanceof ImageView) {
                markers.add(mapLayer.getChildAt(i).getContentDescription());
            }
        }
        // Two ImageViews: the place marker has no content description, so it shows as null, and
        // then the device location marker.
        assertEquals("[null, Your location]", markers.toString());
    }

    @Test
    public void contactAndShareHandOffByIntent() throws Exception {
        // Turns on the telephony feature, which the phone button needs to start a dial intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        PlaceActivity activity = openPlace("9001");

        activity.findViewById(R.id.contact_phone_button).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:01434 600101", call.getDataString());
        AppHost.waitFor(() -> false, 600);

        activity.findViewById(R.id.contact_mail_button).performClick();
        // Email goes through a chooser; the ACTION_SENDTO intent is carried in its EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("priestfield@example.org", mail.getData().getSchemeSpecificPart());
        AppHost.waitFor(() -> false, 600);

        activity.findViewById(R.id.contact_website_link).performClick();
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertTrue(site.getDataString(), site.getDataString().startsWith("https://www.example.org/places/priestfield-hall?"));
        assertTrue(site.getDataString().contains("9001"));
        AppHost.waitFor(() -> false, 600);

        assertTrue(activity.findViewById(R.id.book_button).isShown());
        activity.findViewById(R.id.book_button).performClick();
        Intent book = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, book.getAction());
        assertTrue(book.getDataString(), book.getDataString().startsWith("https://www.example.org/places/priestfield-hall/book"));

        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Priestfield Hall", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the place name, a comma, and the place's web address.
        assertEquals("Priestfield Hall, https://www.example.org/places/priestfield-hall", share.getStringExtra(Intent.EXTRA_TEXT));

        // A place with neither phone nor email shows no contact section once its content fades in.
        PlaceActivity fort = showPlace(PlaceActivity.makeIntent(activity, new PlaceItem(PlaceUtil.fromId(activity, "9003"))));
        // Place 9003 has neither phone nor email, so its contact heading is hidden.
        assertFalse(AppHost.describe(fort), fort.findViewById(R.id.label_contact_info).isShown());
    }

    @Test
    public void nearbyPlaceTilesOpenTheirPages() throws Exception {
        PlaceFragment page = page(openPlace("9001"));
        PlacesNearByFragment nearby = (PlacesNearByFragment) page.getChildFragmentManager().findFragmentByTag(PlacesNearByFragment.TAG);
        // The third tile becomes visible only once the nearby places have loaded.
        AppHost.waitFor(() -> nearby.mTileThree.isShown(), 3000);
        ArrayList<String> names = new ArrayList<>();
        for (PlaceTileView tile : new PlaceTileView[]{nearby.mTileOne, nearby.mTileTwo, nearby.mTileThree,
                nearby.mTileFour, nearby.mTileFive, nearby.mTileSix}) {
            // Tiles with an empty name are skipped; only three of the six are filled.
            if (((TextView) tile.findViewById(R.id.name)).length() > 0) {
                names.add(((TextView) tile.findViewById(R.id.name)).getText().toString());
            }
        }
        // the three other active places, nearest first
        assertEquals("[Warden Hill Fort, Tyne Bank Woods, Dilston Walled Garden]", names.toString());

        nearby.mTileTwo.performClick();
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(PlaceActivity.class.getName(), next.getComponent().getClassName());
        PlaceActivity other = showPlace(next);
        assertEquals("Tyne Bank Woods", page(other).mNameView.getText().toString());
    }

    @Test
    public void visitModeShowsTodayAtThePlace() throws Exception {
        PlaceActivity activity = openPlace("9001");
        activity.findViewById(R.id.visit_mode).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Visit mode starts another PlaceActivity with the ARG_PLACE_VISIT flag set, which shows
        // PlaceVisitFragment in place of PlaceFragment.
        assertTrue(next.getBooleanExtra(PlaceActivity.ARG_PLACE_VISIT, false));
        PlaceActivity visit = Robolectric.buildActivity(PlaceActivity.class, next).setup().get();
        ShadowJobSchedulerImpl.runPendingWork();
        // Waits until both today's garden times and today's event are shown, since they load
        // separately.
        AppHost.waitFor(() -> AppHost.describe(visit).contains("\"Garden\"\n  \"10:00 - 17:00\"")
                && AppHost.describe(visit).contains("\"Events today\"\n  \"Family nature trail\""), 10000);
        assertTrue(page(visit) instanceof PlaceVisitFragment);
        String shown = AppHost.describe(visit);
        assertTrue(shown, shown.contains("\"Priestfield Hall\""));
        // today's times with the place's note, today's event with its notes (dogs, children)
        assertTrue(shown.contains("\"House rooms open from 11:00; last entry 15:30.  \""));
        assertTrue(shown.contains("\"Garden\"\n  \"10:00 - 17:00\""));
        assertTrue(shown.contains("\"1\"\n  \"event today\""));
        assertTrue(shown.contains("\"Events today\"\n  \"Family nature trail\""));
        assertTrue(shown.contains("\"Dogs: Dogs welcome on short leads  Children: Suitable for ages 4 to 11."));
    }

    @Test
    public void upcomingEventsAndViewAll() throws Exception {
        PlaceActivity activity = openPlace("9001");
        PlaceFragment page = page(activity);
        // Three children: two events, then the "View all events" row, which is why index 2 opens
        // the full list.
        AppHost.waitFor(() -> page.mEventsLayout.getChildCount() == 3, 5000);
        String shown = AppHost.describe(activity);
        assertTrue(shown, shown.contains("\"Family nature trail\""));
        assertTrue(shown.contains("\"Guided house tour\""));
        assertTrue(shown.contains("\"View all events\""));
        assertTrue(sServer.requestLog().stream().anyMatch(line -> line.startsWith("GET /eventsapi/events?placeId=9001&")));

        page.mEventsLayout.getChildAt(0).performClick();
        Intent event = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventActivity.class.getName(), event.getComponent().getClassName());
        AppHost.waitFor(() -> false, 600);

        page.mEventsLayout.getChildAt(2).performClick();
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaceAllEventsActivity.class.getName(), all.getComponent().getClassName());
    }

    /**
     * Second launch after the first run's places sync: Discover lists what the sync stored.
     */
    private static HomeActivity syncAndRelaunch() throws Exception {
        // The first launch runs the places sync; the second launch shows Discover built from what
        // the sync stored.
        sync();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup().get();
        AppHost.waitFor(() -> false, 2000);
        return home;
    }

    private static void sync() throws Exception {
        AppHost.laterRun();
        // The first launch schedules the sync job, and runPendingWork then runs it.
        Robolectric.buildActivity(HomeActivity.class, AppHost.launcherIntent()).setup();
        ShadowJobSchedulerImpl.runPendingWork();
        Context context = RuntimeEnvironment.getApplication();
        // Waits until both 9001 and 9004 are stored, so 9004 is still present before the
        // withdrawal test removes it.
        assertTrue(AppHost.waitFor(() -> PlaceUtil.fromId(context, "9001") != null
                && PlaceUtil.fromId(context, "9004") != null, 10000));
    }

    /**
     * After the sync, the place page started with the intent the app builds for a place.
     */
    private static PlaceActivity openPlace(String id) throws Exception {
        // Syncs again on every call, so each test gets the server's current places before the page
        // opens.
        sync();
        Context context = RuntimeEnvironment.getApplication();
        return showPlace(PlaceActivity.makeIntent(context, new PlaceItem(PlaceUtil.fromId(context, id))));
    }

    private static PlaceActivity showPlace(Intent intent) throws Exception {
        PlaceActivity activity = Robolectric.buildActivity(PlaceActivity.class, intent).setup().get();
        // The page starts a refresh as soon as it opens, and the caller gets the activity only
        // after that refresh has ended.
        waitForUpdate(page(activity));
        return activity;
    }

    /**
     * Runs the single place update the page started and waits for the page to show its result.
     */
    private static void waitForUpdate(PlaceFragment page) throws Exception {
        // The place update runs as a scheduled job; without running it the refresh spinner never
        // stops.
        ShadowJobSchedulerImpl.runPendingWork();
        assertTrue(AppHost.waitFor(() -> !page.mRefreshView.isRefreshing(), 10000));
        // One more second so views that fade in after the refresh are shown before the test checks
        // them.
        AppHost.waitFor(() -> false, 1000);
    }

    private static PlaceFragment page(PlaceActivity activity) {
        // Returns null if the activity shows no fragment with this tag.
        return (PlaceFragment) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_PLACE");
    }

    private static PlaceInfoActivity openInfo(PlaceFragment page, View link, int info) throws Exception {
        link.performClick();
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(PlaceInfoActivity.class.getName(), next.getComponent().getClassName());
        // The "info" extra picks which info screen opens, and -1 would mean it is missing.
        assertEquals(info, next.getIntExtra("info", -1));
        PlaceInfoActivity activity = Robolectric.buildActivity(PlaceInfoActivity.class, next).setup().get();
        AppHost.waitFor(() -> false, 1500);
        return activity;
    }

    private static int placeFetches() {
        // Counts only full fetches of place 9001, the ones with an embed query, not the other
        // calls for it.
        return (int) sServer.requestLog().stream().filter(line -> line.startsWith("GET /places/9001?embed=")).count();
    }

    /**
     * The day's rows as the day page shows them: "label times|label times".
     */
    private static String shownTimes(PlaceOpeningTimesFragment times) {
        // Reads the day page the pager is showing through the adapter's list of registered
        // fragments.
        BaseFragment day = ((BaseFragmentPagerAdapter) times.mPager.getAdapter()).getRegisteredFragment(times.mPager.getCurrentItem());
        ViewGroup rows = day.getView().findViewById(R.id.opening_times_list);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row's texts, trimmed, joined by "|", e.g. "House Closed|Garden 10:00 - 17:00".
            shown.append(i > 0 ? "|" : "").append(texts(rows.getChildAt(i)).trim());
        }
        return shown.toString();
    }

    /**
     * Priestfield Hall: the house opens Wednesday to Sunday 11:00-16:00, the garden every day 10:00-17:00.
     */
    private static String expectedTimes(LocalDate day) {
        // Joda days run from Monday 1 to Sunday 7, so 3 and up is Wednesday to Sunday; Monday 1
        // gives "House Closed|Garden 10:00 - 17:00".
        return (day.getDayOfWeek() >= 3 ? "House 11:00 - 16:00" : "House Closed") + "|Garden 10:00 - 17:00";
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    private static void tap(View view) throws Exception {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // The up event comes 50 ms after the down at the same point, so it counts as a tap and not
        // a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        AppHost.waitFor(() -> false, 300);
    }

    /**
     * A finger dragged down from the top of the page.
     */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        long time = SystemClock.uptimeMillis();
        // Drags down the middle of the layout.
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Moves go from y 40 to 1000 in steps of 80, 13 in all, far enough down to start a
        // refresh.
        for (int y = 40; y <= 1000; y += 80) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 1100, MotionEvent.ACTION_UP, x, 1000, 0));
        assertTrue(layout.isRefreshing());
        // On a device the spinner's animation, run as the screen draws, ends by calling the refresh
        // listener; views are not drawn here, so the test makes that call.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
