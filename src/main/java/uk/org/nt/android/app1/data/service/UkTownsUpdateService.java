/*
 * Loads the bundled raw CSV resources into the UK towns search table. onHandleWork submits one
 * task for each numbered "uk_towns_N" file, one for the counties and parks file and one for the
 * postcodes file, then records the time. Each task reads its file, skips the header row, turns
 * each later row into an insert operation and applies them all in one applyBatch. The three task
 * types differ only in how insertData maps columns to table values. All rows go to
 * SearchTables.UkTownsTable.URI.
 */
package uk.org.nt.android.app1.data.service;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.SafeJobIntentService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import timber.log.Timber;
import uk.org.nt.android.app1.data.annotations.ManifestThreadPool;
import uk.org.nt.android.app1.data.annotations.UkTownsLastUpdated;
import uk.org.nt.android.app1.data.database.SearchTables;
import uk.org.nt.android.app1.data.location.GeoLocation;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.util.DateUtils;

public class UkTownsUpdateService extends SafeJobIntentService {
  /**
   * Prefix for the numbered town files: uk_towns_1, uk_towns_2 and so on.
   */
  private static final String UK_TOWNS = "uk_towns_";
  private static final String COUNTIES_AND_PARKS = "counties_and_parks";
  private static final String POSTCODES = "postcodes";

  public static final int JOB_ID = 108;
  @Inject @ManifestThreadPool protected ExecutorService mExecutorService;
  @Inject @UkTownsLastUpdated protected LongPreference mLastUpdated;

  @Override
  protected void onHandleWork(Intent intent) {
    // Tries uk_towns_1, then uk_towns_2 and so on, until getIdentifier returns 0. If uk_towns_1,
    // uk_towns_2 and uk_towns_4 exist, only the first two are loaded.
    for (int i = 1; getResources().getIdentifier(UK_TOWNS + i, "raw", getPackageName()) != 0; i++) {
      mExecutorService.execute(new InsertUkTownsTask(getApplicationContext(), UK_TOWNS + i));
    }
    // These tasks may run at the same time as the town tasks, depending on the pool.
    mExecutorService.execute(new InsertCountiesAndParksTask(getApplicationContext(), COUNTIES_AND_PARKS));
    mExecutorService.execute(new InsertPostcodesTask(getApplicationContext(), POSTCODES));
    // This is recorded as soon as the tasks are submitted. It does not wait for them to finish or
    // check whether they succeeded.
    mLastUpdated.set(DateUtils.now());
  }

  /**
   * Handles the town file format. The two subclasses reuse run and parseLine and override only
   * insertData.
   */
  private static class InsertUkTownsTask implements Runnable {

    protected final Context mContext;
    protected final String mRawResName;
    protected final int mRawResId;

    public InsertUkTownsTask(Context context, String rawResName) {
      mContext = context;
      mRawResName = rawResName;
      // The resource is looked up by name once, when the task is built. The id is 0 if the name is
      // not found.
      mRawResId = mContext.getResources().getIdentifier(mRawResName, "raw", mContext.getPackageName());
    }

    @Override
    public void run() {
      // Any exception while reading, parsing or applying is caught and logged here. That file's
      // whole batch is then lost, and the other files' tasks are not affected.
      try {
        ArrayList<ContentProviderOperation> operations = insertData(mRawResId);
        ContentProviderResult[] results = mContext.getContentResolver().applyBatch("uk.org.nt.android.app1.content.provider.places", operations);
        // The log message counts the operations that were built, not rows checked in the results.
        if (results != null) {
          Timber.i("[UPDATE] INSERTED %d UK towns from %s.", operations.size(), mRawResName);
        }
      } catch (Exception e) {
        Timber.e(e, "[UPDATE] FAILED to insert UK towns from %s.", mRawResName);
      }
    }

