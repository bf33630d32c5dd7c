/*
 * Builds a GeofenceManager through DataModule from five dependencies: a Context, a
 * GeofencingConfig, a Gson, a StringPreference and a GeofencingClient. The constructor and
 * create() only store the providers. get() resolves all five and passes them, in a fixed order, to
 * the static helper, which rejects a null result.
 */
package uk.org.nt.android.app1.data;

import android.content.Context;

import com.google.android.gms.location.GeofencingClient;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.location.GeofenceManager;
import uk.org.nt.android.app1.data.location.GeofencingConfig;
import uk.org.nt.android.app1.data.preference.StringPreference;

public final class DataModule_ProvideGeofenceManagerFactory implements Factory<GeofenceManager> {
  private final DataModule module;

  private final Provider<Context> appProvider;

  private final Provider<GeofencingConfig> configProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * This is the only String-typed input, so it cannot be confused with another argument by type.
   * The module receives it as the mGeofencesPrefs parameter.
   */
  private final Provider<StringPreference> mGeofencesPrefsProvider;

  private final Provider<GeofencingClient> mGeofencingClientProvider;

  public DataModule_ProvideGeofenceManagerFactory(DataModule module,
      Provider<Context> appProvider, Provider<GeofencingConfig> configProvider,
      Provider<Gson> mGsonProvider, Provider<StringPreference> mGeofencesPrefsProvider,
      Provider<GeofencingClient> mGeofencingClientProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.configProvider = configProvider;
    this.mGsonProvider = mGsonProvider;
    this.mGeofencesPrefsProvider = mGeofencesPrefsProvider;
    this.mGeofencingClientProvider = mGeofencingClientProvider;
  }

  @Override
  public GeofenceManager get() {
    // Arguments are resolved left to right, from appProvider through mGeofencingClientProvider.
    // Every dependency is therefore obtained before the module builds the manager, and an
    // exception from any provider stops the build.
    return provideGeofenceManager(module, appProvider.get(), configProvider.get(), mGsonProvider.get(), mGeofencesPrefsProvider.get(), mGeofencingClientProvider.get());
  }

  public static DataModule_ProvideGeofenceManagerFactory create(DataModule module,
      Provider<Context> appProvider, Provider<GeofencingConfig> configProvider,
      Provider<Gson> mGsonProvider, Provider<StringPreference> mGeofencesPrefsProvider,
      Provider<GeofencingClient> mGeofencingClientProvider) {
    return new DataModule_ProvideGeofenceManagerFactory(module, appProvider, configProvider, mGsonProvider, mGeofencesPrefsProvider, mGeofencingClientProvider);
  }

  public static GeofenceManager provideGeofenceManager(DataModule instance, Context app,
      GeofencingConfig config, Gson mGson, StringPreference mGeofencesPrefs,
      GeofencingClient mGeofencingClient) {
    // The static helper lets a caller that already holds all five inputs build the manager
    // directly. It applies the same non-null check as get().
    return Preconditions.checkNotNullFromProvides(instance.provideGeofenceManager(app, config, mGson, mGeofencesPrefs, mGeofencingClient));
  }
}
