/*
 * Fills the injected fields of a HolidayFragment. injectMembers sets the inherited logger through
 * the base fragment's injector first and then the analytics field, and takes a new value from each
 * provider on every call.
 */
package uk.org.nt.android.app1.ui.about.component;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class HolidayFragment_MembersInjector implements MembersInjector<HolidayFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  public HolidayFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
  }

  /**
   * Only keeps the two providers; no value is fetched until injectMembers is called.
   */
  public static MembersInjector<HolidayFragment> create(Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    return new HolidayFragment_MembersInjector(mLoggerProvider, mAdobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(HolidayFragment instance) {
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
  }

  /**
   * Sets the package-private field directly, which works because this class shares the fragment's
   * package; the annotation records which field it is.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.about.component.HolidayFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(HolidayFragment instance,
      AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }
}
