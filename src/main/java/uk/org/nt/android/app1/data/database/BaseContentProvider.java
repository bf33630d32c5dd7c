package uk.org.nt.android.app1.data.database;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import dagger.android.DaggerContentProvider;

import java.util.ArrayList;
import java.util.Map;

import timber.log.Timber;

public abstract class BaseContentProvider extends DaggerContentProvider {

    protected static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    public static int countBatchInserts(ContentProviderResult[] results) {
        return 0;
    }

    public static int countBatchUpdates(ContentProviderResult[] results) {
        return 0;
    }

    protected abstract SQLiteOpenHelper getDatabaseHelper();

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Find the <code>_id</code> of the row matching the given
     * {@link ContentValues}. The match is made with an exact comparison
     * of all the given fields.
     *
     * @param table  the table on which the insert was applied
     * @param values used for computing a match in the table
     * @return the <code>_id</code> of the matching row
     */
    protected long getConflictId(String table, ContentValues values) {

        StringBuilder whereClause = new StringBuilder();
        whereClause.append("SELECT ").append("_id").append(" FROM ").append(table).append(" WHERE ");

        int index = 0;
        int length = values.size();
        Object[] whereArgs = new Object[length];
        for (Map.Entry<String, Object> entry : values.valueSet()) {

            whereClause.append(index > 0 ? " AND " : "");
            whereClause.append(entry.getKey()).append(" = ?");

            whereArgs[index++] = entry.getValue();
        }

        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        SQLiteStatement statement = db.compileStatement(whereClause.toString());

        for (int i = 0; i < length; i++) {
            DatabaseUtils.bindObjectToProgram(statement, i + 1, whereArgs[i]);
        }

        try {
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) {

        ContentProviderResult[] results = new ContentProviderResult[operations.size()];

        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        boolean WAL_MODE_ENABLED = db.isWriteAheadLoggingEnabled();
        if (WAL_MODE_ENABLED) db.beginTransactionNonExclusive();
        else db.beginTransaction();
        try {

            results = super.applyBatch(operations);

            db.setTransactionSuccessful();
        } catch (OperationApplicationException e) {
            Timber.e(e, "ContentProvider applyBatch() failed with exception.");
        } finally {
            db.endTransaction();
        }

        return results;
    }

    /**
     * Insert a row in the database. If the insert operation fails, the
     * <code>_id</code> of the row that exactly matches the given
     * {@link ContentValues} is returned instead.
     *
     * @param table  the table to insert into
     * @param values the values of the row
     * @return the <code>_id</code> of the inserted or matched row
     */
    protected long insertWithConflict(String table, ContentValues values) {

        long result = -1;

        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        try {

            // Issue the insert and throw the possible conflict
            result = db.insertOrThrow(table, null, values);
        } catch (SQLException ex) {
            // Get the _id of the conflicting row
            result = getConflictId(table, values);
        }

        return result;
    }
}
