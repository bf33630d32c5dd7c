/*
 * Dagger module with two bindings: a new GeofencingConfigImpl under @GeoConfig on each request,
 * and a single PlacesDatabaseHelper under @PlacesDbHelper that is built from the injected Context.
 */
package uk.org.nt.android.app1.data;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.Provides;

import javax.inject.Singleton;

import uk.org.nt.android.app1.data.annotations.GeoConfig;
import uk.org.nt.android.app1.data.annotations.PlacesDbHelper;
import uk.org.nt.android.app1.data.database.PlacesDatabaseHelper;
import uk.org.nt.android.app1.data.location.GeofencingConfig;
import uk.org.nt.android.app1.data.location.GeofencingConfigImpl;

@dagger.Module
public class ConfigurationDependentDataModule {

    @Provides
    @GeoConfig
    public GeofencingConfig provideGeofencingConfig() {
        return new GeofencingConfigImpl();
    }

    @Provides
    @Singleton
    @PlacesDbHelper
    public SQLiteOpenHelper providePlacesDatabaseHelper(Context app) {
        return new PlacesDatabaseHelper(app);
    }

}
