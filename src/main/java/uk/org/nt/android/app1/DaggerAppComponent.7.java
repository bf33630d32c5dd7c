package uk.org.nt.android.app1;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Preconditions;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import uk.org.nt.android.app1.config.FeatureModule;
import uk.org.nt.android.app1.data.ConfigurationDependentDataModule;
import uk.org.nt.android.app1.data.DataModule;
import uk.org.nt.android.app1.data.DataModule_ProvideUserTokenRefreshTimestampFactory;
import uk.org.nt.android.app1.data.api.ApiModule;
import uk.org.nt.android.app1.data.api.Endpoint;
import uk.org.nt.android.app1.data.api.ManifestFetcher;
import uk.org.nt.android.app1.data.api.PlaceFetcher;
import uk.org.nt.android.app1.data.api.YoutubeDataModule;
import uk.org.nt.android.app1.data.api.downloads.FileDownloader;
import uk.org.nt.android.app1.data.api.personalisation.MyPlacesRestInterface;
import uk.org.nt.android.app1.data.api.personalisation.UserPlaceManager;
import uk.org.nt.android.app1.data.api.tag.TagFetcher;
import uk.org.nt.android.app1.data.location.GeofencingBroadcastReceiver;
import uk.org.nt.android.app1.data.location.GeofencingBroadcastReceiver_MembersInjector;
import uk.org.nt.android.app1.data.preference.BooleanPreference;
import uk.org.nt.android.app1.data.preference.LongPreference;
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
import uk.org.nt.android.app1.data.service.MyPlaceRefreshActivityLifecycle;
import uk.org.nt.android.app1.data.service.NotesUpdateService;
import uk.org.nt.android.app1.data.service.NotesUpdateService_MembersInjector;
import uk.org.nt.android.app1.data.service.OpeningTimesUpdateService;
import uk.org.nt.android.app1.data.service.OpeningTimesUpdateService_MembersInjector;
import uk.org.nt.android.app1.data.service.PlaceAttributeUpdateService_MembersInjector;
import uk.org.nt.android.app1.data.service.SinglePlaceUpdateService;
import uk.org.nt.android.app1.data.service.SinglePlaceUpdateService_MembersInjector;
import uk.org.nt.android.app1.data.service.TagUpdateService;
import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeAdmissionPricesUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeDirectionsUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeNotesUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeOpeningTimesUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeSinglePlaceUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeTagUpdateService;
import uk.org.nt.android.app1.ui.UiModule;

public final class DaggerAppComponent implements AppComponent {
  /**
   * The Provider fields are not final and are not set in the constructor body. Each must hold a
   * value before its first get(), or that get() throws NullPointerException.
   */
  private Provider<ExecutorService> provideApiThreadPoolExecutorServiceProvider;

  private Provider<ExecutorService> provideManifestThreadPoolExecutorServiceProvider;

  private Provider<LongPreference> provideNotesLastUpdatedProvider;

  private Provider<LongPreference> provideDirectionsProvider;

  private Provider<LongPreference> provideOpeningTimesLastUpdatedProvider;

  private Provider<LongPreference> provideAdmissionPricesLastUpdatedProvider;

  private final AppModule appModule;

  private final DataModule dataModule;

  private Provider<SharedPreferences> provideSecurePreferencesProvider;

  /**
   * Nothing is cached here: every call goes back to the factory and fetches the secure preferences
   * again, so callers that need one shared value must keep what they receive.
   */
  private LongPreference userTokenRefreshTimestampLongPreference() {
    return DataModule_ProvideUserTokenRefreshTimestampFactory.provideUserTokenRefreshTimestamp(dataModule, provideSecurePreferencesProvider.get());
  }

  private Provider<ManifestFetcher> provideManifestFetcherProvider;

  private Provider<PlaceFetcher> providePlaceFetcherProvider;

  private Provider<Endpoint> provideNationalTrustPlacesEndpointProvider;

  private Provider<DownloadManager> provideDownloadManagerProvider;

  private Provider<BooleanPreference> provideGeofenceNotificationsEnabledPreferenceProvider;

  private Provider<MyPlacesRestInterface> provideMyPlacesRestInterfaceProvider;

