package uk.org.nt.android.app1;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.OpenPlacesFetcher;
import uk.org.nt.android.app1.data.api.PlaceImagesFetcher;
import uk.org.nt.android.app1.data.api.downloads.FileDownloader;
import uk.org.nt.android.app1.data.api.event.EventsFetcher;
import uk.org.nt.android.app1.data.api.notice.NoticeFetcher;
import uk.org.nt.android.app1.data.api.personalisation.UserPlaceManager;
import uk.org.nt.android.app1.data.events_updater.EventsUpdater;
import uk.org.nt.android.app1.data.location.GeofenceManager;
import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributePlaceInfoActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeSearchActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeSignInActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeSimpleMarkUpContentActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeWebViewActivity;
import uk.org.nt.android.app1.ui.ActivityProviderModule_ContributeWelcomeActivity;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeDiscoverListFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeDiscoverMapFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeDiscoverTabsFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributePlaceFragment;
import uk.org.nt.android.app1.ui.WebViewActivity;
import uk.org.nt.android.app1.ui.about.component.SimpleMarkUpContentActivity;
import uk.org.nt.android.app1.ui.about.component.SimpleMarkUpContentActivity_MembersInjector;
import uk.org.nt.android.app1.ui.base.BaseActivity_MembersInjector;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.ui.discover.DiscoverListFragment;
import uk.org.nt.android.app1.ui.discover.DiscoverListFragment_MembersInjector;
import uk.org.nt.android.app1.ui.discover.DiscoverMapFragment;
import uk.org.nt.android.app1.ui.discover.DiscoverMapFragment_MembersInjector;
import uk.org.nt.android.app1.ui.discover.DiscoverTabsFragment;
import uk.org.nt.android.app1.ui.discover.DiscoverTabsFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlaceFragment;
import uk.org.nt.android.app1.ui.place.PlaceFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlaceInfoActivity;
import uk.org.nt.android.app1.ui.search.SearchActivity;
import uk.org.nt.android.app1.ui.search.SearchActivity_MembersInjector;
import uk.org.nt.android.app1.ui.signin.SignInActivity;
import uk.org.nt.android.app1.ui.welcome.WelcomeActivity;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.AppNoticeManager;
import uk.org.nt.android.app1.util.PlatformDeprecationMessageManager;
import uk.org.nt.android.app1.util.TextFormatter;

