/*
 * Implements SharedPreferences by passing each call straight to the "secure_prefs" file, with no
 * change to keys or values on the way in or out. Reads, edits and listener registration all reach
 * the same underlying instance, so a write made through edit() is seen by the getters and by
 * listeners added here.
 */
package uk.org.nt.android.app1.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Set;

/**
 * The store for the sign-in tokens, kept in a preferences file of its own apart from "app_prefs".
 */
public class SecurePreferences implements SharedPreferences {

    /**
     * The file name; renaming it would open a new, empty store and leave saved tokens behind in
     * the old file.
     */
    private static final String PREFERENCES_NAME = "secure_prefs";

    private final SharedPreferences mPreferences;

    public SecurePreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app's user id, and the platform returns one cached
        // instance per name, so every SecurePreferences shares one store.
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public Map<String, ?> getAll() {
        return mPreferences.getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return mPreferences.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return mPreferences.getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return mPreferences.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return mPreferences.contains(key);
    }

    @Override
    public Editor edit() {
        // Hands out the inner editor, so commit or apply writes straight to "secure_prefs".
        return mPreferences.edit();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // The listener is registered on the inner instance, so the SharedPreferences its callback
        // receives is that instance, not this wrapper.
        mPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        mPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
