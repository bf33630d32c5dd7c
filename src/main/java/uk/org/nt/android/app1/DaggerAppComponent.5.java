package uk.org.nt.android.app1;
import com.google.gson.Gson;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;
import uk.org.nt.android.app1.config.RuntimeBehaviour;
import uk.org.nt.android.app1.data.DataModule;
import uk.org.nt.android.app1.data.DataModule_ProvideLoginManagerFactory;
import uk.org.nt.android.app1.data.api.auth.AuthRestInterface;
import uk.org.nt.android.app1.data.api.auth.LoginManager;
import uk.org.nt.android.app1.data.api.personalisation.UserPlaceManager;
import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.util.AdobeAnalytics;

/**
 * Object graph behind AppComponent; each Provider field must be assigned before any inject or
 * factory method runs, or its get() throws NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AdobeAnalytics> provideAdobeAnalyticsProvider;

  private Provider<AuthRestInterface> provideAuthRestInterfaceProvider;

  private Provider<ExecutorService> provideApiThreadPoolExecutorServiceProvider;

  private Provider<UserPlaceManager> provideUserPlaceManagerProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<AbstractLogger> provideFileLoggerProvider;

  private Provider<PreferenceManager> providePreferenceManagerProvider;

  private Provider<RuntimeBehaviour> provideRuntimeBehaviourProvider;

  private final DataModule dataModule;

  private final AppModule appModule;

  /**
   * Fills NtApp's injected members on the given instance and returns that same instance, so
   * callers can chain.
   */
  private NtApp injectNtApp(NtApp instance) {
    NtApp_MembersInjector.injectLoginManager(instance, loginManager());
    NtApp_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorOfObject());
    NtApp_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
    NtApp_MembersInjector.injectMyPlaceRefreshActivityLifecycle(
        instance, provideMyPlaceRefreshActivityLifecycle());
    NtApp_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
    NtApp_MembersInjector.injectMPreferenceManager(
        instance, providePreferenceManagerProvider.get());
    NtApp_MembersInjector.injectRuntimeBehaviour(instance, provideRuntimeBehaviourProvider.get());
    return instance;
  }

  /**
   * Calls the module's provider method on every call; nothing here caches the result, so the
   * LoginManager instance depends on DataModule.
   */
  private LoginManager loginManager() {
    return DataModule_ProvideLoginManagerFactory.provideLoginManager(
        dataModule,
        provideApiThreadPoolExecutorServiceProvider.get(),
        userRefreshTokenStringPreference(),
        userAccessTokenStringPreference(),
        userRefreshTokenExpiryLongPreference(),
        userTokenRefreshTimestampLongPreference(),
        provideUserPlaceManagerProvider.get(),
        provideAuthRestInterfaceProvider.get(),
        provideGsonProvider.get(),
        AppModule_ProvideApplicationContextFactory.provideApplicationContext(appModule));
  }
}
