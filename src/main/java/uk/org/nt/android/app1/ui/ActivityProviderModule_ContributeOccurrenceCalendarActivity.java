/*
 * Connects OccurrenceCalendarActivity to dagger.android by declaring an injector subcomponent for
 * that class and adding its factory, under the class key, to the multibound map of injector
 * factories.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.event.OccurrenceCalendarActivity;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module, so
 * it can draw on that component's bindings.
 */
@dagger.Module(subcomponents = ActivityProviderModule_ContributeOccurrenceCalendarActivity.OccurrenceCalendarActivitySubcomponent.class)
public abstract class ActivityProviderModule_ContributeOccurrenceCalendarActivity {
  private ActivityProviderModule_ContributeOccurrenceCalendarActivity() {}

  @Binds
  @IntoMap
  @ClassKey(OccurrenceCalendarActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OccurrenceCalendarActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface OccurrenceCalendarActivitySubcomponent extends AndroidInjector<OccurrenceCalendarActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OccurrenceCalendarActivity> {}
  }
}
