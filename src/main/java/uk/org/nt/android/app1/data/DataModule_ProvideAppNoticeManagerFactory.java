/*
 * Produces an AppNoticeManager by handing DataModule the SharedPreferences taken from the injected
 * provider. get() resolves the preferences first and then delegates to the static helper, which
 * rejects a null result from the module method.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.util.AppNoticeManager;

public final class DataModule_ProvideAppNoticeManagerFactory implements Factory<AppNoticeManager> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideAppNoticeManagerFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppNoticeManager get() {
    // SharedPreferences is looked up on each call rather than held in a field. Only the provider
    // is stored, so the factory itself keeps no preferences instance.
    return provideAppNoticeManager(module, preferencesProvider.get());
  }

  public static DataModule_ProvideAppNoticeManagerFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideAppNoticeManagerFactory(module, preferencesProvider);
  }

  public static AppNoticeManager provideAppNoticeManager(DataModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppNoticeManager(preferences));
  }
}
