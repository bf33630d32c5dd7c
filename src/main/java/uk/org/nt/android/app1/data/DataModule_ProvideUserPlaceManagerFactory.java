/*
 * Builds a UserPlaceManager through DataModule.provideUserPlaceManager from three injected inputs:
 * a Context, an ExecutorService and a MyPlacesRestInterface. get resolves the three providers in
 * that order on each call and passes them to the static method. That method rejects a null manager
 * with a NullPointerException. The constructor and create only store the providers, so no
 * dependency is looked up before the first get.
 */
package uk.org.nt.android.app1.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.personalisation.MyPlacesRestInterface;
import uk.org.nt.android.app1.data.api.personalisation.UserPlaceManager;

public final class DataModule_ProvideUserPlaceManagerFactory implements Factory<UserPlaceManager> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  /**
   * Executor handed to the manager. This factory neither creates it nor shuts it down; it only
   * passes along what the provider returns.
   */
  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<MyPlacesRestInterface> myPlacesRestInterfaceProvider;

  public DataModule_ProvideUserPlaceManagerFactory(DataModule module,
      Provider<Context> contextProvider, Provider<ExecutorService> executorServiceProvider,
      Provider<MyPlacesRestInterface> myPlacesRestInterfaceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.myPlacesRestInterfaceProvider = myPlacesRestInterfaceProvider;
  }

  /**
   * Arguments are evaluated left to right, so the Context is resolved first, then the executor,
   * then the rest interface. If any provider throws, the module method is not called.
   */
  @Override
  public UserPlaceManager get() {
    return provideUserPlaceManager(module, contextProvider.get(), executorServiceProvider.get(), myPlacesRestInterfaceProvider.get());
  }

  public static DataModule_ProvideUserPlaceManagerFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<ExecutorService> executorServiceProvider,
      Provider<MyPlacesRestInterface> myPlacesRestInterfaceProvider) {
    return new DataModule_ProvideUserPlaceManagerFactory(module, contextProvider, executorServiceProvider, myPlacesRestInterfaceProvider);
  }

  /**
   * The parameters must follow the module method's order of context, executor and rest interface.
   * All three types differ, so a reordering would fail to compile rather than send a value to the
   * wrong parameter.
   */
  public static UserPlaceManager provideUserPlaceManager(DataModule instance, Context context,
      ExecutorService executorService, MyPlacesRestInterface restInterface) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserPlaceManager(context, executorService, restInterface));
  }
}
