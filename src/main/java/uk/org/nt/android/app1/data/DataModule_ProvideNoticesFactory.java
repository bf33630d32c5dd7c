/*
 * Produces the StringPreference returned by DataModule.provideNotices, with the SharedPreferences
 * it needs coming from a provider. get() resolves that provider and routes through the static
 * helper, so both entry points share the same null check.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.StringPreference;

public final class DataModule_ProvideNoticesFactory implements Factory<StringPreference> {
  private final DataModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideNoticesFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static DataModule_ProvideNoticesFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    // Only wraps its arguments; nothing is resolved yet.
    return new DataModule_ProvideNoticesFactory(module, preferencesProvider);
  }

  public static StringPreference provideNotices(DataModule instance,
      SharedPreferences preferences) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotices(preferences));
  }

  @Override
  public StringPreference get() {
    return provideNotices(module, preferencesProvider.get());
  }
}
