/*
 * Registers how CalendarActivity instances get injected: a subcomponent typed to that class, whose
 * factory is bound into the class-keyed injector factory map.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.base.CalendarActivity;

@dagger.Module(subcomponents = ActivityProviderModule_ContributeCalendarActivity.CalendarActivitySubcomponent.class)
public abstract class ActivityProviderModule_ContributeCalendarActivity {
  private ActivityProviderModule_ContributeCalendarActivity() {}

  /**
   * The key is exactly CalendarActivity.class, and calling create(instance) on this factory yields
   * the injector for that one instance.
   */
  @Binds
  @IntoMap
  @ClassKey(CalendarActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CalendarActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CalendarActivitySubcomponent extends AndroidInjector<CalendarActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CalendarActivity> {}
  }
}
