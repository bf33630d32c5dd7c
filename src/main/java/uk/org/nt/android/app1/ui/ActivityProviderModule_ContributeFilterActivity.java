/*
 * Makes FilterActivity injectable by binding a factory for its dedicated subcomponent into the map
 * that the dispatching injector searches by class.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.filter.FilterActivity;

@dagger.Module(subcomponents = ActivityProviderModule_ContributeFilterActivity.FilterActivitySubcomponent.class)
public abstract class ActivityProviderModule_ContributeFilterActivity {
  /**
   * The private constructor stops anyone from creating an instance of this holder of abstract
   * bindings, since Dagger only reads its annotations.
   */
  private ActivityProviderModule_ContributeFilterActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FilterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FilterActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface FilterActivitySubcomponent extends AndroidInjector<FilterActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterActivity> {}
  }
}
