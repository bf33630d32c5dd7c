/*
 * Registers SettingsFragment in the class-keyed map of injector factories. The @Binds method adds
 * no code; it only tells Dagger that the nested subcomponent's Factory is the value for that key.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.about.component.SettingsFragment;

@dagger.Module(
        subcomponents =
                FragmentProviderModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.class
)
public abstract class FragmentProviderModule_ContributeSettingsFragment {

    private FragmentProviderModule_ContributeSettingsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory builder);

    /**
     * Lists no modules of its own, so the fragment can receive only what the parent component
     * provides.
     */
    @Subcomponent
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsFragment> {
        }
    }
}
