/*
 * Converts a parsed resource listing into DownloadableContent objects, one per entry, keeping the
 * list order.
 */
package uk.org.nt.android.app1.data.model.downloads;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class DLCUtil {

    //<editor-fold desc="Public API">

    public static List<DownloadableContent> toDLCType(DLCCloudinaryResources dlcCloudinaryResources, String pathname) {
        // A null listing yields an immutable empty list rather than a conversion.
        if (dlcCloudinaryResources == null) {
            return Collections.emptyList();
        }

        return dlcCloudinaryResources.resources.stream()
                .map(dlc -> DownloadableContent.fromCloudinary(dlc, pathname))
                .collect(Collectors.toList());
    }

    //</editor-fold>
}
