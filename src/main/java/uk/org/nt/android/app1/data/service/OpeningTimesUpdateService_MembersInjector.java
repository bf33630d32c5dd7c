/*
 * Fills the injectable fields of an OpeningTimesUpdateService from four providers. injectMembers
 * first sets the inherited manifest fetcher and place fetcher through
 * PlaceAttributeUpdateService_MembersInjector's static methods. It then sets the opening-times
 * last-updated preference and the manifest thread pool declared on the subclass. Each provider is
 * asked once per injectMembers call, so whether values are fresh or shared depends on the
 * providers' scoping.
 */
package uk.org.nt.android.app1.data.service;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.annotations.ManifestThreadPool;
import uk.org.nt.android.app1.data.annotations.OpeningTimesLastUpdated;
import uk.org.nt.android.app1.data.api.ManifestFetcher;
import uk.org.nt.android.app1.data.api.PlaceFetcher;
import uk.org.nt.android.app1.data.preference.LongPreference;

public final class OpeningTimesUpdateService_MembersInjector implements MembersInjector<OpeningTimesUpdateService> {
  private final Provider<ManifestFetcher> mManifestFetcherProvider;

  private final Provider<PlaceFetcher> mPlaceFetcherProvider;

  private final Provider<LongPreference> mLastUpdatedProvider;

  private final Provider<ExecutorService> mExecutorServiceProvider;

  public OpeningTimesUpdateService_MembersInjector(
      Provider<ManifestFetcher> mManifestFetcherProvider,
      Provider<PlaceFetcher> mPlaceFetcherProvider, Provider<LongPreference> mLastUpdatedProvider,
      Provider<ExecutorService> mExecutorServiceProvider) {
    this.mManifestFetcherProvider = mManifestFetcherProvider;
    this.mPlaceFetcherProvider = mPlaceFetcherProvider;
    this.mLastUpdatedProvider = mLastUpdatedProvider;
    this.mExecutorServiceProvider = mExecutorServiceProvider;
  }

  @Override
  public void injectMembers(OpeningTimesUpdateService instance) {
    // Inherited fields go through the base injector's statics instead of being assigned here,
    // which keeps one assignment path for PlaceAttributeUpdateService's fields.
    PlaceAttributeUpdateService_MembersInjector.injectMManifestFetcher(instance, mManifestFetcherProvider.get());
    PlaceAttributeUpdateService_MembersInjector.injectMPlaceFetcher(instance, mPlaceFetcherProvider.get());
    // Until this runs, getLastUpdated and getExecutorService on the service would read null
    // fields.
    injectMLastUpdated(instance, mLastUpdatedProvider.get());
    injectMExecutorService(instance, mExecutorServiceProvider.get());
  }

  public static MembersInjector<OpeningTimesUpdateService> create(
      Provider<ManifestFetcher> mManifestFetcherProvider,
      Provider<PlaceFetcher> mPlaceFetcherProvider, Provider<LongPreference> mLastUpdatedProvider,
      Provider<ExecutorService> mExecutorServiceProvider) {
    return new OpeningTimesUpdateService_MembersInjector(mManifestFetcherProvider, mPlaceFetcherProvider, mLastUpdatedProvider, mExecutorServiceProvider);
  }

  /**
   * Selects the LongPreference bound under OpeningTimesLastUpdated rather than the notes one.
   */
  @OpeningTimesLastUpdated
  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.OpeningTimesUpdateService.mLastUpdated")
  public static void injectMLastUpdated(OpeningTimesUpdateService instance,
      LongPreference mLastUpdated) {
    instance.mLastUpdated = mLastUpdated;
  }

  /**
   * Uses the same ManifestThreadPool qualifier as the notes service, so both services ask for the
   * same binding.
   */
  @ManifestThreadPool
  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.OpeningTimesUpdateService.mExecutorService")
  public static void injectMExecutorService(OpeningTimesUpdateService instance,
      ExecutorService mExecutorService) {
    instance.mExecutorService = mExecutorService;
  }
}
