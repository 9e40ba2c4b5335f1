/*
 * Fills the injectable fields of a birthday registration fragment from four providers.
 * injectMembers reads each provider once per call and hands out whatever instance it returns at
 * that moment. The push, login and user-info instances are written through the base registration
 * fragment's injector, and the fragment's own cookieWrapperManager field is set last.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.UserInfoFetcher;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment_MembersInjector;

public final class NewRegistrationBirthdayFragment_MembersInjector implements MembersInjector<NewRegistrationBirthdayFragment> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<UserInfoFetcher> userInfoFetcherProvider;

  private final Provider<CookieWrapperManager> cookieWrapperManagerProvider;

  public NewRegistrationBirthdayFragment_MembersInjector(
      Provider<PushManager> pushManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<UserInfoFetcher> userInfoFetcherProvider,
      Provider<CookieWrapperManager> cookieWrapperManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.userInfoFetcherProvider = userInfoFetcherProvider;
    this.cookieWrapperManagerProvider = cookieWrapperManagerProvider;
  }

  /**
   * Returns a new injector that holds the four given providers; no provider is read until
   * injectMembers runs.
   */
  public static MembersInjector<NewRegistrationBirthdayFragment> create(
      Provider<PushManager> pushManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<UserInfoFetcher> userInfoFetcherProvider,
      Provider<CookieWrapperManager> cookieWrapperManagerProvider) {
    return new NewRegistrationBirthdayFragment_MembersInjector(
        pushManagerProvider,
        loginManagerProvider,
        userInfoFetcherProvider,
        cookieWrapperManagerProvider);
  }

  @Override
  public void injectMembers(NewRegistrationBirthdayFragment instance) {
    // Fields declared in the base registration fragment are assigned through that class's injector
    // rather than written here directly.
    NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
    injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
  }

  /**
   * Writes the field directly, so cookieWrapperManager must stay non-private and visible from this
   * package, or injection stops compiling.
   */
  public static void injectCookieWrapperManager(NewRegistrationBirthdayFragment instance,
      CookieWrapperManager cookieWrapperManager) {
    instance.cookieWrapperManager = cookieWrapperManager;
  }
}
