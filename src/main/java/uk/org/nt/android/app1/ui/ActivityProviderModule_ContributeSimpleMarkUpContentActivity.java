/*
 * Registers SimpleMarkUpContentActivity, from the about component package, with dagger.android by
 * binding its subcomponent's factory into the class-keyed injector map that the dispatching
 * injector consults.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.about.component.SimpleMarkUpContentActivity;

@dagger.Module(subcomponents = ActivityProviderModule_ContributeSimpleMarkUpContentActivity.SimpleMarkUpContentActivitySubcomponent.class)
public abstract class ActivityProviderModule_ContributeSimpleMarkUpContentActivity {
  private ActivityProviderModule_ContributeSimpleMarkUpContentActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SimpleMarkUpContentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SimpleMarkUpContentActivitySubcomponent.Factory builder);

  /**
   * The subcomponent is bound to one SimpleMarkUpContentActivity instance and injects only that
   * object's members when the factory creates it.
   */
  @Subcomponent
  public interface SimpleMarkUpContentActivitySubcomponent extends AndroidInjector<SimpleMarkUpContentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SimpleMarkUpContentActivity> {}
  }
}
