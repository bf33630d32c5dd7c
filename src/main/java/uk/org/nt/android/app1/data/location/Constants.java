/*
 * Shared timing values and state keys for the location code in this package.
 */
package uk.org.nt.android.app1.data.location;

import java.util.concurrent.TimeUnit;

class Constants {
    /**
     * 30 minutes in milliseconds: 1,800,000.
     */
    public static final long LOCATION_VALIDITY_TIME = TimeUnit.MINUTES.toMillis(30);

    /**
     * 5 minutes in milliseconds: 300,000.
     */
    public static final long LAST_KNOWN_LOCATION_VALIDITY_TIME = TimeUnit.MINUTES.toMillis(5);

    /**
     * The desired interval for location updates.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 5000;

    /**
     * The fastest rate for active location updates.
     */
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    /**
     * 10 seconds in milliseconds: 10,000.
     */
    public static final long REQUEST_LOCATION_UPDATE_TIMEOUT_IN_MILLIS = TimeUnit.SECONDS.toMillis(10);

    public static final String KEY_REQUESTING_LOCATION_UPDATES = "requesting-location-updates";
    public static final String KEY_REQUESTING_LOCATION_UPDATES_TIMEOUT = "requesting-location-updates-timeout";

    public static final int NUMBER_OF_LOCATION_UPDATES = 1;
}
