/*
 * Feeds TextFormatter into the Dagger graph by calling UiModule's provider method with a Context
 * taken from its provider.
 */
package uk.org.nt.android.app1.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.org.nt.android.app1.util.TextFormatter;

public final class UiModule_ProvideTextFormatterFactory implements Factory<TextFormatter> {
  private final UiModule module;

  private final Provider<Context> contextProvider;

  public UiModule_ProvideTextFormatterFactory(UiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TextFormatter get() {
    // The Context is fetched at each get call, and no instance is cached here, so every call
    // builds a new formatter unless an outer provider enforces the Singleton scope.
    return provideTextFormatter(module, contextProvider.get());
  }

  public static UiModule_ProvideTextFormatterFactory create(UiModule module,
      Provider<Context> contextProvider) {
    return new UiModule_ProvideTextFormatterFactory(module, contextProvider);
  }

  public static TextFormatter provideTextFormatter(UiModule instance, Context context) {
    // A null from the module method throws NullPointerException, because the provider result is
    // required to be non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideTextFormatter(context));
  }
}
