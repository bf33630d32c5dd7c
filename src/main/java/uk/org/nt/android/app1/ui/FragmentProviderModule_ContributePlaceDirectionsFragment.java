/*
 * Binds an injector factory for PlaceDirectionsFragment into dagger-android's map keyed by
 * fragment class; at injection time the factory builds a subcomponent that fills the fragment's
 * injected fields.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.place.PlaceDirectionsFragment;

@Module(subcomponents = {FragmentProviderModule_ContributePlaceDirectionsFragment.PlaceDirectionsFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributePlaceDirectionsFragment {
    private FragmentProviderModule_ContributePlaceDirectionsFragment() {
    }

    // Without this entry, injecting PlaceDirectionsFragment fails at runtime because no factory is
    // bound for its class, even though the code still compiles.
    @Binds
    @IntoMap
    @ClassKey(PlaceDirectionsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PlaceDirectionsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PlaceDirectionsFragmentSubcomponent extends AndroidInjector<PlaceDirectionsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlaceDirectionsFragment> {
        }
    }
}
