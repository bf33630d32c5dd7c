/*
 * Wraps ApiModule.provideAuthBaseEndpoint as a Factory<Endpoint>. It keeps no state beyond the
 * module, and each get() builds a fresh Endpoint, reading the server-url system property again.
 */
package uk.org.nt.android.app1.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideAuthBaseEndpointFactory
    implements Factory<Endpoint> {
  private final ApiModule module;

  public ApiModule_ProvideAuthBaseEndpointFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Endpoint get() {
    return provideAuthBaseEndpoint(module);
  }

  public static ApiModule_ProvideAuthBaseEndpointFactory create(ApiModule module) {
    return new ApiModule_ProvideAuthBaseEndpointFactory(module);
  }

  public static Endpoint provideAuthBaseEndpoint(ApiModule instance) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthBaseEndpoint());
  }
}
