/*
 * Supplies a MyPlacesListFragment with five dependencies by taking one object from each held
 * provider and writing it straight into the fragment's fields. The logger goes through the base
 * fragment's injector, because that field belongs to the parent class. The other four are set by
 * the static helpers in this class. Providers are only queried when injectMembers runs, so whether
 * a fragment gets a fresh or a shared object depends on how each provider is bound.
 */
package uk.org.nt.android.app1.ui.myplaces;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.personalisation.UserPlaceManager;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;
import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.TextFormatter;

public final class MyPlacesListFragment_MembersInjector implements MembersInjector<MyPlacesListFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<EventsUpdater> mEventsUpdaterProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  private final Provider<TextFormatter> mFormatterProvider;

  private final Provider<UserPlaceManager> placeManagerProvider;

  public MyPlacesListFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<EventsUpdater> mEventsUpdaterProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<TextFormatter> mFormatterProvider,
      Provider<UserPlaceManager> placeManagerProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mEventsUpdaterProvider = mEventsUpdaterProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
    this.mFormatterProvider = mFormatterProvider;
    this.placeManagerProvider = placeManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor; the providers must be passed in the same
   * order, because they are matched by position, not by type name.
   */
  public static MembersInjector<MyPlacesListFragment> create(
      Provider<AbstractLogger> mLoggerProvider,
      Provider<EventsUpdater> mEventsUpdaterProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<TextFormatter> mFormatterProvider,
      Provider<UserPlaceManager> placeManagerProvider) {
    return new MyPlacesListFragment_MembersInjector(mLoggerProvider, mEventsUpdaterProvider, mAdobeAnalyticsProvider, mFormatterProvider, placeManagerProvider);
  }

  @Override
  public void injectMembers(MyPlacesListFragment instance) {
    // Each provider's get() is called once per injection, in this order, so a provider that throws
    // leaves every later field unset.
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMEventsUpdater(instance, mEventsUpdaterProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
    injectMFormatter(instance, mFormatterProvider.get());
    injectPlaceManager(instance, placeManagerProvider.get());
  }

  /**
   * The static setters assign the fields directly, so those fields cannot be private to the
   * fragment; the annotation records which field each setter fills.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.myplaces.MyPlacesListFragment.mEventsUpdater")
  public static void injectMEventsUpdater(MyPlacesListFragment instance,
      EventsUpdater mEventsUpdater) {
    instance.mEventsUpdater = mEventsUpdater;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.myplaces.MyPlacesListFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(MyPlacesListFragment instance,
      AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.myplaces.MyPlacesListFragment.mFormatter")
  public static void injectMFormatter(MyPlacesListFragment instance, TextFormatter mFormatter) {
    instance.mFormatter = mFormatter;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.myplaces.MyPlacesListFragment.placeManager")
  public static void injectPlaceManager(MyPlacesListFragment instance,
      UserPlaceManager placeManager) {
    instance.placeManager = placeManager;
  }
}
