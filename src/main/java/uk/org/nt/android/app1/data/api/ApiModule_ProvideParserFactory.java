/*
 * Supplies a Gson JsonParser by calling ApiModule.provideParser each time get() runs. It takes no
 * providers, and the static helper turns a null result into an exception.
 */
package uk.org.nt.android.app1.data.api;

import com.google.gson.JsonParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideParserFactory implements Factory<JsonParser> {
  private final ApiModule module;

  public ApiModule_ProvideParserFactory(ApiModule module) {
    this.module = module;
  }

  public static ApiModule_ProvideParserFactory create(ApiModule module) {
    return new ApiModule_ProvideParserFactory(module);
  }

  public static JsonParser provideParser(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideParser());
  }

  @Override
  public JsonParser get() {
    return provideParser(module);
  }
}
