/*
 * Fills a SinglePlaceUpdateService's injectable fields from three providers. injectMembers gets
 * one value from each provider and assigns it. The place fetcher is a parent-type field, so it
 * goes through BasePlaceUpdateService_MembersInjector. The places URL and the API executor go
 * through this class's own static helpers.
 */
package uk.org.nt.android.app1.data.service;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.concurrent.ExecutorService;

import javax.inject.Named;
import javax.inject.Provider;

import uk.org.nt.android.app1.data.annotations.ApiThreadPool;
import uk.org.nt.android.app1.data.api.Endpoint;
import uk.org.nt.android.app1.data.api.PlaceFetcher;

public final class SinglePlaceUpdateService_MembersInjector implements MembersInjector<SinglePlaceUpdateService> {
  private final Provider<PlaceFetcher> mPlaceFetcherProvider;

  private final Provider<Endpoint> placesUrlProvider;

  private final Provider<ExecutorService> apiExecutorServiceProvider;

  /**
   * Keeps the providers; none of them is called until injectMembers runs.
   */
  public SinglePlaceUpdateService_MembersInjector(Provider<PlaceFetcher> mPlaceFetcherProvider,
      Provider<Endpoint> placesUrlProvider, Provider<ExecutorService> apiExecutorServiceProvider) {
    this.mPlaceFetcherProvider = mPlaceFetcherProvider;
    this.placesUrlProvider = placesUrlProvider;
    this.apiExecutorServiceProvider = apiExecutorServiceProvider;
  }

  public static MembersInjector<SinglePlaceUpdateService> create(
      Provider<PlaceFetcher> mPlaceFetcherProvider, Provider<Endpoint> placesUrlProvider,
      Provider<ExecutorService> apiExecutorServiceProvider) {
    return new SinglePlaceUpdateService_MembersInjector(mPlaceFetcherProvider, placesUrlProvider, apiExecutorServiceProvider);
  }

  @Override
  public void injectMembers(SinglePlaceUpdateService instance) {
    // The place fetcher is declared on BasePlaceUpdateService, so that type's injector writes it.
    BasePlaceUpdateService_MembersInjector.injectMPlaceFetcher(instance, mPlaceFetcherProvider.get());
    injectPlacesUrl(instance, placesUrlProvider.get());
    injectApiExecutorService(instance, apiExecutorServiceProvider.get());
  }

  /**
   * Writes placesUrl, the field selected by the "PlacesBaseUrl" name.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.SinglePlaceUpdateService.placesUrl")
  @Named("PlacesBaseUrl")
  public static void injectPlacesUrl(SinglePlaceUpdateService instance, Endpoint placesUrl) {
    instance.placesUrl = placesUrl;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.SinglePlaceUpdateService.apiExecutorService")
  @ApiThreadPool
  public static void injectApiExecutorService(SinglePlaceUpdateService instance,
      ExecutorService apiExecutorService) {
    instance.apiExecutorService = apiExecutorService;
  }
}
