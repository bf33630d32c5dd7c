/*
 * Runs the place-update pipeline from BasePlaceUpdateService for a single place, whose id comes
 * from the starting Intent. preFetchPlace reads the id before the fetch steps use it. There is no
 * manifest: getManifest returns null, and the manifest-based hooks ignore their argument and
 * return empty or fixed results. queryForSavedPlaces loads that place's local row, and
 * placesToUpdate builds one link to fetch it. When the update ends, the outcome and whether the
 * place is now inactive are sent back to the caller's ResultReceiver on the main thread.
 */
package uk.org.nt.android.app1.data.service;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;
import uk.org.nt.android.app1.data.annotations.ApiThreadPool;
import uk.org.nt.android.app1.data.api.Endpoint;
import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.Link;
import uk.org.nt.android.app1.data.model.Manifest;
import uk.org.nt.android.app1.util.CursorUtils;
import uk.org.nt.android.app1.util.DateUtils;

public class SinglePlaceUpdateService extends BasePlaceUpdateService {
  /**
   * Base URL that placesToUpdate uses to build the single place link.
   */
  @Inject @Named("PlacesBaseUrl") Endpoint placesUrl;
  /**
   * Returned by getExecutorService, so the update work runs on the API thread pool.
   */
  @Inject @ApiThreadPool ExecutorService apiExecutorService;
  public static final int JOB_ID = 107;
  public static final String PLACE_ID_EXTRA = "SinglePlaceUpdateService:PLACE_ID_EXTRA";
  public static final String IS_PENDING_REMOVAL = "SinglePlaceUpdateService:IS_PENDING_REMOVAL";
  
  /**
   * Set per job in preFetchPlace, and read by the query, link, manifest and completion steps.
   */
  private String placeId;

  /**
   * Builds the start Intent. The receiver is stored under a literal key, so that key must match
   * the one the superclass reads.
   */
  public static Intent intentForPlace(Context context, String placeId, ResultReceiver receiver) {
    final Intent place = new Intent(context, SinglePlaceUpdateService.class);
    place.putExtra(PLACE_ID_EXTRA, placeId);
    place.putExtra("BasePlaceUpdateService:RESULT_RECEIVER_EXTRA", receiver);
    return place;
  }

  @Override
  protected void onHandleWork(Intent intent) {
    super.onHandleWork(intent);
  }

  @Override
  List<String> invalidPlaces(Manifest data) {
    return Collections.emptyList();
  }

  @Override
  List<String> inactivePlacesToExclude(Manifest data) {
    // Exclude nothing.
    return Collections.emptyList();
  }

  @Override
  Map<String, ContentValues> queryForSavedPlaces() {
    // Selects the four bookkeeping columns for the row whose id equals placeId.
    Cursor cursor = getContentResolver().query(PlacesTables.PlacesTable.URI,
        new String[] {"_id", "id", "updated", "modified"},
        "id=?", new String[] {placeId}, null);
    // With a hit, it returns a one-entry map keyed by id. With no row or a failed query, it closes
    // the cursor and returns an empty map.
    if (CursorUtils.didSafeMoveToFirst(cursor)) {
      ContentValues values = new ContentValues();
      values.put("_id", cursor.getLong(cursor.getColumnIndex("_id")));
      values.put("id", cursor.getString(cursor.getColumnIndex("id")));
      values.put("modified", cursor.getLong(cursor.getColumnIndex("modified")));
      values.put("updated", cursor.getLong(cursor.getColumnIndex("updated")));
      // Collections.singletonMap is immutable, so callers cannot add entries to the result.
      Map<String, ContentValues> map = Collections.singletonMap(values.getAsString("id"), values);
      cursor.close();
      return map;
    } else {
      CursorUtils.safeClose(cursor);
    }
    return Collections.emptyMap();
  }

  @Override
  Map<String, Link> placesToUpdate(Manifest manifest) {
    Link link = new Link();
    link.href = placesUrl.url + "/places/" + placeId;
    // lastModified is set to the current time, formatted with DateUtils.JSON_DTF.
    link.lastModified = DateUtils.JSON_DTF.print(DateUtils.now());
    link.rel = "place";
    // Asks for these four related sections to be embedded with the place.
    link.addEmbedded(Arrays.asList("notes", "directions", "openingTimesByWeek", "admissionPrices"));
    return Collections.singletonMap(placeId, link);
  }

  @Override
  Manifest getManifest() throws FetchException {
    // Fails early when no id was given. Otherwise it returns null, because the single-place flow
    // needs no manifest.
    if (placeId == null) {
      throw new FetchException("SinglePlaceUpdateService must have a Place Id");
    }
    return null;
  }

  @Override
  void onPlacesUpdateComplete(boolean success) {
    Timber.d("[DEBUG] onPlacesUpdateComplete called");
    Bundle b = new Bundle();
    // IS_PENDING_REMOVAL is true when the fetched place shows up in inactiveFetchedPlaces, the
    // superclass map of inactive results.
    b.putBoolean(IS_PENDING_REMOVAL, inactiveFetchedPlaces.containsKey(placeId));
    // Posting to the main looper delivers the result on the UI thread. The result code is 1 for
    // success and 0 for failure.
    new Handler(Looper.getMainLooper()).post(() -> resultReceiver.send(
        success ? 1 : 0, b));
  }

  @Override
  void preFetchPlace(Intent intent) {
    // The superclass setup runs first. With a null intent, placeId keeps its earlier value.
    super.preFetchPlace(intent);
    if (intent != null) {
      placeId = intent.getStringExtra(PLACE_ID_EXTRA);
      Timber.i("[SERVICE] Place %s start core place update", placeId);
    }
  }

  @Override
  ExecutorService getExecutorService() {
    return apiExecutorService;
  }

  @Override
  boolean shouldForceNetwork() {
    // Always true, so this service always goes to the network.
    return true;
  }
}
