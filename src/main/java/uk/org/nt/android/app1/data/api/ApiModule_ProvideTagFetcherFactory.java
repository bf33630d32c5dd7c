/*
 * Supplies the TagFetcher from the tag package, built by ApiModule from a TagRestInterface and a
 * Gson. get() resolves both providers on each call and passes them to the static
 * provideTagFetcher, which checks the module's result for null.
 */
package uk.org.nt.android.app1.data.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.tag.TagFetcher;
import uk.org.nt.android.app1.data.api.tag.TagRestInterface;

public final class ApiModule_ProvideTagFetcherFactory implements Factory<TagFetcher> {
  private final ApiModule module;

  private final Provider<TagRestInterface> restInterfaceProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideTagFetcherFactory(ApiModule module,
      Provider<TagRestInterface> restInterfaceProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.restInterfaceProvider = restInterfaceProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ApiModule_ProvideTagFetcherFactory create(ApiModule module,
      Provider<TagRestInterface> restInterfaceProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideTagFetcherFactory(module, restInterfaceProvider, gsonProvider);
  }

  public static TagFetcher provideTagFetcher(ApiModule instance,
      TagRestInterface restInterface, Gson gson) {
    // checkNotNullFromProvides throws if the module returns null, so a TagFetcher is never
    // injected as null.
    return Preconditions.checkNotNullFromProvides(instance.provideTagFetcher(restInterface, gson));
  }

  @Override
  public TagFetcher get() {
    return provideTagFetcher(module, restInterfaceProvider.get(), gsonProvider.get());
  }
}
