/*
 * Serves the places database through content URIs. A static matcher maps each path pattern to an
 * integer code, and query, insert, update and delete switch on that code to pick a table or a
 * query builder. Plain table routes go through SQLiteDatabase calls or per-table
 * SQLiteQueryBuilder instances, while the bounds, filter, search and viewed routes build SQL text
 * in private helpers and run it with rawQuery. Routes that end in an id narrow the caller's
 * selection through whereId. Every successful write calls notifyChange on the request URI, and
 * some reads register that URI on their cursor so they can observe those changes.
 */
package uk.org.nt.android.app1.data.database;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import uk.org.nt.android.app1.data.annotations.PlacesDbHelper;
import uk.org.nt.android.app1.data.database.PlacesTables.AdmissionPricesTable;
import uk.org.nt.android.app1.data.database.PlacesTables.DirectionsTable;
import uk.org.nt.android.app1.data.database.PlacesTables.DownloadsTable;
import uk.org.nt.android.app1.data.database.PlacesTables.ExcludedPlacesTable;
import uk.org.nt.android.app1.data.database.PlacesTables.FeaturesTable;
import uk.org.nt.android.app1.data.database.PlacesTables.NotesTable;
import uk.org.nt.android.app1.data.database.PlacesTables.OpeningTimesLabelsTable;
import uk.org.nt.android.app1.data.database.PlacesTables.OpeningTimesWeeksTable;
import uk.org.nt.android.app1.data.database.PlacesTables.PlacesFeaturesTable;
import uk.org.nt.android.app1.data.database.PlacesTables.PlacesImagesTable;
import uk.org.nt.android.app1.data.database.PlacesTables.PlacesTable;
import uk.org.nt.android.app1.data.database.PlacesTables.PlacesTagsTable;
import uk.org.nt.android.app1.data.database.PlacesTables.TagsTable;
import uk.org.nt.android.app1.data.database.SearchTables.UkTownsTable;
import uk.org.nt.android.app1.data.model.Place;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.ui.filter.FilterQueryGenerator;

public class PlacesContentProvider extends BaseContentProvider {

    /**
     * Authority part of every URI registered with MATCHER in the static block below.
     */
    public static final String AUTHORITY = "uk.org.nt.android.app1.content.provider.places";

    /**
     * Codes that MATCHER.match returns for the registered paths; the switches below only compare
     * them, so each code just has to be distinct from the others.
     */
    private static final int ADMISSION_PRICES_ALL = 2;
    private static final int DIRECTIONS_ALL = 4;
    private static final int NOTES_ALL = 6;
    private static final int FEATURES_ALL = 8;
    private static final int FEATURES_SINGLE = 9;
    private static final int PLACES_FEATURES_ALL = 10;
    private static final int FEATURES_FOR_PLACE_ALL = 12;
    private static final int FEATURES_FOR_PLACE_SINGLE = 14;
    private static final int OPENING_TIMES_PATTERNS_ALL = 18;
    private static final int OPENING_TIMES_WEEKS_ALL = 20;
    private static final int OPENING_TIMES_LABELS_ALL = 22;
    private static final int PLACE_ALL = 24;
    private static final int PLACES_IN_BOUNDS = 26;
    private static final int PLACE_SINGLE = 30;
    private static final int PLACE_EXCLUDED_ALL = 31;
    private static final int TAGS_ALL = 32;
    private static final int TAGS_SINGLE = 33;
    private static final int PLACES_TAGS_ALL = 34;
    private static final int PLACES_FOR_TAG_ALL = 36;
    private static final int TAGS_FOR_PLACE_ALL = 38;
    private static final int TAGS_FOR_PLACE_SINGLE = 40;
    private static final int UK_TOWNS_ALL = 42;
    private static final int UK_TOWNS_IN_BOUNDS = 44;
    private static final int FILTER_PLACES = 46;
    private static final int PLACES_SEARCH = 48;
    private static final int PLACES_VIEWED = 50;
    private static final int LOCATIONS_VIEWED = 52;
    private static final int IMAGES_ALL = 54;
    private static final int IMAGES_FOR_PLACE = 56;
    private static final int DOWNLOAD_ALL = 57;
    private static final int DOWNLOAD_FOR_PLACE = 58;

