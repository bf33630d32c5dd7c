/*
 * Sets the two injected fields of BaseTagUpdateService, the tag fetcher and the manifest-pool
 * executor, from providers held since construction. injectMembers calls get on each provider every
 * time it runs, so whether services share instances depends on how the providers are bound. The
 * static inject methods set one field each.
 */
package uk.org.nt.android.app1.data.service;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.annotations.ManifestThreadPool;
import uk.org.nt.android.app1.data.api.tag.TagFetcher;

public final class BaseTagUpdateService_MembersInjector implements MembersInjector<BaseTagUpdateService> {
  private final Provider<TagFetcher> mTagFetcherProvider;

  private final Provider<ExecutorService> mExecutorServiceProvider;

  public BaseTagUpdateService_MembersInjector(
      Provider<TagFetcher> mTagFetcherProvider,
      Provider<ExecutorService> mExecutorServiceProvider) {
    this.mTagFetcherProvider = mTagFetcherProvider;
    this.mExecutorServiceProvider = mExecutorServiceProvider;
  }

  public static MembersInjector<BaseTagUpdateService> create(
      Provider<TagFetcher> mTagFetcherProvider,
      Provider<ExecutorService> mExecutorServiceProvider) {
    return new BaseTagUpdateService_MembersInjector(mTagFetcherProvider, mExecutorServiceProvider);
  }

  @Override
  public void injectMembers(BaseTagUpdateService instance) {
    // The fetcher is set before the executor, but neither assignment reads the other, so the order
    // has no effect.
    injectMTagFetcher(instance, mTagFetcherProvider.get());
    injectMExecutorService(instance, mExecutorServiceProvider.get());
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.BaseTagUpdateService.mTagFetcher")
  public static void injectMTagFetcher(BaseTagUpdateService instance, TagFetcher mTagFetcher) {
    instance.mTagFetcher = mTagFetcher;
  }

  @ManifestThreadPool
  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.BaseTagUpdateService.mExecutorService")
  public static void injectMExecutorService(BaseTagUpdateService instance, ExecutorService mExecutorService) {
    instance.mExecutorService = mExecutorService;
  }
}
