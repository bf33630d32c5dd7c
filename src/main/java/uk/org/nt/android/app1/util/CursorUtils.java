/*
 * Null-tolerant cursor helpers: the move methods return false for a null cursor instead of
 * throwing, and safeClose skips cursors that are null or already closed.
 */
package uk.org.nt.android.app1.util;

import android.database.Cursor;

public class CursorUtils {

    public static boolean didSafeMoveToNext(Cursor cursor) {
        return cursor != null && cursor.moveToNext();
    }

    public static void safeClose(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            IOUtils.closeQuiet(cursor);
        }
    }

    public static boolean didSafeMoveToFirst(Cursor cursor) {
        return cursor != null && cursor.moveToFirst();
    }
}
