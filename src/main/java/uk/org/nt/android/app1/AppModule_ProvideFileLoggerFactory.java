/*
 * Factory around AppModule.provideFileLogger: get and the static helper both call the module
 * method and reject a null result through checkNotNullFromProvides.
 */
package uk.org.nt.android.app1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.org.nt.android.app1.logging.AbstractLogger;

public final class AppModule_ProvideFileLoggerFactory implements Factory<AbstractLogger> {
   private final AppModule module;

   public AppModule_ProvideFileLoggerFactory(AppModule module) {
      this.module = module;
   }

   public static AppModule_ProvideFileLoggerFactory create(AppModule module) {
      return new AppModule_ProvideFileLoggerFactory(module);
   }

   public static AbstractLogger provideFileLogger(AppModule module) {
      return Preconditions.checkNotNullFromProvides(module.provideFileLogger());
   }

   @Override
   public AbstractLogger get() {
      // Each call builds a new adapter; reuse depends on whatever wraps this factory.
      return provideFileLogger(this.module);
   }
}
