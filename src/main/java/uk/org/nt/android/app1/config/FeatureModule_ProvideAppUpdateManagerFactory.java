/*
 * Adapts FeatureModule.provideAppUpdateManager to Dagger's Factory interface. get() pulls a
 * Context from contextProvider and hands it, with the module, to the static helper. The helper
 * calls the module method and rejects a null result. This class caches nothing, so each get() call
 * reaches the module again.
 */
package uk.org.nt.android.app1.config;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureModule_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final FeatureModule module;

  private final Provider<Context> contextProvider;

  public FeatureModule_ProvideAppUpdateManagerFactory(FeatureModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    return provideAppUpdateManager(module, contextProvider.get());
  }

  public static FeatureModule_ProvideAppUpdateManagerFactory create(FeatureModule module,
      Provider<Context> contextProvider) {
    return new FeatureModule_ProvideAppUpdateManagerFactory(module, contextProvider);
  }

  public static AppUpdateManager provideAppUpdateManager(FeatureModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() never
    // receive a null AppUpdateManager from here.
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateManager(context));
  }
}
