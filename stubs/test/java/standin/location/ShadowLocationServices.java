// Stand-in for Play services' location service: LocationServices' fused location and settings clients answer from Android's LocationManager.
package standin.location;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * One fused client per application, so that every caller shares its location requests, as they
 * share the one Play services process on a device.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {
    private static DeviceFusedLocationClient sFusedLocationClient;

    @Implementation
    protected static synchronized FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        Context application = context.getApplicationContext();
        if (sFusedLocationClient == null || sFusedLocationClient.mContext != application) {
            sFusedLocationClient = new DeviceFusedLocationClient(application);
        }
        return sFusedLocationClient;
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return getFusedLocationProviderClient((Context) activity);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return new DeviceSettingsClient(context.getApplicationContext());
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        return new DeviceSettingsClient(activity.getApplicationContext());
    }
}
