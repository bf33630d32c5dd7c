/*
 * Wires EventActivity into dagger.android members injection by declaring its own subcomponent and
 * publishing that subcomponent's factory under the EventActivity class key.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.event.EventActivity;

@dagger.Module(subcomponents = ActivityProviderModule_ContributeEventActivity.EventActivitySubcomponent.class)
public abstract class ActivityProviderModule_ContributeEventActivity {
  private ActivityProviderModule_ContributeEventActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EventActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EventActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface EventActivitySubcomponent extends AndroidInjector<EventActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventActivity> {}
  }
}
