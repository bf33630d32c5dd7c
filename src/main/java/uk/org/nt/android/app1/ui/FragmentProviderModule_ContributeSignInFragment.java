/*
 * Lets SignInFragment be injected. It binds the nested subcomponent's factory into the injector
 * map under SignInFragment.class, so a lookup by the fragment's class finds that factory.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.signin.SignInFragment;

@dagger.Module(
        subcomponents =
                FragmentProviderModule_ContributeSignInFragment.SignInFragmentSubcomponent.class
)
public abstract class FragmentProviderModule_ContributeSignInFragment {
    private FragmentProviderModule_ContributeSignInFragment() {
    }

    /**
     * If this key is missing from the map, injecting a SignInFragment fails at runtime because no
     * factory can be found for it.
     */
    @Binds
    @IntoMap
    @ClassKey(SignInFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignInFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SignInFragmentSubcomponent extends AndroidInjector<SignInFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignInFragment> {
        }
    }
}
