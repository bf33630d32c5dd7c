/*
 * Supplies a NoticeFetcher that ApiModule builds from a NoticeRestInterface, a Gson and a
 * StringPreference. The fetcher is the only one in this group that also receives a stored
 * preference value. get() resolves the three providers in constructor order and passes them
 * through the static provideNoticeFetcher, which checks the module's result for null.
 */
package uk.org.nt.android.app1.data.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.notice.NoticeFetcher;
import uk.org.nt.android.app1.data.api.notice.NoticeRestInterface;
import uk.org.nt.android.app1.data.preference.StringPreference;

public final class ApiModule_ProvideNoticeFetcherFactory implements Factory<NoticeFetcher> {
  private final ApiModule module;

  private final Provider<NoticeRestInterface> restInterfaceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The field is named sharedPreferencesProvider but supplies a single StringPreference, and that
   * object is what the module receives.
   */
  private final Provider<StringPreference> sharedPreferencesProvider;

  public ApiModule_ProvideNoticeFetcherFactory(ApiModule module,
      Provider<NoticeRestInterface> restInterfaceProvider, Provider<Gson> gsonProvider,
      Provider<StringPreference> sharedPreferencesProvider) {
    this.module = module;
    this.restInterfaceProvider = restInterfaceProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static ApiModule_ProvideNoticeFetcherFactory create(ApiModule module,
      Provider<NoticeRestInterface> restInterfaceProvider, Provider<Gson> gsonProvider,
      Provider<StringPreference> sharedPreferencesProvider) {
    return new ApiModule_ProvideNoticeFetcherFactory(module, restInterfaceProvider, gsonProvider, sharedPreferencesProvider);
  }

  public static NoticeFetcher provideNoticeFetcher(ApiModule instance,
      NoticeRestInterface restInterface, Gson gson, StringPreference sharedPreferences) {
    // Throws if the module method returns null rather than passing null on to the class that
    // injects the fetcher.
    return Preconditions.checkNotNullFromProvides(instance.provideNoticeFetcher(restInterface, gson, sharedPreferences));
  }

  @Override
  public NoticeFetcher get() {
    return provideNoticeFetcher(module, restInterfaceProvider.get(), gsonProvider.get(), sharedPreferencesProvider.get());
  }
}
