/*
 * Wraps FeatureModule.provideRuntimeBehaviour as a Dagger Factory. get() delegates to the static
 * helper, which calls the module and fails on null. Since this class keeps no instance, each get()
 * reaches the module method, which builds a new RuntimeBehaviour.
 */
package uk.org.nt.android.app1.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureModule_ProvideRuntimeBehaviourFactory implements Factory<RuntimeBehaviour> {
  private final FeatureModule module;

  public FeatureModule_ProvideRuntimeBehaviourFactory(FeatureModule module) {
    this.module = module;
  }

  @Override
  public RuntimeBehaviour get() {
    return provideRuntimeBehaviour(module);
  }

  public static FeatureModule_ProvideRuntimeBehaviourFactory create(FeatureModule module) {
    return new FeatureModule_ProvideRuntimeBehaviourFactory(module);
  }

  public static RuntimeBehaviour provideRuntimeBehaviour(FeatureModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRuntimeBehaviour());
  }
}
