/*
 * Builds MyPlaceRefreshActivityLifecycle objects for Dagger from three providers: an
 * ExecutorService, a MyPlacesRestInterface and a UserPlaceManager. create wraps the providers in a
 * factory. get pulls one value from each provider and passes them to newInstance. newInstance
 * calls the constructor directly, with the arguments in that same order.
 */
package uk.org.nt.android.app1.data.service;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.personalisation.MyPlacesRestInterface;
import uk.org.nt.android.app1.data.api.personalisation.UserPlaceManager;

public final class MyPlaceRefreshActivityLifecycle_Factory implements Factory<MyPlaceRefreshActivityLifecycle> {
  private final Provider<ExecutorService> apiExecutorProvider;

  private final Provider<MyPlacesRestInterface> myPlacesRestInterfaceProvider;

  private final Provider<UserPlaceManager> userPlaceManagerProvider;

  public MyPlaceRefreshActivityLifecycle_Factory(Provider<ExecutorService> apiExecutorProvider,
      Provider<MyPlacesRestInterface> myPlacesRestInterfaceProvider,
      Provider<UserPlaceManager> userPlaceManagerProvider) {
    this.apiExecutorProvider = apiExecutorProvider;
    this.myPlacesRestInterfaceProvider = myPlacesRestInterfaceProvider;
    this.userPlaceManagerProvider = userPlaceManagerProvider;
  }

  @Override
  public MyPlaceRefreshActivityLifecycle get() {
    // Each call asks every provider again, so whether two lifecycles share the executor or the
    // managers depends on how those providers are scoped.
    return newInstance(apiExecutorProvider.get(), myPlacesRestInterfaceProvider.get(), userPlaceManagerProvider.get());
  }

  public static MyPlaceRefreshActivityLifecycle_Factory create(
      Provider<ExecutorService> apiExecutorProvider,
      Provider<MyPlacesRestInterface> myPlacesRestInterfaceProvider,
      Provider<UserPlaceManager> userPlaceManagerProvider) {
    return new MyPlaceRefreshActivityLifecycle_Factory(apiExecutorProvider, myPlacesRestInterfaceProvider, userPlaceManagerProvider);
  }

  /**
   * Lets code that already holds the three dependencies build an instance without going through
   * providers.
   */
  public static MyPlaceRefreshActivityLifecycle newInstance(ExecutorService apiExecutor,
      MyPlacesRestInterface myPlacesRestInterface, UserPlaceManager userPlaceManager) {
    return new MyPlaceRefreshActivityLifecycle(apiExecutor, myPlacesRestInterface, userPlaceManager);
  }
}
