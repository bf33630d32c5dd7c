package uk.org.nt.android.app1;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.location.e_2;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import s0.b_2;

import uk.org.nt.android.app1.config.FeatureModule;
import uk.org.nt.android.app1.config.FeatureModule_ProvideAppUpdateManagerFactory;
import uk.org.nt.android.app1.config.FeatureModule_ProvideRuntimeBehaviourFactory;
import uk.org.nt.android.app1.config.RuntimeBehaviour;
import uk.org.nt.android.app1.data.ConfigurationDependentDataModule;
import uk.org.nt.android.app1.data.ConfigurationDependentDataModule_ProvideGeofencingConfigFactory;
import uk.org.nt.android.app1.data.ConfigurationDependentDataModule_ProvidePlacesDatabaseHelperFactory;
import uk.org.nt.android.app1.data.DataModule;
import uk.org.nt.android.app1.data.DataModule_ProvideAdmissionPricesLastUpdatedFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideApolloClientFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideAppNoticeManagerFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideDeprecationManagerFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideDeprecationViewSeenPreferenceFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideDirectionsFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideDiscoverScreenPreferenceFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideDownloadManagerFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideEventsDatabaseHelperFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideFileDownloaderFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideFusedLocationProviderClientFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideGeofenceManagerFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideGeofenceNotificationsEnabledPreferenceFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideGeofencesFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideGeofencingClientFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideHasRecentSearchPreferenceFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideLastKnownLocationFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideLegacyWelcomeScreenPreferenceFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideLocationCroutonShownFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideLocationServicesCheckedFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideManifestThreadPoolExecutorServiceFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideMenuShowcasePreferenceFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideNotesLastUpdatedFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideNoticesFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideOnboardingScreenPreferenceFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideOpeningTimesLastUpdatedFactory;
import uk.org.nt.android.app1.data.DataModule_ProvidePlacesLastUpdatedFactory;
import uk.org.nt.android.app1.data.DataModule_ProvidePreferenceManagerFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideSignInSkippedFactory;
import uk.org.nt.android.app1.data.DataModule_ProvideUkTownsLastUpdatedFactory;
import uk.org.nt.android.app1.data.api.ApiModule;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideCloudinaryBaseEndpointFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideCloudinaryFetcherFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideCloudinaryMediaBaseEndpointFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideCloudinaryRestInterfaceFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideEventsFetcherFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideEventsRestInterfaceFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideEventsUpdaterFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideManifestFetcherFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideManifestRestInterfaceFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideNationalTrustEventsEndpointFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideNationalTrustPlacesEndpointFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideNoticeFetcherFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideNoticeRestInterfaceFactory;
import uk.org.nt.android.app1.data.api.ApiModule_ProvideOpenPlacesFetcherFactory;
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
import uk.org.nt.android.app1.data.api.downloads.FileDownloader;
import uk.org.nt.android.app1.data.api.event.EventRestInterface;
import uk.org.nt.android.app1.data.api.event.EventsFetcher;
import uk.org.nt.android.app1.data.api.notice.NoticeFetcher;
import uk.org.nt.android.app1.data.api.notice.NoticeRestInterface;
import uk.org.nt.android.app1.data.api.tag.TagFetcher;
import uk.org.nt.android.app1.data.api.tag.TagRestInterface;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;
import uk.org.nt.android.app1.data.location.GeofenceManager;
import uk.org.nt.android.app1.data.location.GeofencingConfig;
import uk.org.nt.android.app1.data.preference.BooleanPreference;
import uk.org.nt.android.app1.data.preference.LocationPreference;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.data.preference.StringPreference;
import uk.org.nt.android.app1.ui.UiModule;
import uk.org.nt.android.app1.ui.UiModule_ProvideTextFormatterFactory;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.util.AppNoticeManager;
import uk.org.nt.android.app1.util.PlatformDeprecationMessageManager;
import uk.org.nt.android.app1.util.TextFormatter;

/**
 * Object graph for the app. Each field is a Provider rather than an instance. Nothing is
 * constructed until get() is first called, so wiring these fields does no disk, database or
 * network work. Objects wrapped by DoubleCheck are built at most once per component and reused
 * afterwards. Others are rebuilt on every get().
 */
public final class DaggerAppComponent implements AppComponent {

  private Provider<Context> provideApplicationContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<StringPreference> provideDiscoveryStreamFiltersProvider;

  private Provider<StringPreference> provideWhatsOnStreamFiltersProvider;

