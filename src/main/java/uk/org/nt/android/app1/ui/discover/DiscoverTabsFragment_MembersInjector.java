/*
 * Fills the injected fields of DiscoverTabsFragment from three providers. create and the
 * constructor only store the providers. Each injectMembers call asks every provider for a value,
 * sets the logger through the base fragment's injector, then sets the analytics and preference
 * manager fields through the static setters here. Because those setters assign the fields directly
 * from another class, the fields must stay non-private.
 */
package uk.org.nt.android.app1.ui.discover;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class DiscoverTabsFragment_MembersInjector
    implements MembersInjector<DiscoverTabsFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  public DiscoverTabsFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
  }

  public static MembersInjector<DiscoverTabsFragment> create(
      Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider) {
    return new DiscoverTabsFragment_MembersInjector(
        mLoggerProvider, mAdobeAnalyticsProvider, mPreferenceManagerProvider);
  }

  /**
   * The logger is set first, then analytics, then preferences; get() is called on every injection,
   * so whether instances are shared depends on how the providers are scoped.
   */
  @Override
  public void injectMembers(DiscoverTabsFragment instance) {
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
  }

  /**
   * The annotation names the fragment field that this setter fills.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.discover.DiscoverTabsFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(
      DiscoverTabsFragment instance, AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.discover.DiscoverTabsFragment.mPreferenceManager")
  public static void injectMPreferenceManager(
      DiscoverTabsFragment instance, PreferenceManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }
}
