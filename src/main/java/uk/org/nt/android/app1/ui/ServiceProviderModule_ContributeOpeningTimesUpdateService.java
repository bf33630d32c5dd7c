/*
 * Makes OpeningTimesUpdateService injectable through Dagger's Android injection. The factory of
 * its subcomponent is contributed to the map of AndroidInjector factories, keyed by the service
 * class.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.data.service.OpeningTimesUpdateService;

@dagger.Module(subcomponents = ServiceProviderModule_ContributeOpeningTimesUpdateService.OpeningTimesUpdateServiceSubcomponent.class)
public abstract class ServiceProviderModule_ContributeOpeningTimesUpdateService {
  private ServiceProviderModule_ContributeOpeningTimesUpdateService() {}

  /**
   * The key is a Class object, so lookups depend on the exact runtime class, not on a supertype.
   */
  @Binds
  @IntoMap
  @ClassKey(OpeningTimesUpdateService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OpeningTimesUpdateServiceSubcomponent.Factory builder);

  /**
   * Has no modules of its own, so it inherits the parent's bindings only.
   */
  @Subcomponent
  public interface OpeningTimesUpdateServiceSubcomponent extends AndroidInjector<OpeningTimesUpdateService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpeningTimesUpdateService> {}
  }
}
