/*
 * Builds the Discover screen's place list in the background and returns it as a single-row cursor.
 * loadInBackground may first count places. When filters apply, it turns them into a comma-joined
 * list of place ids kept in mFilterSelectionPlaceIds. It then queries either places near a point
 * or popular places, limited to those ids, and for a non-search location looks up the nearest town
 * as the result's address. The id list must be set before the place query runs, because
 * findPlacesWithinRadius and findPopularPlaces read it. The returned cursor carries a content
 * observer, so a change notified on the in-bounds places URI forces a reload.
 */
package uk.org.nt.android.app1.ui.discover;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.database.SearchTables;
import uk.org.nt.android.app1.data.location.GeoLocation;
import uk.org.nt.android.app1.data.model.Address;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.util.CursorUtils;
import uk.org.nt.android.app1.util.StringUtils;

/**
 * Loads places from places database
 */
public class DiscoverPlaceLoader extends CursorLoader {

    /**
     * Forces a new load when a cursor returned by loadInBackground is told its data changed; it is
     * registered on every such cursor.
     */
    private final Loader<Cursor>.ForceLoadContentObserver mObserver;
    /**
     * Name of the only column in the returned cursor; its one row holds the PlaceQueryResult
     * object.
     */
    public static final String RESULT = "result";
    /**
     * Search radius in kilometres for the town lookup that names the user's location.
     */
    private static final double ADDRESS_GEOCODER_MAX_RADIUS_KM = 160;
    /**
     * Id list used when filtering left no places, so the selection becomes "_id IN ( -1 ) "
     * instead of being skipped; an empty string would make the place queries drop the id
     * restriction altogether.
     */
    public static final String NO_PLACES_IDS_FOUND = "-1";

    private final PlaceQueryParam mQueryParam;
    /**
     * Comma-joined place ids from the filter pass, where empty means no id restriction. It is
     * written only in loadInBackground's filter branch.
     */
    private String mFilterSelectionPlaceIds = "";

    public DiscoverPlaceLoader(Context context, PlaceQueryParam queryParam) {
        super(context);
        mQueryParam = queryParam;
        mObserver = new ForceLoadContentObserver();
    }

    /**
     * ANDs an id restriction onto an existing selection, or uses it alone when selection is null;
     * for example, "popular=1" with "3,7" gives "popular=1 AND _id IN ( 3,7 ) ".
     */
    private String addFilterToSelection(String selection, String filterSelectionPlaceIds) {
        String filterSelection = "_id IN ( " + filterSelectionPlaceIds + " ) ";
        return selection != null ? selection + " AND " + filterSelection : filterSelection;
    }

    /**
     * Counts rows matching selection by fetching only the _id column; a null cursor from the
     * resolver counts as 0.
     */
    private int countPlaces(String selection) {
        ContentResolver contentResolver = getContext().getContentResolver();
        Cursor cursor = contentResolver.query(PlacesTables.PlacesTable.URI, new String[] { "_id" }, selection, null, null);
        if(cursor != null) {
            int count = cursor.getCount();
            cursor.close();
            return count;
        }
        return 0;
    }

    private Cursor findAddressesWithinRadius(LatLng latLng, double distance) {

        // Find a town within the given distance of the point
        GeoLocation userLocation = GeoLocation.fromDegrees(latLng.latitude, latLng.longitude);

        // Corner points of the box around the point, used below as the latitude and longitude
        // ranges passed to the search.
        GeoLocation[] bounds = userLocation.boundingCoordinates(distance);

        // The minimum radius is 0 km, so towns at the point itself qualify.
        double minRadius = GeoLocation.convertKmDistanceToRadians(0);
        double maxRadius = GeoLocation.convertKmDistanceToRadians(distance);

        // Eleven positional arguments: sine and cosine of the point's latitude, cosine and sine of
        // its longitude, the two corners' latitudes then longitudes, the radius range in radians,
        // and a limit of 1 row. The order matches findPlacesWithinRadius.
        String[] selectionArgs = {
                "" + Math.sin(userLocation.getLatitudeInRadians()),
                "" + Math.cos(userLocation.getLatitudeInRadians()),
                "" + Math.cos(userLocation.getLongitudeInRadians()),
                "" + Math.sin(userLocation.getLongitudeInRadians()),
                "" + bounds[0].getLatitudeInRadians(),
                "" + bounds[1].getLatitudeInRadians(),
                "" + bounds[0].getLongitudeInRadians(),
                "" + bounds[1].getLongitudeInRadians(),
                "" + minRadius,
                "" + maxRadius,
                "" + 1
        };

        // Only named towns are returned, so the caller can read "name" from the first row.
        String selection = "name IS NOT NULL";

        Cursor cursor = getContext().getContentResolver().query(SearchTables.UkTownsTable.URI_SEARCH, null, selection, selectionArgs, null);
        return cursor;
    }

