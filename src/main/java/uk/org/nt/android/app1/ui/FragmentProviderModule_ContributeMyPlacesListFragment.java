/*
 * Hooks MyPlacesListFragment into dagger-android injection: a map entry keyed by the fragment's
 * class holds the factory for a subcomponent whose inject call fills that fragment's annotated
 * fields.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.myplaces.MyPlacesListFragment;

/**
 * Listing the subcomponent here makes it a child of whichever component includes this module, so
 * it can reach that component's bindings.
 */
@Module(subcomponents = {FragmentProviderModule_ContributeMyPlacesListFragment.MyPlacesListFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeMyPlacesListFragment {
    private FragmentProviderModule_ContributeMyPlacesListFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(MyPlacesListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MyPlacesListFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MyPlacesListFragmentSubcomponent extends AndroidInjector<MyPlacesListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyPlacesListFragment> {
        }
    }
}
