/*
 * Loads, through the platform CursorLoader, the download rows for one place, found by appending
 * the place id to the downloads-for-place URI and sorted by title in ascending order.
 */
package uk.org.nt.android.app1.data.loader.downloads;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import uk.org.nt.android.app1.data.database.PlacesTables;

/**
 * Loader for Downloads that can be downloaded for a Place.
 */
public class DownloadableContentLoader extends CursorLoader {
    public DownloadableContentLoader(final Context context, final String placeId) {
        super(context);
        setUri(Uri.withAppendedPath(PlacesTables.DownloadsTable.URI_DOWNLOADS_FOR_PLACE, placeId));

        setSortOrder("title ASC");
    }

    /**
     * Runs the plain CursorLoader query with the URI and sort order set in the constructor.
     */
    @Override
    public Cursor loadInBackground() {
        return super.loadInBackground();
    }
}
