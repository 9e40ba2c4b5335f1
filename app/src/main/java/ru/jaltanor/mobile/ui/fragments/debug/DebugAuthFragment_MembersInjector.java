/*
 * Supplies DebugAuthFragment with a LoginManager and a CookieWrapperManager. create and the
 * constructor only store the two providers. injectMembers asks each provider for a value, the
 * login manager first, and stores the results in the fragment's loginManager and cookieWrapper
 * fields.
 */
package ru.jaltanor.mobile.ui.fragments.debug;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.LoginManager;

public final class DebugAuthFragment_MembersInjector
    implements MembersInjector<DebugAuthFragment> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<CookieWrapperManager> cookieWrapperProvider;

  public DebugAuthFragment_MembersInjector(Provider<LoginManager> loginManagerProvider,
      Provider<CookieWrapperManager> cookieWrapperProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.cookieWrapperProvider = cookieWrapperProvider;
  }

  public static MembersInjector<DebugAuthFragment> create(
      Provider<LoginManager> loginManagerProvider,
      Provider<CookieWrapperManager> cookieWrapperProvider) {
    return new DebugAuthFragment_MembersInjector(
        loginManagerProvider, cookieWrapperProvider);
  }

  @Override
  public void injectMembers(DebugAuthFragment instance) {
    // Values are fetched here rather than in the constructor, so each injection gets whatever the
    // provider returns at that moment.
    injectLoginManager(instance, loginManagerProvider.get());
    injectCookieWrapper(instance, cookieWrapperProvider.get());
  }

  public static void injectLoginManager(DebugAuthFragment instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  /**
   * Stores the argument as given with no null check, so cookieWrapper must be reachable from this
   * package.
   */
  public static void injectCookieWrapper(DebugAuthFragment instance,
      CookieWrapperManager cookieWrapper) {
    instance.cookieWrapper = cookieWrapper;
  }
}
