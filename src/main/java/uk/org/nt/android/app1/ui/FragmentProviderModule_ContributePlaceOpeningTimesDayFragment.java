/*
 * Declares the subcomponent used to inject PlaceOpeningTimesDayFragment. Its factory is bound into
 * the class-keyed injector map, so a fragment of that class is given a fresh subcomponent that
 * injects its fields.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.place.PlaceOpeningTimesDayFragment;

@Module(subcomponents = {FragmentProviderModule_ContributePlaceOpeningTimesDayFragment.PlaceOpeningTimesDayFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributePlaceOpeningTimesDayFragment {
    private FragmentProviderModule_ContributePlaceOpeningTimesDayFragment() {
    }

    // The @ClassKey and the type that the Factory injects must match. Otherwise the dispatcher
    // would hand this fragment a factory for a different class.
    @Binds
    @IntoMap
    @ClassKey(PlaceOpeningTimesDayFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PlaceOpeningTimesDayFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PlaceOpeningTimesDayFragmentSubcomponent extends AndroidInjector<PlaceOpeningTimesDayFragment> {

        /**
         * Builds the subcomponent from the fragment instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlaceOpeningTimesDayFragment> {
        }
    }
}
