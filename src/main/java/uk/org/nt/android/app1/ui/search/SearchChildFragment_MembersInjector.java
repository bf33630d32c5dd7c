/*
 * Sets a SearchChildFragment's injected fields from two providers. One fills the logger declared
 * on BaseFragment through that class's injector, and the other fills this class's own
 * mAdobeAnalytics. Each injectMembers call takes one value from each provider, setting the
 * base-class field first.
 */
package uk.org.nt.android.app1.ui.search;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class SearchChildFragment_MembersInjector
    implements MembersInjector<SearchChildFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  public SearchChildFragment_MembersInjector(
      Provider<AbstractLogger> pLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    this.mLoggerProvider = pLoggerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
  }

  public static MembersInjector<SearchChildFragment> create(
      Provider<AbstractLogger> pLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    return new SearchChildFragment_MembersInjector(pLoggerProvider, mAdobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(SearchChildFragment instance) {
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible within this package.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.search.SearchChildFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(
      SearchChildFragment instance, AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }
}
