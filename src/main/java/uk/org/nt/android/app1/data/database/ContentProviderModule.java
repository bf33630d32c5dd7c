/*
 * Registers EventsContentProvider and PlacesContentProvider for member injection, so each gets its
 * dependencies when it starts.
 */
package uk.org.nt.android.app1.data.database;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ContentProviderModule {

    @ContributesAndroidInjector
    abstract EventsContentProvider contributeEventsContentProvider();

    @ContributesAndroidInjector
    abstract PlacesContentProvider contributePlacesContentProvider();

}
