/*
 * Produces a GeofencingClient for injection by resolving a Context and passing it to
 * DataModule.provideGeofencingClient. get() fetches the Context from the provider on every call,
 * so the module method runs once per get().
 */
package uk.org.nt.android.app1.data;

import android.content.Context;

import com.google.android.gms.location.GeofencingClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideGeofencingClientFactory implements Factory<GeofencingClient> {
  private final DataModule module;
  /**
   * Supplies the Context given to the module, and is resolved only inside get().
   */
  private final Provider<Context> appProvider;

  public DataModule_ProvideGeofencingClientFactory(DataModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static DataModule_ProvideGeofencingClientFactory create(DataModule module,
      Provider<Context> appProvider) {
    return new DataModule_ProvideGeofencingClientFactory(module, appProvider);
  }

  public static GeofencingClient provideGeofencingClient(DataModule instance, Context app) {
    // Throws NullPointerException when the module returns null instead of a client.
    return Preconditions.checkNotNullFromProvides(instance.provideGeofencingClient(app));
  }

  @Override
  public GeofencingClient get() {
    return provideGeofencingClient(module, appProvider.get());
  }
}
