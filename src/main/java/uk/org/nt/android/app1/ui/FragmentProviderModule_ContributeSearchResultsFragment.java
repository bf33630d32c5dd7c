/*
 * Follows the same pattern for SearchResultsFragment: its class key selects this module's
 * subcomponent factory, and a new subcomponent fills each fragment instance that is injected.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.search.SearchResultsFragment;

@dagger.Module(
        subcomponents =
                FragmentProviderModule_ContributeSearchResultsFragment
                        .SearchResultsFragmentSubcomponent.class
)
public abstract class FragmentProviderModule_ContributeSearchResultsFragment {

    private FragmentProviderModule_ContributeSearchResultsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SearchResultsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchResultsFragmentSubcomponent.Factory builder);

    /**
     * Extending AndroidInjector fixes the subcomponent's single job,
     * inject(SearchResultsFragment); its Factory builds the subcomponent from the fragment
     * instance.
     */
    @Subcomponent
    public interface SearchResultsFragmentSubcomponent extends AndroidInjector<SearchResultsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchResultsFragment> {
        }
    }
}
