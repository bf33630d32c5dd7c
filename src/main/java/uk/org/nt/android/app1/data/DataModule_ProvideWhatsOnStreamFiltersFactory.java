/*
 * Supplies the StringPreference that DataModule.provideWhatsOnStreamFilters builds from
 * SharedPreferences. get resolves the SharedPreferences provider on each call and hands the
 * instance to the module through the static method. A null StringPreference from the module
 * becomes a NullPointerException here.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.StringPreference;

public final class DataModule_ProvideWhatsOnStreamFiltersFactory implements Factory<StringPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideWhatsOnStreamFiltersFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The provider is consulted only now, once per call, so construction of this factory triggers no
   * SharedPreferences lookup.
   */
  @Override
  public StringPreference get() {
    return provideWhatsOnStreamFilters(module, preferencesProvider.get());
  }

  public static DataModule_ProvideWhatsOnStreamFiltersFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideWhatsOnStreamFiltersFactory(module, preferencesProvider);
  }

  /**
   * Lets a caller that already holds SharedPreferences skip the Provider. The module's result must
   * be non-null, or the call throws.
   */
  public static StringPreference provideWhatsOnStreamFilters(DataModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideWhatsOnStreamFilters(preferences));
  }
}
