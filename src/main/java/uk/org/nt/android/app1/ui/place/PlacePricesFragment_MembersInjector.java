/*
 * Injects the three dependency fields of a PlacePricesFragment from providers passed in at
 * construction. injectMembers asks each provider for one value per call. It assigns the logger
 * through the base fragment's injector, then sets the formatter and analytics fields through the
 * static helpers in this class. Each static inject method assigns one field and can be called on
 * its own, without the providers.
 */
package uk.org.nt.android.app1.ui.place;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.TextFormatter;

public final class PlacePricesFragment_MembersInjector implements MembersInjector<PlacePricesFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<TextFormatter> mFormatterProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  public PlacePricesFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<TextFormatter> mFormatterProvider, Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mFormatterProvider = mFormatterProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
  }

  public static MembersInjector<PlacePricesFragment> create(
      Provider<AbstractLogger> mLoggerProvider, Provider<TextFormatter> mFormatterProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    return new PlacePricesFragment_MembersInjector(
        mLoggerProvider, mFormatterProvider, mAdobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(PlacePricesFragment instance) {
    // The logger field is declared on the base fragment, so it is assigned through the base
    // class's injector rather than a helper in this class.
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMFormatter(instance, mFormatterProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlacePricesFragment.mFormatter")
  public static void injectMFormatter(PlacePricesFragment instance, TextFormatter mFormatter) {
    instance.mFormatter = mFormatter;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlacePricesFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(PlacePricesFragment instance,
      AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }
}
