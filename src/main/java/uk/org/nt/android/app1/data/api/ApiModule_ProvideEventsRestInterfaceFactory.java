/*
 * Supplies an EventRestInterface by resolving the endpoint, HTTP client and request interceptor
 * providers and passing the values to ApiModule.provideEventsRestInterface. Providers are only
 * stored at construction. Each get() queries all three again and builds a new interface.
 */
package uk.org.nt.android.app1.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import uk.org.nt.android.app1.data.api.event.EventRestInterface;

public final class ApiModule_ProvideEventsRestInterfaceFactory
    implements Factory<EventRestInterface> {
  private final ApiModule module;

  /**
   * Must yield the events endpoint. Its type cannot tell it apart from the other named endpoints,
   * so the caller that builds this factory must pass the right one.
   */
  private final Provider<Endpoint> endpointProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  public ApiModule_ProvideEventsRestInterfaceFactory(ApiModule module,
      Provider<Endpoint> endpointProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  @Override
  public EventRestInterface get() {
    // The order of the provider calls follows the module method's parameters: endpoint, client,
    // interceptor.
    return provideEventsRestInterface(module, endpointProvider.get(), httpClientProvider.get(), requestInterceptorProvider.get());
  }

  public static ApiModule_ProvideEventsRestInterfaceFactory create(ApiModule module,
      Provider<Endpoint> endpointProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    return new ApiModule_ProvideEventsRestInterfaceFactory(module, endpointProvider, httpClientProvider, requestInterceptorProvider);
  }

  public static EventRestInterface provideEventsRestInterface(ApiModule instance, Endpoint endPoint,
      OkHttpClient httpClient, RequestInterceptor requestInterceptor) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEventsRestInterface(endPoint, httpClient, requestInterceptor));
  }
}
