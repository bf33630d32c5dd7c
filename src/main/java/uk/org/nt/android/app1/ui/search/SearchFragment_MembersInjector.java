/*
 * Fills SearchFragment's injected fields. injectMembers takes a logger from mLoggerProvider and
 * sets the field declared for BaseFragment, then takes an analytics object for mAdobeAnalytics.
 * The providers are stored at construction and asked again on every injectMembers call. Whether
 * that returns a new object depends on each provider.
 */
package uk.org.nt.android.app1.ui.search;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
    private final Provider<AbstractLogger> mLoggerProvider;

    private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

    public SearchFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
            Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
        this.mLoggerProvider = mLoggerProvider;
        this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
    }

    public static MembersInjector<SearchFragment> create(
            Provider<AbstractLogger> mLoggerProvider, Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
        return new SearchFragment_MembersInjector(mLoggerProvider, mAdobeAnalyticsProvider);
    }

    /**
     * Static, so the field can be set directly from other injectors without building this one.
     */
    @InjectedFieldSignature("uk.org.nt.android.app1.ui.search.SearchFragment.mAdobeAnalytics")
    public static void injectMAdobeAnalytics(SearchFragment instance, AdobeAnalytics mAdobeAnalytics) {
        instance.mAdobeAnalytics = mAdobeAnalytics;
    }

    @Override
    public void injectMembers(SearchFragment instance) {
        // The base-class field is set first, then this class's own.
        BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
        injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
    }
}
