/*
 * Classifies a DownloadableContent by case-insensitive substring matches on its content type.
 */
package uk.org.nt.android.app1.data.model.downloads;

public enum DownloadContentType {

    //<editor-fold desc="Public API">
    MAPS,
    TRAILS,
    AUDIO;

    public static DownloadContentType getType(DownloadableContent dlc) {

        if (dlc.getContentType() == null || dlc.getContentType().isEmpty()) {
            return null;
        }

        // Checks run maps, then trails, then audio, so "Audio-Maps" gives MAPS. Null or empty text
        // yields null, and any other text falls back to MAPS.
        if (dlc.getContentType().toLowerCase().contains("maps")) {
            return MAPS;
        } else if (dlc.getContentType().toLowerCase().contains("trails")) {
            return TRAILS;
        } else if (dlc.getContentType().toLowerCase().contains("audio")) {
            return AUDIO;
        }

        return MAPS;
    }

    //</editor-fold>
}
