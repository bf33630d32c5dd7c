/*
 * Binds a factory for the PlaceInfoActivity injector subcomponent into the map of injector
 * factories keyed by class.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.place.PlaceInfoActivity;

@dagger.Module(subcomponents = ActivityProviderModule_ContributePlaceInfoActivity.PlaceInfoActivitySubcomponent.class)
public abstract class ActivityProviderModule_ContributePlaceInfoActivity {
  private ActivityProviderModule_ContributePlaceInfoActivity() {}

  /**
   * Without this entry, injecting a PlaceInfoActivity through the dispatching injector fails at
   * run time because no factory is found for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(PlaceInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PlaceInfoActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PlaceInfoActivitySubcomponent extends AndroidInjector<PlaceInfoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlaceInfoActivity> {}
  }
}