  private Provider<UserPlaceManager> provideUserPlaceManagerProvider;

  private Provider<TagFetcher> provideTagFetcherProvider;

  private Provider<AbstractLogger> provideFileLoggerProvider;

  private Provider<FileDownloader> provideFileDownloaderProvider;

  /**
   * Private: instances come only from Builder.build(), which has already replaced every optional
   * module left unset with a default.
   */
  private DaggerAppComponent(
      AppModule appModuleParam,
      DataModule dataModuleParam,
      ConfigurationDependentDataModule configurationDependentDataModuleParam,
      ApiModule apiModuleParam,
      UiModule uiModuleParam,
      FeatureModule featureModuleParam) {
    // Both module fields are assigned before the two initialize calls, so any code those calls
    // reach that reads appModule or dataModule (as userTokenRefreshTimestampLongPreference does)
    // finds them set rather than null.
    this.dataModule = dataModuleParam;
    this.appModule = appModuleParam;
    initialize(appModuleParam, dataModuleParam, configurationDependentDataModuleParam, apiModuleParam, uiModuleParam, featureModuleParam);
    initialize2(appModuleParam, dataModuleParam, configurationDependentDataModuleParam, apiModuleParam, uiModuleParam, featureModuleParam);
  }

  @Override
  public void inject(Context context) {

  }

  @Override
  public Context provideApplicationContext() {
    // The context comes straight from appModule on each call; this component holds no copy of its
    // own.
    return AppModule_ProvideApplicationContextFactory.provideApplicationContext(appModule);
  }

  @Override
  public AbstractLogger provideFileLogger() {
    // Whatever the provider yields is returned as is, so whether callers share one logger depends
    // on that provider alone.
    return provideFileLoggerProvider.get();
  }

  @Override
  public MyPlaceRefreshActivityLifecycle provideMyPlaceRefreshActivityLifecycle() {
    // A new instance is built on every call. It shares the API executor with
    // SinglePlaceUpdateService, so work from both competes on the same pool.
    return new MyPlaceRefreshActivityLifecycle(provideApiThreadPoolExecutorServiceProvider.get(), provideMyPlacesRestInterfaceProvider.get(), provideUserPlaceManagerProvider.get());
  }

  @Override
  public void inject(Object activity) {

  }

  @Override
  public void inject(NtApp application) {
    // Application injection is delegated to injectNtApp, which uses the same provider fields and
    // so relies on construction having completed.
    injectNtApp(application);
  }

  /**
   * Collects the modules for one component. Setters may be called in any order and more than once;
   * the last non-null value wins.
   */
  public static final class Builder {
    private AppModule appModule;

    private DataModule dataModule;

    private ConfigurationDependentDataModule configurationDependentDataModule;

    private ApiModule apiModule;

    private UiModule uiModule;

    private FeatureModule featureModule;

    private Builder() {
    }

    /**
     * Only appModule is required; checkBuilderRequirement throws IllegalStateException when it was
     * never set. Every other module left unset gets a new default instance, so build() succeeds
     * with just appModule.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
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
      // Modules reach the constructor in the order it declares: app, data, configuration-dependent
      // data, api, ui, feature.
      return new DaggerAppComponent(appModule, dataModule, configurationDependentDataModule, apiModule, uiModule, featureModule);
    }

    public Builder appModule(AppModule appModule) {
      // Each setter rejects null with NullPointerException at the point of the call, so a null
      // module is caught here rather than replaced by a default in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder configurationDependentDataModule(
        ConfigurationDependentDataModule configurationDependentDataModule) {
      this.configurationDependentDataModule = Preconditions.checkNotNull(configurationDependentDataModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    @Deprecated
    public Builder youtubeDataModule(YoutubeDataModule youtubeDataModule) {
      Preconditions.checkNotNull(youtubeDataModule);
      return this;
    }

    public Builder uiModule(UiModule uiModule) {
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }

    public Builder featureModule(FeatureModule featureModule) {
      this.featureModule = Preconditions.checkNotNull(featureModule);
      return this;
    }
  }

  /**
   * Each factory below builds an inner, non-static subcomponent, so every subcomponent reads the
   * enclosing component's provider fields rather than holding its own.
   */
  private final class GeofencingBroadcastReceiverSubcomponentFactory implements BroadcastReceiverProviderModule_ContributeGeofencingBroadcastReceiver.GeofencingBroadcastReceiverSubcomponent.Factory {
    @Override
    public BroadcastReceiverProviderModule_ContributeGeofencingBroadcastReceiver.GeofencingBroadcastReceiverSubcomponent create(
        GeofencingBroadcastReceiver geofencingBroadcastReceiver) {
      // A null receiver is rejected with NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(geofencingBroadcastReceiver);
      return new GeofencingBroadcastReceiverSubcomponentImpl(geofencingBroadcastReceiver);
    }
  }

