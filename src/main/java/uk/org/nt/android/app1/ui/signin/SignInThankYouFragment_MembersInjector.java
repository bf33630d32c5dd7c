/*
 * Fills the injected fields of SignInThankYouFragment from two providers. injectMembers sets the
 * logger field through the base fragment's injector, then the analytics field through this class's
 * static setter. It asks each provider for a value on every call.
 */
package uk.org.nt.android.app1.ui.signin;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class SignInThankYouFragment_MembersInjector implements MembersInjector<SignInThankYouFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  public SignInThankYouFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
  }

  public static MembersInjector<SignInThankYouFragment> create(
      Provider<AbstractLogger> mLoggerProvider, Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    return new SignInThankYouFragment_MembersInjector(mLoggerProvider, mAdobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(SignInThankYouFragment instance) {
    // The inherited field is set before the subclass field.
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
  }

  /**
   * The static setter writes the field directly, which only works because mAdobeAnalytics is
   * package-visible in the same package rather than private.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.signin.SignInThankYouFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(SignInThankYouFragment instance,
      AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }
}
