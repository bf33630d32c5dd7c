/*
 * Supplies a ManifestFetcher to the Dagger graph by having ApiModule build one from a
 * ManifestRestInterface and a Gson. get() takes both inputs from their providers on each call and
 * passes them to the static provideManifestFetcher, which hands them to the module.
 */
package uk.org.nt.android.app1.data.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideManifestFetcherFactory implements Factory<ManifestFetcher> {
  private final ApiModule module;

  private final Provider<ManifestRestInterface> restInterfaceProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideManifestFetcherFactory(ApiModule module,
      Provider<ManifestRestInterface> restInterfaceProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.restInterfaceProvider = restInterfaceProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ApiModule_ProvideManifestFetcherFactory create(ApiModule module,
      Provider<ManifestRestInterface> restInterfaceProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideManifestFetcherFactory(module, restInterfaceProvider, gsonProvider);
  }

  public static ManifestFetcher provideManifestFetcher(ApiModule instance,
      ManifestRestInterface restInterface, Gson gson) {
    // checkNotNullFromProvides throws if the module method returns null, so whoever injects the
    // fetcher never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideManifestFetcher(restInterface, gson));
  }

  @Override
  public ManifestFetcher get() {
    return provideManifestFetcher(module, restInterfaceProvider.get(), gsonProvider.get());
  }
}
