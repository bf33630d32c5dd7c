package uk.org.nt.android.app1;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import uk.org.nt.android.app1.config.FeatureModule;
import uk.org.nt.android.app1.data.ConfigurationDependentDataModule;
import uk.org.nt.android.app1.data.DataModule;
import uk.org.nt.android.app1.data.DataModule_ProvideApiThreadPoolExecutorServiceFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideAuthenticatedOkHttpClientFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideDiscoveryStreamFiltersFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideLastSearchedLocationFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideOkHttpClientFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideSecurePreferencesFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideSharedPreferencesFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideUserAccessTokenFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideUserPlaceManagerFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideUserRefreshExpiryFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideUserRefreshTokenFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideUserTokenRefreshTimestampFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideWhatsOnFilteringDateFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideWhatsOnStreamFiltersFactory;
import uk.org.nt.android.app1.data.api.ApiModule;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideAdobeAnalyticsFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideAuthBaseEndpointFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideAuthRestInterfaceFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideGsonFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideMyPlacesRestInterfaceFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvidePersonalisationBaseEndpointFactory;
import uk.org.nt.android.app1.data.api.RequestInterceptor_Factory;
import uk.org.nt.android.app1.data.database.ContentProviderModule_ContributeEventsContentProvider;
import uk.org.nt.android.app1.data.database.ContentProviderModule_ContributePlacesContentProvider;
import uk.org.nt.android.app1.data.receiver.BroadcastReceiverProviderModule_ContributeDownloadableContentStatusReceiver;
import uk.org.nt.android.app1.data.receiver.BroadcastReceiverProviderModule_ContributeGeofencingBroadcastReceiver;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeCalendarActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeEventActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeEventCalendarActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeFilterActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeHomeActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeMyPlacesActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeOccurrenceCalendarActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributePlaceActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributePlaceAllEventsActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributePlaceGalleryActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributePlaceInfoActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeSearchActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeSignInActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeSimpleMarkUpContentActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeWebViewActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeWelcomeActivity;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeAboutUsFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeCalendarFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeCreditsFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeDiscoverListFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeDiscoverMapFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeDiscoverTabsFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeDonateFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeEventFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeEventsCalendarFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeFilterEventsFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeFilterFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeGalleryImageFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeHelpFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeHolidayFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeMembershipFragment;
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
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributePlaceFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributePlaceGalleryFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributePlaceMapFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributePlaceOpeningTimesDayFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributePlaceOpeningTimesFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributePlacePricesFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributePlaceVisitFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributePlacesNearByFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeSearchFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeSearchRecentsFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeSearchResultsFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeSettingsFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeShopFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeSignInFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeSignInThankYouFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeVolunteerFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeWelcomeFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeWhatsOnFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeWhatsOnMapFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeWhatsOnTabsFragment;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeAdmissionPricesUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeDirectionsUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeImagesUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeNotesUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeOpeningTimesUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributePlaceAttributeUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributePlacesUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeSinglePlaceUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeTagUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeUkTownsUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeWhatsOnEventsService;
import uk.org.nt.android.app1.ui.UiModule;

