/*
 * Supplies the LongPreference from DataModule.provideUkTownsLastUpdated. The SharedPreferences it
 * needs is resolved lazily on each get call, and the module's result is checked for null before it
 * is returned.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.LongPreference;

public final class DataModule_ProvideUkTownsLastUpdatedFactory implements Factory<LongPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideUkTownsLastUpdatedFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Nothing is cached here, so each call goes back through preferencesProvider and the module
   * method.
   */
  @Override
  public LongPreference get() {
    return provideUkTownsLastUpdated(module, preferencesProvider.get());
  }

  public static DataModule_ProvideUkTownsLastUpdatedFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideUkTownsLastUpdatedFactory(module, preferencesProvider);
  }

  /**
   * Static path that takes an already-resolved SharedPreferences. A null LongPreference from the
   * module throws NullPointerException rather than being returned.
   */
  public static LongPreference provideUkTownsLastUpdated(DataModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideUkTownsLastUpdated(preferences));
  }
}
