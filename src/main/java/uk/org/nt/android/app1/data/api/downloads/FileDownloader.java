package uk.org.nt.android.app1.data.api.downloads;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.IntDef;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import uk.org.nt.android.app1.data.model.downloads.DownloadableContent;

/**
 * Handles downloading group of files and broadcasting local messages regarding download status
 */
public interface FileDownloader {

    /**
     * Source retention means lint checks that callers pass one of these values. At runtime any int
     * is accepted.
     */
    @IntDef({
            STATUS_NONE, // means it is not in the downloader and not on the file system
            STATUS_DOWNLOADING, // download is either queued or transferring (running)
            STATUS_DOWNLOADED // file is saved locally (complete)
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface DownloadStatus { }

    /**
     * This is passed to setDestinationInExternalFilesDir, so files go under this subfolder of the
     * app's own external files directory. Android removes that directory when the app is
     * uninstalled.
     */
    String EXTERNAL_FILE_DIR = Environment.DIRECTORY_DOWNLOADS;

    /**
     * Reported when neither DownloadManager nor the in-memory map knows the content and no file
     * exists.
     */
    int STATUS_NONE = 0;

    /**
     * Also reported for a download that was enqueued but does not yet show up in a DownloadManager
     * query.
     */
    int STATUS_DOWNLOADING = 1;

    /**
     * Requires a successful DownloadManager row with a matching title, and the file still on disk.
     */
    int STATUS_DOWNLOADED = 2;

    /**
     * Action of the local broadcast sent when a download completes or is cancelled
     */
    String FILE_DOWNLOADED_ACTION = "FileDownloader:FILE_DOWNLOADED_ACTION";

    /**
     * Use with the local broadcast extra to get the long value (download id)
     */
    String FILE_DOWNLOADED_ID_EXTRA = "FileDownloader:FILE_DOWNLOADED_ID_EXTRA";

    /**
     * Use with the local broadcast extra to get the boolean value to see if the download was successful.
     */
    String FILE_DOWNLOADED_SUCCESS_EXTRA = "FileDownloader:FILE_DOWNLOADED_SUCCESS_EXTRA";

    /**
     * Cancels the download
     * @param downloadableContent the downloadable content model.
     */
    void cancel(DownloadableContent downloadableContent);

    /**
     * Cancels all downloads that are enqueued.
     */
    void cancelAll();

    /**
     * Used to queue a download of the file using the {@link android.app.DownloadManager} framework.
     * @param placeId the place id.
     * @param placeName the place name.
     * @param downloadableContent the downloadable content model.
     */
    void download(Context context, int placeId, String placeName, DownloadableContent downloadableContent);

    /**
     * Provides a File object for the downloadable content.
     * @param placeId the place id.
     * @param placeName the place name.
     * @param downloadableContent the downloadable content model.
     * @return the {@link File} or null if not present or couldn't be downloaded.
     */
    File getFile(int placeId, String placeName, DownloadableContent downloadableContent);

    /**
     * Provides the URI for the file saved in the file system.
     * @param placeId the place id.
     * @param placeName the place name.
     * @param downloadableContent the downloadable content model.
     * @return the {@link android.net.Uri} as a {@link String} or null if not present or couldn't be downloaded.
     */
    String getFileUri(int placeId, String placeName, DownloadableContent downloadableContent);

    /**
     * Returns the status for the downable content.
     * @param placeId the place id.
     * @param placeName the place name.
     * @param downloadableContent the downloadable content model.
     * @return one of {@link FileDownloader#STATUS_DOWNLOADING}, {@link FileDownloader#STATUS_DOWNLOADED} or {@link FileDownloader#STATUS_NONE}.
     */
    @DownloadStatus
    int getStatusForContent(int placeId, String placeName, DownloadableContent downloadableContent);

    /**
     * Returns if the downloader is downloading any queue files.
     * @return true if there are files currently being downloading / enqueued.
     */
    boolean isDownloading();

    /**
     * Marks the download as complete.
     * @param downloadId the download id.
     * @param downloadSuccess whether the download was successful.
     */
    void markAsComplete(long downloadId, boolean downloadSuccess);

}
