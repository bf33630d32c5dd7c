// Stand-in for Play services' fused location provider: its fixes come from Android's LocationManager, which a run or test sets through Robolectric.
package standin.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.DeviceOrientationListener;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The last location is the newest last known fix of the enabled providers. Updates come from GPS
 * and network for high accuracy, from network for balanced or low power and from the passive
 * provider for passive requests; a request ends by itself after its maximum number of updates.
 * Without a location permission every call fails with the SecurityException Play services gives.
 */
class DeviceFusedLocationClient implements FusedLocationProviderClient {
    final Context mContext;
    private final LocationManager mLocationManager;
    private final Map<LocationCallback, Updates> mUpdates = new HashMap<>();

    DeviceFusedLocationClient(Context context) {
        mContext = context;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
        return ApiKey.getSharedApiKey(LocationServices.API, Api.ApiOptions.NO_OPTIONS, null);
    }

    @Override
    public Task<Location> getLastLocation() {
        if (!hasPermission()) {
            return Tasks.forException(noPermission());
        }

        Location last = null;
        for (String provider : mLocationManager.getProviders(true)) {
            Location location = mLocationManager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        return Tasks.forResult(last);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (!hasPermission()) {
            return Tasks.forException(noPermission());
        }

        // The same callback replaces its earlier request.
        removeLocationUpdates(callback);
        Updates updates = new Updates(callback, request.getMaxUpdates());
        mUpdates.put(callback, updates);
        for (String provider : providers(request.getPriority())) {
            // This stub passes the request's minimum update interval as the interval and ignores
            // its duration and batching delay. Updates may therefore come faster than asked and
            // never stop by time, unlike Play services, which aims at getIntervalMillis and ends
            // the request after getDurationMillis.
            mLocationManager.requestLocationUpdates(provider, request.getMinUpdateIntervalMillis(),
                    request.getMinUpdateDistanceMeters(), updates, looper);
        }
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Updates updates = mUpdates.remove(callback);
        if (updates != null) {
            mLocationManager.removeUpdates(updates);
        }
        return Tasks.forResult(null);
    }

    private boolean hasPermission() {
        return mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private static SecurityException noPermission() {
        return new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission to perform any location operations.");
    }

    private List<String> providers(int priority) {
        List<String> providers = new ArrayList<>();
        if (priority == Priority.PRIORITY_HIGH_ACCURACY) {
            providers.addAll(Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER));
        } else if (priority == Priority.PRIORITY_PASSIVE) {
            providers.add(LocationManager.PASSIVE_PROVIDER);
        } else {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        providers.retainAll(mLocationManager.getAllProviders());
        return providers;
    }

    private class Updates implements LocationListener {
        private final LocationCallback mCallback;
        private int mRemaining;

        Updates(LocationCallback callback, int maxUpdates) {
            mCallback = callback;
            mRemaining = maxUpdates;
        }

        @Override
        public void onLocationChanged(Location location) {
            // Each fix is delivered alone in its own result, whereas Play services may batch
            // several locations into one LocationResult when the request allows a delay.
            mCallback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            if (--mRemaining == 0) {
                removeLocationUpdates(mCallback);
            }
        }
    }

    // Not called by the app.

    @Override
    public Task<Location> getLastLocation(LastLocationRequest request) {
        throw unused();
    }

    @Override
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        throw unused();
    }

    @Override
    public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
        throw unused();
    }

    @Override
    public Task<LocationAvailability> getLocationAvailability() {
        throw unused();
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, com.google.android.gms.location.LocationListener listener) {
        throw unused();
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, com.google.android.gms.location.LocationListener listener, Looper looper) {
        throw unused();
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
        throw unused();
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent pendingIntent) {
        throw unused();
    }

    @Override
    public Task<Void> removeLocationUpdates(com.google.android.gms.location.LocationListener listener) {
        throw unused();
    }

    @Override
    public Task<Void> removeLocationUpdates(PendingIntent pendingIntent) {
        throw unused();
    }

    @Override
    public Task<Void> flushLocations() {
        throw unused();
    }

    @Override
    public Task<Void> setMockMode(boolean mockMode) {
        throw unused();
    }

    @Override
    public Task<Void> setMockLocation(Location location) {
        throw unused();
    }

    @Override
    public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, Executor executor, DeviceOrientationListener listener) {
        throw unused();
    }

    @Override
    public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, DeviceOrientationListener listener, Looper looper) {
        throw unused();
    }

    @Override
    public Task<Void> removeDeviceOrientationUpdates(DeviceOrientationListener listener) {
        throw unused();
    }

    /**
     * Every overload routed here fails at once with this exception instead of returning a task as
     * Play services does.
     */
    private static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("not used by the app");
    }
}
