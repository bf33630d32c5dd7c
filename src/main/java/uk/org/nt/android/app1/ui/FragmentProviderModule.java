/*
 * Registers the fragments that can receive dependency injection through dagger.android. Each
 * abstract method marked @ContributesAndroidInjector makes Dagger build a subcomponent for the
 * returned fragment type. Dagger puts that subcomponent's factory into a map keyed by the fragment
 * class. When a fragment asks to be injected, the dispatching injector looks up the fragment's
 * runtime class in that map, creates the subcomponent and fills the fragment's @Inject members.
 * Classes such as FragmentProviderModule_ContributeAboutUsFragment each hold the binding for one
 * of these methods.
 */
package uk.org.nt.android.app1.ui;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import uk.org.nt.android.app1.ui.about.component.AboutUsFragment;
import uk.org.nt.android.app1.ui.about.component.CreditsFragment;
import uk.org.nt.android.app1.ui.about.component.DonateFragment;
import uk.org.nt.android.app1.ui.about.component.HelpFragment;
import uk.org.nt.android.app1.ui.about.component.HolidayFragment;
import uk.org.nt.android.app1.ui.about.component.MembershipFragment;
import uk.org.nt.android.app1.ui.about.component.SettingsFragment;
import uk.org.nt.android.app1.ui.about.component.ShopFragment;
import uk.org.nt.android.app1.ui.about.component.VolunteerFragment;
import uk.org.nt.android.app1.ui.base.CalendarFragment;
import uk.org.nt.android.app1.ui.discover.DiscoverListFragment;
import uk.org.nt.android.app1.ui.discover.DiscoverMapFragment;
import uk.org.nt.android.app1.ui.discover.DiscoverTabsFragment;
import uk.org.nt.android.app1.ui.event.EventFragment;
import uk.org.nt.android.app1.ui.event.OccurrenceCalendarFragment;
import uk.org.nt.android.app1.ui.event.OccurrenceFragment;
import uk.org.nt.android.app1.ui.event.OccurrencesPagerFragment;
import uk.org.nt.android.app1.ui.filter.FilterEventsFragment;
import uk.org.nt.android.app1.ui.filter.FilterFragment;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesIntroFragment;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesListFragment;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesMapFragment;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesTabsFragment;
import uk.org.nt.android.app1.ui.place.GalleryImageFragment;
import uk.org.nt.android.app1.ui.place.PlaceAllEventsFragment;
import uk.org.nt.android.app1.ui.place.PlaceDirectionsFragment;
import uk.org.nt.android.app1.ui.place.PlaceFacilitiesFragment;
import uk.org.nt.android.app1.ui.place.PlaceFacilitiesListFragment;
import uk.org.nt.android.app1.ui.place.PlaceFragment;
import uk.org.nt.android.app1.ui.place.PlaceGalleryFragment;
import uk.org.nt.android.app1.ui.place.PlaceMapFragment;
import uk.org.nt.android.app1.ui.place.PlaceOpeningTimesDayFragment;
import uk.org.nt.android.app1.ui.place.PlaceOpeningTimesFragment;
import uk.org.nt.android.app1.ui.place.PlacePricesFragment;
import uk.org.nt.android.app1.ui.place.PlaceVisitFragment;
import uk.org.nt.android.app1.ui.place.PlacesNearByFragment;
import uk.org.nt.android.app1.ui.search.SearchFragment;
import uk.org.nt.android.app1.ui.search.SearchRecentsFragment;
import uk.org.nt.android.app1.ui.search.SearchResultsFragment;
import uk.org.nt.android.app1.ui.signin.SignInFragment;
import uk.org.nt.android.app1.ui.signin.SignInThankYouFragment;
import uk.org.nt.android.app1.ui.welcome.WelcomeFragment;
import uk.org.nt.android.app1.ui.whatson.EventsCalendarFragment;
import uk.org.nt.android.app1.ui.whatson.WhatsOnFragment;
import uk.org.nt.android.app1.ui.whatson.WhatsOnMapFragment;
import uk.org.nt.android.app1.ui.whatson.WhatsOnTabsFragment;

/**
 * This has effect only once it is listed in a component's or parent module's modules. The methods
 * are abstract, so nothing here runs and the class is never instantiated. A fragment type not
 * listed here gets no map entry, and injecting it fails at runtime, not at build time.
 */
@Module
public abstract class FragmentProviderModule {
    /**
     * Only the return type matters to Dagger, and the method is never called from app code. It
     * takes no parameters because the fragment instance is passed later to the subcomponent
     * factory's create call.
     */
    @ContributesAndroidInjector
    abstract WelcomeFragment contributeWelcomeFragment();

    /**
     * Each fragment class needs its own entry because injection is looked up per class, so this
     * entry gives no injector to DiscoverListFragment or DiscoverMapFragment.
     */
    @ContributesAndroidInjector
    abstract DiscoverTabsFragment contributeDiscoverTabsFragment();

    @ContributesAndroidInjector
    abstract DiscoverListFragment contributeDiscoverListFragment();

    @ContributesAndroidInjector
    abstract DiscoverMapFragment contributeDiscoverMapFragment();

    @ContributesAndroidInjector
    abstract WhatsOnTabsFragment contributeWhatsOnTabsFragment();

