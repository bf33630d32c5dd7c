/*
 * Supplies a PlaceFetcher that ApiModule builds from a PlaceRestInterface, a PlaceImagesFetcher
 * and a Gson. get() resolves the three providers in that order and passes them through the static
 * providePlaceFetcher. That method checks the module's result for null before returning it.
 */
package uk.org.nt.android.app1.data.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidePlaceFetcherFactory implements Factory<PlaceFetcher> {
  private final ApiModule module;

  private final Provider<PlaceRestInterface> restInterfaceProvider;

  /**
   * The image fetcher is injected as a separate dependency, so the graph must also be able to
   * provide a PlaceImagesFetcher before a PlaceFetcher can be built.
   */
  private final Provider<PlaceImagesFetcher> placeImagesFetcherProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvidePlaceFetcherFactory(ApiModule module,
      Provider<PlaceRestInterface> restInterfaceProvider,
      Provider<PlaceImagesFetcher> placeImagesFetcherProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.restInterfaceProvider = restInterfaceProvider;
    this.placeImagesFetcherProvider = placeImagesFetcherProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ApiModule_ProvidePlaceFetcherFactory create(ApiModule module,
      Provider<PlaceRestInterface> restInterfaceProvider,
      Provider<PlaceImagesFetcher> placeImagesFetcherProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvidePlaceFetcherFactory(module, restInterfaceProvider, placeImagesFetcherProvider, gsonProvider);
  }

  public static PlaceFetcher providePlaceFetcher(ApiModule instance,
      PlaceRestInterface restInterface, PlaceImagesFetcher placeImagesFetcher, Gson gson) {
    // Throws when the module returns null, which stops a missing fetcher from reaching the class
    // that injects it.
    return Preconditions.checkNotNullFromProvides(instance.providePlaceFetcher(restInterface, placeImagesFetcher, gson));
  }

  @Override
  public PlaceFetcher get() {
    return providePlaceFetcher(module, restInterfaceProvider.get(), placeImagesFetcherProvider.get(), gsonProvider.get());
  }
}
