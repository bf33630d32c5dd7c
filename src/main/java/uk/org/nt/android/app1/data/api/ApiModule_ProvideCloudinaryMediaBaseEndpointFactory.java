/*
 * Exposes ApiModule.provideCloudinaryMediaBaseEndpoint as a Factory<Endpoint>; each get() returns
 * a new video-list Endpoint.
 */
package uk.org.nt.android.app1.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideCloudinaryMediaBaseEndpointFactory
    implements Factory<Endpoint> {
  private final ApiModule module;

  public ApiModule_ProvideCloudinaryMediaBaseEndpointFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Endpoint get() {
    return provideCloudinaryMediaBaseEndpoint(module);
  }

  public static ApiModule_ProvideCloudinaryMediaBaseEndpointFactory create(ApiModule module) {
    return new ApiModule_ProvideCloudinaryMediaBaseEndpointFactory(module);
  }

  public static Endpoint provideCloudinaryMediaBaseEndpoint(ApiModule instance) {
    // Has the same type as the image-list factory, so the wiring must keep the two apart. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudinaryMediaBaseEndpoint());
  }
}
