/*
 * Fills PlaceMapFragment's injected fields from providers. injectMembers first sets the fields
 * declared by the base fragment and DiscoverMapFragment through their own injector helpers, then
 * this class's two fields. Each provider's get() is called once per injection. Two TextFormatter
 * providers are held: the first feeds the parent's formatter field and the second feeds
 * PlaceMapFragment's own mTextFormatter, so the two fields can receive separate instances.
 */
package uk.org.nt.android.app1.ui.place;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.OpenPlacesFetcher;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;
import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.ui.discover.DiscoverMapFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.TextFormatter;

public final class PlaceMapFragment_MembersInjector implements MembersInjector<PlaceMapFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<EventsUpdater> mEventsUpdaterProvider;

  private final Provider<TextFormatter> mTextFormatterProvider;

  private final Provider<OpenPlacesFetcher> mOpenPlacesFetcherProvider;

  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  /**
   * Feeds PlaceMapFragment.mTextFormatter, which is distinct from the parent's field set from
   * mTextFormatterProvider.
   */
  private final Provider<TextFormatter> mTextFormatterProvider2;

  public PlaceMapFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<EventsUpdater> mEventsUpdaterProvider,
      Provider<TextFormatter> mTextFormatterProvider, Provider<OpenPlacesFetcher> mOpenPlacesFetcherProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<TextFormatter> mTextFormatterProvider2) {
    this.mLoggerProvider = mLoggerProvider;
    this.mEventsUpdaterProvider = mEventsUpdaterProvider;
    this.mTextFormatterProvider = mTextFormatterProvider;
    this.mOpenPlacesFetcherProvider = mOpenPlacesFetcherProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
    this.mTextFormatterProvider2 = mTextFormatterProvider2;
  }

  /**
   * The arguments go to the constructor in the same order, and the two TextFormatter providers
   * must not be swapped.
   */
  public static MembersInjector<PlaceMapFragment> create(Provider<AbstractLogger> mLoggerProvider,
      Provider<EventsUpdater> mEventsUpdaterProvider,
      Provider<TextFormatter> mTextFormatterProvider, Provider<OpenPlacesFetcher> mOpenPlacesFetcherProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<TextFormatter> mTextFormatterProvider2) {
    return new PlaceMapFragment_MembersInjector(mLoggerProvider, mEventsUpdaterProvider, mTextFormatterProvider, mOpenPlacesFetcherProvider, mPreferenceManagerProvider, mAdobeAnalyticsProvider, mTextFormatterProvider2);
  }

  @Override
  public void injectMembers(PlaceMapFragment instance) {
    // Parent fields are set before this class's own fields; since each field is assigned
    // separately, the order does not change the values.
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    DiscoverMapFragment_MembersInjector.injectMEventsUpdater(instance, mEventsUpdaterProvider.get());
    DiscoverMapFragment_MembersInjector.injectTextFormatter(instance, mTextFormatterProvider.get());
    DiscoverMapFragment_MembersInjector.injectOpenPlacesFetcher(instance, mOpenPlacesFetcherProvider.get());
    DiscoverMapFragment_MembersInjector.injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
    injectMTextFormatter(instance, mTextFormatterProvider2.get());
  }

  /**
   * Writes the package-visible field directly, which works because this class lives in the same
   * package as the fragment.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceMapFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(PlaceMapFragment instance, AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceMapFragment.mTextFormatter")
  public static void injectMTextFormatter(PlaceMapFragment instance, TextFormatter mTextFormatter) {
    instance.mTextFormatter = mTextFormatter;
  }
}
