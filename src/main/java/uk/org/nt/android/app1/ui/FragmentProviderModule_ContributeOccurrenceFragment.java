/*
 * Gives dagger-android a way to inject OccurrenceFragment: the binding files the subcomponent
 * factory under the fragment class, and injection looks it up by the instance's class.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.event.OccurrenceFragment;

@Module(subcomponents = {FragmentProviderModule_ContributeOccurrenceFragment.OccurrenceFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeOccurrenceFragment {
    private FragmentProviderModule_ContributeOccurrenceFragment() {
    }

    // Keyed by the exact class, so a subclass of OccurrenceFragment would not match this entry and
    // needs its own.
    @Binds
    @IntoMap
    @ClassKey(OccurrenceFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            OccurrenceFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface OccurrenceFragmentSubcomponent extends AndroidInjector<OccurrenceFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OccurrenceFragment> {
        }
    }
}
