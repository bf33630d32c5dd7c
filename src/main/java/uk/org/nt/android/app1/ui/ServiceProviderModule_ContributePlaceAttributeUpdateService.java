/*
 * Makes PlaceAttributeUpdateService injectable through Dagger's Android injection. It contributes
 * the factory of a subcomponent for that service to the class-keyed map that the Android injectors
 * draw from.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.data.service.PlaceAttributeUpdateService;

@dagger.Module(subcomponents = ServiceProviderModule_ContributePlaceAttributeUpdateService.PlaceAttributeUpdateServiceSubcomponent.class)
public abstract class ServiceProviderModule_ContributePlaceAttributeUpdateService {
  private ServiceProviderModule_ContributePlaceAttributeUpdateService() {}

  /**
   * Only one binding may use this class key in a graph, or Dagger reports a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(PlaceAttributeUpdateService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PlaceAttributeUpdateServiceSubcomponent.Factory builder);

  /**
   * The subcomponent adds no modules, so the service's dependencies must come from the parent
   * graph.
   */
  @Subcomponent
  public interface PlaceAttributeUpdateServiceSubcomponent extends AndroidInjector<PlaceAttributeUpdateService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlaceAttributeUpdateService> {}
  }
}
