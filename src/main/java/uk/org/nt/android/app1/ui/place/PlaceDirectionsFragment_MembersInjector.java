/*
 * Fills the injected fields of a PlaceDirectionsFragment from three providers. injectMembers first
 * sets the logger through the base fragment's injector, then sets the analytics object and the
 * text formatter through the static helpers. It draws one value from each provider per call. The
 * fragment passes textFormatter to every adapter it builds, so injection must happen before the
 * directions load.
 */
package uk.org.nt.android.app1.ui.place;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.TextFormatter;

public final class PlaceDirectionsFragment_MembersInjector implements MembersInjector<PlaceDirectionsFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  private final Provider<TextFormatter> textFormatterProvider;

  public PlaceDirectionsFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<TextFormatter> textFormatterProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
    this.textFormatterProvider = textFormatterProvider;
  }

  /**
   * Equivalent to the constructor. The providers are stored but not read until injectMembers runs.
   */
  public static MembersInjector<PlaceDirectionsFragment> create(
      Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<TextFormatter> textFormatterProvider) {
    return new PlaceDirectionsFragment_MembersInjector(
        mLoggerProvider, mAdobeAnalyticsProvider, textFormatterProvider);
  }

  @Override
  public void injectMembers(PlaceDirectionsFragment instance) {
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
    injectTextFormatter(instance, textFormatterProvider.get());
  }

  /**
   * The static helpers write the fragment's fields directly, which is why those fields cannot be
   * private.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceDirectionsFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(PlaceDirectionsFragment instance, AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceDirectionsFragment.textFormatter")
  public static void injectTextFormatter(PlaceDirectionsFragment instance, TextFormatter textFormatter) {
    instance.textFormatter = textFormatter;
  }
}
