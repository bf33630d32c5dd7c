/*
 * Typed wrapper around one SharedPreferences key with a default value. Subclasses read and write
 * through the matching typed accessor. delete and isSet act on the key whatever its type.
 */
package uk.org.nt.android.app1.data.preference;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public abstract class AppPreference<T> {

    final SharedPreferences mPreferences;
    final String mKey;
    final T mDefaultValue;

    AppPreference(@NonNull SharedPreferences preferences, @NonNull String key, @NonNull T defaultValue) {

        mPreferences = preferences;
        mKey = key;
        mDefaultValue = defaultValue;
    }

    public void delete() {
        // apply writes to disk asynchronously, but reads through the same preferences see the
        // removal at once.
        mPreferences.edit().remove(mKey).apply();
    }

    public boolean isSet() {
        return mPreferences.contains(mKey);
    }

    public abstract T get();

    public abstract void set(T value);
}
