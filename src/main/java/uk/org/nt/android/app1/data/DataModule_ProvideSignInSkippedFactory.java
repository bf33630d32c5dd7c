/*
 * Supplies the BooleanPreference that DataModule.provideSignInSkipped builds from a resolved
 * SharedPreferences. get looks up the SharedPreferences provider each time and passes the result
 * through the static method. That method throws NullPointerException if the module returns null.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.BooleanPreference;

public final class DataModule_ProvideSignInSkippedFactory implements Factory<BooleanPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideSignInSkippedFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * This class holds no BooleanPreference of its own, so repeated get calls return whatever the
   * module builds on each call.
   */
  @Override
  public BooleanPreference get() {
    return provideSignInSkipped(module, preferencesProvider.get());
  }

  public static DataModule_ProvideSignInSkippedFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideSignInSkippedFactory(module, preferencesProvider);
  }

  public static BooleanPreference provideSignInSkipped(DataModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideSignInSkipped(preferences));
  }
}
