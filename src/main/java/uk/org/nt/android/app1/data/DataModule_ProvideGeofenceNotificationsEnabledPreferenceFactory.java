/*
 * Supplies a BooleanPreference that DataModule.provideGeofenceNotificationsEnabledPreference
 * builds from SharedPreferences. get() takes the preferences from the injected provider and
 * delegates to the static helper, which returns the module's preference only after checking that
 * it is not null.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.BooleanPreference;

public final class DataModule_ProvideGeofenceNotificationsEnabledPreferenceFactory implements Factory<BooleanPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideGeofenceNotificationsEnabledPreferenceFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    return provideGeofenceNotificationsEnabledPreference(module, preferencesProvider.get());
  }

  public static DataModule_ProvideGeofenceNotificationsEnabledPreferenceFactory create(
      DataModule module, Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideGeofenceNotificationsEnabledPreferenceFactory(module, preferencesProvider);
  }

  public static BooleanPreference provideGeofenceNotificationsEnabledPreference(DataModule instance,
      SharedPreferences preferences) {
    // This factory shares its BooleanPreference type with others in the package. The graph's
    // binding keys, not this class, decide which preference an injection site receives.
    return Preconditions.checkNotNullFromProvides(instance.provideGeofenceNotificationsEnabledPreference(preferences));
  }
}
