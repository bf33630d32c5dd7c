/*
 * Fills the injected fields of a HelpFragment. injectMembers sets the inherited logger through the
 * base fragment's injector first, then the formatter, and takes a new value from each provider on
 * every call.
 */
package uk.org.nt.android.app1.ui.about.component;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.ui.base.BaseFragment_MembersInjector;
import uk.org.nt.android.app1.util.TextFormatter;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<AbstractLogger> mLoggerProvider;

  private final Provider<TextFormatter> mFormatterProvider;

  public HelpFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider,
      Provider<TextFormatter> mFormatterProvider) {
    this.mLoggerProvider = mLoggerProvider;
    this.mFormatterProvider = mFormatterProvider;
  }

  /**
   * Only wraps the providers; nothing is fetched before injectMembers runs.
   */
  public static MembersInjector<HelpFragment> create(Provider<AbstractLogger> mLoggerProvider,
      Provider<TextFormatter> mFormatterProvider) {
    return new HelpFragment_MembersInjector(mLoggerProvider, mFormatterProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    BaseFragment_MembersInjector.injectMLogger(instance, mLoggerProvider.get());
    injectMFormatter(instance, mFormatterProvider.get());
  }

  /**
   * Assigns the protected field directly from the same package; the annotation names the field it
   * writes.
   */
  @InjectedFieldSignature("uk.org.nt.android.app1.ui.about.component.HelpFragment.mFormatter")
  public static void injectMFormatter(HelpFragment instance, TextFormatter mFormatter) {
    instance.mFormatter = mFormatter;
  }
}
