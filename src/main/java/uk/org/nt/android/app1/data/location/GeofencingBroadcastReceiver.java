/*
 * Handles geofence transition broadcasts from Play services and turns a dwell transition into one
 * background job. The superclass's onReceive injects the fields. The event is then checked in
 * order: missing event, error event, the app's geofence setting, transition type and triggering
 * list, each able to stop early with a log line. For a dwell, the first triggering geofence's
 * request id is parsed as a place id and passed to a GeoTimeWorker as input. The work request's id
 * is saved under that place id before WorkManager enqueues the work.
 */
package uk.org.nt.android.app1.data.location;

import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import dagger.android.DaggerBroadcastReceiver;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import uk.org.nt.android.app1.data.annotations.GeofenceWorkValidity;
import uk.org.nt.android.app1.data.annotations.GeofencesEnabled;
import uk.org.nt.android.app1.data.preference.BooleanPreference;
import uk.org.nt.android.app1.data.preference.KeyValuePreference;
import uk.org.nt.android.app1.util.Utils;

/**
 * Triggered when a geofence transition changes. On a dwell transition, enqueues a new
 * {@linkplain GeoTimeWorker} for the first triggering geofence.
 */
public class GeofencingBroadcastReceiver extends DaggerBroadcastReceiver {

    @Inject
    @GeofenceWorkValidity
    protected KeyValuePreference mPreference;

    @Inject
    @GeofencesEnabled
    protected BooleanPreference mGeofenceNotificationsEnabled;

    public GeofencingBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must run first: DaggerBroadcastReceiver injects both preference fields here, and both
        // are read below.
        super.onReceive(context, intent);
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        if (geofencingEvent == null) {
            Timber.e("[GEOFENCE] TRIGGERED with null event");
            return;
        }

        if (geofencingEvent.hasError()) {
            Timber.w("[GEOFENCE] Error: %s", GeofenceErrorMessages.getErrorString(context, geofencingEvent.getErrorCode()));
            return;
        }

        if (!mGeofenceNotificationsEnabled.get()) {
            Timber.i("[GEOFENCE] TRIGGERED. Notification will not be shown because geofences are disabled in the app settings.");
            return;
        }

        int geofenceTransition = geofencingEvent.getGeofenceTransition();

        // Only dwell transitions (4) are handled further
        if (geofenceTransition != 4) {
            Timber.d("[GEOFENCE] %s", getTransitionName(geofenceTransition));
            return;
        }

        List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();

        if (Utils.isCollectionEmpty(triggeringGeofences)) {
            Timber.w("[GEOFENCE] TRIGGERED with empty geofences list!");
            return;
        }

        // Only the first geofence is used, even if several fired together. The request id must be
        // a decimal integer, e.g. "42" gives placeId 42; any other text makes parseInt throw
        // NumberFormatException out of onReceive.
        int placeId = Integer.parseInt(triggeringGeofences.get(0).getRequestId());
        Data inputData = new Data.Builder()
                .putString("param_id", String.valueOf(placeId))
                .build();

        WorkRequest geoTimeServiceWorkRequest = new OneTimeWorkRequest.Builder(GeoTimeWorker.class)
                .setInputData(inputData)
                .build();

        // The id is fixed when the request is built, so it can be stored before the work is
        // enqueued.
        String uuid = geoTimeServiceWorkRequest.getId().toString();

        // Records the work request id under the place id as a string key, e.g. "42", and does so
        // before enqueueing.
        mPreference.set(String.valueOf(placeId), uuid);

        Timber.i("[GEOFENCE] TRIGGERED for place %d enqueuing of worker with worker id - %s", placeId, uuid);
        WorkManager.getInstance().enqueue(geoTimeServiceWorkRequest);
    }

    /**
     * Used only for the log line; codes other than 1, 2 and 4 give "Unknown Transition Type".
     */
    private String getTransitionName(int geofenceTransitionType) {
        switch (geofenceTransitionType) {
            case 1:
                return "Enter Event";
            case 2:
                return "Exit Event";
            case 4:
                return "Dwell Event";
            default:
                return "Unknown Transition Type";
        }
    }
}
