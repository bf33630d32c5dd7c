/*
 * Lets dagger-android inject MembershipFragment: this module puts a subcomponent factory into a
 * map keyed by the fragment's class, and injection builds a new subcomponent from it whose inject
 * call fills the fragment's fields.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.about.component.MembershipFragment;

@Module(subcomponents = {FragmentProviderModule_ContributeMembershipFragment.MembershipFragmentSubcomponent.class})
public abstract class FragmentProviderModule_ContributeMembershipFragment {
    private FragmentProviderModule_ContributeMembershipFragment() {
    }

    // The key must be the exact runtime class being injected; otherwise lookup finds no factory
    // and injection fails.
    @Binds
    @IntoMap
    @ClassKey(MembershipFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MembershipFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MembershipFragmentSubcomponent extends AndroidInjector<MembershipFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MembershipFragment> {
        }
    }
}
