/*
 * Supplies a LongPreference made by DataModule.provideNotesLastUpdated from SharedPreferences
 * resolved through a provider. The static helper takes SharedPreferences that are already
 * resolved, so it can build the preference without a provider. get() resolves the provider first
 * and then calls it.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.LongPreference;

public final class DataModule_ProvideNotesLastUpdatedFactory implements Factory<LongPreference> {
  private final DataModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideNotesLastUpdatedFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static DataModule_ProvideNotesLastUpdatedFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideNotesLastUpdatedFactory(module, preferencesProvider);
  }

  public static LongPreference provideNotesLastUpdated(DataModule instance,
      SharedPreferences preferences) {
    // A null from the module throws NullPointerException; otherwise a LongPreference is always
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNotesLastUpdated(preferences));
  }

  @Override
  public LongPreference get() {
    return provideNotesLastUpdated(module, preferencesProvider.get());
  }
}
