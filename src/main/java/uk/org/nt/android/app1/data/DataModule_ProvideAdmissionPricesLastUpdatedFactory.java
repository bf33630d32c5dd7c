/*
 * Supplies Dagger with a LongPreference that DataModule builds from SharedPreferences. Each get()
 * takes a SharedPreferences from the injected provider and passes it, with the module, to the
 * static helper. The helper returns the module's result only after checking that it is not null.
 */
package uk.org.nt.android.app1.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.LongPreference;

public final class DataModule_ProvideAdmissionPricesLastUpdatedFactory implements Factory<LongPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideAdmissionPricesLastUpdatedFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LongPreference get() {
    return provideAdmissionPricesLastUpdated(module, preferencesProvider.get());
  }

  public static DataModule_ProvideAdmissionPricesLastUpdatedFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideAdmissionPricesLastUpdatedFactory(module, preferencesProvider);
  }

  public static LongPreference provideAdmissionPricesLastUpdated(DataModule instance,
      SharedPreferences preferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null LongPreference never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAdmissionPricesLastUpdated(preferences));
  }
}
