/*
 * Dagger factory for RequestInterceptor. get and newInstance create a new interceptor through the
 * no-argument constructor on every call, while create returns one shared factory from a holder
 * class that the JVM initialises lazily on first use.
 */
package uk.org.nt.android.app1.data.api;

import dagger.internal.Factory;

public final class RequestInterceptor_Factory implements Factory<RequestInterceptor> {
  @Override
  public RequestInterceptor get() {
    return newInstance();
  }

  public static RequestInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestInterceptor newInstance() {
    return new RequestInterceptor();
  }

  private static final class InstanceHolder {
    private static final RequestInterceptor_Factory INSTANCE = new RequestInterceptor_Factory();
  }
}
