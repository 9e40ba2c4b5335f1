/*
 * Adapts ApiModule.provideUserService to Dagger's Factory interface. get calls the module every
 * time and stores nothing, and if the module returns null it throws a NullPointerException
 * carrying the message shown.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.jaltanor.mobile.api.UserService;

public final class ApiModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final ApiModule module;

  public ApiModule_ProvideUserServiceFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public UserService get() {
    return Preconditions.checkNotNull(
        module.provideUserService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserService> create(ApiModule module) {
    return new ApiModule_ProvideUserServiceFactory(module);
  }
}