  private final class DownloadableContentStatusReceiverSubcomponentFactory implements BroadcastReceiverProviderModule_ContributeDownloadableContentStatusReceiver.DownloadableContentStatusReceiverSubcomponent.Factory {
    @Override
    public BroadcastReceiverProviderModule_ContributeDownloadableContentStatusReceiver.DownloadableContentStatusReceiverSubcomponent create(
        DownloadableContentStatusReceiver downloadableContentStatusReceiver) {
      Preconditions.checkNotNull(downloadableContentStatusReceiver);
      return new DownloadableContentStatusReceiverSubcomponentImpl(downloadableContentStatusReceiver);
    }
  }

  private final class OpeningTimesUpdateServiceSubcomponentFactory implements ServiceProviderModule_ContributeOpeningTimesUpdateService.OpeningTimesUpdateServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributeOpeningTimesUpdateService.OpeningTimesUpdateServiceSubcomponent create(
        OpeningTimesUpdateService openingTimesUpdateService) {
      // A null service is rejected with NullPointerException; the same check guards every service
      // factory below.
      Preconditions.checkNotNull(openingTimesUpdateService);
      return new OpeningTimesUpdateServiceSubcomponentImpl(openingTimesUpdateService);
    }
  }

  private final class AdmissionPricesUpdateServiceSubcomponentFactory implements ServiceProviderModule_ContributeAdmissionPricesUpdateService.AdmissionPricesUpdateServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributeAdmissionPricesUpdateService.AdmissionPricesUpdateServiceSubcomponent create(
        AdmissionPricesUpdateService admissionPricesUpdateService) {
      Preconditions.checkNotNull(admissionPricesUpdateService);
      return new AdmissionPricesUpdateServiceSubcomponentImpl(admissionPricesUpdateService);
    }
  }

  private final class NotesUpdateServiceSubcomponentFactory implements ServiceProviderModule_ContributeNotesUpdateService.NotesUpdateServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributeNotesUpdateService.NotesUpdateServiceSubcomponent create(
        NotesUpdateService notesUpdateService) {
      Preconditions.checkNotNull(notesUpdateService);
      return new NotesUpdateServiceSubcomponentImpl(notesUpdateService);
    }
  }

  private final class DirectionsUpdateServiceSubcomponentFactory implements ServiceProviderModule_ContributeDirectionsUpdateService.DirectionsUpdateServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributeDirectionsUpdateService.DirectionsUpdateServiceSubcomponent create(
        DirectionsUpdateService directionsUpdateService) {
      Preconditions.checkNotNull(directionsUpdateService);
      return new DirectionsUpdateServiceSubcomponentImpl(directionsUpdateService);
    }
  }

  private final class SinglePlaceUpdateServiceSubcomponentFactory implements ServiceProviderModule_ContributeSinglePlaceUpdateService.SinglePlaceUpdateServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributeSinglePlaceUpdateService.SinglePlaceUpdateServiceSubcomponent create(
        SinglePlaceUpdateService singlePlaceUpdateService) {
      Preconditions.checkNotNull(singlePlaceUpdateService);
      return new SinglePlaceUpdateServiceSubcomponentImpl(singlePlaceUpdateService);
    }
  }

  private final class TagUpdateServiceSubcomponentFactory implements ServiceProviderModule_ContributeTagUpdateService.TagUpdateServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributeTagUpdateService.TagUpdateServiceSubcomponent create(
        TagUpdateService tagUpdateService) {
      Preconditions.checkNotNull(tagUpdateService);
      return new TagUpdateServiceSubcomponentImpl(tagUpdateService);
    }
  }

  private final class GeofencingBroadcastReceiverSubcomponentImpl implements BroadcastReceiverProviderModule_ContributeGeofencingBroadcastReceiver.GeofencingBroadcastReceiverSubcomponent {
    private GeofencingBroadcastReceiverSubcomponentImpl(
        GeofencingBroadcastReceiver geofencingBroadcastReceiverParam) {
    }

    /**
     * The helper returns the same instance it was given, after setting both preference members.
     */
    private GeofencingBroadcastReceiver injectGeofencingBroadcastReceiver(
        GeofencingBroadcastReceiver instance) {
      // Both values are fetched at the moment of injection. A receiver keeps the objects it got
      // then, even if the providers would hand out different ones later.
      GeofencingBroadcastReceiver_MembersInjector.injectMGeofenceNotificationsEnabled(instance, provideGeofenceNotificationsEnabledPreferenceProvider.get());
      GeofencingBroadcastReceiver_MembersInjector.injectMPreference(instance, geofenceWorkValidityKeyValuePreference());
      return instance;
    }

    @Override
    public void inject(GeofencingBroadcastReceiver geofencingBroadcastReceiver) {
      // The injected instance returned by the helper is discarded; the caller's own reference is
      // the object that was filled in.
      injectGeofencingBroadcastReceiver(geofencingBroadcastReceiver);
    }
  }

  private final class DownloadableContentStatusReceiverSubcomponentImpl implements BroadcastReceiverProviderModule_ContributeDownloadableContentStatusReceiver.DownloadableContentStatusReceiverSubcomponent {
    private DownloadableContentStatusReceiverSubcomponentImpl(
        DownloadableContentStatusReceiver downloadableContentStatusReceiverParam) {
    }

    private DownloadableContentStatusReceiver injectDownloadableContentStatusReceiver(
        DownloadableContentStatusReceiver instance) {
      // The file downloader and the system DownloadManager are both set before the receiver's own
      // code can use them; neither is looked up later.
      DownloadableContentStatusReceiver_MembersInjector.injectFileDownloader(instance, provideFileDownloaderProvider.get());
      DownloadableContentStatusReceiver_MembersInjector.injectDownloadManager(instance, provideDownloadManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(DownloadableContentStatusReceiver downloadableContentStatusReceiver) {
      injectDownloadableContentStatusReceiver(downloadableContentStatusReceiver);
    }
  }

  private final class OpeningTimesUpdateServiceSubcomponentImpl implements ServiceProviderModule_ContributeOpeningTimesUpdateService.OpeningTimesUpdateServiceSubcomponent {
    private OpeningTimesUpdateServiceSubcomponentImpl(
        OpeningTimesUpdateService openingTimesUpdateServiceParam) {
    }

    private OpeningTimesUpdateService injectOpeningTimesUpdateService(
        OpeningTimesUpdateService instance) {
      // Members declared on PlaceAttributeUpdateService are set before those of
      // OpeningTimesUpdateService. All four are plain field assignments with no dependency between
      // them.
      PlaceAttributeUpdateService_MembersInjector.injectMManifestFetcher(instance, provideManifestFetcherProvider.get());
      PlaceAttributeUpdateService_MembersInjector.injectMPlaceFetcher(instance, providePlaceFetcherProvider.get());
      OpeningTimesUpdateService_MembersInjector.injectMLastUpdated(instance, provideOpeningTimesLastUpdatedProvider.get());
      // This service, like the admissions, notes, directions and tag services, runs its work on
      // the manifest pool. SinglePlaceUpdateService and MyPlaceRefreshActivityLifecycle use the
      // API pool instead.
      OpeningTimesUpdateService_MembersInjector.injectMExecutorService(instance, provideManifestThreadPoolExecutorServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(OpeningTimesUpdateService openingTimesUpdateService) {
      injectOpeningTimesUpdateService(openingTimesUpdateService);
    }
  }

  private final class AdmissionPricesUpdateServiceSubcomponentImpl implements ServiceProviderModule_ContributeAdmissionPricesUpdateService.AdmissionPricesUpdateServiceSubcomponent {
    private AdmissionPricesUpdateServiceSubcomponentImpl(
        AdmissionPricesUpdateService admissionPricesUpdateServiceParam) {
    }

    private AdmissionPricesUpdateService injectAdmissionPricesUpdateService(
        AdmissionPricesUpdateService instance) {
      // Members declared on PlaceAttributeUpdateService are set first, then the
      // admissions-specific preference and executor.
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

  private final class NotesUpdateServiceSubcomponentImpl implements ServiceProviderModule_ContributeNotesUpdateService.NotesUpdateServiceSubcomponent {
    private NotesUpdateServiceSubcomponentImpl(NotesUpdateService notesUpdateServiceParam) {
    }

    private NotesUpdateService injectNotesUpdateService(NotesUpdateService instance) {
      // Members declared on PlaceAttributeUpdateService are set first, then the notes-specific
      // preference and executor.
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

  private final class DirectionsUpdateServiceSubcomponentImpl implements ServiceProviderModule_ContributeDirectionsUpdateService.DirectionsUpdateServiceSubcomponent {
    private DirectionsUpdateServiceSubcomponentImpl(
        DirectionsUpdateService directionsUpdateServiceParam) {
    }

    private DirectionsUpdateService injectDirectionsUpdateService(
        DirectionsUpdateService instance) {
      PlaceAttributeUpdateService_MembersInjector.injectMManifestFetcher(instance, provideManifestFetcherProvider.get());
      PlaceAttributeUpdateService_MembersInjector.injectMPlaceFetcher(instance, providePlaceFetcherProvider.get());
      DirectionsUpdateService_MembersInjector.injectMExecutorService(instance, provideManifestThreadPoolExecutorServiceProvider.get());
      // The executor is set before the last-updated preference here, the reverse of the sibling
      // services. Both are independent assignments, so the order has no effect.
      DirectionsUpdateService_MembersInjector.injectMLastUpdated(instance, provideDirectionsProvider.get());
      return instance;
    }

    @Override
    public void inject(DirectionsUpdateService directionsUpdateService) {
      injectDirectionsUpdateService(directionsUpdateService);
    }
  }

  private final class SinglePlaceUpdateServiceSubcomponentImpl implements ServiceProviderModule_ContributeSinglePlaceUpdateService.SinglePlaceUpdateServiceSubcomponent {
    private SinglePlaceUpdateServiceSubcomponentImpl(
        SinglePlaceUpdateService singlePlaceUpdateServiceParam) {
    }

    private SinglePlaceUpdateService injectSinglePlaceUpdateService(
        SinglePlaceUpdateService instance) {
      // Members declared on BasePlaceUpdateService are set before those of
      // SinglePlaceUpdateService.
      BasePlaceUpdateService_MembersInjector.injectMPlaceFetcher(instance, providePlaceFetcherProvider.get());
      // Only this service receives the places endpoint. It also takes its place fetcher through
      // BasePlaceUpdateService rather than PlaceAttributeUpdateService, and has no last-updated
      // preference.
      SinglePlaceUpdateService_MembersInjector.injectPlacesUrl(instance, provideNationalTrustPlacesEndpointProvider.get());
      SinglePlaceUpdateService_MembersInjector.injectApiExecutorService(instance, provideApiThreadPoolExecutorServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(SinglePlaceUpdateService singlePlaceUpdateService) {
      injectSinglePlaceUpdateService(singlePlaceUpdateService);
    }
  }

  private final class TagUpdateServiceSubcomponentImpl implements ServiceProviderModule_ContributeTagUpdateService.TagUpdateServiceSubcomponent {
    private TagUpdateServiceSubcomponentImpl(TagUpdateService tagUpdateServiceParam) {
    }

    private TagUpdateService injectTagUpdateService(TagUpdateService instance) {
      // Members declared on BaseTagUpdateService are set here. TagUpdateService receives nothing
      // of its own, and it runs on the manifest pool.
      BaseTagUpdateService_MembersInjector.injectMTagFetcher(instance, provideTagFetcherProvider.get());
      BaseTagUpdateService_MembersInjector.injectMExecutorService(instance, provideManifestThreadPoolExecutorServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(TagUpdateService tagUpdateService) {
      injectTagUpdateService(tagUpdateService);
    }
  }
}
