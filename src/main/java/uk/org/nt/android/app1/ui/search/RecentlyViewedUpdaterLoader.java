/*
 * Background loader that rewrites the viewed_last_updated column of the places and UK towns tables
 * through the content resolver. It either stamps one row with the current time, zeroes one row, or
 * zeroes every stamped row in both tables. The mode comes from Type, and every mode except
 * CLEAR_HISTORY also uses a row id from the three-argument constructor. The result is true when at
 * least one row changed.
 */
package uk.org.nt.android.app1.ui.search;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

import timber.log.Timber;

import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.database.SearchTables;
import uk.org.nt.android.app1.data.loader.BaseAsyncLoader;
import uk.org.nt.android.app1.util.DateUtils;

public class RecentlyViewedUpdaterLoader extends BaseAsyncLoader<Boolean> {

    /**
     * Mode constants passed as the type argument; any other value makes loadInBackground throw
     * IllegalArgumentException.
     */
    public interface Type {
        int CLEAR_HISTORY = 0;
        int UPDATE_PLACE = 1;
        int UPDATE_UKTOWNS = 2;
        int REMOVE_PLACE = 3;
    }

    private final int mType;
    /**
     * Left at 0 by the two-argument constructor, so an id-based mode built that way targets the
     * row with _ID = 0.
     */
    private long mIdToUpdate;

    public RecentlyViewedUpdaterLoader(Context context, int type) {
        super(context);
        mType = type;
    }

    public RecentlyViewedUpdaterLoader(Context context, int type, long idToUpdate) {
        super(context);
        mType = type;
        mIdToUpdate = idToUpdate;
    }

    @Override public Boolean loadInBackground() {
        boolean updateResult;
        String where;
        ContentValues cv = new ContentValues();

        switch (mType) {
            case Type.CLEAR_HISTORY:
                cv.put("viewed_last_updated", 0);
                // Only rows with a non-zero stamp are cleared, so the update count reflects rows
                // that were actually in the history.
                updateResult = update(PlacesTables.PlacesTable.URI, cv, (where = "viewed_last_updated" + " != 0 "));
                cv.clear();
                cv.put("viewed_last_updated", 0);
                // The towns update runs before the OR with the places result, so both tables are
                // always cleared, and the result is true if either table had stamped rows.
                updateResult = update(SearchTables.UkTownsTable.URI, cv, (where = "viewed_last_updated" + " != 0 ")) || updateResult;

                break;
            case Type.UPDATE_PLACE:
                cv.put("viewed_last_updated", DateUtils.now());
                updateResult = update(PlacesTables.PlacesTable.URI, cv, (where = BaseColumns._ID + " = " + mIdToUpdate));

                break;

            case Type.REMOVE_PLACE:
                cv.put("viewed_last_updated", 0);
                updateResult = update(PlacesTables.PlacesTable.URI, cv, (where = BaseColumns._ID + " = " + mIdToUpdate));

                break;

            case Type.UPDATE_UKTOWNS:
                cv.put("viewed_last_updated", DateUtils.now());
                updateResult = update(SearchTables.UkTownsTable.URI, cv, (where = BaseColumns._ID + " = " + mIdToUpdate));

                break;

            default:
                throw new IllegalArgumentException("Invalid updater Type - check {CLEAR_HISTORY, UPDATE_PLACE, UPDATE_UKTOWNS, REMOVE_PLACE}");
        }

        Timber.d("[DEBUG] RecentlyViewedUpdaterLoader updateResult: %s, cv: %s, where: %s", Boolean.toString(updateResult), cv, where);
        return updateResult;
    }

    private boolean update(Uri uri, ContentValues cv, String where) {
        // Passes no selection args; returns true when the resolver reports more than zero updated
        // rows.
        return getContext().getContentResolver().update(uri, cv, where, null) > 0;
    }
}
