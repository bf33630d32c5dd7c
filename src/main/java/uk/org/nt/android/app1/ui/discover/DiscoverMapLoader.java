/*
 * Loads places for the map in the background and returns them as a one-row cursor whose single
 * column holds a PlaceQueryResult. When the query parameter has filters, the loader collects the
 * place ids that match them, and may intersect those ids with the places carrying an opening
 * status. The surviving ids become an _id IN clause, and if none survive the query is made to
 * match nothing. It then queries the places, then fetches their features in one query and groups
 * them by place id onto each item. The returned cursor is tied to the loader's observer and the
 * places URI, so a change to places can start a fresh load.
 */
package uk.org.nt.android.app1.ui.discover;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;

import androidx.loader.content.CursorLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.model.Place;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.util.CursorUtils;
import uk.org.nt.android.app1.util.StringUtils;

public class DiscoverMapLoader extends CursorLoader {

    private final PlaceQueryParam mQueryParam;
    private final ForceLoadContentObserver mObserver;

    /**
     * Comma-joined _id list from the filter step. An empty value means no id restriction is
     * applied.
     */
    private String mFilterSelectionPlaceIds = "";

    /**
     * Column name of the single column in the returned cursor, which holds the whole result
     * object.
     */
    public static final String RESULT = "result";

    public DiscoverMapLoader(Context context, PlaceQueryParam queryParam) {
        super(context);
        mQueryParam = queryParam;
        mObserver = new ForceLoadContentObserver();
    }

    /**
     * Example: selection "a = 1" with filters "3,7" gives "a = 1 AND _id IN ( 3,7 ) ", and a null
     * selection gives only the IN clause.
     */
    private String addFilterToSelection(String selection, String filters) {
        String additionFilter = "_id" + " IN ( " + filters + " ) ";
        String destination;
        if (selection != null) {
            destination = selection + " AND " + additionFilter;
        } else {
            destination = additionFilter;
        }
        return destination;
    }

    /**
     * Splits the comma list into selection arguments for the filter-places URI. The caller reads
     * column 0 of each row as a place _id.
     */
    private Cursor findPlacesIdsWithFilters(String filterIds) {
        Cursor cursorForPlaceIds = null;
        String[] filters = filterIds.split(",");
        cursorForPlaceIds = getContext().getContentResolver().query(PlacesTables.PlacesTable.URI_FILTER_PLACES, null, null, filters, null);
        return cursorForPlaceIds;
    }

    @Override
    public Cursor loadInBackground() {
        PlaceQueryResult result = new PlaceQueryResult(new ArrayList<PlaceItem>());

        if (mQueryParam.hasFilters()) {
            List<Long> placeIds = new ArrayList<>();
            Cursor cursor = findPlacesIdsWithFilters(mQueryParam.filters);
            while (CursorUtils.didSafeMoveToNext(cursor)) {
                placeIds.add(cursor.getLong(0));
            }
            CursorUtils.safeClose(cursor);

            // The map keys are matched against the "id" column, and the returned _id values are
            // kept only if the filter step also found them. Example: filter ids {3,5,9} and status
            // rows with _id {5,9,12} leave {5,9}.
            if (mQueryParam.filterOpenStatus != null && !mQueryParam.filterOpenStatus.isEmpty()) {
                // there are opening status filter places
                result.setOpeningStatusMap(ParcelOpeningTimeStatus.from(mQueryParam.filterOpenStatus));

                String places = StringUtils.join(mQueryParam.filterOpenStatus.keySet());
                Cursor cursorForPlaceIds = getContext().getContentResolver().query(PlacesTables.PlacesTable.URI, new String[]{"_id"}, "id" + " IN (" + places + ")", null, null);
                List<Long> openPlaceIds = new ArrayList<>();
                while (CursorUtils.didSafeMoveToNext(cursorForPlaceIds)) {
                    long id = cursorForPlaceIds.getLong(0);
                    if (placeIds.contains(id)) {
                        // intersection between ids with opening status
                        openPlaceIds.add(id);
                    }
                }
                CursorUtils.safeClose(cursorForPlaceIds);
                placeIds = openPlaceIds;
            } else if (mQueryParam.filterOpenStatus != null) {
                // open filter option selected but no places match
                placeIds.clear(); // clear all places
            }

            // An empty id list joins to an empty string, which sends the code below into the "1 =
            // 0" branch.
            mFilterSelectionPlaceIds = StringUtils.join(placeIds);
        }

        // addFilterToSelection is given a null selection, so the clause is only the _id IN list.
        String query = null;
        // With no filter ids and no active filters, query stays null and every place is loaded.
        if (!mFilterSelectionPlaceIds.isEmpty()) {
            //so we have the relevant options
            query = addFilterToSelection(query, mFilterSelectionPlaceIds);
        } else if (mQueryParam.hasFilters()) {
            // filters are active but no place matches them
            query = "1 = 0";
        }

        List<Long> placeIds = new ArrayList<>();
        // A null projection returns all columns. Each row becomes a PlaceItem, and its _id is kept
        // for the features query below.
        Cursor cursor = getContext().getContentResolver().query(PlacesTables.PlacesTable.URI, null,
                query, null, null);
        while (cursor.moveToNext()) {
            result.getPlaceItems().add(new PlaceItem(PlaceUtil.place(cursor)));
            placeIds.add(cursor.getLong(cursor.getColumnIndex("_id")));
        }
        cursor.close();

        // One features query covers every loaded place. Rows are grouped into a list per place_id,
        // and the list is created on the first row seen for each id.
        Map<Long, ArrayList<ContentValues>> featuresPerPlace = new HashMap<>();
        cursor = getContext().getContentResolver().query(PlacesTables.PlacesFeaturesTable.FEATURES_FOR_PLACE_URI,
                Place.FEATURES_FOR_PLACE_PROJECTION,
                "place_id" + " IN (" + StringUtils.join(placeIds) + ")",
                null, null);
        while (cursor.moveToNext()) {
            final ContentValues place = PlaceUtil.feature(cursor);
            final Long placeId = place.getAsLong("place_id");
            if (featuresPerPlace.get(placeId) == null) {
                featuresPerPlace.put(placeId, new ArrayList<ContentValues>());
            }
            featuresPerPlace.get(placeId).add(place);
        }
        cursor.close();
        // A feature list is attached by matching the place's _id to the features' place_id. Places
        // with no features keep whatever default PlaceItem has.
        for (PlaceItem item : result.getPlaceItems()) {
            final Long placeId = item.getPlace().getAsLong("_id");
            if (featuresPerPlace.containsKey(placeId)) {
                item.setFeatures(featuresPerPlace.get(placeId));
            }
        }

        // Capacity 1 because only one row is added. That row carries the result object itself, not
        // a database value.
        MatrixCursor cursorResult = new MatrixCursor(new String[]{RESULT}, 1);
        cursorResult.addRow(new Object[]{result});
        // Registering the loader's observer lets a change notification on this cursor reach the
        // loader. The notification URI ties that notification to changes on the places table URI.
        cursorResult.registerContentObserver(mObserver);
        cursorResult.setNotificationUri(getContext().getContentResolver(), PlacesTables.PlacesTable.URI);
        return cursorResult;
    }
}
