/*
 * Fills a WhatsOnTabsFragment's injected fields from three providers. The logger field comes from
 * BaseFragment, and the analytics and preference manager fields belong to the fragment itself.
 */
package uk.org.nt.android.app1.ui.whatson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class WhatsOnTabsFragment_MembersInjector implements MembersInjector<WhatsOnTabsFragment> {
    private final Provider<AbstractLogger> mLoggerProvider;
    private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;
    private final Provider<PreferenceManager> mPreferenceManagerProvider;

    /**
     * Providers are only stored here. Each one is queried when injectMembers runs, so every
     * injection gets whatever instance the provider returns at that moment.
     */
    public WhatsOnTabsFragment_MembersInjector(Provider<AbstractLogger> loggerProvider, Provider<AdobeAnalytics> adobeAnalyticsProvider, Provider<PreferenceManager> preferenceManagerProvider) {
        this.mLoggerProvider = loggerProvider;
        this.mAdobeAnalyticsProvider = adobeAnalyticsProvider;
        this.mPreferenceManagerProvider = preferenceManagerProvider;
    }

    public static MembersInjector<WhatsOnTabsFragment> create(Provider<AbstractLogger> loggerProvider, Provider<AdobeAnalytics> adobeAnalyticsProvider, Provider<PreferenceManager> preferenceManagerProvider) {
        return new WhatsOnTabsFragment_MembersInjector(loggerProvider, adobeAnalyticsProvider, preferenceManagerProvider);
    }

    /**
     * The static setters assign the fragment's fields directly, so those fields must be visible
     * from this package.
     */
    @InjectedFieldSignature("uk.org.nt.android.app1.ui.whatson.WhatsOnTabsFragment.mAdobeAnalytics")
    public static void injectMAdobeAnalytics(WhatsOnTabsFragment instance, AdobeAnalytics mAdobeAnalytics) {
        instance.mAdobeAnalytics = mAdobeAnalytics;
    }

    @InjectedFieldSignature("uk.org.nt.android.app1.ui.whatson.WhatsOnTabsFragment.mPreferenceManager")
    public static void injectMPreferenceManager(WhatsOnTabsFragment instance, PreferenceManager mPreferenceManager) {
        instance.mPreferenceManager = mPreferenceManager;
    }

    /**
     * The base logger is set first, then the fragment's own fields. This must finish before the
     * fragment's onCreate, which reads mPreferenceManager.
     */
    public void injectMembers(WhatsOnTabsFragment instance) {
        BaseFragment_MembersInjector.injectMLogger(instance, this.mLoggerProvider.get());
        injectMAdobeAnalytics(instance, this.mAdobeAnalyticsProvider.get());
        injectMPreferenceManager(instance, this.mPreferenceManagerProvider.get());
    }
}
