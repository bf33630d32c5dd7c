/*
 * Wraps DataModule.provideSettingsClient so that the Play services SettingsClient can be injected
 * wherever a Context provider is bound. A null from the module raises NullPointerException instead
 * of being handed on.
 */
package uk.org.nt.android.app1.data;

import android.content.Context;

import com.google.android.gms.location.SettingsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SettingsClient from DataModule.provideSettingsClient, built from the Context resolved on each
 * get call.
 */
public final class DataModule_ProvideSettingsClientFactory implements Factory<SettingsClient> {
  private final DataModule module;

  private final Provider<Context> appProvider;

  public DataModule_ProvideSettingsClientFactory(DataModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * The constructor and create only store references, so this is the first point where appProvider
   * is consulted.
   */
  @Override
  public SettingsClient get() {
    return provideSettingsClient(module, appProvider.get());
  }

  public static DataModule_ProvideSettingsClientFactory create(DataModule module,
      Provider<Context> appProvider) {
    return new DataModule_ProvideSettingsClientFactory(module, appProvider);
  }

  public static SettingsClient provideSettingsClient(DataModule instance, Context app) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsClient(app));
  }
}
