/*
 * Gives PlaceActivity its own injector subcomponent and registers that subcomponent's factory
 * under the PlaceActivity class key.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.place.PlaceActivity;

@dagger.Module(subcomponents = ActivityProviderModule_ContributePlaceActivity.PlaceActivitySubcomponent.class)
public abstract class ActivityProviderModule_ContributePlaceActivity {
  private ActivityProviderModule_ContributePlaceActivity() {}

  /**
   * If another module also maps PlaceActivity.class into the same map, Dagger reports a duplicate
   * key instead of choosing one.
   */
  @Binds
  @IntoMap
  @ClassKey(PlaceActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PlaceActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PlaceActivitySubcomponent extends AndroidInjector<PlaceActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlaceActivity> {}
  }
}
