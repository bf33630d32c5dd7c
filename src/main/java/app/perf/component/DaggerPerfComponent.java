/*
 * Dagger component that produces the object returned by getFirebasePerformance from a single
 * module of type a_2. setAppModule must be called before build. The constructor then asks one
 * helper class per dependency for a provider over that module and passes all seven to
 * com.google.firebase.perf.e_2.a. DoubleCheck wraps that result, so the first
 * getFirebasePerformance call creates the object and later calls return the same instance.
 */
package app.perf.component;

import com.google.firebase.perf.injection.modules.a_2;
import com.google.firebase.perf.injection.modules.b_2;
import com.google.firebase.perf.injection.modules.c_2;
import com.google.firebase.perf.injection.modules.d_2;
import com.google.firebase.perf.injection.modules.e_2;
import com.google.firebase.perf.injection.modules.f_2;
import com.google.firebase.perf.injection.modules.g_2;
import com.google.firebase.perf.injection.modules.h_2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPerfComponent implements PerfComponent {
   private Provider appStateProvider;
   private Provider configResolverProvider;
   private Provider counterRegistryProvider;
   private Provider gaugeManagerProvider;
   private Provider performanceProvider;
   private Provider rateLimiterProvider;
   private Provider remoteConfigProvider;
   private Provider settingsProvider;

   private DaggerPerfComponent(a_2 module) {
      this.initialize(module);
   }

   public static DaggerPerfComponent.PerfComponentBuilder builder() {
      return new DaggerPerfComponent.PerfComponentBuilder();
   }

   private void initialize(a_2 module) {
      this.appStateProvider = c_2.a(module);
      this.counterRegistryProvider = f_2.a(module);
      this.configResolverProvider = d_2.a(module);
      this.gaugeManagerProvider = h_2.a(module);
      this.rateLimiterProvider = g_2.a(module);
      this.remoteConfigProvider = b_2.a(module);
      // The settings provider is stored both in the field and in a local, and the local is what
      // goes into the final call; both refer to the same object.
      e_2 settingsFactory = e_2.a(module);
      this.settingsProvider = settingsFactory;
      this.performanceProvider = DoubleCheck.provider(com.google.firebase.perf.e_2.a(this.appStateProvider, this.counterRegistryProvider, this.configResolverProvider, this.gaugeManagerProvider, this.rateLimiterProvider, this.remoteConfigProvider, settingsFactory));
   }

   @Override
   public com.google.firebase.perf.c_2 getFirebasePerformance() {
      // The cast is needed because the fields are raw Provider types.
      return (com.google.firebase.perf.c_2)this.performanceProvider.get();
   }

   public static final class PerfComponentBuilder {
      private a_2 appModule;

      private PerfComponentBuilder() {
      }

      public PerfComponent build() {
         // build throws IllegalStateException when setAppModule was never called.
         Preconditions.checkBuilderRequirement(this.appModule, a_2.class);
         return new DaggerPerfComponent(this.appModule);
      }

      public DaggerPerfComponent.PerfComponentBuilder setAppModule(a_2 module) {
         // A null module fails here with NullPointerException, before build is reached.
         this.appModule = Preconditions.checkNotNull(module);
         return this;
      }
   }
}
