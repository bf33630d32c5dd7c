package uk.org.nt.android.app1;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import uk.org.nt.android.app1.data.api.OpenPlacesFetcher;
import uk.org.nt.android.app1.data.api.notice.NoticeFetcher;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;
import uk.org.nt.android.app1.data.location.GeofenceManager;
import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeFilterEventsFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeFilterFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeHelpFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeHolidayFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeMembershipFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributePlaceGalleryFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributePlaceMapFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributePlaceOpeningTimesDayFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributePlaceOpeningTimesFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeWhatsOnFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeWhatsOnMapFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeWhatsOnTabsFragment;
import uk.org.nt.android.app1.ui.about.component.HelpFragment;
import uk.org.nt.android.app1.ui.about.component.HelpFragment_MembersInjector;
import uk.org.nt.android.app1.ui.about.component.HolidayFragment;
import uk.org.nt.android.app1.ui.about.component.HolidayFragment_MembersInjector;
import uk.org.nt.android.app1.ui.about.component.MembershipFragment;
import uk.org.nt.android.app1.ui.about.component.MembershipFragment_MembersInjector;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.ui.discover.DiscoverListFragment_MembersInjector;
import uk.org.nt.android.app1.ui.discover.DiscoverMapFragment_MembersInjector;
import uk.org.nt.android.app1.ui.filter.FilterEventsFragment;
import uk.org.nt.android.app1.ui.filter.FilterFragment;
import uk.org.nt.android.app1.ui.filter.FilterFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlaceGalleryFragment;
import uk.org.nt.android.app1.ui.place.PlaceGalleryFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlaceMapFragment;
import uk.org.nt.android.app1.ui.place.PlaceMapFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlaceOpeningTimesDayFragment;
import uk.org.nt.android.app1.ui.place.PlaceOpeningTimesFragment;
import uk.org.nt.android.app1.ui.place.PlaceOpeningTimesFragment_MembersInjector;
import uk.org.nt.android.app1.ui.whatson.WhatsOnFragment;
import uk.org.nt.android.app1.ui.whatson.WhatsOnMapFragment;
import uk.org.nt.android.app1.ui.whatson.WhatsOnTabsFragment;
import uk.org.nt.android.app1.ui.whatson.WhatsOnTabsFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.AppNoticeManager;
import uk.org.nt.android.app1.util.PlatformDeprecationMessageManager;
import uk.org.nt.android.app1.util.TextFormatter;

