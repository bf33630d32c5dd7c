/*
 * Supplies the OpenPlacesFetcher by passing the ApolloClient from its provider to
 * ApiModule.provideOpenPlacesFetcher. The client is resolved each time get() runs and not when the
 * factory is built.
 */
package uk.org.nt.android.app1.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.apollographql.apollo3.ApolloClient;

/**
 * Factory for OpenPlacesFetcher. Unlike the other fetchers here, its single input is an
 * ApolloClient rather than a rest interface.
 */
public final class ApiModule_ProvideOpenPlacesFetcherFactory implements Factory<OpenPlacesFetcher> {
  private final ApiModule module;

  private final Provider<ApolloClient> clientProvider;

  public ApiModule_ProvideOpenPlacesFetcherFactory(ApiModule module,
      Provider<ApolloClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static ApiModule_ProvideOpenPlacesFetcherFactory create(ApiModule module,
      Provider<ApolloClient> clientProvider) {
    return new ApiModule_ProvideOpenPlacesFetcherFactory(module, clientProvider);
  }

  public static OpenPlacesFetcher provideOpenPlacesFetcher(ApiModule instance,
      ApolloClient client) {
    // Throws if the module returns null, so the fetcher reaches its consumers only when the module
    // has produced one.
    return Preconditions.checkNotNullFromProvides(instance.provideOpenPlacesFetcher(client));
  }

  @Override
  public OpenPlacesFetcher get() {
    return provideOpenPlacesFetcher(module, clientProvider.get());
  }
}
