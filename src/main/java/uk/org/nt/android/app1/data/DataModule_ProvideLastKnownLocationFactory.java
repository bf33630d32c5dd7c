/*
 * Makes a LocationPreference for Dagger from two dependencies, SharedPreferences and Gson, each
 * taken from its own provider. get() resolves SharedPreferences before Gson, because Java
 * evaluates arguments left to right. It passes both to DataModule.provideLastKnownLocation through
 * the static helper, which rejects a null result.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.LocationPreference;

public final class DataModule_ProvideLastKnownLocationFactory implements Factory<LocationPreference> {
  private final DataModule module;
  private final Provider<SharedPreferences> preferencesProvider;
  /**
   * Gson dependency handed to the module together with the SharedPreferences; the factory itself
   * never uses it.
   */
  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideLastKnownLocationFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static DataModule_ProvideLastKnownLocationFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new DataModule_ProvideLastKnownLocationFactory(module, preferencesProvider, gsonProvider);
  }

  public static LocationPreference provideLastKnownLocation(DataModule instance,
      SharedPreferences preferences, Gson gson) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLastKnownLocation(preferences, gson));
  }

  @Override
  public LocationPreference get() {
    return provideLastKnownLocation(module, preferencesProvider.get(), gsonProvider.get());
  }
}
