/*
 * Fills the dependency fields of a NewRegistrationBaseSocialFragment through Dagger's
 * MembersInjector contract. The constructor or the static create factory stores five providers,
 * and each injectMembers call asks every provider for a value once and writes it into the
 * fragment. Three of the values go through static setters of
 * NewRegistrationBaseFragment_MembersInjector. The cookie wrapper and install-ref utility use this
 * class's own setters.
 */
package ru.jaltanor.mobile.ui.fragments.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.utils.InstallRefUtil;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.UserInfoFetcher;

public final class NewRegistrationBaseSocialFragment_MembersInjector
    implements MembersInjector<NewRegistrationBaseSocialFragment> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<UserInfoFetcher> userInfoFetcherProvider;

  private final Provider<CookieWrapperManager> cookieWrapperManagerProvider;

  private final Provider<InstallRefUtil> installRefUtilProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public NewRegistrationBaseSocialFragment_MembersInjector(
      Provider<PushManager> pushManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<UserInfoFetcher> userInfoFetcherProvider,
      Provider<CookieWrapperManager> cookieWrapperManagerProvider,
      Provider<InstallRefUtil> installRefUtilProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.userInfoFetcherProvider = userInfoFetcherProvider;
    this.cookieWrapperManagerProvider = cookieWrapperManagerProvider;
    this.installRefUtilProvider = installRefUtilProvider;
  }

  /**
   * Gives the same result as the constructor, as a static factory that returns the MembersInjector
   * interface type.
   */
  public static MembersInjector<NewRegistrationBaseSocialFragment> create(
      Provider<PushManager> pushManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<UserInfoFetcher> userInfoFetcherProvider,
      Provider<CookieWrapperManager> cookieWrapperManagerProvider,
      Provider<InstallRefUtil> installRefUtilProvider) {
    return new NewRegistrationBaseSocialFragment_MembersInjector(pushManagerProvider, loginManagerProvider, userInfoFetcherProvider, cookieWrapperManagerProvider, installRefUtilProvider);
  }

  @Override
  public void injectMembers(NewRegistrationBaseSocialFragment instance) {
    // The first three fields are written by NewRegistrationBaseFragment_MembersInjector's setters,
    // so any change to how those fields are set belongs in that class.
    NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
    injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
    injectInstallRefUtil(instance, installRefUtilProvider.get());
  }

  /**
   * Writes the field directly, so cookieWrapperManager cannot be private in the fragment. The
   * value is stored without a null check.
   */
  public static void injectCookieWrapperManager(
      NewRegistrationBaseSocialFragment instance,
      CookieWrapperManager cookieWrapperManager) {
    instance.cookieWrapperManager = cookieWrapperManager;
  }

  public static void injectInstallRefUtil(
      NewRegistrationBaseSocialFragment instance,
      InstallRefUtil installRefUtil) {
    instance.installRefUtil = installRefUtil;
  }
}
