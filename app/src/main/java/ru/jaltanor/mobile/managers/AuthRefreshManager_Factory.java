package ru.jaltanor.mobile.managers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an AuthRefreshManager with its no-argument constructor and then sets
 * its two injected fields from the providers. Each get call asks both providers for a value, the
 * cookie manager first and then the login manager. Whether repeated calls share instances depends
 * on how those providers are scoped.
 */
public final class AuthRefreshManager_Factory implements Factory<AuthRefreshManager> {
  private final Provider<CookieWrapperManager> cookieWrapperManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public AuthRefreshManager_Factory(
      Provider<CookieWrapperManager> cookieWrapperManagerProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.cookieWrapperManagerProvider = cookieWrapperManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public AuthRefreshManager get() {
    // Field injection happens only after construction, so the AuthRefreshManager constructor
    // cannot rely on either field being set.
    AuthRefreshManager instance = newInstance();
    AuthRefreshManager_MembersInjector.injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
    AuthRefreshManager_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    return instance;
  }

  public static AuthRefreshManager_Factory create(
      Provider<CookieWrapperManager> cookieWrapperManagerProvider,
      Provider<LoginManager> loginManagerProvider) {
    return new AuthRefreshManager_Factory(cookieWrapperManagerProvider, loginManagerProvider);
  }

  /**
   * The returned object still has both dependency fields unset; callers other than get must inject
   * them themselves.
   */
  public static AuthRefreshManager newInstance() {
    return new AuthRefreshManager();
  }
}
