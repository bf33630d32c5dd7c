/*
 * Supplies the NoticeRestInterface from the notice package, which ApiModule builds from an
 * Endpoint, an OkHttpClient and a RequestInterceptor. The three inputs stay unresolved until get()
 * is called. get() resolves endpoint, client and interceptor, in that order, and passes them to
 * the static provideNoticeRestInterface. That method can also be used directly by code that
 * already has the inputs.
 */
package uk.org.nt.android.app1.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import uk.org.nt.android.app1.data.api.notice.NoticeRestInterface;

public final class ApiModule_ProvideNoticeRestInterfaceFactory implements Factory<NoticeRestInterface> {
  private final ApiModule module;

  private final Provider<Endpoint> endpointProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  public ApiModule_ProvideNoticeRestInterfaceFactory(ApiModule module,
      Provider<Endpoint> endpointProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  public static ApiModule_ProvideNoticeRestInterfaceFactory create(ApiModule module,
      Provider<Endpoint> endpointProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    return new ApiModule_ProvideNoticeRestInterfaceFactory(module, endpointProvider, httpClientProvider, requestInterceptorProvider);
  }

  public static NoticeRestInterface provideNoticeRestInterface(ApiModule instance,
      Endpoint endpoint, OkHttpClient okHttpClient, RequestInterceptor requestInterceptor) {
    // checkNotNullFromProvides raises an exception when the module returns null for this
    // interface.
    return Preconditions.checkNotNullFromProvides(instance.provideNoticeRestInterface(endpoint, okHttpClient, requestInterceptor));
  }

  @Override
  public NoticeRestInterface get() {
    // Each call resolves all three providers again, so any scoping or caching is decided by those
    // providers and the module.
    return provideNoticeRestInterface(module, endpointProvider.get(), httpClientProvider.get(), requestInterceptorProvider.get());
  }
}
