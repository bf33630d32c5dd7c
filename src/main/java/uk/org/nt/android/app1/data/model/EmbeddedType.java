/*
 * String keys for the kinds of content embedded in a place, with parse mapping incoming values
 * onto them.
 */
package uk.org.nt.android.app1.data.model;

public class EmbeddedType {
    public static final String NOTES = "notes";
    public static final String DIRECTIONS = "directions";
    public static final String OPENING_TIMES = "openingTimesByWeek";
    public static final String ADMISSION_PRICES = "admissionPrices";
    public static final String DOWNLOADABLE_CONTENT = "downloadableContent";

    public @interface Embedded {}

    /**
     * Matches case-insensitively and maps "openingTimes" to "openingTimesByWeek";
     * "downloadableContent" and any other unmatched value give null, and a null argument throws
     * NullPointerException.
     */
    @Embedded public static String parse(String embedded) {
        @Embedded String ret = null;
        if (embedded.equalsIgnoreCase("notes")) {
            ret = "notes";
        } else if (embedded.equalsIgnoreCase("directions")) {
            ret = "directions";
        } else if (embedded.equalsIgnoreCase("openingTimes")) {
            ret = "openingTimesByWeek";
        } else if (embedded.equalsIgnoreCase("admissionPrices")) {
            ret = "admissionPrices";
        }

        return ret;
    }
}
