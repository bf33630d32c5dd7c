/*
 * Dagger's injector for this fragment: create and the constructor only store the providers, and
 * nothing is fetched until injectMembers runs. injectMembers first sets the base fragment's logger
 * through BaseFragment_MembersInjector, then this fragment's preference manager and analytics,
 * each taken from its own provider at that moment. The static inject methods assign one field each
 * and can also be called on their own.
 */
package uk.org.nt.android.app1.ui.place;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.util.AdobeAnalytics;

/**
 * Fills the fields of a PlaceOpeningTimesFragment from three providers. The fields are assigned
 * directly, so they must stay non-private and keep the names given in the field signatures below.
 */
public final class PlaceOpeningTimesFragment_MembersInjector implements MembersInjector<PlaceOpeningTimesFragment> {
  /**
   * Supplies the logger field declared in BaseFragment, which is set through that class's
   * injector.
   */
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  public PlaceOpeningTimesFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
  }

  public static MembersInjector<PlaceOpeningTimesFragment> create(
      Provider<AbstractLogger> mLoggerProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    return new PlaceOpeningTimesFragment_MembersInjector(
        mLoggerProvider, mPreferenceManagerProvider, mAdobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(PlaceOpeningTimesFragment instance) {
    // The base class field is set first, then this class's fields; whether each get() gives a new
    // or a shared instance depends on the provider's scope.
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
  }

  /**
   * Public and static, so another injector can set this field the way this one sets the base
   * logger.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceOpeningTimesFragment.mPreferenceManager")
  public static void injectMPreferenceManager(PlaceOpeningTimesFragment instance,
      PreferenceManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceOpeningTimesFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(PlaceOpeningTimesFragment instance,
      AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }
}
