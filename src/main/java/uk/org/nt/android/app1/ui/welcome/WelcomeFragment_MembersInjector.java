/*
 * Fills a WelcomeFragment's injected fields from three providers. The logger field declared in
 * BaseFragment is set through that class's own injector, then the preference manager and analytics
 * fields declared in WelcomeFragment are set. The constructor or create captures the providers
 * once, and injectMembers draws one value from each provider on every call. The static inject
 * methods each set a single field and can be used on their own.
 */
package uk.org.nt.android.app1.ui.welcome;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  public WelcomeFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
  }

  public static MembersInjector<WelcomeFragment> create(Provider<AbstractLogger> mLoggerProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    return new WelcomeFragment_MembersInjector(mLoggerProvider, mPreferenceManagerProvider, mAdobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // The base-class field is set first, through the base injector, before this class's own
    // fields.
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
  }

  /**
   * Assigns the field directly from another class, which needs mPreferenceManager to be
   * non-private in WelcomeFragment; the same holds for mAdobeAnalytics below.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.welcome.WelcomeFragment.mPreferenceManager")
  public static void injectMPreferenceManager(WelcomeFragment instance,
      PreferenceManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.welcome.WelcomeFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(WelcomeFragment instance,
      AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }
}
