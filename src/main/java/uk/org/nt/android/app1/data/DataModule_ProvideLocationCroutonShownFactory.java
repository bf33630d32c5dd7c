/*
 * Provides a BooleanPreference by resolving SharedPreferences and passing them to
 * DataModule.provideLocationCroutonShown. get() and the static method follow the same path, except
 * that the static one takes the SharedPreferences directly instead of through a provider.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.BooleanPreference;

public final class DataModule_ProvideLocationCroutonShownFactory implements Factory<BooleanPreference> {
  private final DataModule module;
  /**
   * Resolved on each get(); whatever it returns is what the module receives.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideLocationCroutonShownFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static DataModule_ProvideLocationCroutonShownFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideLocationCroutonShownFactory(module, preferencesProvider);
  }

  public static BooleanPreference provideLocationCroutonShown(DataModule instance,
      SharedPreferences preferences) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationCroutonShown(preferences));
  }

  @Override
  public BooleanPreference get() {
    return provideLocationCroutonShown(module, preferencesProvider.get());
  }
}
