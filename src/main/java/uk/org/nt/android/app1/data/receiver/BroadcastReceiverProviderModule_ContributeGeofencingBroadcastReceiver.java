/*
 * Registers an injector for GeofencingBroadcastReceiver by binding its subcomponent's factory into
 * Dagger's class-keyed map of injector factories. dagger.android finds the factory there by the
 * receiver's class when a receiver instance needs its fields injected.
 */
package uk.org.nt.android.app1.data.receiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import uk.org.nt.android.app1.data.location.GeofencingBroadcastReceiver;

@Module(subcomponents = BroadcastReceiverProviderModule_ContributeGeofencingBroadcastReceiver.GeofencingBroadcastReceiverSubcomponent.class)
public abstract class BroadcastReceiverProviderModule_ContributeGeofencingBroadcastReceiver {
  private BroadcastReceiverProviderModule_ContributeGeofencingBroadcastReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(GeofencingBroadcastReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GeofencingBroadcastReceiverSubcomponent.Factory builder);

  /**
   * The subcomponent is an AndroidInjector for the receiver; its Factory, bound above, creates one
   * for each instance to inject.
   */
  @Subcomponent
  public interface GeofencingBroadcastReceiverSubcomponent extends AndroidInjector<GeofencingBroadcastReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GeofencingBroadcastReceiver> {}
  }
}
