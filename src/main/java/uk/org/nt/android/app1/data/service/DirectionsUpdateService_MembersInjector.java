/*
 * Sets the four injected fields of DirectionsUpdateService from providers. The manifest fetcher
 * and place fetcher are set through PlaceAttributeUpdateService_MembersInjector, since those
 * fields belong to that parent. The executor and the last-updated preference are set by this
 * class's own static methods. Each injectMembers call draws a fresh get from every provider.
 */
package uk.org.nt.android.app1.data.service;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.annotations.DirectionsLastUpdated;
import uk.org.nt.android.app1.data.annotations.ManifestThreadPool;
import uk.org.nt.android.app1.data.api.ManifestFetcher;
import uk.org.nt.android.app1.data.api.PlaceFetcher;
import uk.org.nt.android.app1.data.preference.LongPreference;

public final class DirectionsUpdateService_MembersInjector implements MembersInjector<DirectionsUpdateService> {
  private final Provider<ManifestFetcher> mManifestFetcherProvider;

  private final Provider<PlaceFetcher> mPlaceFetcherProvider;

  private final Provider<ExecutorService> mExecutorServiceProvider;

  /**
   * Supplies the preference that holds the time of the last completed directions update.
   */
  private final Provider<LongPreference> mLastUpdatedProvider;

  public DirectionsUpdateService_MembersInjector(
      Provider<ManifestFetcher> mManifestFetcherProvider,
      Provider<PlaceFetcher> mPlaceFetcherProvider,
      Provider<ExecutorService> mExecutorServiceProvider,
      Provider<LongPreference> mLastUpdatedProvider) {
    this.mManifestFetcherProvider = mManifestFetcherProvider;
    this.mPlaceFetcherProvider = mPlaceFetcherProvider;
    this.mExecutorServiceProvider = mExecutorServiceProvider;
    this.mLastUpdatedProvider = mLastUpdatedProvider;
  }

  public static MembersInjector<DirectionsUpdateService> create(
      Provider<ManifestFetcher> mManifestFetcherProvider,
      Provider<PlaceFetcher> mPlaceFetcherProvider,
      Provider<ExecutorService> mExecutorServiceProvider,
      Provider<LongPreference> mLastUpdatedProvider) {
    return new DirectionsUpdateService_MembersInjector(mManifestFetcherProvider, mPlaceFetcherProvider, mExecutorServiceProvider, mLastUpdatedProvider);
  }

  @Override
  public void injectMembers(DirectionsUpdateService instance) {
    // Parent fields are filled first, then the ones DirectionsUpdateService declares itself; no
    // assignment reads another.
    PlaceAttributeUpdateService_MembersInjector.injectMManifestFetcher(instance, mManifestFetcherProvider.get());
    PlaceAttributeUpdateService_MembersInjector.injectMPlaceFetcher(instance, mPlaceFetcherProvider.get());
    // This fills the executor field declared in DirectionsUpdateService, which is the one its
    // getExecutorService returns.
    injectMExecutorService(instance, mExecutorServiceProvider.get());
    injectMLastUpdated(instance, mLastUpdatedProvider.get());
  }

  @ManifestThreadPool
  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.DirectionsUpdateService.mExecutorService")
  public static void injectMExecutorService(DirectionsUpdateService instance, ExecutorService mExecutorService) {
    instance.mExecutorService = mExecutorService;
  }

  /**
   * The qualifier matches the one on the field, so the preference bound to that qualifier is the
   * one stored here.
   */
  @DirectionsLastUpdated
  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.DirectionsUpdateService.mLastUpdated")
  public static void injectMLastUpdated(DirectionsUpdateService instance, LongPreference mLastUpdated) {
    instance.mLastUpdated = mLastUpdated;
  }
}
