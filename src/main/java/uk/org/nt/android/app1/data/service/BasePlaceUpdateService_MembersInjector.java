/*
 * Fills a BasePlaceUpdateService's injected PlaceFetcher field from a Provider, which has to
 * happen before any of its tasks fetch places.
 */
package uk.org.nt.android.app1.data.service;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.PlaceFetcher;

public final class BasePlaceUpdateService_MembersInjector implements MembersInjector<BasePlaceUpdateService> {
  private final Provider<PlaceFetcher> mPlaceFetcherProvider;

  public BasePlaceUpdateService_MembersInjector(Provider<PlaceFetcher> mPlaceFetcherProvider) {
    this.mPlaceFetcherProvider = mPlaceFetcherProvider;
  }

  public static MembersInjector<BasePlaceUpdateService> create(
      Provider<PlaceFetcher> mPlaceFetcherProvider) {
    return new BasePlaceUpdateService_MembersInjector(mPlaceFetcherProvider);
  }

  @Override
  public void injectMembers(BasePlaceUpdateService instance) {
    // Asks the provider for a fetcher on every injection, so whether instances share one depends
    // on how that provider is scoped.
    injectMPlaceFetcher(instance, mPlaceFetcherProvider.get());
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.BasePlaceUpdateService.mPlaceFetcher")
  public static void injectMPlaceFetcher(BasePlaceUpdateService instance, PlaceFetcher mPlaceFetcher) {
    // Assigns the field directly, which works because mPlaceFetcher is protected and this class is
    // in the same package.
    instance.mPlaceFetcher = mPlaceFetcher;
  }
}
