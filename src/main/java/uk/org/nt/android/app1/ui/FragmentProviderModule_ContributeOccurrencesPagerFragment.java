/*
 * Registers the injector for OccurrencesPagerFragment: its factory sits in dagger-android's
 * class-keyed map, and each injection creates a fresh subcomponent from it that injects the
 * fragment.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.event.OccurrencesPagerFragment;

@Module(subcomponents = {FragmentProviderModule_ContributeOccurrencesPagerFragment.OccurrencesPagerFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeOccurrencesPagerFragment {
    private FragmentProviderModule_ContributeOccurrencesPagerFragment() {
    }

    // No body is needed: Binds tells dagger to use the subcomponent factory wherever the map asks
    // for a factory under this key.
    @Binds
    @IntoMap
    @ClassKey(OccurrencesPagerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            OccurrencesPagerFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface OccurrencesPagerFragmentSubcomponent extends AndroidInjector<OccurrencesPagerFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OccurrencesPagerFragment> {
        }
    }
}
