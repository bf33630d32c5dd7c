/*
 * Places AdmissionPricesUpdateService in the class-keyed map of injector factories. Injecting that
 * service looks up its class and uses the nested subcomponent's Factory to build an injector for
 * that one service instance.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.data.service.AdmissionPricesUpdateService;

@dagger.Module(
        subcomponents =
                ServiceProviderModule_ContributeAdmissionPricesUpdateService
                        .AdmissionPricesUpdateServiceSubcomponent.class
)
public abstract class ServiceProviderModule_ContributeAdmissionPricesUpdateService {
    /**
     * The private constructor prevents instantiation; only the annotations and the abstract
     * binding matter.
     */
    private ServiceProviderModule_ContributeAdmissionPricesUpdateService() {}

    /**
     * The map value has a wildcard type, so the key, not the value's type, ensures the factory is
     * used for the right class.
     */
    @Binds
    @IntoMap
    @ClassKey(AdmissionPricesUpdateService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdmissionPricesUpdateServiceSubcomponent.Factory builder);

    /**
     * The type argument has to match the class key, so the injector retrieved for
     * AdmissionPricesUpdateService.class can accept that service.
     */
    @Subcomponent
    public interface AdmissionPricesUpdateServiceSubcomponent
            extends AndroidInjector<AdmissionPricesUpdateService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AdmissionPricesUpdateService> {}
    }
}
