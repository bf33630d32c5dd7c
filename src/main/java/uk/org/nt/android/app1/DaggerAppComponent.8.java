package uk.org.nt.android.app1;
import dagger.internal.Preconditions;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;
import uk.org.nt.android.app1.data.api.ManifestFetcher;
import uk.org.nt.android.app1.data.api.PlaceFetcher;
import uk.org.nt.android.app1.data.api.PlaceImagesFetcher;
import uk.org.nt.android.app1.data.api.event.EventsFetcher;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.data.service.BasePlaceUpdateService_MembersInjector;
import uk.org.nt.android.app1.data.service.ImagesUpdateService;
import uk.org.nt.android.app1.data.service.ImagesUpdateService_MembersInjector;
import uk.org.nt.android.app1.data.service.PlaceAttributeUpdateService;
import uk.org.nt.android.app1.data.service.PlaceAttributeUpdateService_MembersInjector;
import uk.org.nt.android.app1.data.service.PlacesUpdateService;
import uk.org.nt.android.app1.data.service.PlacesUpdateService_MembersInjector;
import uk.org.nt.android.app1.data.service.UkTownsUpdateService;
import uk.org.nt.android.app1.data.service.UkTownsUpdateService_MembersInjector;
import uk.org.nt.android.app1.data.service.WhatsOnEventsService;
import uk.org.nt.android.app1.data.service.WhatsOnEventsService_MembersInjector;
import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeAboutUsFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeCalendarFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeCreditsFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeDonateFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeEventFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeEventsCalendarFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeFilterEventsFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributeGalleryImageFragment;
import uk.org.nt.android.app1.ui.FragmentProviderModule_ContributePlacesNearByFragment;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeImagesUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributePlaceAttributeUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributePlacesUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeUkTownsUpdateService;
import uk.org.nt.android.app1.ui.ServiceProviderModule_ContributeWhatsOnEventsService;
import uk.org.nt.android.app1.ui.about.component.AboutUsFragment;
import uk.org.nt.android.app1.ui.about.component.AboutUsFragment_MembersInjector;
import uk.org.nt.android.app1.ui.about.component.CreditsFragment;
import uk.org.nt.android.app1.ui.about.component.DonateFragment;
import uk.org.nt.android.app1.ui.about.component.DonateFragment_MembersInjector;
import uk.org.nt.android.app1.ui.about.component.HelpFragment_MembersInjector;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.ui.base.CalendarFragment;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.ui.event.EventFragment;
import uk.org.nt.android.app1.ui.event.EventFragment_MembersInjector;
import uk.org.nt.android.app1.ui.filter.FilterEventsFragment;
import uk.org.nt.android.app1.ui.filter.FilterFragment_MembersInjector;
import uk.org.nt.android.app1.ui.place.GalleryImageFragment;
import uk.org.nt.android.app1.ui.place.PlacesNearByFragment;
import uk.org.nt.android.app1.ui.place.PlacesNearByFragment_MembersInjector;
import uk.org.nt.android.app1.ui.whatson.EventsCalendarFragment;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.TextFormatter;

