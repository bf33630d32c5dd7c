/*
 * Declares the subcomponent that injects PlacesNearByFragment. Its factory is contributed to the
 * class-keyed injector map, so that injecting a fragment of this class finds the factory and
 * builds the fragment's injector.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.place.PlacesNearByFragment;

@Module(subcomponents = {FragmentProviderModule_ContributePlacesNearByFragment.PlacesNearByFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributePlacesNearByFragment {
    private FragmentProviderModule_ContributePlacesNearByFragment() {
    }

    // @Binds reuses the Factory directly as the map value, stored under
    // PlacesNearByFragment.class.
    @Binds
    @IntoMap
    @ClassKey(PlacesNearByFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PlacesNearByFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PlacesNearByFragmentSubcomponent extends AndroidInjector<PlacesNearByFragment> {

        /**
         * Receives the fragment instance and returns its AndroidInjector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlacesNearByFragment> {
        }
    }
}
