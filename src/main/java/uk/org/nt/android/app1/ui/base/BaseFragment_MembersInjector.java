/*
 * Sets the injected logger on a BaseFragment for any activity type. injectMembers asks the stored
 * provider for a logger and passes it to injectMLogger, which assigns BaseFragment.mLogger. The
 * type parameter only carries BaseFragment's own generic through, and injection does not depend on
 * it.
 */
package uk.org.nt.android.app1.ui.base;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.org.nt.android.app1.logging.AbstractLogger;

public final class BaseFragment_MembersInjector<A extends BaseActivity>
    implements MembersInjector<BaseFragment<A>> {
  private final Provider<AbstractLogger> mLoggerProvider;

  public BaseFragment_MembersInjector(Provider<AbstractLogger> mLoggerProvider) {
    this.mLoggerProvider = mLoggerProvider;
  }

  public static <A extends BaseActivity> MembersInjector<BaseFragment<A>> create(
      Provider<AbstractLogger> mLoggerProvider) {
    return new BaseFragment_MembersInjector<A>(mLoggerProvider);
  }

  @Override
  public void injectMembers(BaseFragment<A> instance) {
    // get runs on every injection, so whether fragments share one logger depends on the provider's
    // scope.
    injectMLogger(instance, mLoggerProvider.get());
  }

  @InjectedFieldSignature("uk.org.nt.android.app1.ui.base.BaseFragment.mLogger")
  public static <A extends BaseActivity> void injectMLogger(BaseFragment<A> instance,
      AbstractLogger mLogger) {
    instance.mLogger = mLogger;
  }
}
