package uk.org.nt.android.app1.data.location;

/**
 * A point on the earth's surface, held in radians, and the bounding coordinates of a great-circle
 * distance around it. Distances given to the places provider are the cosine of the angular
 * distance, which is what its "distance" column computes from the stored sin/cos columns.
 */
public class GeoLocation {

    /**
     * Mean earth radius in km, the same sphere as LocationUtils.EARTH_RADIUS_METERS.
     */
    public static final double EARTH_RADIUS_KM = 6371.01;

    private static final double MIN_LAT = Math.toRadians(-90d);
    private static final double MAX_LAT = Math.toRadians(90d);
    private static final double MIN_LON = Math.toRadians(-180d);
    private static final double MAX_LON = Math.toRadians(180d);

    private final double mRadLat;
    private final double mRadLon;

    private GeoLocation(double radLat, double radLon) {
        mRadLat = radLat;
        mRadLon = radLon;
    }

    public static GeoLocation fromDegrees(double latitude, double longitude) {
        return new GeoLocation(Math.toRadians(latitude), Math.toRadians(longitude));
    }

    public double getLatitudeInRadians() {
        return mRadLat;
    }

    public double getLongitudeInRadians() {
        return mRadLon;
    }

    /**
     * Converts a distance in km to the cosine of its angular distance. A distance beyond half the
     * circumference covers the whole sphere, so it gives -1.
     */
    public static double convertKmDistanceToRadians(double distance) {
        return Math.cos(Math.min(distance / EARTH_RADIUS_KM, Math.PI));
    }

    /**
     * The reverse of convertKmDistanceToRadians: the cosine of an angular distance back to km.
     */
    public static double convertRadiansDistanceToKm(double distance) {
        return Math.acos(distance) * EARTH_RADIUS_KM;
    }

    /**
     * Returns the south-west [0] and north-east [1] corners of the box that holds every point
     * within the given distance in km. Near a pole the box spans all longitudes; across the 180th
     * meridian the minimum longitude is greater than the maximum.
     */
    public GeoLocation[] boundingCoordinates(double distance) {
        double radDist = distance / EARTH_RADIUS_KM;

        double minLat = mRadLat - radDist;
        double maxLat = mRadLat + radDist;

        double minLon, maxLon;
        if (minLat > MIN_LAT && maxLat < MAX_LAT) {
            double deltaLon = Math.asin(Math.sin(radDist) / Math.cos(mRadLat));
            minLon = mRadLon - deltaLon;
            if (minLon < MIN_LON) {
                minLon += 2d * Math.PI;
            }
            maxLon = mRadLon + deltaLon;
            if (maxLon > MAX_LON) {
                maxLon -= 2d * Math.PI;
            }
        } else {
            // a pole is within the distance
            minLat = Math.max(minLat, MIN_LAT);
            maxLat = Math.min(maxLat, MAX_LAT);
            minLon = MIN_LON;
            maxLon = MAX_LON;
        }

        return new GeoLocation[]{new GeoLocation(minLat, minLon), new GeoLocation(maxLat, maxLon)};
    }
}
