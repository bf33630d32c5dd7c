/*
 * Stores one int under a single key. The default is 0 unless another is given. get returns the
 * default while the key is absent.
 */
package uk.org.nt.android.app1.data.preference;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class IntPreference extends AppPreference<Integer> {

    public IntPreference(@NonNull SharedPreferences preferences, @NonNull String key) {
        super(preferences, key, 0);
    }

    public IntPreference(@NonNull SharedPreferences preferences, @NonNull String key, @NonNull Integer defaultValue) {
        super(preferences, key, defaultValue);
    }

    @Override
    public Integer get() {
        return mPreferences.getInt(mKey, mDefaultValue);
    }

    @Override
    public void set(Integer value) {
        // A null value throws NullPointerException on unboxing. The write uses apply, so it is
        // asynchronous.
        mPreferences.edit().putInt(mKey, value).apply();
    }
}
