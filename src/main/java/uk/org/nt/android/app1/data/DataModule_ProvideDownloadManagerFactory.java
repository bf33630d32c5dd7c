/*
 * Obtains the Android DownloadManager through DataModule, using the Context that the injected
 * provider returns. The static helper throws if the module gives back null, so injection sites
 * never receive a null DownloadManager.
 */
package uk.org.nt.android.app1.data;

import android.app.DownloadManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideDownloadManagerFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadManager(module, contextProvider.get());
  }

  public static DataModule_ProvideDownloadManagerFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideDownloadManagerFactory(module, contextProvider);
  }

  public static DownloadManager provideDownloadManager(DataModule instance, Context context) {
    // If the module looks this service up from the Context and the lookup yields null, the check
    // here turns that into a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadManager(context));
  }
}
