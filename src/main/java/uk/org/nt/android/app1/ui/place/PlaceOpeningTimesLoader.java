/*
 * Loads the opening times of each amenity label of one place, for the week around a selected date,
 * and passes the result to a listener. load stores the place and date and starts a labels query.
 * When that query finishes, its labels are appended to mAmenities and a second query fetches
 * opening-times weeks. Each label is then matched against those weeks to build
 * mAmenityOpeningTimes. Each loader is destroyed once its result has been used, so a later load
 * starts new queries.
 */
package uk.org.nt.android.app1.ui.place;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.OpeningTimesWeeks;
import uk.org.nt.android.app1.util.DateUtils;

public class PlaceOpeningTimesLoader {

  /**
   * Receives one ContentValues per label, in label order. The list is the loader's own field,
   * cleared and refilled on each later result, so a listener that keeps it will see it change.
   */
  public interface OpeningTimesLoadedListener {
    public void onOpeningTimesLoaded(ArrayList<ContentValues> amenityOpeningTimes);
  }

  /**
   * The two ids must differ so that both loaders can live in the same LoaderManager, and keep
   * clear of the place page's ids there (place _ids, and 100_000 plus an event _id).
   */
  private static final int LOAD_PLACE_ATTRACTIONS = 500004;
  private static final int LOAD_PLACE_OPENING_TIMES = 500005;

  /**
   * Defaults to today, but load replaces it before any query reads it.
   */
  private LocalDate mSelectedDate = new LocalDate();
  private final Context mContext;
  private final LoaderManager mLoaderManager;
  private final OpeningTimesLoadedListener mListener;
  private long mPlaceId;
  private final ArrayList<String> mAmenities = new ArrayList<>();
  private final ArrayList<ContentValues> mAmenityOpeningTimes = new ArrayList<>();

  PlaceOpeningTimesLoader(Context context, LoaderManager loaderManager, OpeningTimesLoadedListener
      listener) {
    mContext = context;
    mLoaderManager = loaderManager;
    mListener = listener;
  }

  /**
   * Moves the cursor to its first row for every call and returns the first row whose label equals
   * amenity. If nothing matches, or the cursor is empty, it returns a row holding only the label
   * and closed=true.
   */
  private ContentValues getContentValues(String amenity, Cursor openingTimes) {
    if (openingTimes.moveToFirst()) {
      do {
        String label = openingTimes.getString(openingTimes.getColumnIndex("label"));
        if (amenity.equals(label)) {
          return OpeningTimesWeeks.openingTimesWeek(openingTimes);
        }
      } while (openingTimes.moveToNext());
    }
    ContentValues contentValues = new ContentValues();
    contentValues.put("label", amenity);
    contentValues.put("closed", true);
    return contentValues;
  }

  private final LoaderManager.LoaderCallbacks<Cursor> mOpeningTimesLoaderCallbacks =
      new LoaderCallbacksAdapter<Cursor>() {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
          // Weeks starting in the seven days up to and including the selected date
          long weekEndDate;
          long weekStartDate;
          DateTime currentDate = mSelectedDate.toDateTimeAtStartOfDay();

          // Example: with the selected date on day 10, weekStartDate is day 3 and weekEndDate is
          // day 10. The strict > and inclusive <= then keep weeks starting on days 4 to 10, which
          // is seven days.
          weekStartDate = DateUtils.toLocalDate(currentDate.minusDays(7));
          weekEndDate = DateUtils.toLocalDate(currentDate);

          CursorLoader cursorLoader;
          String selection = "t1.place_id=" + mPlaceId + " and t1.week_start>" + weekStartDate
              + " and t1.week_start<=" + weekEndDate;
          // Sorting by lid ascending matters because getContentValues takes the first matching
          // row. If more than one week matches a label, the one with the lowest lid wins.
          cursorLoader = new CursorLoader(mContext, PlacesTables.OpeningTimesWeeksTable.URI,
              null, selection, null,
              "lid ASC");

          return cursorLoader;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
          // The list is cleared first so that a repeated finish does not add a second set. Entry
          // order follows mAmenities.
          mAmenityOpeningTimes.clear();
          for (String amenity : mAmenities) {
            mAmenityOpeningTimes.add(getContentValues(amenity, cursor));
          }
          // All values have already been copied out of the cursor, because destroying a
          // CursorLoader closes its cursor. Destroying also means the next initLoader with this id
          // builds a new loader that reads the current mSelectedDate.
          mLoaderManager.destroyLoader(LOAD_PLACE_OPENING_TIMES);
          mListener.onOpeningTimesLoaded(mAmenityOpeningTimes);
        }
      };

  private final LoaderManager.LoaderCallbacks<Cursor> mAmenitiesLoaderCallbacks =
      new LoaderCallbacksAdapter<Cursor>() {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
          CursorLoader cursorLoader;
          cursorLoader = new CursorLoader(mContext, PlacesTables.OpeningTimesLabelsTable.URI,
              null, "place_id=" + mPlaceId, null,
              "lid ASC");

          return cursorLoader;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
          // On a first load, an empty cursor leaves mAmenities empty, so the listener later gets
          // an empty list.
          if (cursor.moveToFirst()) {
            do {
              mAmenities.add(cursor.getString(cursor.getColumnIndex("label")));
            } while (cursor.moveToNext());
          }
          mLoaderManager.destroyLoader(LOAD_PLACE_ATTRACTIONS);
          // The opening-times query starts only here, once the labels are known, because its rows
          // are matched against them.
          mLoaderManager.initLoader(LOAD_PLACE_OPENING_TIMES, null, mOpeningTimesLoaderCallbacks);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
      };

  /**
   * Nothing is queried until this is called. The place id and date must be set before initLoader,
   * because onCreateLoader reads them.
   */
  public void load(long placeId, LocalDate selectedDate) {
    mPlaceId = placeId;
    mSelectedDate = selectedDate;

    mLoaderManager.initLoader(LOAD_PLACE_ATTRACTIONS, null, mAmenitiesLoaderCallbacks);
  }
}
