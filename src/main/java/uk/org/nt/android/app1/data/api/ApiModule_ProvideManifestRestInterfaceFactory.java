/*
 * Supplies a ManifestRestInterface that ApiModule builds from an Endpoint, an OkHttpClient and a
 * RequestInterceptor. The three inputs are held as providers and are resolved only when get()
 * runs, in the order endpoint, client, interceptor. They are then passed to the static
 * provideManifestRestInterface, which code that already holds the inputs can also call directly.
 */
package uk.org.nt.android.app1.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideManifestRestInterfaceFactory implements Factory<ManifestRestInterface> {
  private final ApiModule module;

  private final Provider<Endpoint> endpointProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  public ApiModule_ProvideManifestRestInterfaceFactory(ApiModule module,
      Provider<Endpoint> endpointProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  public static ApiModule_ProvideManifestRestInterfaceFactory create(ApiModule module,
      Provider<Endpoint> endpointProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    return new ApiModule_ProvideManifestRestInterfaceFactory(module, endpointProvider, httpClientProvider, requestInterceptorProvider);
  }

  public static ManifestRestInterface provideManifestRestInterface(ApiModule instance,
      Endpoint endpoint, OkHttpClient okHttpClient,
      RequestInterceptor requestInterceptor) {
    // A null result from the module method becomes an exception here instead of reaching the class
    // that injects the interface.
    return Preconditions.checkNotNullFromProvides(instance.provideManifestRestInterface(endpoint, okHttpClient, requestInterceptor));
  }

  @Override
  public ManifestRestInterface get() {
    return provideManifestRestInterface(module, endpointProvider.get(), httpClientProvider.get(), requestInterceptorProvider.get());
  }
}
