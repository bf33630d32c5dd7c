/*
 * Lets WelcomeActivity be injected through dagger.android by pairing a subcomponent for that class
 * with a map entry keyed by WelcomeActivity.class.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.welcome.WelcomeActivity;

@dagger.Module(subcomponents = ActivityProviderModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent.class)
public abstract class ActivityProviderModule_ContributeWelcomeActivity {
  /**
   * No instance of this class is ever needed, since every member is abstract or nested, and the
   * private constructor enforces that.
   */
  private ActivityProviderModule_ContributeWelcomeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(WelcomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WelcomeActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WelcomeActivity> {}
  }
}
