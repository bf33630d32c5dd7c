/*
 * Returns the LocationPreference built by DataModule.provideLastSearchedLocation from a
 * SharedPreferences and a Gson. The factory keeps the module plus one provider per argument. Each
 * get() call resolves both providers in argument order and builds through the module again, with
 * no caching in this class.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.LocationPreference;

public final class DataModule_ProvideLastSearchedLocationFactory implements Factory<LocationPreference> {
  private final DataModule module;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideLastSearchedLocationFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static DataModule_ProvideLastSearchedLocationFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    // Static entry point that only wraps the three arguments in a new factory; no provider is
    // resolved here.
    return new DataModule_ProvideLastSearchedLocationFactory(module, preferencesProvider, gsonProvider);
  }

  public static LocationPreference provideLastSearchedLocation(DataModule instance,
      SharedPreferences preferences, Gson gson) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLastSearchedLocation(preferences, gson));
  }

  @Override
  public LocationPreference get() {
    return provideLastSearchedLocation(module, preferencesProvider.get(), gsonProvider.get());
  }
}
