/*
 * Supplies the LongPreference that DataModule.provideDirections builds from SharedPreferences.
 * get() fetches the preferences from the injected provider and passes them to the static helper,
 * which throws if the module returns null.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.LongPreference;

public final class DataModule_ProvideDirectionsFactory implements Factory<LongPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideDirectionsFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LongPreference get() {
    // Nothing is cached, so each get() both re-reads the provider and calls the module method
    // again.
    return provideDirections(module, preferencesProvider.get());
  }

  public static DataModule_ProvideDirectionsFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideDirectionsFactory(module, preferencesProvider);
  }

  public static LongPreference provideDirections(DataModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideDirections(preferences));
  }
}
