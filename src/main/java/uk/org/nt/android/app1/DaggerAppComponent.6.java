package uk.org.nt.android.app1;

import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;
import uk.org.nt.android.app1.data.DataModule;
import uk.org.nt.android.app1.data.DataModule_ProvideUserAccessTokenFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideUserRefreshExpiryFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideUserRefreshTokenFactory;
import uk.org.nt.android.app1.data.database.ContentProviderModule_ContributeEventsContentProvider;
import uk.org.nt.android.app1.data.database.EventsContentProvider;
import uk.org.nt.android.app1.data.database.PlacesContentProvider;
import uk.org.nt.android.app1.data.location.GeofencingBroadcastReceiver;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.data.preference.StringPreference;
import uk.org.nt.android.app1.data.receiver.BroadcastReceiverProviderModule_ContributeDownloadableContentStatusReceiver;
import uk.org.nt.android.app1.data.receiver.BroadcastReceiverProviderModule_ContributeGeofencingBroadcastReceiver;
import uk.org.nt.android.app1.data.receiver.DownloadableContentStatusReceiver;
import uk.org.nt.android.app1.data.service.AdmissionPricesUpdateService;
import uk.org.nt.android.app1.data.service.DirectionsUpdateService;
import uk.org.nt.android.app1.data.service.ImagesUpdateService;
import uk.org.nt.android.app1.data.service.NotesUpdateService;
import uk.org.nt.android.app1.data.service.OpeningTimesUpdateService;
import uk.org.nt.android.app1.data.service.PlaceAttributeUpdateService;
import uk.org.nt.android.app1.data.service.PlacesUpdateService;
import uk.org.nt.android.app1.data.service.SinglePlaceUpdateService;
import uk.org.nt.android.app1.data.service.TagUpdateService;
import uk.org.nt.android.app1.data.service.UkTownsUpdateService;
import uk.org.nt.android.app1.data.service.WhatsOnEventsService;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeCalendarActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeEventActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeEventCalendarActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeFilterActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeHomeActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeMyPlacesActivity;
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
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeAdmissionPricesUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeDirectionsUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeImagesUpdateService;
import uk.org.nt.android.app1.ui.WebViewActivity;
import uk.org.nt.android.app1.ui.about.component.AboutUsFragment;
import uk.org.nt.android.app1.ui.about.component.CreditsFragment;
import uk.org.nt.android.app1.ui.about.component.DonateFragment;
import uk.org.nt.android.app1.ui.about.component.HelpFragment;
import uk.org.nt.android.app1.ui.about.component.HolidayFragment;
import uk.org.nt.android.app1.ui.about.component.MembershipFragment;
import uk.org.nt.android.app1.ui.about.component.SettingsFragment;
import uk.org.nt.android.app1.ui.about.component.ShopFragment;
import uk.org.nt.android.app1.ui.about.component.SimpleMarkUpContentActivity;
import uk.org.nt.android.app1.ui.about.component.VolunteerFragment;
import uk.org.nt.android.app1.ui.base.CalendarActivity;
import uk.org.nt.android.app1.ui.base.CalendarFragment;
import uk.org.nt.android.app1.ui.discover.DiscoverListFragment;
import uk.org.nt.android.app1.ui.discover.DiscoverMapFragment;
import uk.org.nt.android.app1.ui.discover.DiscoverTabsFragment;
import uk.org.nt.android.app1.ui.event.EventActivity;
import uk.org.nt.android.app1.ui.event.EventFragment;
import uk.org.nt.android.app1.ui.event.OccurrenceCalendarActivity;
import uk.org.nt.android.app1.ui.event.OccurrenceCalendarFragment;
import uk.org.nt.android.app1.ui.event.OccurrenceFragment;
import uk.org.nt.android.app1.ui.event.OccurrencesPagerFragment;
import uk.org.nt.android.app1.ui.filter.FilterActivity;
import uk.org.nt.android.app1.ui.filter.FilterEventsFragment;
import uk.org.nt.android.app1.ui.filter.FilterFragment;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesActivity;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesIntroFragment;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesListFragment;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesMapFragment;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesTabsFragment;
import uk.org.nt.android.app1.ui.place.GalleryImageFragment;
import uk.org.nt.android.app1.ui.place.PlaceActivity;
import uk.org.nt.android.app1.ui.place.PlaceAllEventsActivity;
import uk.org.nt.android.app1.ui.place.PlaceAllEventsFragment;
import uk.org.nt.android.app1.ui.place.PlaceDirectionsFragment;
import uk.org.nt.android.app1.ui.place.PlaceFacilitiesFragment;
import uk.org.nt.android.app1.ui.place.PlaceFacilitiesListFragment;
import uk.org.nt.android.app1.ui.place.PlaceFragment;
import uk.org.nt.android.app1.ui.place.PlaceGalleryActivity;
import uk.org.nt.android.app1.ui.place.PlaceGalleryFragment;
import uk.org.nt.android.app1.ui.place.PlaceInfoActivity;
import uk.org.nt.android.app1.ui.place.PlaceMapFragment;
import uk.org.nt.android.app1.ui.place.PlaceOpeningTimesDayFragment;
import uk.org.nt.android.app1.ui.place.PlaceOpeningTimesFragment;
import uk.org.nt.android.app1.ui.place.PlacePricesFragment;
import uk.org.nt.android.app1.ui.place.PlaceVisitFragment;
import uk.org.nt.android.app1.ui.place.PlacesNearByFragment;
import uk.org.nt.android.app1.ui.search.SearchActivity;
import uk.org.nt.android.app1.ui.search.SearchFragment;
import uk.org.nt.android.app1.ui.search.SearchRecentsFragment;
import uk.org.nt.android.app1.ui.search.SearchResultsFragment;
import uk.org.nt.android.app1.ui.signin.SignInActivity;
import uk.org.nt.android.app1.ui.signin.SignInFragment;
import uk.org.nt.android.app1.ui.signin.SignInThankYouFragment;
import uk.org.nt.android.app1.ui.welcome.WelcomeActivity;
import uk.org.nt.android.app1.ui.welcome.WelcomeFragment;
import uk.org.nt.android.app1.ui.whatson.EventCalendarActivity;
import uk.org.nt.android.app1.ui.whatson.EventsCalendarFragment;
import uk.org.nt.android.app1.ui.whatson.WhatsOnFragment;
import uk.org.nt.android.app1.ui.whatson.WhatsOnMapFragment;
import uk.org.nt.android.app1.ui.whatson.WhatsOnTabsFragment;

