/*
 * Adapts ApiModule.provideErrorChecker, which returns an ApiErrorResolver, to Dagger's Factory
 * interface. Each get call asks the module again and stores nothing, and a null result raises a
 * NullPointerException.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.jaltanor.mobile.api.ApiErrorResolver;

public final class ApiModule_ProvideErrorCheckerFactory implements Factory<ApiErrorResolver> {
  private final ApiModule module;

  public ApiModule_ProvideErrorCheckerFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ApiErrorResolver get() {
    return Preconditions.checkNotNull(
        module.provideErrorChecker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiErrorResolver> create(ApiModule module) {
    return new ApiModule_ProvideErrorCheckerFactory(module);
  }
}
