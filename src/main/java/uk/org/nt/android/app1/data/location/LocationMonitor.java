/*
 * Tracks the device location for one activity and pushes it to registered listeners. The activity
 * drives it through the onActivity methods: start fetches the fused provider's last known
 * location, pause removes live updates, stop marks it disconnected, and save instance state writes
 * two flags that the constructor reads back. A recent last location is used directly; otherwise a
 * single-fix update is requested with a 10 second timeout. Each fix is stored through NtApp's
 * static setter and in PreferenceManager, and the request, timeout and connected flags decide
 * which listener callback fires.
 */
package uk.org.nt.android.app1.data.location;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

import uk.org.nt.android.app1.NtApp;
import uk.org.nt.android.app1.ui.base.PreferenceManager;

public class LocationMonitor {
    private final Handler mRequestLocationUpdateTimeoutHandler;
    private final Runnable mRequestLocationUpdateTimeoutRunnable;
    private final Set<LocationMonitorListener> mListeners = new HashSet<>();
    private final LocationRequest mLocationRequest;
    private final LocationCallback mLocationCallback;
    private final Activity mActivity;
    private final String mActivityName;
    protected FusedLocationProviderClient mFusedLocationClient;
    protected PreferenceManager mPreferenceManager;
    private Boolean mRequestingLocationUpdates;
    private boolean mRequestingLocationUpdatesTimeout;
    private boolean mIsConnected;

    /**
     * The Handler takes the calling thread's Looper, so the timeout runnable runs on the thread
     * that builds this object, which must have a Looper, such as the main thread.
     */
    public LocationMonitor(Activity activity, Bundle savedInstanceState, PreferenceManager preferenceManager, FusedLocationProviderClient fusedLocationClient) {
        mActivity = activity;
        mActivityName = activity.getClass().getSimpleName();
        mRequestingLocationUpdates = false;
        mRequestLocationUpdateTimeoutHandler = new Handler();
        mRequestLocationUpdateTimeoutRunnable = new RequestLocationUpdateTimeoutRunnable();

        // Restores both request flags before anything reads them; with no bundle they stay false.
        updateValuesFromBundle(savedInstanceState);

        mLocationCallback = createLocationCallback();
        mLocationRequest = createLocationRequest();
        mPreferenceManager = preferenceManager;
        mFusedLocationClient = fusedLocationClient;
    }

    private boolean booleanFromExtra(String name, Bundle bundle) {
        return bundle.getBoolean(name, false);
    }

