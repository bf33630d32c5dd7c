/*
 * Supplies an AuthRestInterface by resolving three providers (endpoint, HTTP client and request
 * interceptor) and passing their values to ApiModule.provideAuthRestInterface. The constructor and
 * create only store the providers without calling them, so dependencies are resolved when get()
 * runs. The static helper lets callers that already hold the values skip the providers.
 */
package uk.org.nt.android.app1.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import uk.org.nt.android.app1.data.api.auth.AuthRestInterface;

public final class ApiModule_ProvideAuthRestInterfaceFactory
    implements Factory<AuthRestInterface> {
  private final ApiModule module;

  /**
   * Must yield the auth endpoint. The Endpoint type cannot tell the named endpoints apart, so
   * whoever constructs this factory must pass the right provider.
   */
  private final Provider<Endpoint> endpointProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  public ApiModule_ProvideAuthRestInterfaceFactory(ApiModule module,
      Provider<Endpoint> endpointProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  @Override
  public AuthRestInterface get() {
    // On every call the providers are queried left to right (endpoint, client, interceptor), and
    // nothing is cached here, so each call builds a new interface.
    return provideAuthRestInterface(module, endpointProvider.get(), httpClientProvider.get(), requestInterceptorProvider.get());
  }

  public static ApiModule_ProvideAuthRestInterfaceFactory create(ApiModule module,
      Provider<Endpoint> endpointProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    return new ApiModule_ProvideAuthRestInterfaceFactory(module, endpointProvider, httpClientProvider, requestInterceptorProvider);
  }

  public static AuthRestInterface provideAuthRestInterface(ApiModule instance,
      Endpoint endpoint, OkHttpClient httpClient, RequestInterceptor requestInterceptor) {
    // Throws NullPointerException if the module method returns null, so the null never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRestInterface(endpoint, httpClient, requestInterceptor));
  }
}
