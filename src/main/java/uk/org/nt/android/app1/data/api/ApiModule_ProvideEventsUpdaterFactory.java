/*
 * Produces an EventsUpdater from an Android Context and an EventsFetcher, both resolved from
 * providers when get() runs and passed to ApiModule.provideEventsUpdater. The constructor and
 * create only store the providers. Each get() builds a new updater.
 */
package uk.org.nt.android.app1.data.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.event.EventsFetcher;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;

public final class ApiModule_ProvideEventsUpdaterFactory
    implements Factory<EventsUpdater> {
  private final ApiModule module;

  /**
   * The graph must be able to supply a Context for this provider to resolve.
   */
  private final Provider<Context> contextProvider;

  /**
   * Resolving it builds an EventsFetcher through its own factory chain when that fetcher is not
   * already held.
   */
  private final Provider<EventsFetcher> eventsFetcherProvider;

  public ApiModule_ProvideEventsUpdaterFactory(ApiModule module,
      Provider<Context> contextProvider, Provider<EventsFetcher> eventsFetcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventsFetcherProvider = eventsFetcherProvider;
  }

  @Override
  public EventsUpdater get() {
    return provideEventsUpdater(module, contextProvider.get(), eventsFetcherProvider.get());
  }

  public static ApiModule_ProvideEventsUpdaterFactory create(ApiModule module,
      Provider<Context> contextProvider, Provider<EventsFetcher> eventsFetcherProvider) {
    return new ApiModule_ProvideEventsUpdaterFactory(module, contextProvider, eventsFetcherProvider);
  }

  public static EventsUpdater provideEventsUpdater(ApiModule instance, Context c,
      EventsFetcher eventsFetcher) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEventsUpdater(c, eventsFetcher));
  }
}
