/*
 * Fills a NewRegistrationFacebookReturnFragment with its dependencies, taking one value from each
 * of six providers. injectMembers writes the fields in a fixed order: first the base registration
 * fields (push manager, login manager, user info fetcher), then the social base fields (cookie
 * wrapper manager, install-ref util), and last the fragment's own loginManager field. That last
 * field is filled from a separate LoginManager provider, so the base-class login manager and the
 * fragment's own one can come from different bindings. Each provider's get() is called once per
 * injectMembers call, so a provider that builds new objects gives each injected fragment fresh
 * instances.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.utils.InstallRefUtil;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.UserInfoFetcher;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseFragment_MembersInjector;
import ru.jaltanor.mobile.ui.fragments.base.NewRegistrationBaseSocialFragment_MembersInjector;

/**
 * Holds only providers and no fragment state, so one instance can inject any number of fragments
 * in turn.
 */
public final class NewRegistrationFacebookReturnFragment_MembersInjector implements MembersInjector<NewRegistrationFacebookReturnFragment> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<UserInfoFetcher> userInfoFetcherProvider;

  private final Provider<CookieWrapperManager> cookieWrapperManagerProvider;

  private final Provider<InstallRefUtil> installRefUtilProvider;

  /**
   * Feeds the loginManager field declared on the fragment class itself, not the one set through
   * NewRegistrationBaseFragment_MembersInjector.
   */
  private final Provider<LoginManager> fragmentLoginManagerProvider;

  public NewRegistrationFacebookReturnFragment_MembersInjector(
      Provider<PushManager> pushManagerProvider, Provider<LoginManager> loginManagerProvider,
      Provider<UserInfoFetcher> userInfoFetcherProvider,
      Provider<CookieWrapperManager> cookieWrapperManagerProvider,
      Provider<InstallRefUtil> installRefUtilProvider,
      Provider<LoginManager> fragmentLoginManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.userInfoFetcherProvider = userInfoFetcherProvider;
    this.cookieWrapperManagerProvider = cookieWrapperManagerProvider;
    this.installRefUtilProvider = installRefUtilProvider;
    this.fragmentLoginManagerProvider = fragmentLoginManagerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. Two parameters share the type
   * Provider<LoginManager>, so swapping them still compiles but fills the two login-manager fields
   * from the wrong providers.
   */
  public static MembersInjector<NewRegistrationFacebookReturnFragment> create(
      Provider<PushManager> pushManagerProvider, Provider<LoginManager> loginManagerProvider,
      Provider<UserInfoFetcher> userInfoFetcherProvider,
      Provider<CookieWrapperManager> cookieWrapperManagerProvider,
      Provider<InstallRefUtil> installRefUtilProvider,
      Provider<LoginManager> fragmentLoginManagerProvider) {
    return new NewRegistrationFacebookReturnFragment_MembersInjector(pushManagerProvider, loginManagerProvider, userInfoFetcherProvider, cookieWrapperManagerProvider, installRefUtilProvider, fragmentLoginManagerProvider);
  }

  @Override
  public void injectMembers(NewRegistrationFacebookReturnFragment instance) {
    NewRegistrationBaseFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    NewRegistrationBaseFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    NewRegistrationBaseFragment_MembersInjector.injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
    NewRegistrationBaseSocialFragment_MembersInjector.injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
    NewRegistrationBaseSocialFragment_MembersInjector.injectInstallRefUtil(instance, installRefUtilProvider.get());
    injectLoginManager(instance, fragmentLoginManagerProvider.get());
  }

  /**
   * Public and static so other code can set this one field without building the whole injector. It
   * assigns the field directly, which needs loginManager to be visible from this package.
   */
  public static void injectLoginManager(NewRegistrationFacebookReturnFragment instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
