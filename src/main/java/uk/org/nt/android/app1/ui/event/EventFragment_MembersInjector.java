/*
 * Fills the injected fields of an event fragment from four providers. create or the constructor
 * stores the providers, and injectMembers asks each of them for a value on every call. The logger
 * is set through the base fragment's injector, and the other three fields through this class's
 * static methods. Those methods assign the fields directly, so the fields must be visible within
 * the package.
 */
package uk.org.nt.android.app1.ui.event;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.event.EventsFetcher;
import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.TextFormatter;

public final class EventFragment_MembersInjector
        implements MembersInjector<EventFragment> {
    /**
     * Provider for the logger field, which is declared on the base fragment.
     */
    private final Provider<AbstractLogger> mLoggerProvider;

    private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

    private final Provider<TextFormatter> mFormatterProvider;

    private final Provider<EventsFetcher> mEventsFetcherProvider;

    public EventFragment_MembersInjector(
            Provider<AbstractLogger> mLoggerProvider,
            Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
            Provider<TextFormatter> mFormatterProvider,
            Provider<EventsFetcher> mEventsFetcherProvider) {
        this.mLoggerProvider = mLoggerProvider;
        this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
        this.mFormatterProvider = mFormatterProvider;
        this.mEventsFetcherProvider = mEventsFetcherProvider;
    }

    public static MembersInjector<EventFragment> create(
            Provider<AbstractLogger> mLoggerProvider,
            Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
            Provider<TextFormatter> mFormatterProvider,
            Provider<EventsFetcher> mEventsFetcherProvider) {
        return new EventFragment_MembersInjector(
                mLoggerProvider,
                mAdobeAnalyticsProvider,
                mFormatterProvider,
                mEventsFetcherProvider);
    }

    /**
     * Values come from the providers at injection time, so whether two fragments share an instance
     * depends on each provider's scope.
     */
    @Override
    public void injectMembers(EventFragment instance) {

        // The logger goes first through the base class's injector, followed by the fields this
        // fragment declares.
        BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
        injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
        injectMFormatter(instance, mFormatterProvider.get());
        injectMEventsFetcher(instance, mEventsFetcherProvider.get());
    }

    /**
     * The annotation records the fully qualified field the method writes; each static method can
     * also be called on its own to set one field.
     */
    @InjectedFieldSignature("uk.org.nt.android.app1.ui.event.EventFragment.mAdobeAnalytics")
    public static void injectMAdobeAnalytics(
            EventFragment instance, AdobeAnalytics mAdobeAnalytics) {
        instance.mAdobeAnalytics = mAdobeAnalytics;
    }

    @InjectedFieldSignature("uk.org.nt.android.app1.ui.event.EventFragment.mFormatter")
    public static void injectMFormatter(EventFragment instance, TextFormatter mFormatter) {
        instance.mFormatter = mFormatter;
    }

    @InjectedFieldSignature("uk.org.nt.android.app1.ui.event.EventFragment.mEventsFetcher")
    public static void injectMEventsFetcher(EventFragment instance, EventsFetcher mEventsFetcher) {
        instance.mEventsFetcher = mEventsFetcher;
    }
}
