/*
 * Dagger module that wires the app's data layer: HTTP clients, a GraphQL client, two thread pools,
 * and download, database, preference and location objects, plus the login and saved-place
 * managers. Both OkHttp clients come from createOkHttpClientBuilder, so they share timeouts and
 * one lazily created disk cache; only the authenticated client adds a TokenRefreshInterceptor.
 * Most values are typed wrappers over one of two SharedPreferences stores. Qualifier annotations
 * tell them apart because many bindings share a type. The wrappers flow into PreferenceManager,
 * TokenRefreshInterceptor and LoginManager, while UserPlaceManager and LoginManager run their work
 * on the API thread pool.
 */
package uk.org.nt.android.app1.data;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.google.gson.Gson;

import dagger.Provides;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import com.apollographql.apollo3.ApolloClient;
import com.apollographql.apollo3.network.http.DefaultHttpEngine;

import timber.log.Timber;

import uk.org.nt.android.app1.data.annotations.AdmissionPricesLastUpdated;
import uk.org.nt.android.app1.data.annotations.ApiThreadPool;
import uk.org.nt.android.app1.data.annotations.AppSecurePreferences;
import uk.org.nt.android.app1.data.annotations.AppSharedPreferences;
import uk.org.nt.android.app1.data.annotations.AuthenticatedClient;
import uk.org.nt.android.app1.data.annotations.Client;
import uk.org.nt.android.app1.data.annotations.DirectionsLastUpdated;
import uk.org.nt.android.app1.data.annotations.DiscoverScreenShown;
import uk.org.nt.android.app1.data.annotations.DiscoveryStreamFilters;
import uk.org.nt.android.app1.data.annotations.EventsDbHelper;
import uk.org.nt.android.app1.data.annotations.GeoConfig;
import uk.org.nt.android.app1.data.annotations.GeofenceWorkValidity;
import uk.org.nt.android.app1.data.annotations.Geofences;
import uk.org.nt.android.app1.data.annotations.GeofencesEnabled;
import uk.org.nt.android.app1.data.annotations.GeofencesNotificationsValidity;
import uk.org.nt.android.app1.data.annotations.GraphQlClient;
import uk.org.nt.android.app1.data.annotations.HasRecentSearch;
import uk.org.nt.android.app1.data.annotations.LastCurrentLocation;
import uk.org.nt.android.app1.data.annotations.LastSearchedLocation;
import uk.org.nt.android.app1.data.annotations.LegacyWelcomeScreenShown;
import uk.org.nt.android.app1.data.annotations.LocationCroutonShown;
import uk.org.nt.android.app1.data.annotations.LocationSettingsChecked;
import uk.org.nt.android.app1.data.annotations.ManifestThreadPool;
import uk.org.nt.android.app1.data.annotations.MenuShowcaseShown;
import uk.org.nt.android.app1.data.annotations.NotesLastUpdated;
import uk.org.nt.android.app1.data.annotations.Notices;
import uk.org.nt.android.app1.data.annotations.OnboardingScreenShown;
import uk.org.nt.android.app1.data.annotations.OpeningTimesLastUpdated;
import uk.org.nt.android.app1.data.annotations.PlacesLastUpdated;
import uk.org.nt.android.app1.data.annotations.PlatformViewSeen;
import uk.org.nt.android.app1.data.annotations.SignInSkipped;
import uk.org.nt.android.app1.data.annotations.UkTownsLastUpdated;
import uk.org.nt.android.app1.data.annotations.UserAccessToken;
import uk.org.nt.android.app1.data.annotations.UserRefreshToken;
import uk.org.nt.android.app1.data.annotations.UserRefreshTokenExpiry;
import uk.org.nt.android.app1.data.annotations.UserTokenRefreshTimestamp;
import uk.org.nt.android.app1.data.annotations.WhatsOnFilteringDate;
import uk.org.nt.android.app1.data.annotations.WhatsOnStreamFilters;
import uk.org.nt.android.app1.data.api.auth.AuthRestInterface;
import uk.org.nt.android.app1.data.api.auth.LoginManager;
import uk.org.nt.android.app1.data.api.auth.TokenRefreshInterceptor;
import uk.org.nt.android.app1.data.api.downloads.FileDownloader;
import uk.org.nt.android.app1.data.api.downloads.FileDownloaderImpl;
import uk.org.nt.android.app1.data.api.personalisation.MyPlacesRestInterface;
import uk.org.nt.android.app1.data.api.personalisation.UserPlaceManager;
import uk.org.nt.android.app1.data.database.EventsDatabaseHelper;
import uk.org.nt.android.app1.data.location.GeofenceManager;
import uk.org.nt.android.app1.data.location.GeofencingConfig;
import uk.org.nt.android.app1.data.location.NtStubGeofenceManager;
import uk.org.nt.android.app1.data.preference.BooleanPreference;
import uk.org.nt.android.app1.data.preference.KeyValuePreference;
import uk.org.nt.android.app1.data.preference.LocationPreference;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.data.preference.SecurePreferences;
import uk.org.nt.android.app1.data.preference.StringPreference;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.util.AppNoticeManager;
import uk.org.nt.android.app1.util.PlatformDeprecationMessageManager;

