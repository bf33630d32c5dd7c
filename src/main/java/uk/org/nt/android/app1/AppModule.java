/*
 * Dagger module that holds the NtApp and Context given at construction and supplies the
 * application, its context and a file logger to the graph.
 */
package uk.org.nt.android.app1;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import uk.org.nt.android.app1.logging.AbstractLogger;
import uk.org.nt.android.app1.logging.AbstractLoggerAdapter;

@dagger.Module
public class AppModule {
   private final NtApp app;
   private final Context mContext;

   public AppModule(NtApp app, Context context) {
      this.app = app;
      this.mContext = context;
   }

   @Provides
   @Singleton
   public NtApp provideApplication() {
      return this.app;
   }

   // Falls back to the application itself when no application context is available.
   @Provides
   Context provideApplicationContext() {
      NtApp application = this.app;
      Context context;
      if (application.getApplicationContext() != null) {
         context = this.app.getApplicationContext();
      } else {
         context = this.app;
      }

      return context;
   }

   @Provides
   @Singleton
   AbstractLogger provideFileLogger() {
      return new AbstractLoggerAdapter();
   }
}
