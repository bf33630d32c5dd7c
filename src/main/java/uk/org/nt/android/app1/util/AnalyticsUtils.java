/*
 * Appends a campaign query parameter to a url, with or without a location label. It joins with &
 * when the url already has a ? and with ? otherwise.
 */
package uk.org.nt.android.app1.util;

public class AnalyticsUtils {
    private static final String CAMPAIGN_LOCATION = "%scampid=MobileApp_Central_%s_linkclick_Android";
    private static final String CAMPAIGN_GENERIC = "%scampid=MobileApp_Central_NA_linkclick_Android" ;

    /**
     * Throws, so the class can never be instantiated, even through reflection.
     */
    private AnalyticsUtils() {
        throw new AssertionError();
    }

    public static String appendTrackingCodeTo(String url) {
        return url + String.format(CAMPAIGN_GENERIC, getPrefix(url));
    }

    private static String getPrefix(String url) {
        if (!StringUtils.isBlank(url) && url.contains("?")){
            return "&";
        }

        return "?";
    }

    public static String appendTrackingCodeTo(String url, String location) {
        return url + String.format(CAMPAIGN_LOCATION, getPrefix(url), location);
    }
}
