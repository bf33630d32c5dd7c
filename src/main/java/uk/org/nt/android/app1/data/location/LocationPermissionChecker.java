/*
 * Answers location permission questions for a Context, one way also checking GPS provider state
 * and one way checking only runtime permissions.
 */
package uk.org.nt.android.app1.data.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

public class LocationPermissionChecker {
    /**
     * True only when fine or coarse location is granted and the GPS provider is enabled. A null
     * LocationManager counts as disabled, and other providers are not checked.
     */
    static boolean isLocationPermissionGranted(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean LocationFinePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean LocationCoarsePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean locationEnabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return (LocationFinePermission || LocationCoarsePermission) && locationEnabled;
    }

    /**
     * Permission only: true with either coarse or fine granted, whatever the provider state.
     */
    public static boolean isMapLocationPermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
