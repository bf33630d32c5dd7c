/*
 * Supplies the LongPreference that DataModule.provideWhatsOnFilteringDate builds from
 * SharedPreferences. Each get resolves the SharedPreferences provider and routes the result
 * through the static method. That method throws NullPointerException instead of returning a null
 * preference.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.LongPreference;

public final class DataModule_ProvideWhatsOnFilteringDateFactory implements Factory<LongPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideWhatsOnFilteringDateFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * No preference is cached here, so each call asks the module for a LongPreference again.
   */
  @Override
  public LongPreference get() {
    return provideWhatsOnFilteringDate(module, preferencesProvider.get());
  }

  public static DataModule_ProvideWhatsOnFilteringDateFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideWhatsOnFilteringDateFactory(module, preferencesProvider);
  }

  /**
   * Static path for callers with a SharedPreferences in hand. A null from the module fails at this
   * point rather than later at the caller.
   */
  public static LongPreference provideWhatsOnFilteringDate(DataModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideWhatsOnFilteringDate(preferences));
  }
}
