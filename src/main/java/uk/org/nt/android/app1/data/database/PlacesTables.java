/*
 * Central contract for places.db: the file name and version the helper opens, plus one nested
 * interface per table. Each interface gives the table name, a content URI under a single provider
 * authority, extra sub-path URIs for special queries, and prebuilt SQLiteQueryBuilders. Most
 * builders come from Tables.builder, which gives distinct queries over one table limited to the
 * listed columns. The private factory methods build the join queries for tags, features and
 * opening times. The factories refer to other interfaces only through TABLE_NAME and _ID
 * compile-time constants, which are inlined, so the order in which the interfaces are first
 * initialised does not change the builders.
 */
package uk.org.nt.android.app1.data.database;

import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashMap;

import uk.org.nt.android.app1.data.model.AdmissionPrices;
import uk.org.nt.android.app1.data.model.Directions;
import uk.org.nt.android.app1.data.model.Notes;
import uk.org.nt.android.app1.data.model.Place;
import uk.org.nt.android.app1.data.model.PlaceImage;
import uk.org.nt.android.app1.data.model.downloads.DownloadableContent;
import uk.org.nt.android.app1.data.model.tag.Tag;
import uk.org.nt.android.app1.util.StringUtils;

public abstract class PlacesTables extends Tables {
	public static final String DATABASE_NAME = "places.db";
	/**
	 * Raising this number makes PlacesDatabaseHelper replace any installed older file with the
	 * bundled asset, carrying over only the saved viewed places and towns.
	 */
	public static final int DATABASE_VERSION = 85;

	public interface PlacesTable extends BaseColumns {
		String TABLE_NAME = "places";
		Uri URI = Uri.parse("content://uk.org.nt.android.app1.content.provider.places/places");
		/**
		 * Each sub-path URI is the base places URI plus one path segment, giving distinct paths
		 * for bounds, filter, search and viewed queries.
		 */
		Uri URI_PLACES_IN_BOUNDS = URI.buildUpon().appendPath("bounds").build();
		Uri URI_FILTER_PLACES = URI.buildUpon().appendPath("filter").build();
		Uri URI_SEARCH = URI.buildUpon().appendPath("search").build();
		Uri URI_VIEWED = URI.buildUpon().appendPath("viewed").build();

		/**
		 * Queries through this builder may only name the columns of Place.PROJECTION plus _ID, and
		 * they return distinct rows.
		 */
		SQLiteQueryBuilder QB = Tables.builder(
				TABLE_NAME,
				Tables.map(
						StringUtils.join(
							new String[][] { Place.PROJECTION },
							_ID
						)
				)
		);
	}

	private static SQLiteQueryBuilder tagsForPlaceBuilder() {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		// Double-brace initialisation: an anonymous HashMap subclass filled in its instance
		// initializer. "_id" is put twice and the second put wins, so a requested _id resolves to
		// taxonomy_tags._id. An unqualified _id would be ambiguous, since places and taxonomy_tags
		// both have that column.
		qb.setProjectionMap(new HashMap<String, String>() {
			{
				put("_id", "_id");
				put("place_id", "place_id");
				put("tag_id", "tag_id");
				put("_id", TagsTable.TABLE_NAME + "._id");
				put("reference", TagsTable.TABLE_NAME + ".reference");
				put("name", TagsTable.TABLE_NAME + ".name");
			}
		});
		// Inner joins keep only link rows whose place and tag both exist; a link that points at a
		// missing place or tag yields no row.
		qb.setTables(PlacesTagsTable.TABLE_NAME
				+ " INNER JOIN " + PlacesTable.TABLE_NAME
				+ " ON " + PlacesTable.TABLE_NAME + "._id=place_id"
				+ " INNER JOIN " + TagsTable.TABLE_NAME
				+ " ON " + TagsTable.TABLE_NAME + "._id=tag_id"
		);
		return qb;
	}

	public interface FeaturesTable extends BaseColumns {
		String TABLE_NAME = "features";
		Uri URI = Uri.parse("content://uk.org.nt.android.app1.content.provider.places/features");

		SQLiteQueryBuilder QB = Tables.builder(
				TABLE_NAME,
				Tables.map(Place.FEATURES_PROJECTION)
		);
	}

