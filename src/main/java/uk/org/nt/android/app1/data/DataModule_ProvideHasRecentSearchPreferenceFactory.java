/*
 * Supplies a BooleanPreference by having DataModule.provideHasRecentSearchPreference build it from
 * SharedPreferences resolved through a provider. The instance get() and the static method share
 * the same path. The static one takes arguments that are already resolved, so a caller that holds
 * a SharedPreferences can skip the provider.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.BooleanPreference;

public final class DataModule_ProvideHasRecentSearchPreferenceFactory implements Factory<BooleanPreference> {
  private final DataModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideHasRecentSearchPreferenceFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static DataModule_ProvideHasRecentSearchPreferenceFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideHasRecentSearchPreferenceFactory(module, preferencesProvider);
  }

  public static BooleanPreference provideHasRecentSearchPreference(DataModule instance,
      SharedPreferences preferences) {
    // Guards against a null from the module by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHasRecentSearchPreference(preferences));
  }

  @Override
  public BooleanPreference get() {
    return provideHasRecentSearchPreference(module, preferencesProvider.get());
  }
}
