/*
 * Binds an injector factory for EventFragment into the class-keyed map, backed by the subcomponent
 * declared below, so each injected EventFragment gets a fresh subcomponent.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.event.EventFragment;

@Module(subcomponents = {FragmentProviderModule_ContributeEventFragment.EventFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeEventFragment {
    private FragmentProviderModule_ContributeEventFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(EventFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            EventFragmentSubcomponent.Factory builder);

    // Extends AndroidInjector, whose inject method fills the EventFragment's @Inject members from
    // bindings the parent component provides.
    @Subcomponent
    public interface EventFragmentSubcomponent extends AndroidInjector<EventFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EventFragment> {
        }
    }
}
