/*
 * Lists the classes that get members injection through dagger.android. Each abstract method marked
 * @ContributesAndroidInjector makes Dagger build a subcomponent for the method's return type. It
 * then binds that subcomponent's factory into the class-keyed map of injector factories, and the
 * dispatching injector looks up that map when an instance asks to be injected. The methods are
 * never called, so only their return types matter.
 */
package uk.org.nt.android.app1.ui;

import dagger.android.ContributesAndroidInjector;

import uk.org.nt.android.app1.ui.about.component.SimpleMarkUpContentActivity;
import uk.org.nt.android.app1.ui.base.CalendarActivity;
import uk.org.nt.android.app1.ui.event.EventActivity;
import uk.org.nt.android.app1.ui.event.OccurrenceCalendarActivity;
import uk.org.nt.android.app1.ui.filter.FilterActivity;
import uk.org.nt.android.app1.ui.myplaces.MyPlacesActivity;
import uk.org.nt.android.app1.ui.place.PlaceActivity;
import uk.org.nt.android.app1.ui.place.PlaceAllEventsActivity;
import uk.org.nt.android.app1.ui.place.PlaceGalleryActivity;
import uk.org.nt.android.app1.ui.place.PlaceInfoActivity;
import uk.org.nt.android.app1.ui.search.SearchActivity;
import uk.org.nt.android.app1.ui.signin.SignInActivity;
import uk.org.nt.android.app1.ui.welcome.WelcomeActivity;
import uk.org.nt.android.app1.ui.whatson.EventCalendarActivity;

/**
 * Any component that installs this module gets one map entry per method. Listing the same class
 * twice would give a duplicate map key, which Dagger rejects, and the order of the methods has no
 * effect.
 */
@dagger.Module
public abstract class ActivityProviderModule {

    /**
     * Lookup uses the exact runtime class, so a subclass of CalendarActivity would need its own
     * method here to be injected.
     */
    @ContributesAndroidInjector
    abstract CalendarActivity contributeCalendarActivity();

    @ContributesAndroidInjector
    abstract MyPlacesActivity contributeMyPlacesActivity();

    @ContributesAndroidInjector
    abstract EventActivity contributeEventActivity();

    @ContributesAndroidInjector
    abstract HomeActivity contributeHomeActivity();

    @ContributesAndroidInjector
    abstract EventCalendarActivity contributeEventCalendarActivity();

    @ContributesAndroidInjector
    abstract OccurrenceCalendarActivity contributeOccurrenceCalendarActivity();

    @ContributesAndroidInjector
    abstract FilterActivity contributeFilterActivity();

    @ContributesAndroidInjector
    abstract PlaceActivity contributePlaceActivity();

    @ContributesAndroidInjector
    abstract PlaceInfoActivity contributePlaceInfoActivity();

    @ContributesAndroidInjector
    abstract PlaceGalleryActivity contributePlaceGalleryActivity();

    @ContributesAndroidInjector
    abstract PlaceAllEventsActivity contributePlaceAllEventsActivity();

    @ContributesAndroidInjector
    abstract SearchActivity contributeSearchActivity();

    @ContributesAndroidInjector
    abstract WelcomeActivity contributeWelcomeActivity();

    @ContributesAndroidInjector
    abstract SignInActivity contributeSignInActivity();

    @ContributesAndroidInjector
    abstract SimpleMarkUpContentActivity contributeSimpleMarkUpContentActivity();

    /**
     * HomeActivity and WebViewActivity need no import because they sit in this same package.
     */
    @ContributesAndroidInjector
    abstract WebViewActivity contributeWebViewActivity();
}
