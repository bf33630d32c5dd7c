/*
 * Adds PlaceGalleryActivity to the classes that dagger.android can inject, by declaring a
 * subcomponent for it and binding that subcomponent's factory into the class-keyed map.
 */
package uk.org.nt.android.app1.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.ui.place.PlaceGalleryActivity;

@dagger.Module(subcomponents = ActivityProviderModule_ContributePlaceGalleryActivity.PlaceGalleryActivitySubcomponent.class)
public abstract class ActivityProviderModule_ContributePlaceGalleryActivity {
  private ActivityProviderModule_ContributePlaceGalleryActivity() {}

  /**
   * The map value is the factory, not an injector, so a new subcomponent is created for each
   * injection request.
   */
  @Binds
  @IntoMap
  @ClassKey(PlaceGalleryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PlaceGalleryActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PlaceGalleryActivitySubcomponent extends AndroidInjector<PlaceGalleryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlaceGalleryActivity> {}
  }
}
