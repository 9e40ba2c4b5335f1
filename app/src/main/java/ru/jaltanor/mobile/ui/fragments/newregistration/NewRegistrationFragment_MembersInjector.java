/*
 * Fills a NewRegistrationFragment with its dependencies. injectMembers sets the base registration
 * fields (push manager, login manager, user info fetcher), then the social base fields (cookie
 * wrapper manager, install-ref util), then the fragment's own configManager. Each provider's get()
 * is called once per injection, and the fields are written directly with no checks. initTerms
 * later reads configManager, but it tolerates a null value.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.utils.InstallRefUtil;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.UserInfoFetcher;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseSocialFragment_MembersInjector;

/**
 * Holds only providers, so one instance can fill any number of fragments in turn.
 */
public final class NewRegistrationFragment_MembersInjector implements MembersInjector<NewRegistrationFragment> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<UserInfoFetcher> userInfoFetcherProvider;

  private final Provider<CookieWrapperManager> cookieWrapperManagerProvider;

  private final Provider<InstallRefUtil> installRefUtilProvider;

  /**
   * The only provider for a field declared on NewRegistrationFragment itself; the other five go to
   * superclass fields through the base injectors.
   */
  private final Provider<ConfigManager> configManagerProvider;

  public NewRegistrationFragment_MembersInjector(Provider<PushManager> pushManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<UserInfoFetcher> userInfoFetcherProvider,
      Provider<CookieWrapperManager> cookieWrapperManagerProvider,
      Provider<InstallRefUtil> installRefUtilProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.userInfoFetcherProvider = userInfoFetcherProvider;
    this.cookieWrapperManagerProvider = cookieWrapperManagerProvider;
    this.installRefUtilProvider = installRefUtilProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. Each parameter has a distinct
   * type here, so a swapped argument fails to compile.
   */
  public static MembersInjector<NewRegistrationFragment> create(
      Provider<PushManager> pushManagerProvider, Provider<LoginManager> loginManagerProvider,
      Provider<UserInfoFetcher> userInfoFetcherProvider,
      Provider<CookieWrapperManager> cookieWrapperManagerProvider,
      Provider<InstallRefUtil> installRefUtilProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new NewRegistrationFragment_MembersInjector(pushManagerProvider, loginManagerProvider, userInfoFetcherProvider, cookieWrapperManagerProvider, installRefUtilProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(NewRegistrationFragment instance) {
    // Superclass fields come first and configManager last, matching the class hierarchy from the
    // base class down.
    NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
    NewRegistrationBaseSocialFragment_MembersInjector.injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
    NewRegistrationBaseSocialFragment_MembersInjector.injectInstallRefUtil(instance, installRefUtilProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * Public and static so other code can set this one field alone. It assigns the package-visible
   * configManager field directly.
   */
  public static void injectConfigManager(NewRegistrationFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
