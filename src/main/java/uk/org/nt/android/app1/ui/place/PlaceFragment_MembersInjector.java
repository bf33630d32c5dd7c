/*
 * Fills a PlaceFragment's injected fields from ten Providers. The factory or constructor captures
 * one provider per dependency, and injectMembers later asks each provider for an instance and
 * writes it into the fragment. The static per-field setters are public, so each field can also be
 * set on its own. Every setter writes the fragment field directly, which only compiles while those
 * fields stay visible within this package.
 */
package uk.org.nt.android.app1.ui.place;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.PlaceImagesFetcher;
import uk.org.nt.android.app1.data.api.downloads.FileDownloader;
import uk.org.nt.android.app1.data.api.event.EventsFetcher;
import uk.org.nt.android.app1.data.api.personalisation.UserPlaceManager;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;
import uk.org.nt.android.app1.data.location.GeofenceManager;
import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.TextFormatter;

public final class PlaceFragment_MembersInjector implements MembersInjector<PlaceFragment> {
  /**
   * Providers are kept rather than resolved values, so each injectMembers call fetches fresh
   * results from get(); whether these are new or shared objects depends on how each provider was
   * built.
   */
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  private final Provider<GeofenceManager> mGeofenceManagerProvider;

  private final Provider<EventsFetcher> mEventsFetcherProvider;

  private final Provider<EventsUpdater> mEventsUpdaterProvider;

  private final Provider<TextFormatter> mFormatterProvider;

  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  private final Provider<UserPlaceManager> userPlaceManagerProvider;

  private final Provider<PlaceImagesFetcher> mImagesFetcherProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  public PlaceFragment_MembersInjector(
      Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<GeofenceManager> mGeofenceManagerProvider,
      Provider<EventsFetcher> mEventsFetcherProvider,
      Provider<EventsUpdater> mEventsUpdaterProvider,
      Provider<TextFormatter> mFormatterProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<UserPlaceManager> userPlaceManagerProvider,
      Provider<PlaceImagesFetcher> mImagesFetcherProvider,
      Provider<FileDownloader> fileDownloaderProvider) {
    // The constructor only stores the providers; nothing is resolved until injectMembers runs.
    this.mLoggerProvider = mLoggerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
    this.mGeofenceManagerProvider = mGeofenceManagerProvider;
    this.mEventsFetcherProvider = mEventsFetcherProvider;
    this.mEventsUpdaterProvider = mEventsUpdaterProvider;
    this.mFormatterProvider = mFormatterProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.userPlaceManagerProvider = userPlaceManagerProvider;
    this.mImagesFetcherProvider = mImagesFetcherProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; swapping two providers of the
   * same type here would compile but inject the wrong objects.
   */
  public static MembersInjector<PlaceFragment> create(
      Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<GeofenceManager> mGeofenceManagerProvider,
      Provider<EventsFetcher> mEventsFetcherProvider,
      Provider<EventsUpdater> mEventsUpdaterProvider,
      Provider<TextFormatter> mFormatterProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<UserPlaceManager> userPlaceManagerProvider,
      Provider<PlaceImagesFetcher> mImagesFetcherProvider,
      Provider<FileDownloader> fileDownloaderProvider) {
    return new PlaceFragment_MembersInjector(
        mLoggerProvider,
        mAdobeAnalyticsProvider,
        mGeofenceManagerProvider,
        mEventsFetcherProvider,
        mEventsUpdaterProvider,
        mFormatterProvider,
        mPreferenceManagerProvider,
        userPlaceManagerProvider,
        mImagesFetcherProvider,
        fileDownloaderProvider);
  }

  /**
   * Resolves and assigns one dependency per line, in a fixed order, with the logger first; if a
   * provider's get() throws, the fields after it stay unset on this fragment.
   */
  @Override
  public void injectMembers(PlaceFragment instance) {
    // The logger goes through BaseFragment_MembersInjector's helper instead of a setter in this
    // class, so any change to how it is assigned belongs there.
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
    injectMGeofenceManager(instance, mGeofenceManagerProvider.get());
    injectMEventsFetcher(instance, mEventsFetcherProvider.get());
    injectMEventsUpdater(instance, mEventsUpdaterProvider.get());
    injectMFormatter(instance, mFormatterProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectUserPlaceManager(instance, userPlaceManagerProvider.get());
    injectMImagesFetcher(instance, mImagesFetcherProvider.get());
    injectFileDownloader(instance, fileDownloaderProvider.get());
  }

  /**
   * The annotation records the fully qualified field each setter writes; it has to stay in step
   * with the field's actual name if that field is renamed.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(PlaceFragment instance,
      AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceFragment.mGeofenceManager")
  public static void injectMGeofenceManager(PlaceFragment instance,
      GeofenceManager mGeofenceManager) {
    instance.mGeofenceManager = mGeofenceManager;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceFragment.mEventsFetcher")
  public static void injectMEventsFetcher(PlaceFragment instance, EventsFetcher mEventsFetcher) {
    instance.mEventsFetcher = mEventsFetcher;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceFragment.mEventsUpdater")
  public static void injectMEventsUpdater(PlaceFragment instance, EventsUpdater mEventsUpdater) {
    instance.mEventsUpdater = mEventsUpdater;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceFragment.mFormatter")
  public static void injectMFormatter(PlaceFragment instance, TextFormatter mFormatter) {
    instance.mFormatter = mFormatter;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceFragment.mPreferenceManager")
  public static void injectMPreferenceManager(PlaceFragment instance,
      PreferenceManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceFragment.userPlaceManager")
  public static void injectUserPlaceManager(PlaceFragment instance,
      UserPlaceManager userPlaceManager) {
    instance.userPlaceManager = userPlaceManager;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceFragment.mImagesFetcher")
  public static void injectMImagesFetcher(PlaceFragment instance,
      PlaceImagesFetcher mImagesFetcher) {
    instance.mImagesFetcher = mImagesFetcher;
  }

  /**
   * Like the other setters, this assigns whatever it is given, including null, with no check.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceFragment.fileDownloader")
  public static void injectFileDownloader(PlaceFragment instance, FileDownloader fileDownloader) {
    instance.fileDownloader = fileDownloader;
  }
}
