/*
 * Binds PlacesContentProvider's injector factory into the class-keyed injector map, so injecting a
 * PlacesContentProvider builds a subcomponent through this factory.
 */
package uk.org.nt.android.app1.data.database;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ContentProviderModule_ContributePlacesContentProvider.PlacesContentProviderSubcomponent.class)
public abstract class ContentProviderModule_ContributePlacesContentProvider {
  private ContentProviderModule_ContributePlacesContentProvider() {}

  /**
   * The ClassKey is the lookup key. A provider class with no entry in this map cannot be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(PlacesContentProvider.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlacesContentProviderSubcomponent.Factory builder);

  /**
   * Its injector performs the field injection for the given instance.
   */
  @Subcomponent
  public interface PlacesContentProviderSubcomponent extends AndroidInjector<PlacesContentProvider> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlacesContentProvider> {}
  }
}
