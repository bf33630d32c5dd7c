/*
 * Loads, in the background, the places within 80 km of a point for the near-by places screen,
 * leaving out one place by its _id. loadInBackground takes the centre and the row limit from the
 * query parameters. findPlacesWithinRadius turns them into a bounding box and trigonometric
 * values, which it sends as text to a content provider query. Each returned row becomes a
 * PlaceItem in the result, in cursor order.
 */
package uk.org.nt.android.app1.ui.place;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import uk.org.nt.android.app1.data.database.PlacesTables;
import uk.org.nt.android.app1.data.loader.BaseAsyncLoader;
import uk.org.nt.android.app1.data.location.GeoLocation;
import uk.org.nt.android.app1.data.model.operations.PlaceUtil;
import uk.org.nt.android.app1.ui.discover.PlaceItem;
import uk.org.nt.android.app1.ui.discover.PlaceQueryParam;
import uk.org.nt.android.app1.ui.discover.PlaceQueryResult;

public class PlacesNearbyLoader extends BaseAsyncLoader<PlaceQueryResult> {
    private final PlaceQueryParam mQueryParam;
    private final String mPlaceId;

    public PlacesNearbyLoader(final Context context, final PlaceQueryParam queryParam, String placeId) {
        super(context);
        mQueryParam = queryParam;
        mPlaceId = placeId;
    }

    private Cursor findPlacesWithinRadius(double latitude, double longitude, String limit) {
        String latiMin = "";
        String latiMax = "";
        String lonMin = "";
        String lonMax = "";
        String distMin = "";
        String distMax = "";
        String sinLat = "";
        String cosLat = "";
        String cosLon = "";
        String sinLon = "";
        GeoLocation[] gl;
        GeoLocation centre;

        // Search radius in kilometres; the minimum of 0 lets places at the centre itself match.
        double distanceMax = 80.0;
        double distanceMin = 0.0;
        centre = GeoLocation.fromDegrees(latitude, longitude);
        // gl[0] holds the box's minimum corner and gl[1] its maximum, as the latitude and
        // longitude bounds below use them.
        gl = centre.boundingCoordinates(distanceMax);

        double distnRadMin = GeoLocation.convertKmDistanceToRadians(distanceMin);
        double distnRadMax = GeoLocation.convertKmDistanceToRadians(distanceMax);

        // selection arguments, in the order the bounded places query expects them
        String[] args = new String[11];

        // Appending a double to an empty string gives its Double.toString text, since query
        // arguments must be strings.
        sinLat = sinLat + Math.sin(centre.getLatitudeInRadians());
        cosLat = cosLat + Math.cos(centre.getLatitudeInRadians());

        cosLon = cosLon + Math.cos(centre.getLongitudeInRadians());
        sinLon = sinLon + Math.sin(centre.getLongitudeInRadians());
        latiMin = latiMin + gl[0].getLatitudeInRadians();
        latiMax = latiMax + gl[1].getLatitudeInRadians();
        lonMin = lonMin + gl[0].getLongitudeInRadians();
        lonMax = lonMax + gl[1].getLongitudeInRadians();
        distMin = distMin + distnRadMin;
        distMax = distMax + distnRadMax;

        args[0] = sinLat;
        args[1] = cosLat;
        args[2] = cosLon;
        args[3] = sinLon;
        args[4] = latiMin;
        args[5] = latiMax;
        args[6] = lonMin;
        args[7] = lonMax;
        args[8] = distMin;
        args[9] = distMax;
        // The row limit goes last, after the ten geometric values.
        args[10] = limit;

        // The selection drops the row whose _id matches mPlaceId, so the current place is left out
        // of its own neighbours.
        return getContext().getContentResolver()
                .query(PlacesTables.PlacesTable.URI_PLACES_IN_BOUNDS,
                        null,
                        "_id != " + mPlaceId,
                        args,
                        null);

    }

    @Override
    public PlaceQueryResult loadInBackground() {
        // Starts empty, so a query with no matching rows gives an empty list rather than null.
        final PlaceQueryResult data = new PlaceQueryResult(new ArrayList<>());
        Cursor cursor = findPlacesWithinRadius(mQueryParam.latLng.latitude,
                mQueryParam.latLng.longitude,
                String.valueOf(mQueryParam.limit));
        // Rows are converted one at a time; the cursor is closed once all have been read.
        while (cursor.moveToNext()) {
            ContentValues dbPlace = PlaceUtil.place(cursor);
            data.getPlaceItems().add(new PlaceItem(dbPlace));
        }
        cursor.close();
        return data;
    }

}
