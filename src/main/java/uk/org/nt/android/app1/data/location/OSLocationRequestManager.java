/*
 * Checks whether the device's location settings meet a high-accuracy request, and shows the Play
 * services resolution dialog when they do not but the user can fix them. The check is
 * asynchronous: request returns at once, and the dialog's outcome is delivered to the activity's
 * onActivityResult under the caller's requestId.
 */
package uk.org.nt.android.app1.data.location;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

public class OSLocationRequestManager {

    /**
     * The LocationRequest only tells the SettingsClient which settings are needed; no location
     * updates are started here.
     */
    public static void request(Activity activity,int requestId) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // 30 s desired interval and 5 s fastest interval, both given in milliseconds.
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        SettingsClient client = LocationServices.getSettingsClient(activity);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        // Runs on completion whether the check succeeded or failed; getResult rethrows a failure
        // as ApiException, which routes control into the catch block.
        task.addOnCompleteListener(res -> {
            try {
                LocationSettingsResponse response = res.getResult(ApiException.class);
                // All location settings are satisfied. The client can initialize location
                // requests here.
            } catch (ApiException exception) {
                // Only RESOLUTION_REQUIRED is handled; any other status code, or a failure to
                // launch the dialog, ends the check with no action.
                switch (exception.getStatusCode()) {
                    case CommonStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the
                        // user a dialog.
                        try {
                            // Cast to a resolvable exception.
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            resolvable.startResolutionForResult(activity,
                                    requestId);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                }
            }
        });
    }
}
