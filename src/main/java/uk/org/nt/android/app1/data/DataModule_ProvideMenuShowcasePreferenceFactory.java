/*
 * Creates the BooleanPreference that DataModule.provideMenuShowcasePreference builds from
 * SharedPreferences, for injection by Dagger. get() resolves the SharedPreferences provider and
 * delegates to the static helper, which calls the module and turns a null result into a
 * NullPointerException.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.BooleanPreference;

public final class DataModule_ProvideMenuShowcasePreferenceFactory implements Factory<BooleanPreference> {
  private final DataModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideMenuShowcasePreferenceFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static DataModule_ProvideMenuShowcasePreferenceFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    // Static construction path; it stores the module and the provider without resolving either.
    return new DataModule_ProvideMenuShowcasePreferenceFactory(module, preferencesProvider);
  }

  public static BooleanPreference provideMenuShowcasePreference(DataModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideMenuShowcasePreference(preferences));
  }

  @Override
  public BooleanPreference get() {
    // The provider is queried on every call, not once at construction.
    return provideMenuShowcasePreference(module, preferencesProvider.get());
  }
}
