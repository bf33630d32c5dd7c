/*
 * Models a place's opening times between from and to: labels, weekly patterns of seven days, and
 * weeksOpen, which maps each string key to entries pairing a pattern number with label numbers.
 * Pattern.toValues flattens a pattern into per-day columns, and openingTimesWeek copies a cursor
 * row back out. The nested PROJECTION arrays are combined into the top-level PROJECTION.
 */
package uk.org.nt.android.app1.data.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.Map;

import uk.org.nt.android.app1.util.StringUtils;

public class OpeningTimesWeeks extends PlaceInsertable {

    public static class Label {
        public int id;
        public String label;

        public static final String ID = "lid";
        public static final String LABEL = "label";
        public static final String[] PROJECTION = {
                ID, LABEL
        };
    }

    /**
     * Holds one week's pattern with a Day per weekday; each Day maps to four columns (start, end,
     * name, description) named with a three-letter day prefix.
     */
    public static class Pattern {
        public int id;

        public Day monday;
        public Day tuesday;
        public Day wednesday;
        public Day thursday;
        public Day friday;
        public Day saturday;
        public Day sunday;

        public static final String MON_START = "mon_start";
        public static final String MON_END = "mon_end";
        public static final String MON_NAME = "mon_name";
        public static final String MON_DESCRIPTION = "mon_description";
        public static final String TUE_START = "tue_start";
        public static final String TUE_END = "tue_end";
        public static final String TUE_NAME = "tue_name";
        public static final String TUE_DESCRIPTION = "tue_description";
        public static final String WED_START = "wed_start";
        public static final String WED_END = "wed_end";
        public static final String WED_NAME = "wed_name";
        public static final String WED_DESCRIPTION = "wed_description";
        public static final String THU_START = "thu_start";
        public static final String THU_END = "thu_end";
        public static final String THU_NAME = "thu_name";
        public static final String THU_DESCRIPTION = "thu_description";
        public static final String FRI_START = "fri_start";
        public static final String FRI_END = "fri_end";
        public static final String FRI_NAME = "fri_name";
        public static final String FRI_DESCRIPTION = "fri_description";
        public static final String SAT_START = "sat_start";
        public static final String SAT_END = "sat_end";
        public static final String SAT_NAME = "sat_name";
        public static final String SAT_DESCRIPTION = "sat_description";
        public static final String SUN_START = "sun_start";
        public static final String SUN_END = "sun_end";
        public static final String SUN_NAME = "sun_name";
        public static final String SUN_DESCRIPTION = "sun_description";
        /**
         * Columns in Monday-to-Sunday order, four per day and 28 in all, matching the order in
         * which toValues writes them.
         */
        public static final String[] PROJECTION = {
                MON_START,   MON_END,    MON_NAME,   MON_DESCRIPTION,
                TUE_START,   TUE_END,    TUE_NAME,   TUE_DESCRIPTION,
                WED_START,   WED_END,    WED_NAME,   WED_DESCRIPTION,
                THU_START,   THU_END,    THU_NAME,   THU_DESCRIPTION,
                FRI_START,   FRI_END,    FRI_NAME,   FRI_DESCRIPTION,
                SAT_START,   SAT_END,    SAT_NAME,   SAT_DESCRIPTION,
                SUN_START,   SUN_END,    SUN_NAME,   SUN_DESCRIPTION
        };

        /**
         * All 28 columns are put on every call: Day's null-safe accessors turn a missing weekday
         * into null values for its four columns, so each row has the same set of keys. The
         * pattern's own id is not written here.
         */
        public ContentValues toValues() {
            ContentValues v = new ContentValues();

            v.put(MON_START,   Day.start(monday));
            v.put(MON_END,    Day.end(monday));
            v.put(MON_NAME,    Day.name(monday));
            v.put(MON_DESCRIPTION,    Day.description(monday));

            v.put(TUE_START,   Day.start(tuesday));
            v.put(TUE_END,    Day.end(tuesday));
            v.put(TUE_NAME,    Day.name(tuesday));
            v.put(TUE_DESCRIPTION,    Day.description(tuesday));

            v.put(WED_START,   Day.start(wednesday));
            v.put(WED_END,    Day.end(wednesday));
            v.put(WED_NAME,    Day.name(wednesday));
            v.put(WED_DESCRIPTION,    Day.description(wednesday));

            v.put(THU_START,   Day.start(thursday));
            v.put(THU_END,    Day.end(thursday));
            v.put(THU_NAME,    Day.name(thursday));
            v.put(THU_DESCRIPTION,    Day.description(thursday));

            v.put(FRI_START,   Day.start(friday));
            v.put(FRI_END,    Day.end(friday));
            v.put(FRI_NAME,    Day.name(friday));
            v.put(FRI_DESCRIPTION,    Day.description(friday));

            v.put(SAT_START,   Day.start(saturday));
            v.put(SAT_END,    Day.end(saturday));
            v.put(SAT_NAME,    Day.name(saturday));
            v.put(SAT_DESCRIPTION,    Day.description(saturday));

            v.put(SUN_START,   Day.start(sunday));
            v.put(SUN_END,    Day.end(sunday));
            v.put(SUN_NAME,    Day.name(sunday));
            v.put(SUN_DESCRIPTION,    Day.description(sunday));

            return v;
        }


    }

    /**
     * One weeksOpen entry: a single pattern number together with an array of label numbers.
     */
    public static class PatternLabel {
        public int pattern;
        public int[] labels;
    }

    /**
     * Copies each column of the cursor's current row; the cursor must already be positioned on a
     * row.
     */
    public static ContentValues openingTimesWeek(Cursor c) {
        ContentValues v = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(c, v);
        return v;
    }


    /**
     * from and to stay as strings; nothing in this class parses them.
     */
    public String from;
    public String to;
    public String openingTimesNote;
    public Label[] labels;
    public Pattern[] weeklyPatterns;
    /**
     * weeksOpen keys are strings, and each value is an array of PatternLabel entries.
     */
    public Map<String, PatternLabel[]> weeksOpen;

    public static final String PLACE_ID = "place_id";
    public static final String WEEK_START = "week_start";
    public static final String LABEL_ID = "label_id";
    public static final String PATTERN_ID = "pattern_id";
    /**
     * Table-qualified names, so a query joining the pattern and label tables can tell their _id
     * columns apart.
     */
    public static final String OPENING_TIMES_PATTERN_ID = "opening_times_patterns._id";
    public static final String OPENING_TIMES_LABEL_ID = "opening_times_labels._id";

    /**
     * Passes the six join columns, Label.PROJECTION and Pattern.PROJECTION, in that order, to
     * StringUtils.join to form a single column list.
     */
    public static final String[] PROJECTION = StringUtils.join(
            new String[][] {
                    {
                            PLACE_ID,
                            OPENING_TIMES_LABEL_ID,
                            LABEL_ID, OPENING_TIMES_PATTERN_ID, PATTERN_ID, WEEK_START
                    },
                    Label.PROJECTION, Pattern.PROJECTION
            }
    );

}
