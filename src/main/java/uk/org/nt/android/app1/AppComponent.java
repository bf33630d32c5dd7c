/*
 * Root Dagger component for the application, joining thirteen modules into one singleton-scoped
 * graph. NtApp builds it while attaching its base context and calls inject on itself to fill its
 * fields. The other inject overloads and the provision methods let other code draw from the same
 * graph.
 */
package uk.org.nt.android.app1;

import android.content.Context;

import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

import uk.org.nt.android.app1.config.FeatureModule;
import uk.org.nt.android.app1.data.ConfigurationDependentDataModule;
import uk.org.nt.android.app1.data.DataModule;
import uk.org.nt.android.app1.data.api.ApiModule;
import uk.org.nt.android.app1.data.api.YoutubeDataModule;
import uk.org.nt.android.app1.data.database.ContentProviderModule;
import uk.org.nt.android.app1.data.receiver.BroadcastReceiverProviderModule;
import uk.org.nt.android.app1.data.service.MyPlaceRefreshActivityLifecycle;
import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.ActivityProviderModule;
import uk.org.nt.android.app1.ui.FragmentProviderModule;
import uk.org.nt.android.app1.ui.ServiceProviderModule;
import uk.org.nt.android.app1.ui.UiModule;

@Component(
   modules = {AndroidSupportInjectionModule.class, AppModule.class, DataModule.class, ConfigurationDependentDataModule.class, ApiModule.class, UiModule.class, FeatureModule.class, ContentProviderModule.class, ActivityProviderModule.class, FragmentProviderModule.class, ServiceProviderModule.class, BroadcastReceiverProviderModule.class, YoutubeDataModule.class}
)
@Singleton
public interface AppComponent {
   // Overloads are picked by the argument's static type, so an NtApp held as a Context or an
   // Object reaches these and not inject(NtApp).
   void inject(Context context);

   void inject(Object target);

   void inject(NtApp app);

   Context provideApplicationContext();

   // Bound as a singleton in AppModule, so every caller gets the same logger.
   AbstractLogger provideFileLogger();

   MyPlaceRefreshActivityLifecycle provideMyPlaceRefreshActivityLifecycle();
}