@dagger.Module
public class DataModule {

    /**
     * 250 * 1024 * 1024 is evaluated in int arithmetic and gives 262,144,000 bytes (250 MiB),
     * which fits in an int before widening to long. A size of 2048 MiB or more written this way
     * would overflow int.
     */
    public static final long DISK_CACHE_SIZE = 250 * 1024 * 1024;
    /**
     * All six *_last_updated preferences below are built with this constant, so changing it
     * changes the value every one of them receives.
     */
    private static final long DATABASE_CREATION_TIMESTAMP = 1768056897232L;

    /**
     * Both timeouts are in milliseconds (15 s connect, 30 s read) and apply to both OkHttp clients
     * through createOkHttpClientBuilder.
     */
    private static final long HTTP_CONNECT_TIMEOUT = 15000;
    private static final long HTTP_READ_TIMEOUT = 30000;

    /**
     * Read once when the class loads; it sets both the core and the maximum size of each pool,
     * e.g. 8 threads per pool on an 8-core device.
     */
    private static final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
    /**
     * With KEEP_ALIVE_TIME this gives a one-second idle timeout. ThreadPoolExecutor applies it
     * only to threads above the core size, and core equals maximum here with core timeout not
     * enabled, so no thread is timed out.
     */
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    private static final int KEEP_ALIVE_TIME = 1;

    /**
     * getHttpCache creates this lazily and then reuses it, so the plain and authenticated clients
     * work through one Cache object over the same directory.
     */
    private Cache mHttpCache;

    /**
     * synchronized so that two providers running at once cannot each create a Cache; later calls
     * return the existing instance and ignore the Context they are given.
     */
    private synchronized Cache getHttpCache(Context app)
    {
        if (mHttpCache == null)
        {
            // The cache lives in an "http" subdirectory of the app cache directory and is capped
            // at DISK_CACHE_SIZE bytes.
            mHttpCache = new Cache(new File(app.getCacheDir(), "http"), DISK_CACHE_SIZE);
        }
        return mHttpCache;
    }

    /**
     * Logs at debug level under the same "Network-NT" tag and [NETWORK] prefix as the
     * cache-failure error below.
     */
    private static void logNetworkMessage(String logMessage)
    {
        Timber.tag("Network-NT").d("[NETWORK] %s", logMessage);
    }

