/*
 * Lets Dagger obtain the BooleanPreference that DataModule.provideLocationServicesChecked creates
 * from SharedPreferences. The factory resolves SharedPreferences from its provider inside get(),
 * so the preferences are fetched only when an instance is requested. Each request runs the module
 * method anew.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.BooleanPreference;

public final class DataModule_ProvideLocationServicesCheckedFactory implements Factory<BooleanPreference> {
  private final DataModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideLocationServicesCheckedFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static DataModule_ProvideLocationServicesCheckedFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideLocationServicesCheckedFactory(module, preferencesProvider);
  }

  public static BooleanPreference provideLocationServicesChecked(DataModule instance,
      SharedPreferences preferences) {
    // The module result is checked for null; a null causes NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationServicesChecked(preferences));
  }

  @Override
  public BooleanPreference get() {
    return provideLocationServicesChecked(module, preferencesProvider.get());
  }
}
