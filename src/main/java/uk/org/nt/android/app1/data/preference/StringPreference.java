/*
 * Reads and writes one string under a fixed key in the given SharedPreferences, returning the
 * default whenever the key is absent.
 */
package uk.org.nt.android.app1.data.preference;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Defaults to null when no default is given.
 */
public class StringPreference extends AppPreference<String> {

    public StringPreference(@NonNull SharedPreferences preferences, @NonNull String key) {
        this(preferences, key, null);
    }

    public StringPreference(@NonNull SharedPreferences preferences, @NonNull String key, @Nullable String defaultValue) {
        super(preferences, key, defaultValue);
    }

    @Override
    public String get() {
        return mPreferences.getString(mKey, mDefaultValue);
    }

    @Override
    public void set(String value) {
        // apply updates memory at once and the disk in the background, so a following get sees the
        // new value; putting null removes the key, so get falls back to the default.
        mPreferences.edit().putString(mKey, value).apply();
    }

}