    /**
     * Set through PlacesContentProvider_MembersInjector.injectMDatabaseHelper; every CRUD method
     * dereferences it, so injection has to happen before the first request.
     */
    @Inject
    @PlacesDbHelper
    protected SQLiteOpenHelper mDatabaseHelper;

    static {
        // Registers every route once at class load. A '#' segment stands for a numeric id, which
        // the handlers read back with ContentUris.parseId. Routes such as places/bounds sit beside
        // places/#, but their literal segments are not numeric.
        MATCHER.addURI(AUTHORITY, "admission_prices", ADMISSION_PRICES_ALL);
        MATCHER.addURI(AUTHORITY, "directions", DIRECTIONS_ALL);

        MATCHER.addURI(AUTHORITY, "features", FEATURES_ALL);
        MATCHER.addURI(AUTHORITY, "features/#", FEATURES_SINGLE);

        MATCHER.addURI(AUTHORITY, "places_features", PLACES_FEATURES_ALL);
        MATCHER.addURI(AUTHORITY, "places_features/features", FEATURES_FOR_PLACE_ALL);
        MATCHER.addURI(AUTHORITY, "places_features/features/#", FEATURES_FOR_PLACE_SINGLE);


        MATCHER.addURI(AUTHORITY, "notes", NOTES_ALL);

        MATCHER.addURI(AUTHORITY, "opening_times_patterns", OPENING_TIMES_PATTERNS_ALL);
        MATCHER.addURI(AUTHORITY, "opening_times_labels", OPENING_TIMES_LABELS_ALL);
        MATCHER.addURI(AUTHORITY, "opening_times_weeks", OPENING_TIMES_WEEKS_ALL);

        MATCHER.addURI(AUTHORITY, "places", PLACE_ALL);
        MATCHER.addURI(AUTHORITY, "places/bounds", PLACES_IN_BOUNDS);
        MATCHER.addURI(AUTHORITY, "places/#", PLACE_SINGLE);
        MATCHER.addURI(AUTHORITY, "places/filter", FILTER_PLACES);
        MATCHER.addURI(AUTHORITY, "places/search", PLACES_SEARCH);
        MATCHER.addURI(AUTHORITY, "places/viewed", PLACES_VIEWED);
        MATCHER.addURI(AUTHORITY, "excluded_places", PLACE_EXCLUDED_ALL);

        MATCHER.addURI(AUTHORITY, "taxonomy_tags", TAGS_ALL);
        MATCHER.addURI(AUTHORITY, "taxonomy_tags/#", TAGS_SINGLE);

        MATCHER.addURI(AUTHORITY, "places_tags", PLACES_TAGS_ALL);
        MATCHER.addURI(AUTHORITY, "places_tags/tags", TAGS_FOR_PLACE_ALL);
        MATCHER.addURI(AUTHORITY, "places_tags/tags/#", TAGS_FOR_PLACE_SINGLE);
        MATCHER.addURI(AUTHORITY, "places_tags/places/#", PLACES_FOR_TAG_ALL);

        MATCHER.addURI(AUTHORITY, "uk_towns", UK_TOWNS_ALL);
        MATCHER.addURI(AUTHORITY, "uk_towns/bounds", UK_TOWNS_IN_BOUNDS);
        MATCHER.addURI(AUTHORITY, "uk_towns/viewed", LOCATIONS_VIEWED);

        MATCHER.addURI(AUTHORITY, "places_images", IMAGES_ALL);
        MATCHER.addURI(AUTHORITY, "places_images/place/#", IMAGES_FOR_PLACE);

        MATCHER.addURI(AUTHORITY, "downloads", DOWNLOAD_ALL);
        MATCHER.addURI(AUTHORITY, "downloads/place/#", DOWNLOAD_FOR_PLACE);
    }

