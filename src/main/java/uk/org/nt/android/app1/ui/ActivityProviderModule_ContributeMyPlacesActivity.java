/*
 * Provides a members-injection path for MyPlacesActivity through a one-instance subcomponent whose
 * factory is stored in the injector map keyed by MyPlacesActivity.class.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.myplaces.MyPlacesActivity;

@dagger.Module(subcomponents = ActivityProviderModule_ContributeMyPlacesActivity.MyPlacesActivitySubcomponent.class)
public abstract class ActivityProviderModule_ContributeMyPlacesActivity {
  private ActivityProviderModule_ContributeMyPlacesActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MyPlacesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyPlacesActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MyPlacesActivitySubcomponent extends AndroidInjector<MyPlacesActivity> {
    /**
     * The factory's create method takes the instance to inject, and that instance also becomes a
     * binding available inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyPlacesActivity> {}
  }
}
