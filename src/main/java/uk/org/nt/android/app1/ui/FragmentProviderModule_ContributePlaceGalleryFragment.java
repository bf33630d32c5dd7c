/*
 * Registers injection for PlaceGalleryFragment. It declares a subcomponent and binds that
 * subcomponent's factory into the multibound map under the fragment's class, where the dispatcher
 * finds it when the fragment asks to be injected.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.place.PlaceGalleryFragment;

@Module(subcomponents = {FragmentProviderModule_ContributePlaceGalleryFragment.PlaceGalleryFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributePlaceGalleryFragment {
    private FragmentProviderModule_ContributePlaceGalleryFragment() {
    }

    // The binding adds an entry to a map shared by every contributing module. Each class key may
    // appear only once across all of those modules.
    @Binds
    @IntoMap
    @ClassKey(PlaceGalleryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PlaceGalleryFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PlaceGalleryFragmentSubcomponent extends AndroidInjector<PlaceGalleryFragment> {

        /**
         * The factory is created with the fragment instance and returns the injector for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlaceGalleryFragment> {
        }
    }
}
