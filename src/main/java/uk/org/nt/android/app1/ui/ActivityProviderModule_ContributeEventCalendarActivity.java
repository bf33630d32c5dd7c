/*
 * Supplies the injector factory for EventCalendarActivity: the subcomponent below serves one
 * instance, and its factory enters the injector map under that class.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.whatson.EventCalendarActivity;

@dagger.Module(subcomponents = ActivityProviderModule_ContributeEventCalendarActivity.EventCalendarActivitySubcomponent.class)
public abstract class ActivityProviderModule_ContributeEventCalendarActivity {
  private ActivityProviderModule_ContributeEventCalendarActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EventCalendarActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EventCalendarActivitySubcomponent.Factory builder);

  /**
   * Extending AndroidInjector gives the subcomponent an inject method that fills in the members of
   * the given instance.
   */
  @Subcomponent
  public interface EventCalendarActivitySubcomponent extends AndroidInjector<EventCalendarActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventCalendarActivity> {}
  }
}
