/*
 * Supplies the injector for DiscoverListFragment by binding the nested subcomponent's factory into
 * the map that the dispatching injector consults by fragment class.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.discover.DiscoverListFragment;

@Module(subcomponents = {FragmentProviderModule_ContributeDiscoverListFragment.DiscoverListFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeDiscoverListFragment {
    private FragmentProviderModule_ContributeDiscoverListFragment() {
    }

    // A @Binds method has no body. It tells Dagger to use the subcomponent factory as the map
    // value, typed as the wildcard factory the map holds; the parameter name has no effect.
    @Binds
    @IntoMap
    @ClassKey(DiscoverListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DiscoverListFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface DiscoverListFragmentSubcomponent extends AndroidInjector<DiscoverListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DiscoverListFragment> {
        }
    }
}
