/*
 * Sets the injectable fields of a MyPlacesIntroFragment from three providers. Each injectMembers
 * call queries every provider once. It assigns the logger through the base fragment's injector,
 * and the analytics and user place manager fields through the static methods here. Those static
 * inject methods can also be called on their own to set one field.
 */
package uk.org.nt.android.app1.ui.myplaces;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.personalisation.UserPlaceManager;
import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class MyPlacesIntroFragment_MembersInjector implements MembersInjector<MyPlacesIntroFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  private final Provider<UserPlaceManager> userPlaceManagerProvider;

  public MyPlacesIntroFragment_MembersInjector(
      Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<UserPlaceManager> userPlaceManagerProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
    this.userPlaceManagerProvider = userPlaceManagerProvider;
  }

  public static MembersInjector<MyPlacesIntroFragment> create(
      Provider<AbstractLogger> mLoggerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<UserPlaceManager> userPlaceManagerProvider) {
    return new MyPlacesIntroFragment_MembersInjector(mLoggerProvider, mAdobeAnalyticsProvider, userPlaceManagerProvider);
  }

  @Override
  public void injectMembers(MyPlacesIntroFragment instance) {
    // The logger field is declared on the base fragment, so the base fragment's injector assigns
    // it rather than this class.
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
    injectUserPlaceManager(instance, userPlaceManagerProvider.get());
  }

  /**
   * The annotation names the exact field this method fills.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.myplaces.MyPlacesIntroFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(MyPlacesIntroFragment instance, AdobeAnalytics mAdobeAnalytics) {
    // This is a direct field assignment, so the field must be visible to this class within the
    // package rather than private.
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.myplaces.MyPlacesIntroFragment.userPlaceManager")
  public static void injectUserPlaceManager(MyPlacesIntroFragment instance, UserPlaceManager userPlaceManager) {
    instance.userPlaceManager = userPlaceManager;
  }
}
