/*
 * Registers SignInThankYouFragment under its class key in the injector map. Injecting that
 * fragment then creates the nested subcomponent from its factory, and the subcomponent sets the
 * fragment's injected fields.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.signin.SignInThankYouFragment;

@dagger.Module(
        subcomponents =
                FragmentProviderModule_ContributeSignInThankYouFragment
                        .SignInThankYouFragmentSubcomponent.class
)
public abstract class FragmentProviderModule_ContributeSignInThankYouFragment {
    private FragmentProviderModule_ContributeSignInThankYouFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SignInThankYouFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignInThankYouFragmentSubcomponent.Factory builder);

    /**
     * The type argument must match the class key above; otherwise the factory found for the key
     * would build an injector for a different class.
     */
    @Subcomponent
    public interface SignInThankYouFragmentSubcomponent
            extends AndroidInjector<SignInThankYouFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignInThankYouFragment> {
        }
    }
}
