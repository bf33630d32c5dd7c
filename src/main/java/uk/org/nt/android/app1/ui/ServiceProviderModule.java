/*
 * Declares one abstract method for each data update service. Each method stands for a module like
 * ServiceProviderModule_ContributeAdmissionPricesUpdateService, which maps that service's class to
 * its own subcomponent factory in the class-keyed injector map. That mapping lets every listed
 * service be injected when it starts.
 */
package uk.org.nt.android.app1.ui;

import dagger.android.ContributesAndroidInjector;

import uk.org.nt.android.app1.data.service.AdmissionPricesUpdateService;
import uk.org.nt.android.app1.data.service.DirectionsUpdateService;
import uk.org.nt.android.app1.data.service.ImagesUpdateService;
import uk.org.nt.android.app1.data.service.NotesUpdateService;
import uk.org.nt.android.app1.data.service.OpeningTimesUpdateService;
import uk.org.nt.android.app1.data.service.PlaceAttributeUpdateService;
import uk.org.nt.android.app1.data.service.PlacesUpdateService;
import uk.org.nt.android.app1.data.service.SinglePlaceUpdateService;
import uk.org.nt.android.app1.data.service.TagUpdateService;
import uk.org.nt.android.app1.data.service.UkTownsUpdateService;
import uk.org.nt.android.app1.data.service.WhatsOnEventsService;

/**
 * Including this module in a component brings in all eleven service entries at once.
 */
@dagger.Module
public abstract class ServiceProviderModule {
    /**
     * The return type alone selects the class to be injected; the method has no body and nothing
     * calls it.
     */
    @ContributesAndroidInjector
    abstract AdmissionPricesUpdateService contributeAdmissionPricesUpdateService();

    @ContributesAndroidInjector
    abstract DirectionsUpdateService contributeDirectionsUpdateService();

    @ContributesAndroidInjector
    abstract ImagesUpdateService contributeImagesUpdateService();

    @ContributesAndroidInjector
    abstract NotesUpdateService contributeNotesUpdateService();

    @ContributesAndroidInjector
    abstract OpeningTimesUpdateService contributeOpeningTimesUpdateService();

    @ContributesAndroidInjector
    abstract PlaceAttributeUpdateService contributePlaceAttributeUpdateService();

    @ContributesAndroidInjector
    abstract PlacesUpdateService contributePlacesUpdateService();

    @ContributesAndroidInjector
    abstract SinglePlaceUpdateService contributeSinglePlaceUpdateService();

    @ContributesAndroidInjector
    abstract TagUpdateService contributeTagUpdateService();

    @ContributesAndroidInjector
    abstract UkTownsUpdateService contributeUkTownsUpdateService();

    /**
     * A new service needs one more method in this form. A service without an entry has no factory
     * in the map, so its injection fails at runtime.
     */
    @ContributesAndroidInjector
    abstract WhatsOnEventsService contributeWhatsOnEventsService();
}
