package uk.org.nt.android.app1;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import uk.org.nt.android.app1.data.api.OpenPlacesFetcher;
import uk.org.nt.android.app1.data.api.personalisation.UserPlaceManager;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;
import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeMyPlacesIntroFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeMyPlacesListFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeMyPlacesMapFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeMyPlacesTabsFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeOccurrenceCalendarFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeOccurrenceFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeOccurrencesPagerFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributePlaceAllEventsFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributePlaceDirectionsFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributePlaceFacilitiesFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributePlaceFacilitiesListFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeWelcomeFragment;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.ui.discover.DiscoverMapFragment_MembersInjector;
import uk.org.nt.android.app1.ui.event.OccurrenceCalendarFragment;
import uk.org.nt.android.app1.ui.event.OccurrenceFragment;
import uk.org.nt.android.app1.ui.event.OccurrenceFragment_MembersInjector;
import uk.org.nt.android.app1.ui.event.OccurrencesPagerFragment;
import uk.org.nt.android.app1.ui.event.OccurrencesPagerFragment_MembersInjector;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesIntroFragment;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesIntroFragment_MembersInjector;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesListFragment;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesListFragment_MembersInjector;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesMapFragment;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesTabsFragment;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesTabsFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlaceAllEventsFragment;
import uk.org.nt.android.app1.ui.place.PlaceAllEventsFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlaceDirectionsFragment;
import uk.org.nt.android.app1.ui.place.PlaceDirectionsFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlaceFacilitiesFragment;
import uk.org.nt.android.app1.ui.place.PlaceFacilitiesFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlaceFacilitiesListFragment;
import uk.org.nt.android.app1.ui.place.PlaceFacilitiesListFragment_MembersInjector;
import uk.org.nt.android.app1.ui.welcome.WelcomeFragment;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.TextFormatter;

