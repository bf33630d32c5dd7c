/*
 * Fills PlaceActivity's injected fields from five Providers. injectMembers first sets the three
 * base-class fields through BaseActivity_MembersInjector and then PlaceActivity's own
 * mAdobeAnalytics and fileDownloader. Each value is fetched with get() at injection time, so the
 * providers' scopes decide whether instances are shared. Two providers of the analytics type are
 * held: the first goes to the base-class injector method, the second to PlaceActivity's own field.
 */
package uk.org.nt.android.app1.ui.place;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.downloads.FileDownloader;
import uk.org.nt.android.app1.ui.base.BaseActivity_MembersInjector;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class PlaceActivity_MembersInjector implements MembersInjector<PlaceActivity> {
  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  private final Provider<FusedLocationProviderClient> mFusedLocationClientProvider;

  /**
   * Used only for PlaceActivity.mAdobeAnalytics, not for the base-class field.
   */
  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider2;

  private final Provider<FileDownloader> fileDownloaderProvider;

  public PlaceActivity_MembersInjector(
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<FusedLocationProviderClient> mFusedLocationClientProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider2,
      Provider<FileDownloader> fileDownloaderProvider) {
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
    this.mFusedLocationClientProvider = mFusedLocationClientProvider;
    this.mAdobeAnalyticsProvider2 = mAdobeAnalyticsProvider2;
    this.fileDownloaderProvider = fileDownloaderProvider;
  }

  /**
   * Same as the constructor. Argument order matters: the two analytics providers share a type, so
   * swapping them would still compile.
   */
  public static MembersInjector<PlaceActivity> create(
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<FusedLocationProviderClient> mFusedLocationClientProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider2,
      Provider<FileDownloader> fileDownloaderProvider) {
    return new PlaceActivity_MembersInjector(mPreferenceManagerProvider, mAdobeAnalyticsProvider, mFusedLocationClientProvider, mAdobeAnalyticsProvider2, fileDownloaderProvider);
  }

  /**
   * Base-class fields are set before this class's own fields.
   */
  @Override
  public void injectMembers(PlaceActivity instance) {
    BaseActivity_MembersInjector.injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMFusedLocationClient(instance, mFusedLocationClientProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider2.get());
    injectFileDownloader(instance, fileDownloaderProvider.get());
  }

  /**
   * The annotation names the field this method sets. Being static, it lets one field be set
   * without the others.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceActivity.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(PlaceActivity instance, AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceActivity.fileDownloader")
  public static void injectFileDownloader(PlaceActivity instance, FileDownloader fileDownloader) {
    instance.fileDownloader = fileDownloader;
  }

}
