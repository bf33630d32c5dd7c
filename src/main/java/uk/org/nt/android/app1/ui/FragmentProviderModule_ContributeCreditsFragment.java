/*
 * Links CreditsFragment to its own injector: a class-keyed map entry points at the factory for the
 * subcomponent below, which injects one CreditsFragment per create call.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.about.component.CreditsFragment;

@Module(subcomponents = {FragmentProviderModule_ContributeCreditsFragment.CreditsFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeCreditsFragment {
    private FragmentProviderModule_ContributeCreditsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CreditsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CreditsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface CreditsFragmentSubcomponent extends AndroidInjector<CreditsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreditsFragment> {
        }
    }
}
