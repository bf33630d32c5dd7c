/*
 * Supplies the dagger-android injector for MyPlacesMapFragment by binding a subcomponent factory
 * into the class-keyed map that dispatching injection reads.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.myplaces.MyPlacesMapFragment;

@Module(subcomponents = {FragmentProviderModule_ContributeMyPlacesMapFragment.MyPlacesMapFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeMyPlacesMapFragment {
    private FragmentProviderModule_ContributeMyPlacesMapFragment() {
    }

    // IntoMap adds this entry to a shared map; two modules binding the same ClassKey make dagger
    // reject the graph at build time as a duplicate key.
    @Binds
    @IntoMap
    @ClassKey(MyPlacesMapFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MyPlacesMapFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MyPlacesMapFragmentSubcomponent extends AndroidInjector<MyPlacesMapFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyPlacesMapFragment> {
        }
    }
}
