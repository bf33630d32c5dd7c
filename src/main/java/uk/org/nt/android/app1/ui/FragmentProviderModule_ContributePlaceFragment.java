/*
 * Lets PlaceFragment be injected. The module declares its subcomponent and puts that
 * subcomponent's factory into the injector map under PlaceFragment's class.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.place.PlaceFragment;

@Module(subcomponents = {FragmentProviderModule_ContributePlaceFragment.PlaceFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributePlaceFragment {
    private FragmentProviderModule_ContributePlaceFragment() {
    }

    // The map entry's key is the fragment class, and its value is the factory declared below.
    @Binds
    @IntoMap
    @ClassKey(PlaceFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PlaceFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PlaceFragmentSubcomponent extends AndroidInjector<PlaceFragment> {

        /**
         * The factory receives the fragment and yields a subcomponent that fills in its injected
         * members.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlaceFragment> {
        }
    }
}
