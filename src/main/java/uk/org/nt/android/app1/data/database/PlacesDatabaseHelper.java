/*
 * Opens the bundled places database through SQLiteAssetHelper and forces any installed copy older
 * than PlacesTables.DATABASE_VERSION to be replaced by the asset instead of being migrated.
 * Replacing the file wipes user state, so doBeforeForcedUpgrade first reads viewed places and
 * viewed towns from the old file into two in-memory lists. doAfterForcedUpgrade then writes their
 * flags and timestamps back onto the matching rows of the new file and empties the lists. The two
 * hooks must run in that order on the same helper instance, because the lists are the only thing
 * carrying data across. After a successful load the helper records the schema version with
 * Crashlytics and starts the places update service.
 */
package uk.org.nt.android.app1.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

import uk.org.nt.android.app1.data.api.auth.LoginManager;
import uk.org.nt.android.app1.data.database.SearchTables.UkTownsTable;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.data.service.PlacesUpdateService;
import uk.org.nt.android.app1.util.NtServiceUtil;

public class PlacesDatabaseHelper  extends SQLiteAssetHelper {

    /**
     * Places rows held between the two upgrade hooks; each entry carries the id, name, favoured
     * flag and the two timestamps selected in saveFavouritesFromOldDatabase.
     */
    private final List<ContentValues> mTemporaryValues = new ArrayList<>();
    /**
     * Town rows held between the two upgrade hooks; they are matched back to the new file by town
     * name.
     */
    private final List<ContentValues> mTemporaryTownValues = new ArrayList<>();

    public PlacesDatabaseHelper(Context context) {
        super(context, PlacesTables.DATABASE_NAME, null, PlacesTables.DATABASE_VERSION);
        this.setForcedUpgrade(PlacesTables.DATABASE_VERSION);
    }

    // Keeps the viewed places in memory so they survive the forced upgrade; skipped for logged-in users
    private void saveFavouritesFromOldDatabase(SQLiteDatabase db){
        // Clearing the list here leaves updateFavouritesInNewDatabase with nothing to restore, so
        // it only logs and returns.
        if(LoginManager.getInstance().isLoggedIn()) {
            timber.log.Timber.w("[DB] The user is logged-in, no saved my places should be copied to new database");
            mTemporaryValues.clear();
            return;
        }
        // Only rows with a viewed timestamp above zero are copied. The restore step reads these
        // values back by column name, so the cursor-to-ContentValues conversion has to keep these
        // names as keys.
        Cursor c = db.query(PlacesTables.PlacesTable.TABLE_NAME,
                new String[]{
                        "id", "name", "favoured",
                        "favoured_last_updated", "viewed_last_updated"
                },
                "viewed_last_updated > 0", null, null, null, null);
        if (c == null) {
            timber.log.Timber.e("[DB] Failed to import existing favourite places: cursor is null.");
            return;
        }
        mTemporaryValues.clear();
        while (c.moveToNext()) {
            mTemporaryValues.add(PlaceUtil.place(c));
        }
        c.close();
    }

    private void saveSearchedTownFromOldDatabase(SQLiteDatabase db){
        // Only towns with viewed_last_updated above zero are copied; postcode is read, but the
        // restore step uses only the name and the timestamp.
        Cursor c = db.query(UkTownsTable.TABLE_NAME,
                new String[]{
                        UkTownsTable.NAME,
                        UkTownsTable.POSTCODE,
                        UkTownsTable.VIEWED_LAST_UPDATED
                },
                UkTownsTable.VIEWED_LAST_UPDATED + " > 0", null, null, null, null);
        if (c == null) {
            timber.log.Timber.e("[DB] Failed to import existing saved places: cursor is null.");
            return;
        }
        mTemporaryTownValues.clear();
        while (c.moveToNext()) {
            mTemporaryTownValues.add(PlaceUtil.place(c));
        }
        c.close();
    }

