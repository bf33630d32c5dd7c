/*
 * Sets nine dependencies on a DiscoverListFragment by taking one value from each of its held
 * providers when injectMembers runs. The constructor and create only store the providers, and
 * nothing is fetched until injection. injectMembers calls get on each provider in a fixed order,
 * logger first, and passes the value to a setter that writes the matching fragment field. The
 * logger goes through BaseFragment_MembersInjector.injectMLogger, and the other eight go through
 * this class's static setters, which can also be called alone to set a single field.
 */
package uk.org.nt.android.app1.ui.discover;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.OpenPlacesFetcher;
import uk.org.nt.android.app1.data.api.notice.NoticeFetcher;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;
import uk.org.nt.android.app1.data.location.GeofenceManager;
import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.util.AppNoticeManager;
import uk.org.nt.android.app1.util.PlatformDeprecationMessageManager;
import uk.org.nt.android.app1.util.TextFormatter;

public final class DiscoverListFragment_MembersInjector implements MembersInjector<DiscoverListFragment> {
  /**
   * Providers are stored instead of values so that each injectMembers call fetches through get at
   * injection time. Whether repeated calls hand back the same object depends on how each provider
   * is bound.
   */
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<EventsUpdater> mEventsUpdaterProvider;

  private final Provider<TextFormatter> mTextFormatterProvider;

  private final Provider<GeofenceManager> mGeofenceManagerProvider;

  private final Provider<OpenPlacesFetcher> openPlacesFetcherProvider;

  private final Provider<NoticeFetcher> appNoticeFetcherProvider;

  private final Provider<PlatformDeprecationMessageManager> mPlatformMessageManagerProvider;

  private final Provider<AppNoticeManager> appNoticeManagerProvider;

  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  /**
   * Parameter order matches the field order and the order of create's arguments. The nine provider
   * types all differ, so a swapped argument fails to compile instead of setting the wrong field.
   */
  public DiscoverListFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<EventsUpdater> mEventsUpdaterProvider,
      Provider<TextFormatter> mTextFormatterProvider,
      Provider<GeofenceManager> mGeofenceManagerProvider,
      Provider<OpenPlacesFetcher> openPlacesFetcherProvider,
      Provider<NoticeFetcher> appNoticeFetcherProvider,
      Provider<PlatformDeprecationMessageManager> mPlatformMessageManagerProvider,
      Provider<AppNoticeManager> appNoticeManagerProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mEventsUpdaterProvider = mEventsUpdaterProvider;
    this.mTextFormatterProvider = mTextFormatterProvider;
    this.mGeofenceManagerProvider = mGeofenceManagerProvider;
    this.openPlacesFetcherProvider = openPlacesFetcherProvider;
    this.appNoticeFetcherProvider = appNoticeFetcherProvider;
    this.mPlatformMessageManagerProvider = mPlatformMessageManagerProvider;
    this.appNoticeManagerProvider = appNoticeManagerProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor. It adds no caching,
   * so each call returns a new injector over the same providers.
   */
  public static MembersInjector<DiscoverListFragment> create(Provider<AbstractLogger> mLoggerProvider,
      Provider<EventsUpdater> mEventsUpdaterProvider,
      Provider<TextFormatter> mTextFormatterProvider,
      Provider<GeofenceManager> mGeofenceManagerProvider,
      Provider<OpenPlacesFetcher> openPlacesFetcherProvider,
      Provider<NoticeFetcher> appNoticeFetcherProvider,
      Provider<PlatformDeprecationMessageManager> mPlatformMessageManagerProvider,
      Provider<AppNoticeManager> appNoticeManagerProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider) {
    return new DiscoverListFragment_MembersInjector(mLoggerProvider, mEventsUpdaterProvider, mTextFormatterProvider, mGeofenceManagerProvider, openPlacesFetcherProvider, appNoticeFetcherProvider, mPlatformMessageManagerProvider, appNoticeManagerProvider, mPreferenceManagerProvider);
  }

  @Override
  public void injectMembers(DiscoverListFragment instance) {
    // The logger is set through the base fragment's injector rather than a local setter. It is
    // written before any field of this class.
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    // Each provider's get is called exactly once per injection, in this order. If one throws, the
    // fields written before it stay set and the ones after it are never assigned.
    injectMEventsUpdater(instance, mEventsUpdaterProvider.get());
    injectMTextFormatter(instance, mTextFormatterProvider.get());
    injectMGeofenceManager(instance, mGeofenceManagerProvider.get());
    injectOpenPlacesFetcher(instance, openPlacesFetcherProvider.get());
    injectAppNoticeFetcher(instance, appNoticeFetcherProvider.get());
    injectMPlatformMessageManager(instance, mPlatformMessageManagerProvider.get());
    injectAppNoticeManager(instance, appNoticeManagerProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
  }

  /**
   * The annotation names the exact field that the setter writes. The assignment is direct with no
   * null check, so passing null clears the field.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.discover.DiscoverListFragment.mEventsUpdater")
  public static void injectMEventsUpdater(DiscoverListFragment instance,
      EventsUpdater mEventsUpdater) {
    instance.mEventsUpdater = mEventsUpdater;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.discover.DiscoverListFragment.mTextFormatter")
  public static void injectMTextFormatter(DiscoverListFragment instance,
      TextFormatter mTextFormatter) {
    instance.mTextFormatter = mTextFormatter;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.discover.DiscoverListFragment.mGeofenceManager")
  public static void injectMGeofenceManager(DiscoverListFragment instance,
      GeofenceManager mGeofenceManager) {
    instance.mGeofenceManager = mGeofenceManager;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.discover.DiscoverListFragment.openPlacesFetcher")
  public static void injectOpenPlacesFetcher(DiscoverListFragment instance,
      OpenPlacesFetcher openPlacesFetcher) {
    instance.openPlacesFetcher = openPlacesFetcher;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.discover.DiscoverListFragment.appNoticeFetcher")
  public static void injectAppNoticeFetcher(DiscoverListFragment instance,
      NoticeFetcher appNoticeFetcher) {
    instance.appNoticeFetcher = appNoticeFetcher;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.discover.DiscoverListFragment.mPlatformMessageManager")
  public static void injectMPlatformMessageManager(DiscoverListFragment instance,
      PlatformDeprecationMessageManager mPlatformMessageManager) {
    instance.mPlatformMessageManager = mPlatformMessageManager;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.discover.DiscoverListFragment.appNoticeManager")
  public static void injectAppNoticeManager(DiscoverListFragment instance,
      AppNoticeManager appNoticeManager) {
    instance.appNoticeManager = appNoticeManager;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.discover.DiscoverListFragment.mPreferenceManager")
  public static void injectMPreferenceManager(DiscoverListFragment instance,
      PreferenceManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }
}
