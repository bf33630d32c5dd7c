/*
 * Builds a FileDownloader through DataModule from a DownloadManager obtained from the injected
 * provider. Resolving this binding therefore first resolves whatever the graph holds for
 * DownloadManager, and then applies the non-null check.
 */
package uk.org.nt.android.app1.data;

import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.downloads.FileDownloader;

public final class DataModule_ProvideFileDownloaderFactory implements Factory<FileDownloader> {
  private final DataModule module;

  private final Provider<DownloadManager> downloadManagerProvider;

  public DataModule_ProvideFileDownloaderFactory(DataModule module,
      Provider<DownloadManager> downloadManagerProvider) {
    this.module = module;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public FileDownloader get() {
    // The DownloadManager is fetched before the module method runs. A failure in that upstream
    // provider surfaces here, before any FileDownloader is made.
    return provideFileDownloader(module, downloadManagerProvider.get());
  }

  public static DataModule_ProvideFileDownloaderFactory create(DataModule module,
      Provider<DownloadManager> downloadManagerProvider) {
    return new DataModule_ProvideFileDownloaderFactory(module, downloadManagerProvider);
  }

  public static FileDownloader provideFileDownloader(DataModule instance,
      DownloadManager downloadManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileDownloader(downloadManager));
  }
}