    /**
     * Passes each comma-separated filter as a separate selection argument with no selection text,
     * so "a,b" gives two arguments and an empty string still yields one empty argument. The caller
     * reads place ids from column 0.
     */
    private Cursor findPlacesIdsWithFilters(String filters) {
        Uri uri = PlacesTables.PlacesTable.URI_FILTER_PLACES;
        String[] selectionArgs = filters.split(",");
        ContentResolver resolver = getContext().getContentResolver();
        Cursor cursor = resolver.query(uri, null, null, selectionArgs, null);
        return cursor;
    }

    private Cursor findPlacesWithinRadius() {
            LatLng latLng = mQueryParam.latLng;
            GeoLocation userLocation = GeoLocation.fromDegrees(latLng.latitude, latLng.longitude);

            GeoLocation[] bounds = userLocation.boundingCoordinates(mQueryParam.maxRadius);

            // Both radii come from the query parameters and are converted to radians, so places
            // closer than minRadius km fall outside the range.
            double minRadius = GeoLocation.convertKmDistanceToRadians(mQueryParam.minRadius);
            double maxRadius = GeoLocation.convertKmDistanceToRadians(mQueryParam.maxRadius);

            String[] selectionArgs;
            String selection = null;

            // The id restriction is the only selection text here; everything else is passed
            // through the positional arguments.
            if (!TextUtils.isEmpty(mFilterSelectionPlaceIds)) {
                selection = addFilterToSelection(selection, mFilterSelectionPlaceIds);
            }

            // Same argument layout as findAddressesWithinRadius, but the row limit comes from the
            // query parameters.
            selectionArgs = new String[]{
                    "" + Math.sin(userLocation.getLatitudeInRadians()),
                    "" + Math.cos(userLocation.getLatitudeInRadians()),
                    "" + Math.cos(userLocation.getLongitudeInRadians()),
                    "" + Math.sin(userLocation.getLongitudeInRadians()),
                    "" + bounds[0].getLatitudeInRadians(),
                    "" + bounds[1].getLatitudeInRadians(),
                    "" + bounds[0].getLongitudeInRadians(),
                    "" + bounds[1].getLongitudeInRadians(),
                    "" + minRadius,
                    "" + maxRadius,
                    "" + mQueryParam.limit
            };

            Cursor cursor = getContext().getContentResolver().query(PlacesTables.PlacesTable.URI_PLACES_IN_BOUNDS, null, selection, selectionArgs, null);

            return cursor;
    }

    /**
     * Without a location, only places flagged popular are listed; with one, every place qualifies.
     * Either way, rows are ordered by popular_order ascending and follow the filter id list.
     */
    private Cursor findPopularPlaces() {
        String selection = null;
        if (mQueryParam.latLng == null) {
            selection = "popular=1";
        }

        if (!TextUtils.isEmpty(mFilterSelectionPlaceIds)) {
            selection = addFilterToSelection(selection, mFilterSelectionPlaceIds);
        }
        ContentResolver resolver = getContext().getContentResolver();
        return resolver.query(PlacesTables.PlacesTable.URI, null, selection, null,
                "popular_order ASC");

    }

