/*
 * Stores one boolean under a single key. The default is false unless another default is given. get
 * returns the default while the key is absent.
 */
package uk.org.nt.android.app1.data.preference;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class BooleanPreference extends AppPreference<Boolean> {

    public BooleanPreference(@NonNull SharedPreferences preferences, @NonNull String key) {
        this(preferences, key, false);
    }

    public BooleanPreference(@NonNull SharedPreferences preferences, @NonNull String key, boolean defaultValue) {
        super(preferences, key, defaultValue);
    }

    @Override
    public Boolean get() {
        return mPreferences.getBoolean(mKey, mDefaultValue);
    }

    @Override
    public void set(Boolean value) {
        // A null value throws NullPointerException when it is unboxed for putBoolean.
        mPreferences.edit().putBoolean(mKey, value).apply();
    }

}
