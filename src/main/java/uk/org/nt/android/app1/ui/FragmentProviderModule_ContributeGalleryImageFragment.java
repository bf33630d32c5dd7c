/*
 * Ties GalleryImageFragment to its own subcomponent. The map entry keyed by its class holds the
 * factory that the dispatching injector calls when the fragment asks for injection.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.place.GalleryImageFragment;

@Module(subcomponents = {FragmentProviderModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeGalleryImageFragment {
    private FragmentProviderModule_ContributeGalleryImageFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(GalleryImageFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            GalleryImageFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface GalleryImageFragmentSubcomponent extends AndroidInjector<GalleryImageFragment> {

        /**
         * The factory's create receives the GalleryImageFragment and returns an injector for it,
         * which is then used once to fill that fragment's members.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GalleryImageFragment> {
        }
    }
}
