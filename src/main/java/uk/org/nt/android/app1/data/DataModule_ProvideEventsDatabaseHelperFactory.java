/*
 * Provides a SQLiteOpenHelper that DataModule builds from a Context taken from the provider stored
 * as appProvider. get() resolves that Context and delegates to the static helper, which rejects a
 * null helper.
 */
package uk.org.nt.android.app1.data;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideEventsDatabaseHelperFactory implements Factory<SQLiteOpenHelper> {
  private final DataModule module;

  private final Provider<Context> appProvider;

  public DataModule_ProvideEventsDatabaseHelperFactory(DataModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SQLiteOpenHelper get() {
    // A fresh module call happens on each get(), so this factory does not keep one open helper
    // shared across calls.
    return provideEventsDatabaseHelper(module, appProvider.get());
  }

  public static DataModule_ProvideEventsDatabaseHelperFactory create(DataModule module,
      Provider<Context> appProvider) {
    return new DataModule_ProvideEventsDatabaseHelperFactory(module, appProvider);
  }

  public static SQLiteOpenHelper provideEventsDatabaseHelper(DataModule instance, Context app) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventsDatabaseHelper(app));
  }
}
