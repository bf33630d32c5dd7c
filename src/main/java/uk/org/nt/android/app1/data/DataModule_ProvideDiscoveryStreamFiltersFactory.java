/*
 * Supplies a StringPreference that DataModule.provideDiscoveryStreamFilters builds from
 * SharedPreferences. get() pulls the preferences from the injected provider and hands them to the
 * static helper, which throws a NullPointerException if the module returns null.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.StringPreference;

public final class DataModule_ProvideDiscoveryStreamFiltersFactory implements Factory<StringPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideDiscoveryStreamFiltersFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreference get() {
    // The provider is consulted on every get(), and this class holds no instance. Any reuse of the
    // returned StringPreference must come from the module or the graph.
    return provideDiscoveryStreamFilters(module, preferencesProvider.get());
  }

  public static DataModule_ProvideDiscoveryStreamFiltersFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideDiscoveryStreamFiltersFactory(module, preferencesProvider);
  }

  public static StringPreference provideDiscoveryStreamFilters(DataModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideDiscoveryStreamFilters(preferences));
  }
}