    /**
     * Returns a fresh builder on each call, so an interceptor added by one provider never reaches
     * the other client, while both still share the cache from getHttpCache.
     */
    private OkHttpClient.Builder createOkHttpClientBuilder(Context app)
    {
        // Create the OkHttp client
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Set connection timeout
        builder.connectTimeout(HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);

        // Set socket timeout
        builder.readTimeout(HTTP_READ_TIMEOUT, TimeUnit.MILLISECONDS);

        // Set up OkHttp cache
        try
        {
            // Use the OS suggested disc cache location
            builder.cache(getHttpCache(app));
        }
        catch (Exception e)
        {
            // A cache failure is logged and swallowed: the builder is still returned and the
            // client runs without a disk cache.
            Timber.tag("Network-NT").e(e, "[NETWORK] FAILED to install disk cache for OkHttpClient.");
        }

        return builder;
    }

    /**
     * Returns a new {@link RejectedExecutionHandler} that prints a warning log message when a
     * task being submitted to a thread pool is rejected.
     *
     * @param handlerName The name used to identify the handler that was invoked.
     * @return A new {@link RejectedExecutionHandler} implementation.
     */
    private RejectedExecutionHandler generateRejectionHandler(String handlerName) {
        // The handler logs the pool size, active thread count, queue length and completed task
        // count. It then puts the rejected task straight onto the pool's queue rather than calling
        // execute again.
        return (runnable, executor) -> {
            try {
                BlockingQueue<Runnable> queue = executor.getQueue();
                Timber.w("[EXECUTOR] (%s) Execution was rejected: pool size = %d, active threads = %d, queued tasks = %d, completed tasks = %d",
                        handlerName,
                        executor.getPoolSize(),
                        executor.getActiveCount(),
                        queue.size(),
                        executor.getCompletedTaskCount()
                );

                // Retry to submit the task to the work queue
                queue.add(runnable);

            } catch (RejectedExecutionException | NullPointerException e) {
                // Only a RejectedExecutionException or NullPointerException is logged here instead
                // of reaching the submitter; any other exception still propagates to the thread
                // that called execute.
                Timber.e(e, "[EXECUTOR] Execution failed as an error occurred");
            }
        };
    }

    /**
     * Plain client with timeouts and cache only; provideApolloClient also builds on it.
     */
    @Provides
    @Singleton
    @Client
    public OkHttpClient provideOkHttpClient(Context context)
    {
        return createOkHttpClientBuilder(context).build();
    }

    @Provides
    @Singleton
    @AuthenticatedClient
    public OkHttpClient provideAuthenticatedOkHttpClient(Context app, @UserRefreshToken StringPreference loginToken,
                                                         @UserAccessToken StringPreference accessToken, @UserRefreshTokenExpiry LongPreference loginExpiry, @UserTokenRefreshTimestamp LongPreference accessExpiry,
                                                         AuthRestInterface mAuthApi, Gson gson)
    {
        // Create an OkHttp client with a token refresh interceptor
        final OkHttpClient.Builder clientBuilder = createOkHttpClientBuilder(app);

        // Add the token refresh interceptor to the client
        clientBuilder.addInterceptor(new TokenRefreshInterceptor(app, loginToken, accessToken, loginExpiry, accessExpiry, mAuthApi, gson));

        // Build the client
        return clientBuilder.build();
    }

    @Provides
    @Singleton
    @GraphQlClient
    public ApolloClient provideApolloClient(@Client OkHttpClient client)
    {
        // Configure the Apollo Client
        return new ApolloClient.Builder()
                .httpEngine(new DefaultHttpEngine(client))
                .useHttpGetMethodForQueries(true)
                .serverUrl(System.getProperty("app1.server.url", "https://v2-api.app1.example") + "/graphql")
                .build();
    }

    /**
     * Fixed-size pool for API work: core and maximum are both NUMBER_OF_CORES and the
     * LinkedBlockingQueue is unbounded, so extra tasks wait in the queue rather than starting more
     * threads.
     */
    @Provides
    @Singleton
    @ApiThreadPool
    ExecutorService provideApiThreadPoolExecutorService()
    {
        return new ThreadPoolExecutor(
                NUMBER_OF_CORES,
                NUMBER_OF_CORES,
                KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT,
                new LinkedBlockingQueue<>(),
                runnable -> {
                    // Threads keep the Thread constructor's default name and are given normal
                    // priority explicitly.
                    Thread thread = new Thread(runnable);
                    thread.setPriority(Thread.NORM_PRIORITY);
                    return thread;
                },
                generateRejectionHandler("ApiThreadPool")
        );
    }

