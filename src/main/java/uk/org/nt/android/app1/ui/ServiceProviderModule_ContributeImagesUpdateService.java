/*
 * Makes ImagesUpdateService injectable through Dagger's Android injection. It puts the factory of
 * a per-service subcomponent into the map of AndroidInjector factories, under the service's class.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.data.service.ImagesUpdateService;

@dagger.Module(subcomponents = ServiceProviderModule_ContributeImagesUpdateService.ImagesUpdateServiceSubcomponent.class)
public abstract class ServiceProviderModule_ContributeImagesUpdateService {
  private ServiceProviderModule_ContributeImagesUpdateService() {}

  /**
   * Binds takes the Factory argument as the map value, so Dagger needs no module instance.
   */
  @Binds
  @IntoMap
  @ClassKey(ImagesUpdateService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ImagesUpdateServiceSubcomponent.Factory builder);

  /**
   * Declares no modules, so injection sees only bindings inherited from the parent component.
   */
  @Subcomponent
  public interface ImagesUpdateServiceSubcomponent extends AndroidInjector<ImagesUpdateService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImagesUpdateService> {}
  }
}
