/*
 * Declares a Dagger subcomponent that injects PlaceFacilitiesFragment. It binds that
 * subcomponent's factory into a map keyed by the fragment class, where the injection dispatcher
 * looks the factory up by the fragment's class.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.place.PlaceFacilitiesFragment;

@Module(subcomponents = {FragmentProviderModule_ContributePlaceFacilitiesFragment.PlaceFacilitiesFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributePlaceFacilitiesFragment {
    // The private constructor keeps the module from being created; the module serves only for its
    // declarations.
    private FragmentProviderModule_ContributePlaceFacilitiesFragment() {
    }

    // The factory contributes one entry to the map. A second binding with the same class key would
    // be a duplicate-key error when the graph is built.
    @Binds
    @IntoMap
    @ClassKey(PlaceFacilitiesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PlaceFacilitiesFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PlaceFacilitiesFragmentSubcomponent extends AndroidInjector<PlaceFacilitiesFragment> {

        /**
         * An AndroidInjector.Factory creates the subcomponent from the fragment instance and then
         * injects its members.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlaceFacilitiesFragment> {
        }
    }
}
