/*
 * Instrumentation tests for TextFormatter.getEventDateTime. Each test builds a list of occurrence
 * ContentValues holding an id and start and finish times as numeric strings, then asserts the
 * exact text produced for a given EventDateType, multiTab flag and selected date. setUp gives
 * every test a fresh empty list, and the formatter is created on first use from the target
 * context. The cases cover an empty list and two different start/finish pairs under several date
 * types and flag settings.
 */
package uk.org.nt.android.app1.test;

import android.content.ContentValues;
import android.test.InstrumentationTestCase;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;

import uk.org.nt.android.app1.util.TextFormatter;

public class TextFormatterTest extends InstrumentationTestCase {
    private TextFormatter mFormatter;
    private ArrayList<ContentValues> mOccurrences;

    /**
     * Created on first use because the instrumentation context is needed. JUnit 3 makes a new
     * instance for each test method, so the formatter is never shared between tests.
     */
    private TextFormatter getFormatter() {
        if (mFormatter == null) {
            mFormatter = new TextFormatter(this.getInstrumentation().getTargetContext());
        }
        return mFormatter;
    }

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // A new list per test stops occurrences added by one test from leaking into the next.
        mOccurrences = new ArrayList<ContentValues>();
    }

    public void testGetEventDateTime_emptyOccurrences() throws Exception {
        TextFormatter.EventDateType type = TextFormatter.EventDateType.PLACE_PROPERTY;
        SpannableStringBuilder eventDateTime = getFormatter().getEventDateTime(mOccurrences,
                false /*multiTab*/, type, 0L /*selectedDate*/);
        // With no occurrences the result must be empty; it is compared with a new builder rather
        // than a string, so the check depends on the builder's equals.
        assertEquals(new SpannableStringBuilder(), eventDateTime);
    }

    public void testGetEventDateTime_oneOccurrenceNoOtherDatesMultitab() throws Exception {
        TextFormatter.EventDateType type = TextFormatter.EventDateType.PLACE_PROPERTY;

        ContentValues cv = new ContentValues();
        cv.put("id", "64f17c3a-04ef-4131-b823-a71ab109460f");
        cv.put("start_date_time", "1430539200000");
        cv.put("finish_date_time", "1430546400000");
        mOccurrences.add(cv);

        SpannableStringBuilder actual = getFormatter().getEventDateTime(
                mOccurrences, true /*multiTab*/, type, 0L /*selectedDate*/);
        // A single occurrence with multiTab on gives a date heading, the start and finish times
        // stacked around "until", and no "+other dates" line.
        assertEquals("2 May\n\n05:00\nuntil\n07:00\n\n", actual.toString());
    }

    public void testGetEventDateTime_oneOccurrenceNoOtherDatesMultitabOneDate() throws Exception {
        TextFormatter.EventDateType type = TextFormatter.EventDateType.ALL_EVENTS;

        ContentValues cv = new ContentValues();
        cv.put("id", "64f17c3a-04ef-4131-b823-a71ab109460f");
        cv.put("start_date_time", "1430539200000");
        cv.put("finish_date_time", "1430546400000");
        mOccurrences.add(cv);

        SpannableStringBuilder actual = getFormatter().getEventDateTime(
                mOccurrences, true /*multiTab*/, type, 1430539200000L /*selectedDate*/);
        // Same text as the PLACE_PROPERTY case, here with ALL_EVENTS and a selected date equal to
        // the occurrence's start value.
        assertEquals("2 May\n\n05:00\nuntil\n07:00\n\n", actual.toString());
    }

    public void testGetEventDateTime_oneOccurrenceNoOtherDatesNoMultitab() throws Exception {
        TextFormatter.EventDateType type = TextFormatter.EventDateType.PLACE_PROPERTY;

        ContentValues cv = new ContentValues();
        cv.put("id", "64f17c3a-04ef-4131-b823-a71ab109460f");
        cv.put("start_date_time", "1430539200000");
        cv.put("finish_date_time", "1430546400000");
        mOccurrences.add(cv);

        SpannableStringBuilder actual = getFormatter().getEventDateTime(
                mOccurrences, false /*multiTab*/, type, 0L /*selectedDate*/);
        // Turning multiTab off does not change the output for this occurrence.
        assertEquals("2 May\n\n05:00\nuntil\n07:00\n\n", actual.toString());
    }

    public void testGetEventDateTime_oneOccurrenceOtherDatesMultitabInVisitMode() throws Exception {
        TextFormatter.EventDateType type = TextFormatter.EventDateType.IN_VISIT_MODE;

        ContentValues cv = new ContentValues();
        cv.put("id", "64f17c3a-04ef-4131-b823-a71ab109460f");

        cv.put("start_date_time", "1424080800000");

        cv.put("finish_date_time", "1432998000000");

        mOccurrences.add(cv);

        SpannableStringBuilder actual = getFormatter().getEventDateTime(
                mOccurrences, true /*multiTab*/, type, 0L /*selectedDate*/);
        // With the second start/finish pair, IN_VISIT_MODE leaves out the date heading, so the
        // text begins with the blank line while the times stay stacked.
        assertEquals("\n10:00\nuntil\n16:00\n\n", actual.toString());
    }

    public void testGetEventDateTime_oneOccurrenceOtherDatesMultitabWhatsOn() throws Exception {
        TextFormatter.EventDateType type = TextFormatter.EventDateType.WHATS_ON;

        ContentValues cv = new ContentValues();
        cv.put("id", "64f17c3a-04ef-4131-b823-a71ab109460f");

        cv.put("start_date_time", "1424080800000");

        cv.put("finish_date_time", "1432998000000");

        mOccurrences.add(cv);

        SpannableStringBuilder actual = getFormatter().getEventDateTime(
                mOccurrences, true /*multiTab*/, type, 0L /*selectedDate*/);
        // WHATS_ON, with the same occurrence, puts the times on one line as "10:00 until 16:00"
        // instead of stacking them.
        assertEquals("\n10:00 until 16:00\n\n", actual.toString());
    }

    public void testGetEventDateTime_oneOccurrenceOtherDatesNoMultitab() throws Exception {
        TextFormatter.EventDateType type = TextFormatter.EventDateType.PLACE_PROPERTY;

        ContentValues cv = new ContentValues();
        cv.put("id", "64f17c3a-04ef-4131-b823-a71ab109460f");

        String startTime = "1424080800000";
        cv.put("start_date_time", startTime);

        String finishTime = "1432998000000";
        cv.put("finish_date_time", finishTime);

        mOccurrences.add(cv);

        SpannableStringBuilder actual = getFormatter().getEventDateTime(
                mOccurrences, false /*multiTab*/, type, 0L /*selectedDate*/);
        // With multiTab off and PLACE_PROPERTY, this pair gives a "Today" heading and a trailing
        // "+other dates" line, neither of which appears in the multiTab cases for the same pair.
        assertEquals("Today\n\n10:00\nuntil\n16:00\n\n+other dates", actual.toString());
    }

    public void testGetEventDateTime_oneOccurrenceOtherDatesNoMultitabOneDate() throws Exception {
        TextFormatter.EventDateType type = TextFormatter.EventDateType.ALL_EVENTS;

        ContentValues cv = new ContentValues();
        cv.put("id", "64f17c3a-04ef-4131-b823-a71ab109460f");

        String startTime = "1424080800000";
        cv.put("start_date_time", startTime);

        String finishTime = "1432998000000";
        cv.put("finish_date_time", finishTime);

        mOccurrences.add(cv);

        SpannableStringBuilder actual = getFormatter().getEventDateTime(
                mOccurrences, false /*multiTab*/, type, 1430463600000L /*selectedDate*/);
        // A non-zero selected date swaps the "Today" heading for that date's label, "1 May", and
        // "+other dates" is still added.
        assertEquals("1 May\n\n10:00\nuntil\n16:00\n\n+other dates", actual.toString());
    }
}
