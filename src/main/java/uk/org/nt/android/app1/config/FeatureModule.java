/*
 * Dagger module that supplies two singletons. One is a Play Core AppUpdateManager built from the
 * injected Context, and the other is a new RuntimeBehaviour that starts with no providers.
 */
package uk.org.nt.android.app1.config;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class FeatureModule {

    @Provides
    @Singleton
    public AppUpdateManager provideAppUpdateManager(Context context) {
        return AppUpdateManagerFactory.create(context);
    }

    /**
     * The returned object holds no providers until initialize is called on it, so until then every
     * feature reports its own default.
     */
    @Provides
    @Singleton
    public RuntimeBehaviour provideRuntimeBehaviour() {
        return new RuntimeBehaviour();
    }
}
