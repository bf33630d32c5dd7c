/*
 * Supplies the TagRestInterface from the tag package, which ApiModule builds from an Endpoint, an
 * OkHttpClient and a RequestInterceptor. The inputs are held as providers and resolved only when
 * get() runs, in the order endpoint, client, interceptor. They then pass through the static
 * provideTagRestInterface, which code holding the inputs can also call directly.
 */
package uk.org.nt.android.app1.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import uk.org.nt.android.app1.data.api.tag.TagRestInterface;

public final class ApiModule_ProvideTagRestInterfaceFactory implements Factory<TagRestInterface> {
  private final ApiModule module;

  private final Provider<Endpoint> endpointProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  public ApiModule_ProvideTagRestInterfaceFactory(ApiModule module,
      Provider<Endpoint> endpointProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  public static ApiModule_ProvideTagRestInterfaceFactory create(ApiModule module,
      Provider<Endpoint> endpointProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    return new ApiModule_ProvideTagRestInterfaceFactory(module, endpointProvider, httpClientProvider, requestInterceptorProvider);
  }

  public static TagRestInterface provideTagRestInterface(ApiModule instance, Endpoint endpoint,
      OkHttpClient okHttpClient, RequestInterceptor requestInterceptor) {
    // Throws if the module method returns null, so a missing interface fails here and not later
    // inside TagFetcher.
    return Preconditions.checkNotNullFromProvides(instance.provideTagRestInterface(endpoint, okHttpClient, requestInterceptor));
  }

  @Override
  public TagRestInterface get() {
    return provideTagRestInterface(module, endpointProvider.get(), httpClientProvider.get(), requestInterceptorProvider.get());
  }
}
