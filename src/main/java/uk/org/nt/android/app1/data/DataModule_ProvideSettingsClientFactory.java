package uk.org.nt.android.app1.data;

import android.content.Context;

import com.google.android.gms.location.k_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a k_2 from DataModule.provideSettingsClient, built from the Context resolved on each
 * get call.
 */
public final class DataModule_ProvideSettingsClientFactory implements Factory<k_2> {
  private final DataModule module;

  private final Provider<Context> appProvider;

  public DataModule_ProvideSettingsClientFactory(DataModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public k_2 get() {
    return provideSettingsClient(module, appProvider.get());
  }

  public static DataModule_ProvideSettingsClientFactory create(DataModule module,
      Provider<Context> appProvider) {
    return new DataModule_ProvideSettingsClientFactory(module, appProvider);
  }

  /**
   * Throws NullPointerException when the module method returns null, rather than passing null on.
   */
  public static k_2 provideSettingsClient(DataModule instance, Context app) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsClient(app));
  }
}
