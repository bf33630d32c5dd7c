/*
 * Fills HomeActivity's injected fields from six providers. Three fields belong to the base
 * activity and are set through BaseActivity_MembersInjector's static setters; the other three
 * belong to HomeActivity and are set by the static methods here. The providers are stored
 * unresolved and are only asked for values inside injectMembers. The create factory method and the
 * constructor take the same six providers in the same order.
 */
package uk.org.nt.android.app1.ui;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.config.RuntimeBehaviour;
import uk.org.nt.android.app1.data.annotations.MenuShowcaseShown;
import uk.org.nt.android.app1.data.preference.BooleanPreference;
import uk.org.nt.android.app1.ui.base.BaseActivity_MembersInjector;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.util.AdobeAnalytics;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Each provider is kept rather than its value, so every injectMembers call asks the providers
   * again; whether that yields a shared or a new instance depends on how each binding is scoped.
   */
  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  private final Provider<FusedLocationProviderClient> mFusedLocationClientProvider;

  private final Provider<RuntimeBehaviour> runtimeBehaviourProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<BooleanPreference> mMenuShowcaseShownProvider;

  /**
   * The parameter order must match create's, because create passes its arguments straight through
   * in that order.
   */
  public HomeActivity_MembersInjector(Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<FusedLocationProviderClient> mFusedLocationClientProvider,
      Provider<RuntimeBehaviour> runtimeBehaviourProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<BooleanPreference> mMenuShowcaseShownProvider) {
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
    this.mFusedLocationClientProvider = mFusedLocationClientProvider;
    this.runtimeBehaviourProvider = runtimeBehaviourProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.mMenuShowcaseShownProvider = mMenuShowcaseShownProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<FusedLocationProviderClient> mFusedLocationClientProvider,
      Provider<RuntimeBehaviour> runtimeBehaviourProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<BooleanPreference> mMenuShowcaseShownProvider) {
    return new HomeActivity_MembersInjector(mPreferenceManagerProvider, mAdobeAnalyticsProvider, mFusedLocationClientProvider, runtimeBehaviourProvider, appUpdateManagerProvider, mMenuShowcaseShownProvider);
  }

  /**
   * Sets each field once, in the order the providers are listed. A provider that throws leaves any
   * later fields unset.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    // Fields declared on the base activity are written through the base injector, so assignments
    // to the parent's fields stay in one place.
    BaseActivity_MembersInjector.injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMFusedLocationClient(instance, mFusedLocationClientProvider.get());
    // The fields declared on HomeActivity itself follow, using the static setters below.
    injectRuntimeBehaviour(instance, runtimeBehaviourProvider.get());
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectMMenuShowcaseShown(instance, mMenuShowcaseShownProvider.get());
  }

  /**
   * The signature string names the exact field this setter writes. The assignment needs the field
   * to be non-private and visible from this package.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.HomeActivity.appUpdateManager")
  public static void injectAppUpdateManager(HomeActivity instance,
      AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.HomeActivity.mMenuShowcaseShown")
  public static void injectMMenuShowcaseShown(HomeActivity instance,
      @MenuShowcaseShown BooleanPreference mMenuShowcaseShown) {
    instance.mMenuShowcaseShown = mMenuShowcaseShown;
  }

  /**
   * Being static, this setter can also be called by another injector that needs to set the same
   * field.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.HomeActivity.runtimeBehaviour")
  public static void injectRuntimeBehaviour(HomeActivity instance,
      RuntimeBehaviour runtimeBehaviour) {
    instance.runtimeBehaviour = runtimeBehaviour;
  }
}
