/*
 * Lets Dagger obtain a StringPreference by resolving SharedPreferences from its provider and
 * passing them to DataModule.provideGeofences. Nothing is cached here: each get() call asks the
 * provider and the module again.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.StringPreference;

public final class DataModule_ProvideGeofencesFactory implements Factory<StringPreference> {
  private final DataModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideGeofencesFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static DataModule_ProvideGeofencesFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideGeofencesFactory(module, preferencesProvider);
  }

  public static StringPreference provideGeofences(DataModule instance,
      SharedPreferences preferences) {
    // A null return from the module method becomes a NullPointerException rather than a null
    // StringPreference.
    return Preconditions.checkNotNullFromProvides(instance.provideGeofences(preferences));
  }

  @Override
  public StringPreference get() {
    // The provider is resolved at get() time, not when the factory is constructed.
    return provideGeofences(module, preferencesProvider.get());
  }
}
