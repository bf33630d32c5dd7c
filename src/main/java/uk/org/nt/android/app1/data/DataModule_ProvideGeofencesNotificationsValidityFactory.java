/*
 * Builds the StringPreference that DataModule.provideGeofencesNotificationsValidity returns, for
 * Dagger to inject. The factory holds the module and a SharedPreferences provider. get() resolves
 * the provider and delegates to the static method, which can also be called directly with
 * SharedPreferences that are already resolved.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.StringPreference;

public final class DataModule_ProvideGeofencesNotificationsValidityFactory implements Factory<StringPreference> {
  private final DataModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideGeofencesNotificationsValidityFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static DataModule_ProvideGeofencesNotificationsValidityFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideGeofencesNotificationsValidityFactory(module, preferencesProvider);
  }

  public static StringPreference provideGeofencesNotificationsValidity(DataModule instance,
      SharedPreferences preferences) {
    // A null from the module is not passed on; the check throws NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.provideGeofencesNotificationsValidity(preferences));
  }

  @Override
  public StringPreference get() {
    return provideGeofencesNotificationsValidity(module, preferencesProvider.get());
  }
}
