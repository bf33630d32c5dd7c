/*
 * Loads a place's admission prices from the content provider through a cursor loader and hands the
 * cursor to a listener. load stores the place id before starting the loader, because
 * onCreateLoader reads that id to build the query, so the id must be set first. Each finished
 * cursor goes straight to OnPricesLoadedListener.
 */
package uk.org.nt.android.app1.ui.place;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import uk.org.nt.android.app1.data.database.PlacesTables;

public class PlacePricesLoader {

  private static final int LOAD_PLACE_PRICES = 300000;

  private final LoaderManager.LoaderCallbacks mPricesLoaderCallbacks = new LoaderCallbacksAdapter<Cursor>() {

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
      // For place id 42 the selection is "place_id=42". The null projection returns every column.
      return new CursorLoader(mContext, PlacesTables.AdmissionPricesTable.URI, null, "place_id=" + mPlaceId, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor prices) {
      mListener.onPricesLoaded(prices);
    }
  };

  private final Context mContext;
  private final LoaderManager mLoaderManager;
  private final OnPricesLoadedListener mListener;

  private long mPlaceId;

  public PlacePricesLoader(final Context context, final LoaderManager loaderManager, final OnPricesLoadedListener listener) {
    mContext = context;
    mLoaderManager = loaderManager;
    mListener = listener;
  }

  public void load(final long placeId) {
    mPlaceId = placeId;
    mLoaderManager.initLoader(LOAD_PLACE_PRICES, null, mPricesLoaderCallbacks);
  }

  public interface OnPricesLoadedListener {

    void onPricesLoaded(final Cursor cursor);
  }
}
