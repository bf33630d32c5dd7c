/*
 * Binds the injector factory for WebViewActivity, which lives in this package and needs no import,
 * into the map of injector factories keyed by class.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityProviderModule_ContributeWebViewActivity.WebViewActivitySubcomponent.class)
public abstract class ActivityProviderModule_ContributeWebViewActivity {
  private ActivityProviderModule_ContributeWebViewActivity() {}

  /**
   * The key must equal the runtime class of the object being injected, because a superclass key is
   * not consulted.
   */
  @Binds
  @IntoMap
  @ClassKey(WebViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebViewActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewActivity> {}
  }
}
