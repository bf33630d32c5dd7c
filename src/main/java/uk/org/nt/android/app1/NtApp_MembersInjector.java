/*
 * Fills the injectable fields of an NtApp instance with objects from seven Dagger providers. The
 * providers are stored when the injector is built through the constructor or the static create
 * method, and each is asked for its value only when injectMembers runs, so each provider's own
 * scoping decides whether NtApp gets a shared object or a new one. injectMembers calls the seven
 * static inject methods in a fixed order, and each of them only assigns its argument to the
 * matching NtApp field. Those static methods can also be called on their own to set a single
 * field, and their @InjectedFieldSignature names the field each one writes.
 */
package uk.org.nt.android.app1;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.config.RuntimeBehaviour;
import uk.org.nt.android.app1.data.api.auth.LoginManager;
import uk.org.nt.android.app1.data.service.MyPlaceRefreshActivityLifecycle;
import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class NtApp_MembersInjector implements MembersInjector<NtApp> {
  /**
   * Holds providers rather than values, so nothing is built or looked up until injectMembers calls
   * get().
   */
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<MyPlaceRefreshActivityLifecycle> myPlaceRefreshActivityLifecycleProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  private final Provider<RuntimeBehaviour> runtimeBehaviourProvider;

  public NtApp_MembersInjector(
      Provider<LoginManager> loginManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<AbstractLogger> mLoggerProvider,
      Provider<MyPlaceRefreshActivityLifecycle> myPlaceRefreshActivityLifecycleProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<RuntimeBehaviour> runtimeBehaviourProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mLoggerProvider = mLoggerProvider;
    this.myPlaceRefreshActivityLifecycleProvider = myPlaceRefreshActivityLifecycleProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.runtimeBehaviourProvider = runtimeBehaviourProvider;
  }

  /**
   * Static counterpart of the constructor that returns the injector as the MembersInjector<NtApp>
   * interface, so callers need not depend on this concrete class.
   */
  public static MembersInjector<NtApp> create(
      Provider<LoginManager> loginManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<AbstractLogger> mLoggerProvider,
      Provider<MyPlaceRefreshActivityLifecycle> myPlaceRefreshActivityLifecycleProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<RuntimeBehaviour> runtimeBehaviourProvider) {
    return new NtApp_MembersInjector(loginManagerProvider, dispatchingAndroidInjectorProvider, mLoggerProvider, myPlaceRefreshActivityLifecycleProvider, mAdobeAnalyticsProvider, mPreferenceManagerProvider, runtimeBehaviourProvider);
  }

  @Override
  public void injectMembers(NtApp instance) {
    // Fields are filled strictly in this order, and each get() runs just before its own
    // assignment. If one provider throws, the exception leaves this method at once. For example, a
    // failure in mLoggerProvider leaves loginManager and dispatchingAndroidInjector already set
    // and the last four fields untouched.
    injectLoginManager(instance, loginManagerProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectMLogger(instance, mLoggerProvider.get());
    injectMyPlaceRefreshActivityLifecycle(instance, myPlaceRefreshActivityLifecycleProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectRuntimeBehaviour(instance, runtimeBehaviourProvider.get());
  }

  /**
   * Assigns the field directly, which requires NtApp.loginManager to be visible from this package,
   * so that field cannot be private.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.NtApp.loginManager")
  public static void injectLoginManager(NtApp instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.NtApp.dispatchingAndroidInjector")
  public static void injectDispatchingAndroidInjector(NtApp instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.NtApp.mLogger")
  public static void injectMLogger(NtApp instance, AbstractLogger mLogger) {
    instance.mLogger = mLogger;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.NtApp.myPlaceRefreshActivityLifecycle")
  public static void injectMyPlaceRefreshActivityLifecycle(NtApp instance,
      MyPlaceRefreshActivityLifecycle myPlaceRefreshActivityLifecycle) {
    instance.myPlaceRefreshActivityLifecycle = myPlaceRefreshActivityLifecycle;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.NtApp.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(NtApp instance, AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.NtApp.mPreferenceManager")
  public static void injectMPreferenceManager(NtApp instance, PreferenceManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }

  /**
   * Runs last in injectMembers, so runtimeBehaviour is set only after all six other fields have
   * been assigned.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.NtApp.runtimeBehaviour")
  public static void injectRuntimeBehaviour(NtApp instance, RuntimeBehaviour runtimeBehaviour) {
    instance.runtimeBehaviour = runtimeBehaviour;
  }
}
