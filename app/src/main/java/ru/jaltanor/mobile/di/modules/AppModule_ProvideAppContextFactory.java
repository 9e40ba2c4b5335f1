/*
 * Supplies a Context for injection. On each call to get, it fetches the application object from
 * appProvider and passes it to the AppModule's provideAppContext. A null result is rejected rather
 * than injected.
 */
package ru.jaltanor.mobile.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltanor.mobile.Fotostrana;

public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Fotostrana> appProvider;

  public AppModule_ProvideAppContextFactory(AppModule module, Provider<Fotostrana> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    // The application is resolved through the provider at call time, not when the factory is
    // constructed.
    return provideAppContext(module, appProvider.get());
  }

  public static AppModule_ProvideAppContextFactory create(AppModule module,
      Provider<Fotostrana> appProvider) {
    return new AppModule_ProvideAppContextFactory(module, appProvider);
  }

  /**
   * This static form lets callers that already hold the module and the application obtain the
   * Context without a factory instance.
   */
  public static Context provideAppContext(AppModule instance, Fotostrana app) {
    // checkNotNullFromProvides throws a NullPointerException if provideAppContext returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext(app));
  }
}