	private static SQLiteQueryBuilder featuresForPlaceBuilder() {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		// Same pattern as the tag map: the second "_id" entry overrides the first and qualifies it
		// as features._id, while name and category come from the features table.
		qb.setProjectionMap(new HashMap<String, String>() {
			{
				put("_id", "_id");
				put("place_id", "place_id");
				put("feature_id", "feature_id");
				put("enabled", "enabled");
				put("_id", FeaturesTable.TABLE_NAME + "._id");
				put("name", FeaturesTable.TABLE_NAME + ".name");
				put("category", FeaturesTable.TABLE_NAME + ".category");
			}
		});
		// Joins places_features to places and features; the inner joins drop links whose place or
		// feature is missing.
		qb.setTables(PlacesFeaturesTable.TABLE_NAME
				+ " INNER JOIN " + PlacesTable.TABLE_NAME
				+ " ON " + PlacesTable.TABLE_NAME + "._id=place_id"
				+ " INNER JOIN " + FeaturesTable.TABLE_NAME
				+ " ON " + FeaturesTable.TABLE_NAME + "._id=feature_id"
		);
		return qb;
	}

	/**
	 * A plain single-table builder with no projection map, so any column of opening_times_labels
	 * may be requested, and rows are not made distinct.
	 */
	private static SQLiteQueryBuilder openingTimesLabelsBuilder() {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(OpeningTimesLabelsTable.TABLE_NAME);
		return qb;
	}

	private static SQLiteQueryBuilder openingTimesWeekBuilder() {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		// No projection map is set, so callers must qualify shared names with the aliases, for
		// example t2._id or t3._id. Labels and patterns both have an _id column, so an unqualified
		// _id would be ambiguous.
		qb.setTables(
				// Table: opening_times_weeks
				OpeningTimesWeeksTable.TABLE_NAME + " t1 "
						+ " INNER JOIN "
				// Table: opening_times_labels
				+ OpeningTimesLabelsTable.TABLE_NAME + " t2 "
				+ " ON t1.label_id=t2." + OpeningTimesLabelsTable._ID
				+ " INNER JOIN "
				// Table: opening_times_patterns
				+ OpeningTimesPatternsTable.TABLE_NAME + " t3 "
				+ " ON t1.pattern_id"
				+ "=t3." + OpeningTimesPatternsTable._ID
		);
		return qb;
	}

	public interface OpeningTimesWeeksTable extends BaseColumns {
		String TABLE_NAME = "opening_times_weeks";
		Uri URI = Uri.parse("content://uk.org.nt.android.app1.content.provider.places/opening_times_weeks");

		/**
		 * Weeks queries go through the three-way join, so each week row comes back together with
		 * its label and pattern columns.
		 */
		SQLiteQueryBuilder QB = openingTimesWeekBuilder();
	}

	public interface OpeningTimesLabelsTable extends BaseColumns {
		String TABLE_NAME = "opening_times_labels";
		Uri URI = Uri.parse("content://uk.org.nt.android.app1.content.provider.places/opening_times_labels");

		SQLiteQueryBuilder QB = openingTimesLabelsBuilder();
	}

	/**
	 * This interface defines no builder; pattern columns are available through
	 * OpeningTimesWeeksTable.QB.
	 */
	public interface OpeningTimesPatternsTable extends BaseColumns {
		String TABLE_NAME = "opening_times_patterns";
		Uri URI = Uri.parse("content://uk.org.nt.android.app1.content.provider.places/opening_times_patterns");
	}

	public interface PlacesImagesTable extends BaseColumns {
		String TABLE_NAME = "places_images";
		Uri URI = Uri.parse("content://uk.org.nt.android.app1.content.provider.places/places_images");
		Uri URI_IMAGES_FOR_PLACE = URI.buildUpon().appendPath("place").build();

		SQLiteQueryBuilder QB = Tables.builder(
				TABLE_NAME,
				Tables.map(PlaceImage.PROJECTION)
		);
	}

	public interface TagsTable extends BaseColumns {
		String TABLE_NAME = "taxonomy_tags";
		Uri URI = Uri.parse("content://uk.org.nt.android.app1.content.provider.places/taxonomy_tags");

		SQLiteQueryBuilder QB = Tables.builder(
				TABLE_NAME,
				Tables.map(Tag.PROJECTION)
		);
	}

