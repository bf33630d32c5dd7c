package uk.org.nt.android.app1;

import android.app.DownloadManager;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.location.e_2;
import com.google.gson.Gson;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import s0.b_2;
import uk.org.nt.android.app1.data.api.CloudinaryRequestInterceptor;
import uk.org.nt.android.app1.data.api.CloudinaryRestInterface;
import uk.org.nt.android.app1.data.api.Endpoint;
import uk.org.nt.android.app1.data.api.ManifestFetcher;
import uk.org.nt.android.app1.data.api.ManifestRestInterface;
import uk.org.nt.android.app1.data.api.OpenPlacesFetcher;
import uk.org.nt.android.app1.data.api.PlaceImagesFetcher;
import uk.org.nt.android.app1.data.api.auth.AuthRestInterface;
import uk.org.nt.android.app1.data.api.downloads.FileDownloader;
import uk.org.nt.android.app1.data.api.event.EventRestInterface;
import uk.org.nt.android.app1.data.api.event.EventsFetcher;
import uk.org.nt.android.app1.data.api.notice.NoticeFetcher;
import uk.org.nt.android.app1.data.api.notice.NoticeRestInterface;
import uk.org.nt.android.app1.data.api.personalisation.MyPlacesRestInterface;
import uk.org.nt.android.app1.data.database.ContentProviderModule_ContributeEventsContentProvider;
import uk.org.nt.android.app1.data.database.ContentProviderModule_ContributePlacesContentProvider;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;
import uk.org.nt.android.app1.data.location.GeofenceManager;
import uk.org.nt.android.app1.data.location.GeofencingConfig;
import uk.org.nt.android.app1.data.preference.BooleanPreference;
import uk.org.nt.android.app1.data.preference.LocationPreference;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.data.preference.StringPreference;
import uk.org.nt.android.app1.data.receiver.BroadcastReceiverProviderModule_ContributeDownloadableContentStatusReceiver;
import uk.org.nt.android.app1.data.receiver.BroadcastReceiverProviderModule_ContributeGeofencingBroadcastReceiver;
import uk.org.nt.android.app1.logging.AbstractLogger;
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
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeAdmissionPricesUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeDirectionsUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeImagesUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeNotesUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeOpeningTimesUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributePlaceAttributeUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributePlacesUpdateService;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.AppNoticeManager;
import uk.org.nt.android.app1.util.PlatformDeprecationMessageManager;

