/*
 * Maps CalendarFragment.class to the factory of a subcomponent that injects CalendarFragment. This
 * is how the dispatching injector finds the right injector for that fragment at runtime.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.base.CalendarFragment;

@Module(subcomponents = {FragmentProviderModule_ContributeCalendarFragment.CalendarFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeCalendarFragment {
    private FragmentProviderModule_ContributeCalendarFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CalendarFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CalendarFragmentSubcomponent.Factory builder);

    // Declares no modules, so it sees only the parent's bindings plus the CalendarFragment passed
    // to create.
    @Subcomponent
    public interface CalendarFragmentSubcomponent extends AndroidInjector<CalendarFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CalendarFragment> {
        }
    }
}
