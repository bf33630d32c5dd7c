/*
 * Adds WhatsOnFragment to the class-keyed injector map. The nested subcomponent, built through its
 * Factory, performs the actual field injection for each WhatsOnFragment instance.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.whatson.WhatsOnFragment;

@dagger.Module(
        subcomponents =
                FragmentProviderModule_ContributeWhatsOnFragment.WhatsOnFragmentSubcomponent.class
)
public abstract class FragmentProviderModule_ContributeWhatsOnFragment {

    private FragmentProviderModule_ContributeWhatsOnFragment() {
    }

    /**
     * The method is abstract and is never called; its signature alone declares the map entry.
     */
    @Binds
    @IntoMap
    @ClassKey(WhatsOnFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WhatsOnFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface WhatsOnFragmentSubcomponent extends AndroidInjector<WhatsOnFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WhatsOnFragment> {
        }
    }
}
