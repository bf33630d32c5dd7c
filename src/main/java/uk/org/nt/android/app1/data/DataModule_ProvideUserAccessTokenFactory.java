/*
 * Supplies the StringPreference that DataModule.provideUserAccessToken builds from
 * SharedPreferences. Each get resolves the preferences provider and delegates to the static
 * method, which rejects a null from the module. No state is shared across calls except the two
 * stored references.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.StringPreference;

public final class DataModule_ProvideUserAccessTokenFactory implements Factory<StringPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideUserAccessTokenFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The SharedPreferences instance is fetched at call time, so the module receives whatever the
   * provider currently yields.
   */
  @Override
  public StringPreference get() {
    return provideUserAccessToken(module, preferencesProvider.get());
  }

  public static DataModule_ProvideUserAccessTokenFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideUserAccessTokenFactory(module, preferencesProvider);
  }

  /**
   * Callers holding their own SharedPreferences can use this directly. A null result fails
   * immediately with NullPointerException.
   */
  public static StringPreference provideUserAccessToken(DataModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAccessToken(preferences));
  }
}