    /**
     * Builds the column list of a SELECT. When preserve is non-null, every column it lacks is
     * emitted as "null as <column>", so a UNION branch keeps the same column names and count. For
     * example, columns {a,b,c} with preserve {b} gives "null as a , b , null as c". Only the last
     * entry is followed by a bare space and no comma, and an empty columns array yields "".
     */
    public static String joinColumnsForSelect(String[] columns, String[] preserve) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < columns.length; i++) {
            String separator = (i == columns.length - 1) ? " " : " , ";
            if (preserve != null) {
                if (Arrays.asList(preserve).contains(columns[i])) {
                    sb.append(columns[i]).append(separator);
                } else {
                    sb.append(" null as ").append(columns[i]).append(separator);
                }
            } else {
                sb.append(columns[i]).append(separator);
            }
        }
        return sb.toString();
    }

    /**
     * Arguments bind to the ? marks in the order they appear. Indices 0-3 feed the distance
     * expression, 4-5 the lat_rad range, 6-7 the lon_rad range, 8-9 the distance upper and lower
     * bounds, and an optional index 10 feeds LIMIT. If 0-3 are sin and cos of a centre's latitude,
     * and cos and sin of its longitude, the expression is the cosine of the angular distance, so
     * larger means nearer.
     */
    private Cursor queryLocationsInBounds(Uri uri, String tableName, String selection, String[] selectionArgs) {

        if (selectionArgs == null || selectionArgs.length < 10) {
            throw new IllegalArgumentException("Expecting at least 10 selection arguments.");
        }

        // A minimum longitude above the maximum means the box wraps across the ±180° line, so OR
        // is used. For example, min 3.0 and max -3.0 gives "lon_rad >= 3.0 OR lon_rad <= -3.0".
        // Non-numeric text here throws NumberFormatException.
        boolean swapLongitudes = Double.parseDouble(selectionArgs[6]) > Double.parseDouble(selectionArgs[7]);

        StringBuilder query = new StringBuilder();

        // rawQuery binds every argument as text. "(? + 0)" turns the bound text into a number, so
        // the comparison with the computed distance is numeric rather than a text comparison.
        query.append("SELECT * ")
                .append(", ? * sin_lat + ? * cos_lat * (cos_lon * ? + sin_lon * ?) as distance")
                .append(" FROM ").append(tableName)
                .append(" WHERE (lat_rad >= ? AND lat_rad <= ?)")
                .append(" AND (lon_rad >= ? " + ((swapLongitudes) ? "OR" : "AND") + " lon_rad <= ?)")
                .append(" AND (distance < (? + 0) AND distance > (? + 0))");

        // Any caller selection is ANDed in after the fixed conditions, so its own placeholders
        // come after index 9 in the argument order.
        if (!TextUtils.isEmpty(selection)) {
            query.append(" AND (").append(selection).append(")");
        }

        query.append(" ORDER BY distance DESC");

        // Exactly 11 arguments adds the limit. With exactly 10, every matching row is returned.
        if (selectionArgs.length == 11) {
            query.append(" LIMIT ?");
        }


        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();

        return db.rawQuery(query.toString(), selectionArgs);
    }

    /**
     * Each argument is expected as "tag:<int>" or "feature:<int>". The prefix is stripped and the
     * rest parsed, so "tag:12" becomes 12. Arguments with neither prefix are skipped, a
     * non-numeric remainder throws NumberFormatException, and a null array fails in the loop.
     */
    private Cursor queryPlacesWithFilter(Uri uri, String[] selectionArgs) {

        List<Integer> tags = new ArrayList<>();
        List<Integer> features = new ArrayList<>();

        for (String arg : selectionArgs) {
            if (arg.contains("tag:")) {
                tags.add(Integer.valueOf(arg.replace("tag:", "")));
            } else if (arg.contains("feature:")) {
                features.add(Integer.valueOf(arg.replace("feature:", "")));
            }
        }

        // The generated SQL embeds the ids itself, which is why rawQuery gets no bind arguments.
        String query = FilterQueryGenerator.getQueryString(tags, features);

        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        Cursor c = db.rawQuery(query, null);
        // Lets the returned cursor observe notifyChange calls made for this URI.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    /**
     * Argument 0 is free text, cleaned before use. With more than two arguments, places and UK
     * towns are searched together. Otherwise only places are searched.
     */
    private Cursor querySearchPlaces(Uri uri, String[] selectionArgs) {

        StringBuilder query = new StringBuilder();

        String[] searchArgs;

        // With no arguments the term stays empty, and the place-only branch then searches with
        // "%%", which matches every place whose name_clean is not null.
        String textTerm = "";
        if (selectionArgs != null && selectionArgs.length > 0) {
            textTerm = PlaceUtil.removeSpecialChars(selectionArgs[0]);
        }

        // Exactly one or two arguments take the place-only branch, and argument 1 is then unused.
        if (selectionArgs != null && selectionArgs.length > 2) {
            //town/postcode search

            String townTerm = selectionArgs[1];
            String postcodeTerm = selectionArgs[2];



            StringBuilder townsQuery;
            // A term with spaces is also tried with hyphens. For "stow on the", the last three
            // arguments become "stow-on-the%", "%-stow-on-the%" and "% stow-on-the%".
            if (textTerm.contains(" ")) {
                //hyphen search
                String textWithHyphens = textTerm.replaceAll(" ", "-");

                // Order follows the ? marks in the SQL. The first four feed the places branch: its
                // CASE (exact, prefix), then its WHERE (prefix, word-start). The next six feed the
                // towns CASE (town and postcode exact, then prefix), then its WHERE (town
                // contains, postcode prefix). The hyphen variants fill the three extra name LIKE
                // marks at the end, 13 arguments in all.
                searchArgs = new String[]{textTerm, textTerm + "%",                                 //places
                        textTerm + "%", "% " + textTerm + "%", townTerm, postcodeTerm,              //uk towns and postcode search
                        townTerm + "%", postcodeTerm + "%",
                        "%" + townTerm + "%", postcodeTerm + "%",
                        textWithHyphens + "%", "%-" + textWithHyphens + "%", "% " + textWithHyphens + "%"      //hyphen search
                };
                townsQuery = searchSelectUKTowns(true);
            } else {
                // Same layout without the hyphen variants: 4 for places and 6 for towns, 10
                // arguments.
                searchArgs = new String[]{textTerm, textTerm + "%",                                         //places
                        textTerm + "%", "% " + textTerm + "%", townTerm, postcodeTerm,                      //uk towns and postcode search
                        townTerm + "%", postcodeTerm + "%",
                        "%" + townTerm + "%", postcodeTerm + "%"
                };
                townsQuery = searchSelectUKTowns(false);
            }

            // The places branch is built with its order column so both SELECTs have matching
            // columns for UNION, which also drops duplicate rows. search_item_type sorts first, so
            // every place (1) comes before every town (2). Within each group rows sort by rank,
            // then name, then postcode.
            query.append(searchSelectPlaces(false)).append(" UNION ").append(townsQuery)
                    .append(" ORDER BY ").append("search_item_type")
                    .append(", ").append(SEARCH_ORDER_COL)
                    .append(", ").append("name")
                    .append(", ").append("postcode");
        } else {
            // A single contains-pattern. The category SELECT has no CASE, so this argument binds
            // to the first name_clean LIKE.
            searchArgs = new String[]{"%" + textTerm + "%"};
            query.append(searchSelectPlaces(true))
                    .append(" ORDER BY ").append("search_item_type")
                    .append(", ").append("name");
        }

        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        Cursor c = db.rawQuery(query.toString(), searchArgs);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    /**
     * Returns uk_towns rows that have a nonzero viewed_last_updated, newest first, capped at limit
     * rows. The cursor is registered for change notifications on uri.
     */
    private Cursor queryViewedLocationsWithLimit(Uri uri, String limit) {
        StringBuilder query = new StringBuilder();
        query.append(" SELECT * FROM ").append("uk_towns")
                .append(" WHERE ").append("viewed_last_updated").append(" !=0 ")
                .append(" ORDER BY ").append("viewed_last_updated").append(" DESC ")
                .append(" LIMIT ?");

        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        Cursor c = db.rawQuery(query.toString(), new String[]{limit});
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    /**
     * Same viewed filter and ordering as the towns variant, applied to the places builder. A null
     * projection returns every column, and limit is passed as the builder's LIMIT text.
     */
    private Cursor queryViewedPlacesWithLimit(SQLiteQueryBuilder qb, String limit) {
        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        return qb.query(db, null,
                "viewed_last_updated" + " !=0 ",
                null, null, null,
                "viewed_last_updated" + " DESC ",
                limit);
    }

    /**
     * One alias shared by both rank CASE expressions, so the UNION lines them up in one column
     * that ORDER BY can name.
     */
    private final static String SEARCH_ORDER_COL = "order_seq";

    /**
     * Ranks a place 1 on an exact name match, 2 on a LIKE match, and 3 otherwise. It uses two
     * placeholders, which come before those of the WHERE clause.
     */
    private String searchOrderCase() {

        StringBuilder query = new StringBuilder();
        //ordering
        query.append(" CASE WHEN ").append("name").append(" = ? ")
                .append(" THEN 1 WHEN ").append("name").append(" LIKE ? ")
                .append(" THEN 2 ELSE 3 END as ").append(SEARCH_ORDER_COL);

        return query.toString();
    }

    /**
     * asCategory true leaves out the rank column for the standalone place search. false adds it so
     * the SELECT can be unioned with the towns one. The postcode and county nulls mirror the town
     * columns of the other branch.
     */
    private StringBuilder searchSelectPlaces(boolean asCategory) {

        StringBuilder query = new StringBuilder();
        query.append(" SELECT ").append("_id")
                .append(", ").append("1").append(" as ").append("search_item_type")
                .append(", null as ").append("postcode")
                .append(" ,null as ").append("county")
                .append(", ").append(joinColumnsForSelect(Place.PROJECTION, null));

        if (!asCategory) {
            query.append(", ").append(searchOrderCase());
        }

        query.append(" FROM ").append("places").append(" ")
                .append(" WHERE ").append("name_clean").append(" LIKE ? ")
                .append(" OR ").append("name_clean").append(" LIKE ? ");

        return query;
    }


    /**
     * Town columns keep their values, and every other column of Place.PROJECTION becomes null, so
     * the column layout matches the places branch. isHyphen adds the three name LIKE marks that
     * the hyphen arguments fill.
     */
    private StringBuilder searchSelectUKTowns(boolean isHyphen) {

        StringBuilder query = new StringBuilder();
        query.append(" SELECT ").append("_id")
                .append(", ").append("2").append(" as ").append("search_item_type")
                .append(", ").append("postcode")
                .append(" , ").append("county")
                .append(", ").append(joinColumnsForSelect(Place.PROJECTION, SearchTables.UkTownsTable.PROJECTION))
                .append(", ").append(townsOrderCase())
                .append(" FROM ").append("uk_towns").append(" ")
                .append(" WHERE ").append("name").append(" LIKE ? ")
                .append(" OR ").append("postcode").append(" LIKE ? ");

        if (isHyphen) {
            query.append(" OR ").append("name").append(" LIKE ? ")
                    .append(" OR ").append("name").append(" LIKE ? ")
                    .append(" OR ").append("name").append(" LIKE ? ");
        }

        return query;
    }

    /**
     * Ranks 4-6 mirror the place ranks 1-3, on exact and then LIKE matches of either name or
     * postcode. It uses four placeholders ahead of the WHERE clause.
     */
    private String townsOrderCase() {

        StringBuilder query = new StringBuilder();
        //ordering
        query.append(" CASE WHEN ").append("name").append(" = ? ")
                .append(" OR ").append("postcode").append(" = ? ")
                .append(" THEN 4 WHEN ").append("name").append(" LIKE ? ")
                .append(" OR ").append("postcode").append(" LIKE ? ")
                .append(" THEN 5 ELSE 6 END as ").append(SEARCH_ORDER_COL);


        return query.toString();
    }

    /**
     * Deletes from the table the route names. Id routes first AND the id into the selection, and
     * any route not listed here, such as places/search, throws IllegalArgumentException.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        int result;

        switch (MATCHER.match(uri)) {
            case ADMISSION_PRICES_ALL:
                result = db.delete("admission_prices", selection, selectionArgs);
                break;
            case PLACE_ALL:
                result = db.delete("places", selection, selectionArgs);
                break;
            case DIRECTIONS_ALL:
                result = db.delete("directions", selection, selectionArgs);
                break;
            case OPENING_TIMES_WEEKS_ALL:
                result = db.delete("opening_times_weeks", selection, selectionArgs);
                break;
            case OPENING_TIMES_LABELS_ALL:
                result = db.delete("opening_times_labels", selection, selectionArgs);
                break;
            case OPENING_TIMES_PATTERNS_ALL:
                result = db.delete("opening_times_patterns", selection, selectionArgs);
                break;
            case NOTES_ALL:
                result = db.delete("notes", selection, selectionArgs);
                break;
            case FEATURES_ALL:
                result = db.delete("features", selection, selectionArgs);
                break;
            case FEATURES_SINGLE:
                selection = whereId(selection, ContentUris.parseId(uri));
                result = db.delete("features", selection, selectionArgs);
                break;
            case PLACE_SINGLE:
                selection = whereId(selection, ContentUris.parseId(uri));
                result = db.delete("places", selection, selectionArgs);
                break;
            case PLACES_FEATURES_ALL:
                result = db.delete("places_features", selection, selectionArgs);
                break;
            case PLACE_EXCLUDED_ALL:
                result = db.delete("excluded_places", selection, selectionArgs);
                break;
            case TAGS_ALL:
                result = db.delete("taxonomy_tags", selection, selectionArgs);
                break;
            case TAGS_SINGLE:
                selection = whereId(selection, ContentUris.parseId(uri));
                result = db.delete("taxonomy_tags", selection, selectionArgs);
                break;
            case PLACES_TAGS_ALL:
                result = db.delete("places_tags", selection, selectionArgs);
                break;
            case UK_TOWNS_ALL:
                result = db.delete("uk_towns", selection, selectionArgs);
                break;
            case IMAGES_ALL:
                result = db.delete("places_images", selection, selectionArgs);
                break;
            case DOWNLOAD_ALL:
                result = db.delete("downloads", selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }

        // Runs after every successful delete, even one that removed no rows.
        getContext().getContentResolver().notifyChange(uri, null);

        return result;

    }

    /**
     * Hands the injected helper to BaseContentProvider.
     */
    @Override
    protected SQLiteOpenHelper getDatabaseHelper() {
        return mDatabaseHelper;
    }

    /**
     * Returns the request URI with the new row id appended, for example .../places becoming
     * .../places/7. If the insert reports -1, the URI is returned unchanged.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();

        long rowId;

        switch (MATCHER.match(uri)) {

            case ADMISSION_PRICES_ALL:
                rowId = db.insert("admission_prices", null, values);
                break;
            case DIRECTIONS_ALL:
                rowId = db.insert("directions", null, values);
                break;
            case OPENING_TIMES_LABELS_ALL:
                rowId = db.insert("opening_times_labels", null, values);
                break;
            case OPENING_TIMES_WEEKS_ALL:
                rowId = db.insert("opening_times_weeks", null, values);
                break;
            case OPENING_TIMES_PATTERNS_ALL:
                rowId = db.insert("opening_times_patterns", null, values);
                break;
            case PLACE_ALL:
                rowId = db.insert("places", null, values);
                break;
            case NOTES_ALL:
                rowId = db.insert("notes", null, values);
                break;
            case FEATURES_ALL:
                // features and taxonomy_tags go through the inherited insertWithConflict.
                // places_features replaces any existing row it conflicts with on a unique
                // constraint, rather than failing.
                rowId = insertWithConflict("features", values);
                break;
            case PLACES_FEATURES_ALL:
                rowId = db.insertWithOnConflict("places_features", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case PLACE_EXCLUDED_ALL:
                rowId = db.insert("excluded_places", null, values);
                break;
            case TAGS_ALL:
                rowId = insertWithConflict("taxonomy_tags", values);
                break;
            case PLACES_TAGS_ALL:
                rowId = db.insert("places_tags", null, values);
                break;
            case UK_TOWNS_ALL:
                rowId = db.insert("uk_towns", null, values);
                break;
            case IMAGES_ALL:
                rowId = db.insert("places_images", null, values);
                break;
            case DOWNLOAD_ALL:
                rowId = db.insert("downloads", null, values);
                break;
            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }

        Uri resultUri = uri;
        // SQLiteDatabase insert methods return -1 when the row was not written.
        if (rowId != -1) resultUri = ContentUris.withAppendedId(uri, rowId);

        // Notifies on the collection URI, not on the URI with the id appended.
        getContext().getContentResolver().notifyChange(uri, null);

        return resultUri;
    }

    /**
     * Custom routes return their own cursors straight away. The others choose a builder and
     * sometimes a narrowed selection, then share a single qb.query call. Only places, places/# and
     * directions set needsNotify, so only their cursors are registered for change notifications.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();
        SQLiteQueryBuilder qb;

        boolean needsNotify = false;

        switch (MATCHER.match(uri)) {
            case FILTER_PLACES:
                return queryPlacesWithFilter(uri, selectionArgs);

            case PLACES_SEARCH:
                return querySearchPlaces(uri, selectionArgs);

            case PLACES_VIEWED:
                // selectionArgs[0] must hold the row limit; a null or empty array throws here, as
                // it does for the locations route below.
                return queryViewedPlacesWithLimit(PlacesTable.QB, selectionArgs[0]);

            case LOCATIONS_VIEWED:
                return queryViewedLocationsWithLimit(uri, selectionArgs[0]);

            case ADMISSION_PRICES_ALL:
                qb = AdmissionPricesTable.QB;
                break;
            case PLACE_ALL:
                qb = PlacesTable.QB;
                needsNotify = true;
                break;
            case PLACE_SINGLE:
                qb = PlacesTable.QB;
                selection = whereId(selection, ContentUris.parseId(uri));
                needsNotify = true;
                break;
            case DIRECTIONS_ALL:
                qb = DirectionsTable.QB;
                needsNotify = true;
                break;
            case OPENING_TIMES_LABELS_ALL:
                qb = OpeningTimesLabelsTable.QB;
                break;
            case OPENING_TIMES_WEEKS_ALL:
                qb = OpeningTimesWeeksTable.QB;
                break;
            case NOTES_ALL:
                qb = NotesTable.QB;
                break;
            case FEATURES_ALL:
                qb = FeaturesTable.QB;
                break;
            case PLACES_FEATURES_ALL:
                qb = PlacesFeaturesTable.QB;
                break;
            case FEATURES_FOR_PLACE_ALL:
                qb = PlacesFeaturesTable.FEATURES_FOR_PLACE_QB;
                break;
            case FEATURES_FOR_PLACE_SINGLE:
                qb = PlacesFeaturesTable.FEATURES_FOR_PLACE_QB;
                // Id routes on join tables filter on the foreign key, not on _id. For example,
                // places_features/features/5 gives "place_id=5".
                selection = whereId(selection, "place_id", ContentUris.parseId(uri));
                break;
            case PLACE_EXCLUDED_ALL:
                qb = ExcludedPlacesTable.QB;
                break;
            case PLACES_FOR_TAG_ALL:
                qb = PlacesTagsTable.PLACES_FOR_TAG_QB;
                selection = whereId(selection, "tag_id", ContentUris.parseId(uri));
                break;
            case TAGS_ALL:
                qb = TagsTable.QB;
                break;
            case TAGS_FOR_PLACE_ALL:
                qb = PlacesTagsTable.TAGS_FOR_PLACE_QB;
                break;
            case TAGS_FOR_PLACE_SINGLE:
                qb = PlacesTagsTable.TAGS_FOR_PLACE_QB;
                selection = whereId(selection, "place_id", ContentUris.parseId(uri));
                break;
            case UK_TOWNS_ALL:
                qb = UkTownsTable.QB;
                break;
            case UK_TOWNS_IN_BOUNDS:
                return queryLocationsInBounds(uri, "uk_towns", selection, selectionArgs);
            case PLACES_IN_BOUNDS:
                return queryLocationsInBounds(uri, "places", selection, selectionArgs);
            case IMAGES_ALL:
                qb = PlacesImagesTable.QB;
                break;
            case IMAGES_FOR_PLACE:
                qb = PlacesImagesTable.QB;
                selection = whereId(selection, "place_id", ContentUris.parseId(uri));
                break;
            case DOWNLOAD_ALL:
                qb = DownloadsTable.QB;
                break;
            case DOWNLOAD_FOR_PLACE:
                qb = DownloadsTable.QB;
                selection = whereId(selection, "place_id", ContentUris.parseId(uri));
                break;
            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }


        // No GROUP BY or HAVING. The caller's projection, selection, arguments and sort order pass
        // through unchanged.
        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);

        if (needsNotify) {
            c.setNotificationUri(getContext().getContentResolver(), uri);
        }

        return c;
    }

    /**
     * Updates are supported only for places, places/#, excluded_places, uk_towns, places_images
     * and downloads; any other route throws IllegalArgumentException.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();

        int result;

        switch (MATCHER.match(uri)) {
            case PLACE_ALL:
                result = db.update("places", values, selection, selectionArgs);
                break;
            case PLACE_SINGLE:
                selection = whereId(selection, ContentUris.parseId(uri));
                result = db.update("places", values, selection, selectionArgs);
                break;
            case PLACE_EXCLUDED_ALL:
                result = db.update("excluded_places", values, selection, selectionArgs);
                break;
            case UK_TOWNS_ALL:
                result = db.update("uk_towns", values, selection, selectionArgs);
                break;
            case IMAGES_ALL:
                result = db.update("places_images", values, selection, selectionArgs);
                break;
            case DOWNLOAD_ALL:
                result = db.update("downloads", values, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return result;
    }

    /**
     * Narrows to the table's _id column.
     */
    private String whereId(String selection, long id) {
        return whereId(selection, "_id", id);
    }

    /**
     * The id is written into the SQL as a literal, so selectionArgs need no extra entry. The
     * caller's selection is wrapped in parentheses so an OR inside it cannot escape the id
     * condition. For example, id 5 with "a=1 OR b=2" gives "_id=5 AND (a=1 OR b=2)", and an empty
     * selection gives "_id=5".
     */
    private String whereId(String selection, String column, long id) {
        String result = column + "=" + id;
        if (!TextUtils.isEmpty(selection)) {
            result += " AND (" + selection + ")";
        }
        return result;
    }
}
