/*
 * Dagger MembersInjector that fills OccurrenceFragment's injected fields from three providers.
 * Each injectMembers call takes one value from each provider. The logger is set through
 * BaseFragment_MembersInjector, and the formatter and analytics tracker are assigned directly to
 * the fragment's fields.
 */
package uk.org.nt.android.app1.ui.event;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.TextFormatter;

public final class OccurrenceFragment_MembersInjector implements MembersInjector<OccurrenceFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<TextFormatter> mFormatterProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  public OccurrenceFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider, Provider<TextFormatter> mFormatterProvider, Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mFormatterProvider = mFormatterProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
  }

  public static MembersInjector<OccurrenceFragment> create(Provider<AbstractLogger> mLoggerProvider, Provider<TextFormatter> mFormatterProvider, Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    return new OccurrenceFragment_MembersInjector(mLoggerProvider, mFormatterProvider, mAdobeAnalyticsProvider);
  }

  /**
   * The base class's logger is injected first, then the fragment's own fields.
   */
  public void injectMembers(OccurrenceFragment instance) {
    BaseFragment_MembersInjector.injectMLogger(instance, this.mLoggerProvider.get());
    injectMFormatter(instance, this.mFormatterProvider.get());
    injectMAdobeAnalytics(instance, this.mAdobeAnalyticsProvider.get());
  }

  /**
   * Writes the package-visible field directly. The annotation records which field it fills.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.event.OccurrenceFragment.mFormatter")
  public static void injectMFormatter(OccurrenceFragment instance, TextFormatter mFormatter) {
    instance.mFormatter = mFormatter;
  }

  /**
   * Same pattern as injectMFormatter, for the analytics tracker field.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.event.OccurrenceFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(OccurrenceFragment instance, AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }
}
