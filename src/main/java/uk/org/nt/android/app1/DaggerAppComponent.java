/*
 * Builds and holds the object graph for the whole app. The Builder collects six modules, and the
 * constructor runs initialize and then initialize2 to turn each module factory into a Provider
 * field. Most providers are wrapped in DoubleCheck, so shared objects such as HTTP clients,
 * executors, preferences and fetchers are made once on first get() and then reused; a few are left
 * unwrapped and go back to their factory on every call. inject(NtApp) fills the application's
 * fields, including a DispatchingAndroidInjector built from a map of 77 Android classes to factory
 * providers. When an activity, fragment, service, receiver or content provider is injected through
 * that dispatcher, its entry yields a new factory, the factory null-checks the instance and makes
 * a small subcomponent, and that subcomponent's inject copies shared objects from this component
 * into the instance's fields.
 */
package uk.org.nt.android.app1;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;

import com.apollographql.apollo3.ApolloClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;


import uk.org.nt.android.app1.config.FeatureModule;
import uk.org.nt.android.app1.config.FeatureModule_ProvideAppUpdateManagerFactory;
import uk.org.nt.android.app1.config.FeatureModule_ProvideRuntimeBehaviourFactory;
import uk.org.nt.android.app1.config.RuntimeBehaviour;
import uk.org.nt.android.app1.data.ConfigurationDependentDataModule;
import uk.org.nt.android.app1.data.ConfigurationDependentDataModule_ProvideGeofencingConfigFactory;
import uk.org.nt.android.app1.data.ConfigurationDependentDataModule_ProvidePlacesDatabaseHelperFactory;
import uk.org.nt.android.app1.data.DataModule;
import uk.org.nt.android.app1.data.DataModule_ProvideAdmissionPricesLastUpdatedFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideApiThreadPoolExecutorServiceFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideApolloClientFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideAppNoticeManagerFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideAuthenticatedOkHttpClientFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideDeprecationManagerFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideDeprecationViewSeenPreferenceFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideDirectionsFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideDiscoverScreenPreferenceFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideDiscoveryStreamFiltersFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideDownloadManagerFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideEventsDatabaseHelperFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideFileDownloaderFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideFusedLocationProviderClientFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideGeofenceManagerFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideGeofenceNotificationsEnabledPreferenceFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideGeofenceStoragePreferenceFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideGeofencesFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideGeofencingClientFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideHasRecentSearchPreferenceFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideLastKnownLocationFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideLastSearchedLocationFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideLegacyWelcomeScreenPreferenceFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideLocationCroutonShownFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideLocationServicesCheckedFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideLoginManagerFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideManifestThreadPoolExecutorServiceFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideMenuShowcasePreferenceFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideNotesLastUpdatedFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideNoticesFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideOkHttpClientFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideOnboardingScreenPreferenceFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideOpeningTimesLastUpdatedFactory;
import uk.org.nt.android.app1.data.DataModule_ProvidePlacesLastUpdatedFactory;
import uk.org.nt.android.app1.data.DataModule_ProvidePreferenceManagerFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideSecurePreferencesFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideSharedPreferencesFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideSignInSkippedFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideUkTownsLastUpdatedFactory;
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
import uk.org.nt.android.app1.data.api.ApiModule_ProvideCloudinaryBaseEndpointFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideCloudinaryFetcherFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideCloudinaryMediaBaseEndpointFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideCloudinaryRestInterfaceFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideEventsFetcherFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideEventsRestInterfaceFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideEventsUpdaterFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideGsonFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideManifestFetcherFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideManifestRestInterfaceFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideMyPlacesRestInterfaceFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideNationalTrustEventsEndpointFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideNationalTrustPlacesEndpointFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideNoticeFetcherFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideNoticeRestInterfaceFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideOpenPlacesFetcherFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvidePersonalisationBaseEndpointFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvidePlaceFetcherFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvidePlaceRestInterfaceFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideTagFetcherFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideTagRestInterfaceFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideTagsBaseEndpointFactory;
import uk.org.nt.android.app1.data.api.CloudinaryRequestInterceptor;
import uk.org.nt.android.app1.data.api.CloudinaryRequestInterceptor_Factory;
import uk.org.nt.android.app1.data.api.CloudinaryRestInterface;
import uk.org.nt.android.app1.data.api.Endpoint;
import uk.org.nt.android.app1.data.api.ManifestFetcher;
import uk.org.nt.android.app1.data.api.ManifestRestInterface;
import uk.org.nt.android.app1.data.api.OpenPlacesFetcher;
import uk.org.nt.android.app1.data.api.PlaceFetcher;
import uk.org.nt.android.app1.data.api.PlaceImagesFetcher;
import uk.org.nt.android.app1.data.api.PlaceRestInterface;
import uk.org.nt.android.app1.data.api.RequestInterceptor;
import uk.org.nt.android.app1.data.api.RequestInterceptor_Factory;
import uk.org.nt.android.app1.data.api.YoutubeDataModule;
import uk.org.nt.android.app1.data.api.auth.AuthRestInterface;
import uk.org.nt.android.app1.data.api.auth.LoginManager;
import uk.org.nt.android.app1.data.api.downloads.FileDownloader;
import uk.org.nt.android.app1.data.api.event.EventRestInterface;
import uk.org.nt.android.app1.data.api.event.EventsFetcher;
import uk.org.nt.android.app1.data.api.notice.NoticeFetcher;
import uk.org.nt.android.app1.data.api.notice.NoticeRestInterface;
import uk.org.nt.android.app1.data.api.personalisation.MyPlacesRestInterface;
import uk.org.nt.android.app1.data.api.personalisation.UserPlaceManager;
import uk.org.nt.android.app1.data.api.tag.TagFetcher;
import uk.org.nt.android.app1.data.api.tag.TagRestInterface;
import uk.org.nt.android.app1.data.database.ContentProviderModule_ContributeEventsContentProvider;
import uk.org.nt.android.app1.data.database.ContentProviderModule_ContributePlacesContentProvider;
import uk.org.nt.android.app1.data.database.EventsContentProvider;
import uk.org.nt.android.app1.data.database.EventsContentProvider_MembersInjector;
import uk.org.nt.android.app1.data.database.PlacesContentProvider;
import uk.org.nt.android.app1.data.database.PlacesContentProvider_MembersInjector;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;
import uk.org.nt.android.app1.data.location.GeofenceManager;
import uk.org.nt.android.app1.data.location.GeofencingBroadcastReceiver;
import uk.org.nt.android.app1.data.location.GeofencingBroadcastReceiver_MembersInjector;
import uk.org.nt.android.app1.data.location.GeofencingConfig;
import uk.org.nt.android.app1.data.preference.BooleanPreference;
import uk.org.nt.android.app1.data.preference.KeyValuePreference;
import uk.org.nt.android.app1.data.preference.LocationPreference;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.data.preference.StringPreference;
import uk.org.nt.android.app1.data.receiver.BroadcastReceiverProviderModule_ContributeDownloadableContentStatusReceiver;
import uk.org.nt.android.app1.data.receiver.BroadcastReceiverProviderModule_ContributeGeofencingBroadcastReceiver;
import uk.org.nt.android.app1.data.receiver.DownloadableContentStatusReceiver;
import uk.org.nt.android.app1.data.receiver.DownloadableContentStatusReceiver_MembersInjector;
import uk.org.nt.android.app1.data.service.AdmissionPricesUpdateService;
import uk.org.nt.android.app1.data.service.AdmissionPricesUpdateService_MembersInjector;
import uk.org.nt.android.app1.data.service.BasePlaceUpdateService_MembersInjector;
import uk.org.nt.android.app1.data.service.BaseTagUpdateService_MembersInjector;
import uk.org.nt.android.app1.data.service.DirectionsUpdateService;
import uk.org.nt.android.app1.data.service.DirectionsUpdateService_MembersInjector;
import uk.org.nt.android.app1.data.service.ImagesUpdateService;
import uk.org.nt.android.app1.data.service.ImagesUpdateService_MembersInjector;
import uk.org.nt.android.app1.data.service.MyPlaceRefreshActivityLifecycle;
import uk.org.nt.android.app1.data.service.NotesUpdateService;
import uk.org.nt.android.app1.data.service.NotesUpdateService_MembersInjector;
import uk.org.nt.android.app1.data.service.OpeningTimesUpdateService;
import uk.org.nt.android.app1.data.service.OpeningTimesUpdateService_MembersInjector;
import uk.org.nt.android.app1.data.service.PlaceAttributeUpdateService;
import uk.org.nt.android.app1.data.service.PlaceAttributeUpdateService_MembersInjector;
import uk.org.nt.android.app1.data.service.PlacesUpdateService;
import uk.org.nt.android.app1.data.service.PlacesUpdateService_MembersInjector;
import uk.org.nt.android.app1.data.service.SinglePlaceUpdateService;
import uk.org.nt.android.app1.data.service.SinglePlaceUpdateService_MembersInjector;
import uk.org.nt.android.app1.data.service.TagUpdateService;
import uk.org.nt.android.app1.data.service.UkTownsUpdateService;
import uk.org.nt.android.app1.data.service.UkTownsUpdateService_MembersInjector;
import uk.org.nt.android.app1.data.service.WhatsOnEventsService;
import uk.org.nt.android.app1.data.service.WhatsOnEventsService_MembersInjector;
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
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.HomeActivity_MembersInjector;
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
import uk.org.nt.android.app1.ui.UiModule_ProvideTextFormatterFactory;
import uk.org.nt.android.app1.ui.WebViewActivity;
import uk.org.nt.android.app1.ui.about.component.AboutUsFragment;
import uk.org.nt.android.app1.ui.about.component.AboutUsFragment_MembersInjector;
import uk.org.nt.android.app1.ui.about.component.CreditsFragment;
import uk.org.nt.android.app1.ui.about.component.DonateFragment;
import uk.org.nt.android.app1.ui.about.component.DonateFragment_MembersInjector;
import uk.org.nt.android.app1.ui.about.component.HelpFragment;
import uk.org.nt.android.app1.ui.about.component.HelpFragment_MembersInjector;
import uk.org.nt.android.app1.ui.about.component.HolidayFragment;
import uk.org.nt.android.app1.ui.about.component.HolidayFragment_MembersInjector;
import uk.org.nt.android.app1.ui.about.component.MembershipFragment;
import uk.org.nt.android.app1.ui.about.component.MembershipFragment_MembersInjector;
import uk.org.nt.android.app1.ui.about.component.SettingsFragment;
import uk.org.nt.android.app1.ui.about.component.SettingsFragment_MembersInjector;
import uk.org.nt.android.app1.ui.about.component.ShopFragment;
import uk.org.nt.android.app1.ui.about.component.ShopFragment_MembersInjector;
import uk.org.nt.android.app1.ui.about.component.SimpleMarkUpContentActivity;
import uk.org.nt.android.app1.ui.about.component.SimpleMarkUpContentActivity_MembersInjector;
import uk.org.nt.android.app1.ui.about.component.VolunteerFragment;
import uk.org.nt.android.app1.ui.about.component.VolunteerFragment_MembersInjector;
import uk.org.nt.android.app1.ui.base.BaseActivity_MembersInjector;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.ui.base.CalendarActivity;
import uk.org.nt.android.app1.ui.base.CalendarActivity_MembersInjector;
import uk.org.nt.android.app1.ui.base.CalendarFragment;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.ui.discover.DiscoverListFragment;
import uk.org.nt.android.app1.ui.discover.DiscoverListFragment_MembersInjector;
import uk.org.nt.android.app1.ui.discover.DiscoverMapFragment;
import uk.org.nt.android.app1.ui.discover.DiscoverMapFragment_MembersInjector;
import uk.org.nt.android.app1.ui.discover.DiscoverTabsFragment;
import uk.org.nt.android.app1.ui.discover.DiscoverTabsFragment_MembersInjector;
import uk.org.nt.android.app1.ui.event.EventActivity;
import uk.org.nt.android.app1.ui.event.EventFragment;
import uk.org.nt.android.app1.ui.event.EventFragment_MembersInjector;
import uk.org.nt.android.app1.ui.event.OccurrenceCalendarActivity;
import uk.org.nt.android.app1.ui.event.OccurrenceCalendarFragment;
import uk.org.nt.android.app1.ui.event.OccurrenceFragment;
import uk.org.nt.android.app1.ui.event.OccurrenceFragment_MembersInjector;
import uk.org.nt.android.app1.ui.event.OccurrencesPagerFragment;
import uk.org.nt.android.app1.ui.event.OccurrencesPagerFragment_MembersInjector;
import uk.org.nt.android.app1.ui.filter.FilterActivity;
import uk.org.nt.android.app1.ui.filter.FilterEventsFragment;
import uk.org.nt.android.app1.ui.filter.FilterFragment;
import uk.org.nt.android.app1.ui.filter.FilterFragment_MembersInjector;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesActivity;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesIntroFragment;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesIntroFragment_MembersInjector;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesListFragment;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesListFragment_MembersInjector;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesMapFragment;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesTabsFragment;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesTabsFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.GalleryImageFragment;
import uk.org.nt.android.app1.ui.place.PlaceActivity;
import uk.org.nt.android.app1.ui.place.PlaceActivity_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlaceAllEventsActivity;
import uk.org.nt.android.app1.ui.place.PlaceAllEventsFragment;
import uk.org.nt.android.app1.ui.place.PlaceAllEventsFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlaceDirectionsFragment;
import uk.org.nt.android.app1.ui.place.PlaceDirectionsFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlaceFacilitiesFragment;
import uk.org.nt.android.app1.ui.place.PlaceFacilitiesFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlaceFacilitiesListFragment;
import uk.org.nt.android.app1.ui.place.PlaceFacilitiesListFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlaceFragment;
import uk.org.nt.android.app1.ui.place.PlaceFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlaceGalleryActivity;
import uk.org.nt.android.app1.ui.place.PlaceGalleryFragment;
import uk.org.nt.android.app1.ui.place.PlaceGalleryFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlaceInfoActivity;
import uk.org.nt.android.app1.ui.place.PlaceMapFragment;
import uk.org.nt.android.app1.ui.place.PlaceMapFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlaceOpeningTimesDayFragment;
import uk.org.nt.android.app1.ui.place.PlaceOpeningTimesFragment;
import uk.org.nt.android.app1.ui.place.PlaceOpeningTimesFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlacePricesFragment;
import uk.org.nt.android.app1.ui.place.PlacePricesFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlaceVisitFragment;
import uk.org.nt.android.app1.ui.place.PlacesNearByFragment;
import uk.org.nt.android.app1.ui.place.PlacesNearByFragment_MembersInjector;
import uk.org.nt.android.app1.ui.search.SearchActivity;
import uk.org.nt.android.app1.ui.search.SearchActivity_MembersInjector;
import uk.org.nt.android.app1.ui.search.SearchChildFragment_MembersInjector;
import uk.org.nt.android.app1.ui.search.SearchFragment;
import uk.org.nt.android.app1.ui.search.SearchFragment_MembersInjector;
import uk.org.nt.android.app1.ui.search.SearchRecentsFragment;
import uk.org.nt.android.app1.ui.search.SearchRecentsFragment_MembersInjector;
import uk.org.nt.android.app1.ui.search.SearchResultsFragment;
import uk.org.nt.android.app1.ui.search.SearchResultsFragment_MembersInjector;
import uk.org.nt.android.app1.ui.signin.SignInActivity;
import uk.org.nt.android.app1.ui.signin.SignInFragment;
import uk.org.nt.android.app1.ui.signin.SignInFragment_MembersInjector;
import uk.org.nt.android.app1.ui.signin.SignInThankYouFragment;
import uk.org.nt.android.app1.ui.signin.SignInThankYouFragment_MembersInjector;
import uk.org.nt.android.app1.ui.welcome.WelcomeActivity;
import uk.org.nt.android.app1.ui.welcome.WelcomeFragment;
import uk.org.nt.android.app1.ui.welcome.WelcomeFragment_MembersInjector;
import uk.org.nt.android.app1.ui.whatson.EventCalendarActivity;
import uk.org.nt.android.app1.ui.whatson.EventsCalendarFragment;
import uk.org.nt.android.app1.ui.whatson.WhatsOnFragment;
import uk.org.nt.android.app1.ui.whatson.WhatsOnMapFragment;
import uk.org.nt.android.app1.ui.whatson.WhatsOnTabsFragment;
import uk.org.nt.android.app1.ui.whatson.WhatsOnTabsFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.AppNoticeManager;
import uk.org.nt.android.app1.util.PlatformDeprecationMessageManager;
import uk.org.nt.android.app1.util.TextFormatter;

