/*
 * Makes UkTownsUpdateService injectable through Dagger's Android injection. The factory of a
 * subcomponent for that service goes into the class-keyed map of AndroidInjector factories.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.data.service.UkTownsUpdateService;

@dagger.Module(subcomponents = ServiceProviderModule_ContributeUkTownsUpdateService.UkTownsUpdateServiceSubcomponent.class)
public abstract class ServiceProviderModule_ContributeUkTownsUpdateService {
  private ServiceProviderModule_ContributeUkTownsUpdateService() {}

  /**
   * The map value is the Factory type, and the wildcard generic lets factories for different
   * services share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(UkTownsUpdateService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UkTownsUpdateServiceSubcomponent.Factory builder);

  /**
   * Has no modules, so only the parent's bindings are available to it.
   */
  @Subcomponent
  public interface UkTownsUpdateServiceSubcomponent extends AndroidInjector<UkTownsUpdateService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UkTownsUpdateService> {}
  }
}
