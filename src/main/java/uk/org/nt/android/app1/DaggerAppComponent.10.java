package uk.org.nt.android.app1;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import uk.org.nt.android.app1.data.api.PlaceImagesFetcher;
import uk.org.nt.android.app1.data.api.downloads.FileDownloader;
import uk.org.nt.android.app1.data.api.event.EventsFetcher;
import uk.org.nt.android.app1.data.api.personalisation.UserPlaceManager;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;
import uk.org.nt.android.app1.data.location.GeofenceManager;
import uk.org.nt.android.app1.data.preference.BooleanPreference;
import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributePlaceOpeningTimesFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributePlacePricesFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributePlaceVisitFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeSearchFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeSearchRecentsFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeSearchResultsFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeSettingsFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeShopFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeSignInFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeSignInThankYouFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeVolunteerFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeWelcomeFragment;
import uk.org.nt.android.app1.ui.about.component.SettingsFragment;
import uk.org.nt.android.app1.ui.about.component.SettingsFragment_MembersInjector;
import uk.org.nt.android.app1.ui.about.component.ShopFragment;
import uk.org.nt.android.app1.ui.about.component.ShopFragment_MembersInjector;
import uk.org.nt.android.app1.ui.about.component.VolunteerFragment;
import uk.org.nt.android.app1.ui.about.component.VolunteerFragment_MembersInjector;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.ui.place.PlaceFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlaceOpeningTimesFragment;
import uk.org.nt.android.app1.ui.place.PlacePricesFragment;
import uk.org.nt.android.app1.ui.place.PlacePricesFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlaceVisitFragment;
import uk.org.nt.android.app1.ui.search.SearchChildFragment_MembersInjector;
import uk.org.nt.android.app1.ui.search.SearchFragment;
import uk.org.nt.android.app1.ui.search.SearchFragment_MembersInjector;
import uk.org.nt.android.app1.ui.search.SearchRecentsFragment;
import uk.org.nt.android.app1.ui.search.SearchRecentsFragment_MembersInjector;
import uk.org.nt.android.app1.ui.search.SearchResultsFragment;
import uk.org.nt.android.app1.ui.search.SearchResultsFragment_MembersInjector;
import uk.org.nt.android.app1.ui.signin.SignInFragment;
import uk.org.nt.android.app1.ui.signin.SignInFragment_MembersInjector;
import uk.org.nt.android.app1.ui.signin.SignInThankYouFragment;
import uk.org.nt.android.app1.ui.signin.SignInThankYouFragment_MembersInjector;
import uk.org.nt.android.app1.ui.welcome.WelcomeFragment;
import uk.org.nt.android.app1.ui.welcome.WelcomeFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.TextFormatter;

