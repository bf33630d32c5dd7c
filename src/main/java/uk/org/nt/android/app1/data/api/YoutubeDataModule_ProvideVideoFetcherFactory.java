/*
 * Dagger factory that supplies an IYoutubeVideoFetcher by calling
 * YoutubeDataModule.provideVideoFetcher with a RequestInterceptor and a Gson taken from their
 * providers. Nothing is cached here. Each get() asks both providers again and calls the module
 * again, so whether callers share one fetcher depends on the module and on how the providers are
 * scoped.
 */
package uk.org.nt.android.app1.data.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.youtube.IYoutubeVideoFetcher;

public final class YoutubeDataModule_ProvideVideoFetcherFactory implements Factory<IYoutubeVideoFetcher> {
  private final YoutubeDataModule module;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  private final Provider<Gson> gsonProvider;

  public YoutubeDataModule_ProvideVideoFetcherFactory(YoutubeDataModule module,
      Provider<RequestInterceptor> requestInterceptorProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IYoutubeVideoFetcher get() {
    // Providers are resolved when get() is called, not at construction, so the interceptor and
    // Gson are only built once a fetcher is first requested.
    return provideVideoFetcher(module, requestInterceptorProvider.get(), gsonProvider.get());
  }

  public static YoutubeDataModule_ProvideVideoFetcherFactory create(YoutubeDataModule module,
      Provider<RequestInterceptor> requestInterceptorProvider, Provider<Gson> gsonProvider) {
    return new YoutubeDataModule_ProvideVideoFetcherFactory(module, requestInterceptorProvider, gsonProvider);
  }

  public static IYoutubeVideoFetcher provideVideoFetcher(YoutubeDataModule instance,
      RequestInterceptor requestInterceptor, Gson gson) {
    // If the module returns null, this throws a NullPointerException here instead of passing null
    // on to an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoFetcher(requestInterceptor, gson));
  }
}
