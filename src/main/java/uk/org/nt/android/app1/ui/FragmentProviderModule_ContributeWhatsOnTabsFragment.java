/*
 * Maps WhatsOnTabsFragment.class to the nested subcomponent's Factory. Injecting a
 * WhatsOnTabsFragment looks up that key, builds the subcomponent and lets it populate the
 * fragment.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.whatson.WhatsOnTabsFragment;

@dagger.Module(
        subcomponents =
                FragmentProviderModule_ContributeWhatsOnTabsFragment.WhatsOnTabsFragmentSubcomponent
                        .class
)
public abstract class FragmentProviderModule_ContributeWhatsOnTabsFragment {

    private FragmentProviderModule_ContributeWhatsOnTabsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(WhatsOnTabsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WhatsOnTabsFragmentSubcomponent.Factory builder);

    /**
     * Carries no modules or scope, so whatever it injects comes from the enclosing component's
     * bindings.
     */
    @Subcomponent
    public interface WhatsOnTabsFragmentSubcomponent extends AndroidInjector<WhatsOnTabsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WhatsOnTabsFragment> {
        }
    }
}
