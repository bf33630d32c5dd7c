package uk.org.nt.android.app1;

import android.database.sqlite.SQLiteOpenHelper;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.config.RuntimeBehaviour;
import uk.org.nt.android.app1.data.api.downloads.FileDownloader;
import uk.org.nt.android.app1.data.database.ContentProviderModule_ContributeEventsContentProvider;
import uk.org.nt.android.app1.data.database.ContentProviderModule_ContributePlacesContentProvider;
import uk.org.nt.android.app1.data.database.EventsContentProvider;
import uk.org.nt.android.app1.data.database.EventsContentProvider_MembersInjector;
import uk.org.nt.android.app1.data.database.PlacesContentProvider;
import uk.org.nt.android.app1.data.database.PlacesContentProvider_MembersInjector;
import uk.org.nt.android.app1.data.preference.BooleanPreference;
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
import uk.org.nt.android.app1.ui.HomeActivity;
import uk.org.nt.android.app1.ui.HomeActivity_MembersInjector;
import uk.org.nt.android.app1.ui.base.BaseActivity_MembersInjector;
import uk.org.nt.android.app1.ui.base.CalendarActivity;
import uk.org.nt.android.app1.ui.base.CalendarActivity_MembersInjector;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.ui.event.EventActivity;
import uk.org.nt.android.app1.ui.event.OccurrenceCalendarActivity;
import uk.org.nt.android.app1.ui.filter.FilterActivity;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesActivity;
import uk.org.nt.android.app1.ui.place.PlaceActivity;
import uk.org.nt.android.app1.ui.place.PlaceActivity_MembersInjector;
import uk.org.nt.android.app1.ui.place.PlaceAllEventsActivity;
import uk.org.nt.android.app1.ui.place.PlaceGalleryActivity;
import uk.org.nt.android.app1.ui.whatson.EventCalendarActivity;
import uk.org.nt.android.app1.util.AdobeAnalytics;