    private void updateFavouritesInNewDatabase(SQLiteDatabase db) {
        if (mTemporaryValues.isEmpty()) {
            timber.log.Timber.i("[DB] No favourite places to import during DB upgrade");
            return;
        }
        timber.log.Timber.i("[DB] Copying %d previously favoured places to new database", mTemporaryValues.size());
        // All updates share one transaction. If any update throws, endTransaction runs without
        // setTransactionSuccessful, so every row in the batch rolls back. The list is cleared
        // below either way, so the saved values are not tried again.
        db.beginTransaction();
        try {
            for (ContentValues val : mTemporaryValues) {
                ContentValues cv = new ContentValues();
                cv.put("favoured", val.getAsInteger("favoured"));
                cv.put("favoured_last_updated", val.getAsLong("favoured_last_updated"));
                cv.put("viewed_last_updated", val.getAsLong("viewed_last_updated"));
                // Each saved row is matched by its "id" column; an id that is absent from the new
                // asset updates zero rows, which is only logged, so that row's flags are not
                // carried over.
                final int rows = db.update(PlacesTables.PlacesTable.TABLE_NAME, cv, "id=?", new String[]{ val.getAsString("id") });
                timber.log.Timber.i("[DB] Successfully imported %d favorite places.", rows);
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            timber.log.Timber.e(ex,"[DB] Force upgrade database exception.");
        } finally {
            db.endTransaction();
        }
        mTemporaryValues.clear();
    }

    private void updateSearchedTownInNewDatabase(SQLiteDatabase db) {
        if (mTemporaryTownValues.isEmpty()) {
            timber.log.Timber.i("[DB] No searched town to import during DB upgrade");
            return;
        }
        timber.log.Timber.i("[DB] Copying %d previously searched town to new database", mTemporaryTownValues.size());
        db.beginTransaction();
        try {
            for (ContentValues val : mTemporaryTownValues) {
                ContentValues cv = new ContentValues();
                cv.put(UkTownsTable.VIEWED_LAST_UPDATED,
                        val.getAsLong(UkTownsTable.VIEWED_LAST_UPDATED));
                // Matched by town name, so every row sharing a name gets the same timestamp, and a
                // name absent from the new asset updates nothing.
                final int rows = db.update(UkTownsTable.TABLE_NAME, cv, UkTownsTable.NAME + "=?",
                        new String[]{ val.getAsString(UkTownsTable.NAME) });
                timber.log.Timber.i("[DB] Successfully imported %d searched town.", rows);
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            timber.log.Timber.e(ex, "[DB] Force upgrade database exception.");
        } finally {
            db.endTransaction();
        }
        mTemporaryTownValues.clear();
    }

    @Override
    protected void doBeforeForcedUpgrade(SQLiteDatabase db) {
        timber.log.Timber.w("[DB] Places upgrading from version %d to %d.", db.getVersion(), PlacesTables.DATABASE_VERSION);
        // Nothing is read from a closed database, so the lists keep whatever they already hold,
        // which is empty after any earlier restore.
        if(db.isOpen()) {
            // Just before the upgrade happens save the data to a
            // temporary place in the memory
            saveFavouritesFromOldDatabase(db);
            saveSearchedTownFromOldDatabase(db);
        } else {
            timber.log.Timber.e("[DB]  Can't open database for upgrade from %d to %d.", db.getVersion(), PlacesTables.DATABASE_VERSION);
        }
    }

    @Override
    protected void doAfterForcedUpgrade(SQLiteDatabase db) {
        if (db.isOpen()) {
            // Write the values kept in memory before the upgrade back into the new database
            updateFavouritesInNewDatabase(db);
            updateSearchedTownInNewDatabase(db);
        } else {
            timber.log.Timber.e("[DB] Can't open database for upgrade from %d to %d.", db.getVersion(), PlacesTables.DATABASE_VERSION);
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        final String tag = "PlacesDatabaseHelper";
        timber.log.Timber.w("[DB] On Configure is called -> " + tag);
        // SQLite enforces foreign keys per connection and leaves them off by default, so they are
        // switched on here; write-ahead logging lets readers run while a writer commits.
        db.setForeignKeyConstraintsEnabled(true);
        db.enableWriteAheadLogging();
    }

    @Override
    public void onSuccessfulDbLoad() {
        super.onSuccessfulDbLoad();
        // Tags crash reports with the schema version of the bundled database that was loaded.
        FirebaseCrashlytics.getInstance().setCustomKey("DB_VERSION", PlacesTables.DATABASE_VERSION);
        // The running check means a repeated load does not issue a second start request for the
        // update service.
        if (!NtServiceUtil.isServiceRunning(mContext, PlacesUpdateService.class)) {
            timber.log.Timber.d("[DB] SQLiteAssetHelper READY - Starting update services");
            NtServiceUtil.startService(mContext, 101, PlacesUpdateService.class);
        }
    }

    public PlacesDatabaseHelper(Context context, String name, String storageDirectory, SQLiteDatabase.CursorFactory factory, int version) {
        // The caller's version goes to the base helper, but the forced-upgrade threshold stays
        // PlacesTables.DATABASE_VERSION, so installs below that version are replaced whatever
        // version is passed.
        super(context, name, storageDirectory, factory, version);
        this.setForcedUpgrade(PlacesTables.DATABASE_VERSION);
    }
}
