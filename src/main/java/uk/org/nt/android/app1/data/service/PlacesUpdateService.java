/*
 * Supplies the places-specific hooks of BasePlaceUpdateService. It fetches the places manifest,
 * keys every non-self link by its parsed external id, reports stored places whose ids are missing
 * from the manifest, and snapshots saved rows keyed by id. Before fetching, it moves favourites
 * from the earlier 2.x app's shared preferences and SQLite database into the places table, then
 * clears those preferences and deletes that database. When an update finishes, it flags places
 * listed in a raw resource as popular, using their list position, and records the current time in
 * the last-updated preference. It can also copy the places database to external storage for
 * debugging.
 */
package uk.org.nt.android.app1.data.service;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import org.joda.time.DateTime;

import timber.log.Timber;
import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.data.annotations.ManifestThreadPool;
import uk.org.nt.android.app1.data.annotations.PlacesLastUpdated;
import uk.org.nt.android.app1.data.api.FetchException;
import uk.org.nt.android.app1.data.api.ManifestFetcher;
import uk.org.nt.android.app1.data.database.BaseContentProvider;
import uk.org.nt.android.app1.data.database.PlacesTables.PlacesTable;
import uk.org.nt.android.app1.data.model.Link;
import uk.org.nt.android.app1.data.model.Manifest;
import uk.org.nt.android.app1.data.model.personalisation.UserPlaceStatus;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.util.CursorUtils;
import uk.org.nt.android.app1.util.DateUtils;
import uk.org.nt.android.app1.util.IOUtils;
import uk.org.nt.android.app1.util.StringUtils;

public class PlacesUpdateService extends BasePlaceUpdateService {

  public static final int JOB_ID = 101;
  /**
   * Storage names used by the earlier 2.x app. Only the favourites migration reads them: the
   * database file is deleted after a successful read, and the preferences are cleared after an
   * import attempt.
   */
  private static final String V2_DATABASE = "ntdb";
  private static final String V2_SHARED_PREFS = "uk.org.nt.android.app1.prefs";
  private static final String V2_FAV_PREF = "favs";

  @Inject @ManifestThreadPool protected ExecutorService mExecutorService;
  @Inject protected ManifestFetcher mManifestFetcher;
  @Inject @PlacesLastUpdated protected LongPreference mLastUpdated;

  /**
   * Returns an empty map for an empty manifest. Otherwise it maps each link except the "self" link
   * by its parsed external id, so two links with the same id leave only the later one.
   */
  private Map<String, Link> fetchPlaceLinks(final Manifest manifest) {
    if (Manifest.isEmpty(manifest)) {
      return Collections.emptyMap();
    }
    Map<String, Link> addedPlaces = new HashMap<>();
    for (Link link : manifest.links) {
      if ("self".equals(link.rel)) {
        // Skip the self relationship link
        continue;
      }
      // Adds four embedded relation names to the manifest's own Link objects, so the manifest
      // passed in is changed as well.
      link.addEmbedded(Arrays.asList("notes", "openingTimesByWeek", "admissionPrices", "directions"));
      addedPlaces.put(link.parseExternalId(), link);
    }

    return addedPlaces;
  }

  /**
   * Favourites are stored under one preference as a comma-separated list of 2.x row ids. A blank
   * value, or no matching rows, returns early and leaves the preferences untouched.
   */
  private void importFavouritesFromV2() {
    SharedPreferences sharedPrefs = getApplicationContext().getSharedPreferences(V2_SHARED_PREFS, Context.MODE_PRIVATE);
    String favsIds = sharedPrefs.getString(V2_FAV_PREF, null);

    if (StringUtils.isBlank(favsIds)) {
      Timber.i("[UPDATE] No favourites found in v2.x.x SharedPreferences.");
      return;
    }

    List<String> exportedFavouriteIds = queryFavouritePlacesFromV2(favsIds);
    if (exportedFavouriteIds.isEmpty()) {
      Timber.i("[UPDATE] No favourite places found in v2.x.x database.");
      return;
    }

    ArrayList<ContentProviderOperation> updateOperations = new ArrayList<>();
    for (String favourite : exportedFavouriteIds) {
      // One update per favourite, matched on the "id" column. An id with no row in the places
      // table matches nothing and does not fail the batch.
      updateOperations.add(ContentProviderOperation.newUpdate(PlacesTable.URI)
          .withSelection("id=?", new String[] {favourite})
          .withValue("favoured", UserPlaceStatus.WANT_TO_VISIT.getIdentifier())
          .withValue("favoured_last_updated", DateUtils.now())
          .build());
    }

    // A failed batch is only logged and does not stop the preferences being cleared below.
    try {
      ContentProviderResult[] results = getContentResolver()
          .applyBatch("uk.org.nt.android.app1.content.provider.places", updateOperations);
      Timber.i("[UPDATE] Imported %d favourite places from v2.x.x app.", BaseContentProvider.countBatchUpdates(results));
    } catch (Exception e) {
      Timber.e(e, "[UPDATE] Failed to update favourite places from v2.x.x app.");
    }

    // The preferences are cleared whether or not the batch succeeded, so a later run finds no
    // favourites and does not import them again.
    sharedPrefs.edit().clear().apply();
  }

