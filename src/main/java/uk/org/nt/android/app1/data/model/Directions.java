/*
 * Models a place's travel directions: a Direction holds one Description per travel mode, alongside
 * an array of other directions, and Description.toValues flattens one entry into database columns.
 * directions copies a cursor row back into ContentValues, and PROJECTION lists the column names.
 */
package uk.org.nt.android.app1.data.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.provider.BaseColumns;

public class Directions extends PlaceInsertable {

    public Directions.Direction directions;
    public Directions.Description[] otherDirections;

    public static class Direction {

        public Description cycle;
        public Description ferry;
        public Description foot;
        public Description underground;
        public Description train;
        public Description bus;
        public Description road;
    }

    public static class Description {

        public String name;
        public String htmlDescription;
        public String parking;
        public String satnav;
        public String cycleRouteUrl;

        /**
         * The category argument is written to the CATEGORY column as given, and htmlDescription
         * goes to the DESCRIPTION column; PLACE_ID and LABEL are not filled here, and null fields
         * are put as null values.
         */
        public ContentValues toValues(String category) {
            ContentValues v = new ContentValues();
            v.put(CATEGORY, category);
            v.put(NAME, name);
            v.put(DESCRIPTION, htmlDescription);
            v.put(PARKING, parking);
            v.put(SATNAV, satnav);
            v.put(CYCLE_ROUTE_URL, cycleRouteUrl);
            return v;
        }
    }


    /**
     * Copies each column of the cursor's current row; the cursor must already be positioned on a
     * row.
     */
    public static ContentValues directions(Cursor c) {
        ContentValues v = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(c, v);
        return v;
    }

    public static final String _ID = BaseColumns._ID;
    public static final String PLACE_ID = "place_id";
    public static final String CATEGORY = "category";
    public static final String NAME = "name";
    public static final String DESCRIPTION = "description";
    public static final String LABEL = "label";
    public static final String PARKING = "parking";
    public static final String SATNAV = "satnav";
    public static final String CYCLE_ROUTE_URL = "cycle_route_url";

    public static final String[] PROJECTION = {
            _ID, PLACE_ID, CATEGORY, NAME, DESCRIPTION, LABEL, PARKING, SATNAV, CYCLE_ROUTE_URL
    };
}