/**
 * Root component implementing AppComponent. Each nested SubcomponentImpl fills the injectable
 * fields of one fragment type from the provider fields below, and each Factory builds the matching
 * SubcomponentImpl. The nested classes are inner (non-static), so they read these provider fields
 * when inject runs, not when the factory is created. Every provider used below must be assigned
 * before the first inject call; a null field there throws NullPointerException from get().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * get() is called once per injected field on every inject call. Whether fragments share one
   * instance or get fresh ones depends on the provider, not on this class.
   */
  private Provider<PreferenceManager> providePreferenceManagerProvider;

  private Provider<AdobeAnalytics> provideAdobeAnalyticsProvider;

  private Provider<AbstractLogger> provideFileLoggerProvider;

  private Provider<UserPlaceManager> provideUserPlaceManagerProvider;

  private Provider<GeofenceManager> provideGeofenceManagerProvider;

  private Provider<EventsFetcher> provideEventsFetcherProvider;

  private Provider<EventsUpdater> provideEventsUpdaterProvider;

  private Provider<TextFormatter> provideTextFormatterProvider;

  /**
   * Two providers have the type BooleanPreference, so only the field name tells them apart.
   * Swapping them in an injector call still compiles but binds the wrong preference.
   */
  private Provider<BooleanPreference> provideHasRecentSearchPreferenceProvider;

  private Provider<BooleanPreference> provideGeofenceNotificationsEnabledPreferenceProvider;

  /**
   * The field name and the value type differ. It supplies the PlaceImagesFetcher that
   * PlaceFragment receives as mImagesFetcher.
   */
  private Provider<PlaceImagesFetcher> provideCloudinaryFetcherProvider;

  private Provider<FileDownloader> provideFileDownloaderProvider;

  /**
   * Injects SettingsFragment with the logger, the geofence notifications preference, analytics and
   * the text formatter.
   */
  private final class SettingsFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
    /**
     * The fragment argument is not stored. The subcomponent keeps no per-fragment state, so one
     * instance could inject any SettingsFragment.
     */
    private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {}

    /**
     * The BaseFragment logger is set first, then the SettingsFragment fields. Returns the same
     * instance it was given.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      SettingsFragment_MembersInjector.injectMGeofenceNotificationsEnabled(
          instance, provideGeofenceNotificationsEnabledPreferenceProvider.get());
      SettingsFragment_MembersInjector.injectMAdobeAnalytics(
          instance, provideAdobeAnalyticsProvider.get());
      SettingsFragment_MembersInjector.injectMFormatter(instance, provideTextFormatterProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }
  }

  private final class SettingsFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeSettingsFragment.SettingsFragmentSubcomponent
          .Factory {
    @Override
    public FragmentProviderModule_ContributeSettingsFragment.SettingsFragmentSubcomponent create(
        SettingsFragment fragment) {
      // A null fragment fails here with NullPointerException, at creation rather than later inside
      // inject.
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * PlaceVisitFragment gets its fields through PlaceFragment_MembersInjector, so these fields
   * belong to PlaceFragment, not to PlaceVisitFragment itself. It needs the widest set of
   * dependencies in this component: nine fields on top of the logger.
   */
  private final class PlaceVisitFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributePlaceVisitFragment.PlaceVisitFragmentSubcomponent {
    private PlaceVisitFragmentSubcomponentImpl(PlaceVisitFragment fragment) {}

    /**
     * Each provider is read exactly once here, so one inject call costs nine get() calls. Any
     * provider that builds a new object per call will create that many objects for every fragment.
     */
    private PlaceVisitFragment injectPlaceVisitFragment(PlaceVisitFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      PlaceFragment_MembersInjector.injectMAdobeAnalytics(
          instance, provideAdobeAnalyticsProvider.get());
      PlaceFragment_MembersInjector.injectMGeofenceManager(
          instance, provideGeofenceManagerProvider.get());
      PlaceFragment_MembersInjector.injectMEventsFetcher(
          instance, provideEventsFetcherProvider.get());
      PlaceFragment_MembersInjector.injectMEventsUpdater(
          instance, provideEventsUpdaterProvider.get());
      PlaceFragment_MembersInjector.injectMFormatter(instance, provideTextFormatterProvider.get());
      PlaceFragment_MembersInjector.injectMPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      PlaceFragment_MembersInjector.injectUserPlaceManager(
          instance, provideUserPlaceManagerProvider.get());
      PlaceFragment_MembersInjector.injectMImagesFetcher(
          instance, provideCloudinaryFetcherProvider.get());
      PlaceFragment_MembersInjector.injectFileDownloader(
          instance, provideFileDownloaderProvider.get());
      return instance;
    }

    @Override
    public void inject(PlaceVisitFragment fragment) {
      injectPlaceVisitFragment(fragment);
    }
  }

  private final class PlaceVisitFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributePlaceVisitFragment.PlaceVisitFragmentSubcomponent
          .Factory {
    @Override
    public FragmentProviderModule_ContributePlaceVisitFragment.PlaceVisitFragmentSubcomponent
        create(PlaceVisitFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlaceVisitFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injects PlacePricesFragment with only the logger, the formatter and analytics, through its own
   * injector rather than PlaceFragment's.
   */
  private final class PlacePricesFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributePlacePricesFragment.PlacePricesFragmentSubcomponent {
    private PlacePricesFragmentSubcomponentImpl(PlacePricesFragment fragment) {}

    private PlacePricesFragment injectPlacePricesFragment(PlacePricesFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      PlacePricesFragment_MembersInjector.injectMFormatter(
          instance, provideTextFormatterProvider.get());
      PlacePricesFragment_MembersInjector.injectMAdobeAnalytics(
          instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }

    @Override
    public void inject(PlacePricesFragment fragment) {
      injectPlacePricesFragment(fragment);
    }
  }

  private final class PlacePricesFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributePlacePricesFragment.PlacePricesFragmentSubcomponent
          .Factory {
    @Override
    public FragmentProviderModule_ContributePlacePricesFragment.PlacePricesFragmentSubcomponent
        create(PlacePricesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlacePricesFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injects PlaceOpeningTimesFragment by passing the fragment to injectPlaceOpeningTimesFragment.
   */
  private final class PlaceOpeningTimesFragmentSubcomponentImpl
      implements
          FragmentProviderModule_ContributePlaceOpeningTimesFragment.PlaceOpeningTimesFragmentSubcomponent {
    private PlaceOpeningTimesFragmentSubcomponentImpl(PlaceOpeningTimesFragment fragment) {}

    @Override
    public void inject(PlaceOpeningTimesFragment fragment) {
      injectPlaceOpeningTimesFragment(fragment);
    }
  }

  private final class PlaceOpeningTimesFragmentSubcomponentFactory
      implements
          FragmentProviderModule_ContributePlaceOpeningTimesFragment.PlaceOpeningTimesFragmentSubcomponent
              .Factory {
    @Override
    public FragmentProviderModule_ContributePlaceOpeningTimesFragment.PlaceOpeningTimesFragmentSubcomponent
        create(PlaceOpeningTimesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlaceOpeningTimesFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injects ShopFragment with the logger and analytics only.
   */
  private final class ShopFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributeShopFragment.ShopFragmentSubcomponent {
    private ShopFragmentSubcomponentImpl(ShopFragment fragment) {}

    private ShopFragment injectShopFragment(ShopFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      ShopFragment_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }

    @Override
    public void inject(ShopFragment fragment) {
      injectShopFragment(fragment);
    }
  }

  private final class ShopFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeShopFragment.ShopFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeShopFragment.ShopFragmentSubcomponent create(
        ShopFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShopFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injects VolunteerFragment with the logger and analytics only.
   */
  private final class VolunteerFragmentSubcomponentImpl
      implements
          FragmentProviderModule_ContributeVolunteerFragment.VolunteerFragmentSubcomponent {
    private VolunteerFragmentSubcomponentImpl(VolunteerFragment fragment) {}

    private VolunteerFragment injectVolunteerFragment(VolunteerFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      VolunteerFragment_MembersInjector.injectMAdobeAnalytics(
          instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }

    @Override
    public void inject(VolunteerFragment fragment) {
      injectVolunteerFragment(fragment);
    }
  }

  private final class VolunteerFragmentSubcomponentFactory
      implements
          FragmentProviderModule_ContributeVolunteerFragment.VolunteerFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeVolunteerFragment.VolunteerFragmentSubcomponent
        create(VolunteerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new VolunteerFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injects WelcomeFragment with the logger, the preference manager and analytics.
   */
  private final class WelcomeFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent {
    private WelcomeFragmentSubcomponentImpl(WelcomeFragment fragment) {}

    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      WelcomeFragment_MembersInjector.injectMPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      WelcomeFragment_MembersInjector.injectMAdobeAnalytics(
          instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }

    @Override
    public void inject(WelcomeFragment fragment) {
      injectWelcomeFragment(fragment);
    }
  }

  /**
   * Injects SignInFragment with the logger, the user place manager, analytics and the preference
   * manager. UserPlaceManager is shared through the same provider with PlaceVisitFragment.
   */
  private final class SignInFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributeSignInFragment.SignInFragmentSubcomponent {
    private SignInFragmentSubcomponentImpl(SignInFragment fragment) {}

    private SignInFragment injectSignInFragment(SignInFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      SignInFragment_MembersInjector.injectUserPlaceManager(
          instance, provideUserPlaceManagerProvider.get());
      SignInFragment_MembersInjector.injectMAdobeAnalytics(
          instance, provideAdobeAnalyticsProvider.get());
      SignInFragment_MembersInjector.injectMPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(SignInFragment fragment) {
      injectSignInFragment(fragment);
    }
  }

  private final class SignInFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeSignInFragment.SignInFragmentSubcomponent create(
        SignInFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SignInFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injects SignInThankYouFragment with the logger and analytics only.
   */
  private final class SignInThankYouFragmentSubcomponentImpl
      implements
          FragmentProviderModule_ContributeSignInThankYouFragment.SignInThankYouFragmentSubcomponent {
    private SignInThankYouFragmentSubcomponentImpl(SignInThankYouFragment fragment) {}

    private SignInThankYouFragment injectSignInThankYouFragment(SignInThankYouFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      SignInThankYouFragment_MembersInjector.injectMAdobeAnalytics(
          instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }

    @Override
    public void inject(SignInThankYouFragment fragment) {
      injectSignInThankYouFragment(fragment);
    }
  }

  private final class SignInThankYouFragmentSubcomponentFactory
      implements
          FragmentProviderModule_ContributeSignInThankYouFragment.SignInThankYouFragmentSubcomponent
              .Factory {
    @Override
    public FragmentProviderModule_ContributeSignInThankYouFragment.SignInThankYouFragmentSubcomponent
        create(SignInThankYouFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SignInThankYouFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injects SearchFragment with the logger and analytics. The recents and results children are
   * injected separately by their own subcomponents.
   */
  private final class SearchFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributeSearchFragment.SearchFragmentSubcomponent {
    private SearchFragmentSubcomponentImpl(SearchFragment fragment) {}

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      SearchFragment_MembersInjector.injectMAdobeAnalytics(
          instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }
  }

  private final class SearchFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeSearchFragment.SearchFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeSearchFragment.SearchFragmentSubcomponent create(
        SearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Injects SearchRecentsFragment across three levels: BaseFragment, SearchChildFragment, then
   * SearchRecentsFragment.
   */
  private final class SearchRecentsFragmentSubcomponentImpl
      implements
          FragmentProviderModule_ContributeSearchRecentsFragment.SearchRecentsFragmentSubcomponent {
    private SearchRecentsFragmentSubcomponentImpl(SearchRecentsFragment fragment) {}

    /**
     * Analytics is injected twice, once into the SearchChildFragment field and once into the
     * SearchRecentsFragment field. These are two separate get() calls, so both fields hold the
     * same object only if the provider returns the same instance each time. Removing either call
     * leaves that class's field unset.
     */
    private SearchRecentsFragment injectSearchRecentsFragment(SearchRecentsFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      SearchChildFragment_MembersInjector.injectMAdobeAnalytics(
          instance, provideAdobeAnalyticsProvider.get());
      // This is the has-recent-search preference, not the geofence one. SearchResultsFragment is
      // given a value from the same provider.
      SearchRecentsFragment_MembersInjector.injectMHasRecentSearch(
          instance, provideHasRecentSearchPreferenceProvider.get());
      SearchRecentsFragment_MembersInjector.injectMAdobeAnalytics(
          instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }

    @Override
    public void inject(SearchRecentsFragment fragment) {
      injectSearchRecentsFragment(fragment);
    }
  }

  private final class SearchRecentsFragmentSubcomponentFactory
      implements
          FragmentProviderModule_ContributeSearchRecentsFragment.SearchRecentsFragmentSubcomponent
              .Factory {
    @Override
    public FragmentProviderModule_ContributeSearchRecentsFragment.SearchRecentsFragmentSubcomponent
        create(SearchRecentsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchRecentsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same three-level injection as SearchRecentsFragment, with the same double analytics injection
   * and the same has-recent-search preference.
   */
  private final class SearchResultsFragmentSubcomponentImpl
      implements
          FragmentProviderModule_ContributeSearchResultsFragment.SearchResultsFragmentSubcomponent {
    private SearchResultsFragmentSubcomponentImpl(SearchResultsFragment fragment) {}

    /**
     * The SearchChildFragment field is set before the SearchResultsFragment field. Both come from
     * separate get() calls on the analytics provider.
     */
    private SearchResultsFragment injectSearchResultsFragment(SearchResultsFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      SearchChildFragment_MembersInjector.injectMAdobeAnalytics(
          instance, provideAdobeAnalyticsProvider.get());
      SearchResultsFragment_MembersInjector.injectMHasRecentSearch(
          instance, provideHasRecentSearchPreferenceProvider.get());
      SearchResultsFragment_MembersInjector.injectMAdobeAnalytics(
          instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }

    @Override
    public void inject(SearchResultsFragment fragment) {
      injectSearchResultsFragment(fragment);
    }
  }

  private final class SearchResultsFragmentSubcomponentFactory
      implements
          FragmentProviderModule_ContributeSearchResultsFragment.SearchResultsFragmentSubcomponent
              .Factory {
    @Override
    public FragmentProviderModule_ContributeSearchResultsFragment.SearchResultsFragmentSubcomponent
        create(SearchResultsFragment fragment) {
      // A null fragment fails here with NullPointerException. The fragment is otherwise unused,
      // because the constructor discards it.
      Preconditions.checkNotNull(fragment);
      return new SearchResultsFragmentSubcomponentImpl(fragment);
    }
  }
}
