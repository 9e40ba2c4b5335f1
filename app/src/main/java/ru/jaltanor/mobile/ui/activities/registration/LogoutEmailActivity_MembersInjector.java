/*
 * Gives a LogoutEmailActivity its LoginManager and CookieWrapperManager as Lazy wrappers instead
 * of instances. injectMembers wraps each provider with DoubleCheck.lazy, so no manager is
 * requested until the activity first calls get(). That first result is then cached and returned by
 * every later get() on the same wrapper.
 */
package ru.jaltanor.mobile.ui.activities.registration;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.LoginManager;

public final class LogoutEmailActivity_MembersInjector implements MembersInjector<LogoutEmailActivity> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<CookieWrapperManager> cookieWrapperProvider;

  public LogoutEmailActivity_MembersInjector(final Provider<LoginManager> loginManagerProvider,
      final Provider<CookieWrapperManager> cookieWrapperProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.cookieWrapperProvider = cookieWrapperProvider;
  }

  public static MembersInjector<LogoutEmailActivity> create(
      final Provider<LoginManager> loginManagerProvider,
      final Provider<CookieWrapperManager> cookieWrapperProvider) {
    return new LogoutEmailActivity_MembersInjector(loginManagerProvider, cookieWrapperProvider);
  }

  @Override
  public void injectMembers(final LogoutEmailActivity instance) {
    // A new wrapper is built on every injectMembers call, so the cached manager belongs to one
    // activity instance and is not shared between activities through the wrapper.
    injectLoginManager(instance, DoubleCheck.lazy(loginManagerProvider));
    injectCookieWrapper(instance, DoubleCheck.lazy(cookieWrapperProvider));
  }

  public static void injectLoginManager(final LogoutEmailActivity instance,
      final Lazy<LoginManager> loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectCookieWrapper(final LogoutEmailActivity instance,
      final Lazy<CookieWrapperManager> cookieWrapper) {
    instance.cookieWrapper = cookieWrapper;
  }
}
