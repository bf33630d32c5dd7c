/*
 * Describes one manifest link by its href, rel and lastModified text, and lazily derives and
 * caches an epoch timestamp and an external id from them. A list of embedded parameters is filled
 * through addEmbedded and read back as an array.
 */
package uk.org.nt.android.app1.data.model;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import uk.org.nt.android.app1.util.DateUtils;

public class Link {
    public static final String PLACE = "place";
    public static final String NOTES = "notes";
    public static final String MOCK_DIRECTIONS = "directions";
    public static final String OPENING_TIMES = "openingTimes";
    public static final String ADMISSION_PRICES = "admissionPrices";
    public static final String SELF = "self";

    public String href;
    public String rel;
    public String lastModified;

    private String externalId;
    private long lastModifiedTimestamp;
    private final List<String> embedded = new ArrayList<>();


    /**
     * Returns a new array on each call, so changing it does not alter the link's list.
     */
    public String[] getEmdeddedParams() {
        return embedded.toArray(new String[embedded.size()]);
    }

    public void addEmbedded(@EmbeddedType.Embedded String embeddedParams) {
        embedded.add(embeddedParams);
    }

    public void addEmbedded(List<String> embeddedParams) {
        embedded.addAll(embeddedParams);
    }

    public long parseLastModified() {
        // A timestamp of 0 means not yet parsed, so the text is parsed at most once while it
        // yields a non-zero time; empty or null text returns 0. The text is read as a local
        // date-time in the device's default time zone.
        if (lastModifiedTimestamp == 0 && !TextUtils.isEmpty(lastModified)) {
            lastModifiedTimestamp =
                    DateUtils.JSON_DTF.parseLocalDateTime(lastModified).toDate(TimeZone.getDefault()).getTime();
        }
        return lastModifiedTimestamp;
    }


    public String parseExternalId() {
        if (TextUtils.isEmpty(externalId)) {
            // rel must be non-null. A result is cached only when non-empty, so a null id is
            // computed again on every call.
            switch(rel) {
                case PLACE: {
                    // REST API place ids
                    Uri uri = Uri.parse(href);
                    // For a path such as /a/123, the id is the last segment, "123".
                    externalId = uri.getLastPathSegment();
                    break;
                }
                case NOTES:
                case MOCK_DIRECTIONS:
                case OPENING_TIMES:
                case ADMISSION_PRICES: {
                    // Download item ids second last item in path
                    Uri uri = Uri.parse(href);
                    List<String> segments = uri.getPathSegments();
                    // For a path such as /a/123/notes this yields "123"; the path needs at least
                    // two segments.
                    externalId = segments.get(segments.size() - 2);
                    break;
                }
                default: {
                    externalId = null;
                    break;
                }
            }
        }
        return externalId;
    }

    @Override
    public String toString() {
        // Calls parseExternalId, so printing a link also fills its cached id.
        return parseExternalId() + " (" + lastModified + ")";
    }

    @Override
    public boolean equals(Object obj) {

        // Reads as: obj is a Link, and then true if obj's rel is "self" or obj has no external id,
        // otherwise true only when both external ids are equal. If this link's id is null while
        // obj's is not, the result is false.
        return (obj instanceof Link) &&
                (((Link) obj).rel.equals(SELF) || (((Link) obj).parseExternalId()==null)
                        ? true
                        : (((Link) obj).parseExternalId().equals(this.parseExternalId())));
    }
}
