/*
 * Fills DownloadableContentStatusReceiver's two @Inject fields: injectMembers pulls a
 * FileDownloader and a DownloadManager from its providers and assigns them through the static
 * setters, which the generated component may also call directly.
 */
package uk.org.nt.android.app1.data.receiver;

import android.app.DownloadManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.downloads.FileDownloader;

public final class DownloadableContentStatusReceiver_MembersInjector implements MembersInjector<DownloadableContentStatusReceiver> {
  private final Provider<FileDownloader> fileDownloaderProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public DownloadableContentStatusReceiver_MembersInjector(
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  /**
   * Static factory used by the component; it takes the same providers in the same order as the
   * constructor.
   */
  public static MembersInjector<DownloadableContentStatusReceiver> create(
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new DownloadableContentStatusReceiver_MembersInjector(fileDownloaderProvider, downloadManagerProvider);
  }

  /**
   * The annotation names the field this setter writes; the setter assigns the package-private
   * field directly, so it must live in the receiver's package.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.data.receiver.DownloadableContentStatusReceiver.downloadManager")
  public static void injectDownloadManager(DownloadableContentStatusReceiver instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.data.receiver.DownloadableContentStatusReceiver.fileDownloader")
  public static void injectFileDownloader(DownloadableContentStatusReceiver instance,
      FileDownloader fileDownloader) {
    instance.fileDownloader = fileDownloader;
  }

  /**
   * Calls get() on each provider for every injection, so each receiver gets whatever instance the
   * binding yields at that moment.
   */
  @Override
  public void injectMembers(DownloadableContentStatusReceiver instance) {
    injectFileDownloader(instance, fileDownloaderProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
  }
}
