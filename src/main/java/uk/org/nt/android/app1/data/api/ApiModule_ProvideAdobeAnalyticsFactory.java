/*
 * Adapts ApiModule.provideAdobeAnalytics to the Factory interface: get() forwards to the static
 * helper, which calls the module method and rejects a null result.
 */
package uk.org.nt.android.app1.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.org.nt.android.app1.util.AdobeAnalytics;

public final class ApiModule_ProvideAdobeAnalyticsFactory
    implements Factory<AdobeAnalytics> {
  private final ApiModule module;

  public ApiModule_ProvideAdobeAnalyticsFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public AdobeAnalytics get() {
    return provideAdobeAnalytics(module);
  }

  public static ApiModule_ProvideAdobeAnalyticsFactory create(ApiModule module) {
    return new ApiModule_ProvideAdobeAnalyticsFactory(module);
  }

  public static AdobeAnalytics provideAdobeAnalytics(ApiModule instance) {
    // Throws NullPointerException on null. Each call produces a new AdobeAnalyticsImpl, because
    // the module method constructs one every time.
    return Preconditions.checkNotNullFromProvides(instance.provideAdobeAnalytics());
  }
}
