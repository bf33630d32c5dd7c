/*
 * Injects AdmissionPricesUpdateService in two steps. injectMembers first fills the two fields
 * declared in PlaceAttributeUpdateService, a ManifestFetcher and a PlaceFetcher, through that
 * class's own injector. It then fills the subclass's qualified LongPreference and ExecutorService
 * through the static setters here. Each provider is read once per call, in that order.
 */
package uk.org.nt.android.app1.data.service;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.annotations.AdmissionPricesLastUpdated;
import uk.org.nt.android.app1.data.annotations.ManifestThreadPool;
import uk.org.nt.android.app1.data.api.ManifestFetcher;
import uk.org.nt.android.app1.data.api.PlaceFetcher;
import uk.org.nt.android.app1.data.preference.LongPreference;

public final class AdmissionPricesUpdateService_MembersInjector implements MembersInjector<AdmissionPricesUpdateService> {
  private final Provider<ManifestFetcher> mManifestFetcherProvider;

  private final Provider<PlaceFetcher> mPlaceFetcherProvider;

  private final Provider<LongPreference> mLastUpdatedProvider;

  private final Provider<ExecutorService> mExecutorServiceProvider;

  public AdmissionPricesUpdateService_MembersInjector(
      Provider<ManifestFetcher> mManifestFetcherProvider,
      Provider<PlaceFetcher> mPlaceFetcherProvider,
      Provider<LongPreference> mLastUpdatedProvider,
      Provider<ExecutorService> mExecutorServiceProvider) {
    this.mManifestFetcherProvider = mManifestFetcherProvider;
    this.mPlaceFetcherProvider = mPlaceFetcherProvider;
    this.mLastUpdatedProvider = mLastUpdatedProvider;
    this.mExecutorServiceProvider = mExecutorServiceProvider;
  }

  /**
   * Static factory taking the same four providers, in the same order, as the constructor.
   */
  public static MembersInjector<AdmissionPricesUpdateService> create(
      Provider<ManifestFetcher> mManifestFetcherProvider,
      Provider<PlaceFetcher> mPlaceFetcherProvider,
      Provider<LongPreference> mLastUpdatedProvider,
      Provider<ExecutorService> mExecutorServiceProvider) {
    return new AdmissionPricesUpdateService_MembersInjector(mManifestFetcherProvider, mPlaceFetcherProvider, mLastUpdatedProvider, mExecutorServiceProvider);
  }

  @AdmissionPricesLastUpdated
  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.AdmissionPricesUpdateService.mLastUpdated")
  public static void injectMLastUpdated(AdmissionPricesUpdateService instance,
      LongPreference mLastUpdated) {
    instance.mLastUpdated = mLastUpdated;
  }

  @ManifestThreadPool
  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.AdmissionPricesUpdateService.mExecutorService")
  public static void injectMExecutorService(AdmissionPricesUpdateService instance,
      ExecutorService mExecutorService) {
    instance.mExecutorService = mExecutorService;
  }

  @Override
  public void injectMembers(AdmissionPricesUpdateService instance) {
    // Inherited fields are set by delegating to the superclass injector's static setters, so
    // getEntityManifest can use mManifestFetcher after injection.
    PlaceAttributeUpdateService_MembersInjector.injectMManifestFetcher(instance, mManifestFetcherProvider.get());
    PlaceAttributeUpdateService_MembersInjector.injectMPlaceFetcher(instance, mPlaceFetcherProvider.get());
    injectMLastUpdated(instance, mLastUpdatedProvider.get());
    injectMExecutorService(instance, mExecutorServiceProvider.get());
  }
}
