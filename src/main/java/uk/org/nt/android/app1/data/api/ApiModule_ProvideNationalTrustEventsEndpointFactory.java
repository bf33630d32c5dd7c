/*
 * Supplies the events Endpoint by calling ApiModule.provideNationalTrustEventsEndpoint each time
 * get() runs. It needs no other inputs, and the static helper turns a null result from the module
 * into an exception.
 */
package uk.org.nt.android.app1.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideNationalTrustEventsEndpointFactory implements Factory<Endpoint> {
  private final ApiModule module;

  public ApiModule_ProvideNationalTrustEventsEndpointFactory(ApiModule module) {
    this.module = module;
  }

  public static ApiModule_ProvideNationalTrustEventsEndpointFactory create(ApiModule module) {
    return new ApiModule_ProvideNationalTrustEventsEndpointFactory(module);
  }

  public static Endpoint provideNationalTrustEventsEndpoint(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNationalTrustEventsEndpoint());
  }

  @Override
  public Endpoint get() {
    return provideNationalTrustEventsEndpoint(module);
  }
}
