/*
 * Dagger Factory that supplies GeofencingConfig objects by calling the module's
 * provideGeofencingConfig method. get delegates to the static provideGeofencingConfig, which
 * checks that the result is non-null. Nothing is cached here, so each get returns a new
 * GeofencingConfigImpl.
 */
package uk.org.nt.android.app1.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.org.nt.android.app1.data.location.GeofencingConfig;

public final class ConfigurationDependentDataModule_ProvideGeofencingConfigFactory
    implements Factory<GeofencingConfig> {
  private final ConfigurationDependentDataModule module;

  public ConfigurationDependentDataModule_ProvideGeofencingConfigFactory(
      ConfigurationDependentDataModule module) {
    this.module = module;
  }

  @Override
  public GeofencingConfig get() {
    return provideGeofencingConfig(module);
  }

  public static ConfigurationDependentDataModule_ProvideGeofencingConfigFactory create(
      ConfigurationDependentDataModule module) {
    return new ConfigurationDependentDataModule_ProvideGeofencingConfigFactory(module);
  }

  public static GeofencingConfig provideGeofencingConfig(ConfigurationDependentDataModule module) {
    // A null from the module method fails here rather than later at the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideGeofencingConfig());
  }
}
