/*
 * Checks OccurrenceChecker's day rules on three hand-built occurrences: a morning and an afternoon
 * on one day, and a morning on the next day. Each occurrence is a ContentValues holding start and
 * finish millis, and each check compares a list with the first occurrence, the one that
 * findFirstOccurrence picks. The last part feeds the same three rows through a MatrixCursor into
 * fillOccurrencesForEvent and checks which rows a PlaceItem keeps and in what order.
 */
package uk.org.nt.android.app1.ui.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.MatrixCursor;

import java.util.ArrayList;
import java.util.Arrays;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A plain Application is used, so the ContentValues and MatrixCursor are real Android classes
 * while none of the app's own start-up code runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OccurrenceCheckerTest {

    /**
     * Only the two time columns are set, as epoch millis taken from Joda DateTime.
     */
    private static ContentValues occurrence(DateTime start, DateTime finish) {
        ContentValues values = new ContentValues();
        values.put("start_date_time", start.getMillis());
        values.put("finish_date_time", finish.getMillis());
        return values;
    }

    @Test
    public void dayRulesCompareWithTheFirstOccurrence() {
        // Midnight of one local day; every other time is derived from it with withHourOfDay, so
        // all share its time zone.
        DateTime day = new DateTime(2026, 5, 4, 0, 0);
        ContentValues morning = occurrence(day.withHourOfDay(10), day.withHourOfDay(12));
        ContentValues afternoon = occurrence(day.withHourOfDay(14), day.withHourOfDay(16));
        ContentValues nextMorning = occurrence(day.plusDays(1).withHourOfDay(10), day.plusDays(1).withHourOfDay(12));

        // only the morning: one day, one time
        ArrayList<ContentValues> single = new ArrayList<>(Arrays.asList(morning));
        // assertSame requires the very ContentValues object from the list, not an equal copy.
        assertSame(morning, OccurrenceChecker.findFirstOccurrence(single));
        // With a single occurrence there is no second one on that day, so the same-day check is
        // false, while the all-on-one-day check still holds.
        assertFalse(OccurrenceChecker.checkIfOccurrencesOnTheSameDay(morning, single));
        assertTrue(OccurrenceChecker.hasAllOccurrencesOnTheSameDayCheck(morning, single));

        // the first is found whatever the order; the same time next day is another date, not
        // another time
        ArrayList<ContentValues> twoDays = new ArrayList<>(Arrays.asList(nextMorning, morning));
        assertSame(morning, OccurrenceChecker.findFirstOccurrence(twoDays));
        assertTrue(OccurrenceChecker.checkIfOccurrencesOnFollowingDays(morning, twoDays));
        assertFalse(OccurrenceChecker.hasAllOccurrencesOnTheSameDayCheck(morning, twoDays));
        assertFalse(OccurrenceChecker.checkIfOccurrencesOtherTimes(morning, twoDays));
        assertFalse(OccurrenceChecker.checkIfOccurrencesOnTheSameDay(morning, twoDays));

        // morning and afternoon: the same day at other times
        ArrayList<ContentValues> oneDay = new ArrayList<>(Arrays.asList(afternoon, morning));
        assertTrue(OccurrenceChecker.checkIfOccurrencesOnTheSameDay(morning, oneDay));
        assertTrue(OccurrenceChecker.checkIfOccurrencesOtherTimes(morning, oneDay));
        assertFalse(OccurrenceChecker.checkIfOccurrencesOnFollowingDays(morning, oneDay));

        // filling an event keeps the occurrences within the days asked for, in start order
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "start_date_time", "finish_date_time"});
        cursor.addRow(new Object[]{2, afternoon.getAsLong("start_date_time"), afternoon.getAsLong("finish_date_time")});
        cursor.addRow(new Object[]{1, morning.getAsLong("start_date_time"), morning.getAsLong("finish_date_time")});
        cursor.addRow(new Object[]{3, nextMorning.getAsLong("start_date_time"), nextMorning.getAsLong("finish_date_time")});
        PlaceItem event = new PlaceItem(4);
        // Asked from the day's midnight with 1 as the last argument, the fill drops row 3, the
        // next morning, and keeps rows 1 and 2 in start order, morning before afternoon.
        OccurrenceChecker.fillOccurrencesForEvent(event, cursor, day.getMillis(), 1);
        assertEquals(2, event.getOccurrences().size());
        assertEquals("1", event.getOccurrences().get(0).getAsString("_id"));
        assertEquals("2", event.getOccurrences().get(1).getAsString("_id"));
    }
}
