package uk.org.nt.android.app1.ui.discover;

import android.content.ContentValues;
import android.database.Cursor;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import uk.org.nt.android.app1.data.model.event.Occurrences;

/**
 * Day rules for the occurrences of an event, compared with its first occurrence. Days and times
 * are those of the device's time zone. Each occurrence must carry "start_date_time" and
 * "finish_date_time".
 */
public class OccurrenceChecker {

    private static final String START = "start_date_time";
    private static final String FINISH = "finish_date_time";

    private static final Comparator<ContentValues> BY_START =
            (o1, o2) -> Long.compare(o1.getAsLong(START), o2.getAsLong(START));

    /**
     * The occurrence that starts first, or null for an empty list.
     */
    public static ContentValues findFirstOccurrence(ArrayList<ContentValues> occurrences) {
        if (occurrences == null || occurrences.isEmpty()) {
            return null;
        }
        return Collections.min(occurrences, BY_START);
    }

    /**
     * True when another occurrence starts on the day the first one starts, i.e. the event runs
     * more than once that day.
     */
    public static boolean checkIfOccurrencesOnTheSameDay(ContentValues first, ArrayList<ContentValues> occurrences) {
        LocalDate day = startDay(first);
        for (ContentValues occurrence : occurrences) {
            if (occurrence != first && startDay(occurrence).equals(day)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when an occurrence starts on a later day than the first one.
     */
    public static boolean checkIfOccurrencesOnFollowingDays(ContentValues first, ArrayList<ContentValues> occurrences) {
        LocalDate day = startDay(first);
        for (ContentValues occurrence : occurrences) {
            if (startDay(occurrence).isAfter(day)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when an occurrence starts or finishes at another time of day than the first one.
     */
    public static boolean checkIfOccurrencesOtherTimes(ContentValues first, ArrayList<ContentValues> occurrences) {
        LocalTime start = new LocalTime(first.getAsLong(START));
        LocalTime finish = new LocalTime(first.getAsLong(FINISH));
        for (ContentValues occurrence : occurrences) {
            if (!new LocalTime(occurrence.getAsLong(START)).equals(start)
                    || !new LocalTime(occurrence.getAsLong(FINISH)).equals(finish)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when every occurrence starts on the day the first one starts.
     */
    public static boolean hasAllOccurrencesOnTheSameDayCheck(ContentValues first, ArrayList<ContentValues> occurrences) {
        LocalDate day = startDay(first);
        for (ContentValues occurrence : occurrences) {
            if (!startDay(occurrence).equals(day)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gives the event the occurrences of the cursor that overlap the numDays days from
     * windowStart, in order of their start.
     */
    public static void fillOccurrencesForEvent(PlaceItem event, Cursor cursor, long windowStart, int numDays) {
        long windowEnd = windowStart + TimeUnit.DAYS.toMillis(numDays);
        ArrayList<ContentValues> occurrences = new ArrayList<>();
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            ContentValues occurrence = Occurrences.Occurrence.occurrence(cursor);
            if (occurrence.getAsLong(START) < windowEnd && occurrence.getAsLong(FINISH) >= windowStart) {
                occurrences.add(occurrence);
            }
        }
        Collections.sort(occurrences, BY_START);
        event.setOccurrences(occurrences);
    }

    private static LocalDate startDay(ContentValues occurrence) {
        return new LocalDate(occurrence.getAsLong(START));
    }
}
