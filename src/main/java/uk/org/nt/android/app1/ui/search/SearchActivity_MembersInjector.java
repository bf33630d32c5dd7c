/*
 * Fills a SearchActivity's injected fields from four providers, calling get() once on each per
 * injectMembers call. The first three providers fill fields declared on BaseActivity through that
 * class's own injector. The fourth fills SearchActivity's own mPreferenceManager. The two
 * preference manager providers are separate, so each field receives whatever its own provider
 * returns.
 */
package uk.org.nt.android.app1.ui.search;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.ui.base.BaseActivity_MembersInjector;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class SearchActivity_MembersInjector
    implements MembersInjector<SearchActivity> {
  /**
   * Supplies the preference manager field declared on BaseActivity.
   */
  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  private final Provider<FusedLocationProviderClient> mFusedLocationClientProvider;

  /**
   * Supplies SearchActivity.mPreferenceManager, a separate field from the base-class field with
   * the same name.
   */
  private final Provider<PreferenceManager> mPreferenceManagerProvider2;

  public SearchActivity_MembersInjector(
      Provider<PreferenceManager> pPreferenceManagerProvider,
      Provider<AdobeAnalytics> pAdobeAnalyticsProvider,
      Provider<FusedLocationProviderClient> pFusedLocationClientProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider2) {
    this.mPreferenceManagerProvider = pPreferenceManagerProvider;
    this.mAdobeAnalyticsProvider = pAdobeAnalyticsProvider;
    this.mFusedLocationClientProvider = pFusedLocationClientProvider;
    this.mPreferenceManagerProvider2 = mPreferenceManagerProvider2;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<PreferenceManager> pPreferenceManagerProvider,
      Provider<AdobeAnalytics> pAdobeAnalyticsProvider,
      Provider<FusedLocationProviderClient> pFusedLocationClientProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider2) {
    return new SearchActivity_MembersInjector(
        pPreferenceManagerProvider, pAdobeAnalyticsProvider, pFusedLocationClientProvider, mPreferenceManagerProvider2);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Base-class fields are set first, then the subclass field.
    BaseActivity_MembersInjector.injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    BaseActivity_MembersInjector.injectMAdobeAnalytics(
        instance, mAdobeAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMFusedLocationClient(
        instance, mFusedLocationClientProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider2.get());
  }

  /**
   * Assigns the field directly, which requires it to be non-private and visible within this
   * package.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.search.SearchActivity.mPreferenceManager")
  public static void injectMPreferenceManager(
      SearchActivity instance, PreferenceManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }
}
