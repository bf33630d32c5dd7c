/*
 * Sets five dependencies on a DiscoverMapFragment by taking one value from each stored provider
 * when injectMembers runs. The logger is written through
 * BaseFragment_MembersInjector.injectMLogger. The other four are written by this class's static
 * setters, each of which assigns one fragment field directly and can be called on its own.
 */
package uk.org.nt.android.app1.ui.discover;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.OpenPlacesFetcher;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;
import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.util.TextFormatter;

public final class DiscoverMapFragment_MembersInjector implements MembersInjector<DiscoverMapFragment> {
  /**
   * Providers are held instead of values, so nothing is fetched until injectMembers calls get.
   */
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<EventsUpdater> mEventsUpdaterProvider;

  private final Provider<TextFormatter> textFormatterProvider;

  private final Provider<OpenPlacesFetcher> openPlacesFetcherProvider;

  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  public DiscoverMapFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<EventsUpdater> mEventsUpdaterProvider,
      Provider<TextFormatter> textFormatterProvider,
      Provider<OpenPlacesFetcher> openPlacesFetcherProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mEventsUpdaterProvider = mEventsUpdaterProvider;
    this.textFormatterProvider = textFormatterProvider;
    this.openPlacesFetcherProvider = openPlacesFetcherProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
  }

  /**
   * Forwards its arguments in the same order to the constructor and returns a new injector on each
   * call.
   */
  public static MembersInjector<DiscoverMapFragment> create(Provider<AbstractLogger> mLoggerProvider,
      Provider<EventsUpdater> mEventsUpdaterProvider,
      Provider<TextFormatter> textFormatterProvider,
      Provider<OpenPlacesFetcher> openPlacesFetcherProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider) {
    return new DiscoverMapFragment_MembersInjector(mLoggerProvider, mEventsUpdaterProvider, textFormatterProvider, openPlacesFetcherProvider, mPreferenceManagerProvider);
  }

  /**
   * Fields are set in a fixed order, logger first. A provider that throws leaves the later fields
   * unassigned.
   */
  @Override
  public void injectMembers(DiscoverMapFragment instance) {
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMEventsUpdater(instance, mEventsUpdaterProvider.get());
    injectTextFormatter(instance, textFormatterProvider.get());
    injectOpenPlacesFetcher(instance, openPlacesFetcherProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.discover.DiscoverMapFragment.mEventsUpdater")
  public static void injectMEventsUpdater(DiscoverMapFragment instance,
      EventsUpdater mEventsUpdater) {
    instance.mEventsUpdater = mEventsUpdater;
  }

  /**
   * The field here is textFormatter, not the m-prefixed name the list fragment uses, so the
   * annotation string must match this class's field exactly.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.discover.DiscoverMapFragment.textFormatter")
  public static void injectTextFormatter(DiscoverMapFragment instance, TextFormatter textFormatter) {
    instance.textFormatter = textFormatter;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.discover.DiscoverMapFragment.openPlacesFetcher")
  public static void injectOpenPlacesFetcher(DiscoverMapFragment instance,
      OpenPlacesFetcher openPlacesFetcher) {
    instance.openPlacesFetcher = openPlacesFetcher;
  }

  /**
   * The assignment is direct with no null check, so a null argument clears the field.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.discover.DiscoverMapFragment.mPreferenceManager")
  public static void injectMPreferenceManager(DiscoverMapFragment instance,
      PreferenceManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }
}
