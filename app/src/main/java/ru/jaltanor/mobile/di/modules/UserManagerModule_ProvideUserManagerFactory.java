/*
 * Adapts UserManagerModule.provideUserManager to Dagger's Factory interface. get calls the module
 * on every invocation, keeps no instance, and throws a NullPointerException if the module hands
 * back null.
 */
package ru.jaltanor.mobile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.jaltanor.mobile.managers.UserManager;

public final class UserManagerModule_ProvideUserManagerFactory
    implements Factory<UserManager> {
  private final UserManagerModule module;

  public UserManagerModule_ProvideUserManagerFactory(UserManagerModule module) {
    this.module = module;
  }

  @Override
  public UserManager get() {
    return Preconditions.checkNotNull(
        module.provideUserManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserManager> create(UserManagerModule module) {
    return new UserManagerModule_ProvideUserManagerFactory(module);
  }
}
