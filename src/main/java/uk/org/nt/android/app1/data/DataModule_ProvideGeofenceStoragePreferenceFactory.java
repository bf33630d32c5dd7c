/*
 * Supplies a KeyValuePreference to Dagger by asking a DataModule to build one from
 * SharedPreferences obtained through a provider. get() resolves the SharedPreferences first, then
 * hands both the module and the preferences to the static provideGeofenceStoragePreference, which
 * calls the module and rejects a null result.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.KeyValuePreference;

public final class DataModule_ProvideGeofenceStoragePreferenceFactory implements Factory<KeyValuePreference> {
  private final DataModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideGeofenceStoragePreferenceFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static DataModule_ProvideGeofenceStoragePreferenceFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideGeofenceStoragePreferenceFactory(module, preferencesProvider);
  }

  public static KeyValuePreference provideGeofenceStoragePreference(DataModule instance,
      SharedPreferences preferences) {
    // Throws NullPointerException if the module method returns null, so callers of get() never
    // receive a null KeyValuePreference.
    return Preconditions.checkNotNullFromProvides(instance.provideGeofenceStoragePreference(preferences));
  }

  @Override
  public KeyValuePreference get() {
    return provideGeofenceStoragePreference(module, preferencesProvider.get());
  }
}
