/*
 * Fills FilterFragment's injected fields from four providers. The logger is set through the base
 * fragment's injector, and the text formatter, analytics and preference manager are set through
 * this class's own static setters. The providers are stored at construction, and each one is asked
 * for a value on every injectMembers call.
 */
package uk.org.nt.android.app1.ui.filter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.ui.base.PreferenceManager;
import uk.org.nt.android.app1.util.AdobeAnalytics;
import uk.org.nt.android.app1.util.TextFormatter;

public final class FilterFragment_MembersInjector
  implements MembersInjector<FilterFragment>
{
  private final Provider<AbstractLogger> mLoggerProvider;
  private final Provider<TextFormatter> mTextFormatterProvider;
  private final Provider<AdobeAnalytics> mAdobeAnalyticsProvider;
  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  /**
   * The providers are kept as given and are asked for values only when injectMembers runs.
   */
  public FilterFragment_MembersInjector( Provider<AbstractLogger> mLoggerProvider, Provider<TextFormatter> mTextFormatterProvider, Provider<AdobeAnalytics> mAdobeAnalyticsProvider, Provider<PreferenceManager> mPreferenceManagerProvider )
  {
    this.mLoggerProvider = mLoggerProvider;
    this.mTextFormatterProvider = mTextFormatterProvider;
    this.mAdobeAnalyticsProvider = mAdobeAnalyticsProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<FilterFragment> create( Provider<AbstractLogger> loggerProvider, Provider<TextFormatter> textFormatterProvider, Provider<AdobeAnalytics> adobeAnalyticsProvider, Provider<PreferenceManager> preferenceManagerProvider )
  {
    return new FilterFragment_MembersInjector( loggerProvider, textFormatterProvider, adobeAnalyticsProvider, preferenceManagerProvider );
  }

  /**
   * Each static setter assigns one field directly, and its annotation names that field; being
   * public, it can set a single dependency on its own.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.filter.FilterFragment.mAdobeAnalytics")
  public static void injectMAdobeAnalytics( FilterFragment fragment, AdobeAnalytics mAdobeAnalytics )
  {
    fragment.mAdobeAnalytics = mAdobeAnalytics;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.filter.FilterFragment.mPreferenceManager")
  public static void injectMPreferenceManager( FilterFragment fragment, PreferenceManager mPreferenceManager )
  {
    fragment.mPreferenceManager = mPreferenceManager;
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.filter.FilterFragment.mTextFormatter")
  public static void injectMTextFormatter( FilterFragment fragment, TextFormatter mTextFormatter )
  {
    fragment.mTextFormatter = mTextFormatter;
  }

  @Override
  public void injectMembers( FilterFragment fragment )
  {
    // The base class's logger field is set first, then this class's three fields.
    BaseFragment_MembersInjector.injectMLogger( fragment, this.mLoggerProvider.get() );
    injectMTextFormatter( fragment, this.mTextFormatterProvider.get() );
    injectMAdobeAnalytics( fragment, this.mAdobeAnalyticsProvider.get() );
    injectMPreferenceManager( fragment, this.mPreferenceManagerProvider.get() );
  }
}
