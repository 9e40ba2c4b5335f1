/*
 * Fills the three injected fields of a NewRegistrationBaseFragment from providers held by this
 * injector. The static setters assign the fields directly, and this works because the class shares
 * the fragment's package: pushManager has package access and the other two are protected.
 */
package ru.jaltanor.mobile.ui.fragments.base;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.UserInfoFetcher;

public final class NewRegistrationBaseFragment_MembersInjector implements MembersInjector<NewRegistrationBaseFragment> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<UserInfoFetcher> userInfoFetcherProvider;

  public NewRegistrationBaseFragment_MembersInjector(Provider<PushManager> pushManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<UserInfoFetcher> userInfoFetcherProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.userInfoFetcherProvider = userInfoFetcherProvider;
  }

  /**
   * Does nothing beyond the constructor; it gives a static entry point with the same three
   * providers.
   */
  public static MembersInjector<NewRegistrationBaseFragment> create(Provider<PushManager> pushManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<UserInfoFetcher> userInfoFetcherProvider) {
    return new NewRegistrationBaseFragment_MembersInjector(pushManagerProvider, loginManagerProvider, userInfoFetcherProvider);
  }

  /**
   * Each call reads all three providers again, in the order push, login, fetcher, and overwrites
   * any values set before.
   */
  @Override
  public void injectMembers(NewRegistrationBaseFragment instance) {
    injectPushManager(instance, pushManagerProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
  }

  /**
   * Static, so a single field can be set without building an injector instance.
   */
  public static void injectPushManager(NewRegistrationBaseFragment instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectLoginManager(NewRegistrationBaseFragment instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectUserInfoFetcher(NewRegistrationBaseFragment instance, UserInfoFetcher userInfoFetcher) {
    instance.userInfoFetcher = userInfoFetcher;
  }
}
