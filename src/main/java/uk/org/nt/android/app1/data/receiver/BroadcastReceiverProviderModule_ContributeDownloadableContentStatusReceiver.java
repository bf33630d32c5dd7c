/*
 * Registers an injector for DownloadableContentStatusReceiver by binding the subcomponent's
 * factory into Dagger's class-keyed map of injector factories. dagger.android looks that factory
 * up by the receiver's class to inject a new receiver instance.
 */
package uk.org.nt.android.app1.data.receiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BroadcastReceiverProviderModule_ContributeDownloadableContentStatusReceiver.DownloadableContentStatusReceiverSubcomponent.class)
public abstract class BroadcastReceiverProviderModule_ContributeDownloadableContentStatusReceiver {
  /**
   * Private constructor: the class only holds Dagger declarations and is never instantiated.
   */
  private BroadcastReceiverProviderModule_ContributeDownloadableContentStatusReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(DownloadableContentStatusReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DownloadableContentStatusReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface DownloadableContentStatusReceiverSubcomponent extends AndroidInjector<DownloadableContentStatusReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DownloadableContentStatusReceiver> {}
  }
}
