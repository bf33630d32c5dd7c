/*
 * Stores a location under three keys derived from one base key: the coordinate as Gson JSON, an
 * update time, and an address. Each setter writes its keys in a single edit. isSet depends only on
 * the update time, not on whether a coordinate or an address was stored.
 */
package uk.org.nt.android.app1.data.preference;

import android.content.SharedPreferences;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import uk.org.nt.android.app1.data.location.LocationUtils;
import uk.org.nt.android.app1.util.DateUtils;

public class LocationPreference {

    private final SharedPreferences mPreferences;

    private final String mKey;
    private final String mUpdatedTimeKey;
    private final String mAddressKey;
    private final Gson mGson;

    public LocationPreference(@NonNull SharedPreferences preferences, @NonNull String key, @NonNull Gson gson) {

        mPreferences = preferences;
        mGson = gson;

        mKey = key;
        // Derived keys let delete clear all three entries together.
        mAddressKey = mKey + "_address";
        mUpdatedTimeKey = mKey + "_updated_time";
    }

    public void delete() {
        mPreferences.edit().remove(mKey).remove(mUpdatedTimeKey).remove(mAddressKey).apply();
    }

    @Nullable
    public LatLng get() {

        String json = mPreferences.getString(mKey, "");
        // Decodes the JSON that a set method wrote back into a LatLng.
        return  mGson.fromJson(json, LatLng.class);
    }

    @Nullable
    public String getAddress() {
        return mPreferences.getString(mAddressKey, null);
    }

    public boolean isSet() {
        // Counts as set only when a positive update time is stored. After setAddress alone, this
        // is true even though no coordinate exists.
        return mPreferences.getLong(mUpdatedTimeKey, 0L) > 0;
    }


    /**
     * Takes the time from the location fix rather than from now. The stored address is left
     * unchanged, so it may describe an older position.
     */
    public void set(@NonNull Location location) {
        mPreferences.edit()
                .putString(mKey, mGson.toJson(LocationUtils.latLng(location), LatLng.class))
                .putLong(mUpdatedTimeKey, location.getTime())
                .apply();
    }

    /**
     * Refreshes the update time but leaves any stored coordinate in place.
     */
    public void setAddress(@NonNull String address) {
        mPreferences.edit()
                .putLong(mUpdatedTimeKey, DateUtils.now())
                .putString(mAddressKey, address)
                .apply();
    }

    /**
     * Writes the coordinate, the current time and the address together, so all three stay
     * consistent.
     */
    public void set(@NonNull LatLng latLng, @NonNull String address) {
        mPreferences.edit()
                .putString(mKey, mGson.toJson(latLng, LatLng.class))
                .putLong(mUpdatedTimeKey, DateUtils.now())
                .putString(mAddressKey, address)
                .apply();
    }
}
