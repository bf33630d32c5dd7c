/*
 * Hands Dagger the ExecutorService returned by
 * DataModule.provideManifestThreadPoolExecutorService. That method takes no dependencies, so the
 * factory holds only the module. Each get() call invokes the module method again, and this class
 * keeps no reference to a previous executor.
 */
package uk.org.nt.android.app1.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class DataModule_ProvideManifestThreadPoolExecutorServiceFactory implements Factory<ExecutorService> {
  private final DataModule module;

  public DataModule_ProvideManifestThreadPoolExecutorServiceFactory(DataModule module) {
    this.module = module;
  }

  public static DataModule_ProvideManifestThreadPoolExecutorServiceFactory create(DataModule module) {
    return new DataModule_ProvideManifestThreadPoolExecutorServiceFactory(module);
  }

  public static ExecutorService provideManifestThreadPoolExecutorService(DataModule instance) {
    // Throws NullPointerException if the module returns no executor.
    return Preconditions.checkNotNullFromProvides(instance.provideManifestThreadPoolExecutorService());
  }

  @Override
  public ExecutorService get() {
    return provideManifestThreadPoolExecutorService(module);
  }
}
