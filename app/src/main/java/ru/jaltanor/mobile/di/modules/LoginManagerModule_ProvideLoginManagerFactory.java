/*
 * Dagger factory for LoginManager that gathers the module's three dependencies from stored
 * providers and hands them to LoginManagerModule. The cookie wrapper is not fetched directly but
 * wrapped as a Lazy. The push manager and user info fetcher are resolved eagerly on every get().
 */
package ru.jaltanor.mobile.di.modules;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.UserInfoFetcher;

/**
 * get() calls the module every time and caches nothing itself.
 */
public final class LoginManagerModule_ProvideLoginManagerFactory
    implements Factory<LoginManager> {
  private final LoginManagerModule module;

  private final Provider<CookieWrapperManager> cookieWrapperProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<UserInfoFetcher> userInfoFetcherProvider;

  public LoginManagerModule_ProvideLoginManagerFactory(LoginManagerModule module,
      Provider<CookieWrapperManager> cookieWrapperProvider, Provider<PushManager> pushManagerProvider,
      Provider<UserInfoFetcher> userInfoFetcherProvider) {
    this.module = module;
    this.cookieWrapperProvider = cookieWrapperProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.userInfoFetcherProvider = userInfoFetcherProvider;
  }

  /**
   * DoubleCheck.lazy builds a fresh Lazy on each call. That Lazy reads cookieWrapperProvider at
   * most once, on its first get(), and returns the same instance afterwards, while the other two
   * providers are queried straight away.
   */
  @Override
  public LoginManager get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLoginManager(DoubleCheck.lazy(cookieWrapperProvider), pushManagerProvider.get(), userInfoFetcherProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, used by the component.
   */
  public static Factory<LoginManager> create(LoginManagerModule module,
      Provider<CookieWrapperManager> cookieWrapperProvider, Provider<PushManager> pushManagerProvider,
      Provider<UserInfoFetcher> userInfoFetcherProvider) {
    return new LoginManagerModule_ProvideLoginManagerFactory(module, cookieWrapperProvider, pushManagerProvider, userInfoFetcherProvider);
  }
}
