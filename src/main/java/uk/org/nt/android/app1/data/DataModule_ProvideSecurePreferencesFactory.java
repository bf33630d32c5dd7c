/*
 * Supplies the SharedPreferences produced by DataModule.provideSecurePreferences, using the
 * Context from appProvider. Each get call resolves the Context and asks the module again, and a
 * null result is rejected.
 */
package uk.org.nt.android.app1.data;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSecurePreferencesFactory implements Factory<SharedPreferences> {
  private final DataModule module;

  private final Provider<Context> appProvider;

  public DataModule_ProvideSecurePreferencesFactory(DataModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSecurePreferences(module, appProvider.get());
  }

  public static DataModule_ProvideSecurePreferencesFactory create(DataModule module,
      Provider<Context> appProvider) {
    return new DataModule_ProvideSecurePreferencesFactory(module, appProvider);
  }

  /**
   * Static form for callers that already hold a Context. The null check makes a missing
   * SharedPreferences fail here with a NullPointerException.
   */
  public static SharedPreferences provideSecurePreferences(DataModule instance, Context app) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecurePreferences(app));
  }
}
