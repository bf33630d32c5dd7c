/*
 * Sets the service's injected EventsFetcher field from a Provider, taking a value from it on each
 * injectMembers call.
 */
package uk.org.nt.android.app1.data.service;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.event.EventsFetcher;

public final class WhatsOnEventsService_MembersInjector implements MembersInjector<WhatsOnEventsService> {
  private final Provider<EventsFetcher> mEventsFetcherProvider;

  public WhatsOnEventsService_MembersInjector(Provider<EventsFetcher> mEventsFetcherProvider) {
    this.mEventsFetcherProvider = mEventsFetcherProvider;
  }

  public static MembersInjector<WhatsOnEventsService> create(
      Provider<EventsFetcher> mEventsFetcherProvider) {
    return new WhatsOnEventsService_MembersInjector(mEventsFetcherProvider);
  }

  @Override
  public void injectMembers(WhatsOnEventsService instance) {
    // Whether instances share one fetcher depends on the provider's binding, since get() is called
    // on every injection.
    injectMEventsFetcher(instance, mEventsFetcherProvider.get());
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.WhatsOnEventsService.mEventsFetcher")
  public static void injectMEventsFetcher(
      WhatsOnEventsService instance, EventsFetcher mEventsFetcher) {
    // Direct assignment works because the field is protected and this class shares the service's
    // package.
    instance.mEventsFetcher = mEventsFetcher;
  }
}
