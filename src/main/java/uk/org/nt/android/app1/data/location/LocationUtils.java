/*
 * Geographic helpers for the location layer: clamping coordinates to Web Mercator bounds,
 * converting between degrees and integer microdegrees, measuring distance and bearing through
 * Android's Location.distanceBetween, projecting a destination point along a bearing, and
 * converting between map tile indexes, quadkeys and 256-pixel world points. Every member is static
 * and keeps no state, so calls need no particular order.
 */
package uk.org.nt.android.app1.data.location;

import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;

import android.graphics.Point;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import javax.inject.Singleton;

import uk.org.nt.android.app1.util.Utils;

@Singleton
public class LocationUtils {

    /**
     * Mean Earth radius in metres; fromBearing divides a range by it to get the angular distance
     * in radians.
     */
    public static final double EARTH_RADIUS_METERS = 6371010.0;

    // Web Mercator projection values
    public static final double MAX_LATITUDE = 85.05112878;
    public static final double MIN_LATITUDE = -MAX_LATITUDE;
    public static final double MAX_LONGITUDE = 180;
    public static final double MIN_LONGITUDE = -MAX_LONGITUDE;

    /**
     * Microdegrees per degree, the scale factor shared by coordinateFromInt and coordinateToInt.
     */
    public static final double IE6 = 1000000.0;

    // Tile size in pixels, used for converting between tile coordinates and world coordinates (Point).
    public static final int TILE_SIZE = 256;

    // Ensures a latitude value falls within the required bounds.
    public static double clipLatitude(double latitude) {
        return Utils.clip(latitude, MIN_LATITUDE, MAX_LATITUDE);
    }

    // Ensures a longitude value falls within the required bounds.
    public static double clipLongitude(double longitude) {
        return Utils.clip(longitude, MIN_LONGITUDE, MAX_LONGITUDE);
    }

    /**
     * Converts a location in microdegrees to standard form.
     *
     * @param value Input coordinate in microdegrees (such as 37749260).
     * @return Standard coordinate in degrees (such as 37.74926).
     */
    public static double coordinateFromInt(int value) {
        return value / IE6;
    }

    /**
     * Converts a location in standard form to microdegrees.
     *
     * @param value Input coordinate in degrees (such as 37.74926).
     * @return Storage-friendly coordinate in microdegrees (such as 37749260).
     */
    public static int coordinateToInt(double value) {
        // The cast truncates toward zero rather than rounding, so -1.0000005 degrees becomes
        // -1000000 and any precision below one microdegree is lost.
        return (int) (value * IE6);
    }

    /**
     * Divisor for distanceBetweenInKm; a float divided by this long stays a float, so 2500 m gives
     * 2.5.
     */
    public static final long ONE_KM = 1000; // 1000 metres

    private LocationUtils() {
    }

    /**
     * Returns null for a null Location instead of throwing, so an absent location passes straight
     * through.
     */
    public static LatLng latLng(Location l) {
        if (l == null) return null;
        return new LatLng(l.getLatitude(), l.getLongitude());
    }

    /**
     * Delegates to the LatLng overload, so a null argument yields Float.MIN_VALUE divided by 1000
     * rather than an exception.
     */
    public static float distanceBetweenInKm(LatLng l0, LatLng l1) {
        return distanceBetween(l0, l1)/ONE_KM;
    }

    /**
     * Null inputs return Float.MIN_VALUE, the smallest positive float, instead of throwing; the
     * Location/LatLng and LatLng/LatLng overloads follow the same rule.
     */
    public static float distanceBetween(Location l0, Location l1) {
        if (l0 == null || l1 == null) return Float.MIN_VALUE;
        return distanceBetween(l0.getLatitude(), l0.getLongitude(), l1.getLatitude(), l1.getLongitude());
    }

    public static float distanceBetween(Location l0, LatLng l1) {
        if (l0 == null || l1 == null) return Float.MIN_VALUE;
        return distanceBetween(l0.getLatitude(), l0.getLongitude(), l1.latitude, l1.longitude);
    }

