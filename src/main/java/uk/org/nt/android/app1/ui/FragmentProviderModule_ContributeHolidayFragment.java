/*
 * Registers HolidayFragment for member injection through a class-keyed map entry whose value is
 * the nested subcomponent factory. Each injection creates that subcomponent once for the fragment
 * instance.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.about.component.HolidayFragment;

@Module(subcomponents = {FragmentProviderModule_ContributeHolidayFragment.HolidayFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeHolidayFragment {
    private FragmentProviderModule_ContributeHolidayFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(HolidayFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            HolidayFragmentSubcomponent.Factory builder);

    // Has no modules of its own, so HolidayFragment can receive only what the parent component
    // already binds, plus the fragment passed to create.
    @Subcomponent
    public interface HolidayFragmentSubcomponent extends AndroidInjector<HolidayFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HolidayFragment> {
        }
    }
}
