/*
 * Provides the map entry for EventsCalendarFragment. The dispatching injector reads the fragment's
 * class, finds this entry, and uses the subcomponent factory to build an injector for that one
 * instance.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.whatson.EventsCalendarFragment;

@Module(subcomponents = {FragmentProviderModule_ContributeEventsCalendarFragment.EventsCalendarFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeEventsCalendarFragment {
    private FragmentProviderModule_ContributeEventsCalendarFragment() {
    }

    // IntoMap with ClassKey adds exactly one entry. Another binding with the same key anywhere in
    // the graph would be a duplicate-key error.
    @Binds
    @IntoMap
    @ClassKey(EventsCalendarFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            EventsCalendarFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface EventsCalendarFragmentSubcomponent extends AndroidInjector<EventsCalendarFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EventsCalendarFragment> {
        }
    }
}