/**
 * Root component for the app's activities and fragments. Each nested factory and subcomponent is
 * an inner class, not a static one, so it reads the provider fields of the enclosing component
 * through DaggerAppComponent.this. All screens therefore draw on one shared set of providers.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Providers are asked for a value on every inject call, and nothing is cached here. Whether
     * two screens get the same object depends on what each provider returns, not on this class.
     */
    private Provider<AdobeAnalytics> provideAdobeAnalyticsProvider;
    private Provider<AbstractLogger> provideFileLoggerProvider;
    private Provider<EventsFetcher> provideEventsFetcherProvider;
    private Provider<EventsUpdater> provideEventsUpdaterProvider;
    private Provider<UserPlaceManager> provideUserPlaceManagerProvider;
    private Provider<GeofenceManager> provideGeofenceManagerProvider;
    private Provider<PreferenceManager> providePreferenceManagerProvider;
    /**
     * The client type is used as declared. Only activities receive it, never fragments.
     */
    private Provider<com.google.android.gms.location.b_2> provideFusedLocationProviderClientProvider;
    private Provider<NoticeFetcher> provideNoticeFetcherProvider;
    private Provider<PlaceImagesFetcher> provideCloudinaryFetcherProvider;
    private Provider<PlatformDeprecationMessageManager> provideDeprecationManagerProvider;
    private Provider<FileDownloader> provideFileDownloaderProvider;
    private Provider<TextFormatter> provideTextFormatterProvider;
    private Provider<AppNoticeManager> provideAppNoticeManagerProvider;
    private Provider<OpenPlacesFetcher> provideOpenPlacesFetcherProvider;

    /**
     * Builds a PlaceFragment subcomponent for one fragment instance. This pattern repeats for
     * every fragment and activity type below.
     */
    private final class PlaceFragmentSubcomponentFactory implements FragmentProviderModule_ContributePlaceFragment.PlaceFragmentSubcomponent.Factory {
        @Override
        public FragmentProviderModule_ContributePlaceFragment.PlaceFragmentSubcomponent create(PlaceFragment placeFragment) {
            // A null fragment fails here with a NullPointerException, before any subcomponent
            // exists. So inject is never reached with null through this factory.
            Preconditions.checkNotNull(placeFragment);
            return new PlaceFragmentSubcomponentImpl(placeFragment);
        }
    }

    /**
     * Injects PlaceFragment members. It has no state of its own beyond access to the enclosing
     * component.
     */
    private final class PlaceFragmentSubcomponentImpl implements FragmentProviderModule_ContributePlaceFragment.PlaceFragmentSubcomponent {
        /**
         * The argument is not stored. The subcomponent keeps no reference to the fragment it was
         * created for, and the same holds for every constructor below.
         */
        private PlaceFragmentSubcomponentImpl(PlaceFragment placeFragment) {

        }

        /**
         * The BaseFragment logger is set before the PlaceFragment fields, so superclass members
         * are filled in first. Every value comes from a fresh get() at this moment. If a provider
         * is reconfigured later, an already injected fragment keeps what it got here.
         */
        private PlaceFragment injectPlaceFragment(PlaceFragment instance) {
            BaseFragment_MembersInjector.injectMLogger(instance, DaggerAppComponent.this.provideFileLoggerProvider.get());
            // Of the fragments, PlaceFragment takes the widest set of members. Adding a field to
            // it means adding a matching line here, or that field stays unset after inject.
            PlaceFragment_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
            PlaceFragment_MembersInjector.injectMGeofenceManager(instance, DaggerAppComponent.this.provideGeofenceManagerProvider.get());
            PlaceFragment_MembersInjector.injectMEventsFetcher(instance, DaggerAppComponent.this.provideEventsFetcherProvider.get());
            PlaceFragment_MembersInjector.injectMEventsUpdater(instance, DaggerAppComponent.this.provideEventsUpdaterProvider.get());
            PlaceFragment_MembersInjector.injectMFormatter(instance, DaggerAppComponent.this.provideTextFormatterProvider.get());
            PlaceFragment_MembersInjector.injectMPreferenceManager(instance, DaggerAppComponent.this.providePreferenceManagerProvider.get());
            PlaceFragment_MembersInjector.injectUserPlaceManager(instance, DaggerAppComponent.this.provideUserPlaceManagerProvider.get());
            // The PlaceImagesFetcher for this field comes from provideCloudinaryFetcherProvider.
            // Only PlaceFragment receives it.
            PlaceFragment_MembersInjector.injectMImagesFetcher(instance, DaggerAppComponent.this.provideCloudinaryFetcherProvider.get());
            PlaceFragment_MembersInjector.injectFileDownloader(instance, DaggerAppComponent.this.provideFileDownloaderProvider.get());
            return instance;
        }

        /**
         * The injected instance returned by injectPlaceFragment is discarded. Callers work on the
         * object they passed in, which was filled in place.
         */
        @Override
        public void inject(PlaceFragment placeFragment) {
            injectPlaceFragment(placeFragment);
        }
    }

    private final class DiscoverMapFragmentSubcomponentFactory implements FragmentProviderModule_ContributeDiscoverMapFragment.DiscoverMapFragmentSubcomponent.Factory {
        @Override
        public FragmentProviderModule_ContributeDiscoverMapFragment.DiscoverMapFragmentSubcomponent create(DiscoverMapFragment discoverMapFragment) {
            // Rejects a null DiscoverMapFragment before building its subcomponent.
            Preconditions.checkNotNull(discoverMapFragment);
            return new DiscoverMapFragmentSubcomponentImpl(discoverMapFragment);
        }
    }

    private final class DiscoverMapFragmentSubcomponentImpl implements FragmentProviderModule_ContributeDiscoverMapFragment.DiscoverMapFragmentSubcomponent {
        private DiscoverMapFragmentSubcomponentImpl(DiscoverMapFragment discoverMapFragment) {

        }

        /**
         * After the shared logger, the map fragment gets updater, formatter, open places fetcher
         * and preferences. It gets no analytics and no geofence manager.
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

    private final class DiscoverListFragmentSubcomponentFactory implements FragmentProviderModule_ContributeDiscoverListFragment.DiscoverListFragmentSubcomponent.Factory {
        @Override
        public FragmentProviderModule_ContributeDiscoverListFragment.DiscoverListFragmentSubcomponent create(DiscoverListFragment discoverListFragment) {
            Preconditions.checkNotNull(discoverListFragment);
            return new DiscoverListFragmentSubcomponentImpl(discoverListFragment);
        }
    }

    /**
     * Injects DiscoverListFragment. It takes the most members of any fragment here, including
     * notice and deprecation handling.
     */
    private final class DiscoverListFragmentSubcomponentImpl implements FragmentProviderModule_ContributeDiscoverListFragment.DiscoverListFragmentSubcomponent {
        private DiscoverListFragmentSubcomponentImpl(DiscoverListFragment discoverListFragment) {

        }

        /**
         * The logger from BaseFragment goes in first, as for every fragment, then the list
         * fragment's own fields.
         */
        private DiscoverListFragment injectDiscoverListFragment(DiscoverListFragment instance) {
            BaseFragment_MembersInjector.injectMLogger(instance, DaggerAppComponent.this.provideFileLoggerProvider.get());
            DiscoverListFragment_MembersInjector.injectMEventsUpdater(instance, DaggerAppComponent.this.provideEventsUpdaterProvider.get());
            DiscoverListFragment_MembersInjector.injectMTextFormatter(instance, DaggerAppComponent.this.provideTextFormatterProvider.get());
            DiscoverListFragment_MembersInjector.injectMGeofenceManager(instance, DaggerAppComponent.this.provideGeofenceManagerProvider.get());
            DiscoverListFragment_MembersInjector.injectOpenPlacesFetcher(instance, DaggerAppComponent.this.provideOpenPlacesFetcherProvider.get());
            // The field named for the app notice fetcher receives the value from
            // provideNoticeFetcherProvider, typed NoticeFetcher. The separate AppNoticeManager is
            // injected two lines below.
            DiscoverListFragment_MembersInjector.injectAppNoticeFetcher(instance, DaggerAppComponent.this.provideNoticeFetcherProvider.get());
            DiscoverListFragment_MembersInjector.injectMPlatformMessageManager(instance, DaggerAppComponent.this.provideDeprecationManagerProvider.get());
            DiscoverListFragment_MembersInjector.injectAppNoticeManager(instance, DaggerAppComponent.this.provideAppNoticeManagerProvider.get());
            // Preferences are the last member set here. Any logic in the fragment that reads them
            // must not run before inject returns.
            DiscoverListFragment_MembersInjector.injectMPreferenceManager(instance, DaggerAppComponent.this.providePreferenceManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(DiscoverListFragment discoverListFragment) {
            injectDiscoverListFragment(discoverListFragment);
        }
    }

    private final class DiscoverTabsFragmentSubcomponentFactory implements FragmentProviderModule_ContributeDiscoverTabsFragment.DiscoverTabsFragmentSubcomponent.Factory {
        @Override
        public FragmentProviderModule_ContributeDiscoverTabsFragment.DiscoverTabsFragmentSubcomponent create(DiscoverTabsFragment discoverTabsFragment) {
            Preconditions.checkNotNull(discoverTabsFragment);
            return new DiscoverTabsFragmentSubcomponentImpl(discoverTabsFragment);
        }
    }

    private final class DiscoverTabsFragmentSubcomponentImpl implements FragmentProviderModule_ContributeDiscoverTabsFragment.DiscoverTabsFragmentSubcomponent {
        private DiscoverTabsFragmentSubcomponentImpl(DiscoverTabsFragment discoverTabsFragment) {

        }

        /**
         * The tabs fragment gets only logger, analytics and preferences.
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
     * Builds a WebViewActivity subcomponent. A null activity fails at the check below.
     */
    private final class WebViewActivitySubcomponentFactory implements ActivityProviderModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory {
        @Override
        public ActivityProviderModule_ContributeWebViewActivity.WebViewActivitySubcomponent create(WebViewActivity webViewActivity) {
            Preconditions.checkNotNull(webViewActivity);
            return new WebViewActivitySubcomponentImpl(webViewActivity);
        }
    }

    private final class WebViewActivitySubcomponentImpl implements ActivityProviderModule_ContributeWebViewActivity.WebViewActivitySubcomponent {
        private WebViewActivitySubcomponentImpl(WebViewActivity webViewActivity) {

        }

        /**
         * Activities start with the three BaseActivity members in a fixed order: preferences,
         * analytics, fused location client. Unlike fragments, activities receive no logger from
         * this component.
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

    private final class WelcomeActivitySubcomponentFactory implements ActivityProviderModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent.Factory {
        @Override
        public ActivityProviderModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent create(WelcomeActivity welcomeActivity) {
            Preconditions.checkNotNull(welcomeActivity);
            return new WelcomeActivitySubcomponentImpl(welcomeActivity);
        }
    }

    private final class WelcomeActivitySubcomponentImpl implements ActivityProviderModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent {
        private WelcomeActivitySubcomponentImpl(WelcomeActivity welcomeActivity) {

        }

        /**
         * WelcomeActivity gets only the BaseActivity members and declares none of its own.
         */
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

    private final class SimpleMarkUpContentActivitySubcomponentFactory implements ActivityProviderModule_ContributeSimpleMarkUpContentActivity.SimpleMarkUpContentActivitySubcomponent.Factory {
        @Override
        public ActivityProviderModule_ContributeSimpleMarkUpContentActivity.SimpleMarkUpContentActivitySubcomponent create(SimpleMarkUpContentActivity simpleMarkUpContentActivity) {
            Preconditions.checkNotNull(simpleMarkUpContentActivity);
            return new SimpleMarkUpContentActivitySubcomponentImpl(simpleMarkUpContentActivity);
        }
    }

    private final class SimpleMarkUpContentActivitySubcomponentImpl implements ActivityProviderModule_ContributeSimpleMarkUpContentActivity.SimpleMarkUpContentActivitySubcomponent {
        private SimpleMarkUpContentActivitySubcomponentImpl(SimpleMarkUpContentActivity simpleMarkUpContentActivity) {

        }

        /**
         * The BaseActivity members are set first, then the subclass field.
         */
        private SimpleMarkUpContentActivity injectSimpleMarkUpContentActivity(SimpleMarkUpContentActivity instance) {
            BaseActivity_MembersInjector.injectMPreferenceManager(instance, DaggerAppComponent.this.providePreferenceManagerProvider.get());
            BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
            BaseActivity_MembersInjector.injectMFusedLocationClient(instance, DaggerAppComponent.this.provideFusedLocationProviderClientProvider.get());
            // SimpleMarkUpContentActivity has its own analytics field besides the base one. Each
            // field comes from a separate get(), so they hold the same object only when the
            // provider returns the same instance each time.
            SimpleMarkUpContentActivity_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
            return instance;
        }

        @Override
        public void inject(SimpleMarkUpContentActivity simpleMarkUpContentActivity) {
            injectSimpleMarkUpContentActivity(simpleMarkUpContentActivity);
        }
    }

    private final class SignInActivitySubcomponentFactory implements ActivityProviderModule_ContributeSignInActivity.SignInActivitySubcomponent.Factory {
        @Override
        public ActivityProviderModule_ContributeSignInActivity.SignInActivitySubcomponent create(SignInActivity signInActivity) {
            Preconditions.checkNotNull(signInActivity);
            return new SignInActivitySubcomponentImpl(signInActivity);
        }
    }

    private final class SignInActivitySubcomponentImpl implements ActivityProviderModule_ContributeSignInActivity.SignInActivitySubcomponent {
        private SignInActivitySubcomponentImpl(SignInActivity signInActivity) {

        }

        /**
         * SignInActivity takes only the three BaseActivity members.
         */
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

    private final class SearchActivitySubcomponentFactory implements ActivityProviderModule_ContributeSearchActivity.SearchActivitySubcomponent.Factory {
        @Override
        public ActivityProviderModule_ContributeSearchActivity.SearchActivitySubcomponent create(SearchActivity searchActivity) {
            Preconditions.checkNotNull(searchActivity);
            return new SearchActivitySubcomponentImpl(searchActivity);
        }
    }

    private final class SearchActivitySubcomponentImpl implements ActivityProviderModule_ContributeSearchActivity.SearchActivitySubcomponent {
        private SearchActivitySubcomponentImpl(SearchActivity searchActivity) {

        }

        /**
         * BaseActivity members come first, then the SearchActivity field.
         */
        private SearchActivity injectSearchActivity(SearchActivity instance) {
            BaseActivity_MembersInjector.injectMPreferenceManager(instance, DaggerAppComponent.this.providePreferenceManagerProvider.get());
            BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, DaggerAppComponent.this.provideAdobeAnalyticsProvider.get());
            BaseActivity_MembersInjector.injectMFusedLocationClient(instance, DaggerAppComponent.this.provideFusedLocationProviderClientProvider.get());
            // SearchActivity's own preference field is filled by a second get() on the same
            // provider as the base field. The two may differ unless that provider returns a single
            // shared instance.
            SearchActivity_MembersInjector.injectMPreferenceManager(instance, DaggerAppComponent.this.providePreferenceManagerProvider.get());
            return instance;
        }

        @Override
        public void inject(SearchActivity searchActivity) {
            injectSearchActivity(searchActivity);
        }
    }

    private final class PlaceInfoActivitySubcomponentFactory implements ActivityProviderModule_ContributePlaceInfoActivity.PlaceInfoActivitySubcomponent.Factory {
        @Override
        public ActivityProviderModule_ContributePlaceInfoActivity.PlaceInfoActivitySubcomponent create(PlaceInfoActivity placeInfoActivity) {
            Preconditions.checkNotNull(placeInfoActivity);
            return new PlaceInfoActivitySubcomponentImpl(placeInfoActivity);
        }
    }

    private final class PlaceInfoActivitySubcomponentImpl implements ActivityProviderModule_ContributePlaceInfoActivity.PlaceInfoActivitySubcomponent {
        private PlaceInfoActivitySubcomponentImpl(PlaceInfoActivity placeInfoActivity) {

        }

        /**
         * PlaceInfoActivity takes only the BaseActivity members. Anything PlaceFragment needs
         * reaches it through the fragment's own subcomponent, not through this activity.
         */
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
}
