/*
 * Fills a PlaceAllEventsFragment's injected fields from three providers: first the logger through
 * the base fragment's injector, then the text formatter and the analytics object. injectMembers
 * calls get() on each provider every time it injects. The static inject methods write the fields
 * directly and can also be called on their own.
 */
package uk.org.nt.android.app1.ui.place;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.TextFormatter;

public final class PlaceAllEventsFragment_MembersInjector implements
    MembersInjector<PlaceAllEventsFragment> {
    private final Provider<AbstractLogger> mLoggerProvider;

    private final Provider<TextFormatter> mFormatterProvider;

    private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

    public PlaceAllEventsFragment_MembersInjector(Provider<AbstractLogger> loggerProvider,
        Provider<TextFormatter> formatterProvider,
        Provider<AdobeAnalytics> adobeAnalyticsProvider) {
        this.mLoggerProvider = loggerProvider;
        this.mFormatterProvider = formatterProvider;
        this.mAdobeAnalyticsProvider = adobeAnalyticsProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<PlaceAllEventsFragment> create(Provider<AbstractLogger> loggerProvider,
        Provider<TextFormatter> formatterProvider,
        Provider<AdobeAnalytics> adobeAnalyticsProvider) {
        return new PlaceAllEventsFragment_MembersInjector(loggerProvider, formatterProvider,
            adobeAnalyticsProvider);
    }

    @Override
    public void injectMembers(PlaceAllEventsFragment instance) {
        // The logger is set through BaseFragment's injector rather than by a method in this class.
        BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
        injectMFormatter(instance, mFormatterProvider.get());
        injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
    }

    @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceAllEventsFragment.mFormatter")
    public static void injectMFormatter(PlaceAllEventsFragment instance, TextFormatter mFormatter) {
        instance.mFormatter = mFormatter;
    }

    @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceAllEventsFragment.mAdobeAnalytics")
    public static void injectMAdobeAnalytics(PlaceAllEventsFragment instance,
        AdobeAnalytics mAdobeAnalytics) {
        instance.mAdobeAnalytics = mAdobeAnalytics;
    }
}
