/*
 * Produces a PlatformDeprecationMessageManager by passing DataModule a BooleanPreference taken
 * from the injected provider. Unlike the preference factories beside it, this factory depends on a
 * preference that is already built, not on raw SharedPreferences. Resolving it therefore resolves
 * that BooleanPreference binding first.
 */
package uk.org.nt.android.app1.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.data.preference.BooleanPreference;
import uk.org.nt.android.app1.util.PlatformDeprecationMessageManager;

public final class DataModule_ProvideDeprecationManagerFactory implements Factory<PlatformDeprecationMessageManager> {
  private final DataModule module;

  private final Provider<BooleanPreference> mDismissedPlatformMessageProvider;

  public DataModule_ProvideDeprecationManagerFactory(DataModule module,
      Provider<BooleanPreference> mDismissedPlatformMessageProvider) {
    this.module = module;
    this.mDismissedPlatformMessageProvider = mDismissedPlatformMessageProvider;
  }

  @Override
  public PlatformDeprecationMessageManager get() {
    // The preference is fetched on each get(), just before the module call, so the manager is
    // built around whatever instance the provider returns at that moment.
    return provideDeprecationManager(module, mDismissedPlatformMessageProvider.get());
  }

  public static DataModule_ProvideDeprecationManagerFactory create(DataModule module,
      Provider<BooleanPreference> mDismissedPlatformMessageProvider) {
    return new DataModule_ProvideDeprecationManagerFactory(module, mDismissedPlatformMessageProvider);
  }

  public static PlatformDeprecationMessageManager provideDeprecationManager(DataModule instance,
      BooleanPreference mDismissedPlatformMessage) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeprecationManager(mDismissedPlatformMessage));
  }
}
