/*
 * Helpers for place rows: copying a cursor row into ContentValues, loading one place by its string
 * id, reading its type, and stripping a name down to ASCII letters and digits.
 */
package uk.org.nt.android.app1.data.model.operations;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.location.GeoLocation;
import uk.org.nt.android.app1.data.model.Place;
import uk.org.nt.android.app1.util.CursorUtils;

public class PlaceUtil {

    public static final String TYPE = "type";

    /**
     * Matches any single character outside ASCII letters and digits, including spaces and accented
     * letters.
     */
    static final String REG_SPL_CHARS = "[^a-zA-Z0-9]";

    public static ContentValues feature(Cursor cursor) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        return values;
    }

    /**
     * Returns the first places row whose id matches, read with Place.PROJECTION plus _ID, or null
     * when none matches; the cursor is closed in both cases.
     */
    public static ContentValues fromId(Context context, String id) {
        List<String> projection = new ArrayList<>(
                Arrays.asList(Place.PROJECTION));
        projection.add(BaseColumns._ID);
        String[] columns = projection.toArray(new String[0]);
        Cursor placeCursor = context.getContentResolver().query(PlacesTables.PlacesTable.URI,
                columns, "id = ?", new String[]{id}, null);
        ContentValues place = null;
        if (CursorUtils.didSafeMoveToFirst(placeCursor)) {
            place = place(placeCursor);
        }
        CursorUtils.safeClose(placeCursor);
        return place;
    }

    /**
     * getAsInteger gives null when the column is absent or can't be converted, and unboxing null
     * throws NullPointerException, so values must carry a type.
     */
    public static int getType(ContentValues values) {
        return values.getAsInteger(TYPE);
    }

    public static ContentValues place(Cursor cursor) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        // When the query supplied a distance column, the copied radians value is replaced by its
        // kilometre conversion.
        if (cursor.getColumnIndex("distance") > -1) {
            double d = cursor.getDouble(cursor.getColumnIndex("distance"));
            values.put("distance", GeoLocation.convertRadiansDistanceToKm(d));
        }
        return values;
    }

    /**
     * Example: "St. Mary's" becomes "StMarys"; a null name throws.
     */
    public static String removeSpecialChars(String name) {
        return name.replaceAll(REG_SPL_CHARS, "");
    }
}
