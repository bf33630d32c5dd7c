/*
 * Holds one mutable key/value pair used as a UTM query parameter, and builds the standard list of
 * five UTM items for a campaign and booking term. The lists can be passed to
 * LinkAnalyticsTracker.build, which appends them to a URL in list order.
 */
package uk.org.nt.android.app1.util.analytics;

import java.util.Arrays;
import java.util.List;

public class AnalyticsTrackingItem {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public AnalyticsTrackingItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Items are always in the order source, medium, campaign, term, content. The result of
     * Arrays.asList is fixed-size, so add or remove throws, though set works. term must be
     * non-null; a null campaign or content is stored as a null value.
     */
    public static List<AnalyticsTrackingItem> create(String campaign, BookingTerm term, String content) {
        return Arrays.asList(
                new AnalyticsTrackingItem("utm_source", "exampleorg"),
                new AnalyticsTrackingItem("utm_medium", "mobileapp"),
                new AnalyticsTrackingItem("utm_campaign", campaign),
                new AnalyticsTrackingItem("utm_term", term.value),
                new AnalyticsTrackingItem("utm_content", content)
        );
    }

    public static List<AnalyticsTrackingItem> create(String campaign, BookingTerm term) {
       // Content defaults to the term's value, e.g. BOOK_NOW gives utm_term=booknow and
       // utm_content=booknow.
       return create(campaign, term, term.value);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public enum BookingTerm {
        BOOK_A_VISIT("bookavisit"),
        BOOK_NOW("booknow"),
        WEBSITE("website"),
        BOOK_NOW_TOP("booknowtop"),
        BOOK_NOW_BOTTOM("booknowbottom");

        /**
         * Lowercase string written as the utm_term value.
         */
        final public String value;

        BookingTerm(String value) {
            this.value = value;
        }
    }
}