  private Provider<LongPreference> provideWhatsOnFilteringDateProvider;

  private Provider<LocationPreference> provideLastSearchedLocationProvider;

  private Provider<LocationPreference> provideLastKnownLocationProvider;

  private Provider<BooleanPreference> provideLocationServicesCheckedProvider;

  private Provider<BooleanPreference> provideLocationCroutonShownProvider;

  private Provider<BooleanPreference> provideMenuShowcasePreferenceProvider;

  private Provider<BooleanPreference> provideLegacyWelcomeScreenPreferenceProvider;

  private Provider<BooleanPreference> provideOnboardingScreenPreferenceProvider;

  private Provider<BooleanPreference> provideDiscoverScreenPreferenceProvider;

  private Provider<BooleanPreference> provideSignInSkippedProvider;

  private Provider<PreferenceManager> providePreferenceManagerProvider;

  private Provider<RuntimeBehaviour> provideRuntimeBehaviourProvider;

  private Provider<SQLiteOpenHelper> providePlacesDatabaseHelperProvider;

  private Provider<SQLiteOpenHelper> provideEventsDatabaseHelperProvider;

  private Provider<com.google.android.gms.location.b_2>
      provideFusedLocationProviderClientProvider;

  private Provider<com.google.android.play.core.appupdate.b_2>
      provideAppUpdateManagerProvider;

  private Provider<DownloadManager> provideDownloadManagerProvider;

  private Provider<FileDownloader> provideFileDownloaderProvider;

  private Provider<RequestInterceptor> requestInterceptorProvider;

  private Provider<Endpoint> provideNationalTrustEventsEndpointProvider;

  private Provider<EventRestInterface> provideEventsRestInterfaceProvider;

  private Provider<EventsFetcher> provideEventsFetcherProvider;

  private Provider<EventsUpdater> provideEventsUpdaterProvider;

  private Provider<TextFormatter> provideTextFormatterProvider;

  private Provider<GeofencingConfig> provideGeofencingConfigProvider;

  private Provider<StringPreference> provideGeofencesProvider;

  private Provider<e_2> provideGeofencingClientProvider;

  private Provider<GeofenceManager> provideGeofenceManagerProvider;

  private Provider<b_2> provideApolloClientProvider;

  private Provider<OpenPlacesFetcher> provideOpenPlacesFetcherProvider;

  private Provider<Endpoint> provideNationalTrustPlacesEndpointProvider;

  private Provider<NoticeRestInterface> provideNoticeRestInterfaceProvider;

  private Provider<StringPreference> provideNoticesProvider;

  private Provider<NoticeFetcher> provideNoticeFetcherProvider;

  private Provider<BooleanPreference> provideDeprecationViewSeenPreferenceProvider;

  private Provider<PlatformDeprecationMessageManager> provideDeprecationManagerProvider;

  private Provider<AppNoticeManager> provideAppNoticeManagerProvider;

  private Provider<Endpoint> provideCloudinaryBaseEndpointProvider;

  private Provider<Endpoint> provideCloudinaryMediaBaseEndpointProvider;

  private Provider<CloudinaryRequestInterceptor> cloudinaryRequestInterceptorProvider;

  private Provider<CloudinaryRestInterface> provideCloudinaryRestInterfaceProvider;

  private Provider<PlaceImagesFetcher> provideCloudinaryFetcherProvider;

  private Provider<BooleanPreference> provideGeofenceNotificationsEnabledPreferenceProvider;

  private Provider<BooleanPreference> provideHasRecentSearchPreferenceProvider;

  private Provider<PlaceRestInterface> providePlaceRestInterfaceProvider;

  private Provider<PlaceFetcher> providePlaceFetcherProvider;

  private Provider<ManifestRestInterface> provideManifestRestInterfaceProvider;

  private Provider<ManifestFetcher> provideManifestFetcherProvider;

  private Provider<LongPreference> providePlacesLastUpdatedProvider;

  private Provider<ExecutorService> provideManifestThreadPoolExecutorServiceProvider;

  private Provider<LongPreference> provideUkTownsLastUpdatedProvider;

  private Provider<Endpoint> provideTagsBaseEndpointProvider;

  private Provider<TagRestInterface> provideTagRestInterfaceProvider;

  private Provider<TagFetcher> provideTagFetcherProvider;

  private Provider<LongPreference> provideDirectionsProvider;

  private Provider<LongPreference> provideNotesLastUpdatedProvider;

  private Provider<LongPreference> provideAdmissionPricesLastUpdatedProvider;

  private Provider<LongPreference> provideOpeningTimesLastUpdatedProvider;

