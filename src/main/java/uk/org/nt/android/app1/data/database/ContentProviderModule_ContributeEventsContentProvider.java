/*
 * Binds EventsContentProvider's injector factory into the class-keyed injector map, so injecting
 * an EventsContentProvider builds a subcomponent through this factory.
 */
package uk.org.nt.android.app1.data.database;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ContentProviderModule_ContributeEventsContentProvider.EventsContentProviderSubcomponent.class)
public abstract class ContentProviderModule_ContributeEventsContentProvider {
  private ContentProviderModule_ContributeEventsContentProvider() {}

  /**
   * The ClassKey is the lookup key. A provider class with no entry in this map cannot be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(EventsContentProvider.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventsContentProviderSubcomponent.Factory builder);

  /**
   * Its injector performs the field injection for the given instance.
   */
  @Subcomponent
  public interface EventsContentProviderSubcomponent extends AndroidInjector<EventsContentProvider> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventsContentProvider> {}
  }
}
