/*
 * Dagger factory for LoginManager. It holds providers for the cookie wrapper, the push manager and
 * the user info fetcher. get passes the cookie wrapper as a Lazy and resolves the other two at
 * once. It then builds the object through newInstance, and create wires a new factory from the
 * three providers.
 */
package ru.jaltanor.mobile.managers;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginManager_Factory implements Factory<LoginManager> {
  private final Provider<CookieWrapperManager> cookieWrapperProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<UserInfoFetcher> userInfoFetcherProvider;

  public LoginManager_Factory(Provider<CookieWrapperManager> cookieWrapperProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<UserInfoFetcher> userInfoFetcherProvider) {
    this.cookieWrapperProvider = cookieWrapperProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.userInfoFetcherProvider = userInfoFetcherProvider;
  }

  @Override
  public LoginManager get() {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it only on first get() and returns
    // the same object afterward. This delays creating CookieWrapperManager until LoginManager
    // first uses it.
    return newInstance(DoubleCheck.lazy(cookieWrapperProvider), pushManagerProvider.get(), userInfoFetcherProvider.get());
  }

  public static LoginManager_Factory create(Provider<CookieWrapperManager> cookieWrapperProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<UserInfoFetcher> userInfoFetcherProvider) {
    return new LoginManager_Factory(cookieWrapperProvider, pushManagerProvider, userInfoFetcherProvider);
  }

  public static LoginManager newInstance(Lazy<CookieWrapperManager> cookieWrapper,
      PushManager pushManager, UserInfoFetcher userInfoFetcher) {
    return new LoginManager(cookieWrapper, pushManager, userInfoFetcher);
  }
}
