/*
 * Builds an OkHttpClient through DataModule from seven dependencies: a Context, two
 * StringPreference and two LongPreference values named for tokens and their timestamps, an
 * AuthRestInterface and a Gson. The constructor and create() only store the providers, so nothing
 * is resolved until get(). get() then pulls one value from each provider and forwards them, in a
 * fixed order, to the static helper. The helper throws a NullPointerException if the module
 * returns null.
 */
package uk.org.nt.android.app1.data;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import uk.org.nt.android.app1.data.api.auth.AuthRestInterface;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.data.preference.StringPreference;

public final class DataModule_ProvideAuthenticatedOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  /**
   * The two StringPreference providers share a type and are told apart only by their position.
   * Swapping mUserRefreshTokenProvider and mUserAccessTokenProvider in a call would still compile
   * but would feed the module the wrong preference.
   */
  private final Provider<StringPreference> mUserRefreshTokenProvider;

  private final Provider<StringPreference> mUserAccessTokenProvider;

  /**
   * The same holds for these two LongPreference providers: in every argument list in this class,
   * the expiry timestamp comes before the refresh timestamp.
   */
  private final Provider<LongPreference> mTokenExpiryTimestampProvider;

  private final Provider<LongPreference> mTokenRefreshTimestampProvider;

  private final Provider<AuthRestInterface> mAuthRestInterfaceProvider;

  private final Provider<Gson> mGsonProvider;

  public DataModule_ProvideAuthenticatedOkHttpClientFactory(DataModule module,
      Provider<Context> contextProvider, Provider<StringPreference> mUserRefreshTokenProvider,
      Provider<StringPreference> mUserAccessTokenProvider,
      Provider<LongPreference> mTokenExpiryTimestampProvider,
      Provider<LongPreference> mTokenRefreshTimestampProvider,
      Provider<AuthRestInterface> mAuthRestInterfaceProvider, Provider<Gson> mGsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mUserRefreshTokenProvider = mUserRefreshTokenProvider;
    this.mUserAccessTokenProvider = mUserAccessTokenProvider;
    this.mTokenExpiryTimestampProvider = mTokenExpiryTimestampProvider;
    this.mTokenRefreshTimestampProvider = mTokenRefreshTimestampProvider;
    this.mAuthRestInterfaceProvider = mAuthRestInterfaceProvider;
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so all seven providers are asked for a value before
    // the module method runs. An exception from any one of them aborts the build before the module
    // is reached.
    return provideAuthenticatedOkHttpClient(module, contextProvider.get(), mUserRefreshTokenProvider.get(), mUserAccessTokenProvider.get(), mTokenExpiryTimestampProvider.get(), mTokenRefreshTimestampProvider.get(), mAuthRestInterfaceProvider.get(), mGsonProvider.get());
  }

  public static DataModule_ProvideAuthenticatedOkHttpClientFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<StringPreference> mUserRefreshTokenProvider,
      Provider<StringPreference> mUserAccessTokenProvider,
      Provider<LongPreference> mTokenExpiryTimestampProvider,
      Provider<LongPreference> mTokenRefreshTimestampProvider,
      Provider<AuthRestInterface> mAuthRestInterfaceProvider, Provider<Gson> mGsonProvider) {
    return new DataModule_ProvideAuthenticatedOkHttpClientFactory(module, contextProvider, mUserRefreshTokenProvider, mUserAccessTokenProvider, mTokenExpiryTimestampProvider, mTokenRefreshTimestampProvider, mAuthRestInterfaceProvider, mGsonProvider);
  }

  public static OkHttpClient provideAuthenticatedOkHttpClient(DataModule instance, Context context,
      StringPreference mUserRefreshToken, StringPreference mUserAccessToken,
      LongPreference mTokenExpiryTimestamp, LongPreference mTokenRefreshTimestamp,
      AuthRestInterface mAuthRestInterface, Gson mGson) {
    // The argument order must match DataModule.provideAuthenticatedOkHttpClient exactly, because
    // the compiler cannot catch a swap within either same-typed pair.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedOkHttpClient(context, mUserRefreshToken, mUserAccessToken, mTokenExpiryTimestamp, mTokenRefreshTimestamp, mAuthRestInterface, mGson));
  }
}
