/*
 * Dagger factory for CloudinaryRequestInterceptor. create() hands out one shared factory, built
 * lazily the first time InstanceHolder is loaded. get() and newInstance() build a fresh
 * interceptor on each call.
 */
package uk.org.nt.android.app1.data.api;

import dagger.internal.Factory;

public final class CloudinaryRequestInterceptor_Factory implements Factory<CloudinaryRequestInterceptor> {
  @Override
  public CloudinaryRequestInterceptor get() {
    return newInstance();
  }

  public static CloudinaryRequestInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CloudinaryRequestInterceptor newInstance() {
    return new CloudinaryRequestInterceptor();
  }

  private static final class InstanceHolder {
    private static final CloudinaryRequestInterceptor_Factory INSTANCE = new CloudinaryRequestInterceptor_Factory();
  }
}
