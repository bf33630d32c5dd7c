/*
 * Assigns the four injected fields of a SettingsFragment from providers held since construction.
 * injectMembers first fills the logger inherited from the base fragment, through
 * BaseFragment_MembersInjector. It then fills the fragment's own preference, analytics and
 * formatter fields, asking each provider for a value on every call. Each static inject method sets
 * one field and can be called on its own.
 */
package uk.org.nt.android.app1.ui.about.component;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.annotations.GeofencesEnabled;
import uk.org.nt.android.app1.data.preference.BooleanPreference;
import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.TextFormatter;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  /**
   * Must provide the BooleanPreference bound under the GeofencesEnabled qualifier, matching the
   * qualified field it fills.
   */
  private final Provider<BooleanPreference> mGeofenceNotificationsEnabledProvider;

  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;

  private final Provider<TextFormatter> mFormatterProvider;

  public SettingsFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<BooleanPreference> mGeofenceNotificationsEnabledProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider, Provider<TextFormatter> mFormatterProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mGeofenceNotificationsEnabledProvider = mGeofenceNotificationsEnabledProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
    this.mFormatterProvider = mFormatterProvider;
  }

  /**
   * Takes the same parameter order as the constructor: logger, preference, analytics, formatter.
   */
  public static MembersInjector<SettingsFragment> create(Provider<AbstractLogger> mLoggerProvider,
      Provider<BooleanPreference> mGeofenceNotificationsEnabledProvider,
      Provider<AdobeAnalytics> mAdobeAnalyticsProvider,
      Provider<TextFormatter> mFormatterProvider) {
    return new SettingsFragment_MembersInjector(mLoggerProvider, mGeofenceNotificationsEnabledProvider, mAdobeAnalyticsProvider, mFormatterProvider);
  }

  /**
   * The fragment reads mFormatter and mGeofenceNotificationsEnabled in onCreateView, so this has
   * to have run before then.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMGeofenceNotificationsEnabled(instance, mGeofenceNotificationsEnabledProvider.get());
    injectMAdobeAnalytics(instance, mAdobeAnalyticsProvider.get());
    injectMFormatter(instance, mFormatterProvider.get());
  }

  /**
   * The qualifier is repeated on the setter so the value passed in matches the field's
   * GeofencesEnabled binding.
   */
  @GeofencesEnabled
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.about.component.SettingsFragment.mGeofenceNotificationsEnabled")
  public static void injectMGeofenceNotificationsEnabled(SettingsFragment instance,
      BooleanPreference mGeofenceNotificationsEnabled) {
    instance.mGeofenceNotificationsEnabled = mGeofenceNotificationsEnabled;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.about.component.SettingsFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics(SettingsFragment instance,
      AdobeAnalytics mAdobeAnalytics) {
    instance.mAdobeAnalytics = mAdobeAnalytics;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.about.component.SettingsFragment.mFormatter")
  public static void injectMFormatter(SettingsFragment instance, TextFormatter mFormatter) {
    instance.mFormatter = mFormatter;
  }
}
