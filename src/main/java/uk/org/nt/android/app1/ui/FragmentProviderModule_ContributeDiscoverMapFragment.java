/*
 * Registers DiscoverMapFragment for injection. Its class keys an entry whose value is the factory
 * of the nested subcomponent, and that subcomponent injects the fragment's members.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.discover.DiscoverMapFragment;

@Module(subcomponents = {FragmentProviderModule_ContributeDiscoverMapFragment.DiscoverMapFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeDiscoverMapFragment {
    private FragmentProviderModule_ContributeDiscoverMapFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(DiscoverMapFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DiscoverMapFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface DiscoverMapFragmentSubcomponent extends AndroidInjector<DiscoverMapFragment> {

        /**
         * create takes the fragment instance and binds it into the new subcomponent, so
         * dependencies there may ask for the DiscoverMapFragment itself.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DiscoverMapFragment> {
        }
    }
}
