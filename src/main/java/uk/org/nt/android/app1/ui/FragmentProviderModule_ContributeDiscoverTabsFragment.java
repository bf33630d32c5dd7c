/*
 * Connects DiscoverTabsFragment to a dedicated subcomponent through a map entry keyed by its
 * class. The dispatching injector picks that entry when a DiscoverTabsFragment asks to be
 * injected.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.discover.DiscoverTabsFragment;

@Module(subcomponents = {FragmentProviderModule_ContributeDiscoverTabsFragment.DiscoverTabsFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeDiscoverTabsFragment {
    private FragmentProviderModule_ContributeDiscoverTabsFragment() {
    }

    // The ClassKey must match the fragment's exact runtime class, so a subclass would find no
    // entry here.
    @Binds
    @IntoMap
    @ClassKey(DiscoverTabsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DiscoverTabsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface DiscoverTabsFragmentSubcomponent extends AndroidInjector<DiscoverTabsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DiscoverTabsFragment> {
        }
    }
}
