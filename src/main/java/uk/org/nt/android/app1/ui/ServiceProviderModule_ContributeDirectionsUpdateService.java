/*
 * Makes DirectionsUpdateService injectable through Dagger's Android injection. It binds the
 * service's subcomponent factory into the class-keyed map of injector factories, so an injector
 * for the service is built from this entry.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.data.service.DirectionsUpdateService;

@dagger.Module(subcomponents = ServiceProviderModule_ContributeDirectionsUpdateService.DirectionsUpdateServiceSubcomponent.class)
public abstract class ServiceProviderModule_ContributeDirectionsUpdateService {
  private ServiceProviderModule_ContributeDirectionsUpdateService() {}

  /**
   * The class key must be unique in the graph, and a second entry for the same service is a
   * duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(DirectionsUpdateService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DirectionsUpdateServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface DirectionsUpdateServiceSubcomponent extends AndroidInjector<DirectionsUpdateService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DirectionsUpdateService> {}
  }
}
