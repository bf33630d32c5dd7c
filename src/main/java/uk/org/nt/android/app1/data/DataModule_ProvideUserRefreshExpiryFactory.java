/*
 * Supplies the LongPreference that DataModule.provideUserRefreshExpiry builds from
 * SharedPreferences. The preferences are resolved from their provider inside each get call and
 * passed through the static method. That method throws NullPointerException if the module returns
 * null.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.LongPreference;

public final class DataModule_ProvideUserRefreshExpiryFactory implements Factory<LongPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideUserRefreshExpiryFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The factory keeps no LongPreference itself, so each request reaches the module method again.
   */
  @Override
  public LongPreference get() {
    return provideUserRefreshExpiry(module, preferencesProvider.get());
  }

  public static DataModule_ProvideUserRefreshExpiryFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideUserRefreshExpiryFactory(module, preferencesProvider);
  }

  /**
   * Static form taking a SharedPreferences the caller already has. The null check runs on the
   * module's return value, not on the argument.
   */
  public static LongPreference provideUserRefreshExpiry(DataModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRefreshExpiry(preferences));
  }
}
