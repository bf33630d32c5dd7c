// Stand-in for Play services' location settings check: answered from Android's LocationManager, failing as Play services does when the settings fall short.
package standin.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Parcel;
import android.provider.Settings;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/**
 * A high-accuracy request needs the GPS provider enabled, a balanced or low-power one GPS or
 * network. When a request falls short the task fails with RESOLUTION_REQUIRED, whose resolution
 * opens the system location settings; without the provider on the device it fails with
 * SETTINGS_CHANGE_UNAVAILABLE.
 */
class DeviceSettingsClient implements SettingsClient {
    private final Context mContext;
    private final LocationManager mLocationManager;

    DeviceSettingsClient(Context context) {
        mContext = context;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
        return ApiKey.getSharedApiKey(LocationServices.API, Api.ApiOptions.NO_OPTIONS, null);
    }

    @Override
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        List<String> providers = mLocationManager.getAllProviders();
        boolean gpsPresent = providers.contains(LocationManager.GPS_PROVIDER);
        boolean networkPresent = providers.contains(LocationManager.NETWORK_PROVIDER);
        boolean gpsUsable = gpsPresent && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkUsable = networkPresent && mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        boolean satisfied = true;
        boolean resolvable = true;
        for (LocationRequest locationRequest : locationRequests(request)) {
            int priority = locationRequest.getPriority();
            if (priority == Priority.PRIORITY_HIGH_ACCURACY && !gpsUsable) {
                satisfied = false;
                resolvable &= gpsPresent;
            } else if (priority != Priority.PRIORITY_PASSIVE && !gpsUsable && !networkUsable) {
                satisfied = false;
                resolvable &= gpsPresent || networkPresent;
            }
        }

        if (satisfied) {
            // BLE is always reported as neither present nor usable, and the request's need for BLE
            // is not checked, unlike Play services.
            LocationSettingsStates states = new LocationSettingsStates(gpsUsable, networkUsable, false, gpsPresent, networkPresent, false);
            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
        }
        if (!resolvable) {
            return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
        }
        // Here the resolution opens the system location settings screen, whereas Play services
        // shows its own dialog to turn location on.
        PendingIntent settings = PendingIntent.getActivity(mContext, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED, null, settings)));
    }

    /**
     * The request keeps its location requests private; they are read back from its parcel, where
     * they are field 1.
     */
    private static List<LocationRequest> locationRequests(LocationSettingsRequest request) {
        Parcel parcel = Parcel.obtain();
        try {
            request.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            SafeParcelReader.validateObjectHeader(parcel);
            return SafeParcelReader.createTypedList(parcel, SafeParcelReader.readHeader(parcel), LocationRequest.CREATOR);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public Task<Boolean> isGoogleLocationAccuracyEnabled() {
        // This throws instead of returning a task as Play services does.
        throw new UnsupportedOperationException("not used by the app");
    }
}
