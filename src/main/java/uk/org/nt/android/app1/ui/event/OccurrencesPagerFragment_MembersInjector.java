/*
 * Fills the fields of an OccurrencesPagerFragment from two providers. The logger goes in through
 * the BaseFragment injector, then the analytics helper goes into mAdobeAnalytics. Each
 * injectMembers call asks both providers for a value, so whether instances are shared depends on
 * how the providers are scoped.
 */
package uk.org.nt.android.app1.ui.event;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class OccurrencesPagerFragment_MembersInjector implements MembersInjector<OccurrencesPagerFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  public OccurrencesPagerFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
  }

  public static MembersInjector<OccurrencesPagerFragment> create(
      Provider<AbstractLogger> mLoggerProvider, Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    return new OccurrencesPagerFragment_MembersInjector(mLoggerProvider, mAdobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(OccurrencesPagerFragment instance) {
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
  }

  /**
   * Writes the field directly, which works only because mAdobeAnalytics is not private and this
   * class is in the same package.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.event.OccurrencesPagerFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(OccurrencesPagerFragment instance,
      AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }
}
