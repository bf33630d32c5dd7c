/*
 * Supplies a FusedLocationProviderClient that DataModule builds from a Context. get() takes that
 * Context from the provider stored as appProvider and passes it to the static helper, which throws
 * if the module returns null.
 */
package uk.org.nt.android.app1.data;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final DataModule module;

  private final Provider<Context> appProvider;

  public DataModule_ProvideFusedLocationProviderClientFactory(DataModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    // Each call resolves the Context and invokes the module again; this factory keeps no client
    // instance of its own.
    return provideFusedLocationProviderClient(module, appProvider.get());
  }

  public static DataModule_ProvideFusedLocationProviderClientFactory create(DataModule module,
      Provider<Context> appProvider) {
    return new DataModule_ProvideFusedLocationProviderClientFactory(module, appProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationProviderClient(DataModule instance,
      Context app) {
    return Preconditions.checkNotNullFromProvides(instance.provideFusedLocationProviderClient(app));
  }
}
