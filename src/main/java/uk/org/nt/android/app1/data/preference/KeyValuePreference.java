/*
 * Stores string values under keys wrapped with a prefix id. This lets several instances share one
 * preferences file without their keys colliding.
 */
package uk.org.nt.android.app1.data.preference;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KeyValuePreference {

    private final String prefId;
    private final SharedPreferences preferences;

    public KeyValuePreference(@NonNull SharedPreferences preferences, @NonNull String prefId) {

        this.preferences = preferences;
        this.prefId = prefId;
    }

    private String getKeyTranspose(@NonNull String key) {
        // For example, prefId "recent" and key "a" give "[//recent::a::]".
        return String.format("[//%s::%s::]", prefId, key);
    }

    public String get(@NonNull String key) {
        return preferences.getString(getKeyTranspose(key), null);
    }

    public boolean set(@NonNull String key, @Nullable String value) {
        // commit writes synchronously and returns whether the write succeeded. A null value
        // removes the entry.
        return preferences.edit().putString(getKeyTranspose(key), value).commit();
    }
}
