/*
 * Search-side contract: two shared column-name constants, two item type codes, and the uk_towns
 * table with its columns, URIs and a distinct query builder. item copies the cursor's current row
 * into ContentValues keyed by column name, so the cursor must already be positioned on a row.
 */
package uk.org.nt.android.app1.data.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;

public class SearchTables extends Tables {
	public static final String SEARCH_ITEM_TYPE = "search_item_type";
	public static final String ORDER_SEQ = "order_seq";

	public static ContentValues item(Cursor c) {
		ContentValues item = new ContentValues();
		DatabaseUtils.cursorRowToContentValues(c, item);
		return item;
	}

	public interface Type {
		int PLACE = 1;
		int LOCATION = 2;
	}

	public interface UkTownsTable extends BaseColumns {
		String TABLE_NAME = "uk_towns";
		Uri URI = Uri.parse("content://uk.org.nt.android.app1.content.provider.places/uk_towns");
		Uri URI_SEARCH = URI.buildUpon().appendPath("bounds").build();
		Uri URI_VIEWED = URI.buildUpon().appendPath("viewed").build();

		String NAME = "name";
		String NAME_CLEAN = "name_clean";
		String COUNTY = "county";
		String POSTCODE = "postcode";
		String LATITUDE = "latitude";
		String LONGITUDE = "longitude";
		String LAT_RAD = "lat_rad";
		String LON_RAD = "lon_rad";
		String SIN_LAT = "sin_lat";
		String COS_LAT = "cos_lat";
		String SIN_LON = "sin_lon";
		String COS_LON = "cos_lon";
		String VIEWED_LAST_UPDATED = "viewed_last_updated";

		/**
		 * PROJECTION leaves out _ID and VIEWED_LAST_UPDATED, so QB cannot return them;
		 * PlacesDatabaseHelper reads viewed_last_updated with a direct query instead.
		 */
		String[] PROJECTION = new String[] {
				NAME,
				NAME_CLEAN,
				COUNTY,
				POSTCODE,
				LATITUDE,
				LONGITUDE,
				LAT_RAD,
				LON_RAD,
				SIN_LAT,
				COS_LAT,
				SIN_LON,
				COS_LON
		};

		SQLiteQueryBuilder QB = Tables.builder(
				TABLE_NAME,
				Tables.map(PROJECTION)
		);
	}
}
