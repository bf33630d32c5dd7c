package uk.org.nt.android.app1.data.api.downloads;

import java.util.Arrays;

/**
 * Util class for determining download statuses
 */

public class FileDownloaderStatusUtil {

    /**
     * Determines whether a row status is active or not.
     * @param status the download status (int).
     */
    public static boolean isDownloadStatusActive(@FileDownloader.DownloadStatus int status) {
        // Callers pass one of the DownloadStatus constants, which lint checks only at build time.
        return Arrays.asList(new Integer[]{
                FileDownloader.STATUS_NONE,
                FileDownloader.STATUS_DOWNLOADING,
                FileDownloader.STATUS_DOWNLOADED
        }).contains(status);
    }
}
