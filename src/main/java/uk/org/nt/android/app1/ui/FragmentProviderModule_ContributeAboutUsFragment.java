/*
 * Holds the binding for AboutUsFragment. The subcomponent's factory goes into the
 * fragment-injector map under AboutUsFragment.class, so injecting that fragment creates the
 * subcomponent and fills its @Inject members.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.about.component.AboutUsFragment;

@Module(subcomponents = {FragmentProviderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeAboutUsFragment {
    // Private and never called; the class only carries abstract bindings that Dagger reads.
    private FragmentProviderModule_ContributeAboutUsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(AboutUsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AboutUsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface AboutUsFragmentSubcomponent extends AndroidInjector<AboutUsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AboutUsFragment> {
        }
    }
}
