/*
 * Makes SinglePlaceUpdateService injectable through Dagger's Android injection. It registers the
 * factory of a per-service subcomponent in the class-keyed map of AndroidInjector factories.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.data.service.SinglePlaceUpdateService;

@dagger.Module(subcomponents = ServiceProviderModule_ContributeSinglePlaceUpdateService.SinglePlaceUpdateServiceSubcomponent.class)
public abstract class ServiceProviderModule_ContributeSinglePlaceUpdateService {
  private ServiceProviderModule_ContributeSinglePlaceUpdateService() {}

  /**
   * Under this class key, the map entry resolves to the subcomponent factory declared below.
   */
  @Binds
  @IntoMap
  @ClassKey(SinglePlaceUpdateService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SinglePlaceUpdateServiceSubcomponent.Factory builder);

  /**
   * Each injection goes through a fresh subcomponent built from the parent's bindings, since no
   * modules are listed.
   */
  @Subcomponent
  public interface SinglePlaceUpdateServiceSubcomponent extends AndroidInjector<SinglePlaceUpdateService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SinglePlaceUpdateService> {}
  }
}
