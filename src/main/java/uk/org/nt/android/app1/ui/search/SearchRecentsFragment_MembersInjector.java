/*
 * Fills SearchRecentsFragment's injected fields from four providers, taking a fresh value from
 * each one on every injectMembers call. The logger goes through BaseFragment_MembersInjector and
 * the first analytics provider through SearchChildFragment_MembersInjector. Only after those
 * superclass fields are set do this class's own static setters fill mHasRecentSearch and the
 * fragment's own mAdobeAnalytics field.
 */
package uk.org.nt.android.app1.ui.search;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.annotations.HasRecentSearch;
import uk.org.nt.android.app1.data.preference.BooleanPreference;
import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class SearchRecentsFragment_MembersInjector implements MembersInjector<SearchRecentsFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  private final Provider<BooleanPreference> mHasRecentSearchProvider;

  /**
   * Feeds the mAdobeAnalytics field declared on SearchRecentsFragment itself, kept apart from the
   * SearchChildFragment field fed by mAdobeAnalyticsProvider.
   */
  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider2;

  public SearchRecentsFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<BooleanPreference> mHasRecentSearchProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider2) {
    this.mLoggerProvider = mLoggerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
    this.mHasRecentSearchProvider = mHasRecentSearchProvider;
    this.mAdobeAnalyticsProvider2 = mAdobeAnalyticsProvider2;
  }

  public static MembersInjector<SearchRecentsFragment> create(
      Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<BooleanPreference> mHasRecentSearchProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider2) {
    return new SearchRecentsFragment_MembersInjector(mLoggerProvider, mAdobeAnalyticsProvider, mHasRecentSearchProvider, mAdobeAnalyticsProvider2);
  }

  @Override
  public void injectMembers(SearchRecentsFragment instance) {
    // Superclass fields are set before this fragment's own fields.
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    SearchChildFragment_MembersInjector.injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
    injectMHasRecentSearch(instance, mHasRecentSearchProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider2.get());
  }

  /**
   * Writes the package-visible field directly, which needs this setter to live in the fragment's
   * package.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.search.SearchRecentsFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(SearchRecentsFragment instance,
      AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }

  @HasRecentSearch
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.search.SearchRecentsFragment.mHasRecentSearch")
  public static void injectMHasRecentSearch(SearchRecentsFragment instance,
      BooleanPreference mHasRecentSearch) {
    instance.mHasRecentSearch = mHasRecentSearch;
  }
}
