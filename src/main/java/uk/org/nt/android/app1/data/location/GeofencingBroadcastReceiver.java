package uk.org.nt.android.app1.data.location;

import android.content.Context;
import android.content.Intent;

import androidx.work.e_2;
import androidx.work.n_2;
import androidx.work.v_2;
import androidx.work.w_2;

import com.google.android.gms.location.c_2;
import com.google.android.gms.location.f_2;

import dagger.android.DaggerBroadcastReceiver;

import java.util.List;

import javax.inject.Inject;

import timber.log.a_2;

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
        // super.onReceive must run first: DaggerBroadcastReceiver injects the fields there, so
        // both preferences are null before this call.
        super.onReceive(context, intent);
        f_2 geofencingEvent = f_2.a(intent);

        if (geofencingEvent == null) {
            a_2.e("[GEOFENCE] TRIGGERED with null event");
            return;
        }

        if (geofencingEvent.e()) {
            a_2.k("[GEOFENCE] Error: %s", GeofenceErrorMessages.getErrorString(context, geofencingEvent.b()));
            return;
        }

        // This check comes after the event checks, so a disabled setting still logs those outcomes
        // but never enqueues work.
        if (!mGeofenceNotificationsEnabled.get()) {
            a_2.g("[GEOFENCE] TRIGGERED. Notification will not be shown because geofences are disabled in the app settings.");
            return;
        }

        int geofenceTransition = geofencingEvent.c();

        // Only dwell transitions (4) are handled further
        if (geofenceTransition != 4) {
            a_2.d("[GEOFENCE] %s", getTransitionName(geofenceTransition));
            return;
        }

        List<c_2> triggeringGeofences = geofencingEvent.d();

        if (Utils.isCollectionEmpty(triggeringGeofences)) {
            a_2.k("[GEOFENCE] TRIGGERED with empty geofences list!");
            return;
        }

        // Only the first triggering geofence is used. Its value must parse as an int, or parseInt
        // throws NumberFormatException and nothing is stored or enqueued.
        int placeId = Integer.parseInt(triggeringGeofences.get(0).g());
        e_2 inputData = new e_2.a_2()
                .e("param_id", String.valueOf(placeId))
                .a();

        w_2 geoTimeServiceWorkRequest = new n_2.a_2(GeoTimeWorker.class)
                .e(inputData)
                .b();

        String uuid = geoTimeServiceWorkRequest.a().toString();

        // The work id is stored under the place id before the request is handed on, so the entry
        // already exists when the work is enqueued.
        mPreference.set(String.valueOf(placeId), uuid);

        a_2.g("[GEOFENCE] TRIGGERED for place %d enqueuing of worker with worker id - %s", placeId, uuid);
        v_2.c().a(geoTimeServiceWorkRequest);
    }

    /**
     * Used only for logging. 1, 2 and 4 map to names, and any other code logs as unknown.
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
