/*
 * Sets the two injected fields of a ShopFragment. The logger inherited from the base fragment is
 * set through BaseFragment_MembersInjector, then the fragment's own analytics field. Each
 * injectMembers call takes a value from each provider, and the static setter lets the analytics
 * field be assigned alone.
 */
package uk.org.nt.android.app1.ui.about.component;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  public ShopFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
  }

  public static MembersInjector<ShopFragment> create(Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    return new ShopFragment_MembersInjector(mLoggerProvider, mAdobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    // Superclass field first, in the same order used for the other fragments in this package.
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.about.component.ShopFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(ShopFragment instance,
      AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }
}
