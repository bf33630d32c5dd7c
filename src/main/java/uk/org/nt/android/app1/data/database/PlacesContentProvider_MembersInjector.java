/*
 * Dagger members injector for PlacesContentProvider: each injectMembers call fetches one helper
 * from the Provider and stores it in mDatabaseHelper.
 */
package uk.org.nt.android.app1.data.database;

import android.database.sqlite.SQLiteOpenHelper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.annotations.PlacesDbHelper;

public final class PlacesContentProvider_MembersInjector implements MembersInjector<PlacesContentProvider> {
  private final Provider<SQLiteOpenHelper> mDatabaseHelperProvider;

  public PlacesContentProvider_MembersInjector(
      Provider<SQLiteOpenHelper> mDatabaseHelperProvider) {
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
  }

  @Override
  public void injectMembers(PlacesContentProvider instance) {
    // Calls get() on the Provider once for each provider instance injected.
    injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
  }

  public static MembersInjector<PlacesContentProvider> create(
      Provider<SQLiteOpenHelper> mDatabaseHelperProvider) {
    return new PlacesContentProvider_MembersInjector(mDatabaseHelperProvider);
  }

  @PlacesDbHelper
  @InjectedFieldSignature("uk.org.nt.android.app1.data.database.PlacesContentProvider.mDatabaseHelper")
  public static void injectMDatabaseHelper(
      PlacesContentProvider instance, SQLiteOpenHelper mDatabaseHelper) {
    // Plain field write; it compiles because the field is protected and this class is in the same
    // package.
    instance.mDatabaseHelper = mDatabaseHelper;
  }
}
