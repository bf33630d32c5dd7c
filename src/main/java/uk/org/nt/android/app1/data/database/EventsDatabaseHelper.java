/*
 * Opens and maintains events.db from two SQL scripts stored as raw resources. A creation script
 * runs in onCreate, and a delete script followed by the creation script runs in onUpgrade. Each
 * script is split at semicolons and run one statement at a time. Every version change therefore
 * drops all tables and rebuilds them empty.
 */
package uk.org.nt.android.app1.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;

import timber.log.Timber;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.util.IOUtils;
import uk.org.nt.android.app1.util.StringUtils;

public class EventsDatabaseHelper extends SQLiteOpenHelper {

    private static final String SQL_DELIMITER = ";";

    private final String mSqlCommands;
    private final String mSQLDeleteTablesCommands;

    public EventsDatabaseHelper(Context context) {
        super(context, EventsTables.DATABASE_NAME, null, EventsTables.DATABASE_VERSION);

        Timber.d("[DB] Reading *.sql file(s)");

        // Both scripts are read eagerly. If either cannot be read, construction fails instead of
        // leaving a helper that cannot create its schema.
        try {
            mSqlCommands = IOUtils.read(context.getResources().openRawResource(R.raw.events));
            mSQLDeleteTablesCommands = IOUtils.read(context.getResources().openRawResource(R.raw.events_delete));
        } catch (IOException e) {
            Timber.e(e, "[DB] Can't read *.sql file(s)!");
            throw new RuntimeException("Can't read *.sql file(s)!");
        }
    }

    private void runSqlCommandsWithDelimiter(
            SQLiteDatabase db,
            String commands,
            String delimiter) {

        // execSQL runs a single statement, so the script is cut at every ';', keeping the
        // delimiter. A ';' inside a string literal or a trigger body would also cause a split.
        String[] sqlInstructions = StringUtils.splitKeepDelimiter(commands, delimiter);
        for (String sqlInstruction : sqlInstructions) {

            String sql = StringUtils.trimAndRemoveAllNewLines(sqlInstruction);
            // Skips the whitespace left after the final ';' and any blank fragments between
            // statements.
            if (sql.isEmpty()) {
                continue;
            }

            Timber.v("[DB] EXEC SQL -> %s", sql);

            db.execSQL(sql);
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
        db.enableWriteAheadLogging();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        runSqlCommandsWithDelimiter(db, mSqlCommands, SQL_DELIMITER);

        // Records the schema version that was created, so crash reports show which schema the
        // device built.
        FirebaseCrashlytics.getInstance().setCustomKey("EVENTS_DB_VERSION", EventsTables.DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(
            SQLiteDatabase db,
            int oldVersion,
            int newVersion) {

        Timber.w("[DB] Events upgrading from version %d to %d.",
                db.getVersion(),
                EventsTables.DATABASE_VERSION);

        // The drop script must run first, or the create statements would collide with tables that
        // already exist.
        runSqlCommandsWithDelimiter(db, mSQLDeleteTablesCommands, SQL_DELIMITER);

        onCreate(db);
    }
}
