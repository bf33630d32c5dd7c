/*
 * Produces an EventsFetcher by taking an EventRestInterface and the Gson instance from providers
 * and passing them to ApiModule.provideEventsFetcher. Nothing is resolved at construction time.
 * Each get() queries both providers and builds a new fetcher.
 */
package uk.org.nt.android.app1.data.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.event.EventRestInterface;
import uk.org.nt.android.app1.data.api.event.EventsFetcher;

public final class ApiModule_ProvideEventsFetcherFactory
    implements Factory<EventsFetcher> {
  private final ApiModule module;

  /**
   * Its value becomes the fetcher's REST interface, the first constructor argument.
   */
  private final Provider<EventRestInterface> restInterfaceProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideEventsFetcherFactory(ApiModule module,
      Provider<EventRestInterface> restInterfaceProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.restInterfaceProvider = restInterfaceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EventsFetcher get() {
    // The REST interface provider is queried before Gson, following Java's left-to-right argument
    // evaluation.
    return provideEventsFetcher(module, restInterfaceProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvideEventsFetcherFactory create(ApiModule module,
      Provider<EventRestInterface> restInterfaceProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideEventsFetcherFactory(module, restInterfaceProvider, gsonProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; throws NullPointerException if the
   * module method returns null.
   */
  public static EventsFetcher provideEventsFetcher(ApiModule instance,
      EventRestInterface eventRestInterface, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventsFetcher(eventRestInterface, gson));
  }
}
