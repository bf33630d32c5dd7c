/*
 * Fills a VolunteerFragment's injectable fields from two providers, a logger and an analytics
 * instance. The providers are fixed when the injector is built, through the constructor or create.
 * Each injectMembers call asks both providers for a value with get() and assigns the results.
 */
package uk.org.nt.android.app1.ui.about.component;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class VolunteerFragment_MembersInjector implements MembersInjector<VolunteerFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  public VolunteerFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
  }

  public static MembersInjector<VolunteerFragment> create(
      Provider<AbstractLogger> mLoggerProvider, Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    return new VolunteerFragment_MembersInjector(mLoggerProvider, mAdobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(VolunteerFragment instance) {
    // The logger is set through BaseFragment_MembersInjector's setter rather than written here.
    // The analytics field is set directly by the static helper below.
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.about.component.VolunteerFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(VolunteerFragment instance,
      AdobeAnalytics mAdobeAnalytics) {
    // This is a plain field write, so mAdobeAnalytics must be visible from this package.
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }
}
