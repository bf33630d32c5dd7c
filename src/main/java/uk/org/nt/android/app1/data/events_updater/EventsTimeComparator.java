/*
 * Sorts WhatsOnItem objects by the earliest date, counted from the start of the day of a fixed
 * start time, at which one of their occurrences begins or is still running. Items with no such
 * date, including null items and items whose type is not 4, sort after all dated items, and two
 * undated items compare equal. The date is worked out again for both items on every comparison.
 */
package uk.org.nt.android.app1.data.events_updater;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Comparator;

import org.joda.time.DateTime;
import org.joda.time.DurationFieldType;

import uk.org.nt.android.app1.ui.whatson.WhatsOnItem;
import uk.org.nt.android.app1.util.DateUtils;

public class EventsTimeComparator implements Comparator<WhatsOnItem> {
    private final long startTime;

    public EventsTimeComparator(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Occurrences starting after midnight of nowDate count by their start. An occurrence that
     * began earlier but finishes after midnight counts only if DateUtils.getDaysBetween gives it
     * at least one day. Its start is then moved forward a day at a time, keeping its time of day,
     * to the first instant not before midnight. Example: one that began at 10:00 three days
     * earlier counts as 10:00 today. Returns null when nothing qualifies.
     */
    private DateTime getFirstOccurrenceDateSinceStartDate(WhatsOnItem whatsOnItem, long nowDate) {
        DateTime resultInstant = null;

        // Type 4 marks an event item
        if (whatsOnItem != null && whatsOnItem.getType() == 4) {
            ArrayList<ContentValues> occurrencesContentValues = whatsOnItem.getOccurrences();
            long startDateTime;
            long finishDateTime;
            DateTime startInstant;
            DateTime finishInstant;

            // Midnight is taken in the default time zone, which DateTime(long) uses.
            DateTime nowInstant = (new DateTime(nowDate)).withTimeAtStartOfDay();

            for (ContentValues singleOccurrenceContentValues : occurrencesContentValues) {
                // Both keys must be present in every occurrence, since the Long values are
                // unboxed.
                startDateTime = singleOccurrenceContentValues.getAsLong("start_date_time");
                finishDateTime = singleOccurrenceContentValues.getAsLong("finish_date_time");

                startInstant = new DateTime(startDateTime);
                finishInstant = new DateTime(finishDateTime);

                if (startInstant.compareTo(nowInstant) > 0) {
                    if (resultInstant == null || startInstant.compareTo(resultInstant) < 0) {
                        resultInstant = startInstant;
                    }
                } else if (finishInstant.compareTo(nowInstant) > 0) {
                    int occurrenceLength = DateUtils.getDaysBetween(startDateTime, finishDateTime);
                    if (occurrenceLength > 0) {
                        while (startInstant.compareTo(nowInstant) < 0) {
                            startInstant = startInstant.withFieldAdded(DurationFieldType.days(), 1);
                        }

                        if (resultInstant == null || startInstant.compareTo(resultInstant) < 0) {
                            resultInstant = startInstant;
                        }
                    }
                }
            }
        }

        return resultInstant;
    }

    @Override
    public int compare(WhatsOnItem lhs, WhatsOnItem rhs) {
        DateTime lhsFirstOccurrence = getFirstOccurrenceDateSinceStartDate(lhs, startTime);
        DateTime rhsFirstOccurrence = getFirstOccurrenceDateSinceStartDate(rhs, startTime);

        if (lhsFirstOccurrence == null && rhsFirstOccurrence == null) {
            return 0;
        }

        if (lhsFirstOccurrence == null) {
            return 1;
        }

        if (rhsFirstOccurrence == null) {
            return -1;
        }

        return lhsFirstOccurrence.compareTo(rhsFirstOccurrence);
    }
}
