/*
 * Sets the injected dependencies on a PlaceGalleryFragment: first the logger field declared in
 * BaseFragment, through that class's injector, then the analytics field here. Each value is
 * fetched from its provider at injection time.
 */
package uk.org.nt.android.app1.ui.place;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class PlaceGalleryFragment_MembersInjector implements MembersInjector<PlaceGalleryFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  public PlaceGalleryFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
  }

  public static MembersInjector<PlaceGalleryFragment> create(
      Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider) {
    return new PlaceGalleryFragment_MembersInjector(mLoggerProvider, mAdobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(PlaceGalleryFragment instance) {
    // Base-class fields are set before this class's own, with a fresh provider call for each.
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
  }

  /**
   * Assigns the field directly, so mAdobeAnalytics must stay non-private and in this package.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceGalleryFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(PlaceGalleryFragment instance,
      AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }
}
