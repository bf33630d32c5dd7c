/*
 * Appends analytics items to a URL as query parameters in list order, inserting keys and values
 * exactly as given, without encoding.
 */
package uk.org.nt.android.app1.util.analytics;

import java.util.List;

public class LinkAnalyticsTracker {
    public String build(String url, List<AnalyticsTrackingItem> items) {
        var stringBuilder = new StringBuilder(url);

        for (int i = 0; i < items.size(); i++) {
            Position position;

            if (i == 0 && !url.contains("?")) {
                position = Position.FIRST;
            } else {
                position = Position.OTHERS;
            }

            stringBuilder.append(append(items.get(i), position));
        }

        return stringBuilder.toString();
    }

    private String append(AnalyticsTrackingItem item, Position position) {
        switch (position) {
            case FIRST:
                // A null value is concatenated as the literal text "null".
                return "?" + item.getKey() + "=" + item.getValue();
            case OTHERS:
                return "&" + item.getKey() + "=" + item.getValue();
            // Unreachable with the two current Position values.
            default:
                return "";
        }
    }

    enum Position {
        FIRST, OTHERS
    }
}
