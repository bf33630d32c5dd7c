// Stand-in for the SQLiteAssetHelper library in the form this app calls it (forced-upgrade hooks, load callback).
package com.readystatesoftware.sqliteasset;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs the database shipped in assets/databases/&lt;name&gt; on first open, and again over an
 * installed database whose version is below the forced-upgrade version. Version 0 counts as a
 * fresh copy and is never forced.
 */
public class SQLiteAssetHelper extends SQLiteOpenHelper {

    private static final String ASSET_DB_PATH = "databases";

    protected final Context mContext;
    private final String mName;
    private final SQLiteDatabase.CursorFactory mFactory;
    private int mForcedUpgradeVersion;
    private SQLiteDatabase mDatabase;

    public SQLiteAssetHelper(Context context, String name, String storageDirectory, SQLiteDatabase.CursorFactory factory, int version) {
        // An absolute name makes SQLiteOpenHelper open the file in the storage directory.
        super(context, storageDirectory == null ? name : new File(storageDirectory, name).getPath(), factory, version);
        mContext = context;
        mName = name;
        mFactory = factory;
    }

    public SQLiteAssetHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        this(context, name, null, factory, version);
    }

    public void setForcedUpgrade(int version) {
        mForcedUpgradeVersion = version;
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        return load(true);
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        return load(false);
    }

    private SQLiteDatabase load(boolean writable) {
        final boolean opening = mDatabase == null || !mDatabase.isOpen();
        if (opening) {
            install();
        }
        mDatabase = writable ? super.getWritableDatabase() : super.getReadableDatabase();
        if (opening) {
            onSuccessfulDbLoad();
        }
        return mDatabase;
    }

    private void install() {
        final File file = mContext.getDatabasePath(getDatabaseName());
        if (!file.exists()) {
            copyFromAssets(file);
            return;
        }
        SQLiteDatabase old = SQLiteDatabase.openDatabase(file.getPath(), mFactory, SQLiteDatabase.OPEN_READWRITE);
        try {
            final int version = old.getVersion();
            if (version == 0 || version >= mForcedUpgradeVersion) {
                return;
            }
            doBeforeForcedUpgrade(old);
        } finally {
            old.close();
        }
        copyFromAssets(file);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), mFactory, SQLiteDatabase.OPEN_READWRITE);
        try {
            doAfterForcedUpgrade(db);
        } finally {
            db.close();
        }
    }

    private void copyFromAssets(File file) {
        // deleteDatabase also drops the -wal, -shm and -journal files of the old copy
        SQLiteDatabase.deleteDatabase(file);
        file.getParentFile().mkdirs();
        try (InputStream in = mContext.getAssets().open(ASSET_DB_PATH + "/" + mName);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            SQLiteDatabase.deleteDatabase(file);
            throw new SQLiteException("Could not copy " + ASSET_DB_PATH + "/" + mName + " from assets", e);
        }
    }

    /** Runs on the installed database just before the asset copy replaces it. */
    protected void doBeforeForcedUpgrade(SQLiteDatabase db) {
    }

    /** Runs on the fresh asset copy that replaced a database below the forced-upgrade version. */
    protected void doAfterForcedUpgrade(SQLiteDatabase db) {
    }

    /** Runs each time the database has been installed (if needed) and opened. */
    public void onSuccessfulDbLoad() {
    }

    /** The schema comes from the asset copy. */
    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    /** Version steps at or above the forced-upgrade version keep the installed data as it is. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
