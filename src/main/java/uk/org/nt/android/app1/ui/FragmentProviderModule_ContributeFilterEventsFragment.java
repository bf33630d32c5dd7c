/*
 * Registers FilterEventsFragment in the fragment-injector map, pointing its class at the factory
 * for the nested subcomponent that performs its member injection.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.filter.FilterEventsFragment;

@Module(subcomponents = {FragmentProviderModule_ContributeFilterEventsFragment.FilterEventsFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeFilterEventsFragment {
    private FragmentProviderModule_ContributeFilterEventsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(FilterEventsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FilterEventsFragmentSubcomponent.Factory builder);

    // This subcomponent is unscoped and has no modules. Every injection builds a new instance,
    // which can reach only bindings from the enclosing component plus the fragment itself.
    @Subcomponent
    public interface FilterEventsFragmentSubcomponent extends AndroidInjector<FilterEventsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilterEventsFragment> {
        }
    }
}
