/*
 * Makes TagUpdateService injectable through Dagger's Android injection. It contributes the factory
 * of its subcomponent to the multibound map of injector factories, keyed by class.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.data.service.TagUpdateService;

@dagger.Module(subcomponents = ServiceProviderModule_ContributeTagUpdateService.TagUpdateServiceSubcomponent.class)
public abstract class ServiceProviderModule_ContributeTagUpdateService {
  private ServiceProviderModule_ContributeTagUpdateService() {}

  /**
   * A duplicate entry for TagUpdateService anywhere in the graph would be a duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(TagUpdateService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TagUpdateServiceSubcomponent.Factory builder);

  /**
   * Lists no modules, so it resolves dependencies from the parent component.
   */
  @Subcomponent
  public interface TagUpdateServiceSubcomponent extends AndroidInjector<TagUpdateService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TagUpdateService> {}
  }
}
