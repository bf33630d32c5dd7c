/*
 * Wires MyPlacesTabsFragment into dagger-android: its class keys a map entry holding this module's
 * subcomponent factory, from which a new injector is built for each fragment instance being
 * injected.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.myplaces.MyPlacesTabsFragment;

@Module(subcomponents = {FragmentProviderModule_ContributeMyPlacesTabsFragment.MyPlacesTabsFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeMyPlacesTabsFragment {
    // The module holds only abstract bindings, so it is never instantiated; the private
    // constructor keeps code from trying.
    private FragmentProviderModule_ContributeMyPlacesTabsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(MyPlacesTabsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MyPlacesTabsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MyPlacesTabsFragmentSubcomponent extends AndroidInjector<MyPlacesTabsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyPlacesTabsFragment> {
        }
    }
}
