/*
 * Makes FilterFragment injectable by keying a map entry with its class and using the nested
 * subcomponent's factory as the value.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.filter.FilterFragment;

@Module(subcomponents = {FragmentProviderModule_ContributeFilterFragment.FilterFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeFilterFragment {
    // Private so the class cannot be instantiated. Dagger reads only its annotations and abstract
    // declarations, and nothing here runs at injection time.
    private FragmentProviderModule_ContributeFilterFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(FilterFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FilterFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface FilterFragmentSubcomponent extends AndroidInjector<FilterFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilterFragment> {
        }
    }
}
