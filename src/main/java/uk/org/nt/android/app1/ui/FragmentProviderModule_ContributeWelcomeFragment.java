/*
 * Provides the injector map entry for WelcomeFragment. The key is WelcomeFragment.class and the
 * value is the nested subcomponent's Factory, which builds an injector each time the fragment asks
 * to be injected.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.welcome.WelcomeFragment;

@dagger.Module(
        subcomponents =
                FragmentProviderModule_ContributeWelcomeFragment.WelcomeFragmentSubcomponent.class
)
public abstract class FragmentProviderModule_ContributeWelcomeFragment {

    private FragmentProviderModule_ContributeWelcomeFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(WelcomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WelcomeFragmentSubcomponent.Factory builder);

    /**
     * Subcomponents inherit every binding of the parent component, so the fragment can receive
     * anything the parent exposes.
     */
    @Subcomponent
    public interface WelcomeFragmentSubcomponent extends AndroidInjector<WelcomeFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WelcomeFragment> {
        }
    }
}
