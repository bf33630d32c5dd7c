/*
 * Injects the helper qualified by EventsDbHelper into EventsContentProvider's mDatabaseHelper
 * field. injectMembers asks the provider for a fresh value each time it is called, and then
 * assigns it through the static injectMDatabaseHelper.
 */
package uk.org.nt.android.app1.data.database;

import android.database.sqlite.SQLiteOpenHelper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.annotations.EventsDbHelper;

public final class EventsContentProvider_MembersInjector implements MembersInjector<EventsContentProvider> {
  /**
   * Queried once per injectMembers call, not once per injector.
   */
  private final Provider<SQLiteOpenHelper> mDatabaseHelperProvider;

  public EventsContentProvider_MembersInjector(Provider<SQLiteOpenHelper> mDatabaseHelperProvider) {
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
  }

  public static MembersInjector<EventsContentProvider> create(
      Provider<SQLiteOpenHelper> mDatabaseHelperProvider) {
    return new EventsContentProvider_MembersInjector(mDatabaseHelperProvider);
  }

  @Override
  public void injectMembers(EventsContentProvider instance) {
    injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.data.database.EventsContentProvider.mDatabaseHelper")
  @EventsDbHelper
  public static void injectMDatabaseHelper(EventsContentProvider instance,
      SQLiteOpenHelper mDatabaseHelper) {
    // A direct write to the protected field. This works because both classes are in the same
    // package.
    instance.mDatabaseHelper = mDatabaseHelper;
  }
}