    @ContributesAndroidInjector
    abstract WhatsOnFragment contributeWhatsOnFragment();

    @ContributesAndroidInjector
    abstract WhatsOnMapFragment contributeWhatsOnMapFragment();

    @ContributesAndroidInjector
    abstract MyPlacesTabsFragment contributeMyPlacesTabsFragment();

    @ContributesAndroidInjector
    abstract MyPlacesListFragment contributeMyPlacesListFragment();

    @ContributesAndroidInjector
    abstract MyPlacesMapFragment contributeMyPlacesMapFragment();

    @ContributesAndroidInjector
    abstract MyPlacesIntroFragment contributeMyPlacesIntroFragment();

    /**
     * Dagger names the matching module class after this module and method, so
     * contributeAboutUsFragment pairs with FragmentProviderModule_ContributeAboutUsFragment;
     * renaming the method renames that class.
     */
    @ContributesAndroidInjector
    abstract AboutUsFragment contributeAboutUsFragment();

    @ContributesAndroidInjector
    abstract DonateFragment contributeDonateFragment();

    @ContributesAndroidInjector
    abstract VolunteerFragment contributeVolunteerFragment();

    @ContributesAndroidInjector
    abstract MembershipFragment contributeMembershipFragment();

    @ContributesAndroidInjector
    abstract HolidayFragment contributeHolidayFragment();

    @ContributesAndroidInjector
    abstract ShopFragment contributeShopFragment();

    @ContributesAndroidInjector
    abstract SettingsFragment contributeSettingsFragment();

    @ContributesAndroidInjector
    abstract HelpFragment contributeHelpFragment();

    @ContributesAndroidInjector
    abstract CreditsFragment contributeCreditsFragment();

    @ContributesAndroidInjector
    abstract SearchFragment contributeSearchFragment();

    @ContributesAndroidInjector
    abstract SearchRecentsFragment contributeSearchRecentsFragment();

    @ContributesAndroidInjector
    abstract SearchResultsFragment contributeSearchResultsFragment();

    /**
     * No modules are listed on the annotation. The subcomponent for SignInFragment therefore
     * offers only the bindings reachable from the component that installs this module, plus the
     * fragment instance itself.
     */
    @ContributesAndroidInjector
    abstract SignInFragment contributeSignInFragment();

    @ContributesAndroidInjector
    abstract SignInThankYouFragment contributeSignInThankYouFragment();

    @ContributesAndroidInjector
    abstract PlacesNearByFragment contributePlacesNearByFragment();

    /**
     * No scope annotation is given, so every PlaceFragment injection creates a new subcomponent.
     * Bindings made inside it are not shared across fragment instances unless they come scoped
     * from the parent.
     */
    @ContributesAndroidInjector
    abstract PlaceFragment contributePlaceFragment();

    @ContributesAndroidInjector
    abstract PlaceVisitFragment contributePlaceVisitFragment();

    @ContributesAndroidInjector
    abstract PlaceGalleryFragment contributePlaceGalleryFragment();

    @ContributesAndroidInjector
    abstract PlaceOpeningTimesFragment contributePlaceOpeningTimesFragment();

    @ContributesAndroidInjector
    abstract PlacePricesFragment contributePlacePricesFragment();

    @ContributesAndroidInjector
    abstract PlaceFacilitiesFragment contributePlaceFacilitiesFragment();

    @ContributesAndroidInjector
    abstract PlaceFacilitiesListFragment contributePlaceFacilitiesListFragment();

    @ContributesAndroidInjector
    abstract PlaceDirectionsFragment contributePlaceDirectionsFragment();

    @ContributesAndroidInjector
    abstract PlaceMapFragment contributePlaceMapFragment();

    @ContributesAndroidInjector
    abstract GalleryImageFragment contributeGalleryImageFragment();

    @ContributesAndroidInjector
    abstract PlaceOpeningTimesDayFragment contributePlaceOpeningTimesDayFragment();

    @ContributesAndroidInjector
    abstract OccurrenceCalendarFragment contributeOccurrenceCalendarFragment();

    @ContributesAndroidInjector
    abstract OccurrenceFragment contributeOccurrenceFragment();

    @ContributesAndroidInjector
    abstract PlaceAllEventsFragment contributePlaceAllEventsFragment();

    @ContributesAndroidInjector
    abstract OccurrencesPagerFragment contributeOccurrencesPagerFragment();

    @ContributesAndroidInjector
    abstract EventFragment contributeEventFragment();

    /**
     * The lookup uses the exact runtime class with no superclass walk, so a subclass of
     * CalendarFragment needs its own method even though CalendarFragment is listed.
     */
    @ContributesAndroidInjector
    abstract CalendarFragment contributeCalendarFragment();

    @ContributesAndroidInjector
    abstract EventsCalendarFragment contributeEventsCalendarFragment();

    @ContributesAndroidInjector
    abstract FilterFragment contributeFilterFragment();

    /**
     * Each fragment class may appear only once. A second method returning the same type would put
     * two entries with one key into the map, which Dagger rejects when it validates the graph.
     */
    @ContributesAndroidInjector
    abstract FilterEventsFragment contributeFilterEventsFragment();
}