/**
 * Each DoubleCheck-wrapped binding is built once per instance of this class and then reused. A
 * second DaggerAppComponent builds its own separate set, so two components would not share
 * preferences, HTTP clients, the executor or the filters.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field holds a provider of a subcomponent factory, typed by the nested Factory of the
   * module class that contributes it. The fields are assigned in initialize, and a read before it
   * has run sees null.
   */
  private Provider<FragmentProviderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory> aboutUsFragmentSubcomponentFactoryProvider;

  private Provider<ServiceProviderModule_ContributeAdmissionPricesUpdateService.AdmissionPricesUpdateServiceSubcomponent.Factory> admissionPricesUpdateServiceSubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributeCalendarActivity.CalendarActivitySubcomponent.Factory> calendarActivitySubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeCalendarFragment.CalendarFragmentSubcomponent.Factory> calendarFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeCreditsFragment.CreditsFragmentSubcomponent.Factory> creditsFragmentSubcomponentFactoryProvider;

  private Provider<ServiceProviderModule_ContributeDirectionsUpdateService.DirectionsUpdateServiceSubcomponent.Factory> directionsUpdateServiceSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeDiscoverListFragment.DiscoverListFragmentSubcomponent.Factory> discoverListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeDiscoverMapFragment.DiscoverMapFragmentSubcomponent.Factory> discoverMapFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeDiscoverTabsFragment.DiscoverTabsFragmentSubcomponent.Factory> discoverTabsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeDonateFragment.DonateFragmentSubcomponent.Factory> donateFragmentSubcomponentFactoryProvider;

  private Provider<BroadcastReceiverProviderModule_ContributeDownloadableContentStatusReceiver.DownloadableContentStatusReceiverSubcomponent.Factory> downloadableContentStatusReceiverSubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributeEventActivity.EventActivitySubcomponent.Factory> eventActivitySubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributeEventCalendarActivity.EventCalendarActivitySubcomponent.Factory> eventCalendarActivitySubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeEventFragment.EventFragmentSubcomponent.Factory> eventFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeEventsCalendarFragment.EventsCalendarFragmentSubcomponent.Factory> eventsCalendarFragmentSubcomponentFactoryProvider;

  private Provider<ContentProviderModule_ContributeEventsContentProvider.EventsContentProviderSubcomponent.Factory> eventsContentProviderSubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributeFilterActivity.FilterActivitySubcomponent.Factory> filterActivitySubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeFilterEventsFragment.FilterEventsFragmentSubcomponent.Factory> filterEventsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeFilterFragment.FilterFragmentSubcomponent.Factory> filterFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent.Factory> galleryImageFragmentSubcomponentFactoryProvider;

  private Provider<BroadcastReceiverProviderModule_ContributeGeofencingBroadcastReceiver.GeofencingBroadcastReceiverSubcomponent.Factory> geofencingBroadcastReceiverSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeHelpFragment.HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeHolidayFragment.HolidayFragmentSubcomponent.Factory> holidayFragmentSubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<ServiceProviderModule_ContributeImagesUpdateService.ImagesUpdateServiceSubcomponent.Factory> imagesUpdateServiceSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeMembershipFragment.MembershipFragmentSubcomponent.Factory> membershipFragmentSubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributeMyPlacesActivity.MyPlacesActivitySubcomponent.Factory> myPlacesActivitySubcomponentFactoryProvider;

  /**
   * Builds every provider in the graph. Order matters: each factory's create call keeps the
   * provider objects handed to it, so a provider field must be assigned before any line that
   * passes it on. Moving a line above its dependencies would give that factory null instead of a
   * provider, and nothing would show it until get() was first called.
   */
  private void initialize(final AppModule appModuleParam, final DataModule dataModuleParam,
      final ConfigurationDependentDataModule configurationDependentDataModuleParam,
      final ApiModule apiModuleParam, final UiModule uiModuleParam, final FeatureModule featureModuleParam) {
    // Cached, so every consumer, including the user place manager, gets the same executor. Without
    // DoubleCheck, each get() would call the module method again.
    this.provideApiThreadPoolExecutorServiceProvider = DoubleCheck.provider(DataModule_ProvideApiThreadPoolExecutorServiceFactory.create(dataModuleParam));
    // Left uncached, so every get() calls the module method again. Secure preferences, both HTTP
    // clients, the user place manager and shared preferences all take this provider, so it has to
    // be assigned before any of them.
    this.provideApplicationContextProvider = AppModule_ProvideApplicationContextFactory.create(appModuleParam);
    // A single secure preferences object for the component. The four token bindings below all take
    // this same provider, so it must be assigned before them.
    this.provideSecurePreferencesProvider = DoubleCheck.provider(DataModule_ProvideSecurePreferencesFactory.create(dataModuleParam, provideApplicationContextProvider));
    // Cached. The My Places REST interface takes it, so it must stay above that line.
    this.providePersonalisationBaseEndpointProvider = DoubleCheck.provider(ApiModule_ProvidePersonalisationBaseEndpointFactory.create(apiModuleParam));
    // The refresh token, access token, refresh expiry and refresh timestamp bindings are not
    // cached. Every get() runs the module method again against the shared secure preferences,
    // instead of keeping the result of the first call. Wrapping them in DoubleCheck would fix each
    // value at its first lookup for the life of the component.
    this.provideUserRefreshTokenProvider = DataModule_ProvideUserRefreshTokenFactory.create(dataModuleParam, provideSecurePreferencesProvider);
    this.provideUserAccessTokenProvider = DataModule_ProvideUserAccessTokenFactory.create(dataModuleParam, provideSecurePreferencesProvider);
    this.provideUserRefreshExpiryProvider = DataModule_ProvideUserRefreshExpiryFactory.create(dataModuleParam, provideSecurePreferencesProvider);
    this.provideUserTokenRefreshTimestampProvider = DataModule_ProvideUserTokenRefreshTimestampFactory.create(dataModuleParam, provideSecurePreferencesProvider);
    // Cached. The auth REST interface takes it.
    this.provideAuthBaseEndpointProvider = DoubleCheck.provider(ApiModule_ProvideAuthBaseEndpointFactory.create(apiModuleParam));
    // The plain client is built from the application context alone and takes none of the token
    // bindings. That is why the auth REST interface can use it without depending on the
    // authenticated client.
    this.provideOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideOkHttpClientFactory.create(dataModuleParam, provideApplicationContextProvider));
    // One interceptor instance, shared by the auth REST interface and the My Places REST
    // interface. Both lines below take this provider, so it must be assigned first.
    this.requestInterceptorProvider = DoubleCheck.provider(RequestInterceptor_Factory.create());
    // Uses the plain client, not the authenticated one. The authenticated client takes this
    // interface as an input, so wiring this interface to the authenticated client would make each
    // depend on the other. Needs the auth endpoint, the plain client and the interceptor, all
    // assigned above.
    this.provideAuthRestInterfaceProvider = DoubleCheck.provider(ApiModule_ProvideAuthRestInterfaceFactory.create(apiModuleParam, provideAuthBaseEndpointProvider, provideOkHttpClientProvider, requestInterceptorProvider));
    // Cached Gson, shared by the authenticated client and the last-searched-location binding. Both
    // take this provider, so it must be assigned before them.
    this.provideGsonProvider = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(apiModuleParam));
    // Depends on the application context, all four token bindings, the auth REST interface and
    // Gson. Every one must be assigned above this line. Because it is cached, the client is built
    // on the first get(), and every later get() returns that same client.
    this.provideAuthenticatedOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideAuthenticatedOkHttpClientFactory.create(dataModuleParam, provideApplicationContextProvider, provideUserRefreshTokenProvider, provideUserAccessTokenProvider, provideUserRefreshExpiryProvider, provideUserTokenRefreshTimestampProvider, provideAuthRestInterfaceProvider, provideGsonProvider));
    // Unlike the auth interface, this one goes through the authenticated client, so it has to come
    // after it. It combines that client with the personalisation endpoint and the shared
    // interceptor.
    this.provideMyPlacesRestInterfaceProvider = DoubleCheck.provider(ApiModule_ProvideMyPlacesRestInterfaceFactory.create(apiModuleParam, providePersonalisationBaseEndpointProvider, provideAuthenticatedOkHttpClientProvider, requestInterceptorProvider));
    // End of the networking chain. Needs the application context, the shared executor and the My
    // Places REST interface. Cached, so one manager serves the whole component.
    this.provideUserPlaceManagerProvider = DoubleCheck.provider(DataModule_ProvideUserPlaceManagerFactory.create(dataModuleParam, provideApplicationContextProvider, provideApiThreadPoolExecutorServiceProvider, provideMyPlacesRestInterfaceProvider));
    // From here to the geofencing receiver, each binding is an anonymous provider that returns a
    // new factory on every get(). Nothing is cached, and no subcomponent is made until a caller
    // obtains a factory and uses it. These providers take no other field when assigned, so their
    // order among themselves, and relative to the cached bindings, does not matter.
    this.placesContentProviderSubcomponentFactoryProvider = new Provider<ContentProviderModule_ContributePlacesContentProvider.PlacesContentProviderSubcomponent.Factory>() {
      @Override
      public ContentProviderModule_ContributePlacesContentProvider.PlacesContentProviderSubcomponent.Factory get(
          ) {
        // A new factory object per call. A caller that asks twice gets two different factory
        // instances, so identity comparisons between them fail.
        return new PlacesContentProviderSubcomponentFactory();
      }
    };
    this.eventsContentProviderSubcomponentFactoryProvider = new Provider<ContentProviderModule_ContributeEventsContentProvider.EventsContentProviderSubcomponent.Factory>() {
      @Override
      public ContentProviderModule_ContributeEventsContentProvider.EventsContentProviderSubcomponent.Factory get(
          ) {
        // Same pattern as the places content provider: a new factory per get(), nothing stored on
        // this component.
        return new EventsContentProviderSubcomponentFactory();
      }
    };
    // Activity subcomponent factories start here. They follow the same uncached,
    // new-instance-per-get() pattern as the content provider factories above.
    this.homeActivitySubcomponentFactoryProvider = new Provider<ActivityProviderModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory>() {
      @Override
      public ActivityProviderModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory get(
          ) {
        return new HomeActivitySubcomponentFactory();
      }
    };
    this.calendarActivitySubcomponentFactoryProvider = new Provider<ActivityProviderModule_ContributeCalendarActivity.CalendarActivitySubcomponent.Factory>() {
      @Override
      public ActivityProviderModule_ContributeCalendarActivity.CalendarActivitySubcomponent.Factory get(
          ) {
        return new CalendarActivitySubcomponentFactory();
      }
    };
    this.eventActivitySubcomponentFactoryProvider = new Provider<ActivityProviderModule_ContributeEventActivity.EventActivitySubcomponent.Factory>() {
      @Override
      public ActivityProviderModule_ContributeEventActivity.EventActivitySubcomponent.Factory get(
          ) {
        return new EventActivitySubcomponentFactory();
      }
    };
    this.eventCalendarActivitySubcomponentFactoryProvider = new Provider<ActivityProviderModule_ContributeEventCalendarActivity.EventCalendarActivitySubcomponent.Factory>() {
      @Override
      public ActivityProviderModule_ContributeEventCalendarActivity.EventCalendarActivitySubcomponent.Factory get(
          ) {
        return new EventCalendarActivitySubcomponentFactory();
      }
    };
    this.filterActivitySubcomponentFactoryProvider = new Provider<ActivityProviderModule_ContributeFilterActivity.FilterActivitySubcomponent.Factory>() {
      @Override
      public ActivityProviderModule_ContributeFilterActivity.FilterActivitySubcomponent.Factory get(
          ) {
        return new FilterActivitySubcomponentFactory();
      }
    };
    this.myPlacesActivitySubcomponentFactoryProvider = new Provider<ActivityProviderModule_ContributeMyPlacesActivity.MyPlacesActivitySubcomponent.Factory>() {
      @Override
      public ActivityProviderModule_ContributeMyPlacesActivity.MyPlacesActivitySubcomponent.Factory get(
          ) {
        return new MyPlacesActivitySubcomponentFactory();
      }
    };
    this.occurrenceCalendarActivitySubcomponentFactoryProvider = new Provider<ActivityProviderModule_ContributeOccurrenceCalendarActivity.OccurrenceCalendarActivitySubcomponent.Factory>() {
      @Override
      public ActivityProviderModule_ContributeOccurrenceCalendarActivity.OccurrenceCalendarActivitySubcomponent.Factory get(
          ) {
        return new OccurrenceCalendarActivitySubcomponentFactory();
      }
    };
    this.placeActivitySubcomponentFactoryProvider = new Provider<ActivityProviderModule_ContributePlaceActivity.PlaceActivitySubcomponent.Factory>() {
      @Override
      public ActivityProviderModule_ContributePlaceActivity.PlaceActivitySubcomponent.Factory get(
          ) {
        return new PlaceActivitySubcomponentFactory();
      }
    };
    this.placeAllEventsActivitySubcomponentFactoryProvider = new Provider<ActivityProviderModule_ContributePlaceAllEventsActivity.PlaceAllEventsActivitySubcomponent.Factory>() {
      @Override
      public ActivityProviderModule_ContributePlaceAllEventsActivity.PlaceAllEventsActivitySubcomponent.Factory get(
          ) {
        return new PlaceAllEventsActivitySubcomponentFactory();
      }
    };
    this.placeGalleryActivitySubcomponentFactoryProvider = new Provider<ActivityProviderModule_ContributePlaceGalleryActivity.PlaceGalleryActivitySubcomponent.Factory>() {
      @Override
      public ActivityProviderModule_ContributePlaceGalleryActivity.PlaceGalleryActivitySubcomponent.Factory get(
          ) {
        return new PlaceGalleryActivitySubcomponentFactory();
      }
    };
    this.placeInfoActivitySubcomponentFactoryProvider = new Provider<ActivityProviderModule_ContributePlaceInfoActivity.PlaceInfoActivitySubcomponent.Factory>() {
      @Override
      public ActivityProviderModule_ContributePlaceInfoActivity.PlaceInfoActivitySubcomponent.Factory get(
          ) {
        return new PlaceInfoActivitySubcomponentFactory();
      }
    };
    this.searchActivitySubcomponentFactoryProvider = new Provider<ActivityProviderModule_ContributeSearchActivity.SearchActivitySubcomponent.Factory>() {
      @Override
      public ActivityProviderModule_ContributeSearchActivity.SearchActivitySubcomponent.Factory get(
          ) {
        return new SearchActivitySubcomponentFactory();
      }
    };
    this.signInActivitySubcomponentFactoryProvider = new Provider<ActivityProviderModule_ContributeSignInActivity.SignInActivitySubcomponent.Factory>() {
      @Override
      public ActivityProviderModule_ContributeSignInActivity.SignInActivitySubcomponent.Factory get(
          ) {
        return new SignInActivitySubcomponentFactory();
      }
    };
    this.simpleMarkUpContentActivitySubcomponentFactoryProvider = new Provider<ActivityProviderModule_ContributeSimpleMarkUpContentActivity.SimpleMarkUpContentActivitySubcomponent.Factory>() {
      @Override
      public ActivityProviderModule_ContributeSimpleMarkUpContentActivity.SimpleMarkUpContentActivitySubcomponent.Factory get(
          ) {
        return new SimpleMarkUpContentActivitySubcomponentFactory();
      }
    };
    this.welcomeActivitySubcomponentFactoryProvider = new Provider<ActivityProviderModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent.Factory>() {
      @Override
      public ActivityProviderModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent.Factory get(
          ) {
        return new WelcomeActivitySubcomponentFactory();
      }
    };
    this.webViewActivitySubcomponentFactoryProvider = new Provider<ActivityProviderModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory>() {
      @Override
      public ActivityProviderModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory get(
          ) {
        return new WebViewActivitySubcomponentFactory();
      }
    };
    // Fragment subcomponent factories start here, same pattern. Their order differs from the field
    // declarations, which has no effect because each assignment stands alone.
    this.discoverTabsFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeDiscoverTabsFragment.DiscoverTabsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeDiscoverTabsFragment.DiscoverTabsFragmentSubcomponent.Factory get(
          ) {
        return new DiscoverTabsFragmentSubcomponentFactory();
      }
    };
    this.discoverListFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeDiscoverListFragment.DiscoverListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeDiscoverListFragment.DiscoverListFragmentSubcomponent.Factory get(
          ) {
        return new DiscoverListFragmentSubcomponentFactory();
      }
    };
    this.discoverMapFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeDiscoverMapFragment.DiscoverMapFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeDiscoverMapFragment.DiscoverMapFragmentSubcomponent.Factory get(
          ) {
        return new DiscoverMapFragmentSubcomponentFactory();
      }
    };
    this.placeFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributePlaceFragment.PlaceFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributePlaceFragment.PlaceFragmentSubcomponent.Factory get(
          ) {
        return new PlaceFragmentSubcomponentFactory();
      }
    };
    this.placeFacilitiesListFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributePlaceFacilitiesListFragment.PlaceFacilitiesListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributePlaceFacilitiesListFragment.PlaceFacilitiesListFragmentSubcomponent.Factory get(
          ) {
        return new PlaceFacilitiesListFragmentSubcomponentFactory();
      }
    };
    this.placeFacilitiesFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributePlaceFacilitiesFragment.PlaceFacilitiesFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributePlaceFacilitiesFragment.PlaceFacilitiesFragmentSubcomponent.Factory get(
          ) {
        return new PlaceFacilitiesFragmentSubcomponentFactory();
      }
    };
    this.placeDirectionsFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributePlaceDirectionsFragment.PlaceDirectionsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributePlaceDirectionsFragment.PlaceDirectionsFragmentSubcomponent.Factory get(
          ) {
        return new PlaceDirectionsFragmentSubcomponentFactory();
      }
    };
    this.placeAllEventsFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributePlaceAllEventsFragment.PlaceAllEventsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributePlaceAllEventsFragment.PlaceAllEventsFragmentSubcomponent.Factory get(
          ) {
        return new PlaceAllEventsFragmentSubcomponentFactory();
      }
    };
    this.occurrencesPagerFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeOccurrencesPagerFragment.OccurrencesPagerFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeOccurrencesPagerFragment.OccurrencesPagerFragmentSubcomponent.Factory get(
          ) {
        return new OccurrencesPagerFragmentSubcomponentFactory();
      }
    };
    this.occurrenceFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeOccurrenceFragment.OccurrenceFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeOccurrenceFragment.OccurrenceFragmentSubcomponent.Factory get(
          ) {
        return new OccurrenceFragmentSubcomponentFactory();
      }
    };
    this.occurrenceCalendarFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeOccurrenceCalendarFragment.OccurrenceCalendarFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeOccurrenceCalendarFragment.OccurrenceCalendarFragmentSubcomponent.Factory get(
          ) {
        return new OccurrenceCalendarFragmentSubcomponentFactory();
      }
    };
    this.myPlacesTabsFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeMyPlacesTabsFragment.MyPlacesTabsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeMyPlacesTabsFragment.MyPlacesTabsFragmentSubcomponent.Factory get(
          ) {
        return new MyPlacesTabsFragmentSubcomponentFactory();
      }
    };
    this.myPlacesMapFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeMyPlacesMapFragment.MyPlacesMapFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeMyPlacesMapFragment.MyPlacesMapFragmentSubcomponent.Factory get(
          ) {
        return new MyPlacesMapFragmentSubcomponentFactory();
      }
    };
    this.myPlacesListFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeMyPlacesListFragment.MyPlacesListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeMyPlacesListFragment.MyPlacesListFragmentSubcomponent.Factory get(
          ) {
        return new MyPlacesListFragmentSubcomponentFactory();
      }
    };
    this.myPlacesIntroFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeMyPlacesIntroFragment.MyPlacesIntroFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeMyPlacesIntroFragment.MyPlacesIntroFragmentSubcomponent.Factory get(
          ) {
        return new MyPlacesIntroFragmentSubcomponentFactory();
      }
    };
    this.welcomeFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent.Factory get(
          ) {
        return new WelcomeFragmentSubcomponentFactory();
      }
    };
    this.volunteerFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeVolunteerFragment.VolunteerFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeVolunteerFragment.VolunteerFragmentSubcomponent.Factory get(
          ) {
        return new VolunteerFragmentSubcomponentFactory();
      }
    };
    this.signInThankYouFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeSignInThankYouFragment.SignInThankYouFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeSignInThankYouFragment.SignInThankYouFragmentSubcomponent.Factory get(
          ) {
        return new SignInThankYouFragmentSubcomponentFactory();
      }
    };
    this.signInFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory get(
          ) {
        return new SignInFragmentSubcomponentFactory();
      }
    };
    this.shopFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeShopFragment.ShopFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeShopFragment.ShopFragmentSubcomponent.Factory get(
          ) {
        return new ShopFragmentSubcomponentFactory();
      }
    };
    this.settingsFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory get(
          ) {
        return new SettingsFragmentSubcomponentFactory();
      }
    };
    this.searchResultsFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeSearchResultsFragment.SearchResultsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeSearchResultsFragment.SearchResultsFragmentSubcomponent.Factory get(
          ) {
        return new SearchResultsFragmentSubcomponentFactory();
      }
    };
    this.searchRecentsFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeSearchRecentsFragment.SearchRecentsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeSearchRecentsFragment.SearchRecentsFragmentSubcomponent.Factory get(
          ) {
        return new SearchRecentsFragmentSubcomponentFactory();
      }
    };
    this.searchFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeSearchFragment.SearchFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeSearchFragment.SearchFragmentSubcomponent.Factory get(
          ) {
        return new SearchFragmentSubcomponentFactory();
      }
    };
    this.placeVisitFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributePlaceVisitFragment.PlaceVisitFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributePlaceVisitFragment.PlaceVisitFragmentSubcomponent.Factory get(
          ) {
        return new PlaceVisitFragmentSubcomponentFactory();
      }
    };
    this.placePricesFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributePlacePricesFragment.PlacePricesFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributePlacePricesFragment.PlacePricesFragmentSubcomponent.Factory get(
          ) {
        return new PlacePricesFragmentSubcomponentFactory();
      }
    };
    this.placeOpeningTimesFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributePlaceOpeningTimesFragment.PlaceOpeningTimesFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributePlaceOpeningTimesFragment.PlaceOpeningTimesFragmentSubcomponent.Factory get(
          ) {
        return new PlaceOpeningTimesFragmentSubcomponentFactory();
      }
    };
    this.placeOpeningTimesDayFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributePlaceOpeningTimesDayFragment.PlaceOpeningTimesDayFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributePlaceOpeningTimesDayFragment.PlaceOpeningTimesDayFragmentSubcomponent.Factory get(
          ) {
        return new PlaceOpeningTimesDayFragmentSubcomponentFactory();
      }
    };
    this.placeMapFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributePlaceMapFragment.PlaceMapFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributePlaceMapFragment.PlaceMapFragmentSubcomponent.Factory get(
          ) {
        return new PlaceMapFragmentSubcomponentFactory();
      }
    };
    this.placeGalleryFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributePlaceGalleryFragment.PlaceGalleryFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributePlaceGalleryFragment.PlaceGalleryFragmentSubcomponent.Factory get(
          ) {
        return new PlaceGalleryFragmentSubcomponentFactory();
      }
    };
    this.whatsOnFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeWhatsOnFragment.WhatsOnFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeWhatsOnFragment.WhatsOnFragmentSubcomponent.Factory get(
          ) {
        return new WhatsOnFragmentSubcomponentFactory();
      }
    };
    this.whatsOnMapFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeWhatsOnMapFragment.WhatsOnMapFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeWhatsOnMapFragment.WhatsOnMapFragmentSubcomponent.Factory get(
          ) {
        return new WhatsOnMapFragmentSubcomponentFactory();
      }
    };
    this.whatsOnTabsFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeWhatsOnTabsFragment.WhatsOnTabsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeWhatsOnTabsFragment.WhatsOnTabsFragmentSubcomponent.Factory get(
          ) {
        return new WhatsOnTabsFragmentSubcomponentFactory();
      }
    };
    this.membershipFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeMembershipFragment.MembershipFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeMembershipFragment.MembershipFragmentSubcomponent.Factory get(
          ) {
        return new MembershipFragmentSubcomponentFactory();
      }
    };
    this.holidayFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeHolidayFragment.HolidayFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeHolidayFragment.HolidayFragmentSubcomponent.Factory get(
          ) {
        return new HolidayFragmentSubcomponentFactory();
      }
    };
    this.helpFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeHelpFragment.HelpFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeHelpFragment.HelpFragmentSubcomponent.Factory get(
          ) {
        return new HelpFragmentSubcomponentFactory();
      }
    };
    this.filterFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeFilterFragment.FilterFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeFilterFragment.FilterFragmentSubcomponent.Factory get(
          ) {
        return new FilterFragmentSubcomponentFactory();
      }
    };
    this.filterEventsFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeFilterEventsFragment.FilterEventsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeFilterEventsFragment.FilterEventsFragmentSubcomponent.Factory get(
          ) {
        return new FilterEventsFragmentSubcomponentFactory();
      }
    };
    this.eventsCalendarFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeEventsCalendarFragment.EventsCalendarFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeEventsCalendarFragment.EventsCalendarFragmentSubcomponent.Factory get(
          ) {
        return new EventsCalendarFragmentSubcomponentFactory();
      }
    };
    this.eventFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeEventFragment.EventFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeEventFragment.EventFragmentSubcomponent.Factory get(
          ) {
        return new EventFragmentSubcomponentFactory();
      }
    };
    this.donateFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeDonateFragment.DonateFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeDonateFragment.DonateFragmentSubcomponent.Factory get(
          ) {
        return new DonateFragmentSubcomponentFactory();
      }
    };
    this.creditsFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeCreditsFragment.CreditsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeCreditsFragment.CreditsFragmentSubcomponent.Factory get(
          ) {
        return new CreditsFragmentSubcomponentFactory();
      }
    };
    this.calendarFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeCalendarFragment.CalendarFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeCalendarFragment.CalendarFragmentSubcomponent.Factory get(
          ) {
        return new CalendarFragmentSubcomponentFactory();
      }
    };
    this.aboutUsFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory get(
          ) {
        return new AboutUsFragmentSubcomponentFactory();
      }
    };
    this.placesNearByFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributePlacesNearByFragment.PlacesNearByFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributePlacesNearByFragment.PlacesNearByFragmentSubcomponent.Factory get(
          ) {
        return new PlacesNearByFragmentSubcomponentFactory();
      }
    };
    this.galleryImageFragmentSubcomponentFactoryProvider = new Provider<FragmentProviderModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent.Factory>() {
      @Override
      public FragmentProviderModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent.Factory get(
          ) {
        return new GalleryImageFragmentSubcomponentFactory();
      }
    };
    // Service subcomponent factories start here, same pattern. Each get() builds a new factory
    // object.
    this.placesUpdateServiceSubcomponentFactoryProvider = new Provider<ServiceProviderModule_ContributePlacesUpdateService.PlacesUpdateServiceSubcomponent.Factory>() {
      @Override
      public ServiceProviderModule_ContributePlacesUpdateService.PlacesUpdateServiceSubcomponent.Factory get(
          ) {
        return new PlacesUpdateServiceSubcomponentFactory();
      }
    };
    this.whatsOnEventsServiceSubcomponentFactoryProvider = new Provider<ServiceProviderModule_ContributeWhatsOnEventsService.WhatsOnEventsServiceSubcomponent.Factory>() {
      @Override
      public ServiceProviderModule_ContributeWhatsOnEventsService.WhatsOnEventsServiceSubcomponent.Factory get(
          ) {
        return new WhatsOnEventsServiceSubcomponentFactory();
      }
    };
    this.ukTownsUpdateServiceSubcomponentFactoryProvider = new Provider<ServiceProviderModule_ContributeUkTownsUpdateService.UkTownsUpdateServiceSubcomponent.Factory>() {
      @Override
      public ServiceProviderModule_ContributeUkTownsUpdateService.UkTownsUpdateServiceSubcomponent.Factory get(
          ) {
        return new UkTownsUpdateServiceSubcomponentFactory();
      }
    };
    this.placeAttributeUpdateServiceSubcomponentFactoryProvider = new Provider<ServiceProviderModule_ContributePlaceAttributeUpdateService.PlaceAttributeUpdateServiceSubcomponent.Factory>() {
      @Override
      public ServiceProviderModule_ContributePlaceAttributeUpdateService.PlaceAttributeUpdateServiceSubcomponent.Factory get(
          ) {
        return new PlaceAttributeUpdateServiceSubcomponentFactory();
      }
    };
    this.imagesUpdateServiceSubcomponentFactoryProvider = new Provider<ServiceProviderModule_ContributeImagesUpdateService.ImagesUpdateServiceSubcomponent.Factory>() {
      @Override
      public ServiceProviderModule_ContributeImagesUpdateService.ImagesUpdateServiceSubcomponent.Factory get(
          ) {
        return new ImagesUpdateServiceSubcomponentFactory();
      }
    };
    this.tagUpdateServiceSubcomponentFactoryProvider = new Provider<ServiceProviderModule_ContributeTagUpdateService.TagUpdateServiceSubcomponent.Factory>() {
      @Override
      public ServiceProviderModule_ContributeTagUpdateService.TagUpdateServiceSubcomponent.Factory get(
          ) {
        return new TagUpdateServiceSubcomponentFactory();
      }
    };
    this.singlePlaceUpdateServiceSubcomponentFactoryProvider = new Provider<ServiceProviderModule_ContributeSinglePlaceUpdateService.SinglePlaceUpdateServiceSubcomponent.Factory>() {
      @Override
      public ServiceProviderModule_ContributeSinglePlaceUpdateService.SinglePlaceUpdateServiceSubcomponent.Factory get(
          ) {
        return new SinglePlaceUpdateServiceSubcomponentFactory();
      }
    };
    this.directionsUpdateServiceSubcomponentFactoryProvider = new Provider<ServiceProviderModule_ContributeDirectionsUpdateService.DirectionsUpdateServiceSubcomponent.Factory>() {
      @Override
      public ServiceProviderModule_ContributeDirectionsUpdateService.DirectionsUpdateServiceSubcomponent.Factory get(
          ) {
        return new DirectionsUpdateServiceSubcomponentFactory();
      }
    };
    this.notesUpdateServiceSubcomponentFactoryProvider = new Provider<ServiceProviderModule_ContributeNotesUpdateService.NotesUpdateServiceSubcomponent.Factory>() {
      @Override
      public ServiceProviderModule_ContributeNotesUpdateService.NotesUpdateServiceSubcomponent.Factory get(
          ) {
        return new NotesUpdateServiceSubcomponentFactory();
      }
    };
    this.admissionPricesUpdateServiceSubcomponentFactoryProvider = new Provider<ServiceProviderModule_ContributeAdmissionPricesUpdateService.AdmissionPricesUpdateServiceSubcomponent.Factory>() {
      @Override
      public ServiceProviderModule_ContributeAdmissionPricesUpdateService.AdmissionPricesUpdateServiceSubcomponent.Factory get(
          ) {
        return new AdmissionPricesUpdateServiceSubcomponentFactory();
      }
    };
    this.openingTimesUpdateServiceSubcomponentFactoryProvider = new Provider<ServiceProviderModule_ContributeOpeningTimesUpdateService.OpeningTimesUpdateServiceSubcomponent.Factory>() {
      @Override
      public ServiceProviderModule_ContributeOpeningTimesUpdateService.OpeningTimesUpdateServiceSubcomponent.Factory get(
          ) {
        return new OpeningTimesUpdateServiceSubcomponentFactory();
      }
    };
    // Broadcast receiver subcomponent factories, same pattern. These are the last uncached
    // providers in this method.
    this.downloadableContentStatusReceiverSubcomponentFactoryProvider = new Provider<BroadcastReceiverProviderModule_ContributeDownloadableContentStatusReceiver.DownloadableContentStatusReceiverSubcomponent.Factory>() {
      @Override
      public BroadcastReceiverProviderModule_ContributeDownloadableContentStatusReceiver.DownloadableContentStatusReceiverSubcomponent.Factory get(
          ) {
        return new DownloadableContentStatusReceiverSubcomponentFactory();
      }
    };
    this.geofencingBroadcastReceiverSubcomponentFactoryProvider = new Provider<BroadcastReceiverProviderModule_ContributeGeofencingBroadcastReceiver.GeofencingBroadcastReceiverSubcomponent.Factory>() {
      @Override
      public BroadcastReceiverProviderModule_ContributeGeofencingBroadcastReceiver.GeofencingBroadcastReceiverSubcomponent.Factory get(
          ) {
        return new GeofencingBroadcastReceiverSubcomponentFactory();
      }
    };
    // The remaining bindings are cached again. The file logger and Adobe Analytics bindings take
    // only their module instance, so their position within this method does not matter.
    this.provideFileLoggerProvider = DoubleCheck.provider(AppModule_ProvideFileLoggerFactory.create(appModuleParam));
    // Cached, so all injection sites share the one analytics object produced by the module for the
    // life of the component.
    this.provideAdobeAnalyticsProvider = DoubleCheck.provider(ApiModule_ProvideAdobeAnalyticsFactory.create(apiModuleParam));
    // One shared preferences instance for the component, separate from the secure preferences
    // above. The discovery filters, What's On filters, filtering date and last-searched-location
    // bindings all take this provider, so it must stay above them.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(DataModule_ProvideSharedPreferencesFactory.create(dataModuleParam, provideApplicationContextProvider));
    // Cached, so every injection site gets the same discovery filters object for as long as this
    // component lives. Any state held in it is therefore common to all of them.
    this.provideDiscoveryStreamFiltersProvider = DoubleCheck.provider(DataModule_ProvideDiscoveryStreamFiltersFactory.create(dataModuleParam, provideSharedPreferencesProvider));
    // Same rule as the discovery filters: one What's On filters object, shared by every injection
    // site.
    this.provideWhatsOnStreamFiltersProvider = DoubleCheck.provider(DataModule_ProvideWhatsOnStreamFiltersFactory.create(dataModuleParam, provideSharedPreferencesProvider));
    // Cached like the filters, so the first value produced is the one every later get() returns.
    this.provideWhatsOnFilteringDateProvider = DoubleCheck.provider(DataModule_ProvideWhatsOnFilteringDateFactory.create(dataModuleParam, provideSharedPreferencesProvider));
    // Takes both shared preferences and the Gson binding, so both must be assigned earlier in this
    // method. Cached, so all callers share one instance.
    this.provideLastSearchedLocationProvider = DoubleCheck.provider(DataModule_ProvideLastSearchedLocationFactory.create(dataModuleParam, provideSharedPreferencesProvider, provideGsonProvider));
  }
}
