/*
 * Stores one long under a single key. The default is 0 unless another is given. get returns the
 * default while the key is absent.
 */
package uk.org.nt.android.app1.data.preference;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class LongPreference extends AppPreference<Long> {

    public LongPreference(@NonNull SharedPreferences preferences, @NonNull String key) {
        this(preferences, key, 0L);
    }

    public LongPreference(@NonNull SharedPreferences preferences, @NonNull String key, long defaultValue) {
        super(preferences, key, defaultValue);
    }

    @Override
    public Long get() {
        return mPreferences.getLong(mKey, mDefaultValue);
    }

    @Override
    public void set(Long value) {
        // A null value throws NullPointerException on unboxing. The write uses apply, so it is
        // asynchronous.
        mPreferences.edit().putLong(mKey, value).apply();
    }

}