    public static float distanceBetween(LatLng l0, LatLng l1) {
        if (l0 == null || l1 == null) return Float.MIN_VALUE;
        return distanceBetween(l0.latitude, l0.longitude, l1.latitude, l1.longitude);
    }

    /**
     * Location.distanceBetween writes the distance in metres into results[0]; a one-element array
     * asks for the distance alone.
     */
    public static float distanceBetween(double lat0, double lng0, double lat1, double lng1) {
        float[] results = new float[1];
        Location.distanceBetween(lat0, lng0, lat1, lng1, results);
        return results[0];
    }

    /**
     * Neither argument may be null, since their fields are read directly with no check.
     */
    public static float[] distanceBetweenWithBearing(LatLng l0, LatLng l1) {
        return distanceBetweenWithBearing(l0.latitude, l0.longitude, l1.latitude, l1.longitude);
    }

    /**
     * With a two-element array Location.distanceBetween also fills results[1] with the initial
     * bearing in degrees, so the result is {metres, initial bearing}.
     */
    public static float[] distanceBetweenWithBearing(double lat0, double lng0, double lat1, double lng1) {
        float[] results = new float[2];
        Location.distanceBetween(lat0, lng0, lat1, lng1, results);
        return results;
    }

    /**
     * Great-circle destination: the range in metres becomes an angle by dividing by
     * EARTH_RADIUS_METERS, then the spherical law of cosines gives the end latitude and atan2 the
     * longitude offset. For example, from latitude 0 heading 0 degrees for 111195 m (one degree of
     * arc), endLat is 1 degree and the longitude is unchanged. The resulting longitude is not
     * wrapped into the range -180 to 180.
     */
    public static LatLng fromBearing(LatLng start, float range, float bearing) {
        double radDist = range / EARTH_RADIUS_METERS;
        double radHead = Math.toRadians(bearing);

        double startLat = Math.toRadians(start.latitude);
        double startLng = Math.toRadians(start.longitude);

        double endLat = Math.asin(sin(startLat) * cos(radDist) + cos(startLat) * sin(radDist) * cos(radHead));
        double endLng = startLng + atan2(sin(radHead) * sin(radDist) * cos(startLat),
                cos(radDist) - sin(startLat) * sin(endLat));
        return new LatLng(Math.toDegrees(endLat), Math.toDegrees(endLng));
    }

    /**
     * Builds one base-4 digit per zoom level from the most significant tile bit down: the current
     * bit of tileX adds 1 and the same bit of tileY adds 2. For tileX 3, tileY 5 and zoom 3 the
     * digits are 2, 1, 3, giving "213"; a zoom of 0 or less gives an empty string, and bits above
     * the zoom are ignored.
     */
    public static String getQuadKey(int tileX, int tileY, int zoom) {
        StringBuilder quadKey = new StringBuilder();
        for (int i = zoom; i > 0; i--) {
            char digit = '0';
            int mask = 1 << (i - 1);
            if ((tileX & mask) != 0) {
                digit++;
            }
            if ((tileY & mask) != 0) {
                digit++;
                digit++;
            }
            quadKey.append(digit);
        }
        return quadKey.toString();
    }

    /**
     * Converts world point X,Y to tile X,Y equivalent.
     */
    public static Point worldPointToTileXY(Point point) {
        // Math.floor on a double quotient keeps negative coordinates in the right tile: x = -10
        // gives tile -1, where integer division would give 0, and x = 300 gives tile 1.
        int tileX = (int) Math.floor(point.x / (double) TILE_SIZE);
        int tileY = (int) Math.floor(point.y / (double) TILE_SIZE);
        return new Point(tileX, tileY);
    }

    /**
     * Converts tile X,Y to world point equivalent.
     */
    public static Point tileXYToWorldPoint(Point point) {
        // Multiplies each tile index by TILE_SIZE to get the world pixel at the tile's origin
        // corner, so tile (1, 2) maps to (256, 512).
        int worldX = (int) Math.floor(point.x * (double) TILE_SIZE);
        int worldY = (int) Math.floor(point.y * (double) TILE_SIZE);
        return new Point(worldX, worldY);
    }

}