	public interface PlacesTagsTable extends BaseColumns {
		String TABLE_NAME = "places_tags";
		Uri URI = Uri.parse("content://uk.org.nt.android.app1.content.provider.places/places_tags");
		/**
		 * Uri.withAppendedPath adds the "tags" segment, the same result as the buildUpon style
		 * used by the other interfaces.
		 */
		Uri TAGS_FOR_PLACE_URI = Uri.withAppendedPath(URI, "tags");

		/**
		 * Two builders over the same link table. TAGS_FOR_PLACE_QB joins it to places and tags,
		 * while PLACES_FOR_TAG_QB reads places_tags alone, limited to
		 * Place.PLACES_FOR_TAG_PROJECTION.
		 */
		SQLiteQueryBuilder TAGS_FOR_PLACE_QB = tagsForPlaceBuilder();
		SQLiteQueryBuilder PLACES_FOR_TAG_QB = Tables.builder(
				TABLE_NAME,
				Tables.map(Place.PLACES_FOR_TAG_PROJECTION)
		);
	}

	public interface PlacesFeaturesTable extends BaseColumns {
		String TABLE_NAME = "places_features";
		Uri URI = Uri.parse("content://uk.org.nt.android.app1.content.provider.places/places_features");
		Uri FEATURES_FOR_PLACE_URI = Uri.withAppendedPath(URI, "features");

		/**
		 * QB reads the link table alone with its four columns; FEATURES_FOR_PLACE_QB adds the
		 * joined feature name and category.
		 */
		SQLiteQueryBuilder QB = placesFeaturesBuilder();
		SQLiteQueryBuilder FEATURES_FOR_PLACE_QB = featuresForPlaceBuilder();
	}

	/**
	 * Unlike Tables.builder, this sets no distinct flag, so duplicate link rows come back as
	 * stored.
	 */
	private static SQLiteQueryBuilder placesFeaturesBuilder() {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(PlacesFeaturesTable.TABLE_NAME);
		qb.setProjectionMap(new HashMap<String, String>() {
			{
				put("_id", "_id");
				put("place_id", "place_id");
				put("feature_id", "feature_id");
				put("enabled", "enabled");
			}
		});
		return qb;
	}

	public interface DownloadsTable extends BaseColumns {

		String TABLE_NAME = "downloads";
		Uri URI = Uri.parse("content://uk.org.nt.android.app1.content.provider.places/downloads");
		Uri URI_DOWNLOADS_FOR_PLACE = URI.buildUpon().appendPath("place").build();

		SQLiteQueryBuilder QB = Tables.builder(
				TABLE_NAME,
				Tables.map(DownloadableContent.PROJECTION)
		);
	}

	public interface NotesTable extends BaseColumns {

		String TABLE_NAME = "notes";
		Uri URI = Uri.parse("content://uk.org.nt.android.app1.content.provider.places/notes");

		SQLiteQueryBuilder QB = Tables.builder(
				TABLE_NAME,
				Tables.map(Notes.PROJECTION)
		);

	}

	public interface ExcludedPlacesTable extends BaseColumns {
		String TABLE_NAME = "excluded_places";
		Uri URI = Uri.parse("content://uk.org.nt.android.app1.content.provider.places/excluded_places");

		/**
		 * The columns are listed inline, so requests through this builder are limited to _id, id
		 * and modified.
		 */
		SQLiteQueryBuilder QB = Tables.builder(
				TABLE_NAME,
				Tables.map(new String[] {
						_ID,
						"id",
						"modified"
				})
		);
	}

	public interface DirectionsTable extends BaseColumns {
		String TABLE_NAME = "directions";
		Uri URI = Uri.parse("content://uk.org.nt.android.app1.content.provider.places/directions");

		SQLiteQueryBuilder QB = Tables.builder(
				TABLE_NAME,
				Tables.map(Directions.PROJECTION)
		);
	}

	public interface AdmissionPricesTable extends BaseColumns {
		String TABLE_NAME = "admission_prices";
		Uri URI = Uri.parse("content://uk.org.nt.android.app1.content.provider.places/admission_prices");

		SQLiteQueryBuilder QB = Tables.builder(
				TABLE_NAME,
				Tables.map(AdmissionPrices.PROJECTION)
		);
	}
}
