/*
 * Sets the executor and the place-images fetcher that ImagesUpdateService uses, from providers
 * kept since construction. Each injectMembers call asks both providers for a value, executor
 * first, and the static methods set one field each.
 */
package uk.org.nt.android.app1.data.service;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.annotations.ManifestThreadPool;
import uk.org.nt.android.app1.data.api.PlaceImagesFetcher;

public final class ImagesUpdateService_MembersInjector implements MembersInjector<ImagesUpdateService> {
  /**
   * Both providers are stored unchanged; nothing is obtained from them until injectMembers runs.
   */
  private final Provider<ExecutorService> mExecutorServiceProvider;

  private final Provider<PlaceImagesFetcher> mImagesFetcherProvider;

  public ImagesUpdateService_MembersInjector(
      Provider<ExecutorService> mExecutorServiceProvider,
      Provider<PlaceImagesFetcher> mImagesFetcherProvider) {
    this.mExecutorServiceProvider = mExecutorServiceProvider;
    this.mImagesFetcherProvider = mImagesFetcherProvider;
  }

  public static MembersInjector<ImagesUpdateService> create(
      Provider<ExecutorService> mExecutorServiceProvider,
      Provider<PlaceImagesFetcher> mImagesFetcherProvider) {
    return new ImagesUpdateService_MembersInjector(mExecutorServiceProvider, mImagesFetcherProvider);
  }

  @Override
  public void injectMembers(ImagesUpdateService instance) {
    injectMExecutorService(instance, mExecutorServiceProvider.get());
    injectMImagesFetcher(instance, mImagesFetcherProvider.get());
  }

  /**
   * The qualifier matches the field's, so the executor bound under that qualifier is the one the
   * image tasks are submitted to.
   */
  @ManifestThreadPool
  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.ImagesUpdateService.mExecutorService")
  public static void injectMExecutorService(ImagesUpdateService instance, ExecutorService mExecutorService) {
    instance.mExecutorService = mExecutorService;
  }

  /**
   * The fetcher stored here is the one each image task calls to get a place's image list.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.ImagesUpdateService.mImagesFetcher")
  public static void injectMImagesFetcher(ImagesUpdateService instance, PlaceImagesFetcher mImagesFetcher) {
    instance.mImagesFetcher = mImagesFetcher;
  }
}
