/*
 * Supplies the LongPreference that DataModule.provideOpeningTimesLastUpdated builds from a
 * SharedPreferences. Each get call resolves the SharedPreferences provider again and hands that
 * instance to the module method. A null result is rejected, and nothing in this class keeps the
 * preference between calls.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.LongPreference;

public final class DataModule_ProvideOpeningTimesLastUpdatedFactory implements Factory<LongPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideOpeningTimesLastUpdatedFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The provider is resolved inside get, not in the constructor, so SharedPreferences is looked up
   * only when a LongPreference is actually requested.
   */
  @Override
  public LongPreference get() {
    return provideOpeningTimesLastUpdated(module, preferencesProvider.get());
  }

  public static DataModule_ProvideOpeningTimesLastUpdatedFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideOpeningTimesLastUpdatedFactory(module, preferencesProvider);
  }

  public static LongPreference provideOpeningTimesLastUpdated(DataModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpeningTimesLastUpdated(preferences));
  }
}
