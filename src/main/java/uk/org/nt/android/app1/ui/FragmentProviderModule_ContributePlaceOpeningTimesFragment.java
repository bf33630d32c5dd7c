/*
 * Makes PlaceOpeningTimesFragment injectable. A subcomponent is declared for it, and that
 * subcomponent's factory is bound into the injector map under the fragment's class, where the
 * dispatcher looks it up when the fragment asks to be injected.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.place.PlaceOpeningTimesFragment;

@Module(subcomponents = {FragmentProviderModule_ContributePlaceOpeningTimesFragment.PlaceOpeningTimesFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributePlaceOpeningTimesFragment {
    private FragmentProviderModule_ContributePlaceOpeningTimesFragment() {
    }

    // This adds one entry to the multibound map. The parameter type selects which factory becomes
    // the value.
    @Binds
    @IntoMap
    @ClassKey(PlaceOpeningTimesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PlaceOpeningTimesFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PlaceOpeningTimesFragmentSubcomponent extends AndroidInjector<PlaceOpeningTimesFragment> {

        /**
         * Given the fragment, the factory returns the AndroidInjector that injects its members.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlaceOpeningTimesFragment> {
        }
    }
}
