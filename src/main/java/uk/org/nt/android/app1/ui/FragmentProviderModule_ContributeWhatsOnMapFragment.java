/*
 * Registers WhatsOnMapFragment for injection. Under WhatsOnMapFragment.class, the injector map
 * holds the nested subcomponent's Factory, and that Factory creates one subcomponent per fragment
 * instance that is injected.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.whatson.WhatsOnMapFragment;

@dagger.Module(
        subcomponents =
                FragmentProviderModule_ContributeWhatsOnMapFragment.WhatsOnMapFragmentSubcomponent
                        .class
)
public abstract class FragmentProviderModule_ContributeWhatsOnMapFragment {

    private FragmentProviderModule_ContributeWhatsOnMapFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(WhatsOnMapFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WhatsOnMapFragmentSubcomponent.Factory builder);

    /**
     * Declared public so the module annotation and the parent component can refer to it from
     * outside this class.
     */
    @Subcomponent
    public interface WhatsOnMapFragmentSubcomponent extends AndroidInjector<WhatsOnMapFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WhatsOnMapFragment> {
        }
    }
}
