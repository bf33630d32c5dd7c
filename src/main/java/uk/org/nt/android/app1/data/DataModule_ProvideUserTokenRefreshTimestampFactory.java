/*
 * Supplies the LongPreference that DataModule.provideUserTokenRefreshTimestamp builds from
 * SharedPreferences. The constructor and create only store the module and provider. Each get
 * resolves the SharedPreferences and calls the static method, which rejects a null module result
 * with a NullPointerException.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.LongPreference;

public final class DataModule_ProvideUserTokenRefreshTimestampFactory implements Factory<LongPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideUserTokenRefreshTimestampFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The lookup happens here rather than at construction, so the SharedPreferences is not needed
   * until a LongPreference is first requested.
   */
  @Override
  public LongPreference get() {
    return provideUserTokenRefreshTimestamp(module, preferencesProvider.get());
  }

  public static DataModule_ProvideUserTokenRefreshTimestampFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideUserTokenRefreshTimestampFactory(module, preferencesProvider);
  }

  /**
   * Takes an already-resolved SharedPreferences. Only the returned LongPreference is null-checked.
   */
  public static LongPreference provideUserTokenRefreshTimestamp(DataModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserTokenRefreshTimestamp(preferences));
  }
}