    @Override
    public Cursor loadInBackground() {
        PlaceQueryResult result = new PlaceQueryResult(new ArrayList<>());

        // Counts are filled here only when there are no filters; the filter branch below sets both
        // counts to the size of the matched id list instead. The total count matches the place
        // query: popular places only when there is no location.
        if(!mQueryParam.hasFilters() && mQueryParam.withTotalCount()) {
            result.setTotalCount(countPlaces(mQueryParam.hasLocation() ? null : "popular=1"));
            result.setAllPlacesCount(countPlaces(null));
        }

        // Only filterType 0 resolves the filters into ids here.
        if(mQueryParam.hasFilters() && mQueryParam.filterType == 0) {
            List<Long> idsPlaces = new ArrayList<>();
            Cursor cursor = findPlacesIdsWithFilters(mQueryParam.filters);
            while(CursorUtils.didSafeMoveToNext(cursor)) {
                idsPlaces.add(cursor.getLong(0));
            }
            CursorUtils.safeClose(cursor);

            // With opening-status entries, an id survives only if it matched the filters and its
            // place's "id" column is one of the status map's keys; the kept value is its _id. A
            // non-null but empty map clears the list, so the sentinel id list is used.
            if (mQueryParam.filterOpenStatus != null && !mQueryParam.filterOpenStatus.isEmpty()) {
                result.setOpeningStatusMap(ParcelOpeningTimeStatus.from(mQueryParam.filterOpenStatus));

                String ids = StringUtils.join(mQueryParam.filterOpenStatus.keySet());
                String selection = "id IN (" + ids + ")";
                cursor = getContext().getContentResolver().query(PlacesTables.PlacesTable.URI, new String[] { "_id" }, selection, null, null);
                List<Long> idsFilteredPlacesWithOpeningTime = new ArrayList<>();
                while(CursorUtils.didSafeMoveToNext(cursor)) {
                    long id = cursor.getLong(0);
                    if(idsPlaces.contains(id)) {
                        idsFilteredPlacesWithOpeningTime.add(id);
                    }
                }
                CursorUtils.safeClose(cursor);
                idsPlaces = idsFilteredPlacesWithOpeningTime;
            } else if (mQueryParam.filterOpenStatus != null) {
                idsPlaces.clear();
            }

            result.setTotalCount(idsPlaces.size());
            result.setAllPlacesCount(idsPlaces.size());
            // Joined ids, or the "-1" sentinel when nothing matched, so the following place query
            // still applies a restriction.
            mFilterSelectionPlaceIds = idsPlaces.size() > 0 ? StringUtils.join(idsPlaces) : NO_PLACES_IDS_FOUND;

        }

        // Runs after the filter branch because both query methods read mFilterSelectionPlaceIds.
        Cursor cursor = mQueryParam.hasLocation() ? findPlacesWithinRadius() : findPopularPlaces();
        while (cursor.moveToNext()) {
            // Each row becomes a PlaceItem, kept in query order.
            PlaceItem item = new PlaceItem(PlaceUtil.place(cursor));
            result.getPlaceItems().add(item);
        }
        cursor.close();

        // Names the location only when it did not come from a search; the first named town within
        // 160 km supplies the "name" and "county" columns.
        if (!mQueryParam.useSearchLocation && mQueryParam.hasLocation()) {
            Cursor addressCursor = findAddressesWithinRadius(mQueryParam.latLng, ADDRESS_GEOCODER_MAX_RADIUS_KM);
            if (addressCursor.moveToFirst()) {
                String name = addressCursor.getString(addressCursor.getColumnIndex("name"));
                String countryCode = addressCursor.getString(addressCursor.getColumnIndex("county"));
                result.setAddress(new Address(name, countryCode));
            }
            addressCursor.close();
        }

        // One column and one row, so the whole result travels as a single object in the cursor.
        MatrixCursor matrixCursor = new MatrixCursor(new String[] { RESULT }, 1);
        matrixCursor.addRow(new Object[] { result });
        matrixCursor.registerContentObserver(mObserver);
        // Change notifications on the in-bounds places URI reach mObserver and trigger a reload.
        matrixCursor.setNotificationUri(getContext().getContentResolver(), PlacesTables.PlacesTable.URI_PLACES_IN_BOUNDS);
        return matrixCursor;
    }


}