  /**
   * Wires the second batch of providers. It reads fields it does not assign here: the application
   * context, shared preferences, Gson, OkHttp client, request interceptor, and the filter, date
   * and searched-location preferences. Those must already hold providers when this runs. Each
   * factory keeps the Provider reference it is given at create time, so a field that is still null
   * at that moment stays null inside the factory, even if it is set later. appModuleParam is not
   * read here.
   */
  private void initialize2(final AppModule appModuleParam, final DataModule dataModuleParam,
      final ConfigurationDependentDataModule configurationDependentDataModuleParam,
      final ApiModule apiModuleParam, final UiModule uiModuleParam,
      final FeatureModule featureModuleParam) {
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
    this.providePreferenceManagerProvider = DoubleCheck.provider(
        DataModule_ProvidePreferenceManagerFactory.create(dataModuleParam,
            provideDiscoveryStreamFiltersProvider, provideWhatsOnStreamFiltersProvider,
            provideWhatsOnFilteringDateProvider, provideLastSearchedLocationProvider,
            provideLastKnownLocationProvider, provideLocationServicesCheckedProvider,
            provideLocationCroutonShownProvider, provideMenuShowcasePreferenceProvider,
            provideLegacyWelcomeScreenPreferenceProvider,
            provideOnboardingScreenPreferenceProvider, provideDiscoverScreenPreferenceProvider,
            provideSignInSkippedProvider));
    this.provideRuntimeBehaviourProvider = DoubleCheck.provider(
        FeatureModule_ProvideRuntimeBehaviourFactory.create(featureModuleParam));
    // The places helper comes from the configuration-dependent module, while the events helper
    // comes from DataModule. Both are cached, so all consumers share one SQLiteOpenHelper per
    // database.
    this.providePlacesDatabaseHelperProvider = DoubleCheck.provider(
        ConfigurationDependentDataModule_ProvidePlacesDatabaseHelperFactory.create(configurationDependentDataModuleParam, provideApplicationContextProvider));
    this.provideEventsDatabaseHelperProvider = DoubleCheck.provider(
        DataModule_ProvideEventsDatabaseHelperFactory.create(dataModuleParam,
            provideApplicationContextProvider));
    this.provideFusedLocationProviderClientProvider = DoubleCheck.provider(
        DataModule_ProvideFusedLocationProviderClientFactory.create(dataModuleParam,
            provideApplicationContextProvider));
    this.provideAppUpdateManagerProvider = DoubleCheck.provider(
        FeatureModule_ProvideAppUpdateManagerFactory.create(featureModuleParam,
            provideApplicationContextProvider));
    this.provideDownloadManagerProvider = DoubleCheck.provider(
        DataModule_ProvideDownloadManagerFactory.create(dataModuleParam,
            provideApplicationContextProvider));
    this.provideFileDownloaderProvider = DoubleCheck.provider(
        DataModule_ProvideFileDownloaderFactory.create(dataModuleParam,
            provideDownloadManagerProvider));
    this.provideNationalTrustEventsEndpointProvider = DoubleCheck.provider(
        ApiModule_ProvideNationalTrustEventsEndpointFactory.create(apiModuleParam));
    // Shares requestInterceptorProvider with the notice, place, manifest and tag REST interfaces.
    this.provideEventsRestInterfaceProvider = DoubleCheck.provider(
        ApiModule_ProvideEventsRestInterfaceFactory.create(apiModuleParam,
            provideNationalTrustEventsEndpointProvider, provideOkHttpClientProvider,
            requestInterceptorProvider));
    this.provideEventsFetcherProvider = DoubleCheck.provider(
        ApiModule_ProvideEventsFetcherFactory.create(apiModuleParam,
            provideEventsRestInterfaceProvider, provideGsonProvider));
    // Chain order matters: endpoint, then REST interface, then fetcher, then updater. Each step
    // captures the provider assigned just before it.
    this.provideEventsUpdaterProvider = DoubleCheck.provider(
        ApiModule_ProvideEventsUpdaterFactory.create(apiModuleParam,
            provideApplicationContextProvider, provideEventsFetcherProvider));
    this.provideTextFormatterProvider = DoubleCheck.provider(
        UiModule_ProvideTextFormatterFactory.create(uiModuleParam,
            provideApplicationContextProvider));
    // Not wrapped in DoubleCheck, so each get() calls the module method again and may return a new
    // GeofencingConfig. The geofence manager below is cached, so it keeps whichever config it
    // received when it was first built.
    this.provideGeofencingConfigProvider = ConfigurationDependentDataModule_ProvideGeofencingConfigFactory.create(configurationDependentDataModuleParam);
    // Also unscoped. Every injection point gets its own StringPreference object, and all of them
    // read and write through the shared SharedPreferences provider.
    this.provideGeofencesProvider = DataModule_ProvideGeofencesFactory.create(dataModuleParam,
        provideSharedPreferencesProvider);
    this.provideGeofencingClientProvider = DoubleCheck.provider(
        DataModule_ProvideGeofencingClientFactory.create(dataModuleParam,
            provideApplicationContextProvider));
    this.provideGeofenceManagerProvider = DoubleCheck.provider(
        DataModule_ProvideGeofenceManagerFactory.create(dataModuleParam,
            provideApplicationContextProvider, provideGeofencingConfigProvider,
            provideGsonProvider, provideGeofencesProvider, provideGeofencingClientProvider));
    // Shares the same OkHttp client provider as the REST interfaces, so configuration applied to
    // that client also affects this client.
    this.provideApolloClientProvider = DoubleCheck.provider(
        DataModule_ProvideApolloClientFactory.create(dataModuleParam, provideOkHttpClientProvider));
    this.provideOpenPlacesFetcherProvider = DoubleCheck.provider(
        ApiModule_ProvideOpenPlacesFetcherFactory.create(apiModuleParam,
            provideApolloClientProvider));
    this.provideNationalTrustPlacesEndpointProvider = DoubleCheck.provider(
        ApiModule_ProvideNationalTrustPlacesEndpointFactory.create(apiModuleParam));
    this.provideNoticeRestInterfaceProvider = DoubleCheck.provider(
        ApiModule_ProvideNoticeRestInterfaceFactory.create(apiModuleParam,
            provideNationalTrustPlacesEndpointProvider, provideOkHttpClientProvider,
            requestInterceptorProvider));
    // Unscoped, like the geofences preference. The notice fetcher is cached, so it holds only the
    // one StringPreference it got on first use.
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
    // The factory takes no arguments, so the interceptor has no injected dependencies. DoubleCheck
    // makes the Cloudinary REST interface and any other consumer share one instance.
    this.cloudinaryRequestInterceptorProvider = DoubleCheck.provider(CloudinaryRequestInterceptor_Factory.create());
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
    this.providePlaceFetcherProvider = DoubleCheck.provider(
        ApiModule_ProvidePlaceFetcherFactory.create(apiModuleParam,
            providePlaceRestInterfaceProvider, provideCloudinaryFetcherProvider, provideGsonProvider));
    this.provideManifestRestInterfaceProvider = DoubleCheck.provider(
        ApiModule_ProvideManifestRestInterfaceFactory.create(apiModuleParam,
            provideNationalTrustPlacesEndpointProvider, provideOkHttpClientProvider,
            requestInterceptorProvider));
    this.provideManifestFetcherProvider = DoubleCheck.provider(
        ApiModule_ProvideManifestFetcherFactory.create(apiModuleParam,
            provideManifestRestInterfaceProvider, provideGsonProvider));
    this.providePlacesLastUpdatedProvider = DoubleCheck.provider(
        DataModule_ProvidePlacesLastUpdatedFactory.create(dataModuleParam,
            provideSharedPreferencesProvider));
    // Cached, so every consumer submits work to the same ExecutorService instance rather than each
    // getting its own pool.
    this.provideManifestThreadPoolExecutorServiceProvider = DoubleCheck.provider(
        DataModule_ProvideManifestThreadPoolExecutorServiceFactory.create(dataModuleParam));
    this.provideUkTownsLastUpdatedProvider = DoubleCheck.provider(
        DataModule_ProvideUkTownsLastUpdatedFactory.create(dataModuleParam,
            provideSharedPreferencesProvider));
    this.provideTagsBaseEndpointProvider = DoubleCheck.provider(
        ApiModule_ProvideTagsBaseEndpointFactory.create(apiModuleParam));
    this.provideTagRestInterfaceProvider = DoubleCheck.provider(
        ApiModule_ProvideTagRestInterfaceFactory.create(apiModuleParam,
            provideTagsBaseEndpointProvider, provideOkHttpClientProvider, requestInterceptorProvider));
    this.provideTagFetcherProvider = DoubleCheck.provider(
        ApiModule_ProvideTagFetcherFactory.create(apiModuleParam, provideTagRestInterfaceProvider,
            provideGsonProvider));
    this.provideDirectionsProvider = DoubleCheck.provider(
        DataModule_ProvideDirectionsFactory.create(dataModuleParam,
            provideSharedPreferencesProvider));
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
}