/**
 * Declares the provider fields that wire up the component's subcomponent factories and its
 * shared singletons (network clients, preferences, location and update helpers).
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Provider behind the HomeActivity entry of the class map. It is assigned in initialize to an
   * anonymous Provider whose get() returns a new HomeActivitySubcomponentFactory. That path is the
   * only one here that gives HomeActivity its runtime behaviour, app update manager and menu
   * showcase preference on top of the base activity fields.
   */
  private Provider<ActivityProviderModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  /**
   * Provider for the PlaceActivity map entry. Its subcomponent sets the three BaseActivity fields,
   * then injects the analytics object again through PlaceActivity's own injector, and finally the
   * shared FileDownloader.
   */
  private Provider<ActivityProviderModule_ContributePlaceActivity.PlaceActivitySubcomponent.Factory> placeActivitySubcomponentFactoryProvider;

  /**
   * Route for PlaceInfoActivity injection. Each get() builds a fresh factory, so nothing is cached
   * per activity here; only the shared objects read during inject are reused.
   */
  private Provider<ActivityProviderModule_ContributePlaceInfoActivity.PlaceInfoActivitySubcomponent.Factory> placeInfoActivitySubcomponentFactoryProvider;

  /**
   * Provider for the EventActivity entry. Its subcomponent sets only the preference manager,
   * analytics and fused location client that every BaseActivity receives.
   */
  private Provider<ActivityProviderModule_ContributeEventActivity.EventActivitySubcomponent.Factory> eventActivitySubcomponentFactoryProvider;

  /**
   * Provider for PlaceGalleryActivity. It leads to a subcomponent that injects only the three base
   * activity fields, the same three that every activity in this component receives.
   */
  private Provider<ActivityProviderModule_ContributePlaceGalleryActivity.PlaceGalleryActivitySubcomponent.Factory> placeGalleryActivitySubcomponentFactoryProvider;

  /**
   * Provider for PlaceAllEventsActivity. The activity gets only the base activity fields; the
   * fragment it hosts has its own entry and its own subcomponent.
   */
  private Provider<ActivityProviderModule_ContributePlaceAllEventsActivity.PlaceAllEventsActivitySubcomponent.Factory> placeAllEventsActivitySubcomponentFactoryProvider;

  /**
   * Provider for CalendarActivity. Its subcomponent adds CalendarActivity's own analytics field
   * after the base fields, the same pairing used for EventCalendarActivity and
   * OccurrenceCalendarActivity.
   */
  private Provider<ActivityProviderModule_ContributeCalendarActivity.CalendarActivitySubcomponent.Factory> calendarActivitySubcomponentFactoryProvider;

  /**
   * Provider for EventCalendarActivity. Its subcomponent goes through CalendarActivity's injector
   * for the extra analytics field, so that field is filled in the same way as for
   * CalendarActivity.
   */
  private Provider<ActivityProviderModule_ContributeEventCalendarActivity.EventCalendarActivitySubcomponent.Factory> eventCalendarActivitySubcomponentFactoryProvider;

  /**
   * Provider for OccurrenceCalendarActivity. Like the other calendar activities, its subcomponent
   * sets the base fields and then CalendarActivity's analytics field.
   */
  private Provider<ActivityProviderModule_ContributeOccurrenceCalendarActivity.OccurrenceCalendarActivitySubcomponent.Factory> occurrenceCalendarActivitySubcomponentFactoryProvider;

  /**
   * Provider for FilterActivity. The activity itself gets only the base fields; FilterFragment and
   * FilterEventsFragment carry the text formatter and preference manager through their own
   * subcomponents.
   */
  private Provider<ActivityProviderModule_ContributeFilterActivity.FilterActivitySubcomponent.Factory> filterActivitySubcomponentFactoryProvider;

  /**
   * Provider for MyPlacesActivity. It gets the base activity fields only; the my-places fragments
   * it shows are injected separately through their own entries.
   */
  private Provider<ActivityProviderModule_ContributeMyPlacesActivity.MyPlacesActivitySubcomponent.Factory> myPlacesActivitySubcomponentFactoryProvider;

  /**
   * Provider for the PlacesContentProvider entry. Its subcomponent hands the content provider the
   * places SQLiteOpenHelper, which comes from ConfigurationDependentDataModule and is cached once
   * through DoubleCheck.
   */
  private Provider<ContentProviderModule_ContributePlacesContentProvider.PlacesContentProviderSubcomponent.Factory> placesContentProviderSubcomponentFactoryProvider;

  /**
   * Provider for the EventsContentProvider entry. Its subcomponent injects the events
   * SQLiteOpenHelper from DataModule, a different helper from the one used for places.
   */
  private Provider<ContentProviderModule_ContributeEventsContentProvider.EventsContentProviderSubcomponent.Factory> eventsContentProviderSubcomponentFactoryProvider;

  /**
   * Provider for the DownloadableContentStatusReceiver entry. Its subcomponent gives the receiver
   * the cached FileDownloader and the cached DownloadManager, the same DownloadManager the
   * FileDownloader was built on.
   */
  private Provider<BroadcastReceiverProviderModule_ContributeDownloadableContentStatusReceiver.DownloadableContentStatusReceiverSubcomponent.Factory> downloadableContentStatusReceiverSubcomponentFactoryProvider;

  /**
   * Provider for AboutUsFragment. Its subcomponent sets the base fragment logger and then the
   * analytics object.
   */
  private Provider<FragmentProviderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory> aboutUsFragmentSubcomponentFactoryProvider;

  /**
   * Provider for CalendarFragment. The subcomponent it leads to sets no fields at all.
   */
  private Provider<FragmentProviderModule_ContributeCalendarFragment.CalendarFragmentSubcomponent.Factory> calendarFragmentSubcomponentFactoryProvider;

  /**
   * Provider for CreditsFragment. Its subcomponent sets the logger and then the text formatter
   * through HelpFragment's injector.
   */
  private Provider<FragmentProviderModule_ContributeCreditsFragment.CreditsFragmentSubcomponent.Factory> creditsFragmentSubcomponentFactoryProvider;

  /**
   * Provider for HelpFragment. Its subcomponent sets the logger and the text formatter.
   */
  private Provider<FragmentProviderModule_ContributeHelpFragment.HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;

  /**
   * Provider for DiscoverListFragment. It leads to the largest fragment injection here, with nine
   * fields from the logger through to the preference manager.
   */
  private Provider<FragmentProviderModule_ContributeDiscoverListFragment.DiscoverListFragmentSubcomponent.Factory> discoverListFragmentSubcomponentFactoryProvider;

  /**
   * Provider for DiscoverMapFragment. Its injector methods are reused by three other map fragments
   * (WhatsOnMap, PlaceMap and MyPlacesMap).
   */
  private Provider<FragmentProviderModule_ContributeDiscoverMapFragment.DiscoverMapFragmentSubcomponent.Factory> discoverMapFragmentSubcomponentFactoryProvider;

  /**
   * Provider for PlacesNearByFragment. Its subcomponent sets the logger, analytics and text
   * formatter.
   */
  private Provider<FragmentProviderModule_ContributePlacesNearByFragment.PlacesNearByFragmentSubcomponent.Factory> placesNearByFragmentSubcomponentFactoryProvider;

  /**
   * Provider for OccurrenceFragment. Its subcomponent sets the logger, text formatter and
   * analytics.
   */
  private Provider<FragmentProviderModule_ContributeOccurrenceFragment.OccurrenceFragmentSubcomponent.Factory> occurrenceFragmentSubcomponentFactoryProvider;

  /**
   * Provider for EventsCalendarFragment. Its subcomponent's inject sets no fields.
   */
  private Provider<FragmentProviderModule_ContributeEventsCalendarFragment.EventsCalendarFragmentSubcomponent.Factory> eventsCalendarFragmentSubcomponentFactoryProvider;

  /**
   * Provider for EventFragment. Its subcomponent adds the shared events fetcher to the logger,
   * analytics and formatter.
   */
  private Provider<FragmentProviderModule_ContributeEventFragment.EventFragmentSubcomponent.Factory> eventFragmentSubcomponentFactoryProvider;

  /**
   * Provider for OccurrenceCalendarFragment. Its subcomponent's inject sets no fields.
   */
  private Provider<FragmentProviderModule_ContributeOccurrenceCalendarFragment.OccurrenceCalendarFragmentSubcomponent.Factory> occurrenceCalendarFragmentSubcomponentFactoryProvider;

  /**
   * Provider for HolidayFragment. Its subcomponent sets the logger and analytics only.
   */
  private Provider<FragmentProviderModule_ContributeHolidayFragment.HolidayFragmentSubcomponent.Factory> holidayFragmentSubcomponentFactoryProvider;

  /**
   * Provider for DonateFragment. Its subcomponent sets the logger and analytics only.
   */
  private Provider<FragmentProviderModule_ContributeDonateFragment.DonateFragmentSubcomponent.Factory> donateFragmentSubcomponentFactoryProvider;

  /**
   * Provider for MembershipFragment. Its subcomponent sets the logger and analytics only.
   */
  private Provider<FragmentProviderModule_ContributeMembershipFragment.MembershipFragmentSubcomponent.Factory> membershipFragmentSubcomponentFactoryProvider;

  /**
   * Provider for FilterFragment. Its subcomponent sets the logger, text formatter, analytics and
   * preference manager, in that order.
   */
  private Provider<FragmentProviderModule_ContributeFilterFragment.FilterFragmentSubcomponent.Factory> filterFragmentSubcomponentFactoryProvider;

  /**
   * Provider for FilterEventsFragment. The subcomponent fills the same four fields as
   * FilterFragment, using FilterFragment's injector methods.
   */
  private Provider<FragmentProviderModule_ContributeFilterEventsFragment.FilterEventsFragmentSubcomponent.Factory> filterEventsFragmentSubcomponentFactoryProvider;

  /**
   * Provider for MyPlacesIntroFragment. Its subcomponent gives the fragment the cached
   * UserPlaceManager besides the logger and analytics.
   */
  private Provider<FragmentProviderModule_ContributeMyPlacesIntroFragment.MyPlacesIntroFragmentSubcomponent.Factory> myPlacesIntroFragmentSubcomponentFactoryProvider;

  /**
   * Provider for MyPlacesTabsFragment. Its subcomponent sets the logger and analytics.
   */
  private Provider<FragmentProviderModule_ContributeMyPlacesTabsFragment.MyPlacesTabsFragmentSubcomponent.Factory> myPlacesTabsFragmentSubcomponentFactoryProvider;

  /**
   * Provider for DiscoverTabsFragment. Its subcomponent sets the logger, analytics and preference
   * manager.
   */
  private Provider<FragmentProviderModule_ContributeDiscoverTabsFragment.DiscoverTabsFragmentSubcomponent.Factory> discoverTabsFragmentSubcomponentFactoryProvider;

  /**
   * Provider for MyPlacesListFragment. Its subcomponent sets five fields, including the events
   * updater and the user place manager, which the fragment's injector names placeManager.
   */
  private Provider<FragmentProviderModule_ContributeMyPlacesListFragment.MyPlacesListFragmentSubcomponent.Factory> myPlacesListFragmentSubcomponentFactoryProvider;

  /**
   * Provider for MyPlacesMapFragment. Its subcomponent fills exactly the DiscoverMapFragment
   * fields.
   */
  private Provider<FragmentProviderModule_ContributeMyPlacesMapFragment.MyPlacesMapFragmentSubcomponent.Factory> myPlacesMapFragmentSubcomponentFactoryProvider;

  /**
   * Provider for PlaceMapFragment. Its subcomponent sets the DiscoverMapFragment fields and then
   * its own analytics and formatter.
   */
  private Provider<FragmentProviderModule_ContributePlaceMapFragment.PlaceMapFragmentSubcomponent.Factory> placeMapFragmentSubcomponentFactoryProvider;

  /**
   * Provider for PlaceVisitFragment. Its subcomponent fills every PlaceFragment field through
   * PlaceFragment's injector.
   */
  private Provider<FragmentProviderModule_ContributePlaceVisitFragment.PlaceVisitFragmentSubcomponent.Factory> placeVisitFragmentSubcomponentFactoryProvider;

  /**
   * Provider for PlaceDirectionsFragment. Its subcomponent sets the logger, analytics and text
   * formatter.
   */
  private Provider<FragmentProviderModule_ContributePlaceDirectionsFragment.PlaceDirectionsFragmentSubcomponent.Factory> placeDirectionsFragmentSubcomponentFactoryProvider;

  /**
   * Provider for PlaceFacilitiesListFragment. Its subcomponent sets the logger and formatter.
   */
  private Provider<FragmentProviderModule_ContributePlaceFacilitiesListFragment.PlaceFacilitiesListFragmentSubcomponent.Factory> placeFacilitiesListFragmentSubcomponentFactoryProvider;

  /**
   * Provider for PlaceFacilitiesFragment. Its subcomponent sets the logger and analytics.
   */
  private Provider<FragmentProviderModule_ContributePlaceFacilitiesFragment.PlaceFacilitiesFragmentSubcomponent.Factory> placeFacilitiesFragmentSubcomponentFactoryProvider;

  /**
   * Provider for PlacePricesFragment. Its subcomponent sets the logger, formatter and analytics.
   */
  private Provider<FragmentProviderModule_ContributePlacePricesFragment.PlacePricesFragmentSubcomponent.Factory> placePricesFragmentSubcomponentFactoryProvider;

  /**
   * Provider for OccurrencesPagerFragment. Its subcomponent sets the logger and analytics.
   */
  private Provider<FragmentProviderModule_ContributeOccurrencesPagerFragment.OccurrencesPagerFragmentSubcomponent.Factory> occurrencesPagerFragmentSubcomponentFactoryProvider;

  /**
   * Provider for PlaceAllEventsFragment. Its subcomponent sets the logger, formatter and
   * analytics.
   */
  private Provider<FragmentProviderModule_ContributePlaceAllEventsFragment.PlaceAllEventsFragmentSubcomponent.Factory> placeAllEventsFragmentSubcomponentFactoryProvider;

  /**
   * Provider for GalleryImageFragment. The subcomponent it leads to sets no fields.
   */
  private Provider<FragmentProviderModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent.Factory> galleryImageFragmentSubcomponentFactoryProvider;

  /**
   * Provider for PlaceFragment. Its subcomponent sets ten fields, among them the geofence manager,
   * both events objects, the image fetcher and the file downloader.
   */
  private Provider<FragmentProviderModule_ContributePlaceFragment.PlaceFragmentSubcomponent.Factory> placeFragmentSubcomponentFactoryProvider;

  /**
   * Provider for PlaceGalleryFragment. Its subcomponent sets the logger and analytics.
   */
  private Provider<FragmentProviderModule_ContributePlaceGalleryFragment.PlaceGalleryFragmentSubcomponent.Factory> placeGalleryFragmentSubcomponentFactoryProvider;

  /**
   * Provider for PlaceOpeningTimesFragment. Its subcomponent sets the logger, preference manager
   * and analytics.
   */
  private Provider<FragmentProviderModule_ContributePlaceOpeningTimesFragment.PlaceOpeningTimesFragmentSubcomponent.Factory> placeOpeningTimesFragmentSubcomponentFactoryProvider;

  /**
   * Provider for PlaceOpeningTimesDayFragment. Its subcomponent sets only the base fragment
   * logger.
   */
  private Provider<FragmentProviderModule_ContributePlaceOpeningTimesDayFragment.PlaceOpeningTimesDayFragmentSubcomponent.Factory> placeOpeningTimesDayFragmentSubcomponentFactoryProvider;

  /**
   * Provider for PlacesUpdateService. Its subcomponent gives the service the place fetcher,
   * manifest fetcher, places last-updated preference and manifest executor.
   */
  private Provider<ServiceProviderModule_ContributePlacesUpdateService.PlacesUpdateServiceSubcomponent.Factory> placesUpdateServiceSubcomponentFactoryProvider;

  /**
   * Provider for OpeningTimesUpdateService. Its subcomponent pairs the place-attribute fetchers
   * with the opening-times timestamp and the manifest executor.
   */
  private Provider<ServiceProviderModule_ContributeOpeningTimesUpdateService.OpeningTimesUpdateServiceSubcomponent.Factory> openingTimesUpdateServiceSubcomponentFactoryProvider;

  /**
   * Provider for DirectionsUpdateService. Its last-updated field is filled from
   * provideDirectionsProvider.
   */
  private Provider<ServiceProviderModule_ContributeDirectionsUpdateService.DirectionsUpdateServiceSubcomponent.Factory> directionsUpdateServiceSubcomponentFactoryProvider;

  /**
   * Provider for ImagesUpdateService. Its subcomponent sets the manifest executor and the cached
   * image fetcher.
   */
  private Provider<ServiceProviderModule_ContributeImagesUpdateService.ImagesUpdateServiceSubcomponent.Factory> imagesUpdateServiceSubcomponentFactoryProvider;

  /**
   * Provider for PlaceAttributeUpdateService. Its subcomponent sets the manifest and place
   * fetchers, and no executor.
   */
  private Provider<ServiceProviderModule_ContributePlaceAttributeUpdateService.PlaceAttributeUpdateServiceSubcomponent.Factory> placeAttributeUpdateServiceSubcomponentFactoryProvider;

  /**
   * Provider for AdmissionPricesUpdateService. Its subcomponent pairs the attribute fetchers with
   * the admission-prices timestamp.
   */
  private Provider<ServiceProviderModule_ContributeAdmissionPricesUpdateService.AdmissionPricesUpdateServiceSubcomponent.Factory> admissionPricesUpdateServiceSubcomponentFactoryProvider;

  /**
   * Provider for NotesUpdateService. Its subcomponent pairs the attribute fetchers with the notes
   * timestamp.
   */
  private Provider<ServiceProviderModule_ContributeNotesUpdateService.NotesUpdateServiceSubcomponent.Factory> notesUpdateServiceSubcomponentFactoryProvider;

  /**
   * Provider for GeofencingBroadcastReceiver. Its subcomponent sets the notifications-enabled
   * preference and a freshly built KeyValuePreference.
   */
  private Provider<BroadcastReceiverProviderModule_ContributeGeofencingBroadcastReceiver.GeofencingBroadcastReceiverSubcomponent.Factory> geofencingBroadcastReceiverSubcomponentFactoryProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() calls the AppModule factory again. Most
   * context-dependent providers take it as an input, so initialize assigns it before the secure
   * preferences and the HTTP client that need it.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * One AbstractLogger for the whole component. It goes to NtApp and, through BaseFragment's
   * injector, to every fragment subcomponent that sets fields.
   */
  private Provider<AbstractLogger> provideFileLoggerProvider;

  /**
   * Single Gson instance shared by the fetchers, the authenticated client and the location
   * preferences. initialize creates it before provideAuthenticatedOkHttpClientProvider and
   * provideLastSearchedLocationProvider, which both take it as an input.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Assigned in initialize2. It is read by the notice, place and manifest REST interfaces and is
   * injected as placesUrl into SinglePlaceUpdateService, so one endpoint value backs all four.
   */
  private Provider<Endpoint> provideNationalTrustPlacesEndpointProvider;

  /**
   * Read only by provideEventsRestInterfaceProvider, so initialize2 must assign it before that
   * provider is created.
   */
  private Provider<Endpoint> provideNationalTrustEventsEndpointProvider;

  /**
   * The plain HTTP client, cached once. It serves the auth, events, notice, place, manifest, tag
   * and image REST interfaces and the Apollo client; only the my-places interface is built on the
   * authenticated client instead.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * First field set in initialize. It is shared by the user place manager, every LoginManager made
   * by loginManager(), SinglePlaceUpdateService and each MyPlaceRefreshActivityLifecycle, so all
   * of them queue work on this one pool.
   */
  private Provider<ExecutorService> provideApiThreadPoolExecutorServiceProvider;

  /**
   * Built on the cached Apollo client. It is injected into the discover, what's-on, place and
   * my-places map fragments, DiscoverListFragment and WhatsOnFragment.
   */
  private Provider<OpenPlacesFetcher> provideOpenPlacesFetcherProvider;

  /**
   * A second pool, kept apart from provideApiThreadPoolExecutorServiceProvider. Every update
   * service here that takes an executor gets this one, except SinglePlaceUpdateService, which gets
   * the API pool.
   */
  private Provider<ExecutorService> provideManifestThreadPoolExecutorServiceProvider;

  /**
   * Wraps the manifest REST interface and Gson. It reaches PlacesUpdateService directly and the
   * attribute-style update services through PlaceAttributeUpdateService's injector.
   */
  private Provider<ManifestFetcher> provideManifestFetcherProvider;

  /**
   * Combines the notice REST interface, Gson and the notices StringPreference.
   * DiscoverListFragment and WhatsOnFragment receive it as their app notice fetcher.
   */
  private Provider<NoticeFetcher> provideNoticeFetcherProvider;

  /**
   * Built over the cached DownloadManager. The same instance reaches
   * DownloadableContentStatusReceiver, PlaceActivity, PlaceFragment and PlaceVisitFragment.
   */
  private Provider<FileDownloader> provideFileDownloaderProvider;

  /**
   * Cached download manager. provideFileDownloaderProvider depends on it, so initialize2 assigns
   * it first.
   */
  private Provider<DownloadManager> provideDownloadManagerProvider;

  /**
   * Cached events fetcher. Used by the events updater, EventFragment, WhatsOnEventsService and the
   * place fragments, all sharing one instance.
   */
  private Provider<EventsFetcher> provideEventsFetcherProvider;

  /**
   * Depends on the application context and the events fetcher. It is injected into the list, map
   * and place fragments.
   */
  private Provider<EventsUpdater> provideEventsUpdaterProvider;

  /**
   * Built only from the plain shared preferences. DiscoverListFragment and WhatsOnFragment get it
   * next to the notice fetcher.
   */
  private Provider<AppNoticeManager> provideAppNoticeManagerProvider;

  /**
   * Built from the context, geofencing config, Gson, the geofences preference and the
   * GeofencingClient. Because it is cached, the unwrapped config and preference providers it takes
   * are read only when it is first created.
   */
  private Provider<GeofenceManager> provideGeofenceManagerProvider;

  /**
   * One of the twelve preferences folded into providePreferenceManagerProvider. It is cached and
   * stored in the plain shared preferences.
   */
  private Provider<BooleanPreference> provideLocationServicesCheckedProvider;

  /**
   * Another input of the preference manager, stored in the plain shared preferences. It is
   * assigned in initialize2 before the manager is built.
   */
  private Provider<BooleanPreference> provideLocationCroutonShownProvider;

  /**
   * Location preference built with Gson on the plain shared preferences. It is an input of
   * providePreferenceManagerProvider.
   */
  private Provider<LocationPreference> provideLastKnownLocationProvider;

  /**
   * Not cached. Its only reader here is the cached geofence manager, so in practice one
   * StringPreference is made, when that manager is first built.
   */
  private Provider<StringPreference> provideGeofencesProvider;

  /**
   * Set at the end of initialize, because it needs the plain shared preferences and Gson, both
   * assigned earlier there. initialize2 passes it to the preference manager.
   */
  private Provider<LocationPreference> provideLastSearchedLocationProvider;

  /**
   * Unwrapped StringPreference. Its only consumer is the cached notice fetcher, which reads it
   * once when first created.
   */
  private Provider<StringPreference> provideNoticesProvider;

  /**
   * Despite its name, this LongPreference is injected into DirectionsUpdateService as that
   * service's last-updated value.
   */
  private Provider<LongPreference> provideDirectionsProvider;

  /**
   * Built on the deprecation-view-seen preference, which must exist first. Injected into
   * DiscoverListFragment and WhatsOnFragment as their platform message manager.
   */
  private Provider<PlatformDeprecationMessageManager> provideDeprecationManagerProvider;

  /**
   * Boolean stored in the plain shared preferences. Its only reader is the deprecation manager.
   */
  private Provider<BooleanPreference> provideDeprecationViewSeenPreferenceProvider;

  /**
   * Timestamp injected into NotesUpdateService.
   */
  private Provider<LongPreference> provideNotesLastUpdatedProvider;

  /**
   * Timestamp injected into AdmissionPricesUpdateService.
   */
  private Provider<LongPreference> provideAdmissionPricesLastUpdatedProvider;

  /**
   * Endpoint for the auth REST interface only. It is assigned in initialize before that interface.
   */
  private Provider<Endpoint> provideAuthBaseEndpointProvider;

  /**
   * Takes the application context, the four token preferences, the auth REST interface and Gson.
   * The auth interface is itself built on the plain client, so the auth calls it depends on do not
   * pass through this client.
   */
  private Provider<OkHttpClient> provideAuthenticatedOkHttpClientProvider;

  /**
   * Built from the auth endpoint, the plain client and the shared request interceptor. The
   * authenticated client and every LoginManager use it.
   */
  private Provider<AuthRestInterface> provideAuthRestInterfaceProvider;

  /**
   * Second endpoint passed to provideCloudinaryRestInterfaceProvider, alongside the base endpoint.
   */
  private Provider<Endpoint> provideCloudinaryMediaBaseEndpointProvider;

  /**
   * Base endpoint for the image REST interface.
   */
  private Provider<Endpoint> provideCloudinaryBaseEndpointProvider;

  /**
   * Interceptor kept separate from requestInterceptorProvider and used only by the image REST
   * interface.
   */
  private Provider<CloudinaryRequestInterceptor> cloudinaryRequestInterceptorProvider;

  /**
   * Combines both image endpoints, the plain client and its own interceptor. It feeds the image
   * fetcher.
   */
  private Provider<CloudinaryRestInterface> provideCloudinaryRestInterfaceProvider;

  /**
   * Cached GeofencingClient for the application context. It is the last input of the geofence
   * manager.
   */
  private Provider<GeofencingClient> provideGeofencingClientProvider;

  /**
   * The type is written out with its package.
   */
  private Provider<com.google.android.gms.location.FusedLocationProviderClient> provideFusedLocationProviderClientProvider;

  /**
   * Image fetcher built from the image REST interface and Gson. The place fetcher,
   * ImagesUpdateService and the place fragments all share it.
   */
  private Provider<PlaceImagesFetcher> provideCloudinaryFetcherProvider;

  /**
   * Events REST interface built on the events endpoint, the plain client and the shared
   * interceptor.
   */
  private Provider<EventRestInterface> provideEventsRestInterfaceProvider;

  /**
   * Notice REST interface built on the places endpoint rather than a notice endpoint of its own.
   */
  private Provider<NoticeRestInterface> provideNoticeRestInterfaceProvider;

  /**
   * Manifest REST interface, also built on the places endpoint.
   */
  private Provider<ManifestRestInterface> provideManifestRestInterfaceProvider;

  /**
   * Not cached. Its only reader is the cached geofence manager.
   */
  private Provider<GeofencingConfig> provideGeofencingConfigProvider;

  /**
   * This type is fully qualified too.
   */
  private Provider<com.google.android.play.core.appupdate.AppUpdateManager> provideAppUpdateManagerProvider;

  /**
   * The one REST interface here built on the authenticated client. It is shared by the user place
   * manager and MyPlaceRefreshActivityLifecycle.
   */
  private Provider<MyPlacesRestInterface> provideMyPlacesRestInterfaceProvider;

  /**
   * Preference-manager input stored in the plain shared preferences.
   */
  private Provider<BooleanPreference> provideOnboardingScreenPreferenceProvider;

  /**
   * Set in initialize, since initialize2's preference manager takes it as its first argument.
   */
  private Provider<StringPreference> provideDiscoveryStreamFiltersProvider;

  /**
   * Preference-manager input stored in the plain shared preferences.
   */
  private Provider<BooleanPreference> provideDiscoverScreenPreferenceProvider;

  /**
   * Shared by SearchRecentsFragment and SearchResultsFragment, so both fragments see one
   * preference object.
   */
  private Provider<BooleanPreference> provideHasRecentSearchPreferenceProvider;

  /**
   * This ApolloClient is the one taken from the import of com.apollographql.apollo3.ApolloClient.
   * Changing that import would silently change which class this field refers to.
   */
  private Provider<ApolloClient> provideApolloClientProvider;

  /**
   * Preference-manager input, assigned before the manager in initialize2.
   */
  private Provider<BooleanPreference> provideLegacyWelcomeScreenPreferenceProvider;

  /**
   * Cached helper for the events database. Only EventsContentProvider receives it.
   */
  private Provider<SQLiteOpenHelper> provideEventsDatabaseHelperProvider;

  /**
   * The same cached preference reaches both GeofencingBroadcastReceiver and SettingsFragment.
   */
  private Provider<BooleanPreference> provideGeofenceNotificationsEnabledPreferenceProvider;

  /**
   * Given both to the preference manager and, directly, to HomeActivity as its menu showcase
   * field.
   */
  private Provider<BooleanPreference> provideMenuShowcasePreferenceProvider;

  /**
   * One analytics object shared by NtApp, every activity and most fragments. Where an injector
   * sets it twice, both fields hold this same instance.
   */
  private Provider<AdobeAnalytics> provideAdobeAnalyticsProvider;

  /**
   * Kept because loginManager() and the token preference helpers call DataModule's static provide
   * methods with it at injection time, after initialization has finished.
   */
  private final DataModule dataModule;

  /**
   * Kept for provideApplicationContext() and loginManager(), which read the context straight from
   * AppModule instead of through provideApplicationContextProvider.
   */
  private final AppModule appModule;

  /**
   * Base endpoint for the my-places REST interface.
   */
  private Provider<Endpoint> providePersonalisationBaseEndpointProvider;

  /**
   * Built from the tags endpoint, the plain client and the shared interceptor. It feeds the tag
   * fetcher.
   */
  private Provider<TagRestInterface> provideTagRestInterfaceProvider;

  /**
   * Tags endpoint, assigned just before the tag REST interface in initialize2.
   */
  private Provider<Endpoint> provideTagsBaseEndpointProvider;

  /**
   * From FeatureModule. It is shared by NtApp and HomeActivity.
   */
  private Provider<RuntimeBehaviour> provideRuntimeBehaviourProvider;

  /**
   * The only binding taken from ConfigurationDependentDataModule that is cached. It goes to
   * PlacesContentProvider.
   */
  private Provider<SQLiteOpenHelper> providePlacesDatabaseHelperProvider;

  /**
   * Tag fetcher used by TagUpdateService through BaseTagUpdateService's injector.
   */
  private Provider<TagFetcher> provideTagFetcherProvider;

  /**
   * Preference-manager input, created in initialize.
   */
  private Provider<LongPreference> provideWhatsOnFilteringDateProvider;

  /**
   * One formatter built from the application context. It is used by many fragments, sometimes set
   * twice on one fragment through different injectors.
   */
  private Provider<TextFormatter> provideTextFormatterProvider;

  /**
   * Built from the context, the API executor and the my-places REST interface. The place and
   * my-places fragments, SignInFragment, every LoginManager and each
   * MyPlaceRefreshActivityLifecycle share it.
   */
  private Provider<UserPlaceManager> provideUserPlaceManagerProvider;

  /**
   * Last of the twelve preference-manager inputs.
   */
  private Provider<BooleanPreference> provideSignInSkippedProvider;

  /**
   * Not cached. The authenticated client holds this Provider, while loginManager() builds its own
   * instance through userRefreshTokenExpiryLongPreference.
   */
  private Provider<LongPreference> provideUserRefreshExpiryProvider;

  /**
   * Place REST interface built on the places endpoint, the plain client and the shared
   * interceptor.
   */
  private Provider<PlaceRestInterface> providePlaceRestInterfaceProvider;

  /**
   * Takes the place REST interface, the image fetcher and Gson, so the image fetcher must exist
   * first. Most update services and both single-place paths share it.
   */
  private Provider<PlaceFetcher> providePlaceFetcherProvider;

  /**
   * One interceptor shared by the auth, my-places, events, notice, place, manifest and tag REST
   * interfaces.
   */
  private Provider<RequestInterceptor> requestInterceptorProvider;

  /**
   * Unwrapped token preference on the secure preferences. It is passed to the authenticated
   * client.
   */
  private Provider<StringPreference> provideUserAccessTokenProvider;

  /**
   * Unwrapped secure-preferences timestamp. It is passed to the authenticated client.
   */
  private Provider<LongPreference> provideUserTokenRefreshTimestampProvider;

  /**
   * Timestamp injected into OpeningTimesUpdateService.
   */
  private Provider<LongPreference> provideOpeningTimesLastUpdatedProvider;

  /**
   * Timestamp injected into PlacesUpdateService.
   */
  private Provider<LongPreference> providePlacesLastUpdatedProvider;

  /**
   * Timestamp injected into UkTownsUpdateService.
   */
  private Provider<LongPreference> provideUkTownsLastUpdatedProvider;

  /**
   * Provider for SearchActivity. Its subcomponent sets the preference manager twice: once as a
   * BaseActivity field and once as SearchActivity's own.
   */
  private Provider<ActivityProviderModule_ContributeSearchActivity.SearchActivitySubcomponent.Factory> searchActivitySubcomponentFactoryProvider;

  /**
   * Provider for WelcomeActivity. Its subcomponent sets the base activity fields only.
   */
  private Provider<ActivityProviderModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent.Factory> welcomeActivitySubcomponentFactoryProvider;

  /**
   * Provider for SignInActivity. Its subcomponent sets the base activity fields only.
   */
  private Provider<ActivityProviderModule_ContributeSignInActivity.SignInActivitySubcomponent.Factory> signInActivitySubcomponentFactoryProvider;

  /**
   * Provider for WebViewActivity. Its subcomponent sets the base activity fields only.
   */
  private Provider<ActivityProviderModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

  /**
   * Provider for SimpleMarkUpContentActivity. Its subcomponent sets the base fields and then the
   * activity's own analytics field.
   */
  private Provider<ActivityProviderModule_ContributeSimpleMarkUpContentActivity.SimpleMarkUpContentActivitySubcomponent.Factory> simpleMarkUpContentActivitySubcomponentFactoryProvider;

  /**
   * Provider for SearchFragment. Its subcomponent sets the logger and analytics.
   */
  private Provider<FragmentProviderModule_ContributeSearchFragment.SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

  /**
   * Provider for SearchRecentsFragment. Its subcomponent injects the analytics object through two
   * injectors plus the recent-search flag.
   */
  private Provider<FragmentProviderModule_ContributeSearchRecentsFragment.SearchRecentsFragmentSubcomponent.Factory> searchRecentsFragmentSubcomponentFactoryProvider;

  /**
   * Provider for SearchResultsFragment. Its subcomponent sets the same fields as
   * SearchRecentsFragment.
   */
  private Provider<FragmentProviderModule_ContributeSearchResultsFragment.SearchResultsFragmentSubcomponent.Factory> searchResultsFragmentSubcomponentFactoryProvider;

  /**
   * Provider for WelcomeFragment. Its subcomponent sets the logger, preference manager and
   * analytics.
   */
  private Provider<FragmentProviderModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent.Factory> welcomeFragmentSubcomponentFactoryProvider;

  /**
   * Provider for SignInFragment. Its subcomponent adds the user place manager to the logger,
   * analytics and preference manager.
   */
  private Provider<FragmentProviderModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory> signInFragmentSubcomponentFactoryProvider;

  /**
   * Provider for SignInThankYouFragment. Its subcomponent sets the logger and analytics.
   */
  private Provider<FragmentProviderModule_ContributeSignInThankYouFragment.SignInThankYouFragmentSubcomponent.Factory> signInThankYouFragmentSubcomponentFactoryProvider;

  /**
   * Provider for WhatsOnFragment. Its subcomponent fills the DiscoverListFragment fields.
   */
  private Provider<FragmentProviderModule_ContributeWhatsOnFragment.WhatsOnFragmentSubcomponent.Factory> whatsOnFragmentSubcomponentFactoryProvider;

  /**
   * Provider for WhatsOnTabsFragment. Its subcomponent sets the logger, analytics and preference
   * manager.
   */
  private Provider<FragmentProviderModule_ContributeWhatsOnTabsFragment.WhatsOnTabsFragmentSubcomponent.Factory> whatsOnTabsFragmentSubcomponentFactoryProvider;

  /**
   * Provider for ShopFragment. Its subcomponent sets the logger and analytics.
   */
  private Provider<FragmentProviderModule_ContributeShopFragment.ShopFragmentSubcomponent.Factory> shopFragmentSubcomponentFactoryProvider;

  /**
   * Provider for VolunteerFragment. Its subcomponent sets the logger and analytics.
   */
  private Provider<FragmentProviderModule_ContributeVolunteerFragment.VolunteerFragmentSubcomponent.Factory> volunteerFragmentSubcomponentFactoryProvider;

  /**
   * Provider for SettingsFragment. Its subcomponent adds the geofence notifications flag and the
   * formatter.
   */
  private Provider<FragmentProviderModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

  /**
   * Provider for WhatsOnMapFragment. Its subcomponent fills the DiscoverMapFragment fields.
   */
  private Provider<FragmentProviderModule_ContributeWhatsOnMapFragment.WhatsOnMapFragmentSubcomponent.Factory> whatsOnMapFragmentSubcomponentFactoryProvider;

  /**
   * Provider for SinglePlaceUpdateService. Its subcomponent sets the place fetcher, the places
   * endpoint and the API executor.
   */
  private Provider<ServiceProviderModule_ContributeSinglePlaceUpdateService.SinglePlaceUpdateServiceSubcomponent.Factory> singlePlaceUpdateServiceSubcomponentFactoryProvider;

  /**
   * Provider for WhatsOnEventsService. Its subcomponent sets only the events fetcher.
   */
  private Provider<ServiceProviderModule_ContributeWhatsOnEventsService.WhatsOnEventsServiceSubcomponent.Factory> whatsOnEventsServiceSubcomponentFactoryProvider;

  /**
   * Provider for UkTownsUpdateService. Its subcomponent sets the manifest executor and the UK
   * towns timestamp.
   */
  private Provider<ServiceProviderModule_ContributeUkTownsUpdateService.UkTownsUpdateServiceSubcomponent.Factory> ukTownsUpdateServiceSubcomponentFactoryProvider;

  /**
   * Provider for TagUpdateService. Its subcomponent sets the tag fetcher and the manifest
   * executor.
   */
  private Provider<ServiceProviderModule_ContributeTagUpdateService.TagUpdateServiceSubcomponent.Factory> tagUpdateServiceSubcomponentFactoryProvider;

  /**
   * The plain SharedPreferences, cached once. Nearly all UI preferences and timestamps wrap it, so
   * initialize assigns it before any of them.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Secure SharedPreferences, cached once. The four token preferences and the geofence work
   * KeyValuePreference wrap it, so it must be set before them in initialize.
   */
  private Provider<SharedPreferences> provideSecurePreferencesProvider;

  /**
   * Unwrapped secure-preferences token. It is the first token argument of the authenticated
   * client.
   */
  private Provider<StringPreference> provideUserRefreshTokenProvider;

  /**
   * Preference-manager input created in initialize.
   */
  private Provider<StringPreference> provideWhatsOnStreamFiltersProvider;

  /**
   * Cached aggregate of twelve preferences. NtApp, every activity and several fragments receive
   * this one object.
   */
  private Provider<PreferenceManager> providePreferenceManagerProvider;

  /**
   * Stores the two modules that later calls still need, then fills every Provider field.
   * initialize must run before initialize2: each factory keeps the Provider objects passed to
   * create at that moment, so running initialize2 first would hand it null fields such as
   * provideSharedPreferencesProvider, provideGsonProvider and provideOkHttpClientProvider.
   */
  private DaggerAppComponent(
      AppModule appModuleParam,
      DataModule dataModuleParam,
      ConfigurationDependentDataModule configurationDependentDataModuleParam,
      ApiModule apiModuleParam,
      UiModule uiModuleParam,
      FeatureModule featureModuleParam) {
    // Only dataModule and appModule are kept as fields; the other four modules are reachable only
    // through the factories that initialize and initialize2 build from them.
    this.dataModule = dataModuleParam;
    this.appModule = appModuleParam;
    // Sets up the token, auth and my-places chain, every subcomponent factory provider, and the
    // preferences that initialize2 will need.
    initialize(appModuleParam, dataModuleParam, configurationDependentDataModuleParam, apiModuleParam, uiModuleParam, featureModuleParam);
    // Completes the graph using fields that initialize has already set.
    initialize2(appModuleParam, dataModuleParam, configurationDependentDataModuleParam, apiModuleParam, uiModuleParam, featureModuleParam);
  }

  /**
   * The only way to get a component, since the constructor is private. Builder.build decides which
   * modules must be supplied and which get default instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new DispatchingAndroidInjector on each call, from a freshly built class map. The
   * second map, for string class-name keys, is empty, so only the Class keys are looked up.
   * inject(NtApp) calls this once per call.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Not cached: each GeofencingBroadcastReceiver injection gets a new KeyValuePreference, but
   * every one of them is built over the same cached secure SharedPreferences.
   */
  private KeyValuePreference geofenceWorkValidityKeyValuePreference() {
    return DataModule_ProvideGeofenceStoragePreferenceFactory.provideGeofenceStoragePreference(dataModule, provideSecurePreferencesProvider.get());
  }

  /**
   * Order inside follows dependencies. The secure preferences come before the four token
   * preferences; the auth endpoint, plain client and interceptor come before the auth REST
   * interface; that interface and Gson come before the authenticated client, which in turn feeds
   * the my-places interface and the user place manager. It then installs the subcomponent factory
   * providers and ends with the shared preferences and the four preferences that initialize2's
   * preference manager needs.
   */
  private void initialize(final AppModule appModuleParam, final DataModule dataModuleParam,
      final ConfigurationDependentDataModule configurationDependentDataModuleParam,
      final ApiModule apiModuleParam, final UiModule uiModuleParam, final FeatureModule featureModuleParam) {
    // Assigned first because provideUserPlaceManagerProvider, a few lines down, takes it.
    this.provideApiThreadPoolExecutorServiceProvider = DoubleCheck.provider(DataModule_ProvideApiThreadPoolExecutorServiceFactory.create(dataModuleParam));
    // Left unwrapped; the factory returns the context held by AppModule, so caching would add
    // nothing here.
    this.provideApplicationContextProvider = AppModule_ProvideApplicationContextFactory.create(appModuleParam);
    // Needs the context from the line above. Every secure token preference below wraps this one
    // cached instance.
    this.provideSecurePreferencesProvider = DoubleCheck.provider(DataModule_ProvideSecurePreferencesFactory.create(dataModuleParam, provideApplicationContextProvider));
    this.providePersonalisationBaseEndpointProvider = DoubleCheck.provider(ApiModule_ProvidePersonalisationBaseEndpointFactory.create(apiModuleParam));
    // The four token preferences are left unwrapped, so each get() makes a new wrapper; all of
    // them still sit on the one cached secure SharedPreferences.
    this.provideUserRefreshTokenProvider = DataModule_ProvideUserRefreshTokenFactory.create(dataModuleParam, provideSecurePreferencesProvider);
    this.provideUserAccessTokenProvider = DataModule_ProvideUserAccessTokenFactory.create(dataModuleParam, provideSecurePreferencesProvider);
    this.provideUserRefreshExpiryProvider = DataModule_ProvideUserRefreshExpiryFactory.create(dataModuleParam, provideSecurePreferencesProvider);
    this.provideUserTokenRefreshTimestampProvider = DataModule_ProvideUserTokenRefreshTimestampFactory.create(dataModuleParam, provideSecurePreferencesProvider);
    // The auth endpoint, plain client and interceptor are all created before the auth REST
    // interface, which takes all three.
    this.provideAuthBaseEndpointProvider = DoubleCheck.provider(ApiModule_ProvideAuthBaseEndpointFactory.create(apiModuleParam));
    this.provideOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideOkHttpClientFactory.create(dataModuleParam, provideApplicationContextProvider));
    this.requestInterceptorProvider = DoubleCheck.provider(RequestInterceptor_Factory.create());
    // Built on the plain client, which keeps the authenticated client, created two lines later,
    // out of its own dependency chain.
    this.provideAuthRestInterfaceProvider = DoubleCheck.provider(ApiModule_ProvideAuthRestInterfaceFactory.create(apiModuleParam, provideAuthBaseEndpointProvider, provideOkHttpClientProvider, requestInterceptorProvider));
    // Created before the authenticated client and the last-searched-location preference, both of
    // which take it.
    this.provideGsonProvider = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(apiModuleParam));
    // Depends on eight providers, all of them assigned above. Moving this line higher would pass
    // nulls into the factory.
    this.provideAuthenticatedOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideAuthenticatedOkHttpClientFactory.create(dataModuleParam, provideApplicationContextProvider, provideUserRefreshTokenProvider, provideUserAccessTokenProvider, provideUserRefreshExpiryProvider, provideUserTokenRefreshTimestampProvider, provideAuthRestInterfaceProvider, provideGsonProvider));
    this.provideMyPlacesRestInterfaceProvider = DoubleCheck.provider(ApiModule_ProvideMyPlacesRestInterfaceFactory.create(apiModuleParam, providePersonalisationBaseEndpointProvider, provideAuthenticatedOkHttpClientProvider, requestInterceptorProvider));
    // Last link of the auth chain: the API executor plus the my-places interface.
    this.provideUserPlaceManagerProvider = DoubleCheck.provider(DataModule_ProvideUserPlaceManagerFactory.create(dataModuleParam, provideApplicationContextProvider, provideApiThreadPoolExecutorServiceProvider, provideMyPlacesRestInterfaceProvider));
    // Each anonymous Provider's get() returns a new factory object. The factories hold no fields,
    // so making one per injection costs only an allocation, and none of these providers is wrapped
    // in DoubleCheck.
    this.placesContentProviderSubcomponentFactoryProvider = new Provider<ContentProviderModule_ContributePlacesContentProvider.PlacesContentProviderSubcomponent.Factory>() {
      @Override
      public ContentProviderModule_ContributePlacesContentProvider.PlacesContentProviderSubcomponent.Factory get(
          ) {
        return new PlacesContentProviderSubcomponentFactory();
      }
    };
    this.eventsContentProviderSubcomponentFactoryProvider = new Provider<ContentProviderModule_ContributeEventsContentProvider.EventsContentProviderSubcomponent.Factory>() {
      @Override
      public ContentProviderModule_ContributeEventsContentProvider.EventsContentProviderSubcomponent.Factory get(
          ) {
        return new EventsContentProviderSubcomponentFactory();
      }
    };
    // Activity factory providers start here; each leads to a subcomponent that at least sets the
    // three BaseActivity fields.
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
    // Fragment factory providers start here; most of their subcomponents set the BaseFragment
    // logger first.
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
    // Service factory providers; their subcomponents inject fetchers, executors and last-updated
    // timestamps.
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
    // The two broadcast-receiver providers close the factory list.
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
    // Logger and analytics are cached here, and every subcomponent reads them later through these
    // fields.
    this.provideFileLoggerProvider = DoubleCheck.provider(AppModule_ProvideFileLoggerFactory.create(appModuleParam));
    this.provideAdobeAnalyticsProvider = DoubleCheck.provider(ApiModule_ProvideAdobeAnalyticsFactory.create(apiModuleParam));
    // The plain shared preferences must be set before the four preference providers that follow
    // and before most of initialize2.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(DataModule_ProvideSharedPreferencesFactory.create(dataModuleParam, provideApplicationContextProvider));
    this.provideDiscoveryStreamFiltersProvider = DoubleCheck.provider(DataModule_ProvideDiscoveryStreamFiltersFactory.create(dataModuleParam, provideSharedPreferencesProvider));
    this.provideWhatsOnStreamFiltersProvider = DoubleCheck.provider(DataModule_ProvideWhatsOnStreamFiltersFactory.create(dataModuleParam, provideSharedPreferencesProvider));
    this.provideWhatsOnFilteringDateProvider = DoubleCheck.provider(DataModule_ProvideWhatsOnFilteringDateFactory.create(dataModuleParam, provideSharedPreferencesProvider));
    this.provideLastSearchedLocationProvider = DoubleCheck.provider(DataModule_ProvideLastSearchedLocationFactory.create(dataModuleParam, provideSharedPreferencesProvider, provideGsonProvider));
  }

  /**
   * Second half of the wiring, relying on fields that initialize has already set. Each provider
   * follows its inputs: the preference manager after its twelve preferences, the download manager
   * before the file downloader, the events endpoint before its REST interface, fetcher and
   * updater, Apollo before the open-places fetcher, and the image endpoints and interceptor before
   * the image REST interface and fetcher, which the place fetcher then needs.
   */
  private void initialize2(final AppModule appModuleParam, final DataModule dataModuleParam,
      final ConfigurationDependentDataModule configurationDependentDataModuleParam,
      final ApiModule apiModuleParam, final UiModule uiModuleParam,
      final FeatureModule featureModuleParam) {
    // Location preference parsed with Gson, so both the shared preferences and Gson from
    // initialize must already exist.
    this.provideLastKnownLocationProvider = DoubleCheck.provider(
        DataModule_ProvideLastKnownLocationFactory.create(dataModuleParam,
            provideSharedPreferencesProvider, provideGsonProvider));
    this.provideLocationServicesCheckedProvider = DoubleCheck.provider(
        DataModule_ProvideLocationServicesCheckedFactory.create(dataModuleParam,
            provideSharedPreferencesProvider));
    this.provideLocationCroutonShownProvider = DoubleCheck.provider(
        DataModule_ProvideLocationCroutonShownFactory.create(dataModuleParam,
            provideSharedPreferencesProvider));
    this.provideMenuShowcasePreferenceProvider = DoubleCheck.provider(
        DataModule_ProvideMenuShowcasePreferenceFactory.create(dataModuleParam,
            provideSharedPreferencesProvider));
    this.provideLegacyWelcomeScreenPreferenceProvider = DoubleCheck.provider(
        DataModule_ProvideLegacyWelcomeScreenPreferenceFactory.create(dataModuleParam,
            provideSharedPreferencesProvider));
    this.provideOnboardingScreenPreferenceProvider = DoubleCheck.provider(
        DataModule_ProvideOnboardingScreenPreferenceFactory.create(dataModuleParam,
            provideSharedPreferencesProvider));
    this.provideDiscoverScreenPreferenceProvider = DoubleCheck.provider(
        DataModule_ProvideDiscoverScreenPreferenceFactory.create(dataModuleParam,
            provideSharedPreferencesProvider));
    this.provideSignInSkippedProvider = DoubleCheck.provider(
        DataModule_ProvideSignInSkippedFactory.create(dataModuleParam,
            provideSharedPreferencesProvider));
    // Twelve preference providers go in, in this order; four come from initialize and eight from
    // the lines just above. It must stay after all of them.
    this.providePreferenceManagerProvider = DoubleCheck.provider(
        DataModule_ProvidePreferenceManagerFactory.create(dataModuleParam,
            provideDiscoveryStreamFiltersProvider, provideWhatsOnStreamFiltersProvider,
            provideWhatsOnFilteringDateProvider, provideLastSearchedLocationProvider,
            provideLastKnownLocationProvider, provideLocationServicesCheckedProvider,
            provideLocationCroutonShownProvider, provideMenuShowcasePreferenceProvider,
            provideLegacyWelcomeScreenPreferenceProvider,
            provideOnboardingScreenPreferenceProvider, provideDiscoverScreenPreferenceProvider,
            provideSignInSkippedProvider));
    // Only needs FeatureModule. NtApp and HomeActivity share the cached result.
    this.provideRuntimeBehaviourProvider = DoubleCheck.provider(
        FeatureModule_ProvideRuntimeBehaviourFactory.create(featureModuleParam));
    this.providePlacesDatabaseHelperProvider = DoubleCheck.provider(
        ConfigurationDependentDataModule_ProvidePlacesDatabaseHelperFactory.create(configurationDependentDataModuleParam, provideApplicationContextProvider));
    this.provideEventsDatabaseHelperProvider = DoubleCheck.provider(
        DataModule_ProvideEventsDatabaseHelperFactory.create(dataModuleParam,
            provideApplicationContextProvider));
    // One fused location client for every activity, through BaseActivity's injector.
    this.provideFusedLocationProviderClientProvider = DoubleCheck.provider(
        DataModule_ProvideFusedLocationProviderClientFactory.create(dataModuleParam,
            provideApplicationContextProvider));
    // Read only by HomeActivity.
    this.provideAppUpdateManagerProvider = DoubleCheck.provider(
        FeatureModule_ProvideAppUpdateManagerFactory.create(featureModuleParam,
            provideApplicationContextProvider));
    this.provideDownloadManagerProvider = DoubleCheck.provider(
        DataModule_ProvideDownloadManagerFactory.create(dataModuleParam,
            provideApplicationContextProvider));
    this.provideFileDownloaderProvider = DoubleCheck.provider(
        DataModule_ProvideFileDownloaderFactory.create(dataModuleParam,
            provideDownloadManagerProvider));
    // Start of the events chain: endpoint, then REST interface, fetcher and updater, each taking
    // the one before it.
    this.provideNationalTrustEventsEndpointProvider = DoubleCheck.provider(
        ApiModule_ProvideNationalTrustEventsEndpointFactory.create(apiModuleParam));
    this.provideEventsRestInterfaceProvider = DoubleCheck.provider(
        ApiModule_ProvideEventsRestInterfaceFactory.create(apiModuleParam,
            provideNationalTrustEventsEndpointProvider, provideOkHttpClientProvider,
            requestInterceptorProvider));
    this.provideEventsFetcherProvider = DoubleCheck.provider(
        ApiModule_ProvideEventsFetcherFactory.create(apiModuleParam,
            provideEventsRestInterfaceProvider, provideGsonProvider));
    // Needs both the context and the events fetcher created just above.
    this.provideEventsUpdaterProvider = DoubleCheck.provider(
        ApiModule_ProvideEventsUpdaterFactory.create(apiModuleParam,
            provideApplicationContextProvider, provideEventsFetcherProvider));
    this.provideTextFormatterProvider = DoubleCheck.provider(
        UiModule_ProvideTextFormatterFactory.create(uiModuleParam,
            provideApplicationContextProvider));
    // Left unwrapped. It is read only by the cached geofence manager a few lines below.
    this.provideGeofencingConfigProvider = ConfigurationDependentDataModule_ProvideGeofencingConfigFactory.create(configurationDependentDataModuleParam);
    this.provideGeofencesProvider = DataModule_ProvideGeofencesFactory.create(dataModuleParam,
        provideSharedPreferencesProvider);
    this.provideGeofencingClientProvider = DoubleCheck.provider(
        DataModule_ProvideGeofencingClientFactory.create(dataModuleParam,
            provideApplicationContextProvider));
    // Assigned after the config, the geofences preference and the GeofencingClient, all of which
    // it takes.
    this.provideGeofenceManagerProvider = DoubleCheck.provider(
        DataModule_ProvideGeofenceManagerFactory.create(dataModuleParam,
            provideApplicationContextProvider, provideGeofencingConfigProvider,
            provideGsonProvider, provideGeofencesProvider, provideGeofencingClientProvider));
    // Apollo client over the plain OkHttp client. The open-places fetcher on the next line needs
    // it.
    this.provideApolloClientProvider = DoubleCheck.provider(
        DataModule_ProvideApolloClientFactory.create(dataModuleParam, provideOkHttpClientProvider));
    this.provideOpenPlacesFetcherProvider = DoubleCheck.provider(
        ApiModule_ProvideOpenPlacesFetcherFactory.create(apiModuleParam,
            provideApolloClientProvider));
    // Places endpoint, used below for the notice, place and manifest REST interfaces.
    this.provideNationalTrustPlacesEndpointProvider = DoubleCheck.provider(
        ApiModule_ProvideNationalTrustPlacesEndpointFactory.create(apiModuleParam));
    this.provideNoticeRestInterfaceProvider = DoubleCheck.provider(
        ApiModule_ProvideNoticeRestInterfaceFactory.create(apiModuleParam,
            provideNationalTrustPlacesEndpointProvider, provideOkHttpClientProvider,
            requestInterceptorProvider));
    // Unwrapped notices preference, read by the notice fetcher built next.
    this.provideNoticesProvider = DataModule_ProvideNoticesFactory.create(dataModuleParam,
        provideSharedPreferencesProvider);
    this.provideNoticeFetcherProvider = DoubleCheck.provider(
        ApiModule_ProvideNoticeFetcherFactory.create(apiModuleParam,
            provideNoticeRestInterfaceProvider, provideGsonProvider, provideNoticesProvider));
    this.provideDeprecationViewSeenPreferenceProvider = DoubleCheck.provider(
        DataModule_ProvideDeprecationViewSeenPreferenceFactory.create(dataModuleParam,
            provideSharedPreferencesProvider));
    this.provideDeprecationManagerProvider = DoubleCheck.provider(
        DataModule_ProvideDeprecationManagerFactory.create(dataModuleParam,
            provideDeprecationViewSeenPreferenceProvider));
    this.provideAppNoticeManagerProvider = DoubleCheck.provider(
        DataModule_ProvideAppNoticeManagerFactory.create(dataModuleParam,
            provideSharedPreferencesProvider));
    this.provideCloudinaryBaseEndpointProvider = DoubleCheck.provider(
        ApiModule_ProvideCloudinaryBaseEndpointFactory.create(apiModuleParam));
    this.provideCloudinaryMediaBaseEndpointProvider = DoubleCheck.provider(
        ApiModule_ProvideCloudinaryMediaBaseEndpointFactory.create(apiModuleParam));
    this.cloudinaryRequestInterceptorProvider = DoubleCheck.provider(CloudinaryRequestInterceptor_Factory.create());
    // Takes both image endpoints, the plain client and the separate image interceptor.
    this.provideCloudinaryRestInterfaceProvider = DoubleCheck.provider(
        ApiModule_ProvideCloudinaryRestInterfaceFactory.create(apiModuleParam,
            provideCloudinaryBaseEndpointProvider, provideCloudinaryMediaBaseEndpointProvider,
            provideOkHttpClientProvider, cloudinaryRequestInterceptorProvider));
    this.provideCloudinaryFetcherProvider = DoubleCheck.provider(
        ApiModule_ProvideCloudinaryFetcherFactory.create(apiModuleParam,
            provideCloudinaryRestInterfaceProvider, provideGsonProvider));
    this.provideGeofenceNotificationsEnabledPreferenceProvider = DoubleCheck.provider(
        DataModule_ProvideGeofenceNotificationsEnabledPreferenceFactory.create(dataModuleParam,
            provideSharedPreferencesProvider));
    this.provideHasRecentSearchPreferenceProvider = DoubleCheck.provider(
        DataModule_ProvideHasRecentSearchPreferenceFactory.create(dataModuleParam,
            provideSharedPreferencesProvider));
    this.providePlaceRestInterfaceProvider = DoubleCheck.provider(
        ApiModule_ProvidePlaceRestInterfaceFactory.create(apiModuleParam,
            provideNationalTrustPlacesEndpointProvider, provideOkHttpClientProvider,
            requestInterceptorProvider));
    // Combines the place REST interface, the image fetcher and Gson.
    this.providePlaceFetcherProvider = DoubleCheck.provider(
        ApiModule_ProvidePlaceFetcherFactory.create(apiModuleParam,
            providePlaceRestInterfaceProvider, provideCloudinaryFetcherProvider, provideGsonProvider));
    this.provideManifestRestInterfaceProvider = DoubleCheck.provider(
        ApiModule_ProvideManifestRestInterfaceFactory.create(apiModuleParam,
            provideNationalTrustPlacesEndpointProvider, provideOkHttpClientProvider,
            requestInterceptorProvider));
    // Manifest fetcher; the attribute and places update services read it.
    this.provideManifestFetcherProvider = DoubleCheck.provider(
        ApiModule_ProvideManifestFetcherFactory.create(apiModuleParam,
            provideManifestRestInterfaceProvider, provideGsonProvider));
    this.providePlacesLastUpdatedProvider = DoubleCheck.provider(
        DataModule_ProvidePlacesLastUpdatedFactory.create(dataModuleParam,
            provideSharedPreferencesProvider));
    // The manifest pool; several update service subcomponents read it.
    this.provideManifestThreadPoolExecutorServiceProvider = DoubleCheck.provider(
        DataModule_ProvideManifestThreadPoolExecutorServiceFactory.create(dataModuleParam));
    this.provideUkTownsLastUpdatedProvider = DoubleCheck.provider(
        DataModule_ProvideUkTownsLastUpdatedFactory.create(dataModuleParam,
            provideSharedPreferencesProvider));
    // Tag endpoint, REST interface and fetcher follow the same chain as the events ones.
    this.provideTagsBaseEndpointProvider = DoubleCheck.provider(
        ApiModule_ProvideTagsBaseEndpointFactory.create(apiModuleParam));
    this.provideTagRestInterfaceProvider = DoubleCheck.provider(
        ApiModule_ProvideTagRestInterfaceFactory.create(apiModuleParam,
            provideTagsBaseEndpointProvider, provideOkHttpClientProvider, requestInterceptorProvider));
    this.provideTagFetcherProvider = DoubleCheck.provider(
        ApiModule_ProvideTagFetcherFactory.create(apiModuleParam, provideTagRestInterfaceProvider,
            provideGsonProvider));
    // Named for directions, but it is the LongPreference that DirectionsUpdateService receives as
    // its last-updated value.
    this.provideDirectionsProvider = DoubleCheck.provider(
        DataModule_ProvideDirectionsFactory.create(dataModuleParam,
            provideSharedPreferencesProvider));
    // Remaining timestamps, one per update service.
    this.provideNotesLastUpdatedProvider = DoubleCheck.provider(
        DataModule_ProvideNotesLastUpdatedFactory.create(dataModuleParam,
            provideSharedPreferencesProvider));
    this.provideAdmissionPricesLastUpdatedProvider = DoubleCheck.provider(
        DataModule_ProvideAdmissionPricesLastUpdatedFactory.create(dataModuleParam,
            provideSharedPreferencesProvider));
    this.provideOpeningTimesLastUpdatedProvider = DoubleCheck.provider(
        DataModule_ProvideOpeningTimesLastUpdatedFactory.create(dataModuleParam,
            provideSharedPreferencesProvider));
  }

  /**
   * Fills NtApp's fields in a fixed order. loginManager(), dispatchingAndroidInjectorOfObject()
   * and provideMyPlaceRefreshActivityLifecycle() each build a new object on every call, while the
   * logger, analytics, preference manager and runtime behaviour are the cached ones.
   */
  private NtApp injectNtApp(NtApp instance) {
    // Each call builds a new LoginManager through loginManager(), rather than reusing a cached
    // one.
    NtApp_MembersInjector.injectLoginManager(instance, loginManager());
    // The dispatcher NtApp receives; the map inside it routes each Android class to its
    // subcomponent factory.
    NtApp_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorOfObject());
    NtApp_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
    // Goes through the public provider method, so NtApp gets a new lifecycle object that shares
    // the cached executor, REST interface and place manager.
    NtApp_MembersInjector.injectMyPlaceRefreshActivityLifecycle(
        instance, provideMyPlaceRefreshActivityLifecycle());
    NtApp_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
    NtApp_MembersInjector.injectMPreferenceManager(
        instance, providePreferenceManagerProvider.get());
    NtApp_MembersInjector.injectRuntimeBehaviour(instance, provideRuntimeBehaviourProvider.get());
    return instance;
  }

  /**
   * Not cached. Each call pulls the API executor, user place manager, auth REST interface and Gson
   * from their cached providers, but builds four new token preference wrappers and takes the
   * context straight from appModule.
   */
  private LoginManager loginManager() {
    return DataModule_ProvideLoginManagerFactory.provideLoginManager(
        dataModule,
        provideApiThreadPoolExecutorServiceProvider.get(),
        userRefreshTokenStringPreference(),
        userAccessTokenStringPreference(),
        userRefreshTokenExpiryLongPreference(),
        userTokenRefreshTimestampLongPreference(),
        provideUserPlaceManagerProvider.get(),
        provideAuthRestInterfaceProvider.get(),
        provideGsonProvider.get(),
        AppModule_ProvideApplicationContextFactory.provideApplicationContext(appModule));
  }

  /**
   * Maps each injectable Android class to the Provider of its subcomponent factory. The raw
   * Provider casts are needed because each field's type names a specific factory interface, while
   * the map's value type is the general AndroidInjector.Factory. A class missing from the map
   * cannot be injected through the dispatcher.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // 77 sizes the builder for the 77 put calls: 2 content providers, 16 activities, 46 fragments,
    // 11 services and 2 receivers.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(77).put(PlacesContentProvider.class, ((Provider) placesContentProviderSubcomponentFactoryProvider)).put(EventsContentProvider.class, ((Provider) eventsContentProviderSubcomponentFactoryProvider)).put(HomeActivity.class, ((Provider) homeActivitySubcomponentFactoryProvider)).put(CalendarActivity.class, ((Provider) calendarActivitySubcomponentFactoryProvider)).put(EventActivity.class, ((Provider) eventActivitySubcomponentFactoryProvider)).put(EventCalendarActivity.class, ((Provider) eventCalendarActivitySubcomponentFactoryProvider)).put(FilterActivity.class, ((Provider) filterActivitySubcomponentFactoryProvider)).put(MyPlacesActivity.class, ((Provider) myPlacesActivitySubcomponentFactoryProvider)).put(OccurrenceCalendarActivity.class, ((Provider) occurrenceCalendarActivitySubcomponentFactoryProvider)).put(PlaceActivity.class, ((Provider) placeActivitySubcomponentFactoryProvider)).put(PlaceAllEventsActivity.class, ((Provider) placeAllEventsActivitySubcomponentFactoryProvider)).put(PlaceGalleryActivity.class, ((Provider) placeGalleryActivitySubcomponentFactoryProvider)).put(PlaceInfoActivity.class, ((Provider) placeInfoActivitySubcomponentFactoryProvider)).put(SearchActivity.class, ((Provider) searchActivitySubcomponentFactoryProvider)).put(SignInActivity.class, ((Provider) signInActivitySubcomponentFactoryProvider)).put(SimpleMarkUpContentActivity.class, ((Provider) simpleMarkUpContentActivitySubcomponentFactoryProvider)).put(WelcomeActivity.class, ((Provider) welcomeActivitySubcomponentFactoryProvider)).put(WebViewActivity.class, ((Provider) webViewActivitySubcomponentFactoryProvider)).put(DiscoverTabsFragment.class, ((Provider) discoverTabsFragmentSubcomponentFactoryProvider)).put(DiscoverListFragment.class, ((Provider) discoverListFragmentSubcomponentFactoryProvider)).put(DiscoverMapFragment.class, ((Provider) discoverMapFragmentSubcomponentFactoryProvider)).put(PlaceFragment.class, ((Provider) placeFragmentSubcomponentFactoryProvider)).put(PlaceFacilitiesListFragment.class, ((Provider) placeFacilitiesListFragmentSubcomponentFactoryProvider)).put(PlaceFacilitiesFragment.class, ((Provider) placeFacilitiesFragmentSubcomponentFactoryProvider)).put(PlaceDirectionsFragment.class, ((Provider) placeDirectionsFragmentSubcomponentFactoryProvider)).put(PlaceAllEventsFragment.class, ((Provider) placeAllEventsFragmentSubcomponentFactoryProvider)).put(OccurrencesPagerFragment.class, ((Provider) occurrencesPagerFragmentSubcomponentFactoryProvider)).put(OccurrenceFragment.class, ((Provider) occurrenceFragmentSubcomponentFactoryProvider)).put(OccurrenceCalendarFragment.class, ((Provider) occurrenceCalendarFragmentSubcomponentFactoryProvider)).put(MyPlacesTabsFragment.class, ((Provider) myPlacesTabsFragmentSubcomponentFactoryProvider)).put(MyPlacesMapFragment.class, ((Provider) myPlacesMapFragmentSubcomponentFactoryProvider)).put(MyPlacesListFragment.class, ((Provider) myPlacesListFragmentSubcomponentFactoryProvider)).put(MyPlacesIntroFragment.class, ((Provider) myPlacesIntroFragmentSubcomponentFactoryProvider)).put(WelcomeFragment.class, ((Provider) welcomeFragmentSubcomponentFactoryProvider)).put(VolunteerFragment.class, ((Provider) volunteerFragmentSubcomponentFactoryProvider)).put(SignInThankYouFragment.class, ((Provider) signInThankYouFragmentSubcomponentFactoryProvider)).put(SignInFragment.class, ((Provider) signInFragmentSubcomponentFactoryProvider)).put(ShopFragment.class, ((Provider) shopFragmentSubcomponentFactoryProvider)).put(SettingsFragment.class, ((Provider) settingsFragmentSubcomponentFactoryProvider)).put(SearchResultsFragment.class, ((Provider) searchResultsFragmentSubcomponentFactoryProvider)).put(SearchRecentsFragment.class, ((Provider) searchRecentsFragmentSubcomponentFactoryProvider)).put(SearchFragment.class, ((Provider) searchFragmentSubcomponentFactoryProvider)).put(PlaceVisitFragment.class, ((Provider) placeVisitFragmentSubcomponentFactoryProvider)).put(PlacePricesFragment.class, ((Provider) placePricesFragmentSubcomponentFactoryProvider)).put(PlaceOpeningTimesFragment.class, ((Provider) placeOpeningTimesFragmentSubcomponentFactoryProvider)).put(PlaceOpeningTimesDayFragment.class, ((Provider) placeOpeningTimesDayFragmentSubcomponentFactoryProvider)).put(PlaceMapFragment.class, ((Provider) placeMapFragmentSubcomponentFactoryProvider)).put(PlaceGalleryFragment.class, ((Provider) placeGalleryFragmentSubcomponentFactoryProvider)).put(WhatsOnFragment.class, ((Provider) whatsOnFragmentSubcomponentFactoryProvider)).put(WhatsOnMapFragment.class, ((Provider) whatsOnMapFragmentSubcomponentFactoryProvider)).put(WhatsOnTabsFragment.class, ((Provider) whatsOnTabsFragmentSubcomponentFactoryProvider)).put(MembershipFragment.class, ((Provider) membershipFragmentSubcomponentFactoryProvider)).put(HolidayFragment.class, ((Provider) holidayFragmentSubcomponentFactoryProvider)).put(HelpFragment.class, ((Provider) helpFragmentSubcomponentFactoryProvider)).put(FilterFragment.class, ((Provider) filterFragmentSubcomponentFactoryProvider)).put(FilterEventsFragment.class, ((Provider) filterEventsFragmentSubcomponentFactoryProvider)).put(EventsCalendarFragment.class, ((Provider) eventsCalendarFragmentSubcomponentFactoryProvider)).put(EventFragment.class, ((Provider) eventFragmentSubcomponentFactoryProvider)).put(DonateFragment.class, ((Provider) donateFragmentSubcomponentFactoryProvider)).put(CreditsFragment.class, ((Provider) creditsFragmentSubcomponentFactoryProvider)).put(CalendarFragment.class, ((Provider) calendarFragmentSubcomponentFactoryProvider)).put(AboutUsFragment.class, ((Provider) aboutUsFragmentSubcomponentFactoryProvider)).put(PlacesNearByFragment.class, ((Provider) placesNearByFragmentSubcomponentFactoryProvider)).put(GalleryImageFragment.class, ((Provider) galleryImageFragmentSubcomponentFactoryProvider)).put(PlacesUpdateService.class, ((Provider) placesUpdateServiceSubcomponentFactoryProvider)).put(WhatsOnEventsService.class, ((Provider) whatsOnEventsServiceSubcomponentFactoryProvider)).put(UkTownsUpdateService.class, ((Provider) ukTownsUpdateServiceSubcomponentFactoryProvider)).put(PlaceAttributeUpdateService.class, ((Provider) placeAttributeUpdateServiceSubcomponentFactoryProvider)).put(ImagesUpdateService.class, ((Provider) imagesUpdateServiceSubcomponentFactoryProvider)).put(TagUpdateService.class, ((Provider) tagUpdateServiceSubcomponentFactoryProvider)).put(SinglePlaceUpdateService.class, ((Provider) singlePlaceUpdateServiceSubcomponentFactoryProvider)).put(DirectionsUpdateService.class, ((Provider) directionsUpdateServiceSubcomponentFactoryProvider)).put(NotesUpdateService.class, ((Provider) notesUpdateServiceSubcomponentFactoryProvider)).put(AdmissionPricesUpdateService.class, ((Provider) admissionPricesUpdateServiceSubcomponentFactoryProvider)).put(OpeningTimesUpdateService.class, ((Provider) openingTimesUpdateServiceSubcomponentFactoryProvider)).put(DownloadableContentStatusReceiver.class, ((Provider) downloadableContentStatusReceiverSubcomponentFactoryProvider)).put(GeofencingBroadcastReceiver.class, ((Provider) geofencingBroadcastReceiverSubcomponentFactoryProvider)).build();
  }

  /**
   * Builds a new access-token StringPreference on each call, over the cached secure preferences.
   * Only loginManager() calls it.
   */
  private StringPreference userAccessTokenStringPreference() {
    return DataModule_ProvideUserAccessTokenFactory.provideUserAccessToken(dataModule, provideSecurePreferencesProvider.get());
  }

  /**
   * New refresh-expiry LongPreference on each call, for loginManager().
   */
  private LongPreference userRefreshTokenExpiryLongPreference() {
    return DataModule_ProvideUserRefreshExpiryFactory.provideUserRefreshExpiry(dataModule, provideSecurePreferencesProvider.get());
  }

  /**
   * New refresh-token StringPreference on each call, for loginManager().
   */
  private StringPreference userRefreshTokenStringPreference() {
    return DataModule_ProvideUserRefreshTokenFactory.provideUserRefreshToken(dataModule, provideSecurePreferencesProvider.get());
  }

  /**
   * New refresh-timestamp LongPreference on each call, for loginManager().
   */
  private LongPreference userTokenRefreshTimestampLongPreference() {
    return DataModule_ProvideUserTokenRefreshTimestampFactory.provideUserTokenRefreshTimestamp(dataModule, provideSecurePreferencesProvider.get());
  }

  @Override
  public void inject(Context context) {

  }

  /**
   * Reads the context straight from appModule, the same value provideApplicationContextProvider
   * yields.
   */
  @Override
  public Context provideApplicationContext() {
    return AppModule_ProvideApplicationContextFactory.provideApplicationContext(appModule);
  }

  /**
   * Hands out the cached logger, the same instance injected into NtApp and the fragments.
   */
  @Override
  public AbstractLogger provideFileLogger() {
    return provideFileLoggerProvider.get();
  }

  /**
   * Builds a new lifecycle object on every call, but its three inputs are cached, so all lifecycle
   * objects share one executor, one my-places interface and one user place manager.
   */
  @Override
  public MyPlaceRefreshActivityLifecycle provideMyPlaceRefreshActivityLifecycle() {
    return new MyPlaceRefreshActivityLifecycle(provideApiThreadPoolExecutorServiceProvider.get(), provideMyPlacesRestInterfaceProvider.get(), provideUserPlaceManagerProvider.get());
  }

  @Override
  public void inject(Object activity) {

  }

  /**
   * Delegates to injectNtApp; this is the only inject overload here that sets any fields.
   */
  @Override
  public void inject(NtApp application) {
    injectNtApp(application);
  }

  /**
   * Collects modules before build. Each setter rejects null right away through
   * Preconditions.checkNotNull, and each returns the builder so calls can be chained.
   */
  public static final class Builder {
    /**
     * The only module with no default; build fails if it was never set.
     */
    private AppModule appModule;

    private DataModule dataModule;

    private ConfigurationDependentDataModule configurationDependentDataModule;

    private ApiModule apiModule;

    private UiModule uiModule;

    private FeatureModule featureModule;

    private Builder() {
    }

    /**
     * Throws through checkBuilderRequirement if appModule is missing. Any other module left unset
     * is replaced by its no-argument instance, for example DataModule becomes new DataModule().
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // From here on, each null module gets a default instance, so a caller only has to pass the
      // modules it wants to replace.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (configurationDependentDataModule == null) {
        this.configurationDependentDataModule = new ConfigurationDependentDataModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (uiModule == null) {
        this.uiModule = new UiModule();
      }
      if (featureModule == null) {
        this.featureModule = new FeatureModule();
      }
      // Passes all six modules to the constructor, which wires every provider before returning.
      return new DaggerAppComponent(appModule, dataModule, configurationDependentDataModule, apiModule, uiModule, featureModule);
    }

    /**
     * Required setter: skipping it makes build throw.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional; replaces the default DataModule, which also becomes the dataModule field the
     * injection-time helpers use.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Optional; supplies the module behind the places database helper and the geofencing config.
     */
    public Builder configurationDependentDataModule(
        ConfigurationDependentDataModule configurationDependentDataModule) {
      this.configurationDependentDataModule = Preconditions.checkNotNull(configurationDependentDataModule);
      return this;
    }

    /**
     * Optional; replaces the default ApiModule for every endpoint, REST interface and fetcher.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    @Deprecated
    public Builder youtubeDataModule(YoutubeDataModule youtubeDataModule) {
      Preconditions.checkNotNull(youtubeDataModule);
      return this;
    }

    /**
     * Optional; UiModule supplies only the text formatter.
     */
    public Builder uiModule(UiModule uiModule) {
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }

    /**
     * Optional; FeatureModule supplies the runtime behaviour and the app update manager.
     */
    public Builder featureModule(FeatureModule featureModule) {
      this.featureModule = Preconditions.checkNotNull(featureModule);
      return this;
    }
  }

  /**
   * Null-checks the receiver, then wraps it in a new subcomponent. This is reached from the
   * geofencingBroadcastReceiver map entry.
   */
  private final class GeofencingBroadcastReceiverSubcomponentFactory implements BroadcastReceiverProviderModule_ContributeGeofencingBroadcastReceiver.GeofencingBroadcastReceiverSubcomponent.Factory {
    @Override
    public BroadcastReceiverProviderModule_ContributeGeofencingBroadcastReceiver.GeofencingBroadcastReceiverSubcomponent create(
        GeofencingBroadcastReceiver geofencingBroadcastReceiver) {
      // Throws NullPointerException for a null receiver before any subcomponent is created.
      Preconditions.checkNotNull(geofencingBroadcastReceiver);
      return new GeofencingBroadcastReceiverSubcomponentImpl(geofencingBroadcastReceiver);
    }
  }

  /**
   * Factory for the download-status receiver; a null receiver is rejected before the subcomponent
   * is built.
   */
  private final class DownloadableContentStatusReceiverSubcomponentFactory implements BroadcastReceiverProviderModule_ContributeDownloadableContentStatusReceiver.DownloadableContentStatusReceiverSubcomponent.Factory {
    @Override
    public BroadcastReceiverProviderModule_ContributeDownloadableContentStatusReceiver.DownloadableContentStatusReceiverSubcomponent create(
        DownloadableContentStatusReceiver downloadableContentStatusReceiver) {
      Preconditions.checkNotNull(downloadableContentStatusReceiver);
      return new DownloadableContentStatusReceiverSubcomponentImpl(downloadableContentStatusReceiver);
    }
  }

  /**
   * Factory for OpeningTimesUpdateService; checks for null, then creates the subcomponent.
   */
  private final class OpeningTimesUpdateServiceSubcomponentFactory implements ServiceProviderModule_ContributeOpeningTimesUpdateService.OpeningTimesUpdateServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributeOpeningTimesUpdateService.OpeningTimesUpdateServiceSubcomponent create(
        OpeningTimesUpdateService openingTimesUpdateService) {
      Preconditions.checkNotNull(openingTimesUpdateService);
      return new OpeningTimesUpdateServiceSubcomponentImpl(openingTimesUpdateService);
    }
  }

  /**
   * Factory for AdmissionPricesUpdateService; same null check and construction as the other
   * service factories.
   */
  private final class AdmissionPricesUpdateServiceSubcomponentFactory implements ServiceProviderModule_ContributeAdmissionPricesUpdateService.AdmissionPricesUpdateServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributeAdmissionPricesUpdateService.AdmissionPricesUpdateServiceSubcomponent create(
        AdmissionPricesUpdateService admissionPricesUpdateService) {
      Preconditions.checkNotNull(admissionPricesUpdateService);
      return new AdmissionPricesUpdateServiceSubcomponentImpl(admissionPricesUpdateService);
    }
  }

  /**
   * Factory for NotesUpdateService.
   */
  private final class NotesUpdateServiceSubcomponentFactory implements ServiceProviderModule_ContributeNotesUpdateService.NotesUpdateServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributeNotesUpdateService.NotesUpdateServiceSubcomponent create(
        NotesUpdateService notesUpdateService) {
      Preconditions.checkNotNull(notesUpdateService);
      return new NotesUpdateServiceSubcomponentImpl(notesUpdateService);
    }
  }

  /**
   * Factory for DirectionsUpdateService.
   */
  private final class DirectionsUpdateServiceSubcomponentFactory implements ServiceProviderModule_ContributeDirectionsUpdateService.DirectionsUpdateServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributeDirectionsUpdateService.DirectionsUpdateServiceSubcomponent create(
        DirectionsUpdateService directionsUpdateService) {
      Preconditions.checkNotNull(directionsUpdateService);
      return new DirectionsUpdateServiceSubcomponentImpl(directionsUpdateService);
    }
  }

  /**
   * Factory for SinglePlaceUpdateService.
   */
  private final class SinglePlaceUpdateServiceSubcomponentFactory implements ServiceProviderModule_ContributeSinglePlaceUpdateService.SinglePlaceUpdateServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributeSinglePlaceUpdateService.SinglePlaceUpdateServiceSubcomponent create(
        SinglePlaceUpdateService singlePlaceUpdateService) {
      Preconditions.checkNotNull(singlePlaceUpdateService);
      return new SinglePlaceUpdateServiceSubcomponentImpl(singlePlaceUpdateService);
    }
  }

  /**
   * Factory for TagUpdateService.
   */
  private final class TagUpdateServiceSubcomponentFactory implements ServiceProviderModule_ContributeTagUpdateService.TagUpdateServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributeTagUpdateService.TagUpdateServiceSubcomponent create(
        TagUpdateService tagUpdateService) {
      Preconditions.checkNotNull(tagUpdateService);
      return new TagUpdateServiceSubcomponentImpl(tagUpdateService);
    }
  }

  /**
   * Keeps no state. The constructor ignores its argument, and the receiver's fields are set only
   * when inject is called with it.
   */
  private final class GeofencingBroadcastReceiverSubcomponentImpl implements BroadcastReceiverProviderModule_ContributeGeofencingBroadcastReceiver.GeofencingBroadcastReceiverSubcomponent {
    private GeofencingBroadcastReceiverSubcomponentImpl(
        GeofencingBroadcastReceiver geofencingBroadcastReceiverParam) {
    }

    /**
     * Sets the shared notifications-enabled preference, then a KeyValuePreference newly built for
     * this injection.
     */
    private GeofencingBroadcastReceiver injectGeofencingBroadcastReceiver(
        GeofencingBroadcastReceiver instance) {
      GeofencingBroadcastReceiver_MembersInjector.injectMGeofenceNotificationsEnabled(instance, provideGeofenceNotificationsEnabledPreferenceProvider.get());
      // geofenceWorkValidityKeyValuePreference makes a new wrapper here, so two receivers injected
      // one after another hold different wrapper objects over the same secure preferences.
      GeofencingBroadcastReceiver_MembersInjector.injectMPreference(instance, geofenceWorkValidityKeyValuePreference());
      return instance;
    }

    @Override
    public void inject(GeofencingBroadcastReceiver geofencingBroadcastReceiver) {
      injectGeofencingBroadcastReceiver(geofencingBroadcastReceiver);
    }
  }

  /**
   * Subcomponent for the download-status receiver; like the others, it holds nothing between
   * calls.
   */
  private final class DownloadableContentStatusReceiverSubcomponentImpl implements BroadcastReceiverProviderModule_ContributeDownloadableContentStatusReceiver.DownloadableContentStatusReceiverSubcomponent {
    private DownloadableContentStatusReceiverSubcomponentImpl(
        DownloadableContentStatusReceiver downloadableContentStatusReceiverParam) {
    }

    /**
     * Both fields come from cached providers: the file downloader and the DownloadManager it was
     * built on.
     */
    private DownloadableContentStatusReceiver injectDownloadableContentStatusReceiver(
        DownloadableContentStatusReceiver instance) {
      DownloadableContentStatusReceiver_MembersInjector.injectFileDownloader(instance, provideFileDownloaderProvider.get());
      DownloadableContentStatusReceiver_MembersInjector.injectDownloadManager(instance, provideDownloadManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(DownloadableContentStatusReceiver downloadableContentStatusReceiver) {
      injectDownloadableContentStatusReceiver(downloadableContentStatusReceiver);
    }
  }

  /**
   * Opening-times service subcomponent. The first two fields are declared on
   * PlaceAttributeUpdateService, so they go through that class's injector.
   */
  private final class OpeningTimesUpdateServiceSubcomponentImpl implements ServiceProviderModule_ContributeOpeningTimesUpdateService.OpeningTimesUpdateServiceSubcomponent {
    private OpeningTimesUpdateServiceSubcomponentImpl(
        OpeningTimesUpdateService openingTimesUpdateServiceParam) {
    }

    /**
     * Sets the manifest fetcher and place fetcher first, then the opening-times timestamp and the
     * manifest executor.
     */
    private OpeningTimesUpdateService injectOpeningTimesUpdateService(
        OpeningTimesUpdateService instance) {
      PlaceAttributeUpdateService_MembersInjector.injectMManifestFetcher(instance, provideManifestFetcherProvider.get());
      PlaceAttributeUpdateService_MembersInjector.injectMPlaceFetcher(instance, providePlaceFetcherProvider.get());
      // Opening-times specific: its own last-updated LongPreference, separate from the other
      // services' timestamps.
      OpeningTimesUpdateService_MembersInjector.injectMLastUpdated(instance, provideOpeningTimesLastUpdatedProvider.get());
      OpeningTimesUpdateService_MembersInjector.injectMExecutorService(instance, provideManifestThreadPoolExecutorServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(OpeningTimesUpdateService openingTimesUpdateService) {
      injectOpeningTimesUpdateService(openingTimesUpdateService);
    }
  }

  /**
   * Admission-prices service subcomponent, with the same shape as the opening-times one.
   */
  private final class AdmissionPricesUpdateServiceSubcomponentImpl implements ServiceProviderModule_ContributeAdmissionPricesUpdateService.AdmissionPricesUpdateServiceSubcomponent {
    private AdmissionPricesUpdateServiceSubcomponentImpl(
        AdmissionPricesUpdateService admissionPricesUpdateServiceParam) {
    }

    /**
     * Attribute fetchers first, then the admission-prices timestamp and the shared manifest
     * executor.
     */
    private AdmissionPricesUpdateService injectAdmissionPricesUpdateService(
        AdmissionPricesUpdateService instance) {
      PlaceAttributeUpdateService_MembersInjector.injectMManifestFetcher(instance, provideManifestFetcherProvider.get());
      PlaceAttributeUpdateService_MembersInjector.injectMPlaceFetcher(instance, providePlaceFetcherProvider.get());
      AdmissionPricesUpdateService_MembersInjector.injectMLastUpdated(instance, provideAdmissionPricesLastUpdatedProvider.get());
      AdmissionPricesUpdateService_MembersInjector.injectMExecutorService(instance, provideManifestThreadPoolExecutorServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(AdmissionPricesUpdateService admissionPricesUpdateService) {
      injectAdmissionPricesUpdateService(admissionPricesUpdateService);
    }
  }

  /**
   * Notes service subcomponent, following the same pattern as the other attribute-style services.
   */
  private final class NotesUpdateServiceSubcomponentImpl implements ServiceProviderModule_ContributeNotesUpdateService.NotesUpdateServiceSubcomponent {
    private NotesUpdateServiceSubcomponentImpl(NotesUpdateService notesUpdateServiceParam) {
    }

    /**
     * Sets the attribute fetchers, the notes timestamp and the manifest executor.
     */
    private NotesUpdateService injectNotesUpdateService(NotesUpdateService instance) {
      PlaceAttributeUpdateService_MembersInjector.injectMManifestFetcher(instance, provideManifestFetcherProvider.get());
      PlaceAttributeUpdateService_MembersInjector.injectMPlaceFetcher(instance, providePlaceFetcherProvider.get());
      NotesUpdateService_MembersInjector.injectMLastUpdated(instance, provideNotesLastUpdatedProvider.get());
      NotesUpdateService_MembersInjector.injectMExecutorService(instance, provideManifestThreadPoolExecutorServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(NotesUpdateService notesUpdateService) {
      injectNotesUpdateService(notesUpdateService);
    }
  }

  /**
   * Directions service subcomponent. Here the executor is injected before the timestamp; field
   * order does not matter for plain setters.
   */
  private final class DirectionsUpdateServiceSubcomponentImpl implements ServiceProviderModule_ContributeDirectionsUpdateService.DirectionsUpdateServiceSubcomponent {
    private DirectionsUpdateServiceSubcomponentImpl(
        DirectionsUpdateService directionsUpdateServiceParam) {
    }

    /**
     * The last-updated value comes from provideDirectionsProvider.
     */
    private DirectionsUpdateService injectDirectionsUpdateService(
        DirectionsUpdateService instance) {
      PlaceAttributeUpdateService_MembersInjector.injectMManifestFetcher(instance, provideManifestFetcherProvider.get());
      PlaceAttributeUpdateService_MembersInjector.injectMPlaceFetcher(instance, providePlaceFetcherProvider.get());
      DirectionsUpdateService_MembersInjector.injectMExecutorService(instance, provideManifestThreadPoolExecutorServiceProvider.get());
      DirectionsUpdateService_MembersInjector.injectMLastUpdated(instance, provideDirectionsProvider.get());
      return instance;
    }

    @Override
    public void inject(DirectionsUpdateService directionsUpdateService) {
      injectDirectionsUpdateService(directionsUpdateService);
    }
  }

  /**
   * Single-place service subcomponent. It is the only update service here that runs on the API
   * pool rather than the manifest pool.
   */
  private final class SinglePlaceUpdateServiceSubcomponentImpl implements ServiceProviderModule_ContributeSinglePlaceUpdateService.SinglePlaceUpdateServiceSubcomponent {
    private SinglePlaceUpdateServiceSubcomponentImpl(
        SinglePlaceUpdateService singlePlaceUpdateServiceParam) {
    }

    /**
     * Sets the place fetcher through BasePlaceUpdateService's injector, then the places endpoint
     * and the API executor.
     */
    private SinglePlaceUpdateService injectSinglePlaceUpdateService(
        SinglePlaceUpdateService instance) {
      BasePlaceUpdateService_MembersInjector.injectMPlaceFetcher(instance, providePlaceFetcherProvider.get());
      // The same cached endpoint the notice, place and manifest REST interfaces were built on.
      SinglePlaceUpdateService_MembersInjector.injectPlacesUrl(instance, provideNationalTrustPlacesEndpointProvider.get());
      SinglePlaceUpdateService_MembersInjector.injectApiExecutorService(instance, provideApiThreadPoolExecutorServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(SinglePlaceUpdateService singlePlaceUpdateService) {
      injectSinglePlaceUpdateService(singlePlaceUpdateService);
    }
  }

  /**
   * Tag service subcomponent; both of its fields are declared on BaseTagUpdateService.
   */
  private final class TagUpdateServiceSubcomponentImpl implements ServiceProviderModule_ContributeTagUpdateService.TagUpdateServiceSubcomponent {
    private TagUpdateServiceSubcomponentImpl(TagUpdateService tagUpdateServiceParam) {
    }

    /**
     * Sets the tag fetcher and the manifest executor.
     */
    private TagUpdateService injectTagUpdateService(TagUpdateService instance) {
      BaseTagUpdateService_MembersInjector.injectMTagFetcher(instance, provideTagFetcherProvider.get());
      BaseTagUpdateService_MembersInjector.injectMExecutorService(instance, provideManifestThreadPoolExecutorServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(TagUpdateService tagUpdateService) {
      injectTagUpdateService(tagUpdateService);
    }
  }

  /**
   * Places service subcomponent. Only the place fetcher goes through BasePlaceUpdateService; the
   * rest use PlacesUpdateService's own injector.
   */
  private final class PlacesUpdateServiceSubcomponentImpl implements ServiceProviderModule_ContributePlacesUpdateService.PlacesUpdateServiceSubcomponent {
    private PlacesUpdateServiceSubcomponentImpl(PlacesUpdateService service) {}


    @Override
    public void inject(PlacesUpdateService service) {
      injectPlacesUpdateService(service);
    }

    /**
     * Sets the place fetcher, manifest fetcher, places timestamp and manifest executor.
     */
    private PlacesUpdateService injectPlacesUpdateService(PlacesUpdateService instance) {
      BasePlaceUpdateService_MembersInjector.injectMPlaceFetcher(instance, providePlaceFetcherProvider.get());
      PlacesUpdateService_MembersInjector.injectMManifestFetcher(instance, provideManifestFetcherProvider.get());
      PlacesUpdateService_MembersInjector.injectMLastUpdated(instance, providePlacesLastUpdatedProvider.get());
      PlacesUpdateService_MembersInjector.injectMExecutorService(instance, provideManifestThreadPoolExecutorServiceProvider.get());
      return instance;
    }
  }

  /**
   * Factory for PlacesUpdateService; rejects null, then creates the subcomponent.
   */
  private final class PlacesUpdateServiceSubcomponentFactory implements ServiceProviderModule_ContributePlacesUpdateService.PlacesUpdateServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributePlacesUpdateService.PlacesUpdateServiceSubcomponent create(PlacesUpdateService service) {
      Preconditions.checkNotNull(service);
      return new PlacesUpdateServiceSubcomponentImpl(service);
    }
  }

  /**
   * UK towns service subcomponent, with no fetcher fields.
   */
  private final class UkTownsUpdateServiceSubcomponentImpl implements ServiceProviderModule_ContributeUkTownsUpdateService.UkTownsUpdateServiceSubcomponent {
    private UkTownsUpdateServiceSubcomponentImpl(UkTownsUpdateService service) {}


    @Override
    public void inject(UkTownsUpdateService service) {
      injectUkTownsUpdateService(service);
    }

    /**
     * Only the manifest executor and the UK towns timestamp are set.
     */
    private UkTownsUpdateService injectUkTownsUpdateService(UkTownsUpdateService instance) {
      UkTownsUpdateService_MembersInjector.injectMExecutorService(instance, provideManifestThreadPoolExecutorServiceProvider.get());
      UkTownsUpdateService_MembersInjector.injectMLastUpdated(instance, provideUkTownsLastUpdatedProvider.get());
      return instance;
    }
  }

  /**
   * Factory for UkTownsUpdateService.
   */
  private final class UkTownsUpdateServiceSubcomponentFactory implements ServiceProviderModule_ContributeUkTownsUpdateService.UkTownsUpdateServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributeUkTownsUpdateService.UkTownsUpdateServiceSubcomponent create(UkTownsUpdateService service) {
      Preconditions.checkNotNull(service);
      return new UkTownsUpdateServiceSubcomponentImpl(service);
    }
  }

  /**
   * Images service subcomponent.
   */
  private final class ImagesUpdateServiceSubcomponentImpl implements ServiceProviderModule_ContributeImagesUpdateService.ImagesUpdateServiceSubcomponent {
    private ImagesUpdateServiceSubcomponentImpl(ImagesUpdateService service) {}


    @Override
    public void inject(ImagesUpdateService service) {
      injectImagesUpdateService(service);
    }

    /**
     * Sets the manifest executor and then the image fetcher.
     */
    private ImagesUpdateService injectImagesUpdateService(ImagesUpdateService instance) {
      ImagesUpdateService_MembersInjector.injectMExecutorService(instance, provideManifestThreadPoolExecutorServiceProvider.get());
      // The fetcher built on the image REST interface, the same object the place fetcher wraps.
      ImagesUpdateService_MembersInjector.injectMImagesFetcher(instance, provideCloudinaryFetcherProvider.get());
      return instance;
    }
  }

  /**
   * Factory for ImagesUpdateService.
   */
  private final class ImagesUpdateServiceSubcomponentFactory implements ServiceProviderModule_ContributeImagesUpdateService.ImagesUpdateServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributeImagesUpdateService.ImagesUpdateServiceSubcomponent create(ImagesUpdateService service) {
      Preconditions.checkNotNull(service);
      return new ImagesUpdateServiceSubcomponentImpl(service);
    }
  }

  /**
   * Base attribute service subcomponent; it sets the two fields that the opening-times, prices,
   * notes and directions subcomponents also set through the same injector.
   */
  private final class PlaceAttributeUpdateServiceSubcomponentImpl implements ServiceProviderModule_ContributePlaceAttributeUpdateService.PlaceAttributeUpdateServiceSubcomponent {
    private PlaceAttributeUpdateServiceSubcomponentImpl(PlaceAttributeUpdateService service) {}


    @Override
    public void inject(PlaceAttributeUpdateService service) {
      injectPlaceAttributeUpdateService(service);
    }

    /**
     * Manifest fetcher and place fetcher only, with no executor and no timestamp.
     */
    private PlaceAttributeUpdateService injectPlaceAttributeUpdateService(PlaceAttributeUpdateService instance) {
      PlaceAttributeUpdateService_MembersInjector.injectMManifestFetcher(instance, provideManifestFetcherProvider.get());
      PlaceAttributeUpdateService_MembersInjector.injectMPlaceFetcher(instance, providePlaceFetcherProvider.get());
      return instance;
    }
  }

  /**
   * Factory for PlaceAttributeUpdateService.
   */
  private final class PlaceAttributeUpdateServiceSubcomponentFactory implements ServiceProviderModule_ContributePlaceAttributeUpdateService.PlaceAttributeUpdateServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributePlaceAttributeUpdateService.PlaceAttributeUpdateServiceSubcomponent create(PlaceAttributeUpdateService service) {
      Preconditions.checkNotNull(service);
      return new PlaceAttributeUpdateServiceSubcomponentImpl(service);
    }
  }

  /**
   * What's-on events service subcomponent.
   */
  private final class WhatsOnEventsServiceSubcomponentImpl implements ServiceProviderModule_ContributeWhatsOnEventsService.WhatsOnEventsServiceSubcomponent {
    private WhatsOnEventsServiceSubcomponentImpl(WhatsOnEventsService service) {}


    @Override
    public void inject(WhatsOnEventsService service) {
      injectWhatsOnEventsService(service);
    }

    /**
     * Only the cached events fetcher is injected.
     */
    private WhatsOnEventsService injectWhatsOnEventsService(WhatsOnEventsService instance) {
      WhatsOnEventsService_MembersInjector.injectMEventsFetcher(instance, provideEventsFetcherProvider.get());
      return instance;
    }
  }

  /**
   * Factory for WhatsOnEventsService.
   */
  private final class WhatsOnEventsServiceSubcomponentFactory implements ServiceProviderModule_ContributeWhatsOnEventsService.WhatsOnEventsServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributeWhatsOnEventsService.WhatsOnEventsServiceSubcomponent create(WhatsOnEventsService service) {
      Preconditions.checkNotNull(service);
      return new WhatsOnEventsServiceSubcomponentImpl(service);
    }
  }

  /**
   * About-us fragment subcomponent.
   */
  private final class AboutUsFragmentSubcomponentImpl implements FragmentProviderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent {
    private AboutUsFragmentSubcomponentImpl(AboutUsFragment fragment) {}


    @Override
    public void inject(AboutUsFragment fragment) {
      injectAboutUsFragment(fragment);
    }

    /**
     * The base logger is set first, then the analytics object.
     */
    private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      AboutUsFragment_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * Factory for AboutUsFragment; rejects null.
   */
  private final class AboutUsFragmentSubcomponentFactory implements FragmentProviderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent create(AboutUsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AboutUsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Credits fragment subcomponent.
   */
  private final class CreditsFragmentSubcomponentImpl implements FragmentProviderModule_ContributeCreditsFragment.CreditsFragmentSubcomponent {
    private CreditsFragmentSubcomponentImpl(CreditsFragment fragment) {}


    @Override
    public void inject(CreditsFragment fragment) {
      injectCreditsFragment(fragment);
    }

    /**
     * The formatter goes through HelpFragment's injector, so CreditsFragment gets the same
     * formatter field HelpFragment does.
     */
    private CreditsFragment injectCreditsFragment(CreditsFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      HelpFragment_MembersInjector.injectMFormatter(instance, provideTextFormatterProvider.get());
      return instance;
    }
  }

  /**
   * Factory for CreditsFragment.
   */
  private final class CreditsFragmentSubcomponentFactory implements FragmentProviderModule_ContributeCreditsFragment.CreditsFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeCreditsFragment.CreditsFragmentSubcomponent create(CreditsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CreditsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Donate fragment subcomponent: logger, then analytics.
   */
  private final class DonateFragmentSubcomponentImpl implements FragmentProviderModule_ContributeDonateFragment.DonateFragmentSubcomponent {
    private DonateFragmentSubcomponentImpl(DonateFragment fragment) {}


    @Override
    public void inject(DonateFragment fragment) {
      injectDonateFragment(fragment);
    }

    private DonateFragment injectDonateFragment(DonateFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      DonateFragment_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * Factory for DonateFragment.
   */
  private final class DonateFragmentSubcomponentFactory implements FragmentProviderModule_ContributeDonateFragment.DonateFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeDonateFragment.DonateFragmentSubcomponent create(DonateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DonateFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * inject sets no fields on GalleryImageFragment. The map entry still resolves to this
   * subcomponent, so injection for that fragment finds an injector and returns without changing
   * it.
   */
  private final class GalleryImageFragmentSubcomponentImpl implements FragmentProviderModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent {
    private GalleryImageFragmentSubcomponentImpl(GalleryImageFragment fragment) {}


    @Override
    public void inject(GalleryImageFragment fragment) {
    }
  }

  /**
   * Factory for GalleryImageFragment; it still null-checks even though inject does nothing.
   */
  private final class GalleryImageFragmentSubcomponentFactory implements FragmentProviderModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent create(GalleryImageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GalleryImageFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Event fragment subcomponent.
   */
  private final class EventFragmentSubcomponentImpl implements FragmentProviderModule_ContributeEventFragment.EventFragmentSubcomponent {
    private EventFragmentSubcomponentImpl(EventFragment fragment) {}


    @Override
    public void inject(EventFragment fragment) {
      injectEventFragment(fragment);
    }

    /**
     * Sets the logger, analytics, formatter and the cached events fetcher.
     */
    private EventFragment injectEventFragment(EventFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      EventFragment_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      EventFragment_MembersInjector.injectMFormatter(instance, provideTextFormatterProvider.get());
      EventFragment_MembersInjector.injectMEventsFetcher(instance, provideEventsFetcherProvider.get());
      return instance;
    }
  }

  /**
   * Factory for EventFragment.
   */
  private final class EventFragmentSubcomponentFactory implements FragmentProviderModule_ContributeEventFragment.EventFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeEventFragment.EventFragmentSubcomponent create(EventFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EventFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Places-nearby fragment subcomponent.
   */
  private final class PlacesNearByFragmentSubcomponentImpl implements FragmentProviderModule_ContributePlacesNearByFragment.PlacesNearByFragmentSubcomponent {
    private PlacesNearByFragmentSubcomponentImpl(PlacesNearByFragment fragment) {}


    @Override
    public void inject(PlacesNearByFragment fragment) {
      injectPlacesNearByFragment(fragment);
    }

    /**
     * Sets the logger, analytics and formatter; the injector names for the last two have no m
     * prefix.
     */
    private PlacesNearByFragment injectPlacesNearByFragment(PlacesNearByFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      PlacesNearByFragment_MembersInjector.injectAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      PlacesNearByFragment_MembersInjector.injectTextFormatter(instance, provideTextFormatterProvider.get());
      return instance;
    }
  }

  /**
   * Factory for PlacesNearByFragment.
   */
  private final class PlacesNearByFragmentSubcomponentFactory implements FragmentProviderModule_ContributePlacesNearByFragment.PlacesNearByFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributePlacesNearByFragment.PlacesNearByFragmentSubcomponent create(PlacesNearByFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlacesNearByFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * inject sets no fields for EventsCalendarFragment; the subcomponent exists so the map entry
   * resolves.
   */
  private final class EventsCalendarFragmentSubcomponentImpl implements FragmentProviderModule_ContributeEventsCalendarFragment.EventsCalendarFragmentSubcomponent {
    private EventsCalendarFragmentSubcomponentImpl(EventsCalendarFragment fragment) {}


    @Override
    public void inject(EventsCalendarFragment fragment) {
    }
  }

  /**
   * Factory for EventsCalendarFragment.
   */
  private final class EventsCalendarFragmentSubcomponentFactory implements FragmentProviderModule_ContributeEventsCalendarFragment.EventsCalendarFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeEventsCalendarFragment.EventsCalendarFragmentSubcomponent create(EventsCalendarFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EventsCalendarFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * inject sets no fields for CalendarFragment; the subcomponent exists so the map entry resolves.
   */
  private final class CalendarFragmentSubcomponentImpl implements FragmentProviderModule_ContributeCalendarFragment.CalendarFragmentSubcomponent {
    private CalendarFragmentSubcomponentImpl(CalendarFragment fragment) {}


    @Override
    public void inject(CalendarFragment fragment) {
    }
  }

  /**
   * Factory for CalendarFragment.
   */
  private final class CalendarFragmentSubcomponentFactory implements FragmentProviderModule_ContributeCalendarFragment.CalendarFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeCalendarFragment.CalendarFragmentSubcomponent create(CalendarFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CalendarFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Filter-events fragment subcomponent.
   */
  private final class FilterEventsFragmentSubcomponentImpl implements FragmentProviderModule_ContributeFilterEventsFragment.FilterEventsFragmentSubcomponent {
    private FilterEventsFragmentSubcomponentImpl(FilterEventsFragment fragment) {}


    @Override
    public void inject(FilterEventsFragment fragment) {
      injectFilterEventsFragment(fragment);
    }

    /**
     * Every field after the logger is set through FilterFragment's injector, so this fragment gets
     * exactly FilterFragment's fields.
     */
    private FilterEventsFragment injectFilterEventsFragment(FilterEventsFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      // Formatter, analytics and preference manager come in the same order as in
      // FilterFragmentSubcomponentImpl.
      FilterFragment_MembersInjector.injectMTextFormatter(instance, provideTextFormatterProvider.get());
      FilterFragment_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      FilterFragment_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory for FilterEventsFragment; its parameter is named instance, but the behaviour matches
   * the other factories.
   */
  private final class FilterEventsFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeFilterEventsFragment.FilterEventsFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeFilterEventsFragment.FilterEventsFragmentSubcomponent create(
        FilterEventsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FilterEventsFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Factory for FilterFragment.
   */
  private final class FilterFragmentSubcomponentFactory implements FragmentProviderModule_ContributeFilterFragment.FilterFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeFilterFragment.FilterFragmentSubcomponent create(
        FilterFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FilterFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Factory for HelpFragment.
   */
  private final class HelpFragmentSubcomponentFactory implements FragmentProviderModule_ContributeHelpFragment.HelpFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeHelpFragment.HelpFragmentSubcomponent create(
        HelpFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HelpFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Factory for HolidayFragment.
   */
  private final class HolidayFragmentSubcomponentFactory implements FragmentProviderModule_ContributeHolidayFragment.HolidayFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeHolidayFragment.HolidayFragmentSubcomponent create(
        HolidayFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HolidayFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Factory for MembershipFragment.
   */
  private final class MembershipFragmentSubcomponentFactory implements FragmentProviderModule_ContributeMembershipFragment.MembershipFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeMembershipFragment.MembershipFragmentSubcomponent create(
        MembershipFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MembershipFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Factory for WhatsOnTabsFragment.
   */
  private final class WhatsOnTabsFragmentSubcomponentFactory implements FragmentProviderModule_ContributeWhatsOnTabsFragment.WhatsOnTabsFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeWhatsOnTabsFragment.WhatsOnTabsFragmentSubcomponent create(
        WhatsOnTabsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WhatsOnTabsFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Factory for WhatsOnMapFragment.
   */
  private final class WhatsOnMapFragmentSubcomponentFactory implements FragmentProviderModule_ContributeWhatsOnMapFragment.WhatsOnMapFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeWhatsOnMapFragment.WhatsOnMapFragmentSubcomponent create(
        WhatsOnMapFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WhatsOnMapFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Factory for WhatsOnFragment.
   */
  private final class WhatsOnFragmentSubcomponentFactory implements FragmentProviderModule_ContributeWhatsOnFragment.WhatsOnFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeWhatsOnFragment.WhatsOnFragmentSubcomponent create(
        WhatsOnFragment instance) {
      Preconditions.checkNotNull(instance);
      return new WhatsOnFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Factory for PlaceGalleryFragment.
   */
  private final class PlaceGalleryFragmentSubcomponentFactory implements FragmentProviderModule_ContributePlaceGalleryFragment.PlaceGalleryFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributePlaceGalleryFragment.PlaceGalleryFragmentSubcomponent create(
        PlaceGalleryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PlaceGalleryFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Factory for PlaceMapFragment.
   */
  private final class PlaceMapFragmentSubcomponentFactory implements FragmentProviderModule_ContributePlaceMapFragment.PlaceMapFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributePlaceMapFragment.PlaceMapFragmentSubcomponent create(
        PlaceMapFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PlaceMapFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Factory for PlaceOpeningTimesDayFragment.
   */
  private final class PlaceOpeningTimesDayFragmentSubcomponentFactory implements FragmentProviderModule_ContributePlaceOpeningTimesDayFragment.PlaceOpeningTimesDayFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributePlaceOpeningTimesDayFragment.PlaceOpeningTimesDayFragmentSubcomponent create(
        PlaceOpeningTimesDayFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PlaceOpeningTimesDayFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Opening-times fragment subcomponent.
   */
  private final class PlaceOpeningTimesFragmentSubcomponentImpl implements FragmentProviderModule_ContributePlaceOpeningTimesFragment.PlaceOpeningTimesFragmentSubcomponent {
    private PlaceOpeningTimesFragmentSubcomponentImpl(PlaceOpeningTimesFragment fragment) {
    }

    @Override
    public void inject(PlaceOpeningTimesFragment fragment) {
      injectPlaceOpeningTimesFragment(fragment);
    }

    /**
     * Sets the logger, preference manager and analytics.
     */
    private PlaceOpeningTimesFragment injectPlaceOpeningTimesFragment(
        PlaceOpeningTimesFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      PlaceOpeningTimesFragment_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      PlaceOpeningTimesFragment_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * Filter fragment subcomponent; FilterEventsFragment's subcomponent follows the same steps.
   */
  private final class FilterFragmentSubcomponentImpl implements FragmentProviderModule_ContributeFilterFragment.FilterFragmentSubcomponent {
    private FilterFragmentSubcomponentImpl(FilterFragment fragment) {
    }

    @Override
    public void inject(FilterFragment fragment) {
      injectFilterFragment(fragment);
    }

    /**
     * Sets the logger, formatter, analytics and preference manager.
     */
    private FilterFragment injectFilterFragment(FilterFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      FilterFragment_MembersInjector.injectMTextFormatter(instance, provideTextFormatterProvider.get());
      FilterFragment_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      FilterFragment_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }
  }

  /**
   * Help fragment subcomponent.
   */
  private final class HelpFragmentSubcomponentImpl implements FragmentProviderModule_ContributeHelpFragment.HelpFragmentSubcomponent {
    private HelpFragmentSubcomponentImpl(HelpFragment fragment) {
    }

    @Override
    public void inject(HelpFragment fragment) {
      injectHelpFragment(fragment);
    }

    /**
     * Logger, then formatter. CreditsFragment's subcomponent uses the same formatter injector.
     */
    private HelpFragment injectHelpFragment(HelpFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      HelpFragment_MembersInjector.injectMFormatter(instance, provideTextFormatterProvider.get());
      return instance;
    }
  }

  /**
   * Holiday fragment subcomponent: logger, then analytics.
   */
  private final class HolidayFragmentSubcomponentImpl implements FragmentProviderModule_ContributeHolidayFragment.HolidayFragmentSubcomponent {
    private HolidayFragmentSubcomponentImpl(HolidayFragment fragment) {
    }

    @Override
    public void inject(HolidayFragment fragment) {
      injectHolidayFragment(fragment);
    }

    private HolidayFragment injectHolidayFragment(HolidayFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      HolidayFragment_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * Membership fragment subcomponent: logger, then analytics.
   */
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

  /**
   * What's-on tabs fragment subcomponent.
   */
  private final class WhatsOnTabsFragmentSubcomponentImpl implements FragmentProviderModule_ContributeWhatsOnTabsFragment.WhatsOnTabsFragmentSubcomponent {
    private WhatsOnTabsFragmentSubcomponentImpl(WhatsOnTabsFragment fragment) {
    }

    @Override
    public void inject(WhatsOnTabsFragment fragment) {
      injectWhatsOnTabsFragment(fragment);
    }

    /**
     * Sets the logger, analytics and preference manager.
     */
    private WhatsOnTabsFragment injectWhatsOnTabsFragment(WhatsOnTabsFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      WhatsOnTabsFragment_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      WhatsOnTabsFragment_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }
  }

  /**
   * What's-on map fragment subcomponent; it uses only DiscoverMapFragment's injector after the
   * logger.
   */
  private final class WhatsOnMapFragmentSubcomponentImpl implements FragmentProviderModule_ContributeWhatsOnMapFragment.WhatsOnMapFragmentSubcomponent {
    private WhatsOnMapFragmentSubcomponentImpl(WhatsOnMapFragment fragment) {
    }

    @Override
    public void inject(WhatsOnMapFragment fragment) {
      injectWhatsOnMapFragment(fragment);
    }

    /**
     * Sets the events updater, formatter, open-places fetcher and preference manager, the same
     * four as DiscoverMapFragment.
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

  /**
   * What's-on list fragment subcomponent, filled entirely through DiscoverListFragment's injector
   * after the logger.
   */
  private final class WhatsOnFragmentSubcomponentImpl implements FragmentProviderModule_ContributeWhatsOnFragment.WhatsOnFragmentSubcomponent {
    private WhatsOnFragmentSubcomponentImpl(WhatsOnFragment fragment) {
    }

    @Override
    public void inject(WhatsOnFragment fragment) {
      injectWhatsOnFragment(fragment);
    }

    /**
     * Sets eight fields after the logger, from the events updater to the preference manager, in
     * the same order as DiscoverListFragmentSubcomponentImpl.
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

  /**
   * Place gallery fragment subcomponent: logger, then analytics.
   */
  private final class PlaceGalleryFragmentSubcomponentImpl implements FragmentProviderModule_ContributePlaceGalleryFragment.PlaceGalleryFragmentSubcomponent {
    private PlaceGalleryFragmentSubcomponentImpl(PlaceGalleryFragment fragment) {
    }

    @Override
    public void inject(PlaceGalleryFragment fragment) {
      injectPlaceGalleryFragment(fragment);
    }

    private PlaceGalleryFragment injectPlaceGalleryFragment(PlaceGalleryFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      PlaceGalleryFragment_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * Place map fragment subcomponent.
   */
  private final class PlaceMapFragmentSubcomponentImpl implements FragmentProviderModule_ContributePlaceMapFragment.PlaceMapFragmentSubcomponent {
    private PlaceMapFragmentSubcomponentImpl(PlaceMapFragment fragment) {
    }

    @Override
    public void inject(PlaceMapFragment fragment) {
      injectPlaceMapFragment(fragment);
    }

    /**
     * Sets the four DiscoverMapFragment fields first, then PlaceMapFragment's own analytics and
     * formatter.
     */
    private PlaceMapFragment injectPlaceMapFragment(PlaceMapFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      DiscoverMapFragment_MembersInjector.injectMEventsUpdater(instance, provideEventsUpdaterProvider.get());
      DiscoverMapFragment_MembersInjector.injectTextFormatter(instance, provideTextFormatterProvider.get());
      DiscoverMapFragment_MembersInjector.injectOpenPlacesFetcher(instance, provideOpenPlacesFetcherProvider.get());
      DiscoverMapFragment_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      // Its own formatter field is filled with the same cached instance already set through
      // DiscoverMapFragment's injector.
      PlaceMapFragment_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      PlaceMapFragment_MembersInjector.injectMTextFormatter(instance, provideTextFormatterProvider.get());
      return instance;
    }
  }

  /**
   * Day fragment subcomponent; only the base logger is set.
   */
  private final class PlaceOpeningTimesDayFragmentSubcomponentImpl implements FragmentProviderModule_ContributePlaceOpeningTimesDayFragment.PlaceOpeningTimesDayFragmentSubcomponent {
    private PlaceOpeningTimesDayFragmentSubcomponentImpl(PlaceOpeningTimesDayFragment fragment) {
    }

    @Override
    public void inject(PlaceOpeningTimesDayFragment fragment) {
      injectPlaceOpeningTimesDayFragment(fragment);
    }

    private PlaceOpeningTimesDayFragment injectPlaceOpeningTimesDayFragment(
        PlaceOpeningTimesDayFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Settings fragment subcomponent.
   */
  private final class SettingsFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {}

    /**
     * Sets the logger, then the geofence notifications flag, analytics and formatter.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      // The same cached BooleanPreference GeofencingBroadcastReceiver receives, so both see one
      // preference object.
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

  /**
   * Factory for SettingsFragment.
   */
  private final class SettingsFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeSettingsFragment.SettingsFragmentSubcomponent
          .Factory {
    @Override
    public FragmentProviderModule_ContributeSettingsFragment.SettingsFragmentSubcomponent create(
        SettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Place visit fragment subcomponent; after the logger it uses only PlaceFragment's injector.
   */
  private final class PlaceVisitFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributePlaceVisitFragment.PlaceVisitFragmentSubcomponent {
    private PlaceVisitFragmentSubcomponentImpl(PlaceVisitFragment fragment) {}

    /**
     * Sets the nine PlaceFragment fields after the logger, in the same order as
     * PlaceFragmentSubcomponentImpl.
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

  /**
   * Factory for PlaceVisitFragment.
   */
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
   * Place prices fragment subcomponent.
   */
  private final class PlacePricesFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributePlacePricesFragment.PlacePricesFragmentSubcomponent {
    private PlacePricesFragmentSubcomponentImpl(PlacePricesFragment fragment) {}

    /**
     * Logger, then formatter and analytics.
     */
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

  /**
   * Factory for PlacePricesFragment.
   */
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
   * Factory for PlaceOpeningTimesFragment.
   */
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
   * Shop fragment subcomponent: logger, then analytics.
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

  /**
   * Factory for ShopFragment.
   */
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
   * Volunteer fragment subcomponent: logger, then analytics.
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

  /**
   * Factory for VolunteerFragment.
   */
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
   * Welcome fragment subcomponent.
   */
  private final class WelcomeFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent {
    private WelcomeFragmentSubcomponentImpl(WelcomeFragment fragment) {}

    /**
     * Sets the logger, preference manager and analytics.
     */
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
   * Sign-in fragment subcomponent.
   */
  private final class SignInFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributeSignInFragment.SignInFragmentSubcomponent {
    private SignInFragmentSubcomponentImpl(SignInFragment fragment) {}

    /**
     * Adds the cached user place manager, the same one the auth chain built, between the logger
     * and analytics.
     */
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

  /**
   * Factory for SignInFragment.
   */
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
   * Sign-in thank-you fragment subcomponent: logger, then analytics.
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

  /**
   * Factory for SignInThankYouFragment.
   */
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
   * Search fragment subcomponent: logger, then analytics.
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

  /**
   * Factory for SearchFragment.
   */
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
   * Recent-search fragment subcomponent.
   */
  private final class SearchRecentsFragmentSubcomponentImpl
      implements
          FragmentProviderModule_ContributeSearchRecentsFragment.SearchRecentsFragmentSubcomponent {
    private SearchRecentsFragmentSubcomponentImpl(SearchRecentsFragment fragment) {}

    /**
     * Sets the analytics object twice: once through SearchChildFragment's injector and once
     * through the fragment's own. Both fields end up holding the one cached instance.
     */
    private SearchRecentsFragment injectSearchRecentsFragment(SearchRecentsFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      // The SearchChildFragment field is set before the fragment's own fields.
      SearchChildFragment_MembersInjector.injectMAdobeAnalytics(
          instance, provideAdobeAnalyticsProvider.get());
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

  /**
   * Factory for SearchRecentsFragment.
   */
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
   * Search results fragment subcomponent, with the same three injections as the recent-search one.
   */
  private final class SearchResultsFragmentSubcomponentImpl
      implements
          FragmentProviderModule_ContributeSearchResultsFragment.SearchResultsFragmentSubcomponent {
    private SearchResultsFragmentSubcomponentImpl(SearchResultsFragment fragment) {}

    /**
     * SearchChildFragment's analytics field, then the recent-search flag, then the fragment's own
     * analytics field.
     */
    private SearchResultsFragment injectSearchResultsFragment(SearchResultsFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      SearchChildFragment_MembersInjector.injectMAdobeAnalytics(
          instance, provideAdobeAnalyticsProvider.get());
      SearchResultsFragment_MembersInjector.injectMHasRecentSearch(
          instance, provideHasRecentSearchPreferenceProvider.get());
      // The same cached analytics object again, this time for SearchResultsFragment's own field.
      SearchResultsFragment_MembersInjector.injectMAdobeAnalytics(
          instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }

    @Override
    public void inject(SearchResultsFragment fragment) {
      injectSearchResultsFragment(fragment);
    }
  }

  /**
   * Factory for SearchResultsFragment.
   */
  private final class SearchResultsFragmentSubcomponentFactory
      implements
          FragmentProviderModule_ContributeSearchResultsFragment.SearchResultsFragmentSubcomponent
              .Factory {
    @Override
    public FragmentProviderModule_ContributeSearchResultsFragment.SearchResultsFragmentSubcomponent
        create(SearchResultsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchResultsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Factory for MyPlacesMapFragment.
   */
  private final class MyPlacesMapFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeMyPlacesMapFragment.MyPlacesMapFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeMyPlacesMapFragment.MyPlacesMapFragmentSubcomponent create(MyPlacesMapFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyPlacesMapFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Factory for MyPlacesIntroFragment.
   */
  private final class MyPlacesIntroFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeMyPlacesIntroFragment.MyPlacesIntroFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeMyPlacesIntroFragment.MyPlacesIntroFragmentSubcomponent create(MyPlacesIntroFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyPlacesIntroFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Factory for MyPlacesTabsFragment.
   */
  private final class MyPlacesTabsFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeMyPlacesTabsFragment.MyPlacesTabsFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeMyPlacesTabsFragment.MyPlacesTabsFragmentSubcomponent create(MyPlacesTabsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyPlacesTabsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Factory for MyPlacesListFragment.
   */
  private final class MyPlacesListFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeMyPlacesListFragment.MyPlacesListFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeMyPlacesListFragment.MyPlacesListFragmentSubcomponent create(MyPlacesListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyPlacesListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Factory for WelcomeFragment.
   */
  private final class WelcomeFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent create(WelcomeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WelcomeFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Factory for PlaceAllEventsFragment.
   */
  private final class PlaceAllEventsFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributePlaceAllEventsFragment.PlaceAllEventsFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributePlaceAllEventsFragment.PlaceAllEventsFragmentSubcomponent create(PlaceAllEventsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlaceAllEventsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Factory for PlaceFacilitiesFragment.
   */
  private final class PlaceFacilitiesFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributePlaceFacilitiesFragment.PlaceFacilitiesFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributePlaceFacilitiesFragment.PlaceFacilitiesFragmentSubcomponent create(PlaceFacilitiesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlaceFacilitiesFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Factory for PlaceFacilitiesListFragment.
   */
  private final class PlaceFacilitiesListFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributePlaceFacilitiesListFragment.PlaceFacilitiesListFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributePlaceFacilitiesListFragment.PlaceFacilitiesListFragmentSubcomponent create(PlaceFacilitiesListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlaceFacilitiesListFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Factory for OccurrencesPagerFragment.
   */
  private final class OccurrencesPagerFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeOccurrencesPagerFragment.OccurrencesPagerFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeOccurrencesPagerFragment.OccurrencesPagerFragmentSubcomponent create(OccurrencesPagerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OccurrencesPagerFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Factory for OccurrenceFragment.
   */
  private final class OccurrenceFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeOccurrenceFragment.OccurrenceFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeOccurrenceFragment.OccurrenceFragmentSubcomponent create(OccurrenceFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OccurrenceFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Factory for OccurrenceCalendarFragment.
   */
  private final class OccurrenceCalendarFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributeOccurrenceCalendarFragment.OccurrenceCalendarFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeOccurrenceCalendarFragment.OccurrenceCalendarFragmentSubcomponent create(OccurrenceCalendarFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OccurrenceCalendarFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Factory for PlaceDirectionsFragment.
   */
  private final class PlaceDirectionsFragmentSubcomponentFactory
      implements FragmentProviderModule_ContributePlaceDirectionsFragment.PlaceDirectionsFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributePlaceDirectionsFragment.PlaceDirectionsFragmentSubcomponent create(PlaceDirectionsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlaceDirectionsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * My-places intro fragment subcomponent.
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
     * Sets the logger, analytics and user place manager.
     */
    private MyPlacesIntroFragment injectMyPlacesIntroFragment(MyPlacesIntroFragment instance) {
      // DaggerAppComponent.this names the outer component's field explicitly; it reads the same
      // provider as the unqualified form used elsewhere.
      BaseFragment_MembersInjector.injectMLogger(instance, DaggerAppComponent.this.provideFileLoggerProvider.get());
      MyPlacesIntroFragment_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
      MyPlacesIntroFragment_MembersInjector.injectUserPlaceManager(instance, DaggerAppComponent.this.provideUserPlaceManagerProvider.get());
      return instance;
    }
  }

  /**
   * My-places map fragment subcomponent; it fills only the DiscoverMapFragment fields.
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
     * Sets the logger, events updater, formatter, open-places fetcher and preference manager.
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
   * My-places tabs fragment subcomponent: logger, then analytics.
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
   * My-places list fragment subcomponent.
   */
  private final class MyPlacesListFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributeMyPlacesListFragment.MyPlacesListFragmentSubcomponent {
    private MyPlacesListFragmentSubcomponentImpl(MyPlacesListFragment fragment) {
      
    }

    @Override
    public void inject(MyPlacesListFragment fragment) {
      injectMyPlacesListFragment(fragment);
    }

    /**
     * Sets five fields, ending with the user place manager under the injector name placeManager.
     */
    private MyPlacesListFragment injectMyPlacesListFragment(MyPlacesListFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, DaggerAppComponent.this.provideFileLoggerProvider.get());
      MyPlacesListFragment_MembersInjector.injectMEventsUpdater(instance, DaggerAppComponent.this.provideEventsUpdaterProvider.get());
      MyPlacesListFragment_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
      MyPlacesListFragment_MembersInjector.injectMFormatter(instance, DaggerAppComponent.this.provideTextFormatterProvider.get());
      MyPlacesListFragment_MembersInjector.injectPlaceManager(instance, DaggerAppComponent.this.provideUserPlaceManagerProvider.get());
      return instance;
    }
  }

  /**
   * All-events fragment subcomponent: logger, formatter, analytics.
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
   * Facilities fragment subcomponent: logger, then analytics.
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
   * Facilities list fragment subcomponent: logger, then formatter.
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
   * Occurrences pager fragment subcomponent: logger, then analytics.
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
   * Occurrence fragment subcomponent: logger, formatter, analytics.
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
   * inject sets no fields for OccurrenceCalendarFragment; the subcomponent exists so the map entry
   * resolves.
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
   * Directions fragment subcomponent.
   */
  private final class PlaceDirectionsFragmentSubcomponentImpl
      implements FragmentProviderModule_ContributePlaceDirectionsFragment.PlaceDirectionsFragmentSubcomponent {
    private PlaceDirectionsFragmentSubcomponentImpl(PlaceDirectionsFragment fragment) {
      
    }

    @Override
    public void inject(PlaceDirectionsFragment fragment) {
      injectPlaceDirectionsFragment(fragment);
    }

    /**
     * Logger, analytics, then formatter, under the injector name textFormatter.
     */
    private PlaceDirectionsFragment injectPlaceDirectionsFragment(
        PlaceDirectionsFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, DaggerAppComponent.this.provideFileLoggerProvider.get());
      PlaceDirectionsFragment_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
      PlaceDirectionsFragment_MembersInjector.injectTextFormatter(instance, DaggerAppComponent.this.provideTextFormatterProvider.get());
      return instance;
    }
  }

    /**
     * Factory for PlaceFragment; rejects null, then creates the subcomponent.
     */
    private final class PlaceFragmentSubcomponentFactory implements FragmentProviderModule_ContributePlaceFragment.PlaceFragmentSubcomponent.Factory {
        @Override
        public FragmentProviderModule_ContributePlaceFragment.PlaceFragmentSubcomponent create(PlaceFragment placeFragment) {
            Preconditions.checkNotNull(placeFragment);
            return new PlaceFragmentSubcomponentImpl(placeFragment);
        }
    }

    /**
     * Place fragment subcomponent, the reference set of fields that PlaceVisitFragment also
     * receives.
     */
    private final class PlaceFragmentSubcomponentImpl implements FragmentProviderModule_ContributePlaceFragment.PlaceFragmentSubcomponent {
        private PlaceFragmentSubcomponentImpl(PlaceFragment placeFragment) {

        }

        /**
         * Sets the logger, then nine PlaceFragment fields. All ten come from cached providers, so
         * every place fragment shares the same manager, fetcher and downloader objects.
         */
        private PlaceFragment injectPlaceFragment(PlaceFragment instance) {
            BaseFragment_MembersInjector.injectMLogger(instance, DaggerAppComponent.this.provideFileLoggerProvider.get());
            PlaceFragment_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
            PlaceFragment_MembersInjector.injectMGeofenceManager(instance, DaggerAppComponent.this.provideGeofenceManagerProvider.get());
            PlaceFragment_MembersInjector.injectMEventsFetcher(instance, DaggerAppComponent.this.provideEventsFetcherProvider.get());
            PlaceFragment_MembersInjector.injectMEventsUpdater(instance, DaggerAppComponent.this.provideEventsUpdaterProvider.get());
            PlaceFragment_MembersInjector.injectMFormatter(instance, DaggerAppComponent.this.provideTextFormatterProvider.get());
            PlaceFragment_MembersInjector.injectMPreferenceManager(instance, DaggerAppComponent.this.providePreferenceManagerProvider.get());
            PlaceFragment_MembersInjector.injectUserPlaceManager(instance, DaggerAppComponent.this.provideUserPlaceManagerProvider.get());
            PlaceFragment_MembersInjector.injectMImagesFetcher(instance, DaggerAppComponent.this.provideCloudinaryFetcherProvider.get());
            PlaceFragment_MembersInjector.injectFileDownloader(instance, DaggerAppComponent.this.provideFileDownloaderProvider.get());
            return instance;
        }

        @Override
        public void inject(PlaceFragment placeFragment) {
            injectPlaceFragment(placeFragment);
        }
    }

    /**
     * Factory for DiscoverMapFragment.
     */
    private final class DiscoverMapFragmentSubcomponentFactory implements FragmentProviderModule_ContributeDiscoverMapFragment.DiscoverMapFragmentSubcomponent.Factory {
        @Override
        public FragmentProviderModule_ContributeDiscoverMapFragment.DiscoverMapFragmentSubcomponent create(DiscoverMapFragment discoverMapFragment) {
            Preconditions.checkNotNull(discoverMapFragment);
            return new DiscoverMapFragmentSubcomponentImpl(discoverMapFragment);
        }
    }

    /**
     * Discover map fragment subcomponent.
     */
    private final class DiscoverMapFragmentSubcomponentImpl implements FragmentProviderModule_ContributeDiscoverMapFragment.DiscoverMapFragmentSubcomponent {
        private DiscoverMapFragmentSubcomponentImpl(DiscoverMapFragment discoverMapFragment) {

        }

        /**
         * Sets the logger, then the four DiscoverMapFragment fields that WhatsOnMap, PlaceMap and
         * MyPlacesMap also receive.
         */
        private DiscoverMapFragment injectDiscoverMapFragment(DiscoverMapFragment instance) {
            BaseFragment_MembersInjector.injectMLogger(instance, DaggerAppComponent.this.provideFileLoggerProvider.get());
            DiscoverMapFragment_MembersInjector.injectMEventsUpdater(instance, DaggerAppComponent.this.provideEventsUpdaterProvider.get());
            DiscoverMapFragment_MembersInjector.injectTextFormatter(instance, DaggerAppComponent.this.provideTextFormatterProvider.get());
            DiscoverMapFragment_MembersInjector.injectOpenPlacesFetcher(instance, DaggerAppComponent.this.provideOpenPlacesFetcherProvider.get());
            DiscoverMapFragment_MembersInjector.injectMPreferenceManager(instance, DaggerAppComponent.this.providePreferenceManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(DiscoverMapFragment discoverMapFragment) {
            injectDiscoverMapFragment(discoverMapFragment);
        }
    }

    /**
     * Factory for DiscoverListFragment.
     */
    private final class DiscoverListFragmentSubcomponentFactory implements FragmentProviderModule_ContributeDiscoverListFragment.DiscoverListFragmentSubcomponent.Factory {
        @Override
        public FragmentProviderModule_ContributeDiscoverListFragment.DiscoverListFragmentSubcomponent create(DiscoverListFragment discoverListFragment) {
            Preconditions.checkNotNull(discoverListFragment);
            return new DiscoverListFragmentSubcomponentImpl(discoverListFragment);
        }
    }

    /**
     * Discover list fragment subcomponent.
     */
    private final class DiscoverListFragmentSubcomponentImpl implements FragmentProviderModule_ContributeDiscoverListFragment.DiscoverListFragmentSubcomponent {
        private DiscoverListFragmentSubcomponentImpl(DiscoverListFragment discoverListFragment) {

        }

        /**
         * Sets the logger and eight list fields, including the geofence manager, notice fetcher,
         * deprecation manager and app notice manager.
         */
        private DiscoverListFragment injectDiscoverListFragment(DiscoverListFragment instance) {
            BaseFragment_MembersInjector.injectMLogger(instance, DaggerAppComponent.this.provideFileLoggerProvider.get());
            DiscoverListFragment_MembersInjector.injectMEventsUpdater(instance, DaggerAppComponent.this.provideEventsUpdaterProvider.get());
            DiscoverListFragment_MembersInjector.injectMTextFormatter(instance, DaggerAppComponent.this.provideTextFormatterProvider.get());
            DiscoverListFragment_MembersInjector.injectMGeofenceManager(instance, DaggerAppComponent.this.provideGeofenceManagerProvider.get());
            DiscoverListFragment_MembersInjector.injectOpenPlacesFetcher(instance, DaggerAppComponent.this.provideOpenPlacesFetcherProvider.get());
            DiscoverListFragment_MembersInjector.injectAppNoticeFetcher(instance, DaggerAppComponent.this.provideNoticeFetcherProvider.get());
            DiscoverListFragment_MembersInjector.injectMPlatformMessageManager(instance, DaggerAppComponent.this.provideDeprecationManagerProvider.get());
            DiscoverListFragment_MembersInjector.injectAppNoticeManager(instance, DaggerAppComponent.this.provideAppNoticeManagerProvider.get());
            DiscoverListFragment_MembersInjector.injectMPreferenceManager(instance, DaggerAppComponent.this.providePreferenceManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(DiscoverListFragment discoverListFragment) {
            injectDiscoverListFragment(discoverListFragment);
        }
    }

    /**
     * Factory for DiscoverTabsFragment.
     */
    private final class DiscoverTabsFragmentSubcomponentFactory implements FragmentProviderModule_ContributeDiscoverTabsFragment.DiscoverTabsFragmentSubcomponent.Factory {
        @Override
        public FragmentProviderModule_ContributeDiscoverTabsFragment.DiscoverTabsFragmentSubcomponent create(DiscoverTabsFragment discoverTabsFragment) {
            Preconditions.checkNotNull(discoverTabsFragment);
            return new DiscoverTabsFragmentSubcomponentImpl(discoverTabsFragment);
        }
    }

    /**
     * Discover tabs fragment subcomponent.
     */
    private final class DiscoverTabsFragmentSubcomponentImpl implements FragmentProviderModule_ContributeDiscoverTabsFragment.DiscoverTabsFragmentSubcomponent {
        private DiscoverTabsFragmentSubcomponentImpl(DiscoverTabsFragment discoverTabsFragment) {

        }

        /**
         * Sets the logger, analytics and preference manager.
         */
        private DiscoverTabsFragment injectDiscoverTabsFragment(DiscoverTabsFragment instance) {
            BaseFragment_MembersInjector.injectMLogger(instance, DaggerAppComponent.this.provideFileLoggerProvider.get());
            DiscoverTabsFragment_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
            DiscoverTabsFragment_MembersInjector.injectMPreferenceManager(instance, DaggerAppComponent.this.providePreferenceManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(DiscoverTabsFragment discoverTabsFragment) {
            injectDiscoverTabsFragment(discoverTabsFragment);
        }
    }

    /**
     * Factory for WebViewActivity; rejects null.
     */
    private final class WebViewActivitySubcomponentFactory implements ActivityProviderModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory {
        @Override
        public ActivityProviderModule_ContributeWebViewActivity.WebViewActivitySubcomponent create(WebViewActivity webViewActivity) {
            Preconditions.checkNotNull(webViewActivity);
            return new WebViewActivitySubcomponentImpl(webViewActivity);
        }
    }

    /**
     * WebView activity subcomponent.
     */
    private final class WebViewActivitySubcomponentImpl implements ActivityProviderModule_ContributeWebViewActivity.WebViewActivitySubcomponent {
        private WebViewActivitySubcomponentImpl(WebViewActivity webViewActivity) {

        }

        /**
         * The three BaseActivity fields every activity here receives: preference manager,
         * analytics and fused location client.
         */
        private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
            BaseActivity_MembersInjector.injectMPreferenceManager(instance, DaggerAppComponent.this.providePreferenceManagerProvider.get());
            BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
            BaseActivity_MembersInjector.injectMFusedLocationClient(instance, DaggerAppComponent.this.provideFusedLocationProviderClientProvider.get());
            return instance;
        }

        @Override
        public void inject(WebViewActivity webViewActivity) {
            injectWebViewActivity(webViewActivity);
        }
    }

    /**
     * Factory for WelcomeActivity.
     */
    private final class WelcomeActivitySubcomponentFactory implements ActivityProviderModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent.Factory {
        @Override
        public ActivityProviderModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent create(WelcomeActivity welcomeActivity) {
            Preconditions.checkNotNull(welcomeActivity);
            return new WelcomeActivitySubcomponentImpl(welcomeActivity);
        }
    }

    /**
     * Welcome activity subcomponent; it sets the three base fields only.
     */
    private final class WelcomeActivitySubcomponentImpl implements ActivityProviderModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent {
        private WelcomeActivitySubcomponentImpl(WelcomeActivity welcomeActivity) {

        }

        private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
            BaseActivity_MembersInjector.injectMPreferenceManager(instance, DaggerAppComponent.this.providePreferenceManagerProvider.get());
            BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
            BaseActivity_MembersInjector.injectMFusedLocationClient(instance, DaggerAppComponent.this.provideFusedLocationProviderClientProvider.get());
            return instance;
        }

        @Override
        public void inject(WelcomeActivity welcomeActivity) {
            injectWelcomeActivity(welcomeActivity);
        }
    }

    /**
     * Factory for SimpleMarkUpContentActivity.
     */
    private final class SimpleMarkUpContentActivitySubcomponentFactory implements ActivityProviderModule_ContributeSimpleMarkUpContentActivity.SimpleMarkUpContentActivitySubcomponent.Factory {
        @Override
        public ActivityProviderModule_ContributeSimpleMarkUpContentActivity.SimpleMarkUpContentActivitySubcomponent create(SimpleMarkUpContentActivity simpleMarkUpContentActivity) {
            Preconditions.checkNotNull(simpleMarkUpContentActivity);
            return new SimpleMarkUpContentActivitySubcomponentImpl(simpleMarkUpContentActivity);
        }
    }

    /**
     * Markup content activity subcomponent.
     */
    private final class SimpleMarkUpContentActivitySubcomponentImpl implements ActivityProviderModule_ContributeSimpleMarkUpContentActivity.SimpleMarkUpContentActivitySubcomponent {
        private SimpleMarkUpContentActivitySubcomponentImpl(SimpleMarkUpContentActivity simpleMarkUpContentActivity) {

        }

        /**
         * Base fields first, then the activity's own analytics field.
         */
        private SimpleMarkUpContentActivity injectSimpleMarkUpContentActivity(SimpleMarkUpContentActivity instance) {
            BaseActivity_MembersInjector.injectMPreferenceManager(instance, DaggerAppComponent.this.providePreferenceManagerProvider.get());
            BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
            BaseActivity_MembersInjector.injectMFusedLocationClient(instance, DaggerAppComponent.this.provideFusedLocationProviderClientProvider.get());
            SimpleMarkUpContentActivity_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
            return instance;
        }

        @Override
        public void inject(SimpleMarkUpContentActivity simpleMarkUpContentActivity) {
            injectSimpleMarkUpContentActivity(simpleMarkUpContentActivity);
        }
    }

    /**
     * Factory for SignInActivity.
     */
    private final class SignInActivitySubcomponentFactory implements ActivityProviderModule_ContributeSignInActivity.SignInActivitySubcomponent.Factory {
        @Override
        public ActivityProviderModule_ContributeSignInActivity.SignInActivitySubcomponent create(SignInActivity signInActivity) {
            Preconditions.checkNotNull(signInActivity);
            return new SignInActivitySubcomponentImpl(signInActivity);
        }
    }

    /**
     * Sign-in activity subcomponent; it sets the base fields only.
     */
    private final class SignInActivitySubcomponentImpl implements ActivityProviderModule_ContributeSignInActivity.SignInActivitySubcomponent {
        private SignInActivitySubcomponentImpl(SignInActivity signInActivity) {

        }

        private SignInActivity injectSignInActivity(SignInActivity instance) {
            BaseActivity_MembersInjector.injectMPreferenceManager(instance, DaggerAppComponent.this.providePreferenceManagerProvider.get());
            BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
            BaseActivity_MembersInjector.injectMFusedLocationClient(instance, DaggerAppComponent.this.provideFusedLocationProviderClientProvider.get());
            return instance;
        }

        @Override
        public void inject(SignInActivity signInActivity) {
            injectSignInActivity(signInActivity);
        }
    }

    /**
     * Factory for SearchActivity.
     */
    private final class SearchActivitySubcomponentFactory implements ActivityProviderModule_ContributeSearchActivity.SearchActivitySubcomponent.Factory {
        @Override
        public ActivityProviderModule_ContributeSearchActivity.SearchActivitySubcomponent create(SearchActivity searchActivity) {
            Preconditions.checkNotNull(searchActivity);
            return new SearchActivitySubcomponentImpl(searchActivity);
        }
    }

    /**
     * Search activity subcomponent.
     */
    private final class SearchActivitySubcomponentImpl implements ActivityProviderModule_ContributeSearchActivity.SearchActivitySubcomponent {
        private SearchActivitySubcomponentImpl(SearchActivity searchActivity) {

        }

        /**
         * Base fields, then SearchActivity's own preference manager field.
         */
        private SearchActivity injectSearchActivity(SearchActivity instance) {
            BaseActivity_MembersInjector.injectMPreferenceManager(instance, DaggerAppComponent.this.providePreferenceManagerProvider.get());
            BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
            BaseActivity_MembersInjector.injectMFusedLocationClient(instance, DaggerAppComponent.this.provideFusedLocationProviderClientProvider.get());
            SearchActivity_MembersInjector.injectMPreferenceManager(instance, DaggerAppComponent.this.providePreferenceManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(SearchActivity searchActivity) {
            injectSearchActivity(searchActivity);
        }
    }

    /**
     * Factory for PlaceInfoActivity.
     */
    private final class PlaceInfoActivitySubcomponentFactory implements ActivityProviderModule_ContributePlaceInfoActivity.PlaceInfoActivitySubcomponent.Factory {
        @Override
        public ActivityProviderModule_ContributePlaceInfoActivity.PlaceInfoActivitySubcomponent create(PlaceInfoActivity placeInfoActivity) {
            Preconditions.checkNotNull(placeInfoActivity);
            return new PlaceInfoActivitySubcomponentImpl(placeInfoActivity);
        }
    }

    /**
     * Place info activity subcomponent; it sets the base fields only.
     */
    private final class PlaceInfoActivitySubcomponentImpl implements ActivityProviderModule_ContributePlaceInfoActivity.PlaceInfoActivitySubcomponent {
        private PlaceInfoActivitySubcomponentImpl(PlaceInfoActivity placeInfoActivity) {

        }

        private PlaceInfoActivity injectPlaceInfoActivity(PlaceInfoActivity instance) {
            BaseActivity_MembersInjector.injectMPreferenceManager(instance, DaggerAppComponent.this.providePreferenceManagerProvider.get());
            BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
            BaseActivity_MembersInjector.injectMFusedLocationClient(instance, DaggerAppComponent.this.provideFusedLocationProviderClientProvider.get());
            return instance;
        }

        @Override
        public void inject(PlaceInfoActivity placeInfoActivity) {
            injectPlaceInfoActivity(placeInfoActivity);
        }
    }

  /**
   * Place gallery activity subcomponent; it sets the base fields only.
   */
  private final class PlaceGalleryActivitySubcomponentImpl implements ActivityProviderModule_ContributePlaceGalleryActivity.PlaceGalleryActivitySubcomponent {
    private PlaceGalleryActivitySubcomponentImpl(PlaceGalleryActivity activity) {
    }

    private PlaceGalleryActivity injectPlaceGalleryActivity(PlaceGalleryActivity instance) {
      BaseActivity_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectMFusedLocationClient(instance, provideFusedLocationProviderClientProvider.get());
      return instance;
    }

    @Override
    public void inject(PlaceGalleryActivity activity) {
      injectPlaceGalleryActivity(activity);
    }
  }

  /**
   * Factory for PlaceGalleryActivity.
   */
  private final class PlaceGalleryActivitySubcomponentFactory implements ActivityProviderModule_ContributePlaceGalleryActivity.PlaceGalleryActivitySubcomponent.Factory {
    @Override
    public ActivityProviderModule_ContributePlaceGalleryActivity.PlaceGalleryActivitySubcomponent create(PlaceGalleryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PlaceGalleryActivitySubcomponentImpl(activity);
    }
  }

  /**
   * All-events activity subcomponent; it sets the base fields only.
   */
  private final class PlaceAllEventsActivitySubcomponentImpl implements ActivityProviderModule_ContributePlaceAllEventsActivity.PlaceAllEventsActivitySubcomponent {
    private PlaceAllEventsActivitySubcomponentImpl(PlaceAllEventsActivity activity) {
    }

    private PlaceAllEventsActivity injectPlaceAllEventsActivity(PlaceAllEventsActivity instance) {
      BaseActivity_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectMFusedLocationClient(instance, provideFusedLocationProviderClientProvider.get());
      return instance;
    }

    @Override
    public void inject(PlaceAllEventsActivity activity) {
      injectPlaceAllEventsActivity(activity);
    }
  }

  /**
   * Factory for PlaceAllEventsActivity.
   */
  private final class PlaceAllEventsActivitySubcomponentFactory implements ActivityProviderModule_ContributePlaceAllEventsActivity.PlaceAllEventsActivitySubcomponent.Factory {
    @Override
    public ActivityProviderModule_ContributePlaceAllEventsActivity.PlaceAllEventsActivitySubcomponent create(PlaceAllEventsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PlaceAllEventsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Place activity subcomponent.
   */
  private final class PlaceActivitySubcomponentImpl implements ActivityProviderModule_ContributePlaceActivity.PlaceActivitySubcomponent {
    private PlaceActivitySubcomponentImpl(PlaceActivity activity) {
    }

    /**
     * Base fields, then PlaceActivity's own analytics field and the cached file downloader.
     */
    private PlaceActivity injectPlaceActivity(PlaceActivity instance) {
      BaseActivity_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectMFusedLocationClient(instance, provideFusedLocationProviderClientProvider.get());
      PlaceActivity_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      PlaceActivity_MembersInjector.injectFileDownloader(instance, provideFileDownloaderProvider.get());
      return instance;
    }

    @Override
    public void inject(PlaceActivity activity) {
      injectPlaceActivity(activity);
    }
  }

  /**
   * Factory for PlaceActivity.
   */
  private final class PlaceActivitySubcomponentFactory implements ActivityProviderModule_ContributePlaceActivity.PlaceActivitySubcomponent.Factory {
    @Override
    public ActivityProviderModule_ContributePlaceActivity.PlaceActivitySubcomponent create(PlaceActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PlaceActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Occurrence calendar activity subcomponent.
   */
  private final class OccurrenceCalendarActivitySubcomponentImpl implements ActivityProviderModule_ContributeOccurrenceCalendarActivity.OccurrenceCalendarActivitySubcomponent {
    private OccurrenceCalendarActivitySubcomponentImpl(OccurrenceCalendarActivity activity) {
    }

    /**
     * Base fields, then the analytics field through CalendarActivity's injector.
     */
    private OccurrenceCalendarActivity injectOccurrenceCalendarActivity(OccurrenceCalendarActivity instance) {
      BaseActivity_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectMFusedLocationClient(instance, provideFusedLocationProviderClientProvider.get());
      CalendarActivity_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }

    @Override
    public void inject(OccurrenceCalendarActivity activity) {
      injectOccurrenceCalendarActivity(activity);
    }
  }

  /**
   * Factory for OccurrenceCalendarActivity.
   */
  private final class OccurrenceCalendarActivitySubcomponentFactory implements ActivityProviderModule_ContributeOccurrenceCalendarActivity.OccurrenceCalendarActivitySubcomponent.Factory {
    @Override
    public ActivityProviderModule_ContributeOccurrenceCalendarActivity.OccurrenceCalendarActivitySubcomponent create(OccurrenceCalendarActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OccurrenceCalendarActivitySubcomponentImpl(activity);
    }
  }

  /**
   * My-places activity subcomponent; it sets the base fields only.
   */
  private final class MyPlacesActivitySubcomponentImpl implements ActivityProviderModule_ContributeMyPlacesActivity.MyPlacesActivitySubcomponent {
    private MyPlacesActivitySubcomponentImpl(MyPlacesActivity activity) {
    }

    private MyPlacesActivity injectMyPlacesActivity(MyPlacesActivity instance) {
      BaseActivity_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectMFusedLocationClient(instance, provideFusedLocationProviderClientProvider.get());
      return instance;
    }

    @Override
    public void inject(MyPlacesActivity activity) {
      injectMyPlacesActivity(activity);
    }
  }

  /**
   * Factory for MyPlacesActivity.
   */
  private final class MyPlacesActivitySubcomponentFactory implements ActivityProviderModule_ContributeMyPlacesActivity.MyPlacesActivitySubcomponent.Factory {
    @Override
    public ActivityProviderModule_ContributeMyPlacesActivity.MyPlacesActivitySubcomponent create(MyPlacesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyPlacesActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Filter activity subcomponent; it sets the base fields only.
   */
  private final class FilterActivitySubcomponentImpl implements ActivityProviderModule_ContributeFilterActivity.FilterActivitySubcomponent {
    private FilterActivitySubcomponentImpl(FilterActivity activity) {
    }

    private FilterActivity injectFilterActivity(FilterActivity instance) {
      BaseActivity_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectMFusedLocationClient(instance, provideFusedLocationProviderClientProvider.get());
      return instance;
    }

    @Override
    public void inject(FilterActivity activity) {
      injectFilterActivity(activity);
    }
  }

  /**
   * Factory for FilterActivity.
   */
  private final class FilterActivitySubcomponentFactory implements ActivityProviderModule_ContributeFilterActivity.FilterActivitySubcomponent.Factory {
    @Override
    public ActivityProviderModule_ContributeFilterActivity.FilterActivitySubcomponent create(FilterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FilterActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Event calendar activity subcomponent.
   */
  private final class EventCalendarActivitySubcomponentImpl implements ActivityProviderModule_ContributeEventCalendarActivity.EventCalendarActivitySubcomponent {
    private EventCalendarActivitySubcomponentImpl(EventCalendarActivity activity) {
    }

    /**
     * Base fields, then CalendarActivity's analytics field.
     */
    private EventCalendarActivity injectEventCalendarActivity(EventCalendarActivity instance) {
      BaseActivity_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectMFusedLocationClient(instance, provideFusedLocationProviderClientProvider.get());
      CalendarActivity_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }

    @Override
    public void inject(EventCalendarActivity activity) {
      injectEventCalendarActivity(activity);
    }
  }

  /**
   * Factory for EventCalendarActivity.
   */
  private final class EventCalendarActivitySubcomponentFactory implements ActivityProviderModule_ContributeEventCalendarActivity.EventCalendarActivitySubcomponent.Factory {
    @Override
    public ActivityProviderModule_ContributeEventCalendarActivity.EventCalendarActivitySubcomponent create(EventCalendarActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EventCalendarActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Event activity subcomponent; it sets the base fields only.
   */
  private final class EventActivitySubcomponentImpl implements ActivityProviderModule_ContributeEventActivity.EventActivitySubcomponent {
    private EventActivitySubcomponentImpl(EventActivity activity) {
    }

    private EventActivity injectEventActivity(EventActivity instance) {
      BaseActivity_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectMFusedLocationClient(instance, provideFusedLocationProviderClientProvider.get());
      return instance;
    }

    @Override
    public void inject(EventActivity activity) {
      injectEventActivity(activity);
    }
  }

  /**
   * Factory for EventActivity.
   */
  private final class EventActivitySubcomponentFactory implements ActivityProviderModule_ContributeEventActivity.EventActivitySubcomponent.Factory {
    @Override
    public ActivityProviderModule_ContributeEventActivity.EventActivitySubcomponent create(EventActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EventActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Calendar activity subcomponent.
   */
  private final class CalendarActivitySubcomponentImpl implements ActivityProviderModule_ContributeCalendarActivity.CalendarActivitySubcomponent {
    private CalendarActivitySubcomponentImpl(CalendarActivity activity) {
    }

    /**
     * Base fields, then CalendarActivity's own analytics field, filled with the same instance.
     */
    private CalendarActivity injectCalendarActivity(CalendarActivity instance) {
      BaseActivity_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectMFusedLocationClient(instance, provideFusedLocationProviderClientProvider.get());
      CalendarActivity_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }

    @Override
    public void inject(CalendarActivity activity) {
      injectCalendarActivity(activity);
    }
  }

  /**
   * Factory for CalendarActivity.
   */
  private final class CalendarActivitySubcomponentFactory implements ActivityProviderModule_ContributeCalendarActivity.CalendarActivitySubcomponent.Factory {
    @Override
    public ActivityProviderModule_ContributeCalendarActivity.CalendarActivitySubcomponent create(CalendarActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CalendarActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Home activity subcomponent.
   */
  private final class HomeActivitySubcomponentImpl implements ActivityProviderModule_ContributeHomeActivity.HomeActivitySubcomponent {
    private HomeActivitySubcomponentImpl(HomeActivity activity) {
    }

    /**
     * Base fields, then runtime behaviour, app update manager and menu showcase preference, all
     * from cached providers.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      BaseActivity_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectMFusedLocationClient(instance, provideFusedLocationProviderClientProvider.get());
      // The same RuntimeBehaviour instance NtApp receives.
      HomeActivity_MembersInjector.injectRuntimeBehaviour(instance, provideRuntimeBehaviourProvider.get());
      HomeActivity_MembersInjector.injectAppUpdateManager(instance, provideAppUpdateManagerProvider.get());
      HomeActivity_MembersInjector.injectMMenuShowcaseShown(instance, provideMenuShowcasePreferenceProvider.get());
      return instance;
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }
  }

  /**
   * Factory for HomeActivity; rejects null.
   */
  private final class HomeActivitySubcomponentFactory implements ActivityProviderModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory {
    @Override
    public ActivityProviderModule_ContributeHomeActivity.HomeActivitySubcomponent create(HomeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Events content provider subcomponent.
   */
  private final class EventsContentProviderSubcomponentImpl implements ContentProviderModule_ContributeEventsContentProvider.EventsContentProviderSubcomponent {
    private EventsContentProviderSubcomponentImpl(EventsContentProvider provider) {
    }

    private EventsContentProvider injectEventsContentProvider(EventsContentProvider instance) {
      // The cached events SQLiteOpenHelper, so every EventsContentProvider instance shares one
      // helper.
      EventsContentProvider_MembersInjector.injectMDatabaseHelper(instance, provideEventsDatabaseHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(EventsContentProvider provider) {
      injectEventsContentProvider(provider);
    }
  }

  /**
   * Factory for EventsContentProvider.
   */
  private final class EventsContentProviderSubcomponentFactory implements ContentProviderModule_ContributeEventsContentProvider.EventsContentProviderSubcomponent.Factory {
    @Override
    public ContentProviderModule_ContributeEventsContentProvider.EventsContentProviderSubcomponent create(EventsContentProvider provider) {
      Preconditions.checkNotNull(provider);
      return new EventsContentProviderSubcomponentImpl(provider);
    }
  }

  /**
   * Places content provider subcomponent.
   */
  private final class PlacesContentProviderSubcomponentImpl implements ContentProviderModule_ContributePlacesContentProvider.PlacesContentProviderSubcomponent {
    private PlacesContentProviderSubcomponentImpl(PlacesContentProvider provider) {
    }

    private PlacesContentProvider injectPlacesContentProvider(PlacesContentProvider instance) {
      // The cached places helper from ConfigurationDependentDataModule; it is a different helper
      // from the events one.
      PlacesContentProvider_MembersInjector.injectMDatabaseHelper(instance, providePlacesDatabaseHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(PlacesContentProvider provider) {
      injectPlacesContentProvider(provider);
    }
  }

  /**
   * Factory for PlacesContentProvider; rejects null, then creates the subcomponent.
   */
  private final class PlacesContentProviderSubcomponentFactory implements ContentProviderModule_ContributePlacesContentProvider.PlacesContentProviderSubcomponent.Factory {
    @Override
    public ContentProviderModule_ContributePlacesContentProvider.PlacesContentProviderSubcomponent create(PlacesContentProvider provider) {
      Preconditions.checkNotNull(provider);
      return new PlacesContentProviderSubcomponentImpl(provider);
    }
  }
}
