/*
 * Supplies the PlaceRestInterface that ApiModule builds from an Endpoint, an OkHttpClient and a
 * RequestInterceptor. The factory stores only providers, so nothing is built until get() runs.
 * get() then resolves endpoint, client and interceptor in that order and hands them to the static
 * providePlaceRestInterface, which delegates to the module.
 */
package uk.org.nt.android.app1.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidePlaceRestInterfaceFactory implements Factory<PlaceRestInterface> {
  private final ApiModule module;

  private final Provider<Endpoint> endpointProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  public ApiModule_ProvidePlaceRestInterfaceFactory(ApiModule module,
      Provider<Endpoint> endpointProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  public static ApiModule_ProvidePlaceRestInterfaceFactory create(ApiModule module,
      Provider<Endpoint> endpointProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    return new ApiModule_ProvidePlaceRestInterfaceFactory(module, endpointProvider, httpClientProvider, requestInterceptorProvider);
  }

  public static PlaceRestInterface providePlaceRestInterface(ApiModule instance, Endpoint endpoint,
      OkHttpClient okHttpClient, RequestInterceptor requestInterceptor) {
    // A null interface from the module becomes an exception here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.providePlaceRestInterface(endpoint, okHttpClient, requestInterceptor));
  }

  @Override
  public PlaceRestInterface get() {
    // The providers are resolved on every call, so any single shared instance comes from how they
    // or the module are scoped.
    return providePlaceRestInterface(module, endpointProvider.get(), httpClientProvider.get(), requestInterceptorProvider.get());
  }
}
