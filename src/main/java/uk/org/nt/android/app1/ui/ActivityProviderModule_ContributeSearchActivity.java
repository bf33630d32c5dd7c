/*
 * Sets up injection for SearchActivity: a subcomponent dedicated to that class, with its factory
 * exposed under SearchActivity.class in the injector factory map.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.search.SearchActivity;

@dagger.Module(subcomponents = ActivityProviderModule_ContributeSearchActivity.SearchActivitySubcomponent.class)
public abstract class ActivityProviderModule_ContributeSearchActivity {
  private ActivityProviderModule_ContributeSearchActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchActivity> {}
  }
}
