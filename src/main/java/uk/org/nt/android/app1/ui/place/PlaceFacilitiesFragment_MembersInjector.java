/*
 * Fills the injected fields of a PlaceFacilitiesFragment from two providers: injectMembers first
 * sets the logger through the base fragment's injector, then sets mAdobeAnalytics. Each injected
 * instance triggers a new get() on each provider, so whether values are shared is decided by the
 * providers passed to create or to the constructor.
 */
package uk.org.nt.android.app1.ui.place;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class PlaceFacilitiesFragment_MembersInjector implements MembersInjector<PlaceFacilitiesFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  public PlaceFacilitiesFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
  }

  public static MembersInjector<PlaceFacilitiesFragment> create(
      Provider<AbstractLogger> mLoggerProvider, Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    return new PlaceFacilitiesFragment_MembersInjector(mLoggerProvider, mAdobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(PlaceFacilitiesFragment instance) {
    // The base class field is set first, then this class's own field.
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceFacilitiesFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(PlaceFacilitiesFragment instance,
      AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }
}
