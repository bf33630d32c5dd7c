/*
 * Dagger members injector for SignInFragment. injectMembers takes one value from each Provider and
 * writes it into the fragment's @Inject fields: first the logger declared on BaseFragment, then
 * the three fields declared in SignInFragment. Each static injectX helper assigns a single field
 * directly and can be called on its own. Injection has to run before code that reads
 * userPlaceManager, mAdobeAnalytics or mPreferenceManager, such as signIn, onResume or
 * onSkipClick.
 */
package uk.org.nt.android.app1.ui.signin;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.personalisation.UserPlaceManager;
import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  /**
   * The providers are stored rather than their values, so each injectMembers call asks them again.
   */
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<UserPlaceManager> userPlaceManagerProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  public SignInFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<UserPlaceManager> userPlaceManagerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.userPlaceManagerProvider = userPlaceManagerProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<AbstractLogger> mLoggerProvider,
      Provider<UserPlaceManager> userPlaceManagerProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider) {
    return new SignInFragment_MembersInjector(mLoggerProvider, userPlaceManagerProvider, mAdobeAnalyticsProvider, mPreferenceManagerProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // The base-class field is filled first, through BaseFragment's own injector, then this class's
    // fields.
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectUserPlaceManager(instance, userPlaceManagerProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
  }

  /**
   * The annotation names the field being written; the helper assigns it directly, which relies on
   * the field being visible inside this package.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.signin.SignInFragment.userPlaceManager")
  public static void injectUserPlaceManager(SignInFragment instance,
      UserPlaceManager userPlaceManager) {
    instance.userPlaceManager = userPlaceManager;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.signin.SignInFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(SignInFragment instance,
      AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.signin.SignInFragment.mPreferenceManager")
  public static void injectMPreferenceManager(SignInFragment instance,
      PreferenceManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }
}
