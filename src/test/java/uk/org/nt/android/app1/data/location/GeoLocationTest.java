package uk.org.nt.android.app1.data.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeoLocationTest {

    @Test
    public void boundingBoxHoldsTheDistanceAndTheProviderBoundsConvertBack() {
        GeoLocation centre = GeoLocation.fromDegrees(51.5, -0.1);
        GeoLocation[] box = centre.boundingCoordinates(80);

        // 80 km along a meridian is 80 / 6371.01 radians either side of the centre
        double radDist = 80 / GeoLocation.EARTH_RADIUS_KM;
        assertEquals(centre.getLatitudeInRadians() - radDist, box[0].getLatitudeInRadians(), 1e-12);
        assertEquals(centre.getLatitudeInRadians() + radDist, box[1].getLatitudeInRadians(), 1e-12);
        // away from the equator the box reaches further east and west than north and south
        assertTrue(box[1].getLongitudeInRadians() - centre.getLongitudeInRadians() > radDist);
        assertTrue(centre.getLongitudeInRadians() - box[0].getLongitudeInRadians() > radDist);

        // the provider compares cosines of the angular distance, which convert back to km
        assertEquals(1.0, GeoLocation.convertKmDistanceToRadians(0), 1e-12);
        assertEquals(80, GeoLocation.convertRadiansDistanceToKm(GeoLocation.convertKmDistanceToRadians(80)), 1e-6);
        // a distance past half the circumference covers the whole sphere
        assertEquals(-1.0, GeoLocation.convertKmDistanceToRadians(Integer.MAX_VALUE), 1e-12);
    }
}
