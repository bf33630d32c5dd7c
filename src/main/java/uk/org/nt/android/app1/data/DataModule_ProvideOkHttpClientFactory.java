/*
 * Makes an OkHttpClient available to Dagger by resolving a Context and passing it to
 * DataModule.provideOkHttpClient. This class does not cache the client: each get() call resolves
 * the Context and asks the module for a client again.
 */
package uk.org.nt.android.app1.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;
  private final Provider<Context> contextProvider;

  public DataModule_ProvideOkHttpClientFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DataModule_ProvideOkHttpClientFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(DataModule instance, Context context) {
    // A null client from the module triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context));
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, contextProvider.get());
  }
}
