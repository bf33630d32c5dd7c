/*
 * Fills CalendarActivity's injected fields from four providers, each asked once per injectMembers
 * call. The three base-class fields go through BaseActivity_MembersInjector first. Then the
 * AdobeAnalytics field declared in CalendarActivity itself is set from its own provider, separate
 * from the one handed to the base injector. Whether both providers yield the same instance depends
 * on how AdobeAnalytics is bound.
 */
package uk.org.nt.android.app1.ui.base;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class CalendarActivity_MembersInjector implements MembersInjector<CalendarActivity> {
    private final Provider<PreferenceManager> mPreferenceManagerProvider;
    private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;
    private final Provider<FusedLocationProviderClient> mFusedLocationClientProvider;
    private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider2;

    public CalendarActivity_MembersInjector(Provider<PreferenceManager> mPreferenceManagerProvider,
            Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
            Provider<FusedLocationProviderClient> mFusedLocationClientProvider,
            Provider<AdobeAnalytics> mAdobeAnalyticsProvider2) {
        this.mPreferenceManagerProvider = mPreferenceManagerProvider;
        this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
        this.mFusedLocationClientProvider = mFusedLocationClientProvider;
        this.mAdobeAnalyticsProvider2 = mAdobeAnalyticsProvider2;
    }

    /**
     * Static factory taking the same parameters in the same order as the constructor. The two
     * AdobeAnalytics providers share a type, so swapping them would still compile.
     */
    public static MembersInjector<CalendarActivity> create(
            Provider<PreferenceManager> mPreferenceManagerProvider,
            Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
            Provider<FusedLocationProviderClient> mFusedLocationClientProvider,
            Provider<AdobeAnalytics> mAdobeAnalyticsProvider2) {
        return new CalendarActivity_MembersInjector(mPreferenceManagerProvider, mAdobeAnalyticsProvider, mFusedLocationClientProvider, mAdobeAnalyticsProvider2);
    }

    /**
     * Base fields are set before the field CalendarActivity declares.
     */
    @Override
    public void injectMembers(final CalendarActivity instance) {
        BaseActivity_MembersInjector.injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
        BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
        BaseActivity_MembersInjector.injectMFusedLocationClient(instance, mFusedLocationClientProvider.get());
        injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider2.get());
    }

    /**
     * Assigns the field directly; the annotation names the field this method fills.
     */
    @InjectedFieldSignature("uk.org.nt.android.app1.ui.base.CalendarActivity.mAdobeAnalytics")
    public static void injectMAdobeAnalytics(final CalendarActivity instance,
            final AdobeAnalytics mAdobeAnalytics) {
        instance.mAdobeAnalytics = mAdobeAnalytics;
    }
}
