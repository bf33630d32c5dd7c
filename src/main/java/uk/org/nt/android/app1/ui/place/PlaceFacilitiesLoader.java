/*
 * Runs two queries for a place one after the other through a LoaderManager and hands both cursors
 * to a listener. load stores the place id and restarts the features loader. When that finishes,
 * its cursor is kept and the notes loader is restarted. When the notes loader finishes,
 * onFacilitiesLoaded receives the features cursor and the notes cursor together. Both
 * onCreateLoader methods read mPlaceId, so it must be set before either loader starts.
 */
package uk.org.nt.android.app1.ui.place;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.Place;

/**
 * Class to load the facilities and notes data for a specific place.
 * Features are read from the {@link PlacesTables.PlacesFeaturesTable} table,
 * notes from the {@link PlacesTables.NotesTable} table.
 */
public class PlaceFacilitiesLoader {
    /**
     * Distinct loader ids within the supplied LoaderManager; restartLoader replaces any earlier
     * loader that has the same id.
     */
    private static final int LOAD_FEATURES = 400000;
    private static final int LOAD_FACILITIES = 400001;

    private final Context mContext;
    private final LoaderManager mLoaderManager;
    private final OnFacilitiesLoadedListener mListener;
    private long mPlaceId;
    /**
     * Holds the features result between the two loads until the notes result arrives.
     */
    private Cursor mFeatureIcons;

    // 1st
    private final LoaderManager.LoaderCallbacks mFeaturesLoaderCallbacks =
            new LoaderCallbacksAdapter<Cursor>() {
                @Override
                public Loader<Cursor> onCreateLoader(
                        final int id,
                        final Bundle args
                ) {
                    return new CursorLoader(
                            mContext,
                            PlacesTables.PlacesFeaturesTable.FEATURES_FOR_PLACE_URI,
                            Place.FEATURES_FOR_PLACE_PROJECTION,
                            "place_id=? AND enabled=?",
                            new String[]{String.valueOf(mPlaceId), "1"},
                            null
                    );
                }

                @Override
                public void onLoadFinished(
                        final Loader<Cursor> loader,
                        final Cursor data
                ) {
                    // Chaining here enforces the order: notes are only queried once the features
                    // cursor is stored, so the listener gets the features cursor from this same
                    // load.
                    mFeatureIcons = data;
                    mLoaderManager.restartLoader(LOAD_FACILITIES, null, mFacilitiesLoaderCallbacks);
                }
            };

    // 2nd
    private final LoaderManager.LoaderCallbacks mFacilitiesLoaderCallbacks =
            new LoaderCallbacksAdapter<Cursor>() {
                @Override
                public Loader<Cursor> onCreateLoader(
                        final int id,
                        final Bundle args
                ) {
                    return new CursorLoader(
                            mContext,
                            PlacesTables.NotesTable.URI,
                            null,
                            "place_id=?",
                            new String[]{String.valueOf(mPlaceId)},
                            null
                    );
                }

                @Override
                public void onLoadFinished(
                        final Loader<Cursor> loader,
                        final Cursor data
                ) {
                    mListener.onFacilitiesLoaded(mFeatureIcons, data);
                }
            };

    public PlaceFacilitiesLoader(
            Context context,
            LoaderManager loaderManager,
            OnFacilitiesLoadedListener listener
    ) {
        mContext = context;
        mLoaderManager = loaderManager;
        mListener = listener;
    }

    public void load(long placeId) {

        // Set before restartLoader, because onCreateLoader builds its selection from this field.
        mPlaceId = placeId;

        // Use a CursorLoader to execute a query on a background thread
        mLoaderManager.restartLoader(LOAD_FEATURES, null, mFeaturesLoaderCallbacks);
    }

    //===== Callbacks

    public interface OnFacilitiesLoadedListener {
        void onFacilitiesLoaded(
                Cursor featureIcons,
                Cursor notes
        );
    }
}
