/*
 * Maps three geofencing status codes to fixed English strings and sends any other code to the
 * library's own name for it; the class only offers this static lookup.
 */
package uk.org.nt.android.app1.data.location;

import android.content.Context;

import com.google.android.gms.location.GeofenceStatusCodes;

/**
 * Turns the status code of a failed geofencing event into a message for the log.
 */
class GeofenceErrorMessages {

    /**
     * Only the static method is used, so no instance is ever needed.
     */
    private GeofenceErrorMessages() {
    }

    static String getErrorString(Context context, int statusCode) {
        switch (statusCode) {
            case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                return "Geofence service is not available now";
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                return "Your app has registered too many geofences";
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                return "You have provided too many PendingIntents to the addGeofences() call";
            default:
                // Unknown or unlisted codes, such as a plain error code, get whatever name
                // GeofenceStatusCodes gives them.
                return GeofenceStatusCodes.getStatusCodeString(statusCode);
        }
    }
}
