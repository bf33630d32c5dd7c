/*
 * Sets the three injected fields of a PlacesNearByFragment from providers: the base fragment's
 * logger, then adobeAnalytics and textFormatter. create builds an injector around the providers.
 * injectMembers asks each provider for a value on every call before assigning it, so a provider
 * that returns fresh objects gives each fragment its own. The static inject methods write the
 * fields directly and so need those fields to be non-private.
 */
package uk.org.nt.android.app1.ui.place;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.TextFormatter;

public final class PlacesNearByFragment_MembersInjector
    implements MembersInjector<PlacesNearByFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<AdobeAnalytics> adobeAnalyticsProvider;

  private final Provider<TextFormatter> textFormatterProvider;

  public PlacesNearByFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<TextFormatter> textFormatterProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.textFormatterProvider = textFormatterProvider;
  }

  public static MembersInjector<PlacesNearByFragment> create(
      Provider<AbstractLogger> mLoggerProvider, Provider<AdobeAnalytics> adobeAnalyticsProvider,
      Provider<TextFormatter> textFormatterProvider) {
    return new PlacesNearByFragment_MembersInjector(mLoggerProvider, adobeAnalyticsProvider,
        textFormatterProvider);
  }

  @Override
  public void injectMembers(PlacesNearByFragment instance) {
    // The logger field belongs to the base fragment and is set through the base class's own
    // injector.
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    injectTextFormatter(instance, textFormatterProvider.get());
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlacesNearByFragment.adobeAnalytics")
  public static void injectAdobeAnalytics(PlacesNearByFragment instance,
      AdobeAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlacesNearByFragment.textFormatter")
  public static void injectTextFormatter(PlacesNearByFragment instance,
      TextFormatter textFormatter) {
    instance.textFormatter = textFormatter;
  }
}
