/*
 * Holds a place's note categories, each a name with an array of HTML note strings, together with
 * column names and noteCategory, which copies a cursor row into ContentValues.
 */
package uk.org.nt.android.app1.data.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.provider.BaseColumns;

public class Notes extends PlaceInsertable {

    public static class NoteCategory {

        public String name;
        public String[] htmlNotes;
    }

    /**
     * The cursor must already be positioned on a row; every column of that row is copied.
     */
    public static ContentValues noteCategory(Cursor c) {
        ContentValues v = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(c, v);
        return v;
    }

    public NoteCategory[] noteCategories;

    public static final String _ID = BaseColumns._ID;
    public static final String PLACE_ID = "place_id";
    public static final String NAME = "name";
    public static final String HTML_NOTES = "html_notes";


    public static final String[] PROJECTION = {
            _ID, PLACE_ID, NAME, HTML_NOTES
    };
}
