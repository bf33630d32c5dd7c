/*
 * Fills the three injectable fields of a BaseActivity from Dagger providers. The constructor, or
 * the equivalent create factory, stores one Provider per field. injectMembers then calls get on
 * each provider and hands the result to the matching static inject method, which assigns the field
 * directly. Each static method can also be called on its own to set a single field.
 */
package uk.org.nt.android.app1.ui.base;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * The providers are held, not their values, so a fresh get happens on every injectMembers call;
   * whether activities share an instance depends on how each provider is scoped.
   */
  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  private final Provider<FusedLocationProviderClient> mFusedLocationClientProvider;

  public BaseActivity_MembersInjector(Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<FusedLocationProviderClient> mFusedLocationClientProvider) {
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
    this.mFusedLocationClientProvider = mFusedLocationClientProvider;
  }

  /**
   * Static factory with the same effect as the constructor; it performs no injection itself.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<FusedLocationProviderClient> mFusedLocationClientProvider) {
    return new BaseActivity_MembersInjector(mPreferenceManagerProvider, mAdobeAnalyticsProvider, mFusedLocationClientProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Fields are set in a fixed order: preferences, then analytics, then the location client; if a
    // provider throws, the fields after it stay unset.
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
    injectMFusedLocationClient(instance, mFusedLocationClientProvider.get());
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.base.BaseActivity.mPreferenceManager")
  public static void injectMPreferenceManager(BaseActivity instance,
      PreferenceManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.base.BaseActivity.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(BaseActivity instance, AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }

  /**
   * The field is named for a fused location client, but its declared type is FusedLocationProviderClient.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.base.BaseActivity.mFusedLocationClient")
  public static void injectMFusedLocationClient(BaseActivity instance,
      FusedLocationProviderClient mFusedLocationClient) {
    instance.mFusedLocationClient = mFusedLocationClient;
  }
}
