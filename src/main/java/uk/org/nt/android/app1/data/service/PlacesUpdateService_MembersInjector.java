/*
 * Fills the four injected fields of a PlacesUpdateService from the providers it is built with.
 * injectMembers takes a value from each provider at the moment it is called. It sets the place
 * fetcher through BasePlaceUpdateService's injector and the other three fields through the static
 * methods here. Each static method writes one field directly and carries that field's qualifier,
 * so it can also be used on its own.
 */
package uk.org.nt.android.app1.data.service;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.annotations.ManifestThreadPool;
import uk.org.nt.android.app1.data.annotations.PlacesLastUpdated;
import uk.org.nt.android.app1.data.api.ManifestFetcher;
import uk.org.nt.android.app1.data.api.PlaceFetcher;
import uk.org.nt.android.app1.data.preference.LongPreference;

public final class PlacesUpdateService_MembersInjector implements MembersInjector<PlacesUpdateService> {
  private final Provider<PlaceFetcher> mPlaceFetcherProvider;

  private final Provider<ManifestFetcher> mManifestFetcherProvider;

  private final Provider<LongPreference> mLastUpdatedProvider;

  private final Provider<ExecutorService> mExecutorServiceProvider;

  /**
   * Only stores the providers; no dependency is obtained until injectMembers runs.
   */
  public PlacesUpdateService_MembersInjector(
      Provider<PlaceFetcher> mPlaceFetcherProvider,
      Provider<ManifestFetcher> mManifestFetcherProvider,
      Provider<LongPreference> mLastUpdatedProvider,
      Provider<ExecutorService> mExecutorServiceProvider) {
    this.mPlaceFetcherProvider = mPlaceFetcherProvider;
    this.mManifestFetcherProvider = mManifestFetcherProvider;
    this.mLastUpdatedProvider = mLastUpdatedProvider;
    this.mExecutorServiceProvider = mExecutorServiceProvider;
  }

  public static MembersInjector<PlacesUpdateService> create(
      Provider<PlaceFetcher> mPlaceFetcherProvider,
      Provider<ManifestFetcher> mManifestFetcherProvider,
      Provider<LongPreference> mLastUpdatedProvider,
      Provider<ExecutorService> mExecutorServiceProvider) {
    return new PlacesUpdateService_MembersInjector(
        mPlaceFetcherProvider,
        mManifestFetcherProvider,
        mLastUpdatedProvider,
        mExecutorServiceProvider);
  }

  @Override
  public void injectMembers(PlacesUpdateService instance) {
    // The base-class field is set first, then this class's three fields.
    BasePlaceUpdateService_MembersInjector.injectMPlaceFetcher(instance, mPlaceFetcherProvider.get());
    // Each get() call is made at injection time, so every injected instance receives whatever its
    // provider returns at that moment.
    injectMManifestFetcher(instance, mManifestFetcherProvider.get());
    injectMLastUpdated(instance, mLastUpdatedProvider.get());
    injectMExecutorService(instance, mExecutorServiceProvider.get());
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.PlacesUpdateService.mManifestFetcher")
  public static void injectMManifestFetcher(PlacesUpdateService instance,
      ManifestFetcher mManifestFetcher) {
    instance.mManifestFetcher = mManifestFetcher;
  }

  @PlacesLastUpdated
  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.PlacesUpdateService.mLastUpdated")
  public static void injectMLastUpdated(PlacesUpdateService instance,
      LongPreference mLastUpdated) {
    instance.mLastUpdated = mLastUpdated;
  }

  @ManifestThreadPool
  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.PlacesUpdateService.mExecutorService")
  public static void injectMExecutorService(PlacesUpdateService instance,
      ExecutorService mExecutorService) {
    instance.mExecutorService = mExecutorService;
  }
}
