/*
 * Supplies a BooleanPreference that DataModule.provideDiscoverScreenPreference builds from
 * SharedPreferences. get() resolves the preferences from the stored provider and delegates to the
 * static helper, which rejects a null result.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.BooleanPreference;

public final class DataModule_ProvideDiscoverScreenPreferenceFactory implements Factory<BooleanPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideDiscoverScreenPreferenceFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    return provideDiscoverScreenPreference(module, preferencesProvider.get());
  }

  public static DataModule_ProvideDiscoverScreenPreferenceFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideDiscoverScreenPreferenceFactory(module, preferencesProvider);
  }

  public static BooleanPreference provideDiscoverScreenPreference(DataModule instance,
      SharedPreferences preferences) {
    // Callers that already hold a SharedPreferences can call this helper directly and skip the
    // provider; the same null check still applies.
    return Preconditions.checkNotNullFromProvides(instance.provideDiscoverScreenPreference(preferences));
  }
}
