/*
 * Dagger factory for TextFormatter: get() reads a Context from the provider and constructs a new
 * TextFormatter on every call, and newInstance lets callers construct one directly.
 */
package uk.org.nt.android.app1.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextFormatter_Factory implements Factory<TextFormatter> {
  private final Provider<Context> contextProvider;

  public TextFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TextFormatter get() {
    return newInstance(contextProvider.get());
  }

  public static TextFormatter_Factory create(Provider<Context> contextProvider) {
    return new TextFormatter_Factory(contextProvider);
  }

  public static TextFormatter newInstance(Context context) {
    return new TextFormatter(context);
  }
}
