/*
 * Injects the two fields of an UkTownsUpdateService. injectMembers gets the manifest thread pool
 * and the last-updated preference from their providers, one call each, and assigns them through
 * the static helpers. onHandleWork relies on both being set before it runs.
 */
package uk.org.nt.android.app1.data.service;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.annotations.ManifestThreadPool;
import uk.org.nt.android.app1.data.annotations.UkTownsLastUpdated;
import uk.org.nt.android.app1.data.preference.LongPreference;

public final class UkTownsUpdateService_MembersInjector implements MembersInjector<UkTownsUpdateService> {
  private final Provider<ExecutorService> mExecutorServiceProvider;

  private final Provider<LongPreference> mLastUpdatedProvider;

  /**
   * Only stores the providers. Values are obtained on each injectMembers call.
   */
  public UkTownsUpdateService_MembersInjector(Provider<ExecutorService> mExecutorServiceProvider,
      Provider<LongPreference> mLastUpdatedProvider) {
    this.mExecutorServiceProvider = mExecutorServiceProvider;
    this.mLastUpdatedProvider = mLastUpdatedProvider;
  }

  public static MembersInjector<UkTownsUpdateService> create(
      Provider<ExecutorService> mExecutorServiceProvider,
      Provider<LongPreference> mLastUpdatedProvider) {
    return new UkTownsUpdateService_MembersInjector(mExecutorServiceProvider, mLastUpdatedProvider);
  }

  /**
   * Both fields are set on every call, and each provider is called exactly once.
   */
  @Override
  public void injectMembers(UkTownsUpdateService instance) {
    injectMExecutorService(instance, mExecutorServiceProvider.get());
    injectMLastUpdated(instance, mLastUpdatedProvider.get());
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.UkTownsUpdateService.mExecutorService")
  @ManifestThreadPool
  public static void injectMExecutorService(UkTownsUpdateService instance,
      ExecutorService mExecutorService) {
    instance.mExecutorService = mExecutorService;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.UkTownsUpdateService.mLastUpdated")
  @UkTownsLastUpdated
  public static void injectMLastUpdated(UkTownsUpdateService instance,
      LongPreference mLastUpdated) {
    instance.mLastUpdated = mLastUpdated;
  }
}
