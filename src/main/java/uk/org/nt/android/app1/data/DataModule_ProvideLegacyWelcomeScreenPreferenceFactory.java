/*
 * Gives Dagger the BooleanPreference made by DataModule.provideLegacyWelcomeScreenPreference from
 * SharedPreferences. The SharedPreferences come from a provider resolved at get() time, then pass
 * through the static helper to the module.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.BooleanPreference;

public final class DataModule_ProvideLegacyWelcomeScreenPreferenceFactory implements Factory<BooleanPreference> {
  private final DataModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideLegacyWelcomeScreenPreferenceFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static DataModule_ProvideLegacyWelcomeScreenPreferenceFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    // Construction stores the module and the provider only; nothing is built until get() is
    // called.
    return new DataModule_ProvideLegacyWelcomeScreenPreferenceFactory(module, preferencesProvider);
  }

  public static BooleanPreference provideLegacyWelcomeScreenPreference(DataModule instance,
      SharedPreferences preferences) {
    // Throws NullPointerException instead of returning null when the module gives no preference.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyWelcomeScreenPreference(preferences));
  }

  @Override
  public BooleanPreference get() {
    return provideLegacyWelcomeScreenPreference(module, preferencesProvider.get());
  }
}
