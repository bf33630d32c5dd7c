/*
 * Queues files through Android's DownloadManager and reports completion and cancellation with
 * local broadcasts. downloadMap links each download link to its DownloadManager id. download adds
 * entries, and cancel, cancelAll and markAsComplete remove them, so isDownloading is true while
 * any entry remains. The status and file lookups query DownloadManager rows by title.
 * getStatusForContent then falls back to the map and to the file on disk.
 */
package uk.org.nt.android.app1.data.api.downloads;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

import uk.org.nt.android.app1.data.model.downloads.DownloadableContent;
import uk.org.nt.android.app1.util.downloads.DownloadableContentUtil;

public class FileDownloaderImpl implements FileDownloader {

    /**
     * Assigned only in download, from the latest context passed in. cancel and markAsComplete
     * broadcast through it, so they depend on download having run on this instance first.
     */
    private LocalBroadcastManager broadcastManager;

    /**
     * Map to keep track of download id's and failed downloads. Entries are removed from this map when completed.
     */
    private final Map<String, Long> downloadMap = new HashMap<>();

    private final DownloadManager downloadManager;

    public FileDownloaderImpl(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    /**
     * Sends a broadcast locally to all listeners
     * @param downloadId the download id.
     * @param success whether the download was successful.
     */
    private void broadcastDownloadCompletion(long downloadId, boolean success) {
        Timber.v("[DOWNLOAD] Broadcasting completed request id: %d - success: %s", downloadId, success);
        Intent intent = new Intent(FILE_DOWNLOADED_ACTION);
        intent.putExtra(FILE_DOWNLOADED_ID_EXTRA, downloadId);
        intent.putExtra(FILE_DOWNLOADED_SUCCESS_EXTRA, success);
        broadcastManager.sendBroadcast(intent);
    }

    @Override
    public void cancel(DownloadableContent downloadableContent) {
        // Untracked links are ignored and no broadcast is sent for them.
        String link = downloadableContent.getDownloadLink();
        if (downloadMap.containsKey(link)) {
            //noinspection ConstantConditions
            long downloadId = downloadMap.get(link);
            downloadMap.remove(link);
            // remove returns the number of downloads removed, so success is false when
            // DownloadManager no longer had the id. The broadcast goes out either way, and the map
            // entry is already gone.
            boolean success = downloadManager.remove(downloadId) > 0;
            Timber.i("[DOWNLOAD] Cancelling request: %s - %d - success: %s", link, downloadId, success);
            broadcastDownloadCompletion(downloadId, success);
        }
    }

    @Override
    public void cancelAll() {
        Timber.i("[DOWNLOAD] Cancelling all %d request(s)", downloadMap.size());
        // Entries are dropped through the iterator, so the map can be emptied during the loop
        // without a ConcurrentModificationException. Unlike cancel, no broadcast is sent.
        Iterator<Map.Entry<String, Long>> downloadIterator = downloadMap.entrySet().iterator();
        if(downloadIterator.hasNext()) {
            do {
                Map.Entry<String,Long> pair = downloadIterator.next();
                long downloadId = pair.getValue();
                String link = pair.getKey();
                Timber.i("[DOWNLOAD] Cancelling individual request: %s - %d", link, downloadId);
                downloadManager.remove(downloadId);
                downloadIterator.remove();
            } while(downloadIterator.hasNext());
        }
    }

    @Override
    public void download(Context context, int placeId, String placeName, DownloadableContent downloadableContent) {
        this.broadcastManager = LocalBroadcastManager.getInstance(context);
        String link = downloadableContent.getDownloadLink();
        Uri uri = Uri.parse(link);
        // The file name is built from the percent-encoded link and the content type. The path
        // groups files by place id and name under the app's external Downloads directory.
        String fileName = DownloadableContentUtil.fileNameFromUrl(Uri.encode(link), downloadableContent.getType());
        String path = DownloadableContentUtil.getDownloadableContentFilePath(placeId, placeName, fileName);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setVisibleInDownloadsUi(true);
        request.setTitle(downloadableContent.getTitle());
        request.setDescription(placeName);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationInExternalFilesDir(context, EXTERNAL_FILE_DIR, path);
        long requestId = downloadManager.enqueue(request);
        // Queuing the same link again overwrites the earlier id, so cancel and status checks track
        // only the latest request for that link.
        downloadMap.put(link, requestId);
        Timber.i("[DOWNLOAD] Request id: %d - Downloading file %s for place %s (%d)", requestId, fileName, placeName, placeId);
    }

    @Override
    public File getFile(int placeId, String placeName, DownloadableContent downloadableContent) {
        String fileUri = getFileUri(placeId, placeName, downloadableContent);
        // Non-null only for a successful row, whose local URI is turned into a file path.
        return fileUri == null ? null : new File(Uri.parse(fileUri).getPath());
    }

    @Override
    public String getFileUri(int placeId, String placeName, DownloadableContent downloadableContent) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterByStatus(
                DownloadManager.STATUS_PENDING |
                DownloadManager.STATUS_RUNNING |
                DownloadManager.STATUS_SUCCESSFUL
        );
        // Rows are matched by title, ignoring case, not by link. The first matching row decides
        // the result: if it is pending or running, null is returned even when a later row with the
        // same title succeeded.
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            do {
                String title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                if(title.equalsIgnoreCase(downloadableContent.getTitle())) {
                    boolean successful = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
                    cursor.close();
                    return successful ? uri : null;
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return null;
    }

    @Override
    public int getStatusForContent(int placeId, String placeName, DownloadableContent downloadableContent) {
        DownloadManager.Query query = new DownloadManager.Query();
        // Checks run in this order: a pending or running row with a matching title, then a tracked
        // link, then a successful file that still exists on disk.
        query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING);
        Cursor cursor = downloadManager.query(query);

        if(cursor.moveToFirst()) {
            do {
                String title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                if(title.equalsIgnoreCase(downloadableContent.getTitle())) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if(status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING) {
                        cursor.close();
                        return STATUS_DOWNLOADING;
                    }
                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        // A tracked link counts as downloading even when DownloadManager has no pending or running
        // row with that title.
        if (downloadMap.containsKey(downloadableContent.getDownloadLink())) {
            return STATUS_DOWNLOADING;
        }

        // Checking existence catches a file deleted after DownloadManager recorded success, which
        // then reports STATUS_NONE.
        File file = getFile(placeId, placeName, downloadableContent);
        if(file != null && file.exists()) {
            return STATUS_DOWNLOADED;
        }
        return STATUS_NONE;
    }

    @Override
    public boolean isDownloading() {
        return !downloadMap.isEmpty();
    }

    @Override
    public void markAsComplete(long downloadId, boolean downloadSuccess) {
        // Only ids still in the map are handled, and values().remove drops one entry holding that
        // id. An id already removed by cancel or cancelAll produces no second broadcast.
        if(downloadMap.containsValue(downloadId)) {
            downloadMap.values().remove(downloadId);
            Timber.i("[DOWNLOAD] Completed request id: %d - success: %s", downloadId, downloadSuccess);
            broadcastDownloadCompletion(downloadId, downloadSuccess);
        }
    }
}
