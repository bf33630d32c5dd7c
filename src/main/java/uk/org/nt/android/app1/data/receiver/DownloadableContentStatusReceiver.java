/*
 * Handles the download manager's completion broadcast: it looks up the finished download by id,
 * reads its status and tells FileDownloader whether that download succeeded or failed.
 */
package uk.org.nt.android.app1.data.receiver;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import dagger.android.DaggerBroadcastReceiver;

import javax.inject.Inject;

import timber.log.Timber;

import uk.org.nt.android.app1.data.api.downloads.FileDownloader;
import uk.org.nt.android.app1.util.CursorUtils;

public class DownloadableContentStatusReceiver extends DaggerBroadcastReceiver {
    @Inject
    DownloadManager downloadManager;
    @Inject
    FileDownloader fileDownloader;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must run first: DaggerBroadcastReceiver injects downloadManager and fileDownloader here,
        // and both are null before this call.
        super.onReceive(context, intent);
        Timber.i("[DOWNLOAD] Received ACTION_DOWNLOAD_COMPLETE broadcast");
        String action = intent.getAction();

        if (action != null && action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // If the broadcast carries no id, -1 is used and the query below is filtered by that
            // value.
            final long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            Timber.i("[DOWNLOAD] Download id broadcast as completed: %d", downloadId);
            final DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);
            if (CursorUtils.didSafeMoveToFirst(cursor) && cursor.getCount() != 0) {
                // Any status other than STATUS_SUCCESSFUL counts as a failure; the REASON column
                // is logged in decimal and as eight hex digits before the download is marked as
                // not successful.
                if ((cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) == DownloadManager.STATUS_SUCCESSFUL) {
                    Timber.d("[DOWNLOAD] Marking download id (%d) as completed", downloadId);
                    fileDownloader.markAsComplete(downloadId, true);
                } else {
                    int code = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));

                    Timber.e("[DOWNLOAD] Download id (%d) failed with error code (%d) 0x%08X", downloadId, code, code);

                    fileDownloader.markAsComplete(downloadId, false);
                }
            } else {
                Timber.e("[DOWNLOAD] No download id (%d) was found", downloadId);
            }
            // Closed on every path once the query returned a cursor, whether or not a row was
            // found.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
