/*
 * Registers the injector for PlaceAllEventsActivity: the nested subcomponent handles one instance
 * at a time, and the bound factory lets the dispatching injector create it on demand by class.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.place.PlaceAllEventsActivity;

@dagger.Module(subcomponents = ActivityProviderModule_ContributePlaceAllEventsActivity.PlaceAllEventsActivitySubcomponent.class)
public abstract class ActivityProviderModule_ContributePlaceAllEventsActivity {
  private ActivityProviderModule_ContributePlaceAllEventsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PlaceAllEventsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PlaceAllEventsActivitySubcomponent.Factory builder);

  /**
   * Its inject method fills in only the members of PlaceAllEventsActivity and its supertypes.
   */
  @Subcomponent
  public interface PlaceAllEventsActivitySubcomponent extends AndroidInjector<PlaceAllEventsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlaceAllEventsActivity> {}
  }
}
