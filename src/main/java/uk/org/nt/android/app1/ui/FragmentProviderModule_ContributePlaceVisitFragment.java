/*
 * Wires PlaceVisitFragment into injection. The module declares its subcomponent and binds the
 * subcomponent's factory into the injector map under the fragment class, where the dispatcher
 * finds it when the fragment is injected.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.place.PlaceVisitFragment;

@Module(subcomponents = {FragmentProviderModule_ContributePlaceVisitFragment.PlaceVisitFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributePlaceVisitFragment {
    private FragmentProviderModule_ContributePlaceVisitFragment() {
    }

    // The binding's value is the factory, and its key is the fragment class given by @ClassKey.
    @Binds
    @IntoMap
    @ClassKey(PlaceVisitFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PlaceVisitFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PlaceVisitFragmentSubcomponent extends AndroidInjector<PlaceVisitFragment> {

        /**
         * The factory creates one subcomponent for each fragment instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlaceVisitFragment> {
        }
    }
}
