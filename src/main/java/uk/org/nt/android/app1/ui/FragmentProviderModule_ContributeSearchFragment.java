/*
 * Makes SearchFragment injectable by putting a factory into the application's map of
 * AndroidInjector factories, keyed by class. When a SearchFragment is injected, that key looks up
 * the nested subcomponent's factory.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.search.SearchFragment;

@dagger.Module(
        subcomponents =
                FragmentProviderModule_ContributeSearchFragment.SearchFragmentSubcomponent.class
)
public abstract class FragmentProviderModule_ContributeSearchFragment {

    private FragmentProviderModule_ContributeSearchFragment() {
    }

    /**
     * Only the class key ties the fragment to this factory, so two entries with the same key would
     * stop the graph from building.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchFragment> {
        }
    }
}