/**
 * Dagger component that injects activities and content providers. Each one gets a non-static
 * Factory/SubcomponentImpl pair, so every injection reads this component's Provider fields when it
 * runs.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AdobeAnalytics> provideAdobeAnalyticsProvider;

  private Provider<com.google.android.play.core.appupdate.b_2> provideAppUpdateManagerProvider;

  /**
   * The events and places database helpers share the type SQLiteOpenHelper, so only the field name
   * keeps them apart. Swapping the two in an injector still compiles but hands a provider the
   * other database.
   */
  private Provider<SQLiteOpenHelper> provideEventsDatabaseHelperProvider;

  private Provider<FileDownloader> provideFileDownloaderProvider;

  private Provider<com.google.android.gms.location.b_2> provideFusedLocationProviderClientProvider;

  private Provider<BooleanPreference> provideMenuShowcasePreferenceProvider;

  private Provider<SQLiteOpenHelper> providePlacesDatabaseHelperProvider;

  private Provider<PreferenceManager> providePreferenceManagerProvider;

  private Provider<RuntimeBehaviour> provideRuntimeBehaviourProvider;

  /**
   * Same pattern for every activity below. The factory checks the argument, the constructor keeps
   * nothing, and inject() fills the fields of the instance it is given.
   */
  private final class PlaceGalleryActivitySubcomponentImpl implements ActivityProviderModule_ContributePlaceGalleryActivity.PlaceGalleryActivitySubcomponent {
    /**
     * The activity argument is ignored. The instance to fill arrives again through inject(), so
     * this object holds no reference to it.
     */
    private PlaceGalleryActivitySubcomponentImpl(PlaceGalleryActivity activity) {
    }

    /**
     * Dependencies are fetched from the providers on each call, not once per subcomponent. Whether
     * two injections share an object depends on how each provider was bound.
     */
    private PlaceGalleryActivity injectPlaceGalleryActivity(PlaceGalleryActivity instance) {
      BaseActivity_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectMFusedLocationClient(instance, provideFusedLocationProviderClientProvider.get());
      return instance;
    }

    @Override
    public void inject(PlaceGalleryActivity activity) {
      // The returned instance is dropped. The caller's own reference has already been filled in
      // place.
      injectPlaceGalleryActivity(activity);
    }
  }

  private final class PlaceGalleryActivitySubcomponentFactory implements ActivityProviderModule_ContributePlaceGalleryActivity.PlaceGalleryActivitySubcomponent.Factory {
    @Override
    public ActivityProviderModule_ContributePlaceGalleryActivity.PlaceGalleryActivitySubcomponent create(PlaceGalleryActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent exists. No
      // injector ever sees null.
      Preconditions.checkNotNull(activity);
      return new PlaceGalleryActivitySubcomponentImpl(activity);
    }
  }

  private final class PlaceAllEventsActivitySubcomponentImpl implements ActivityProviderModule_ContributePlaceAllEventsActivity.PlaceAllEventsActivitySubcomponent {
    private PlaceAllEventsActivitySubcomponentImpl(PlaceAllEventsActivity activity) {
    }

    /**
     * Same three base fields as the gallery activity. This activity has no injector of its own.
     */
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

  private final class PlaceAllEventsActivitySubcomponentFactory implements ActivityProviderModule_ContributePlaceAllEventsActivity.PlaceAllEventsActivitySubcomponent.Factory {
    @Override
    public ActivityProviderModule_ContributePlaceAllEventsActivity.PlaceAllEventsActivitySubcomponent create(PlaceAllEventsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PlaceAllEventsActivitySubcomponentImpl(activity);
    }
  }

  private final class PlaceActivitySubcomponentImpl implements ActivityProviderModule_ContributePlaceActivity.PlaceActivitySubcomponent {
    private PlaceActivitySubcomponentImpl(PlaceActivity activity) {
    }

    /**
     * BaseActivity fields go in before the PlaceActivity ones. Subclass injection is ordered after
     * the superclass it extends.
     */
    private PlaceActivity injectPlaceActivity(PlaceActivity instance) {
      BaseActivity_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectMFusedLocationClient(instance, provideFusedLocationProviderClientProvider.get());
      // The analytics dependency is injected twice: into the BaseActivity field and into
      // PlaceActivity's own field. Each get() is a separate call, so the two fields hold one
      // object only if that provider returns the same instance every time.
      PlaceActivity_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      // File downloads are wired only for PlaceActivity among the shown activities.
      PlaceActivity_MembersInjector.injectFileDownloader(instance, provideFileDownloaderProvider.get());
      return instance;
    }

    @Override
    public void inject(PlaceActivity activity) {
      injectPlaceActivity(activity);
    }
  }

  private final class PlaceActivitySubcomponentFactory implements ActivityProviderModule_ContributePlaceActivity.PlaceActivitySubcomponent.Factory {
    @Override
    public ActivityProviderModule_ContributePlaceActivity.PlaceActivitySubcomponent create(PlaceActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PlaceActivitySubcomponentImpl(activity);
    }
  }

  private final class OccurrenceCalendarActivitySubcomponentImpl implements ActivityProviderModule_ContributeOccurrenceCalendarActivity.OccurrenceCalendarActivitySubcomponent {
    private OccurrenceCalendarActivitySubcomponentImpl(OccurrenceCalendarActivity activity) {
    }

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

  private final class OccurrenceCalendarActivitySubcomponentFactory implements ActivityProviderModule_ContributeOccurrenceCalendarActivity.OccurrenceCalendarActivitySubcomponent.Factory {
    @Override
    public ActivityProviderModule_ContributeOccurrenceCalendarActivity.OccurrenceCalendarActivitySubcomponent create(OccurrenceCalendarActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OccurrenceCalendarActivitySubcomponentImpl(activity);
    }
  }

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

  private final class MyPlacesActivitySubcomponentFactory implements ActivityProviderModule_ContributeMyPlacesActivity.MyPlacesActivitySubcomponent.Factory {
    @Override
    public ActivityProviderModule_ContributeMyPlacesActivity.MyPlacesActivitySubcomponent create(MyPlacesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyPlacesActivitySubcomponentImpl(activity);
    }
  }

  private final class FilterActivitySubcomponentImpl implements ActivityProviderModule_ContributeFilterActivity.FilterActivitySubcomponent {
    private FilterActivitySubcomponentImpl(FilterActivity activity) {
    }

    /**
     * Takes only the base fields. Adding a field injected into FilterActivity itself needs a
     * matching call here.
     */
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

  private final class FilterActivitySubcomponentFactory implements ActivityProviderModule_ContributeFilterActivity.FilterActivitySubcomponent.Factory {
    @Override
    public ActivityProviderModule_ContributeFilterActivity.FilterActivitySubcomponent create(FilterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FilterActivitySubcomponentImpl(activity);
    }
  }

  private final class EventCalendarActivitySubcomponentImpl implements ActivityProviderModule_ContributeEventCalendarActivity.EventCalendarActivitySubcomponent {
    private EventCalendarActivitySubcomponentImpl(EventCalendarActivity activity) {
    }

    /**
     * Same wiring as OccurrenceCalendarActivity: base fields, then the CalendarActivity analytics
     * field.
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

  private final class EventCalendarActivitySubcomponentFactory implements ActivityProviderModule_ContributeEventCalendarActivity.EventCalendarActivitySubcomponent.Factory {
    @Override
    public ActivityProviderModule_ContributeEventCalendarActivity.EventCalendarActivitySubcomponent create(EventCalendarActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EventCalendarActivitySubcomponentImpl(activity);
    }
  }

  private final class EventActivitySubcomponentImpl implements ActivityProviderModule_ContributeEventActivity.EventActivitySubcomponent {
    private EventActivitySubcomponentImpl(EventActivity activity) {
    }

    /**
     * EventActivity receives only the BaseActivity fields.
     */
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

  private final class EventActivitySubcomponentFactory implements ActivityProviderModule_ContributeEventActivity.EventActivitySubcomponent.Factory {
    @Override
    public ActivityProviderModule_ContributeEventActivity.EventActivitySubcomponent create(EventActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EventActivitySubcomponentImpl(activity);
    }
  }

  private final class CalendarActivitySubcomponentImpl implements ActivityProviderModule_ContributeCalendarActivity.CalendarActivitySubcomponent {
    private CalendarActivitySubcomponentImpl(CalendarActivity activity) {
    }

    /**
     * CalendarActivity is injected directly as well as through its subclasses, so its own field is
     * set in all three calendar injectors.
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

  private final class CalendarActivitySubcomponentFactory implements ActivityProviderModule_ContributeCalendarActivity.CalendarActivitySubcomponent.Factory {
    @Override
    public ActivityProviderModule_ContributeCalendarActivity.CalendarActivitySubcomponent create(CalendarActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CalendarActivitySubcomponentImpl(activity);
    }
  }

  private final class HomeActivitySubcomponentImpl implements ActivityProviderModule_ContributeHomeActivity.HomeActivitySubcomponent {
    private HomeActivitySubcomponentImpl(HomeActivity activity) {
    }

    /**
     * HomeActivity is the only shown activity that receives runtime behaviour, the app update
     * dependency and the menu showcase preference. All three go in after the base fields.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      BaseActivity_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectMFusedLocationClient(instance, provideFusedLocationProviderClientProvider.get());
      HomeActivity_MembersInjector.injectRuntimeBehaviour(instance, provideRuntimeBehaviourProvider.get());
      HomeActivity_MembersInjector.injectAppUpdateManager(instance, provideAppUpdateManagerProvider.get());
      // The showcase flag is injected as a BooleanPreference object rather than a boolean. The
      // activity therefore gets whatever that preference holds when it reads it, not at injection.
      HomeActivity_MembersInjector.injectMMenuShowcaseShown(instance, provideMenuShowcasePreferenceProvider.get());
      return instance;
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }
  }

  private final class HomeActivitySubcomponentFactory implements ActivityProviderModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory {
    @Override
    public ActivityProviderModule_ContributeHomeActivity.HomeActivitySubcomponent create(HomeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Content providers get only a database helper. None of the BaseActivity dependencies reach
   * them.
   */
  private final class EventsContentProviderSubcomponentImpl implements ContentProviderModule_ContributeEventsContentProvider.EventsContentProviderSubcomponent {
    private EventsContentProviderSubcomponentImpl(EventsContentProvider provider) {
    }

    private EventsContentProvider injectEventsContentProvider(EventsContentProvider instance) {
      // Events are wired to the events helper. Using the places provider here would compile
      // because the types match.
      EventsContentProvider_MembersInjector.injectMDatabaseHelper(instance, provideEventsDatabaseHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(EventsContentProvider provider) {
      injectEventsContentProvider(provider);
    }
  }

  private final class EventsContentProviderSubcomponentFactory implements ContentProviderModule_ContributeEventsContentProvider.EventsContentProviderSubcomponent.Factory {
    @Override
    public ContentProviderModule_ContributeEventsContentProvider.EventsContentProviderSubcomponent create(EventsContentProvider provider) {
      // A null provider fails here with NullPointerException, as the activity factories do.
      Preconditions.checkNotNull(provider);
      return new EventsContentProviderSubcomponentImpl(provider);
    }
  }

  private final class PlacesContentProviderSubcomponentImpl implements ContentProviderModule_ContributePlacesContentProvider.PlacesContentProviderSubcomponent {
    private PlacesContentProviderSubcomponentImpl(PlacesContentProvider provider) {
    }

    private PlacesContentProvider injectPlacesContentProvider(PlacesContentProvider instance) {
      PlacesContentProvider_MembersInjector.injectMDatabaseHelper(instance, providePlacesDatabaseHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(PlacesContentProvider provider) {
      injectPlacesContentProvider(provider);
    }
  }

  private final class PlacesContentProviderSubcomponentFactory implements ContentProviderModule_ContributePlacesContentProvider.PlacesContentProviderSubcomponent.Factory {
    @Override
    public ContentProviderModule_ContributePlacesContentProvider.PlacesContentProviderSubcomponent create(PlacesContentProvider provider) {
      // Null is rejected before the subcomponent is built.
      Preconditions.checkNotNull(provider);
      return new PlacesContentProviderSubcomponentImpl(provider);
    }
  }
}