/**
 * Declares the provider fields that wire up the component's subcomponent factories and its
 * shared singletons (network clients, preferences, location and update helpers).
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * None of these fields is final or has an initializer, so each stays null until the component
   * assigns it. Reading one earlier fails with a NullPointerException on get(). Holding a Provider
   * rather than the instance also defers creating each object until its first get() call.
   */
  private Provider<ActivityProviderModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributePlaceActivity.PlaceActivitySubcomponent.Factory> placeActivitySubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributePlaceInfoActivity.PlaceInfoActivitySubcomponent.Factory> placeInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributeEventActivity.EventActivitySubcomponent.Factory> eventActivitySubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributePlaceGalleryActivity.PlaceGalleryActivitySubcomponent.Factory> placeGalleryActivitySubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributePlaceAllEventsActivity.PlaceAllEventsActivitySubcomponent.Factory> placeAllEventsActivitySubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributeCalendarActivity.CalendarActivitySubcomponent.Factory> calendarActivitySubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributeEventCalendarActivity.EventCalendarActivitySubcomponent.Factory> eventCalendarActivitySubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributeOccurrenceCalendarActivity.OccurrenceCalendarActivitySubcomponent.Factory> occurrenceCalendarActivitySubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributeFilterActivity.FilterActivitySubcomponent.Factory> filterActivitySubcomponentFactoryProvider;

  private Provider<ActivityProviderModule_ContributeMyPlacesActivity.MyPlacesActivitySubcomponent.Factory> myPlacesActivitySubcomponentFactoryProvider;

  /**
   * The two content provider factories follow the same pattern as the activity and fragment ones,
   * even though content providers are created by the platform rather than by the app's own code.
   */
  private Provider<ContentProviderModule_ContributePlacesContentProvider.PlacesContentProviderSubcomponent.Factory> placesContentProviderSubcomponentFactoryProvider;

  private Provider<ContentProviderModule_ContributeEventsContentProvider.EventsContentProviderSubcomponent.Factory> eventsContentProviderSubcomponentFactoryProvider;

  private Provider<BroadcastReceiverProviderModule_ContributeDownloadableContentStatusReceiver.DownloadableContentStatusReceiverSubcomponent.Factory> downloadableContentStatusReceiverSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory> aboutUsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeCalendarFragment.CalendarFragmentSubcomponent.Factory> calendarFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeCreditsFragment.CreditsFragmentSubcomponent.Factory> creditsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeHelpFragment.HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeDiscoverListFragment.DiscoverListFragmentSubcomponent.Factory> discoverListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeDiscoverMapFragment.DiscoverMapFragmentSubcomponent.Factory> discoverMapFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributePlacesNearByFragment.PlacesNearByFragmentSubcomponent.Factory> placesNearByFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeOccurrenceFragment.OccurrenceFragmentSubcomponent.Factory> occurrenceFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeEventsCalendarFragment.EventsCalendarFragmentSubcomponent.Factory> eventsCalendarFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeEventFragment.EventFragmentSubcomponent.Factory> eventFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeOccurrenceCalendarFragment.OccurrenceCalendarFragmentSubcomponent.Factory> occurrenceCalendarFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeHolidayFragment.HolidayFragmentSubcomponent.Factory> holidayFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeDonateFragment.DonateFragmentSubcomponent.Factory> donateFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeMembershipFragment.MembershipFragmentSubcomponent.Factory> membershipFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeFilterFragment.FilterFragmentSubcomponent.Factory> filterFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeFilterEventsFragment.FilterEventsFragmentSubcomponent.Factory> filterEventsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeMyPlacesIntroFragment.MyPlacesIntroFragmentSubcomponent.Factory> myPlacesIntroFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeMyPlacesTabsFragment.MyPlacesTabsFragmentSubcomponent.Factory> myPlacesTabsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeDiscoverTabsFragment.DiscoverTabsFragmentSubcomponent.Factory> discoverTabsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeMyPlacesListFragment.MyPlacesListFragmentSubcomponent.Factory> myPlacesListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeMyPlacesMapFragment.MyPlacesMapFragmentSubcomponent.Factory> myPlacesMapFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributePlaceMapFragment.PlaceMapFragmentSubcomponent.Factory> placeMapFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributePlaceVisitFragment.PlaceVisitFragmentSubcomponent.Factory> placeVisitFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributePlaceDirectionsFragment.PlaceDirectionsFragmentSubcomponent.Factory> placeDirectionsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributePlaceFacilitiesListFragment.PlaceFacilitiesListFragmentSubcomponent.Factory> placeFacilitiesListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributePlaceFacilitiesFragment.PlaceFacilitiesFragmentSubcomponent.Factory> placeFacilitiesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributePlacePricesFragment.PlacePricesFragmentSubcomponent.Factory> placePricesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeOccurrencesPagerFragment.OccurrencesPagerFragmentSubcomponent.Factory> occurrencesPagerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributePlaceAllEventsFragment.PlaceAllEventsFragmentSubcomponent.Factory> placeAllEventsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent.Factory> galleryImageFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributePlaceFragment.PlaceFragmentSubcomponent.Factory> placeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributePlaceGalleryFragment.PlaceGalleryFragmentSubcomponent.Factory> placeGalleryFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributePlaceOpeningTimesFragment.PlaceOpeningTimesFragmentSubcomponent.Factory> placeOpeningTimesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentProviderModule_ContributePlaceOpeningTimesDayFragment.PlaceOpeningTimesDayFragmentSubcomponent.Factory> placeOpeningTimesDayFragmentSubcomponentFactoryProvider;

  /**
   * Each update service gets its own subcomponent factory. The same service class must not be
   * bound twice, since two factories for one type could not both be chosen.
   */
  private Provider<ServiceProviderModule_ContributePlacesUpdateService.PlacesUpdateServiceSubcomponent.Factory> placesUpdateServiceSubcomponentFactoryProvider;

  private Provider<ServiceProviderModule_ContributeOpeningTimesUpdateService.OpeningTimesUpdateServiceSubcomponent.Factory> openingTimesUpdateServiceSubcomponentFactoryProvider;

  private Provider<ServiceProviderModule_ContributeDirectionsUpdateService.DirectionsUpdateServiceSubcomponent.Factory> directionsUpdateServiceSubcomponentFactoryProvider;

  private Provider<ServiceProviderModule_ContributeImagesUpdateService.ImagesUpdateServiceSubcomponent.Factory> imagesUpdateServiceSubcomponentFactoryProvider;

  private Provider<ServiceProviderModule_ContributePlaceAttributeUpdateService.PlaceAttributeUpdateServiceSubcomponent.Factory> placeAttributeUpdateServiceSubcomponentFactoryProvider;

  private Provider<ServiceProviderModule_ContributeAdmissionPricesUpdateService.AdmissionPricesUpdateServiceSubcomponent.Factory> admissionPricesUpdateServiceSubcomponentFactoryProvider;

  private Provider<ServiceProviderModule_ContributeNotesUpdateService.NotesUpdateServiceSubcomponent.Factory> notesUpdateServiceSubcomponentFactoryProvider;

  private Provider<BroadcastReceiverProviderModule_ContributeGeofencingBroadcastReceiver.GeofencingBroadcastReceiverSubcomponent.Factory> geofencingBroadcastReceiverSubcomponentFactoryProvider;

  /**
   * From here on the fields hold shared objects rather than subcomponent factories. Several of
   * these share a type, and Java does not tell them apart. Only the field name selects which
   * binding a caller gets, so swapping two fields of the same type still compiles but wires in the
   * wrong value.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<AbstractLogger> provideFileLoggerProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * This is one of five Endpoint fields, with the others at 224, 272, 278 and 280. Each carries a
   * different base address for a different service, so they must not be used in place of one
   * another.
   */
  private Provider<Endpoint> provideNationalTrustPlacesEndpointProvider;

  private Provider<Endpoint> provideNationalTrustEventsEndpointProvider;

  /**
   * This is the first of two OkHttpClient fields; the second, at 274, is named as authenticated.
   * Passing one where the other is expected compiles, but requests would then go out with the
   * wrong client.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * This is the first of two ExecutorService fields; the second, at 232, is named for manifest
   * work. Keeping them apart means work on one pool does not queue behind work on the other.
   */
  private Provider<ExecutorService> provideApiThreadPoolExecutorServiceProvider;

  private Provider<OpenPlacesFetcher> provideOpenPlacesFetcherProvider;

  private Provider<ExecutorService> provideManifestThreadPoolExecutorServiceProvider;

  private Provider<ManifestFetcher> provideManifestFetcherProvider;

  private Provider<NoticeFetcher> provideNoticeFetcherProvider;

  private Provider<FileDownloader> provideFileDownloaderProvider;

  private Provider<DownloadManager> provideDownloadManagerProvider;

  private Provider<EventsFetcher> provideEventsFetcherProvider;

  private Provider<EventsUpdater> provideEventsUpdaterProvider;

  private Provider<AppNoticeManager> provideAppNoticeManagerProvider;

  private Provider<GeofenceManager> provideGeofenceManagerProvider;

  /**
   * This is the first of many BooleanPreference fields. Each is named for a separate stored flag,
   * and reading the wrong one compiles but returns another flag's value.
   */
  private Provider<BooleanPreference> provideLocationServicesCheckedProvider;

  private Provider<BooleanPreference> provideLocationCroutonShownProvider;

  /**
   * There are two LocationPreference fields, this one and the one at 258. They are told apart only
   * by name: last known versus last searched location.
   */
  private Provider<LocationPreference> provideLastKnownLocationProvider;

  /**
   * There are three StringPreference fields, at 256, 260 and 306. Each is named for a separate
   * stored string value.
   */
  private Provider<StringPreference> provideGeofencesProvider;

  private Provider<LocationPreference> provideLastSearchedLocationProvider;

  private Provider<StringPreference> provideNoticesProvider;

  /**
   * There are three LongPreference fields, at 262, 268 and 270. Each is named for a separate
   * stored number, and two of them are named as last-updated values.
   */
  private Provider<LongPreference> provideDirectionsProvider;

  private Provider<PlatformDeprecationMessageManager> provideDeprecationManagerProvider;

  private Provider<BooleanPreference> provideDeprecationViewSeenPreferenceProvider;

  private Provider<LongPreference> provideNotesLastUpdatedProvider;

  private Provider<LongPreference> provideAdmissionPricesLastUpdatedProvider;

  private Provider<Endpoint> provideAuthBaseEndpointProvider;

  private Provider<OkHttpClient> provideAuthenticatedOkHttpClientProvider;

  private Provider<AuthRestInterface> provideAuthRestInterfaceProvider;

  private Provider<Endpoint> provideCloudinaryMediaBaseEndpointProvider;

  private Provider<Endpoint> provideCloudinaryBaseEndpointProvider;

  private Provider<CloudinaryRequestInterceptor> cloudinaryRequestInterceptorProvider;

  private Provider<CloudinaryRestInterface> provideCloudinaryRestInterfaceProvider;

  private Provider<e_2> provideGeofencingClientProvider;

  /**
   * The type is written out with its package because three imported classes share the simple name
   * b_2. Java allows only one of them to be imported, so this one must stay fully qualified.
   */
  private Provider<com.google.android.gms.location.b_2> provideFusedLocationProviderClientProvider;

  private Provider<PlaceImagesFetcher> provideCloudinaryFetcherProvider;

  private Provider<EventRestInterface> provideEventsRestInterfaceProvider;

  private Provider<NoticeRestInterface> provideNoticeRestInterfaceProvider;

  private Provider<ManifestRestInterface> provideManifestRestInterfaceProvider;

  private Provider<GeofencingConfig> provideGeofencingConfigProvider;

  /**
   * This type is fully qualified for the same reason. Its simple name b_2 clashes with the other
   * two b_2 classes used here.
   */
  private Provider<com.google.android.play.core.appupdate.b_2> provideAppUpdateManagerProvider;

  private Provider<MyPlacesRestInterface> provideMyPlacesRestInterfaceProvider;

  /**
   * This is one of several BooleanPreference fields named for screens or intros already shown to
   * the user. Its neighbours at 308, 314 and 320 are of the same kind, and only their names keep
   * them distinct.
   */
  private Provider<BooleanPreference> provideOnboardingScreenPreferenceProvider;

  private Provider<StringPreference> provideDiscoveryStreamFiltersProvider;

  private Provider<BooleanPreference> provideDiscoverScreenPreferenceProvider;

  private Provider<BooleanPreference> provideHasRecentSearchPreferenceProvider;

  /**
   * This b_2 is the one taken from the import of s0.b_2. Changing that import would silently
   * change which class this field refers to.
   */
  private Provider<b_2> provideApolloClientProvider;

  private Provider<BooleanPreference> provideLegacyWelcomeScreenPreferenceProvider;

  private Provider<SQLiteOpenHelper> provideEventsDatabaseHelperProvider;

  private Provider<BooleanPreference> provideGeofenceNotificationsEnabledPreferenceProvider;

  private Provider<BooleanPreference> provideMenuShowcasePreferenceProvider;

  private Provider<AdobeAnalytics> provideAdobeAnalyticsProvider;

}
