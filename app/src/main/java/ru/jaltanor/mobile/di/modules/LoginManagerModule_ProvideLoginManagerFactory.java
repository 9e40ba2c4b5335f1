package ru.jaltanor.mobile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.jaltanor.mobile.managers.LoginManager;

/**
 * get() calls the module every time and caches nothing itself.
 */
public final class LoginManagerModule_ProvideLoginManagerFactory
    implements Factory<LoginManager> {
  private final LoginManagerModule module;

  public LoginManagerModule_ProvideLoginManagerFactory(LoginManagerModule module) {
    this.module = module;
  }

  @Override
  public LoginManager get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLoginManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginManager> create(LoginManagerModule module) {
    return new LoginManagerModule_ProvideLoginManagerFactory(module);
  }
}
