/*
 * Makes SignInActivity injectable through dagger.android by declaring its subcomponent and mapping
 * the class to that subcomponent's factory.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.signin.SignInActivity;

@dagger.Module(subcomponents = ActivityProviderModule_ContributeSignInActivity.SignInActivitySubcomponent.class)
public abstract class ActivityProviderModule_ContributeSignInActivity {
  private ActivityProviderModule_ContributeSignInActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SignInActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignInActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SignInActivitySubcomponent extends AndroidInjector<SignInActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignInActivity> {}
  }
}