/**
 * Root component. It holds one provider for each app-wide dependency and builds a subcomponent for
 * each fragment type imported above. Every fragment injection reads from these providers, so a new
 * dependency for any fragment needs a provider field here first.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are read only inside the inner inject methods, once per injection. Creating a
   * factory or subcomponent never touches them. Whether repeated get() calls return one shared
   * object or new ones depends on how each provider is built, not on this class.
   */
  private Provider<AdobeAnalytics> provideAdobeAnalyticsProvider;

  private Provider<EventsUpdater> provideEventsUpdaterProvider;

  private Provider<AbstractLogger> provideFileLoggerProvider;

  private Provider<OpenPlacesFetcher> provideOpenPlacesFetcherProvider;

  private Provider<PreferenceManager> providePreferenceManagerProvider;

  private Provider<TextFormatter> provideTextFormatterProvider;

  private Provider<UserPlaceManager> provideUserPlaceManagerProvider;

  /**
   * These factories are inner, non-static classes. Every subcomponent they build uses this
   * component's providers rather than holding its own copies.
   */
  private final class MyPlacesMapFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeMyPlacesMapFragment.MyPlacesMapFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeMyPlacesMapFragment.MyPlacesMapFragmentSubcomponent create(MyPlacesMapFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any subcomponent exists.
      // The same check appears in every factory below.
      Preconditions.checkNotNull(fragment);
      // Each call builds a new subcomponent. None is cached or reused between fragments.
      return new MyPlacesMapFragmentSubcomponentImpl(fragment);
    }
  }

  private final class MyPlacesIntroFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeMyPlacesIntroFragment.MyPlacesIntroFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeMyPlacesIntroFragment.MyPlacesIntroFragmentSubcomponent create(MyPlacesIntroFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyPlacesIntroFragmentSubcomponentImpl(fragment);
    }
  }

  private final class MyPlacesTabsFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeMyPlacesTabsFragment.MyPlacesTabsFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeMyPlacesTabsFragment.MyPlacesTabsFragmentSubcomponent create(MyPlacesTabsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyPlacesTabsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class MyPlacesListFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeMyPlacesListFragment.MyPlacesListFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeMyPlacesListFragment.MyPlacesListFragmentSubcomponent create(MyPlacesListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyPlacesListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class WelcomeFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent create(WelcomeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WelcomeFragmentSubcomponentImpl(fragment);
    }
  }

  private final class PlaceAllEventsFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributePlaceAllEventsFragment.PlaceAllEventsFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributePlaceAllEventsFragment.PlaceAllEventsFragmentSubcomponent create(PlaceAllEventsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlaceAllEventsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class PlaceFacilitiesFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributePlaceFacilitiesFragment.PlaceFacilitiesFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributePlaceFacilitiesFragment.PlaceFacilitiesFragmentSubcomponent create(PlaceFacilitiesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlaceFacilitiesFragmentSubcomponentImpl(fragment);
    }
  }

  private final class PlaceFacilitiesListFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributePlaceFacilitiesListFragment.PlaceFacilitiesListFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributePlaceFacilitiesListFragment.PlaceFacilitiesListFragmentSubcomponent create(PlaceFacilitiesListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlaceFacilitiesListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class OccurrencesPagerFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeOccurrencesPagerFragment.OccurrencesPagerFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeOccurrencesPagerFragment.OccurrencesPagerFragmentSubcomponent create(OccurrencesPagerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OccurrencesPagerFragmentSubcomponentImpl(fragment);
    }
  }

  private final class OccurrenceFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeOccurrenceFragment.OccurrenceFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeOccurrenceFragment.OccurrenceFragmentSubcomponent create(OccurrenceFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OccurrenceFragmentSubcomponentImpl(fragment);
    }
  }

  private final class OccurrenceCalendarFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeOccurrenceCalendarFragment.OccurrenceCalendarFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeOccurrenceCalendarFragment.OccurrenceCalendarFragmentSubcomponent create(OccurrenceCalendarFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OccurrenceCalendarFragmentSubcomponentImpl(fragment);
    }
  }

  private final class PlaceDirectionsFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributePlaceDirectionsFragment.PlaceDirectionsFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributePlaceDirectionsFragment.PlaceDirectionsFragmentSubcomponent create(PlaceDirectionsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlaceDirectionsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class WelcomeFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent {
    /**
     * The fragment given to create is not stored. Injection acts only on the instance later passed
     * to inject, which need not be the same object.
     */
    private WelcomeFragmentSubcomponentImpl(WelcomeFragment fragment) {
      
    }

    @Override
    public void inject(WelcomeFragment fragment) {
      injectWelcomeFragment(fragment);
    }
  }

  /**
   * Sets the base logger, analytics and the user place manager.
   */
  private final class MyPlacesIntroFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributeMyPlacesIntroFragment.MyPlacesIntroFragmentSubcomponent {
    private MyPlacesIntroFragmentSubcomponentImpl(MyPlacesIntroFragment fragment) {
      
    }

    @Override
    public void inject(MyPlacesIntroFragment fragment) {
      injectMyPlacesIntroFragment(fragment);
    }

    /**
     * Returns the instance it was given, but inject ignores the return value. Each provider's
     * get() runs at the moment of injection, not when the subcomponent was created.
     */
    private MyPlacesIntroFragment injectMyPlacesIntroFragment(MyPlacesIntroFragment instance) {
      // The logger field belongs to the base fragment, so every injector in this class starts with
      // this call. Without it, that fragment's logger would not be set by injection.
      BaseFragment_MembersInjector.injectMLogger(instance, DaggerAppComponent.this.provideFileLoggerProvider.get());
      MyPlacesIntroFragment_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
      MyPlacesIntroFragment_MembersInjector.injectUserPlaceManager(instance, DaggerAppComponent.this.provideUserPlaceManagerProvider.get());
      return instance;
    }
  }

  /**
   * The map fragment's fields other than the logger are set through DiscoverMapFragment's members
   * injector. The instance must therefore be accepted wherever that injector expects its own type.
   */
  private final class MyPlacesMapFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributeMyPlacesMapFragment.MyPlacesMapFragmentSubcomponent {
    private MyPlacesMapFragmentSubcomponentImpl(MyPlacesMapFragment fragment) {
      
    }

    @Override
    public void inject(MyPlacesMapFragment fragment) {
      injectMyPlacesMapFragment(fragment);
    }

    /**
     * Sets five fields: logger, events updater, text formatter, open places fetcher and preference
     * manager. An injected field added to DiscoverMapFragment needs a matching call here too, or
     * this fragment will not receive it.
     */
    private MyPlacesMapFragment injectMyPlacesMapFragment(MyPlacesMapFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, DaggerAppComponent.this.provideFileLoggerProvider.get());
      DiscoverMapFragment_MembersInjector.injectMEventsUpdater(instance, DaggerAppComponent.this.provideEventsUpdaterProvider.get());
      DiscoverMapFragment_MembersInjector.injectTextFormatter(instance, DaggerAppComponent.this.provideTextFormatterProvider.get());
      DiscoverMapFragment_MembersInjector.injectOpenPlacesFetcher(instance, DaggerAppComponent.this.provideOpenPlacesFetcherProvider.get());
      DiscoverMapFragment_MembersInjector.injectMPreferenceManager(instance, DaggerAppComponent.this.providePreferenceManagerProvider.get());
      return instance;
    }
  }

  /**
   * The tabs fragment gets only the logger and analytics.
   */
  private final class MyPlacesTabsFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributeMyPlacesTabsFragment.MyPlacesTabsFragmentSubcomponent {
    private MyPlacesTabsFragmentSubcomponentImpl(MyPlacesTabsFragment fragment) {
      
    }

    @Override
    public void inject(MyPlacesTabsFragment fragment) {
      injectMyPlacesTabsFragment(fragment);
    }

    private MyPlacesTabsFragment injectMyPlacesTabsFragment(MyPlacesTabsFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, DaggerAppComponent.this.provideFileLoggerProvider.get());
      MyPlacesTabsFragment_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * After the map fragment, this one takes the most dependencies: logger, events updater,
   * analytics, formatter and the user place manager.
   */
  private final class MyPlacesListFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributeMyPlacesListFragment.MyPlacesListFragmentSubcomponent {
    private MyPlacesListFragmentSubcomponentImpl(MyPlacesListFragment fragment) {
      
    }

    @Override
    public void inject(MyPlacesListFragment fragment) {
      injectMyPlacesListFragment(fragment);
    }

    private MyPlacesListFragment injectMyPlacesListFragment(MyPlacesListFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, DaggerAppComponent.this.provideFileLoggerProvider.get());
      // The list and map fragments both draw on the events updater provider, so any sharing
      // between them depends on that provider, not on this class.
      MyPlacesListFragment_MembersInjector.injectMEventsUpdater(instance, DaggerAppComponent.this.provideEventsUpdaterProvider.get());
      MyPlacesListFragment_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
      MyPlacesListFragment_MembersInjector.injectMFormatter(instance, DaggerAppComponent.this.provideTextFormatterProvider.get());
      MyPlacesListFragment_MembersInjector.injectPlaceManager(instance, DaggerAppComponent.this.provideUserPlaceManagerProvider.get());
      return instance;
    }
  }

  /**
   * Sets the logger, text formatter and analytics. Here the formatter is set before analytics,
   * unlike the fragments where analytics comes first.
   */
  private final class PlaceAllEventsFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributePlaceAllEventsFragment.PlaceAllEventsFragmentSubcomponent {
    private PlaceAllEventsFragmentSubcomponentImpl(PlaceAllEventsFragment fragment) {
      
    }

    @Override
    public void inject(PlaceAllEventsFragment fragment) {
      injectPlaceAllEventsFragment(fragment);
    }

    private PlaceAllEventsFragment injectPlaceAllEventsFragment(
        PlaceAllEventsFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, DaggerAppComponent.this.provideFileLoggerProvider.get());
      PlaceAllEventsFragment_MembersInjector.injectMFormatter(instance, DaggerAppComponent.this.provideTextFormatterProvider.get());
      PlaceAllEventsFragment_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * The facilities fragment gets only the logger and analytics.
   */
  private final class PlaceFacilitiesFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributePlaceFacilitiesFragment.PlaceFacilitiesFragmentSubcomponent {
    private PlaceFacilitiesFragmentSubcomponentImpl(PlaceFacilitiesFragment fragment) {
      
    }

    @Override
    public void inject(PlaceFacilitiesFragment fragment) {
      injectPlaceFacilitiesFragment(fragment);
    }

    private PlaceFacilitiesFragment injectPlaceFacilitiesFragment(
        PlaceFacilitiesFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, DaggerAppComponent.this.provideFileLoggerProvider.get());
      PlaceFacilitiesFragment_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * The facilities list fragment gets only the logger and the text formatter, with no analytics.
   */
  private final class PlaceFacilitiesListFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributePlaceFacilitiesListFragment.PlaceFacilitiesListFragmentSubcomponent {
    private PlaceFacilitiesListFragmentSubcomponentImpl(PlaceFacilitiesListFragment fragment) {
      
    }

    @Override
    public void inject(PlaceFacilitiesListFragment fragment) {
      injectPlaceFacilitiesListFragment(fragment);
    }

    private PlaceFacilitiesListFragment injectPlaceFacilitiesListFragment(
        PlaceFacilitiesListFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, DaggerAppComponent.this.provideFileLoggerProvider.get());
      PlaceFacilitiesListFragment_MembersInjector.injectMFormatter(instance, DaggerAppComponent.this.provideTextFormatterProvider.get());
      return instance;
    }
  }

  /**
   * The occurrences pager gets only the logger and analytics.
   */
  private final class OccurrencesPagerFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributeOccurrencesPagerFragment.OccurrencesPagerFragmentSubcomponent {
    private OccurrencesPagerFragmentSubcomponentImpl(OccurrencesPagerFragment fragment) {
      
    }

    @Override
    public void inject(OccurrencesPagerFragment fragment) {
      injectOccurrencesPagerFragment(fragment);
    }

    private OccurrencesPagerFragment injectOccurrencesPagerFragment(
        OccurrencesPagerFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, DaggerAppComponent.this.provideFileLoggerProvider.get());
      OccurrencesPagerFragment_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * Sets the logger, text formatter and analytics for a single occurrence.
   */
  private final class OccurrenceFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributeOccurrenceFragment.OccurrenceFragmentSubcomponent {
    private OccurrenceFragmentSubcomponentImpl(OccurrenceFragment fragment) {
      
    }

    @Override
    public void inject(OccurrenceFragment fragment) {
      injectOccurrenceFragment(fragment);
    }

    private OccurrenceFragment injectOccurrenceFragment(OccurrenceFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, DaggerAppComponent.this.provideFileLoggerProvider.get());
      OccurrenceFragment_MembersInjector.injectMFormatter(instance, DaggerAppComponent.this.provideTextFormatterProvider.get());
      OccurrenceFragment_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * Unlike every other subcomponent here, this inject sets no fields, not even the base logger.
   */
  private final class OccurrenceCalendarFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributeOccurrenceCalendarFragment.OccurrenceCalendarFragmentSubcomponent {
    private OccurrenceCalendarFragmentSubcomponentImpl(OccurrenceCalendarFragment fragment) {
      
    }

    @Override
    public void inject(OccurrenceCalendarFragment fragment) {
      
    }
  }

  /**
   * Sets the logger, analytics and the text formatter for directions.
   */
  private final class PlaceDirectionsFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributePlaceDirectionsFragment.PlaceDirectionsFragmentSubcomponent {
    private PlaceDirectionsFragmentSubcomponentImpl(PlaceDirectionsFragment fragment) {
      
    }

    @Override
    public void inject(PlaceDirectionsFragment fragment) {
      injectPlaceDirectionsFragment(fragment);
    }

    private PlaceDirectionsFragment injectPlaceDirectionsFragment(
        PlaceDirectionsFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, DaggerAppComponent.this.provideFileLoggerProvider.get());
      PlaceDirectionsFragment_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
      PlaceDirectionsFragment_MembersInjector.injectTextFormatter(instance, DaggerAppComponent.this.provideTextFormatterProvider.get());
      return instance;
    }
  }
}
