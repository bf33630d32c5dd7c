/*
 * Gives Dagger the BooleanPreference built by DataModule.provideOnboardingScreenPreference from
 * SharedPreferences. The factory stores the module and a SharedPreferences provider. get()
 * resolves the provider, then the static helper calls the module and throws NullPointerException
 * if it returns null, so the injected value is never null.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.BooleanPreference;

public final class DataModule_ProvideOnboardingScreenPreferenceFactory implements Factory<BooleanPreference> {
  private final DataModule module;
  /**
   * Source of the SharedPreferences handed to the module; it is resolved only when get() runs.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideOnboardingScreenPreferenceFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static DataModule_ProvideOnboardingScreenPreferenceFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideOnboardingScreenPreferenceFactory(module, preferencesProvider);
  }

  public static BooleanPreference provideOnboardingScreenPreference(DataModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingScreenPreference(preferences));
  }

  @Override
  public BooleanPreference get() {
    return provideOnboardingScreenPreference(module, preferencesProvider.get());
  }
}
