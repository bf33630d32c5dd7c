/*
 * Supplies the StringPreference produced by DataModule.provideUserRefreshToken from a resolved
 * SharedPreferences. get defers the SharedPreferences lookup until it is called and hands it to
 * the static method. That method refuses a null preference with a NullPointerException.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.StringPreference;

public final class DataModule_ProvideUserRefreshTokenFactory implements Factory<StringPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideUserRefreshTokenFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Resolves preferencesProvider on every call. Nothing is kept between requests apart from the
   * module and provider references.
   */
  @Override
  public StringPreference get() {
    return provideUserRefreshToken(module, preferencesProvider.get());
  }

  public static DataModule_ProvideUserRefreshTokenFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideUserRefreshTokenFactory(module, preferencesProvider);
  }

  /**
   * Direct entry for callers holding SharedPreferences. The module must not return null, or this
   * throws.
   */
  public static StringPreference provideUserRefreshToken(DataModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRefreshToken(preferences));
  }
}
