/*
 * Provides injection for PlaceMapFragment. The module declares a subcomponent and maps the
 * fragment class to that subcomponent's factory in the class-keyed injector map.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.place.PlaceMapFragment;

@Module(subcomponents = {FragmentProviderModule_ContributePlaceMapFragment.PlaceMapFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributePlaceMapFragment {
    // A private constructor: the module is abstract and is only read for its bindings.
    private FragmentProviderModule_ContributePlaceMapFragment() {
    }

    // @IntoMap together with @ClassKey makes this one entry in the shared map of injector
    // factories, keyed by PlaceMapFragment.class.
    @Binds
    @IntoMap
    @ClassKey(PlaceMapFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PlaceMapFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PlaceMapFragmentSubcomponent extends AndroidInjector<PlaceMapFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlaceMapFragment> {
        }
    }
}