  /**
   * Looks up ZSID values for the given 2.x row ids in the old ZATTRACTION table. It returns an
   * empty list when the database file is missing or when opening or querying it throws.
   */
  private List<String> queryFavouritePlacesFromV2(String ids) {
    final File v2Database = new File(getDatabasePath(V2_DATABASE).getAbsolutePath());
    if (!v2Database.exists()) {
      Timber.i("[UPDATE] No v2.x.x database to import favourites from.");
      return Collections.emptyList();
    }

    StringBuilder sb = new StringBuilder();
    // Blank entries are dropped and the rest are joined with ", ". For example, "12, ,40" gives
    // the clause "IN (12, 40)".
    for (String id : TextUtils.split(ids, ",")) {
      if (StringUtils.isBlank(id)) {
        continue;
      }
      sb.append(sb.length() > 0 ? ", " : "").append(id);
    }
    String favQuery = "SELECT ZSID FROM ZATTRACTION WHERE _id IN (" + sb + ")";

    try {
      SQLiteDatabase database = SQLiteDatabase.openDatabase(v2Database.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
      Cursor cursor = database.rawQuery(favQuery, null);
      List<String> favouredIds = new ArrayList<>();
      if (cursor != null) {
        while (cursor.moveToNext()) {
          favouredIds.add(cursor.getString(0));
        }
        cursor.close();
      }
      // The old database is deleted only after the rows are read. If an exception is thrown before
      // that, the file stays and an empty list is returned.
      deleteDatabase(v2Database.getAbsolutePath());
      return favouredIds;
    } catch (Exception e) {
      return new ArrayList<>();
    }
  }

  /**
   * Each line of the raw resource is a place name, and its zero-based position becomes
   * popular_order. For example, a name on the third line gets order 2. Places whose trimmed name
   * matches no line exactly are left as they are, and nothing is reset. A read failure or an empty
   * table returns with no change.
   */
  private void updatePopularPlaces() {
    List<String> popularPlaces;
    try {
      popularPlaces = IOUtils.readLines(getResources().openRawResource(R.raw.popular_places));
    } catch (Exception e) {
      Timber.e(e, "[UPDATE] Failed to read the popular places from file.");
      return;
    }

    Cursor placesCursor = getContentResolver().query(PlacesTable.URI, null, null, null, "name ASC");
    if (!CursorUtils.didSafeMoveToFirst(placesCursor)) {
      CursorUtils.safeClose(placesCursor);
      return;
    }

    String name;
    int index;
    long id;
    ArrayList<ContentProviderOperation> operations = new ArrayList<>();
    do {
      id = placesCursor.getLong(placesCursor.getColumnIndex("_id"));
      name = placesCursor.getString(placesCursor.getColumnIndex("name")).trim();
      // Matching is exact and case-sensitive on the trimmed stored name against the whole line.
      index = popularPlaces.indexOf(name);
      if (index > -1) {
        // Each update targets the row by its _id URI. Allowing a yield lets the provider break a
        // long batch into several transactions.
        operations.add(ContentProviderOperation.newUpdate(ContentUris.withAppendedId(PlacesTable.URI, id))
            .withValue("popular", 1)
            .withValue("popular_order", index)
            .withYieldAllowed(true)
            .build());
      }
    } while (placesCursor.moveToNext());
    placesCursor.close();

    try {
      ContentProviderResult[] results = getContentResolver()
          .applyBatch("uk.org.nt.android.app1.content.provider.places", operations);
      Timber.i("[UPDATE] Total popular places in the database: %d.", BaseContentProvider.countBatchUpdates(results));
    } catch (Exception e) {
      Timber.e(e, "[UPDATE] Exception while updating popular places in db.");
    }
  }

  /**
   * Copies the places database to external storage.
   * Used for debugging since root access is needed to read the app's data folder
   */
  public void exportDatabase(Context context) {
    // Copies the file only if it exists. A missing file or an unwritable external directory makes
    // no copy, and any exception is only logged as a warning.
    try {
      Timber.d("[DB] Export of database started");
      File sd = Environment.getExternalStorageDirectory();
      File data = Environment.getDataDirectory();

      if (!sd.canWrite()) {
        throw new SecurityException("Could not write to SD card");
      }

      // Resolved against the data directory as <data>/data/<package>/databases/places.db;
      // java.io.File collapses the doubled separators.
      final String dbPath = "//data//" + context.getPackageName() + "//databases//places.db";

      File currentDB = new File(data, dbPath);
      File backupDB = new File(sd, "places_export.db");
      Timber.d("[DB] Attempting export of %s -> %s", currentDB.getAbsolutePath(), backupDB.getAbsolutePath());

      if (currentDB.exists()) {
        FileChannel src = new FileInputStream(currentDB).getChannel();
        FileChannel dst = new FileOutputStream(backupDB).getChannel();
        dst.transferFrom(src, 0, src.size());
        src.close();
        dst.close();
      }
    } catch (Exception e) {
      Timber.w(e, "[DB] Export failed");
    }
  }

  @Override
  ExecutorService getExecutorService() {
    return mExecutorService;
  }

  @Override
  Manifest getManifest() throws FetchException {
    return mManifestFetcher.getPlacesManifest(0L);
  }

  @Override
  List<String> inactivePlacesToExclude(final Manifest manifest) {
    if (Manifest.isEmpty(manifest)) {
      return Collections.emptyList();
    }
    return manifest.inactive;
  }

  @Override
  List<String> invalidPlaces(final Manifest manifest) {
    Cursor placesCursor = getContentResolver().query(PlacesTable.URI,
        new String[] {
            "_id",
            "id",
            "updated",
            "modified"
        },
        null, null, null);

    // The cursor is already open at this point, so it is closed before returning early.
    if (manifest == null) {
      CursorUtils.safeClose(placesCursor);
      return Collections.emptyList();
    }

    if (!CursorUtils.didSafeMoveToFirst(placesCursor)) {
      CursorUtils.safeClose(placesCursor);
      return Collections.emptyList();
    }

    List<String> fetched = new ArrayList<>();
    // Unlike fetchPlaceLinks, this loop also includes the "self" link's parsed id in the list of
    // fetched ids.
    for (final Link link : manifest.links) {
      fetched.add(link.parseExternalId());
    }

    List<String> invalid = new ArrayList<>();
    String id;
    do {
      // The check is a linear search through the fetched list for each stored row.
      id = placesCursor.getString(placesCursor.getColumnIndex("id"));
      if (!fetched.contains(id)) {
        invalid.add(id);
      }
    } while (placesCursor.moveToNext());

    placesCursor.close();

    return invalid;
  }

  @Override
  void onPlacesUpdateComplete(final boolean didFail) {
    updatePopularPlaces();
    mLastUpdated.set(DateTime.now().getMillis());
  }

  @Override
  Map<String, Link> placesToUpdate(final Manifest manifest) {
    return fetchPlaceLinks(manifest);
  }

  @Override
  void preFetchPlace(final Intent intent) {
    // Runs the base preparation first, then the one-off favourites migration on the same call.
    super.preFetchPlace(intent);

    importFavouritesFromV2();
  }

  @Override
  Map<String, ContentValues> queryForSavedPlaces() {
    Cursor placesCursor = getContentResolver().query(PlacesTable.URI,
        new String[] {
            "_id",
            "id",
            "updated",
            "modified"
        },
        null, null, null);

    if (!CursorUtils.didSafeMoveToFirst(placesCursor)) {
      CursorUtils.safeClose(placesCursor);
      return Collections.emptyMap();
    }

    Map<String, ContentValues> placeMap = new HashMap<>();
    ContentValues values;
    do {
      values = new ContentValues();
      values.put("_id", placesCursor.getLong(placesCursor.getColumnIndex("_id")));
      values.put("id", placesCursor.getString(placesCursor.getColumnIndex("id")));
      values.put("modified", placesCursor.getLong(placesCursor.getColumnIndex("modified")));
      values.put("updated", placesCursor.getLong(placesCursor.getColumnIndex("updated")));

      placeMap.put(values.getAsString("id"), values);
    } while (placesCursor.moveToNext());

    placesCursor.close();

    return placeMap;
  }

  @Override
  boolean shouldForceNetwork() {
    return false;
  }
}