    /**
     * Same shape as the API pool, but it is a separate pool with its own queue, so manifest tasks
     * never occupy API threads.
     */
    @Provides
    @Singleton
    @ManifestThreadPool
    ExecutorService provideManifestThreadPoolExecutorService()
    {
        return new ThreadPoolExecutor(
                NUMBER_OF_CORES,
                NUMBER_OF_CORES,
                KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT,
                new LinkedBlockingQueue<>(),
                runnable -> {
                    Thread thread = new Thread(runnable);
                    // Lowest Java priority (1), against NORM_PRIORITY (5) in the API pool; the
                    // scheduler treats priorities only as hints.
                    thread.setPriority(Thread.MIN_PRIORITY);
                    return thread;
                },
                generateRejectionHandler("ManifestThreadPool")
        );
    }

    @Provides
    @Singleton
    public DownloadManager provideDownloadManager(Context app)
    {
        // Casts the system service lookup to DownloadManager; the singleton scope means
        // FileDownloader and any other injector share this instance.
        return (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Provides
    @Singleton
    public FileDownloader provideFileDownloader(DownloadManager downloadManager)
    {
        // FileDownloaderImpl receives the same singleton DownloadManager.
        return new FileDownloaderImpl(downloadManager);
    }

    @Provides
    @Singleton
    @EventsDbHelper
    public SQLiteOpenHelper provideEventsDatabaseHelper(Context app) {
        // Singleton events database helper, the counterpart of the @PlacesDbHelper binding in
        // ConfigurationDependentDataModule.
        return new EventsDatabaseHelper(app);
    }

    // shared preferences
    @Provides
    @Singleton
    @AppSharedPreferences
    public SharedPreferences provideSharedPreferences(Context app)
    {
        // Main store ("app_prefs", private mode) behind every plain preference wrapper below.
        // Renaming any key string in this module leaves values stored under the old key unread.
        return app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Second store, built as a SecurePreferences; the user token values and the geo_fence
     * KeyValuePreference are kept here rather than in app_prefs.
     */
    @Provides
    @Singleton
    @AppSecurePreferences
    public SharedPreferences provideSecurePreferences(Context app) { return new SecurePreferences(app); }

    @Provides
    @Singleton
    @UkTownsLastUpdated
    public LongPreference provideUkTownsLastUpdated(@AppSharedPreferences SharedPreferences prefs) {
        // Each last-updated value has its own key but is built with the shared
        // DATABASE_CREATION_TIMESTAMP; uk_towns_last_updated is the first of six.
        return new LongPreference(prefs, "uk_towns_last_updated", DATABASE_CREATION_TIMESTAMP);
    }

    @Provides
    @Singleton
    @NotesLastUpdated
    public LongPreference provideNotesLastUpdated(@AppSharedPreferences SharedPreferences prefs) {
        return new LongPreference(prefs, "notes_last_updated", DATABASE_CREATION_TIMESTAMP);
    }

    @Provides
    @Singleton
    @DirectionsLastUpdated
    public LongPreference provideDirections(@AppSharedPreferences SharedPreferences prefs) {
        return new LongPreference(prefs, "directions_last_updated", DATABASE_CREATION_TIMESTAMP);
    }

    @Provides
    @Singleton
    @OpeningTimesLastUpdated
    public LongPreference provideOpeningTimesLastUpdated(@AppSharedPreferences SharedPreferences prefs) {
        return new LongPreference(prefs, "opening_times_last_updated", DATABASE_CREATION_TIMESTAMP);
    }

    @Provides
    @Singleton
    @AdmissionPricesLastUpdated
    public LongPreference provideAdmissionPricesLastUpdated(@AppSharedPreferences SharedPreferences prefs) {
        return new LongPreference(prefs, "admission_prices_last_updated", DATABASE_CREATION_TIMESTAMP);
    }

    @Provides
    @Singleton
    @PlacesLastUpdated
    public LongPreference providePlacesLastUpdated(@AppSharedPreferences SharedPreferences prefs) {
        return new LongPreference(prefs, "places_last_updated", DATABASE_CREATION_TIMESTAMP);
    }

    @Provides
    @Singleton
    @MenuShowcaseShown
    public BooleanPreference provideMenuShowcasePreference(@AppSharedPreferences SharedPreferences prefs) {
        return new BooleanPreference(prefs, "menu_showcase_shown", false);
    }

    @Provides
    @Singleton
    @LocationSettingsChecked
    public BooleanPreference provideLocationServicesChecked(@AppSharedPreferences SharedPreferences prefs) {
        return new BooleanPreference(prefs, "location_services_checked", false);
    }

    @Provides
    @Singleton
    @WhatsOnFilteringDate
    public LongPreference provideWhatsOnFilteringDate(@AppSharedPreferences SharedPreferences prefs) {
        // Built with 0L as its third argument, unlike the last-updated values.
        return new LongPreference(prefs, "whatson_filtering_date", 0L);
    }

    @Provides
    @Singleton
    @LocationCroutonShown
    public BooleanPreference provideLocationCroutonShown(@AppSharedPreferences SharedPreferences prefs){
        return new BooleanPreference(prefs, "location_crouton_shown", false);
    }

    @Provides
    @Singleton
    @LastSearchedLocation
    public LocationPreference provideLastSearchedLocation(@AppSharedPreferences SharedPreferences prefs, Gson gson) {
        return new LocationPreference(prefs, "last_searched_location", gson);
    }

    @Provides
    @Singleton
    @LastCurrentLocation
    public LocationPreference provideLastKnownLocation(@AppSharedPreferences SharedPreferences prefs, Gson gson) {
        return new LocationPreference(prefs, "last_known_location", gson);
    }

    @Provides
    @Singleton
    @DiscoveryStreamFilters
    public StringPreference provideDiscoveryStreamFilters(@AppSharedPreferences SharedPreferences prefs) {
        // Both filter strings are built with null as the third argument.
        return new StringPreference(prefs, "discovery_filters", null);
    }

    @Provides
    @Singleton
    @WhatsOnStreamFilters
    public StringPreference provideWhatsOnStreamFilters(@AppSharedPreferences SharedPreferences prefs) {
        return new StringPreference(prefs, "whatson_filters", null);
    }

    /**
     * Arguments are passed by position, and seven of them are BooleanPreference, so reordering one
     * list still compiles but silently swaps flags. The parameter list and the constructor call
     * must stay in the same order.
     */
    @Provides
    @Singleton
    public PreferenceManager providePreferenceManager(
            @DiscoveryStreamFilters StringPreference discoveryFilters,
            @WhatsOnStreamFilters StringPreference whatsOnFilters,
            @WhatsOnFilteringDate LongPreference whatsOnFilteringDate,
            @LastSearchedLocation LocationPreference lastSearchedLocation,
            @LastCurrentLocation LocationPreference lastCurrentLocation,
            @LocationSettingsChecked BooleanPreference locationSettingsChecked,
            @LocationCroutonShown BooleanPreference locationCroutonShown,
            @MenuShowcaseShown BooleanPreference menuShowcaseInfoPreference,
            @LegacyWelcomeScreenShown BooleanPreference legacyWelcomeScreenPreference,
            @OnboardingScreenShown BooleanPreference onboardingScreenPreference,
            @DiscoverScreenShown BooleanPreference discoverScreenShownPreference,
            @SignInSkipped BooleanPreference signInSkippedPreference
    ) {
        return new PreferenceManager(discoveryFilters, whatsOnFilters, whatsOnFilteringDate, lastSearchedLocation, lastCurrentLocation, locationSettingsChecked, locationCroutonShown, menuShowcaseInfoPreference, legacyWelcomeScreenPreference, onboardingScreenPreference, discoverScreenShownPreference, signInSkippedPreference);
    }

    @Provides
    @Singleton
    @HasRecentSearch
    public BooleanPreference provideHasRecentSearchPreference(@AppSharedPreferences SharedPreferences prefs) {
        return new BooleanPreference(prefs, "has_recent_search", false);
    }

    /**
     * The key stays welcome_screen_shown even though the qualifier is LegacyWelcomeScreenShown;
     * changing it would orphan flags already stored.
     */
    @Provides
    @Singleton
    @LegacyWelcomeScreenShown
    public BooleanPreference provideLegacyWelcomeScreenPreference(@AppSharedPreferences SharedPreferences prefs) { return new BooleanPreference(prefs, "welcome_screen_shown", false); }

    @Provides
    @Singleton
    @OnboardingScreenShown
    public BooleanPreference provideOnboardingScreenPreference(@AppSharedPreferences SharedPreferences prefs) { return new BooleanPreference(prefs, "onboarding_shown", false); }

    @Provides
    @Singleton
    @DiscoverScreenShown
    public BooleanPreference provideDiscoverScreenPreference(@AppSharedPreferences SharedPreferences prefs) { return new BooleanPreference(prefs, "discover_shown", false); }

    @Provides
    @Singleton
    @SignInSkipped
    public BooleanPreference provideSignInSkipped(@AppSharedPreferences SharedPreferences prefs) {
        return new BooleanPreference(prefs, "sign_in_skipped", false);
    }

    @Provides
    @Singleton
    @PlatformViewSeen
    public BooleanPreference provideDeprecationViewSeenPreference(@AppSharedPreferences SharedPreferences prefs) {
        // Locale.UK fixes how the digits are formatted, so the key is always
        // "deprecation_view_seen_v23". A different number gives a new key with nothing yet stored
        // under it.
        String key = String.format(Locale.UK, "deprecation_view_seen_v%d", 23);
        return new BooleanPreference(prefs, key, false);
    }

    @Provides
    @Singleton
    public PlatformDeprecationMessageManager provideDeprecationManager(@PlatformViewSeen BooleanPreference viewSeenPreference) {
        // The manager receives only the versioned seen flag.
        return new PlatformDeprecationMessageManager(viewSeenPreference);
    }

    @Provides
    @Singleton
    public AppNoticeManager provideAppNoticeManager(@AppSharedPreferences SharedPreferences prefs) {
        // Receives the whole app_prefs store rather than one typed wrapper.
        return new AppNoticeManager(prefs);
    }

    @Provides
    @Notices
    public StringPreference provideNotices(@AppSharedPreferences SharedPreferences prefs) {
        return new StringPreference(prefs, "saved_notice", null);
    }

    @Provides
    @Singleton
    public com.google.android.gms.location.FusedLocationProviderClient provideFusedLocationProviderClient(Context context) {
        // All three location clients are singletons built from the injected Context through
        // LocationServices.
        return LocationServices.getFusedLocationProviderClient(context);
    }

    @Provides
    @Singleton
    public SettingsClient provideSettingsClient(Context context) { return LocationServices.getSettingsClient(context); }

    @Provides
    @Singleton
    public GeofencingClient provideGeofencingClient(Context context) {
        return LocationServices.getGeofencingClient(context);
    }

    @Provides
    @Geofences
    public StringPreference provideGeofences(@AppSharedPreferences SharedPreferences prefs) {
        // Unscoped like @Notices, so each injection wraps geofence_saved afresh.
        return new StringPreference(prefs, "geofence_saved", null);
    }

    @Provides
    @Singleton
    @GeofencesEnabled
    public BooleanPreference provideGeofenceNotificationsEnabledPreference(@AppSharedPreferences SharedPreferences prefs) {
        // The only BooleanPreference in this module built with true rather than false.
        return new BooleanPreference(prefs, "geofence_notifications_enabled", true);
    }

    @Provides
    @GeofenceWorkValidity
    public KeyValuePreference provideGeofenceStoragePreference(@AppSecurePreferences SharedPreferences prefs) {
        // Unlike the other geofence values, this one lives in the secure store; it is also
        // unscoped.
        return new KeyValuePreference(prefs, "geo_fence");
    }

    @Provides
    @GeofencesNotificationsValidity
    public StringPreference provideGeofencesNotificationsValidity(@AppSharedPreferences SharedPreferences prefs) {
        // Built with the string "[]" as its third argument rather than null.
        return new StringPreference(prefs, "geofence_notifications_validity", "[]");
    }

    @Provides
    @Singleton
    public GeofenceManager provideGeofenceManager(
            Context context,
            @GeoConfig GeofencingConfig config,
            Gson gson,
            @Geofences StringPreference geofencesPreference,
            GeofencingClient geofencingClient
    ) {
        // NT stub version
        return new NtStubGeofenceManager();
    }

    // user login related
    @Provides
    @UserRefreshToken
    public StringPreference provideUserRefreshToken(@AppSecurePreferences SharedPreferences secureDataStore)
    {
        // The token preferences are unscoped, so TokenRefreshInterceptor and each LoginManager get
        // separate wrapper objects over the same keys in the secure store. The strings use the
        // two-argument constructor.
        return new StringPreference(secureDataStore, "user_refresh_token");
    }

    @Provides
    @UserRefreshTokenExpiry
    public LongPreference provideUserRefreshExpiry(@AppSecurePreferences SharedPreferences secureDataStore)
    {
        // Both long token values are built with -1L rather than DATABASE_CREATION_TIMESTAMP.
        return new LongPreference(secureDataStore, "user_refresh_token_expiry", -1L);
    }

    @Provides
    @UserTokenRefreshTimestamp
    public LongPreference provideUserTokenRefreshTimestamp(@AppSecurePreferences SharedPreferences secureDataStore)
    {
        // The key user_refresh_token_refresh backs @UserTokenRefreshTimestamp, which
        // provideAuthenticatedOkHttpClient receives as accessExpiry.
        return new LongPreference(secureDataStore, "user_refresh_token_refresh", -1L);
    }

    @Provides
    @UserAccessToken
    public StringPreference provideUserAccessToken(@AppSecurePreferences SharedPreferences secureDataStore)
    {
        return new StringPreference(secureDataStore, "user_access_token");
    }

    @Provides
    @Singleton
    public UserPlaceManager provideUserPlaceManager(Context app, @ApiThreadPool ExecutorService threadPoolExecutorService, MyPlacesRestInterface myPlacesRestInterface)
    {
        return new UserPlaceManager(app, threadPoolExecutorService, myPlacesRestInterface);
    }

    /**
     * Unscoped: each injection builds a new LoginManager, but all of them share the singleton
     * thread pool and UserPlaceManager and the same secure-store token keys.
     */
    @Provides
    public LoginManager provideLoginManager(@ApiThreadPool ExecutorService threadPoolExecutorService,
                                            @UserRefreshToken StringPreference refreshToken,
                                            @UserAccessToken StringPreference accessToken, @UserRefreshTokenExpiry LongPreference refreshTokenExpiry,
                                            @UserTokenRefreshTimestamp LongPreference tokenRefreshTimestamp, UserPlaceManager userPlaceManager,
                                            AuthRestInterface authRestInterface, Gson gson, Context context)
    {
        return new LoginManager(threadPoolExecutorService,refreshToken,accessToken,refreshTokenExpiry,tokenRefreshTimestamp,userPlaceManager,authRestInterface, gson, context);
    }
}
