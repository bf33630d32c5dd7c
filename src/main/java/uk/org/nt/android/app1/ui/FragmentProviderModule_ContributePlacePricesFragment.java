/*
 * Registers a subcomponent for PlacePricesFragment. Its factory is bound into the class-keyed
 * injector map, so that the fragment's class leads to the factory that builds its injector.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.place.PlacePricesFragment;

@Module(subcomponents = {FragmentProviderModule_ContributePlacePricesFragment.PlacePricesFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributePlacePricesFragment {
    private FragmentProviderModule_ContributePlacePricesFragment() {
    }

    // A duplicate key for PlacePricesFragment in any other module would make building the graph
    // fail.
    @Binds
    @IntoMap
    @ClassKey(PlacePricesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PlacePricesFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PlacePricesFragmentSubcomponent extends AndroidInjector<PlacePricesFragment> {

        /**
         * The factory takes the fragment and creates the subcomponent that injects it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlacePricesFragment> {
        }
    }
}
