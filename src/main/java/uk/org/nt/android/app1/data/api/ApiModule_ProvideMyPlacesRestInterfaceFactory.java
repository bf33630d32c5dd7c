/*
 * Supplies the MyPlacesRestInterface from the personalisation package, built by ApiModule from an
 * Endpoint, an OkHttpClient and a RequestInterceptor. The constructor only stores the module and
 * the three providers and builds nothing. Each get() resolves the providers, in the order the
 * constructor takes them, and sends the results through the static provideMyPlacesRestInterface to
 * the module.
 */
package uk.org.nt.android.app1.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import uk.org.nt.android.app1.data.api.personalisation.MyPlacesRestInterface;

public final class ApiModule_ProvideMyPlacesRestInterfaceFactory implements Factory<MyPlacesRestInterface> {
  private final ApiModule module;

  private final Provider<Endpoint> endpointProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  public ApiModule_ProvideMyPlacesRestInterfaceFactory(ApiModule module,
      Provider<Endpoint> endpointProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  public static ApiModule_ProvideMyPlacesRestInterfaceFactory create(ApiModule module,
      Provider<Endpoint> endpointProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    return new ApiModule_ProvideMyPlacesRestInterfaceFactory(module, endpointProvider, httpClientProvider, requestInterceptorProvider);
  }

  public static MyPlacesRestInterface provideMyPlacesRestInterface(ApiModule instance,
      Endpoint endpoint, OkHttpClient okHttpClient, RequestInterceptor requestInterceptor) {
    // Throws if the module returns null, so a missing interface fails at injection time and not at
    // its first request.
    return Preconditions.checkNotNullFromProvides(instance.provideMyPlacesRestInterface(endpoint, okHttpClient, requestInterceptor));
  }

  @Override
  public MyPlacesRestInterface get() {
    // Whether get() returns a new interface or a shared one depends on the providers and on how
    // the module method is scoped, not on this class.
    return provideMyPlacesRestInterface(module, endpointProvider.get(), httpClientProvider.get(), requestInterceptorProvider.get());
  }
}
