/*
 * Registers MyPlacesIntroFragment with dagger-android's injector map: the binding below files this
 * subcomponent's factory under the fragment class, and each injection builds a new subcomponent
 * from it to inject the fragment's members.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.myplaces.MyPlacesIntroFragment;

@Module(subcomponents = {FragmentProviderModule_ContributeMyPlacesIntroFragment.MyPlacesIntroFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeMyPlacesIntroFragment {
    private FragmentProviderModule_ContributeMyPlacesIntroFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(MyPlacesIntroFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MyPlacesIntroFragmentSubcomponent.Factory builder);

    // It declares no modules, so it sees only its parent's bindings plus the fragment instance.
    @Subcomponent
    public interface MyPlacesIntroFragmentSubcomponent extends AndroidInjector<MyPlacesIntroFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyPlacesIntroFragment> {
        }
    }
}
