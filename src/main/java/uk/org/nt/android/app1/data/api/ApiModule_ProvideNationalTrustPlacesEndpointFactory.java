/*
 * Supplies the places Endpoint by calling ApiModule.provideNationalTrustPlacesEndpoint on each
 * get(). It takes no providers, so only the module decides the value, and the static helper
 * rejects a null result with an exception.
 */
package uk.org.nt.android.app1.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideNationalTrustPlacesEndpointFactory implements Factory<Endpoint> {
  private final ApiModule module;

  public ApiModule_ProvideNationalTrustPlacesEndpointFactory(ApiModule module) {
    this.module = module;
  }

  public static ApiModule_ProvideNationalTrustPlacesEndpointFactory create(ApiModule module) {
    return new ApiModule_ProvideNationalTrustPlacesEndpointFactory(module);
  }

  public static Endpoint provideNationalTrustPlacesEndpoint(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNationalTrustPlacesEndpoint());
  }

  @Override
  public Endpoint get() {
    return provideNationalTrustPlacesEndpoint(module);
  }
}
