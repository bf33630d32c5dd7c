/*
 * Supplies the Endpoint returned by ApiModule.provideTagsBaseEndpoint, calling the module on each
 * get(). There are no other inputs, and a null result is turned into an exception.
 */
package uk.org.nt.android.app1.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideTagsBaseEndpointFactory implements Factory<Endpoint> {
  private final ApiModule module;

  public ApiModule_ProvideTagsBaseEndpointFactory(ApiModule module) {
    this.module = module;
  }

  public static ApiModule_ProvideTagsBaseEndpointFactory create(ApiModule module) {
    return new ApiModule_ProvideTagsBaseEndpointFactory(module);
  }

  public static Endpoint provideTagsBaseEndpoint(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTagsBaseEndpoint());
  }

  @Override
  public Endpoint get() {
    return provideTagsBaseEndpoint(module);
  }
}