/**
 * Root component: it holds the app-wide providers and builds one subcomponent per service or
 * fragment type. Every subcomponent reads the providers below, so all of them draw from the same
 * source.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The inner subcomponent classes are non-static so they can reach these fields through the
   * enclosing component. Each get() happens once per injected object. Whether callers share one
   * instance depends on how each provider is scoped, so do not cache the results here.
   */
  private Provider<AdobeAnalytics> provideAdobeAnalyticsProvider;
  private Provider<PlaceImagesFetcher> provideCloudinaryFetcherProvider;
  private Provider<EventsFetcher> provideEventsFetcherProvider;
  private Provider<AbstractLogger> provideFileLoggerProvider;
  private Provider<ManifestFetcher> provideManifestFetcherProvider;
  private Provider<ExecutorService> provideManifestThreadPoolExecutorServiceProvider;
  private Provider<PlaceFetcher> providePlaceFetcherProvider;
  /**
   * Both this provider and the towns one yield a LongPreference, and only the field name tells
   * them apart. Swapping them would make one update service read and write the other's
   * last-updated value.
   */
  private Provider<LongPreference> providePlacesLastUpdatedProvider;
  private Provider<PreferenceManager> providePreferenceManagerProvider;
  private Provider<TextFormatter> provideTextFormatterProvider;
  private Provider<LongPreference> provideUkTownsLastUpdatedProvider;

  /**
   * Fills the fetcher, preference and executor fields of a places update service. It keeps no
   * state of its own.
   */
  private final class PlacesUpdateServiceSubcomponentImpl implements ServiceProviderModule_ContributePlacesUpdateService.PlacesUpdateServiceSubcomponent {
    /**
     * The service passed in is dropped. inject() works on whatever instance it is given, which
     * need not be the one handed to create().
     */
    private PlacesUpdateServiceSubcomponentImpl(PlacesUpdateService service) {}


    @Override
    public void inject(PlacesUpdateService service) {
      injectPlacesUpdateService(service);
    }

    /**
     * The base-class fetcher goes in before this class's own fields, which is the order supertype
     * members are set in. Keep new base fields ahead of subclass ones.
     */
    private PlacesUpdateService injectPlacesUpdateService(PlacesUpdateService instance) {
      BasePlaceUpdateService_MembersInjector.injectMPlaceFetcher(instance, providePlaceFetcherProvider.get());
      PlacesUpdateService_MembersInjector.injectMManifestFetcher(instance, provideManifestFetcherProvider.get());
      // This must be the places preference, not the towns one, even though both have the same
      // type.
      PlacesUpdateService_MembersInjector.injectMLastUpdated(instance, providePlacesLastUpdatedProvider.get());
      // The towns and images services get their executor from this same provider. A change to how
      // it is built reaches all three.
      PlacesUpdateService_MembersInjector.injectMExecutorService(instance, provideManifestThreadPoolExecutorServiceProvider.get());
      return instance;
    }
  }

  /**
   * The service is checked for null before it is accepted. The subcomponent itself never keeps the
   * service.
   */
  private final class PlacesUpdateServiceSubcomponentFactory implements ServiceProviderModule_ContributePlacesUpdateService.PlacesUpdateServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributePlacesUpdateService.PlacesUpdateServiceSubcomponent create(PlacesUpdateService service) {
      // A null service fails here with a NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(service);
      return new PlacesUpdateServiceSubcomponentImpl(service);
    }
  }

  private final class UkTownsUpdateServiceSubcomponentImpl implements ServiceProviderModule_ContributeUkTownsUpdateService.UkTownsUpdateServiceSubcomponent {
    private UkTownsUpdateServiceSubcomponentImpl(UkTownsUpdateService service) {}


    @Override
    public void inject(UkTownsUpdateService service) {
      injectUkTownsUpdateService(service);
    }

    /**
     * This service takes only an executor and its own last-updated preference. It gets no
     * fetchers.
     */
    private UkTownsUpdateService injectUkTownsUpdateService(UkTownsUpdateService instance) {
      UkTownsUpdateService_MembersInjector.injectMExecutorService(instance, provideManifestThreadPoolExecutorServiceProvider.get());
      // This must be the towns preference, not the places one. Mixing them up would make one
      // service's freshness check depend on the other's updates.
      UkTownsUpdateService_MembersInjector.injectMLastUpdated(instance, provideUkTownsLastUpdatedProvider.get());
      return instance;
    }
  }

  private final class UkTownsUpdateServiceSubcomponentFactory implements ServiceProviderModule_ContributeUkTownsUpdateService.UkTownsUpdateServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributeUkTownsUpdateService.UkTownsUpdateServiceSubcomponent create(UkTownsUpdateService service) {
      Preconditions.checkNotNull(service);
      return new UkTownsUpdateServiceSubcomponentImpl(service);
    }
  }

  private final class ImagesUpdateServiceSubcomponentImpl implements ServiceProviderModule_ContributeImagesUpdateService.ImagesUpdateServiceSubcomponent {
    private ImagesUpdateServiceSubcomponentImpl(ImagesUpdateService service) {}


    @Override
    public void inject(ImagesUpdateService service) {
      injectImagesUpdateService(service);
    }

    /**
     * The image fetcher comes from the same provider whatever the service instance. The executor
     * is shared with the places and towns services.
     */
    private ImagesUpdateService injectImagesUpdateService(ImagesUpdateService instance) {
      ImagesUpdateService_MembersInjector.injectMExecutorService(instance, provideManifestThreadPoolExecutorServiceProvider.get());
      ImagesUpdateService_MembersInjector.injectMImagesFetcher(instance, provideCloudinaryFetcherProvider.get());
      return instance;
    }
  }

  private final class ImagesUpdateServiceSubcomponentFactory implements ServiceProviderModule_ContributeImagesUpdateService.ImagesUpdateServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributeImagesUpdateService.ImagesUpdateServiceSubcomponent create(ImagesUpdateService service) {
      Preconditions.checkNotNull(service);
      return new ImagesUpdateServiceSubcomponentImpl(service);
    }
  }

  private final class PlaceAttributeUpdateServiceSubcomponentImpl implements ServiceProviderModule_ContributePlaceAttributeUpdateService.PlaceAttributeUpdateServiceSubcomponent {
    private PlaceAttributeUpdateServiceSubcomponentImpl(PlaceAttributeUpdateService service) {}


    @Override
    public void inject(PlaceAttributeUpdateService service) {
      injectPlaceAttributeUpdateService(service);
    }

    /**
     * The place fetcher here is set through this class's own injector, not the base-class one the
     * places service uses.
     */
    private PlaceAttributeUpdateService injectPlaceAttributeUpdateService(PlaceAttributeUpdateService instance) {
      PlaceAttributeUpdateService_MembersInjector.injectMManifestFetcher(instance, provideManifestFetcherProvider.get());
      PlaceAttributeUpdateService_MembersInjector.injectMPlaceFetcher(instance, providePlaceFetcherProvider.get());
      return instance;
    }
  }

  private final class PlaceAttributeUpdateServiceSubcomponentFactory implements ServiceProviderModule_ContributePlaceAttributeUpdateService.PlaceAttributeUpdateServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributePlaceAttributeUpdateService.PlaceAttributeUpdateServiceSubcomponent create(PlaceAttributeUpdateService service) {
      Preconditions.checkNotNull(service);
      return new PlaceAttributeUpdateServiceSubcomponentImpl(service);
    }
  }

  private final class WhatsOnEventsServiceSubcomponentImpl implements ServiceProviderModule_ContributeWhatsOnEventsService.WhatsOnEventsServiceSubcomponent {
    private WhatsOnEventsServiceSubcomponentImpl(WhatsOnEventsService service) {}


    @Override
    public void inject(WhatsOnEventsService service) {
      injectWhatsOnEventsService(service);
    }

    /**
     * This is the same events fetcher provider that the event fragment uses.
     */
    private WhatsOnEventsService injectWhatsOnEventsService(WhatsOnEventsService instance) {
      WhatsOnEventsService_MembersInjector.injectMEventsFetcher(instance, provideEventsFetcherProvider.get());
      return instance;
    }
  }

  private final class WhatsOnEventsServiceSubcomponentFactory implements ServiceProviderModule_ContributeWhatsOnEventsService.WhatsOnEventsServiceSubcomponent.Factory {
    @Override
    public ServiceProviderModule_ContributeWhatsOnEventsService.WhatsOnEventsServiceSubcomponent create(WhatsOnEventsService service) {
      Preconditions.checkNotNull(service);
      return new WhatsOnEventsServiceSubcomponentImpl(service);
    }
  }

  private final class AboutUsFragmentSubcomponentImpl implements FragmentProviderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent {
    private AboutUsFragmentSubcomponentImpl(AboutUsFragment fragment) {}


    @Override
    public void inject(AboutUsFragment fragment) {
      injectAboutUsFragment(fragment);
    }

    /**
     * The logger is a base-fragment field and is set before the subclass fields. The same pattern
     * holds for every fragment below.
     */
    private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      AboutUsFragment_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      return instance;
    }
  }

  private final class AboutUsFragmentSubcomponentFactory implements FragmentProviderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent create(AboutUsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AboutUsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CreditsFragmentSubcomponentImpl implements FragmentProviderModule_ContributeCreditsFragment.CreditsFragmentSubcomponent {
    private CreditsFragmentSubcomponentImpl(CreditsFragment fragment) {}


    @Override
    public void inject(CreditsFragment fragment) {
      injectCreditsFragment(fragment);
    }

    /**
     * The formatter is set through HelpFragment's injector rather than one for this class. If that
     * field moves, this call has to move with it.
     */
    private CreditsFragment injectCreditsFragment(CreditsFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      HelpFragment_MembersInjector.injectMFormatter(instance, provideTextFormatterProvider.get());
      return instance;
    }
  }

  private final class CreditsFragmentSubcomponentFactory implements FragmentProviderModule_ContributeCreditsFragment.CreditsFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeCreditsFragment.CreditsFragmentSubcomponent create(CreditsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CreditsFragmentSubcomponentImpl(fragment);
    }
  }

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

  private final class DonateFragmentSubcomponentFactory implements FragmentProviderModule_ContributeDonateFragment.DonateFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeDonateFragment.DonateFragmentSubcomponent create(DonateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DonateFragmentSubcomponentImpl(fragment);
    }
  }

  private final class GalleryImageFragmentSubcomponentImpl implements FragmentProviderModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent {
    private GalleryImageFragmentSubcomponentImpl(GalleryImageFragment fragment) {}


    /**
     * No members are set, so nothing in this fragment gets a value from the component.
     */
    @Override
    public void inject(GalleryImageFragment fragment) {
    }
  }

  private final class GalleryImageFragmentSubcomponentFactory implements FragmentProviderModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent create(GalleryImageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GalleryImageFragmentSubcomponentImpl(fragment);
    }
  }

  private final class EventFragmentSubcomponentImpl implements FragmentProviderModule_ContributeEventFragment.EventFragmentSubcomponent {
    private EventFragmentSubcomponentImpl(EventFragment fragment) {}


    @Override
    public void inject(EventFragment fragment) {
      injectEventFragment(fragment);
    }

    /**
     * This fragment takes the most fields of any here. The events fetcher comes from the same
     * provider as the one the events service uses.
     */
    private EventFragment injectEventFragment(EventFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      EventFragment_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      EventFragment_MembersInjector.injectMFormatter(instance, provideTextFormatterProvider.get());
      EventFragment_MembersInjector.injectMEventsFetcher(instance, provideEventsFetcherProvider.get());
      return instance;
    }
  }

  private final class EventFragmentSubcomponentFactory implements FragmentProviderModule_ContributeEventFragment.EventFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeEventFragment.EventFragmentSubcomponent create(EventFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EventFragmentSubcomponentImpl(fragment);
    }
  }

  private final class PlacesNearByFragmentSubcomponentImpl implements FragmentProviderModule_ContributePlacesNearByFragment.PlacesNearByFragmentSubcomponent {
    private PlacesNearByFragmentSubcomponentImpl(PlacesNearByFragment fragment) {}


    @Override
    public void inject(PlacesNearByFragment fragment) {
      injectPlacesNearByFragment(fragment);
    }

    /**
     * The injector methods here have no M prefix, unlike the other fragments. Use the names as
     * they are when adding a field.
     */
    private PlacesNearByFragment injectPlacesNearByFragment(PlacesNearByFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      PlacesNearByFragment_MembersInjector.injectAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      PlacesNearByFragment_MembersInjector.injectTextFormatter(instance, provideTextFormatterProvider.get());
      return instance;
    }
  }

  private final class PlacesNearByFragmentSubcomponentFactory implements FragmentProviderModule_ContributePlacesNearByFragment.PlacesNearByFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributePlacesNearByFragment.PlacesNearByFragmentSubcomponent create(PlacesNearByFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlacesNearByFragmentSubcomponentImpl(fragment);
    }
  }

  private final class EventsCalendarFragmentSubcomponentImpl implements FragmentProviderModule_ContributeEventsCalendarFragment.EventsCalendarFragmentSubcomponent {
    private EventsCalendarFragmentSubcomponentImpl(EventsCalendarFragment fragment) {}


    /**
     * No members are set, so injecting this fragment has no effect on it.
     */
    @Override
    public void inject(EventsCalendarFragment fragment) {
    }
  }

  private final class EventsCalendarFragmentSubcomponentFactory implements FragmentProviderModule_ContributeEventsCalendarFragment.EventsCalendarFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeEventsCalendarFragment.EventsCalendarFragmentSubcomponent create(EventsCalendarFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EventsCalendarFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CalendarFragmentSubcomponentImpl implements FragmentProviderModule_ContributeCalendarFragment.CalendarFragmentSubcomponent {
    private CalendarFragmentSubcomponentImpl(CalendarFragment fragment) {}


    /**
     * No members are set, so injecting this fragment has no effect on it.
     */
    @Override
    public void inject(CalendarFragment fragment) {
    }
  }

  private final class CalendarFragmentSubcomponentFactory implements FragmentProviderModule_ContributeCalendarFragment.CalendarFragmentSubcomponent.Factory {
    @Override
    public FragmentProviderModule_ContributeCalendarFragment.CalendarFragmentSubcomponent create(CalendarFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CalendarFragmentSubcomponentImpl(fragment);
    }
  }

  private final class FilterEventsFragmentSubcomponentImpl implements FragmentProviderModule_ContributeFilterEventsFragment.FilterEventsFragmentSubcomponent {
    private FilterEventsFragmentSubcomponentImpl(FilterEventsFragment fragment) {}


    @Override
    public void inject(FilterEventsFragment fragment) {
      injectFilterEventsFragment(fragment);
    }

    /**
     * Apart from the logger, the fields are set through FilterFragment's injector. This is the
     * only place the preference manager provider is read.
     */
    private FilterEventsFragment injectFilterEventsFragment(FilterEventsFragment instance) {
      BaseFragment_MembersInjector.injectMLogger(instance, provideFileLoggerProvider.get());
      FilterFragment_MembersInjector.injectMTextFormatter(instance, provideTextFormatterProvider.get());
      FilterFragment_MembersInjector.injectMAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      FilterFragment_MembersInjector.injectMPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }
  }
}
