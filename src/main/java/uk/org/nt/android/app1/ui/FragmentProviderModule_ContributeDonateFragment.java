/*
 * Lets DonateFragment be injected. Its class keys the map entry, the entry's value is the nested
 * subcomponent factory, and that subcomponent fills the fragment's @Inject fields and methods.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.about.component.DonateFragment;

/**
 * The subcomponents list makes the Factory of DonateFragmentSubcomponent available to the binding
 * below.
 */
@Module(subcomponents = {FragmentProviderModule_ContributeDonateFragment.DonateFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeDonateFragment {
    private FragmentProviderModule_ContributeDonateFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(DonateFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DonateFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface DonateFragmentSubcomponent extends AndroidInjector<DonateFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DonateFragment> {
        }
    }
}
