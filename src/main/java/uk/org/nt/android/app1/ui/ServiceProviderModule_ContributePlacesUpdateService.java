/*
 * Makes PlacesUpdateService injectable through Dagger's Android injection. The factory of its
 * subcomponent is placed in the map of injector factories under the service's class.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.data.service.PlacesUpdateService;

@dagger.Module(subcomponents = ServiceProviderModule_ContributePlacesUpdateService.PlacesUpdateServiceSubcomponent.class)
public abstract class ServiceProviderModule_ContributePlacesUpdateService {
  private ServiceProviderModule_ContributePlacesUpdateService() {}

  /**
   * Binds aliases the factory type to the map's value type without creating an instance of the
   * module.
   */
  @Binds
  @IntoMap
  @ClassKey(PlacesUpdateService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PlacesUpdateServiceSubcomponent.Factory builder);

  /**
   * Inherits every binding from the parent, since it lists no modules.
   */
  @Subcomponent
  public interface PlacesUpdateServiceSubcomponent extends AndroidInjector<PlacesUpdateService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlacesUpdateService> {}
  }
}
