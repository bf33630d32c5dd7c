/*
 * Builds a PlaceImagesFetcher from a Cloudinary REST interface and Gson, each taken from its
 * Provider when get() runs. The factory's name follows the module method provideCloudinaryFetcher,
 * not the type it produces. Both providers are stored untouched until get() is called.
 */
package uk.org.nt.android.app1.data.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideCloudinaryFetcherFactory
    implements Factory<PlaceImagesFetcher> {
  private final ApiModule module;

  /**
   * Supplies the CloudinaryRestInterface that becomes the fetcher's first constructor argument.
   */
  private final Provider<CloudinaryRestInterface> restInterfaceProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideCloudinaryFetcherFactory(ApiModule module,
      Provider<CloudinaryRestInterface> restInterfaceProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.restInterfaceProvider = restInterfaceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PlaceImagesFetcher get() {
    // Each call resolves both providers and builds a new PlaceImagesFetcher; no instance is kept
    // here.
    return provideCloudinaryFetcher(module, restInterfaceProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvideCloudinaryFetcherFactory create(ApiModule module,
      Provider<CloudinaryRestInterface> restInterfaceProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideCloudinaryFetcherFactory(module, restInterfaceProvider, gsonProvider);
  }

  public static PlaceImagesFetcher provideCloudinaryFetcher(ApiModule instance,
      CloudinaryRestInterface cloudinaryRestInterface, Gson gson) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudinaryFetcher(cloudinaryRestInterface, gson));
  }
}
