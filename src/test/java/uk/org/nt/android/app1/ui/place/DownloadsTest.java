/*
 * Runs the place page's map downloads end to end using Robolectric's shadow DownloadManager: a tap
 * queues a download, a second tap on a running download cancels it, and a tap on a finished one
 * opens the file through the app's FileProvider. It also checks that pressing back warns while a
 * download runs and no longer warns once the system has completed it. Rows are found by title
 * after a forced measure and layout, because the RecyclerView has no children until it is laid
 * out.
 */
package uk.org.nt.android.app1.ui.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowStatFs;

import standin.jobs.ShadowJobSchedulerImpl;
import uk.org.nt.android.app1.AppHost;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.data.service.PlacesSyncTest;
import uk.org.nt.android.app1.ui.discover.PlaceItem;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    /**
     * The shadow gives access to the requests the app queued: their title, source URI and
     * destination.
     */
    private static ShadowDownloadManager downloads() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class));
    }

    /** The id of the one download the system has. */
    private static long downloadId() {
        // An empty query matches every download, so the count check makes sure exactly one is
        // queued before its id is read.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class).query(new DownloadManager.Query())) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            return cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        }
    }

    private static View row(RecyclerView list, String title) {
        // Exactly 1080 px wide, and at most 1920 px tall, so the list takes only the height its
        // rows need.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.title);
            // contentEquals compares the TextView's CharSequence without turning it into a String
            // first.
            if (title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void downloadAMapCancelItAndOpenItOnceDone() throws Exception {
        PlacesSyncTest.startHome();
        // the device has room for downloads
        ShadowStatFs.registerStats(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), 100_000, 50_000, 50_000);
        Context context = RuntimeEnvironment.getApplication();
        PlaceActivity activity = Robolectric.buildActivity(PlaceActivity.class,
                PlaceActivity.makeIntent(context, new PlaceItem(PlaceUtil.fromId(context, "9001")))).setup().get();
        // Runs the jobs the place page scheduled, which fill the maps and trails list; the wait
        // below expects exactly two rows.
        ShadowJobSchedulerImpl.runPendingWork();
        PlaceFragment page = (PlaceFragment) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_PLACE");
        assertTrue(AppHost.waitFor(() -> page.mapsTrailsRecyclerView.getAdapter() != null
                && page.mapsTrailsRecyclerView.getAdapter().getItemCount() == 2, 5000));

        // enqueue
        row(page.mapsTrailsRecyclerView, "Estate map").performClick();
        DownloadManager.Request request = downloads().getRequest(downloadId());
        assertEquals("Estate map", shadowOf(request).getTitle().toString());
        // The destination sits in a folder named after the place and its id, and the file name
        // adds .pdf to the name at the end of the source URI.
        assertTrue(shadowOf(request).getUri().toString().endsWith("dlc/9001_estate_map"));
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Example Org/Priestfield Hall - 9001/9001_estate_map.pdf"));
        AppHost.waitFor(() -> false, 200);
        assertTrue(row(page.mapsTrailsRecyclerView, "Estate map").findViewById(R.id.progress_bar).isShown());

        // cancel: tapping a running download
        row(page.mapsTrailsRecyclerView, "Estate map").performClick();
        // A second tap on the running download removes its request, so the download manager holds
        // none.
        assertEquals(0, downloads().getRequestCount());

        // again, and leaving warns while it runs
        row(page.mapsTrailsRecyclerView, "Estate map").performClick();
        // The download queued again has a new id; it is kept so the same download can be completed
        // below.
        long second = downloadId();
        activity.onBackPressed();
        AppHost.waitFor(() -> false, 200);
        DialogFragment warning = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("cancel-download");
        assertNotNull(warning);
        // While a download runs, back only shows the warning dialog and leaves the activity open.
        assertFalse(activity.isFinishing());
        warning.dismiss();

        // the system completes it: the row shows it done, and leaving no longer warns
        AppHost.completeDownload(second, "%PDF-1.4 estate map".getBytes(StandardCharsets.UTF_8));
        AppHost.waitFor(() -> false, 200);
        assertTrue(row(page.mapsTrailsRecyclerView, "Estate map").findViewById(R.id.tickDrawable).isShown());

        // opening it goes through the FileProvider
        row(page.mapsTrailsRecyclerView, "Estate map").performClick();
        // Opening goes through a chooser, and the real ACTION_VIEW intent is carried in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        Uri uri = view.getData();
        assertEquals("uk.org.nt.android.app1.provider", uri.getAuthority());
        // Querying the provider URI returns the file's display name and size; 19 matches the bytes
        // written at completion.
        try (Cursor file = context.getContentResolver().query(uri, null, null, null, null)) {
            file.moveToFirst();
            assertEquals("9001_estate_map.pdf", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(19, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }

        activity.onBackPressed();
        AppHost.waitFor(() -> false, 200);
        // With no download running, back ends the activity at once and shows no warning dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("cancel-download"));
        assertTrue(activity.isFinishing());
    }
}
