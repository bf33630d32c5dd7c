/*
 * Supplies the SharedPreferences built by DataModule.provideSharedPreferences from the Context
 * that appProvider resolves. The provider is consulted only inside get, once per call, and a null
 * result is rejected before it reaches callers.
 */
package uk.org.nt.android.app1.data;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final DataModule module;

  private final Provider<Context> appProvider;

  public DataModule_ProvideSharedPreferencesFactory(DataModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, appProvider.get());
  }

  public static DataModule_ProvideSharedPreferencesFactory create(DataModule module,
      Provider<Context> appProvider) {
    return new DataModule_ProvideSharedPreferencesFactory(module, appProvider);
  }

  /**
   * Lets a caller with its own Context skip the Provider. The module's return value must be
   * non-null, or NullPointerException is thrown.
   */
  public static SharedPreferences provideSharedPreferences(DataModule instance, Context app) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(app));
  }
}
