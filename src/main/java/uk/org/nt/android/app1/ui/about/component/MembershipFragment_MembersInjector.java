/*
 * Fills the injected fields of a MembershipFragment from two providers. The logger field comes
 * from the base fragment class and is set through BaseFragment_MembersInjector; the fragment's own
 * analytics field is then set directly. Each injectMembers call asks each provider for a value.
 */
package uk.org.nt.android.app1.ui.about.component;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class MembershipFragment_MembersInjector implements MembersInjector<MembershipFragment> {
  /**
   * Supplies the logger for the field inherited from the base fragment, not a field declared on
   * MembershipFragment.
   */
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  public MembershipFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
  }

  public static MembersInjector<MembershipFragment> create(Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    return new MembershipFragment_MembersInjector(mLoggerProvider, mAdobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(MembershipFragment instance) {
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    // Runs after the base-class logger assignment, so superclass fields are filled before this
    // class's own.
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.about.component.MembershipFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(MembershipFragment instance,
      AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }
}
