/*
 * Supplies the LongPreference returned by DataModule.providePlacesLastUpdated, which is built from
 * whatever SharedPreferences the provider yields at the time of the get call. The constructor and
 * create only store references, and the static method turns a null from the module into a
 * NullPointerException.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.LongPreference;

public final class DataModule_ProvidePlacesLastUpdatedFactory implements Factory<LongPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvidePlacesLastUpdatedFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LongPreference get() {
    return providePlacesLastUpdated(module, preferencesProvider.get());
  }

  public static DataModule_ProvidePlacesLastUpdatedFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvidePlacesLastUpdatedFactory(module, preferencesProvider);
  }

  /**
   * Static entry point for callers that already hold a SharedPreferences. A null from the module
   * method fails here instead of being passed on.
   */
  public static LongPreference providePlacesLastUpdated(DataModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePlacesLastUpdated(preferences));
  }
}
