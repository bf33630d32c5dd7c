/*
 * Makes OccurrenceCalendarFragment injectable through dagger-android, which looks up the
 * fragment's class in a multibound map and uses the factory found there to create a subcomponent
 * and inject the fragment.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.event.OccurrenceCalendarFragment;

@Module(subcomponents = {FragmentProviderModule_ContributeOccurrenceCalendarFragment.OccurrenceCalendarFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeOccurrenceCalendarFragment {
    private FragmentProviderModule_ContributeOccurrenceCalendarFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(OccurrenceCalendarFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            OccurrenceCalendarFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface OccurrenceCalendarFragmentSubcomponent extends AndroidInjector<OccurrenceCalendarFragment> {

        /**
         * Its create method takes the fragment and binds it, so the subcomponent can supply the
         * fragment itself.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OccurrenceCalendarFragment> {
        }
    }
}
