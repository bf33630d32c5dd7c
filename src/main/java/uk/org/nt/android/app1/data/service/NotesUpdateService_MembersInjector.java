/*
 * Fills the injectable fields of a NotesUpdateService from four providers. injectMembers first
 * sets the two fields declared on PlaceAttributeUpdateService, the manifest fetcher and the place
 * fetcher, by calling that class's injector statics. It then sets the notes last-updated
 * preference and the manifest thread pool declared on NotesUpdateService itself. Each provider is
 * asked once per injectMembers call.
 */
package uk.org.nt.android.app1.data.service;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.annotations.ManifestThreadPool;
import uk.org.nt.android.app1.data.annotations.NotesLastUpdated;
import uk.org.nt.android.app1.data.api.ManifestFetcher;
import uk.org.nt.android.app1.data.api.PlaceFetcher;
import uk.org.nt.android.app1.data.preference.LongPreference;

public final class NotesUpdateService_MembersInjector implements MembersInjector<NotesUpdateService> {
  private final Provider<ManifestFetcher> mManifestFetcherProvider;

  private final Provider<PlaceFetcher> mPlaceFetcherProvider;

  private final Provider<LongPreference> mLastUpdatedProvider;

  private final Provider<ExecutorService> mExecutorServiceProvider;

  public NotesUpdateService_MembersInjector(Provider<ManifestFetcher> mManifestFetcherProvider,
      Provider<PlaceFetcher> mPlaceFetcherProvider, Provider<LongPreference> mLastUpdatedProvider,
      Provider<ExecutorService> mExecutorServiceProvider) {
    this.mManifestFetcherProvider = mManifestFetcherProvider;
    this.mPlaceFetcherProvider = mPlaceFetcherProvider;
    this.mLastUpdatedProvider = mLastUpdatedProvider;
    this.mExecutorServiceProvider = mExecutorServiceProvider;
  }

  @Override
  public void injectMembers(NotesUpdateService instance) {
    // Inherited fields go through PlaceAttributeUpdateService_MembersInjector's static methods
    // rather than being assigned here, so the base fields have one assignment path.
    PlaceAttributeUpdateService_MembersInjector.injectMManifestFetcher(instance, mManifestFetcherProvider.get());
    PlaceAttributeUpdateService_MembersInjector.injectMPlaceFetcher(instance, mPlaceFetcherProvider.get());
    // Until these two lines run, getLastUpdated and getExecutorService on the service would read
    // null fields.
    injectMLastUpdated(instance, mLastUpdatedProvider.get());
    injectMExecutorService(instance, mExecutorServiceProvider.get());
  }

  public static MembersInjector<NotesUpdateService> create(
      Provider<ManifestFetcher> mManifestFetcherProvider,
      Provider<PlaceFetcher> mPlaceFetcherProvider, Provider<LongPreference> mLastUpdatedProvider,
      Provider<ExecutorService> mExecutorServiceProvider) {
    return new NotesUpdateService_MembersInjector(mManifestFetcherProvider, mPlaceFetcherProvider, mLastUpdatedProvider, mExecutorServiceProvider);
  }

  /**
   * LongPreference bindings are told apart by qualifiers; this one selects the notes last-updated
   * preference.
   */
  @NotesLastUpdated
  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.NotesUpdateService.mLastUpdated")
  public static void injectMLastUpdated(NotesUpdateService instance,
      LongPreference mLastUpdated) {
    instance.mLastUpdated = mLastUpdated;
  }

  /**
   * Selects the ExecutorService bound under ManifestThreadPool, the same qualifier the
   * opening-times service uses for its pool.
   */
  @ManifestThreadPool
  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.NotesUpdateService.mExecutorService")
  public static void injectMExecutorService(NotesUpdateService instance,
      ExecutorService mExecutorService) {
    instance.mExecutorService = mExecutorService;
  }
}
