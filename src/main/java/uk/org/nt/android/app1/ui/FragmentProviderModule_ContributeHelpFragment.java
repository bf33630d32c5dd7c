/*
 * Binds the HelpFragment injector factory into the class-keyed map, using the factory of the
 * subcomponent declared below.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.about.component.HelpFragment;

@Module(subcomponents = {FragmentProviderModule_ContributeHelpFragment.HelpFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeHelpFragment {
    private FragmentProviderModule_ContributeHelpFragment() {
    }

    // Without this entry, injecting a HelpFragment would find no factory and fail at runtime,
    // because the lookup happens only when injection is requested.
    @Binds
    @IntoMap
    @ClassKey(HelpFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            HelpFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface HelpFragmentSubcomponent extends AndroidInjector<HelpFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HelpFragment> {
        }
    }
}
