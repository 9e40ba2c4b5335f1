/*
 * Sets the loginManager field of a TokenInterceptor from a provider. injectMembers wraps the
 * provider in DoubleCheck.lazy, so the login manager is requested only when intercept first calls
 * get(), and the same instance is reused afterwards. injectLoginManager assigns the given Lazy
 * directly.
 */
package ru.jaltanor.mobile.api;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.LoginManager;

@SuppressWarnings({
    "unchecked"
})
public final class TokenInterceptor_MembersInjector implements MembersInjector<TokenInterceptor> {
  private final Provider<LoginManager> loginManagerProvider;

  public TokenInterceptor_MembersInjector(Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<TokenInterceptor> create(
      Provider<LoginManager> loginManagerProvider) {
    return new TokenInterceptor_MembersInjector(loginManagerProvider);
  }

  @Override
  public void injectMembers(TokenInterceptor instance) {
    injectLoginManager(instance, DoubleCheck.lazy(loginManagerProvider));
  }

  public static void injectLoginManager(TokenInterceptor instance,
      Lazy<LoginManager> loginManager) {
    instance.loginManager = loginManager;
  }
}
