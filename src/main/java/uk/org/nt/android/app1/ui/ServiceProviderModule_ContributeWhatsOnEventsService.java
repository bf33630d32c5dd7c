/*
 * Makes WhatsOnEventsService injectable through Dagger's Android injection. The factory of its
 * subcomponent is registered in the map of injector factories, under the service's class.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.data.service.WhatsOnEventsService;

@dagger.Module(subcomponents = ServiceProviderModule_ContributeWhatsOnEventsService.WhatsOnEventsServiceSubcomponent.class)
public abstract class ServiceProviderModule_ContributeWhatsOnEventsService {
  private ServiceProviderModule_ContributeWhatsOnEventsService() {}

  /**
   * The class key has to match the service's runtime class exactly for the map lookup to find this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(WhatsOnEventsService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WhatsOnEventsServiceSubcomponent.Factory builder);

  /**
   * Declares no modules, so it draws bindings from the parent graph.
   */
  @Subcomponent
  public interface WhatsOnEventsServiceSubcomponent extends AndroidInjector<WhatsOnEventsService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WhatsOnEventsService> {}
  }
}
