/*
 * Adapts the module's application-context method to dagger's Factory, so the graph can ask for a
 * Context through get(); the static provideApplicationContext gives the same result to callers
 * without a factory instance.
 */
package uk.org.nt.android.app1;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
   private final AppModule module;

   public AppModule_ProvideApplicationContextFactory(AppModule module) {
      this.module = module;
   }

   public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
      return new AppModule_ProvideApplicationContextFactory(module);
   }

   public static Context provideApplicationContext(AppModule module) {
      // checkNotNullFromProvides throws if the module returns null, because the binding is not
      // marked nullable.
      return Preconditions.checkNotNullFromProvides(module.provideApplicationContext());
   }

   @Override
   public Context get() {
      return provideApplicationContext(this.module);
   }
}
