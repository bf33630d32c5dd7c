/*
 * Lets dagger-android inject PlaceAllEventsFragment by putting a subcomponent factory into the
 * injector map under that class; the subcomponent is a child of whichever component includes this
 * module.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.place.PlaceAllEventsFragment;

@Module(subcomponents = {FragmentProviderModule_ContributePlaceAllEventsFragment.PlaceAllEventsFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributePlaceAllEventsFragment {
    private FragmentProviderModule_ContributePlaceAllEventsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PlaceAllEventsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PlaceAllEventsFragmentSubcomponent.Factory builder);

    // Extending AndroidInjector gives the subcomponent its inject method for the fragment; it
    // declares no modules of its own.
    @Subcomponent
    public interface PlaceAllEventsFragmentSubcomponent extends AndroidInjector<PlaceAllEventsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlaceAllEventsFragment> {
        }
    }
}
