/*
 * Fills the injectable fields of a SinglePlaceMetadataUpdateService from five providers supplied
 * at construction. injectMembers asks each provider for a value once per call and writes it into
 * the instance. The manifest fetcher and place fetcher go through
 * PlaceAttributeUpdateService_MembersInjector's static helpers, because those fields belong to
 * that parent type. The places URL, API executor and My Places REST interface are set by this
 * class's own static helpers.
 */
package uk.org.nt.android.app1.data.service;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.concurrent.ExecutorService;

import javax.inject.Named;
import javax.inject.Provider;

import uk.org.nt.android.app1.data.annotations.ApiThreadPool;
import uk.org.nt.android.app1.data.api.Endpoint;
import uk.org.nt.android.app1.data.api.ManifestFetcher;
import uk.org.nt.android.app1.data.api.PlaceFetcher;
import uk.org.nt.android.app1.data.api.personalisation.MyPlacesRestInterface;

public final class SinglePlaceMetadataUpdateService_MembersInjector implements MembersInjector<SinglePlaceMetadataUpdateService> {
  private final Provider<ManifestFetcher> mManifestFetcherProvider;

  private final Provider<PlaceFetcher> mPlaceFetcherProvider;

  private final Provider<Endpoint> placesUrlProvider;

  private final Provider<ExecutorService> apiExecutorServiceProvider;

  private final Provider<MyPlacesRestInterface> myPlacesApiProvider;

  /**
   * Stores the providers without calling them; values are only obtained later, inside
   * injectMembers.
   */
  public SinglePlaceMetadataUpdateService_MembersInjector(
      Provider<ManifestFetcher> mManifestFetcherProvider,
      Provider<PlaceFetcher> mPlaceFetcherProvider, Provider<Endpoint> placesUrlProvider,
      Provider<ExecutorService> apiExecutorServiceProvider,
      Provider<MyPlacesRestInterface> myPlacesApiProvider) {
    this.mManifestFetcherProvider = mManifestFetcherProvider;
    this.mPlaceFetcherProvider = mPlaceFetcherProvider;
    this.placesUrlProvider = placesUrlProvider;
    this.apiExecutorServiceProvider = apiExecutorServiceProvider;
    this.myPlacesApiProvider = myPlacesApiProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor, with the providers in the
   * same order.
   */
  public static MembersInjector<SinglePlaceMetadataUpdateService> create(
      Provider<ManifestFetcher> mManifestFetcherProvider,
      Provider<PlaceFetcher> mPlaceFetcherProvider, Provider<Endpoint> placesUrlProvider,
      Provider<ExecutorService> apiExecutorServiceProvider,
      Provider<MyPlacesRestInterface> myPlacesApiProvider) {
    return new SinglePlaceMetadataUpdateService_MembersInjector(mManifestFetcherProvider, mPlaceFetcherProvider, placesUrlProvider, apiExecutorServiceProvider, myPlacesApiProvider);
  }

  /**
   * Each call to get() may hand back a new or a shared object, depending on the provider's
   * binding, so injecting two services can give them different instances.
   */
  @Override
  public void injectMembers(SinglePlaceMetadataUpdateService instance) {
    // The first two fields are written through the parent injector's helpers, so a change to how
    // the parent injects them also applies here.
    PlaceAttributeUpdateService_MembersInjector.injectMManifestFetcher(instance, mManifestFetcherProvider.get());
    PlaceAttributeUpdateService_MembersInjector.injectMPlaceFetcher(instance, mPlaceFetcherProvider.get());
    injectPlacesUrl(instance, placesUrlProvider.get());
    injectApiExecutorService(instance, apiExecutorServiceProvider.get());
    injectMyPlacesApi(instance, myPlacesApiProvider.get());
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.SinglePlaceMetadataUpdateService.placesUrl")
  @Named("PlacesBaseUrl")
  public static void injectPlacesUrl(SinglePlaceMetadataUpdateService instance, Endpoint placesUrl) {
    instance.placesUrl = placesUrl;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.SinglePlaceMetadataUpdateService.apiExecutorService")
  @ApiThreadPool
  public static void injectApiExecutorService(SinglePlaceMetadataUpdateService instance,
      ExecutorService apiExecutorService) {
    instance.apiExecutorService = apiExecutorService;
  }

  /**
   * This field has no qualifier, so any unqualified MyPlacesRestInterface binding fills it.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.data.service.SinglePlaceMetadataUpdateService.myPlacesApi")
  public static void injectMyPlacesApi(SinglePlaceMetadataUpdateService instance,
      MyPlacesRestInterface myPlacesApi) {
    instance.myPlacesApi = myPlacesApi;
  }
}
