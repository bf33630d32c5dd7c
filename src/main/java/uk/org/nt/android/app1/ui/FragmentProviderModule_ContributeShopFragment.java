/*
 * Adds ShopFragment to the class-keyed injector map. The map's value is the nested subcomponent's
 * Factory, which is used to fill a ShopFragment's fields whenever one is injected.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.about.component.ShopFragment;

@dagger.Module(
        subcomponents =
                FragmentProviderModule_ContributeShopFragment.ShopFragmentSubcomponent.class
)
public abstract class FragmentProviderModule_ContributeShopFragment {
    private FragmentProviderModule_ContributeShopFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ShopFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShopFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface ShopFragmentSubcomponent extends AndroidInjector<ShopFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShopFragment> {
        }
    }
}
