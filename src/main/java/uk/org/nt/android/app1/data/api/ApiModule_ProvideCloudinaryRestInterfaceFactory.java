/*
 * Supplies a CloudinaryRestInterface from four providers: image-list endpoint, video-list
 * endpoint, HTTP client and Cloudinary request interceptor. The constructor and create only store
 * the providers. get() resolves all four in argument order and passes the values to
 * ApiModule.provideCloudinaryRestInterface, so each call builds a new interface.
 */
package uk.org.nt.android.app1.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideCloudinaryRestInterfaceFactory
    implements Factory<CloudinaryRestInterface> {
  private final ApiModule module;

  /**
   * First of the two Provider<Endpoint> fields; it must yield the image-list endpoint.
   */
  private final Provider<Endpoint> endpointProvider;

  /**
   * Second Provider<Endpoint>; it must yield the video-list endpoint. The two fields share a type,
   * so swapping them at construction still compiles and sends each list request to the other path.
   */
  private final Provider<Endpoint> mediaEndpointProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  /**
   * Typed CloudinaryRequestInterceptor, not the RequestInterceptor that the other REST factories
   * take.
   */
  private final Provider<CloudinaryRequestInterceptor> requestInterceptorProvider;

  public ApiModule_ProvideCloudinaryRestInterfaceFactory(ApiModule module,
      Provider<Endpoint> endpointProvider, Provider<Endpoint> mediaEndpointProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<CloudinaryRequestInterceptor> requestInterceptorProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.mediaEndpointProvider = mediaEndpointProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  @Override
  public CloudinaryRestInterface get() {
    return provideCloudinaryRestInterface(module, endpointProvider.get(), mediaEndpointProvider.get(), httpClientProvider.get(), requestInterceptorProvider.get());
  }

  public static ApiModule_ProvideCloudinaryRestInterfaceFactory create(ApiModule module,
      Provider<Endpoint> endpointProvider, Provider<Endpoint> mediaEndpointProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<CloudinaryRequestInterceptor> requestInterceptorProvider) {
    return new ApiModule_ProvideCloudinaryRestInterfaceFactory(module, endpointProvider, mediaEndpointProvider, httpClientProvider, requestInterceptorProvider);
  }

  public static CloudinaryRestInterface provideCloudinaryRestInterface(ApiModule instance,
      Endpoint baseUrl, Endpoint mediaBaseUrl, OkHttpClient httpClient,
      CloudinaryRequestInterceptor requestInterceptor) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudinaryRestInterface(baseUrl, mediaBaseUrl, httpClient, requestInterceptor));
  }
}
