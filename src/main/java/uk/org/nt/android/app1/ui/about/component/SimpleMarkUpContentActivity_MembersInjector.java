/*
 * Fills the injected fields of a SimpleMarkUpContentActivity from four providers. The first three
 * fill fields on the base activity through BaseActivity_MembersInjector. The last fills the
 * activity's own analytics field. The base activity's analytics field and this class's analytics
 * field are set separately, each from its own provider.
 */
package uk.org.nt.android.app1.ui.about.component;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.ui.base.BaseActivity_MembersInjector;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class SimpleMarkUpContentActivity_MembersInjector implements MembersInjector<SimpleMarkUpContentActivity> {
  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  private final Provider<FusedLocationProviderClient> mFusedLocationClientProvider;

  /**
   * Feeds the subclass's own field; mAdobeAnalyticsProvider feeds the base activity's field.
   */
  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider2;

  /**
   * Parameter order is preference manager, base analytics, location client, subclass analytics.
   * Swapping the two analytics providers would still compile but would fill the other field.
   */
  public SimpleMarkUpContentActivity_MembersInjector(
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<FusedLocationProviderClient> mFusedLocationClientProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider2) {
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
    this.mFusedLocationClientProvider = mFusedLocationClientProvider;
    this.mAdobeAnalyticsProvider2 = mAdobeAnalyticsProvider2;
  }

  public static MembersInjector<SimpleMarkUpContentActivity> create(
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<FusedLocationProviderClient> mFusedLocationClientProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider2) {
    return new SimpleMarkUpContentActivity_MembersInjector(mPreferenceManagerProvider, mAdobeAnalyticsProvider, mFusedLocationClientProvider, mAdobeAnalyticsProvider2);
  }

  /**
   * Base activity fields are set first, then the subclass field, taking a value from each provider
   * on every call.
   */
  @Override
  public void injectMembers(SimpleMarkUpContentActivity instance) {
    BaseActivity_MembersInjector.injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMFusedLocationClient(instance, mFusedLocationClientProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider2.get());
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.about.component.SimpleMarkUpContentActivity.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(SimpleMarkUpContentActivity instance,
      AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }
}
