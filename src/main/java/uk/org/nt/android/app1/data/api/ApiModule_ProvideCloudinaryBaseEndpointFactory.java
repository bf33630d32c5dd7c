/*
 * Exposes ApiModule.provideCloudinaryBaseEndpoint as a Factory<Endpoint>; each get() returns a new
 * image-list Endpoint.
 */
package uk.org.nt.android.app1.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideCloudinaryBaseEndpointFactory
    implements Factory<Endpoint> {
  private final ApiModule module;

  public ApiModule_ProvideCloudinaryBaseEndpointFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Endpoint get() {
    return provideCloudinaryBaseEndpoint(module);
  }

  public static ApiModule_ProvideCloudinaryBaseEndpointFactory create(ApiModule module) {
    return new ApiModule_ProvideCloudinaryBaseEndpointFactory(module);
  }

  public static Endpoint provideCloudinaryBaseEndpoint(ApiModule instance) {
    // A null from the module method becomes a NullPointerException here instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudinaryBaseEndpoint());
  }
}
