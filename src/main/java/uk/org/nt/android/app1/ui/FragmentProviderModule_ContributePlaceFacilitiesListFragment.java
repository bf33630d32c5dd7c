/*
 * Declares the subcomponent that injects PlaceFacilitiesListFragment. Its factory is placed into
 * the class-keyed injector map, so that injecting that fragment finds the factory by its class and
 * builds a subcomponent for the one instance.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.place.PlaceFacilitiesListFragment;

@Module(subcomponents = {FragmentProviderModule_ContributePlaceFacilitiesListFragment.PlaceFacilitiesListFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributePlaceFacilitiesListFragment {
    // A private constructor, so the abstract module is never instantiated.
    private FragmentProviderModule_ContributePlaceFacilitiesListFragment() {
    }

    // @Binds reuses the factory itself as the map value rather than wrapping it. The @ClassKey
    // must name the same fragment that the subcomponent injects.
    @Binds
    @IntoMap
    @ClassKey(PlaceFacilitiesListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PlaceFacilitiesListFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PlaceFacilitiesListFragmentSubcomponent extends AndroidInjector<PlaceFacilitiesListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlaceFacilitiesListFragment> {
        }
    }
}
