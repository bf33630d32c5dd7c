/*
 * Fills the injected fields of a PlaceFacilitiesListFragment: injectMembers sets the logger
 * through the base fragment's injector, then puts the TextFormatter into mFormatter. Each
 * injection calls get() on both providers, so whether instances are shared depends on the
 * providers supplied.
 */
package uk.org.nt.android.app1.ui.place;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.TextFormatter;

public final class PlaceFacilitiesListFragment_MembersInjector implements MembersInjector<PlaceFacilitiesListFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<TextFormatter> mFormatterProvider;

  public PlaceFacilitiesListFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<TextFormatter> mFormatterProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mFormatterProvider = mFormatterProvider;
  }

  public static MembersInjector<PlaceFacilitiesListFragment> create(
      Provider<AbstractLogger> mLoggerProvider, Provider<TextFormatter> mFormatterProvider) {
    return new PlaceFacilitiesListFragment_MembersInjector(mLoggerProvider, mFormatterProvider);
  }

  @Override
  public void injectMembers(PlaceFacilitiesListFragment instance) {
    // The base class field is set first, then mFormatter, which onCreate relies on.
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMFormatter(instance, mFormatterProvider.get());
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.place.PlaceFacilitiesListFragment.mFormatter")
  public static void injectMFormatter(PlaceFacilitiesListFragment instance,
      TextFormatter mFormatter) {
    instance.mFormatter = mFormatter;
  }
}
