/*
 * Fills the dependency fields of a MyPlacesTabsFragment: the logger field declared on the base
 * fragment and the fragment's own analytics field. The providers are stored at construction,
 * either directly or through create. injectMembers asks each provider for a value at injection
 * time, so one injector can serve several fragment instances.
 */
package uk.org.nt.android.app1.ui.myplaces;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class MyPlacesTabsFragment_MembersInjector
    implements MembersInjector<MyPlacesTabsFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  public MyPlacesTabsFragment_MembersInjector(
      Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
  }

  public static MembersInjector<MyPlacesTabsFragment> create(
      Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    return new MyPlacesTabsFragment_MembersInjector(mLoggerProvider, mAdobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(MyPlacesTabsFragment instance) {
    // The logger goes through the base fragment's injector, which fills the inherited field before
    // the analytics field is set.
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.myplaces.MyPlacesTabsFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(
      MyPlacesTabsFragment instance, AdobeAnalytics mAdobeAnalytics) {
    // Static, so a caller can set this field on an existing fragment without building an injector.
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }
}
