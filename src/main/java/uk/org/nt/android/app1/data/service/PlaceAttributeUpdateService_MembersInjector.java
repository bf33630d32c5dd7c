/*
 * Assigns the two injectable fields declared on PlaceAttributeUpdateService: the manifest fetcher
 * and the place fetcher. The notes and opening-times injectors also call its static inject methods
 * for these inherited fields. Each provider is asked once per injectMembers call.
 */
package uk.org.nt.android.app1.data.service;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.ManifestFetcher;
import uk.org.nt.android.app1.data.api.PlaceFetcher;

public final class PlaceAttributeUpdateService_MembersInjector implements MembersInjector<PlaceAttributeUpdateService> {
  private final Provider<ManifestFetcher> mManifestFetcherProvider;

  private final Provider<PlaceFetcher> mPlaceFetcherProvider;

  public PlaceAttributeUpdateService_MembersInjector(
      Provider<ManifestFetcher> mManifestFetcherProvider,
      Provider<PlaceFetcher> mPlaceFetcherProvider) {
    this.mManifestFetcherProvider = mManifestFetcherProvider;
    this.mPlaceFetcherProvider = mPlaceFetcherProvider;
  }

  @Override
  public void injectMembers(PlaceAttributeUpdateService instance) {
    // The manifest fetcher is set before the place fetcher.
    injectMManifestFetcher(instance, mManifestFetcherProvider.get());
    injectMPlaceFetcher(instance, mPlaceFetcherProvider.get());
  }

  public static MembersInjector<PlaceAttributeUpdateService> create(
      Provider<ManifestFetcher> mManifestFetcherProvider,
      Provider<PlaceFetcher> mPlaceFetcherProvider) {
    return new PlaceAttributeUpdateService_MembersInjector(mManifestFetcherProvider, mPlaceFetcherProvider);
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.PlaceAttributeUpdateService.mManifestFetcher")
  public static void injectMManifestFetcher(PlaceAttributeUpdateService instance,
      ManifestFetcher mManifestFetcher) {
    // The field is protected on the service, so this assignment relies on this class sharing the
    // service's package.
    instance.mManifestFetcher = mManifestFetcher;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.PlaceAttributeUpdateService.mPlaceFetcher")
  public static void injectMPlaceFetcher(PlaceAttributeUpdateService instance,
      PlaceFetcher mPlaceFetcher) {
    // The place fetcher is public on the service, unlike the protected manifest fetcher.
    instance.mPlaceFetcher = mPlaceFetcher;
  }
}
