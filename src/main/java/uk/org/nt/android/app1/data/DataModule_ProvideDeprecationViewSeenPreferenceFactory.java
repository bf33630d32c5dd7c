/*
 * Supplies a BooleanPreference that DataModule builds from SharedPreferences. get() resolves the
 * preferences through the injected provider and delegates to the static helper, which checks that
 * the module's result is not null.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.BooleanPreference;

public final class DataModule_ProvideDeprecationViewSeenPreferenceFactory implements Factory<BooleanPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideDeprecationViewSeenPreferenceFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    return provideDeprecationViewSeenPreference(module, preferencesProvider.get());
  }

  public static DataModule_ProvideDeprecationViewSeenPreferenceFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideDeprecationViewSeenPreferenceFactory(module, preferencesProvider);
  }

  public static BooleanPreference provideDeprecationViewSeenPreference(DataModule instance,
      SharedPreferences preferences) {
    // Several factories in this package yield BooleanPreference. Which one an injection site
    // receives depends on how the graph keys these bindings, not on anything in this class.
    return Preconditions.checkNotNullFromProvides(instance.provideDeprecationViewSeenPreference(preferences));
  }
}
