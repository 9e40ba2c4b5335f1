package ru.jaltanor.mobile.managers;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the cookieWrapperManager and loginManager fields of an already built AuthRefreshManager.
 * injectMembers takes one value from each provider and passes it to the static inject methods,
 * which the factory also calls directly after construction. Those methods assign the fields
 * directly, so the fields must remain accessible from this package.
 */
public final class AuthRefreshManager_MembersInjector implements MembersInjector<AuthRefreshManager> {
  private final Provider<CookieWrapperManager> cookieWrapperManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public AuthRefreshManager_MembersInjector(
      Provider<CookieWrapperManager> cookieWrapperManagerProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.cookieWrapperManagerProvider = cookieWrapperManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<AuthRefreshManager> create(
      Provider<CookieWrapperManager> cookieWrapperManagerProvider,
      Provider<LoginManager> loginManagerProvider) {
    return new AuthRefreshManager_MembersInjector(cookieWrapperManagerProvider, loginManagerProvider);
  }

  @Override
  public void injectMembers(AuthRefreshManager instance) {
    // Uses the same order as the factory: the cookie manager is fetched and set before the login
    // manager.
    injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
  }

  public static void injectCookieWrapperManager(AuthRefreshManager instance,
      CookieWrapperManager cookieWrapperManager) {
    // Plain assignment with no null check, so a null from the provider is stored as is.
    instance.cookieWrapperManager = cookieWrapperManager;
  }

  public static void injectLoginManager(AuthRefreshManager instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
