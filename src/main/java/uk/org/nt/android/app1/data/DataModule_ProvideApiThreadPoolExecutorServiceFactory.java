/*
 * Hands Dagger the ExecutorService that DataModule builds. The module method takes no arguments,
 * so the factory needs only the module itself.
 */
package uk.org.nt.android.app1.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class DataModule_ProvideApiThreadPoolExecutorServiceFactory implements Factory<ExecutorService> {
  private final DataModule module;

  public DataModule_ProvideApiThreadPoolExecutorServiceFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    // This class caches nothing, so every get() calls the module method again; whether that yields
    // a new pool or a shared one is up to DataModule.
    return provideApiThreadPoolExecutorService(module);
  }

  public static DataModule_ProvideApiThreadPoolExecutorServiceFactory create(DataModule module) {
    return new DataModule_ProvideApiThreadPoolExecutorServiceFactory(module);
  }

  public static ExecutorService provideApiThreadPoolExecutorService(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiThreadPoolExecutorService());
  }
}
