/*
 * Dagger factory for ManifestFetcher. create() returns a new factory over the two providers. Each
 * get() asks both providers for instances and builds a new ManifestFetcher from them through
 * newInstance.
 */
package uk.org.nt.android.app1.data.api;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManifestFetcher_Factory implements Factory<ManifestFetcher> {
  private final Provider<ManifestRestInterface> restInterfaceProvider;

  private final Provider<Gson> gsonProvider;

  public ManifestFetcher_Factory(Provider<ManifestRestInterface> restInterfaceProvider,
      Provider<Gson> gsonProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ManifestFetcher get() {
    return newInstance(restInterfaceProvider.get(), gsonProvider.get());
  }

  public static ManifestFetcher_Factory create(
      Provider<ManifestRestInterface> restInterfaceProvider, Provider<Gson> gsonProvider) {
    return new ManifestFetcher_Factory(restInterfaceProvider, gsonProvider);
  }

  public static ManifestFetcher newInstance(ManifestRestInterface restInterface, Gson gson) {
    return new ManifestFetcher(restInterface, gson);
  }
}
