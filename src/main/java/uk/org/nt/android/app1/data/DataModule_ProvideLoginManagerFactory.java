/*
 * Assembles a LoginManager for Dagger from nine dependencies: an ExecutorService, two
 * StringPreference values, two LongPreference values, a UserPlaceManager, an AuthRestInterface, a
 * Gson and a Context. The factory holds one provider per dependency. get() resolves each provider
 * in constructor order and passes the results by position to the static provideLoginManager, which
 * forwards them to DataModule.provideLoginManager and rejects a null result. Because the arguments
 * are positional, swapping two providers of the same type, such as the two StringPreference or the
 * two LongPreference ones, would still compile and would hand the wrong value to the module.
 */
package uk.org.nt.android.app1.data;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.api.auth.AuthRestInterface;
import uk.org.nt.android.app1.data.api.auth.LoginManager;
import uk.org.nt.android.app1.data.api.personalisation.UserPlaceManager;
import uk.org.nt.android.app1.data.preference.LongPreference;
import uk.org.nt.android.app1.data.preference.StringPreference;

public final class DataModule_ProvideLoginManagerFactory implements Factory<LoginManager> {
  private final DataModule module;
  private final Provider<ExecutorService> mExecutorServiceProvider;
  /**
   * Resolved into the refreshToken argument; it shares its type with mUserAccessTokenProvider, so
   * only its position tells them apart.
   */
  private final Provider<StringPreference> mUserRefreshTokenProvider;
  private final Provider<StringPreference> mUserAccessTokenProvider;
  /**
   * Resolved into the expiresAt argument, while mTokenRefreshTimestampProvider goes to the
   * argument named timeExpired; both are LongPreference.
   */
  private final Provider<LongPreference> mTokenExpiryTimestampProvider;
  private final Provider<LongPreference> mTokenRefreshTimestampProvider;
  private final Provider<UserPlaceManager> placeManagerProvider;
  private final Provider<AuthRestInterface> authRestInterfaceProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Context> contextProvider;

  public DataModule_ProvideLoginManagerFactory(DataModule module,
      Provider<ExecutorService> mExecutorServiceProvider,
      Provider<StringPreference> mUserRefreshTokenProvider,
      Provider<StringPreference> mUserAccessTokenProvider,
      Provider<LongPreference> mTokenExpiryTimestampProvider,
      Provider<LongPreference> mTokenRefreshTimestampProvider,
      Provider<UserPlaceManager> placeManagerProvider,
      Provider<AuthRestInterface> authRestInterfaceProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.mExecutorServiceProvider = mExecutorServiceProvider;
    this.mUserRefreshTokenProvider = mUserRefreshTokenProvider;
    this.mUserAccessTokenProvider = mUserAccessTokenProvider;
    this.mTokenExpiryTimestampProvider = mTokenExpiryTimestampProvider;
    this.mTokenRefreshTimestampProvider = mTokenRefreshTimestampProvider;
    this.placeManagerProvider = placeManagerProvider;
    this.authRestInterfaceProvider = authRestInterfaceProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  public static DataModule_ProvideLoginManagerFactory create(DataModule module,
      Provider<ExecutorService> mExecutorServiceProvider,
      Provider<StringPreference> mUserRefreshTokenProvider,
      Provider<StringPreference> mUserAccessTokenProvider,
      Provider<LongPreference> mTokenExpiryTimestampProvider,
      Provider<LongPreference> mTokenRefreshTimestampProvider,
      Provider<UserPlaceManager> placeManagerProvider,
      Provider<AuthRestInterface> authRestInterfaceProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    // Only stores the providers; none of them is resolved until get().
    return new DataModule_ProvideLoginManagerFactory(module, mExecutorServiceProvider, mUserRefreshTokenProvider, mUserAccessTokenProvider, mTokenExpiryTimestampProvider, mTokenRefreshTimestampProvider, placeManagerProvider, authRestInterfaceProvider, gsonProvider, contextProvider);
  }

  public static LoginManager provideLoginManager(DataModule instance, ExecutorService executorService,
      StringPreference refreshToken, StringPreference accessToken,
      LongPreference expiresAt, LongPreference timeExpired, UserPlaceManager placeManager,
      AuthRestInterface authRestInterface, Gson gson, Context context) {
    // The argument order here must match DataModule.provideLoginManager exactly. A null return
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginManager(executorService, refreshToken, accessToken, expiresAt, timeExpired, placeManager, authRestInterface, gson, context));
  }

  @Override
  public LoginManager get() {
    // Every provider is asked for a value on each call, in argument order, before the module
    // builds the LoginManager.
    return provideLoginManager(module, mExecutorServiceProvider.get(), mUserRefreshTokenProvider.get(), mUserAccessTokenProvider.get(), mTokenExpiryTimestampProvider.get(), mTokenRefreshTimestampProvider.get(), placeManagerProvider.get(), authRestInterfaceProvider.get(), gsonProvider.get(), contextProvider.get());
  }
}
