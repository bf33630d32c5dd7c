/*
 * Helpers for downloadable content. They check that external storage is mounted and a directory is
 * writable, and measure free space. They turn URLs and MIME types into file names, paths and size
 * labels. They also pick title and description string resources from the mix of content types in a
 * download list, with getTitleForContents relying on containsOnlyContentTypes. Sizes use decimal
 * megabytes of 1,000,000 bytes, rounded to one decimal place and formatted with UK symbols.
 */
package uk.org.nt.android.app1.util.downloads;

import android.os.Environment;
import android.os.StatFs;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.model.downloads.DownloadContentType;
import uk.org.nt.android.app1.data.model.downloads.DownloadableContent;

public class DownloadableContentUtil {

    /**
     * UK symbols fix the decimal separator to '.' whatever the device locale.
     */
    @NonNull
    private static final DecimalFormatSymbols SYMBOLS = new DecimalFormatSymbols(Locale.UK);

    /**
     * Short-circuits: a null path or unmounted storage returns false before any directory is
     * created or probed.
     */
    public static boolean checkDirectoryIsWritable(@Nullable String directoryPath) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && directoryPath != null
                && checkFsWritable(directoryPath);
    }

    private static boolean checkFsWritable(String directoryPath) {
        File directory = new File(directoryPath);

        // A missing directory is created along with any missing parents. If creation fails, the
        // directory counts as not writable.
        if (!directory.isDirectory()) {
            if (!directory.mkdirs()) {
                return false; // Can't create dir
            }
        }

        // Writability is proven by creating and deleting a real file named .probe inside the
        // directory.
        File probeFile = new File(directoryPath, ".probe");

        try {
            // Remove stale file if any
            if (probeFile.exists()) {
                // A leftover probe would make createNewFile return false and report a writable
                // directory as unwritable.
                probeFile.delete();
            }

            // Write test
            if (!probeFile.createNewFile()) {
                return false; // No write
            }

            // Clean up probeFile
            probeFile.delete();
        } catch (IOException ex) {
            return false;
        }

        return true;
    }

    /**
     * True only when every download's type is in typeFilters; a null or empty list gives false.
     * Not every filter needs to occur, so a list of only maps also satisfies [MAPS, TRAILS].
     * typeFilters must be non-null.
     */
    public static boolean containsOnlyContentTypes(List<DownloadableContent> downloads,
                                                   List<DownloadContentType> typeFilters) {
        int filterCount = 0;

        if (downloads == null || downloads.size() == 0) {
            return false;
        }

        for (DownloadableContent download : downloads) {
            if (typeFilters.contains(DownloadContentType.getType(download))) {
                filterCount++;
            }
        }

        // E.g. three downloads with two matching gives 2 != 3, so the result is false.
        return filterCount == downloads.size();
    }

    @NonNull
    public static String fileNameFromUrl(@NonNull String url, @NonNull String mimeType) {
        // URI.create throws IllegalArgumentException for invalid syntax. Only the path is used, so
        // any query is ignored.
        URI uri = URI.create(url);
        File file = new File(uri.getPath());
        String[] mimeTypeParts = mimeType.split("/");

        // Keeps the MIME subtype, e.g. "application/pdf" becomes "pdf". A value without '/' is
        // used whole.
        if (mimeTypeParts.length > 1) {
            mimeType = mimeTypeParts[1];
        }

        String fileName = file.getName();

        if (!fileName.contains(".")) {
            fileName = fileName + "." + mimeType;
        }

        return fileName;
    }

    @NonNull
    public static String formatFileSize(double fileSize) {
        // At least one integer digit, exactly one decimal digit and a literal "MB" suffix, e.g. 12
        // gives "12.0MB" and 0 gives "0.0MB".
        DecimalFormat df = new DecimalFormat("##0.0MB", SYMBOLS);
        return df.format(fileSize);
    }

    @NonNull
    public static String generateDescriptionText(@NonNull String mimeType, long fileSize) {
        // fileSize is in bytes and is converted to megabytes first. E.g. "application/pdf" with
        // 2,500,000 bytes gives "PDF - 2.5MB", and an unknown MIME type gives just "2.5MB".
        String size = DownloadableContentUtil.formatFileSize(sizeToMb(fileSize));
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String fileExtension = mime.getExtensionFromMimeType(mimeType);

        return fileExtension != null && !fileExtension.isEmpty()
                ? String.format("%s - %s", fileExtension.toUpperCase(), size)
                : String.format("%s", size);
    }

    @NonNull
    public static String getDownloadableContentFilePath(long placeId,
                                                        @NonNull String placeTitle,
                                                        @NonNull String fileName) {
        // E.g. id 42, title "Garden" and "map.pdf" give "/Example Org/Garden - 42/map.pdf". The
        // title is inserted as given.
        return String.format("/Example Org/%s - %s/%s", placeTitle, placeId, fileName);
    }

    @Nullable
    public static String getMimeTypeForFile(@NonNull File file) {
        // The extension is lowercased before lookup so upper-case extensions resolve like
        // lower-case ones. Returns null when no MIME type is known.
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.toString());

        return extension != null
                ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase())
                : null;
    }

    public static long getRemainingDeviceSpace(@NonNull StatFs fs) {
        long bytesAvailable;

        // Block size times available blocks gives the free space in bytes.
        bytesAvailable = fs.getBlockSizeLong() * fs.getAvailableBlocksLong();

        return bytesAvailable;
    }

    /**
     * Returns a pair of title and description string resource ids. Checks run from single types,
     * to pairs, to all three. Because containsOnlyContentTypes does not require every filter to be
     * present, a list of only maps would also match the pair filters, so moving a wider check
     * earlier would hide the single-type strings. A null or empty list, or one containing any
     * other type, gets the default pair.
     */
    public static Pair<Integer, Integer> getTitleForContents(@Nullable List<DownloadableContent> allDownloads) {
        if (allDownloads == null || allDownloads.size() == 0) {
            return new Pair<>(
                    R.string.moduleDownloadableContent_fs_mapDownloadString,
                    R.string.moduleDownloadableContent_fs_defaultDescriptionString
            );
        }

        if (containsOnlyContentTypes(
                allDownloads,
                Collections.singletonList(DownloadContentType.MAPS)
        )) {
            return new Pair<>(
                    R.string.moduleDownloadableContent_fs_mapDownloadString,
                    R.string.moduleDownloadableContent_fs_mapDownloadDescriptionString
            );
        }

        if (containsOnlyContentTypes(
                allDownloads,
                Collections.singletonList(DownloadContentType.TRAILS)
        )) {
            return new Pair<>(
                    R.string.moduleDownloadableContent_fs_trailDownloadString,
                    R.string.moduleDownloadableContent_fs_trailDownloadDescriptionString
            );
        }

        if (containsOnlyContentTypes(
                allDownloads,
                Collections.singletonList(DownloadContentType.AUDIO)
        )) {
            return new Pair<>(
                    R.string.moduleDownloadableContent_fs_audioDownloadString,
                    R.string.moduleDownloadableContent_fs_audioDownloadDescriptionString
            );
        }

        if (containsOnlyContentTypes(
                allDownloads,
                Arrays.asList(DownloadContentType.MAPS, DownloadContentType.TRAILS)
        )) {
            return new Pair<>(
                    R.string.moduleDownloadableContent_fs_mapTrailDownloadString,
                    R.string.moduleDownloadableContent_fs_mapTrailDownloadDescriptionString
            );
        }

        if (containsOnlyContentTypes(
                allDownloads,
                Arrays.asList(DownloadContentType.TRAILS, DownloadContentType.AUDIO)
        )) {
            return new Pair<>(
                    R.string.moduleDownloadableContent_fs_trailAudioDownloadString,
                    R.string.moduleDownloadableContent_fs_trailAudioDownloadDescriptionString
            );
        }

        if (containsOnlyContentTypes(
                allDownloads,
                Arrays.asList(DownloadContentType.MAPS, DownloadContentType.AUDIO)
        )) {
            return new Pair<>(
                    R.string.moduleDownloadableContent_fs_mapAudioDownloadString,
                    R.string.moduleDownloadableContent_fs_mapAudioDownloadDescriptionString
            );
        }

        if (containsOnlyContentTypes(
                allDownloads,
                Arrays.asList(
                        DownloadContentType.MAPS,
                        DownloadContentType.TRAILS,
                        DownloadContentType.AUDIO
                )
        )) {
            return new Pair<>(
                    R.string.moduleDownloadableContent_fs_mapTrailAudioDownloadString,
                    R.string.moduleDownloadableContent_fs_mapTrailAudioDownloadDescriptionString
            );
        }

        return new Pair<>(
                R.string.moduleDownloadableContent_fs_mapDownloadString,
                R.string.moduleDownloadableContent_fs_defaultDescriptionString
        );
    }

    public static boolean isStorageAvailableForFileSize(@NonNull StatFs fs, long fileSize) {
        // Strictly greater, so free space exactly equal to the file size returns false.
        return getRemainingDeviceSpace(fs) > fileSize;
    }

    public static double sizeToMb(long fileSize) {
        // Zero or negative sizes give 0 rather than a negative label.
        if (fileSize <= 0) {
            return 0;
        }

        final double megaByte = Math.pow(1000d, 2d);

        // E.g. 2,460,000 bytes gives 2.46, times 10 is 24.6, which rounds to 25, and dividing by
        // 10d gives 2.5. The d keeps the result fractional after Math.round returns a long.
        return Math.round(fileSize / megaByte * 10) / 10d;
    }

}
