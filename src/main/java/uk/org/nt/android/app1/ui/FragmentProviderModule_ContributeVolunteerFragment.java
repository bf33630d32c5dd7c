/*
 * Binds the factory of a subcomponent dedicated to VolunteerFragment into the class-keyed injector
 * map, so a VolunteerFragment is injected by a fresh subcomponent built from that factory.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.about.component.VolunteerFragment;

@dagger.Module(
        subcomponents =
                FragmentProviderModule_ContributeVolunteerFragment.VolunteerFragmentSubcomponent.class
)
public abstract class FragmentProviderModule_ContributeVolunteerFragment {

    private FragmentProviderModule_ContributeVolunteerFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(VolunteerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VolunteerFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface VolunteerFragmentSubcomponent extends AndroidInjector<VolunteerFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VolunteerFragment> {
        }
    }
}
