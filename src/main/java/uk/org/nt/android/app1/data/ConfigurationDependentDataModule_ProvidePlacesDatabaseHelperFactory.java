/*
 * Dagger Factory that builds the places SQLiteOpenHelper. On every call, get pulls a Context from
 * appProvider and passes it, with the module, to the static providePlacesDatabaseHelper. That
 * method calls the module method and checks that the result is non-null. This class does no
 * caching, so each get on it makes a new helper.
 */
package uk.org.nt.android.app1.data;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationDependentDataModule_ProvidePlacesDatabaseHelperFactory
    implements Factory<SQLiteOpenHelper> {
  private final ConfigurationDependentDataModule module;

  private final Provider<Context> appProvider;

  public ConfigurationDependentDataModule_ProvidePlacesDatabaseHelperFactory(
      ConfigurationDependentDataModule module, Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SQLiteOpenHelper get() {
    // The Context is fetched when get runs, not in the constructor, so creating the factory does
    // not yet need a Context.
    return providePlacesDatabaseHelper(module, appProvider.get());
  }

  public static ConfigurationDependentDataModule_ProvidePlacesDatabaseHelperFactory create(
      ConfigurationDependentDataModule module, Provider<Context> appProvider) {
    return new ConfigurationDependentDataModule_ProvidePlacesDatabaseHelperFactory(module,
        appProvider);
  }

  public static SQLiteOpenHelper providePlacesDatabaseHelper(ConfigurationDependentDataModule instance,
                                                             Context app) {
    return Preconditions.checkNotNullFromProvides(instance.providePlacesDatabaseHelper(app));
  }
}
