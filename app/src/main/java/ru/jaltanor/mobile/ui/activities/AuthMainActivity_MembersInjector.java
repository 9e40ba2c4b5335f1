/*
 * Dagger members injector for AuthMainActivity. It keeps one provider per injected field and, in
 * injectMembers, writes them straight into the activity's package-private fields. cookieWrapper is
 * wrapped as a Lazy, while loginManager is fetched at once.
 */
package ru.jaltanor.mobile.ui.activities;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.LoginManager;

public final class AuthMainActivity_MembersInjector implements MembersInjector<AuthMainActivity> {
  private final Provider<CookieWrapperManager> cookieWrapperProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public AuthMainActivity_MembersInjector(
      Provider<CookieWrapperManager> cookieWrapperProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.cookieWrapperProvider = cookieWrapperProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<AuthMainActivity> create(
      Provider<CookieWrapperManager> cookieWrapperProvider,
      Provider<LoginManager> loginManagerProvider) {
    return new AuthMainActivity_MembersInjector(cookieWrapperProvider, loginManagerProvider);
  }

  @Override
  public void injectMembers(AuthMainActivity instance) {
    // DoubleCheck.lazy calls the provider on the first get() and returns that same instance
    // afterwards.
    injectCookieWrapper(instance, DoubleCheck.lazy(cookieWrapperProvider));
    injectLoginManager(instance, loginManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field in AuthMainActivity cannot be private.
   */
  public static void injectCookieWrapper(
      AuthMainActivity instance, Lazy<CookieWrapperManager> cookieWrapper) {
    instance.cookieWrapper = cookieWrapper;
  }

  public static void injectLoginManager(AuthMainActivity instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
