/*
 * Supplies the Endpoint that ApiModule returns from providePersonalisationBaseEndpoint, calling
 * the module again on each get(). It has no other inputs, and the static helper rejects a null
 * result with an exception.
 */
package uk.org.nt.android.app1.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidePersonalisationBaseEndpointFactory implements Factory<Endpoint> {
  private final ApiModule module;

  public ApiModule_ProvidePersonalisationBaseEndpointFactory(ApiModule module) {
    this.module = module;
  }

  public static ApiModule_ProvidePersonalisationBaseEndpointFactory create(ApiModule module) {
    return new ApiModule_ProvidePersonalisationBaseEndpointFactory(module);
  }

  public static Endpoint providePersonalisationBaseEndpoint(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePersonalisationBaseEndpoint());
  }

  @Override
  public Endpoint get() {
    return providePersonalisationBaseEndpoint(module);
  }
}