    protected ArrayList<ContentProviderOperation> insertData(int res) throws IOException {
      ArrayList<ContentProviderOperation> contentOperations = new ArrayList<>();
      BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getResources().openRawResource(res)));
      // The first line is read and thrown away as a header, whatever it contains.
      reader.readLine(); //ignore first line
      String row;
      while ((row = reader.readLine()) != null) {
        // Columns used: 0 is the name, 1 the county, 4 the latitude and 5 the longitude. A
        // "<null>" in column 4 or 5 makes parseDouble throw, which ends the whole file.
        String str[] = parseLine(row);
        String name = str[0];
        String countyName = str[1];
        //str[2] and str[3] are not used
        double width = Double.parseDouble(str[4]); // latitude of location (degrees)
        double height = Double.parseDouble(str[5]); // longitude of location (degrees)

        // The radian values and their sines and cosines are stored with each row, so the table
        // already holds these trig terms for each town.
        GeoLocation location = GeoLocation.fromDegrees(width, height);
        double lat_rad = location.getLatitudeInRadians();
        double lon_rad = location.getLongitudeInRadians();

        ContentProviderOperation operation = ContentProviderOperation.newInsert(SearchTables.UkTownsTable.URI)
            .withValue("name", name)
            .withValue("name_clean", PlaceUtil.removeSpecialChars(name))
            .withValue("county", countyName)
            .withValue("latitude", width)
            .withValue("longitude", height)
            .withValue("lat_rad", lat_rad)
            .withValue("lon_rad", lon_rad)
            .withValue("sin_lat", Math.sin(lat_rad))
            .withValue("cos_lat", Math.cos(lat_rad))
            .withValue("sin_lon", Math.sin(lon_rad))
            .withValue("cos_lon", Math.cos(lon_rad))
            .withYieldAllowed(true)
            .build();
        contentOperations.add(operation);
      }
      reader.close();
      return contentOperations;
    }

    /**
     * Splits on every comma, with no quote handling. String.split drops trailing empty fields, so
     * "a,b,," gives two elements. Any field that is exactly "<null>" becomes null.
     */
    protected String[] parseLine(String row) {
      String[] raw = row.split(",");
      for (int i = 0; i < raw.length; i++) {
        if ("<null>".equals(raw[i])) {
          raw[i] = null;
        }
      }
      return raw;
    }
  }

  /**
   * Rows are name, latitude and longitude. They go into the same towns table, with no county,
   * cleaned name or trig columns.
   */
  private static class InsertCountiesAndParksTask extends InsertUkTownsTask {

    public InsertCountiesAndParksTask(Context context, String rawResName) {
      super(context, rawResName);
    }

    @Override
    protected ArrayList<ContentProviderOperation> insertData(int res) throws IOException {
      ArrayList<ContentProviderOperation> contentOperations = new ArrayList<>();
      BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getResources().openRawResource(res)));
      reader.readLine(); //ignore first line
      String row;
      while ((row = reader.readLine()) != null) {
        String str[] = parseLine(row);
        String name = str[0];
        double lat = Double.parseDouble(str[1]); // latitude of location (degrees)
        double lon = Double.parseDouble(str[2]); // longitude of location (degrees)

        ContentProviderOperation operation = ContentProviderOperation.newInsert(SearchTables.UkTownsTable.URI)
            .withValue("name", name)
            .withValue("latitude", lat)
            .withValue("longitude", lon)
            .withYieldAllowed(true)
            .build();
        contentOperations.add(operation);
      }
      reader.close();
      return contentOperations;
    }
  }

  /**
   * Rows are postcode, latitude and longitude. They are stored in the postcode column of the towns
   * table, with no name.
   */
  private static class InsertPostcodesTask extends InsertUkTownsTask {

    public InsertPostcodesTask(Context context, String rawResName) {
      super(context, rawResName);
    }

    @Override
    protected ArrayList<ContentProviderOperation> insertData(int res) throws IOException {
      ArrayList<ContentProviderOperation> contentOperations = new ArrayList<>();
      BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getResources().openRawResource(res)));
      reader.readLine(); //ignore first line
      String row;
      while ((row = reader.readLine()) != null) {
        String str[] = parseLine(row);
        String postcode = str[0];
        double lat = Double.parseDouble(str[1]); // latitude of location (degrees)
        double lon = Double.parseDouble(str[2]); // longitude of location (degrees)

        ContentProviderOperation operation = ContentProviderOperation.newInsert(SearchTables.UkTownsTable.URI)
            .withValue("postcode", postcode)
            .withValue("latitude", lat)
            .withValue("longitude", lon)
            .withYieldAllowed(true)
            .build();
        contentOperations.add(operation);
      }
      reader.close();
      return contentOperations;
    }
  }
}