    private LocationCallback createLocationCallback() {
        return new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // A fix arrived, so the pending 10 second timeout must not fire as well.
                mRequestLocationUpdateTimeoutHandler.removeCallbacks(mRequestLocationUpdateTimeoutRunnable);

                Location location = locationResult.getLastLocation();

                Timber.d("[LOCATION] Location callback: %s ", location);

                NtApp.setCurrentLocation(location);
                saveLocationToPrefs(location);

                // If the timeout already fired, listeners were told then. This late fix is stored
                // and persisted but not announced, and the flag is reset for the next request.
                if (!mRequestingLocationUpdatesTimeout) {
                    notifyListeners(location);
                }

                mRequestingLocationUpdatesTimeout = false;
            }
        };
    }

    private LocationRequest createLocationRequest() {
        LocationRequest mLocationRequest = LocationRequest.create();

        mLocationRequest.setInterval(5000L);
        mLocationRequest.setFastestInterval(2500L);
        mLocationRequest.setPriority(100);
        // With one update allowed, the request ends by itself after the first fix, so the two
        // intervals only matter until then.
        mLocationRequest.setNumUpdates(1);
        return mLocationRequest;
    }

    private LatLng getAppCachedLocation() {
        return mPreferenceManager.getLastCurrentLocation();
    }

    private void getLastLocationAndStart() {
        // Marked connected before the asynchronous fetch, so forceRequestLocationUpdates calls
        // made while it is pending start updates directly.
        mIsConnected = true;

        // The success listener also runs with a null location when the provider has none.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(this::handleLastLocation);
    }

    private boolean hasRequestedForceUpdate() {
        return mRequestingLocationUpdates != null && mRequestingLocationUpdates;
    }

    private void handleLastLocation(Location lastLocation) {
        long locationTime = 0;
        boolean lastLocationExists = false;

        // A fix older than LOCATION_VALIDITY_TIME is still persisted, but lastLocation becomes
        // null so it is not adopted as current. Its timestamp stays in locationTime for the check
        // below.
        if (lastLocation != null) {
            lastLocationExists = true;
            locationTime = lastLocation.getTime();

            long timeSinceLocationTakenMS = System.currentTimeMillis() - locationTime;

            if (timeSinceLocationTakenMS > Constants.LOCATION_VALIDITY_TIME) {
                Timber.d("[LOCATION] cached location was taken more than 30 minutes ago. Using it as a cached location");
                saveLocationToPrefs(lastLocation);
                lastLocation = null;
            }
        }

        // A recent last location replaces the current one only when an update was requested or
        // none exists yet; otherwise the existing current location is kept.
        if (hasRequestedForceUpdate() || NtApp.getCurrentLocation() == null) {
            if (lastLocation != null) {
                Timber.d("[LOCATION] cached location was taken less than 30 minutes ago this might be a valid location");
                NtApp.setCurrentLocation(lastLocation);
                saveLocationToPrefs(NtApp.getCurrentLocation());
            }
        }

        if (hasRequestedForceUpdate()) {
            // For a requested update, a last location younger than
            // LAST_KNOWN_LOCATION_VALIDITY_TIME is answered at once with NtApp's current location.
            // With no last location, locationTime stays 0 and lastLocationExists stays false, so
            // live updates are started.
            if (lastLocationExists && (System.currentTimeMillis() - locationTime < Constants.LAST_KNOWN_LOCATION_VALIDITY_TIME)) {
                Timber.d("[LOCATION] returning a cached location taken less than 5 minutes ago");
                notifyListeners(NtApp.getCurrentLocation());
            } else {
                Timber.d("[LOCATION] starting location updates");
                startLocationUpdates();
            }
        }
    }

    private void onLocationUpdatesRequested(Void result) {
        Timber.d("[LOCATION] Requested location updates - successful");
        mRequestingLocationUpdates = true;
        // Armed only after the provider accepts the request. The callback cancels it on a fix;
        // otherwise the runnable reports a timeout after 10000 ms.
        mRequestLocationUpdateTimeoutHandler.postDelayed(mRequestLocationUpdateTimeoutRunnable, 10000L);
        notifyListenersLocationRequested();
    }


    private void onLocationUpdatesRemoved(Task task) {
        Timber.d("[LOCATION] removed location updates");
        // Runs on completion whether the removal succeeded or failed, so the flag is cleared in
        // both cases.
        mRequestingLocationUpdates = false;
    }

    private void notifyListeners(Location location) {
        if (location == null) {
            return;
        }

        // Converted once, and the same LatLng goes to every listener, in HashSet order, which has
        // no set sequence.
        LatLng latLng = LocationUtils.latLng(location);
        Timber.d("[LOCATION] %s notifying %d listeners of location updated: %s", mActivityName, mListeners.size(), latLng);

        for (LocationMonitorListener listener : mListeners)
            listener.onLocationUpdated(latLng);
    }

    private void notifyListenersLocationRequested() {
        Timber.d("[LOCATION] %s connected to FusedLocationApi. Waiting for location update...", mActivityName);

        for (LocationMonitorListener listener : mListeners) {
            listener.onLocationRequested();
        }
    }

    private void notifyListenersTimeout(LatLng location) {
        // The 10 in this message mirrors the 10000 ms delay in onLocationUpdatesRequested.
        Timber.w("[LOCATION] %s location update request has TIMEOUT after %d secs. Using app cached location: %s", mActivityName, 10L, location);

        for (LocationMonitorListener listener : mListeners) {
            listener.onLocationRequestTimeout(location);
        }
    }

    private void saveLocationToPrefs(Location location) {
        if (location != null) {
            mPreferenceManager.setLastCurrentLocation(location);
        }
    }

    private void startLocationUpdates() {
        if (!checkLocationSettingsEnabled()) {
            Timber.d("[LOCATION] Cannot request location update as permission not granted");
            return;
        }

        // Callbacks arrive on the calling thread's Looper. Only success is observed, so the
        // timeout is armed and listeners hear of the request only when the provider accepts it.
        mFusedLocationClient
                .requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper())
                .addOnSuccessListener(this::onLocationUpdatesRequested);
    }


    private void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback).addOnCompleteListener(this::onLocationUpdatesRemoved);
    }

    private void updateValuesFromBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Keys match onActivitySaveInstanceState; a missing key reads as false.
            mRequestingLocationUpdates = booleanFromExtra("requesting-location-updates", savedInstanceState);
            mRequestingLocationUpdatesTimeout = booleanFromExtra("requesting-location-updates-timeout", savedInstanceState);

            Timber.d("[LOCATION] %s set to %b", "requesting-location-updates", mRequestingLocationUpdates);
            Timber.d("[LOCATION] %s set to %b", "requesting-location-updates-timeout", mRequestingLocationUpdatesTimeout);
        } else {
            Timber.d("[LOCATION] No values to set from bundle extras");
        }
    }

    /**
     * True only when fine or coarse permission is granted and the GPS provider is enabled.
     */
    public boolean checkLocationSettingsEnabled() {
        boolean locationEnabled = true;

        try {
            // The permission check declares no checked exception; this keeps the handler below compilable
            if (false) {
                throw (Settings.SettingNotFoundException) null;
            }
            locationEnabled = LocationPermissionChecker.isLocationPermissionGranted(mActivity);
        } catch (Settings.SettingNotFoundException e) {
            locationEnabled = false;
            Timber.e(e, "[LOCATION] Checking location settings: failed to access device Settings.");
        }

        Timber.d("[LOCATION] Checking location settings: %s.", locationEnabled ? "enabled" : "disabled");
        return locationEnabled;
    }

    public void forceRequestLocationUpdates() {
        mPreferenceManager.clearLocationCroutonShown();
        // The flag is set first so that handleLastLocation treats the coming fetch as a requested
        // update. When disconnected, the last known location is tried before any live request.
        mRequestingLocationUpdates = true;

        if (mIsConnected) {
            startLocationUpdates();
        } else {
            getLastLocationAndStart();
        }
    }

    public LatLng getCachedLocation() {
        // Null when permission is missing or GPS is off; otherwise the in-memory current location,
        // falling back to the persisted one.
        if (LocationPermissionChecker.isLocationPermissionGranted(mActivity)) {
            return hasAcquiredLocation()
                    ? LocationUtils.latLng(NtApp.getCurrentLocation())
                    : mPreferenceManager.getLastCurrentLocation();
        }

        return null;
    }

    public LatLng getDeviceLastLocation() {
        return hasAcquiredLocation()
                ? LocationUtils.latLng(NtApp.getCurrentLocation())
                : null;
    }

    public boolean hasAcquiredLocation() {
        // Reads the location stored through NtApp's static setter, which every LocationMonitor
        // instance writes to.
        return NtApp.getCurrentLocation() != null;
    }

    public void onActivityPaused() {
        Timber.d("[LOCATION] %s paused - stopping location updates", mActivityName);

        // Only removes live updates; a pending timeout runnable stays posted.
        if (mIsConnected) {
            stopLocationUpdates();
        }
    }

    public void onActivityResumed() {
        // Resume location updates if requested from previous execution
        if (mIsConnected && mRequestingLocationUpdates) {
            Timber.d("[LOCATION] %s resumed - starting location updates", mActivityName);
            startLocationUpdates();
        }
    }

    public void onActivitySaveInstanceState(Bundle outState) {
        // Read back by updateValuesFromBundle when the next instance is constructed.
        outState.putBoolean("requesting-location-updates", hasRequestedForceUpdate());
        outState.putBoolean("requesting-location-updates-timeout", mRequestingLocationUpdatesTimeout);
    }

    public void onActivityStarted() {
        Timber.d("[LOCATION] %s started", mActivityName);

        getLastLocationAndStart();
    }

    public void onActivityStopped() {
        Timber.d("[LOCATION] %s stopped - Setting connected to false", mActivityName);
        // Does not stop updates, since onActivityPaused does that; the next start reconnects.
        mIsConnected = false;
    }

    public void registerListener(LocationMonitorListener listener) {
        if (listener != null) {
            // A set, so registering the same listener twice only repeats the replay below.
            mListeners.add(listener);
            Timber.d("[LOCATION] %s registered listener %s.", mActivityName, listener.getClass().getSimpleName());

            // Notify new listener if current state applies
            if (hasAcquiredLocation()) {
                listener.onLocationUpdated(getDeviceLastLocation());
            } else if (mRequestingLocationUpdatesTimeout) {
                // After a timeout with no fix, a new listener gets the persisted location, as
                // earlier listeners did.
                listener.onLocationRequestTimeout(getAppCachedLocation());
            }
        }
    }

    public void requestLocationUpdates() {
        // Only sets the flag: updates start at the next onActivityResumed while connected, or when
        // handleLastLocation next runs.
        mRequestingLocationUpdates = true;
    }

    public void unregisterListener(LocationMonitorListener listener) {
        // The listener must not be null, because getClass below would throw NullPointerException.
        mListeners.remove(listener);

        Timber.d("[LOCATION] %s unregistered listener %s", mActivityName, listener.getClass().getSimpleName());
    }

    public class RequestLocationUpdateTimeoutRunnable implements Runnable {
        @Override
        public void run() {
            // With the request flag cleared and the timeout flag set, a fix that still arrives is
            // stored without notification, and registerListener replays the timeout to new
            // listeners while no location exists.
            mRequestingLocationUpdates = false;
            mRequestingLocationUpdatesTimeout = true;

            if (hasAcquiredLocation()) {
                notifyListeners(NtApp.getCurrentLocation());
            } else {
                notifyListenersTimeout(getAppCachedLocation());
            }
        }
    }
}
