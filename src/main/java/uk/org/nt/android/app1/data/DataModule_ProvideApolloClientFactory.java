/*
 * Builds an ApolloClient through DataModule from an OkHttpClient. The OkHttpClient comes from the
 * injected provider at the moment get() runs. The public static helper lets a caller that already
 * holds an OkHttpClient build the ApolloClient directly, with the same null check.
 */
package uk.org.nt.android.app1.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.apollographql.apollo3.ApolloClient;

public final class DataModule_ProvideApolloClientFactory implements Factory<ApolloClient> {
  private final DataModule module;

  private final Provider<OkHttpClient> clientProvider;

  public DataModule_ProvideApolloClientFactory(DataModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApolloClient get() {
    // The OkHttpClient is fetched from its provider on every get(), so each ApolloClient built
    // here uses whatever instance that provider returns at that time.
    return provideApolloClient(module, clientProvider.get());
  }

  public static DataModule_ProvideApolloClientFactory create(DataModule module,
      Provider<OkHttpClient> clientProvider) {
    return new DataModule_ProvideApolloClientFactory(module, clientProvider);
  }

  public static ApolloClient provideApolloClient(DataModule instance, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideApolloClient(client));
  }
}
