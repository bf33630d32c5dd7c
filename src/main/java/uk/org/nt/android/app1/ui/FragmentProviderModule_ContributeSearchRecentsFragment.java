/*
 * Maps SearchRecentsFragment.class to the factory of the nested subcomponent. Injecting a
 * SearchRecentsFragment through the class-keyed injector map then creates that subcomponent, which
 * fills the fragment's fields.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.search.SearchRecentsFragment;

@dagger.Module(
        subcomponents =
                FragmentProviderModule_ContributeSearchRecentsFragment
                        .SearchRecentsFragmentSubcomponent.class
)
public abstract class FragmentProviderModule_ContributeSearchRecentsFragment {

    /**
     * The private constructor stops anyone creating this class; Dagger reads only its annotations
     * and its abstract method.
     */
    private FragmentProviderModule_ContributeSearchRecentsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SearchRecentsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchRecentsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SearchRecentsFragmentSubcomponent extends AndroidInjector<SearchRecentsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchRecentsFragment> {
        }
    }
}
