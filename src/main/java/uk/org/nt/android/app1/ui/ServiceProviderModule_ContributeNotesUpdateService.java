/*
 * Makes NotesUpdateService injectable through Dagger's Android injection. It registers the factory
 * of a dedicated subcomponent in the class-keyed multibound map of injector factories.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.data.service.NotesUpdateService;

@dagger.Module(subcomponents = ServiceProviderModule_ContributeNotesUpdateService.NotesUpdateServiceSubcomponent.class)
public abstract class ServiceProviderModule_ContributeNotesUpdateService {
  /**
   * The private constructor blocks instantiation, since the module holds only abstract bindings.
   */
  private ServiceProviderModule_ContributeNotesUpdateService() {}

  @Binds
  @IntoMap
  @ClassKey(NotesUpdateService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotesUpdateServiceSubcomponent.Factory builder);

  /**
   * Each factory call creates a new subcomponent for one service instance.
   */
  @Subcomponent
  public interface NotesUpdateServiceSubcomponent extends AndroidInjector<NotesUpdateService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotesUpdateService> {}
  }
}
