/*
 * Sets the four injected fields of a SearchResultsFragment, each from its own Provider.
 * injectMembers sets the logger declared in the base fragment first, then the analytics field
 * declared in SearchChildFragment, then this class's own two fields. There are two separate
 * AdobeAnalytics providers because the parent and the subclass each declare a field named
 * mAdobeAnalytics. Each provider's get() is called once per injection.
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

public final class SearchResultsFragment_MembersInjector implements MembersInjector<SearchResultsFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<AdobeAnalytics> mSearchChildAdobeAnalyticsProvider;

  private final Provider<BooleanPreference> mHasRecentSearchProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  public SearchResultsFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mSearchChildAdobeAnalyticsProvider,
      Provider<BooleanPreference> mHasRecentSearchProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mSearchChildAdobeAnalyticsProvider = mSearchChildAdobeAnalyticsProvider;
    this.mHasRecentSearchProvider = mHasRecentSearchProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
  }

  /**
   * Arguments are taken in the same order that injectMembers uses them, so swapping the two
   * AdobeAnalytics providers would fill the parent and subclass fields the wrong way round.
   */
  public static MembersInjector<SearchResultsFragment> create(
      Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mSearchChildAdobeAnalyticsProvider,
      Provider<BooleanPreference> mHasRecentSearchProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    return new SearchResultsFragment_MembersInjector(mLoggerProvider,
        mSearchChildAdobeAnalyticsProvider, mHasRecentSearchProvider, mAdobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(SearchResultsFragment instance) {
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    SearchChildFragment_MembersInjector.injectMAdobeAnalytics(instance, mSearchChildAdobeAnalyticsProvider.get());
    injectMHasRecentSearch(instance, mHasRecentSearchProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
  }

  /**
   * The static setters write the fields directly. That is why the fragment's injected fields are
   * protected or package-private rather than private.
   */
  @HasRecentSearch
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.search.SearchResultsFragment.mHasRecentSearch")
  public static void injectMHasRecentSearch(SearchResultsFragment instance,
      BooleanPreference mHasRecentSearch) {
    instance.mHasRecentSearch = mHasRecentSearch;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.search.SearchResultsFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(SearchResultsFragment instance,
      AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }
}
