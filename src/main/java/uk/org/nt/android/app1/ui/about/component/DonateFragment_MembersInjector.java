/*
 * Fills the injected fields of a DonateFragment. injectMembers sets the inherited logger through
 * the base fragment's injector first and then the analytics field, and gets a new value from each
 * provider on every call.
 */
package uk.org.nt.android.app1.ui.about.component;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class DonateFragment_MembersInjector implements MembersInjector<DonateFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  public DonateFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
  }

  /**
   * Just stores the providers; nothing is fetched from them before injectMembers.
   */
  public static MembersInjector<DonateFragment> create(Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    return new DonateFragment_MembersInjector(mLoggerProvider, mAdobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(DonateFragment instance) {
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class lives in the fragment's
   * package; the annotation records that field.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.about.component.DonateFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(DonateFragment instance,
      AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }
}