/**
 * Holds one provider per shared dependency. Every fragment subcomponent below calls get() on these
 * fields directly, so each must hold a non-null provider before any inject call runs, or that call
 * throws NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AbstractLogger> provideFileLoggerProvider;

  private Provider<TextFormatter> provideTextFormatterProvider;

  private Provider<PreferenceManager> providePreferenceManagerProvider;

  private Provider<AppNoticeManager> provideAppNoticeManagerProvider;

  private Provider<EventsUpdater> provideEventsUpdaterProvider;

  private Provider<GeofenceManager> provideGeofenceManagerProvider;

  private Provider<OpenPlacesFetcher> provideOpenPlacesFetcherProvider;

  private Provider<NoticeFetcher> provideNoticeFetcherProvider;

  private Provider<PlatformDeprecationMessageManager> provideDeprecationManagerProvider;

  private Provider<AdobeAnalytics> provideAdobeAnalyticsProvider;

  /**
   * Each factory is an inner, non-static class, so the subcomponents it builds can read the outer
   * provider fields. A static nested class would lose that access.
   */
  private final class FilterEventsFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeFilterEventsFragment.FilterEventsFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeFilterEventsFragment.FilterEventsFragmentSubcomponent create(
        FilterEventsFragment instance) {
      // Preconditions.checkNotNull throws NullPointerException on a null fragment, so a
      // subcomponent is never built for null.
      Preconditions.checkNotNull(instance);
      return new FilterEventsFragmentSubcomponentImpl(instance);
    }
  }

  private final class FilterFragmentSubcomponentFactory implements FragmentProviderModule_ContributeFilterFragment.FilterFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeFilterFragment.FilterFragmentSubcomponent create(
        FilterFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FilterFragmentSubcomponentImpl(instance);
    }
  }

  private final class HelpFragmentSubcomponentFactory implements FragmentProviderModule_ContributeHelpFragment.HelpFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeHelpFragment.HelpFragmentSubcomponent create(
        HelpFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HelpFragmentSubcomponentImpl(instance);
    }
  }

  private final class HolidayFragmentSubcomponentFactory implements FragmentProviderModule_ContributeHolidayFragment.HolidayFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeHolidayFragment.HolidayFragmentSubcomponent create(
        HolidayFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HolidayFragmentSubcomponentImpl(instance);
    }
  }

  private final class MembershipFragmentSubcomponentFactory implements FragmentProviderModule_ContributeMembershipFragment.MembershipFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeMembershipFragment.MembershipFragmentSubcomponent create(
        MembershipFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MembershipFragmentSubcomponentImpl(instance);
    }
  }

  private final class WhatsOnTabsFragmentSubcomponentFactory implements FragmentProviderModule_ContributeWhatsOnTabsFragment.WhatsOnTabsFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeWhatsOnTabsFragment.WhatsOnTabsFragmentSubcomponent create(
        WhatsOnTabsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WhatsOnTabsFragmentSubcomponentImpl(instance);
    }
  }

  private final class WhatsOnMapFragmentSubcomponentFactory implements FragmentProviderModule_ContributeWhatsOnMapFragment.WhatsOnMapFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeWhatsOnMapFragment.WhatsOnMapFragmentSubcomponent create(
        WhatsOnMapFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WhatsOnMapFragmentSubcomponentImpl(instance);
    }
  }

  private final class WhatsOnFragmentSubcomponentFactory implements FragmentProviderModule_ContributeWhatsOnFragment.WhatsOnFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeWhatsOnFragment.WhatsOnFragmentSubcomponent create(
        WhatsOnFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WhatsOnFragmentSubcomponentImpl(instance);
    }
  }

  private final class PlaceGalleryFragmentSubcomponentFactory implements FragmentProviderModule_ContributePlaceGalleryFragment.PlaceGalleryFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributePlaceGalleryFragment.PlaceGalleryFragmentSubcomponent create(
        PlaceGalleryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PlaceGalleryFragmentSubcomponentImpl(instance);
    }
  }

  private final class PlaceMapFragmentSubcomponentFactory implements FragmentProviderModule_ContributePlaceMapFragment.PlaceMapFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributePlaceMapFragment.PlaceMapFragmentSubcomponent create(
        PlaceMapFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PlaceMapFragmentSubcomponentImpl(instance);
    }
  }

  private final class PlaceOpeningTimesDayFragmentSubcomponentFactory implements FragmentProviderModule_ContributePlaceOpeningTimesDayFragment.PlaceOpeningTimesDayFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributePlaceOpeningTimesDayFragment.PlaceOpeningTimesDayFragmentSubcomponent create(
        PlaceOpeningTimesDayFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PlaceOpeningTimesDayFragmentSubcomponentImpl(instance);
    }
  }

  private final class PlaceOpeningTimesFragmentSubcomponentImpl implements FragmentProviderModule_ContributePlaceOpeningTimesFragment.PlaceOpeningTimesFragmentSubcomponent {
    /**
     * The fragment passed at construction is not stored. The subcomponent keeps no reference to
     * it, and only the object later handed to inject is filled.
     */
    private PlaceOpeningTimesFragmentSubcomponentImpl(PlaceOpeningTimesFragment fragment) {
    }

    @Override
    public void inject(PlaceOpeningTimesFragment fragment) {
      // The returned instance is discarded; injection writes into the same object in place.
      injectPlaceOpeningTimesFragment(fragment);
    }

    private PlaceOpeningTimesFragment injectPlaceOpeningTimesFragment(
        PlaceOpeningTimesFragment instance) {
      // The logger declared on the base class goes in before the subclass fields. This keeps
      // supertype-to-subtype order, and every fragment in this component gets the logger first.
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      // Every inject call asks each provider again. Injecting a second fragment instance gets
      // either fresh objects or shared ones, depending on how each provider is scoped.
      PlaceOpeningTimesFragment_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      PlaceOpeningTimesFragment_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }
  }

  private final class FilterFragmentSubcomponentImpl implements FragmentProviderModule_ContributeFilterFragment.FilterFragmentSubcomponent {
    private FilterFragmentSubcomponentImpl(FilterFragment fragment) {
    }

    @Override
    public void inject(FilterFragment fragment) {
      injectFilterFragment(fragment);
    }

    private FilterFragment injectFilterFragment(FilterFragment instance) {
      // FilterFragment takes four dependencies: logger, formatter, analytics and preferences. The
      // three subclass fields are independent of each other, so their relative order carries no
      // meaning.
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      FilterFragment_MembersInjector.injectMTextFormatter(instance, provideTextFormatterProvider.get());
      FilterFragment_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      FilterFragment_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }
  }

  private final class HelpFragmentSubcomponentImpl implements FragmentProviderModule_ContributeHelpFragment.HelpFragmentSubcomponent {
    private HelpFragmentSubcomponentImpl(HelpFragment fragment) {
    }

    @Override
    public void inject(HelpFragment fragment) {
      injectHelpFragment(fragment);
    }

    private HelpFragment injectHelpFragment(HelpFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      // HelpFragment takes a formatter but no analytics, unlike the other about-section fragments.
      HelpFragment_MembersInjector.injectMFormatter(instance, provideTextFormatterProvider.get());
      return instance;
    }
  }

  private final class HolidayFragmentSubcomponentImpl implements FragmentProviderModule_ContributeHolidayFragment.HolidayFragmentSubcomponent {
    private HolidayFragmentSubcomponentImpl(HolidayFragment fragment) {
    }

    @Override
    public void inject(HolidayFragment fragment) {
      injectHolidayFragment(fragment);
    }

    private HolidayFragment injectHolidayFragment(HolidayFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      // HolidayFragment and MembershipFragment take the same pair: logger and analytics.
      HolidayFragment_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }
  }

  private final class MembershipFragmentSubcomponentImpl implements FragmentProviderModule_ContributeMembershipFragment.MembershipFragmentSubcomponent {
    private MembershipFragmentSubcomponentImpl(MembershipFragment fragment) {
    }

    @Override
    public void inject(MembershipFragment fragment) {
      injectMembershipFragment(fragment);
    }

    private MembershipFragment injectMembershipFragment(MembershipFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      MembershipFragment_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }
  }

  private final class WhatsOnTabsFragmentSubcomponentImpl implements FragmentProviderModule_ContributeWhatsOnTabsFragment.WhatsOnTabsFragmentSubcomponent {
    private WhatsOnTabsFragmentSubcomponentImpl(WhatsOnTabsFragment fragment) {
    }

    @Override
    public void inject(WhatsOnTabsFragment fragment) {
      injectWhatsOnTabsFragment(fragment);
    }

    private WhatsOnTabsFragment injectWhatsOnTabsFragment(WhatsOnTabsFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      // WhatsOnTabsFragment takes analytics and preferences but none of the events or places
      // dependencies that its list and map screens use.
      WhatsOnTabsFragment_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      WhatsOnTabsFragment_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }
  }

  private final class WhatsOnMapFragmentSubcomponentImpl implements FragmentProviderModule_ContributeWhatsOnMapFragment.WhatsOnMapFragmentSubcomponent {
    private WhatsOnMapFragmentSubcomponentImpl(WhatsOnMapFragment fragment) {
    }

    @Override
    public void inject(WhatsOnMapFragment fragment) {
      injectWhatsOnMapFragment(fragment);
    }

    /**
     * WhatsOnMapFragment is filled only through DiscoverMapFragment's injector plus the base
     * logger. It shares the map-screen fields with PlaceMapFragment but, unlike it, receives no
     * AdobeAnalytics.
     */
    private WhatsOnMapFragment injectWhatsOnMapFragment(WhatsOnMapFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      DiscoverMapFragment_MembersInjector.injectMEventsUpdater(instance, provideEventsUpdaterProvider.get());
      DiscoverMapFragment_MembersInjector.injectTextFormatter(instance, provideTextFormatterProvider.get());
      DiscoverMapFragment_MembersInjector.injectOpenPlacesFetcher(instance, provideOpenPlacesFetcherProvider.get());
      DiscoverMapFragment_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }
  }

  private final class WhatsOnFragmentSubcomponentImpl implements FragmentProviderModule_ContributeWhatsOnFragment.WhatsOnFragmentSubcomponent {
    private WhatsOnFragmentSubcomponentImpl(WhatsOnFragment fragment) {
    }

    @Override
    public void inject(WhatsOnFragment fragment) {
      injectWhatsOnFragment(fragment);
    }

    /**
     * WhatsOnFragment receives the largest set of dependencies, all through DiscoverListFragment's
     * injector. These include the geofence, notice-fetching, platform-message and app-notice
     * managers that no other fragment here is given.
     */
    private WhatsOnFragment injectWhatsOnFragment(WhatsOnFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      DiscoverListFragment_MembersInjector.injectMEventsUpdater(instance, provideEventsUpdaterProvider.get());
      DiscoverListFragment_MembersInjector.injectMTextFormatter(instance, provideTextFormatterProvider.get());
      DiscoverListFragment_MembersInjector.injectMGeofenceManager(instance, provideGeofenceManagerProvider.get());
      DiscoverListFragment_MembersInjector.injectOpenPlacesFetcher(instance, provideOpenPlacesFetcherProvider.get());
      DiscoverListFragment_MembersInjector.injectAppNoticeFetcher(instance, provideNoticeFetcherProvider.get());
      DiscoverListFragment_MembersInjector.injectMPlatformMessageManager(instance, provideDeprecationManagerProvider.get());
      DiscoverListFragment_MembersInjector.injectAppNoticeManager(instance, provideAppNoticeManagerProvider.get());
      DiscoverListFragment_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }
  }

  private final class PlaceGalleryFragmentSubcomponentImpl implements FragmentProviderModule_ContributePlaceGalleryFragment.PlaceGalleryFragmentSubcomponent {
    private PlaceGalleryFragmentSubcomponentImpl(PlaceGalleryFragment fragment) {
    }

    @Override
    public void inject(PlaceGalleryFragment fragment) {
      injectPlaceGalleryFragment(fragment);
    }

    private PlaceGalleryFragment injectPlaceGalleryFragment(PlaceGalleryFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      // PlaceGalleryFragment takes only logger and analytics.
      PlaceGalleryFragment_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }
  }

  private final class PlaceMapFragmentSubcomponentImpl implements FragmentProviderModule_ContributePlaceMapFragment.PlaceMapFragmentSubcomponent {
    private PlaceMapFragmentSubcomponentImpl(PlaceMapFragment fragment) {
    }

    @Override
    public void inject(PlaceMapFragment fragment) {
      injectPlaceMapFragment(fragment);
    }

    private PlaceMapFragment injectPlaceMapFragment(PlaceMapFragment instance) {
      // PlaceMapFragment gets the map-screen fields through DiscoverMapFragment's injector first,
      // then its own two. The TextFormatter is fetched twice, once per injector, so two separate
      // get() calls fill two fields. Whether both fields end up with the same object depends on
      // the provider's scope.
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      DiscoverMapFragment_MembersInjector.injectMEventsUpdater(instance, provideEventsUpdaterProvider.get());
      DiscoverMapFragment_MembersInjector.injectTextFormatter(instance, provideTextFormatterProvider.get());
      DiscoverMapFragment_MembersInjector.injectOpenPlacesFetcher(instance, provideOpenPlacesFetcherProvider.get());
      DiscoverMapFragment_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      PlaceMapFragment_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      PlaceMapFragment_MembersInjector.injectMTextFormatter(instance, provideTextFormatterProvider.get());
      return instance;
    }
  }

  private final class PlaceOpeningTimesDayFragmentSubcomponentImpl implements FragmentProviderModule_ContributePlaceOpeningTimesDayFragment.PlaceOpeningTimesDayFragmentSubcomponent {
    private PlaceOpeningTimesDayFragmentSubcomponentImpl(PlaceOpeningTimesDayFragment fragment) {
    }

    @Override
    public void inject(PlaceOpeningTimesDayFragment fragment) {
      injectPlaceOpeningTimesDayFragment(fragment);
    }

    private PlaceOpeningTimesDayFragment injectPlaceOpeningTimesDayFragment(
        PlaceOpeningTimesDayFragment instance) {
      // PlaceOpeningTimesDayFragment takes only the base logger; nothing declared on the fragment
      // itself is filled here.
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      return instance;
    }
  }
}
