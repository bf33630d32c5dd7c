/*
 * Passes the module's Cloudinary to the graph through a Factory. Because the module method returns
 * the static instance, every get() yields that same object.
 */
package uk.org.nt.android.app1.data.api;

import com.cloudinary.Cloudinary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideCloudinaryFactory
    implements Factory<Cloudinary> {
  private final ApiModule module;

  public ApiModule_ProvideCloudinaryFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Cloudinary get() {
    return provideCloudinary(module);
  }

  public static ApiModule_ProvideCloudinaryFactory create(ApiModule module) {
    return new ApiModule_ProvideCloudinaryFactory(module);
  }

  public static Cloudinary provideCloudinary(ApiModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the returned instance is null.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudinary());
  }
}