/**
 * Root component that owns one subcomponent-factory provider per Android class it can inject. The
 * DataModule instance is shared with the user-token preference lookups. Every provider field must
 * be listed in the map built below, or that class cannot be injected through it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The provider fields are not final, so the map below stores whatever each field holds at the
   * moment the map is built. A field that is still null then ends up as a null map value, not as a
   * missing key.
   */
  private Provider<ActivityProviderModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributeCalendarActivity.CalendarActivitySubcomponent.Factory> calendarActivitySubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributeEventActivity.EventActivitySubcomponent.Factory> eventActivitySubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributeEventCalendarActivity.EventCalendarActivitySubcomponent.Factory> eventCalendarActivitySubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributeFilterActivity.FilterActivitySubcomponent.Factory> filterActivitySubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributeMyPlacesActivity.MyPlacesActivitySubcomponent.Factory> myPlacesActivitySubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory> aboutUsFragmentSubcomponentFactoryProvider;

  private Provider<ServiceProviderModule_ContributeAdmissionPricesUpdateService.AdmissionPricesUpdateServiceSubcomponent.Factory> admissionPricesUpdateServiceSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeCalendarFragment.CalendarFragmentSubcomponent.Factory> calendarFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeCreditsFragment.CreditsFragmentSubcomponent.Factory> creditsFragmentSubcomponentFactoryProvider;

  private Provider<ServiceProviderModule_ContributeDirectionsUpdateService.DirectionsUpdateServiceSubcomponent.Factory> directionsUpdateServiceSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeDiscoverListFragment.DiscoverListFragmentSubcomponent.Factory> discoverListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeDiscoverMapFragment.DiscoverMapFragmentSubcomponent.Factory> discoverMapFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeDiscoverTabsFragment.DiscoverTabsFragmentSubcomponent.Factory> discoverTabsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeDonateFragment.DonateFragmentSubcomponent.Factory> donateFragmentSubcomponentFactoryProvider;

  private Provider<BroadcastReceiverProviderModule_ContributeDownloadableContentStatusReceiver.DownloadableContentStatusReceiverSubcomponent.Factory> downloadableContentStatusReceiverSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeEventFragment.EventFragmentSubcomponent.Factory> eventFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeEventsCalendarFragment.EventsCalendarFragmentSubcomponent.Factory> eventsCalendarFragmentSubcomponentFactoryProvider;

  private Provider<ContentProviderModule_ContributeEventsContentProvider.EventsContentProviderSubcomponent.Factory> eventsContentProviderSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeFilterEventsFragment.FilterEventsFragmentSubcomponent.Factory> filterEventsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeFilterFragment.FilterFragmentSubcomponent.Factory> filterFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent.Factory> galleryImageFragmentSubcomponentFactoryProvider;

  private Provider<BroadcastReceiverProviderModule_ContributeGeofencingBroadcastReceiver.GeofencingBroadcastReceiverSubcomponent.Factory> geofencingBroadcastReceiverSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeHelpFragment.HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeHolidayFragment.HolidayFragmentSubcomponent.Factory> holidayFragmentSubcomponentFactoryProvider;

  private Provider<ServiceProviderModule_ContributeImagesUpdateService.ImagesUpdateServiceSubcomponent.Factory> imagesUpdateServiceSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeMembershipFragment.MembershipFragmentSubcomponent.Factory> membershipFragmentSubcomponentFactoryProvider;

  /**
   * Kept final because the three preference methods pass this same module instance on every call.
   * A null module would only fail when one of those methods runs.
   */
  private final DataModule dataModule;

  /**
   * Builds a new map on every call; only the providers inside it are shared between calls. Each
   * key is the concrete class being injected, and its value must be the factory provider for
   * exactly that class. Sharing or swapping factories between keys is not allowed.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The 77 passed to newMapBuilder matches the number of put calls that follow. There are 2
    // content providers, 16 activities, 46 fragments, 11 services and 2 receivers, and 2 + 16 + 46
    // + 11 + 2 = 77. Keep this number equal to the entry count when a class is added or removed.
    // Each raw (Provider) cast is needed because Java generics are invariant. A Provider of a
    // specific subcomponent Factory is not a Provider<AndroidInjector.Factory<?>>, so it cannot go
    // into the map without the cast. The cast is unchecked, so the compiler will not catch a
    // provider paired with the wrong class key. A wrong pairing only shows up when that class is
    // injected and its factory receives an instance of a different type. Listing the same class
    // twice is also not caught by the compiler, so each class must appear once. The order of the
    // puts carries no meaning for lookup, which goes by class.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(77).put(PlacesContentProvider.class, ((Provider) placesContentProviderSubcomponentFactoryProvider)).put(EventsContentProvider.class, ((Provider) eventsContentProviderSubcomponentFactoryProvider)).put(HomeActivity.class, ((Provider) homeActivitySubcomponentFactoryProvider)).put(CalendarActivity.class, ((Provider) calendarActivitySubcomponentFactoryProvider)).put(EventActivity.class, ((Provider) eventActivitySubcomponentFactoryProvider)).put(EventCalendarActivity.class, ((Provider) eventCalendarActivitySubcomponentFactoryProvider)).put(FilterActivity.class, ((Provider) filterActivitySubcomponentFactoryProvider)).put(MyPlacesActivity.class, ((Provider) myPlacesActivitySubcomponentFactoryProvider)).put(OccurrenceCalendarActivity.class, ((Provider) occurrenceCalendarActivitySubcomponentFactoryProvider)).put(PlaceActivity.class, ((Provider) placeActivitySubcomponentFactoryProvider)).put(PlaceAllEventsActivity.class, ((Provider) placeAllEventsActivitySubcomponentFactoryProvider)).put(PlaceGalleryActivity.class, ((Provider) placeGalleryActivitySubcomponentFactoryProvider)).put(PlaceInfoActivity.class, ((Provider) placeInfoActivitySubcomponentFactoryProvider)).put(SearchActivity.class, ((Provider) searchActivitySubcomponentFactoryProvider)).put(SignInActivity.class, ((Provider) signInActivitySubcomponentFactoryProvider)).put(SimpleMarkUpContentActivity.class, ((Provider) simpleMarkUpContentActivitySubcomponentFactoryProvider)).put(WelcomeActivity.class, ((Provider) welcomeActivitySubcomponentFactoryProvider)).put(WebViewActivity.class, ((Provider) webViewActivitySubcomponentFactoryProvider)).put(DiscoverTabsFragment.class, ((Provider) discoverTabsFragmentSubcomponentFactoryProvider)).put(DiscoverListFragment.class, ((Provider) discoverListFragmentSubcomponentFactoryProvider)).put(DiscoverMapFragment.class, ((Provider) discoverMapFragmentSubcomponentFactoryProvider)).put(PlaceFragment.class, ((Provider) placeFragmentSubcomponentFactoryProvider)).put(PlaceFacilitiesListFragment.class, ((Provider) placeFacilitiesListFragmentSubcomponentFactoryProvider)).put(PlaceFacilitiesFragment.class, ((Provider) placeFacilitiesFragmentSubcomponentFactoryProvider)).put(PlaceDirectionsFragment.class, ((Provider) placeDirectionsFragmentSubcomponentFactoryProvider)).put(PlaceAllEventsFragment.class, ((Provider) placeAllEventsFragmentSubcomponentFactoryProvider)).put(OccurrencesPagerFragment.class, ((Provider) occurrencesPagerFragmentSubcomponentFactoryProvider)).put(OccurrenceFragment.class, ((Provider) occurrenceFragmentSubcomponentFactoryProvider)).put(OccurrenceCalendarFragment.class, ((Provider) occurrenceCalendarFragmentSubcomponentFactoryProvider)).put(MyPlacesTabsFragment.class, ((Provider) myPlacesTabsFragmentSubcomponentFactoryProvider)).put(MyPlacesMapFragment.class, ((Provider) myPlacesMapFragmentSubcomponentFactoryProvider)).put(MyPlacesListFragment.class, ((Provider) myPlacesListFragmentSubcomponentFactoryProvider)).put(MyPlacesIntroFragment.class, ((Provider) myPlacesIntroFragmentSubcomponentFactoryProvider)).put(WelcomeFragment.class, ((Provider) welcomeFragmentSubcomponentFactoryProvider)).put(VolunteerFragment.class, ((Provider) volunteerFragmentSubcomponentFactoryProvider)).put(SignInThankYouFragment.class, ((Provider) signInThankYouFragmentSubcomponentFactoryProvider)).put(SignInFragment.class, ((Provider) signInFragmentSubcomponentFactoryProvider)).put(ShopFragment.class, ((Provider) shopFragmentSubcomponentFactoryProvider)).put(SettingsFragment.class, ((Provider) settingsFragmentSubcomponentFactoryProvider)).put(SearchResultsFragment.class, ((Provider) searchResultsFragmentSubcomponentFactoryProvider)).put(SearchRecentsFragment.class, ((Provider) searchRecentsFragmentSubcomponentFactoryProvider)).put(SearchFragment.class, ((Provider) searchFragmentSubcomponentFactoryProvider)).put(PlaceVisitFragment.class, ((Provider) placeVisitFragmentSubcomponentFactoryProvider)).put(PlacePricesFragment.class, ((Provider) placePricesFragmentSubcomponentFactoryProvider)).put(PlaceOpeningTimesFragment.class, ((Provider) placeOpeningTimesFragmentSubcomponentFactoryProvider)).put(PlaceOpeningTimesDayFragment.class, ((Provider) placeOpeningTimesDayFragmentSubcomponentFactoryProvider)).put(PlaceMapFragment.class, ((Provider) placeMapFragmentSubcomponentFactoryProvider)).put(PlaceGalleryFragment.class, ((Provider) placeGalleryFragmentSubcomponentFactoryProvider)).put(WhatsOnFragment.class, ((Provider) whatsOnFragmentSubcomponentFactoryProvider)).put(WhatsOnMapFragment.class, ((Provider) whatsOnMapFragmentSubcomponentFactoryProvider)).put(WhatsOnTabsFragment.class, ((Provider) whatsOnTabsFragmentSubcomponentFactoryProvider)).put(MembershipFragment.class, ((Provider) membershipFragmentSubcomponentFactoryProvider)).put(HolidayFragment.class, ((Provider) holidayFragmentSubcomponentFactoryProvider)).put(HelpFragment.class, ((Provider) helpFragmentSubcomponentFactoryProvider)).put(FilterFragment.class, ((Provider) filterFragmentSubcomponentFactoryProvider)).put(FilterEventsFragment.class, ((Provider) filterEventsFragmentSubcomponentFactoryProvider)).put(EventsCalendarFragment.class, ((Provider) eventsCalendarFragmentSubcomponentFactoryProvider)).put(EventFragment.class, ((Provider) eventFragmentSubcomponentFactoryProvider)).put(DonateFragment.class, ((Provider) donateFragmentSubcomponentFactoryProvider)).put(CreditsFragment.class, ((Provider) creditsFragmentSubcomponentFactoryProvider)).put(CalendarFragment.class, ((Provider) calendarFragmentSubcomponentFactoryProvider)).put(AboutUsFragment.class, ((Provider) aboutUsFragmentSubcomponentFactoryProvider)).put(PlacesNearByFragment.class, ((Provider) placesNearByFragmentSubcomponentFactoryProvider)).put(GalleryImageFragment.class, ((Provider) galleryImageFragmentSubcomponentFactoryProvider)).put(PlacesUpdateService.class, ((Provider) placesUpdateServiceSubcomponentFactoryProvider)).put(WhatsOnEventsService.class, ((Provider) whatsOnEventsServiceSubcomponentFactoryProvider)).put(UkTownsUpdateService.class, ((Provider) ukTownsUpdateServiceSubcomponentFactoryProvider)).put(PlaceAttributeUpdateService.class, ((Provider) placeAttributeUpdateServiceSubcomponentFactoryProvider)).put(ImagesUpdateService.class, ((Provider) imagesUpdateServiceSubcomponentFactoryProvider)).put(TagUpdateService.class, ((Provider) tagUpdateServiceSubcomponentFactoryProvider)).put(SinglePlaceUpdateService.class, ((Provider) singlePlaceUpdateServiceSubcomponentFactoryProvider)).put(DirectionsUpdateService.class, ((Provider) directionsUpdateServiceSubcomponentFactoryProvider)).put(NotesUpdateService.class, ((Provider) notesUpdateServiceSubcomponentFactoryProvider)).put(AdmissionPricesUpdateService.class, ((Provider) admissionPricesUpdateServiceSubcomponentFactoryProvider)).put(OpeningTimesUpdateService.class, ((Provider) openingTimesUpdateServiceSubcomponentFactoryProvider)).put(DownloadableContentStatusReceiver.class, ((Provider) downloadableContentStatusReceiverSubcomponentFactoryProvider)).put(GeofencingBroadcastReceiver.class, ((Provider) geofencingBroadcastReceiverSubcomponentFactoryProvider)).build();
  }

  /**
   * Returns the preference that holds the user access token. It is built through the shared module
   * from the provider named provideSecurePreferencesProvider. Nothing is cached here: every call
   * goes back through the module and calls get() on that provider again. Callers that need one
   * consistent instance should keep the returned object rather than call this again.
   */
  private StringPreference userAccessTokenStringPreference() {
    return DataModule_ProvideUserAccessTokenFactory.provideUserAccessToken(dataModule, provideSecurePreferencesProvider.get());
  }

  /**
   * Returns the refresh-token expiry as a LongPreference, built from the same preferences source
   * as the two token preferences. As with the other two methods, no result is kept between calls,
   * so each call repeats the module lookup. This is the only one of the three that yields a long
   * rather than a string.
   */
  private LongPreference userRefreshTokenExpiryLongPreference() {
    return DataModule_ProvideUserRefreshExpiryFactory.provideUserRefreshExpiry(dataModule, provideSecurePreferencesProvider.get());
  }

  /**
   * Returns the preference that holds the user refresh token, built from the same module and
   * preferences provider as the access token. The access-token and refresh-token methods differ
   * only in the module factory they call. If they are swapped, the two token values would be read
   * from and written to each other's preference.
   */
  private StringPreference userRefreshTokenStringPreference() {
    return DataModule_ProvideUserRefreshTokenFactory.provideUserRefreshToken(dataModule, provideSecurePreferencesProvider.get());
  }
}
