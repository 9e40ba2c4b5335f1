/*
 * Fills the nine dependency fields of a WebViewFragment from javax.inject providers. The providers
 * are stored once, through the constructor or the static create factory. Each injectMembers call
 * then pulls one value from every provider and passes it to a matching static setter, which writes
 * the fragment field directly. The static setters take a value that is already resolved, so a
 * caller can set one field without going through any provider.
 */
package ru.jaltanor.mobile.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.AuthRefreshManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.mvp.model.chat.SuperLikesRepository;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  /**
   * Holds a provider, not a value; nothing is fetched until injectMembers runs, so whether each
   * call yields a new or a shared instance is decided by the binding behind the provider.
   */
  private final Provider<CookieWrapperManager> cookieWrapperProvider;

  private final Provider<FsAdManager> adManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<SuperLikesRepository> superLikesRepositoryProvider;

  private final Provider<AuthRefreshManager> authRefreshManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  /**
   * Every parameter has a distinct type, so passing the arguments in the wrong order fails to
   * compile instead of wiring a field to the wrong manager.
   */
  public WebViewFragment_MembersInjector(Provider<CookieWrapperManager> cookieWrapperProvider,
      Provider<FsAdManager> adManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<SuperLikesRepository> superLikesRepositoryProvider,
      Provider<AuthRefreshManager> authRefreshManagerProvider,
      Provider<VipRunner> vipRunnerProvider) {
    this.cookieWrapperProvider = cookieWrapperProvider;
    this.adManagerProvider = adManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.superLikesRepositoryProvider = superLikesRepositoryProvider;
    this.authRefreshManagerProvider = authRefreshManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
  }

  /**
   * Same as calling the constructor, but returns the MembersInjector interface type so callers do
   * not depend on this concrete class.
   */
  public static MembersInjector<WebViewFragment> create(
      Provider<CookieWrapperManager> cookieWrapperProvider,
      Provider<FsAdManager> adManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<SuperLikesRepository> superLikesRepositoryProvider,
      Provider<AuthRefreshManager> authRefreshManagerProvider,
      Provider<VipRunner> vipRunnerProvider) {
    return new WebViewFragment_MembersInjector(cookieWrapperProvider, adManagerProvider, fsBillingManagerProvider, loginManagerProvider, configManagerProvider, pushManagerProvider, superLikesRepositoryProvider, authRefreshManagerProvider, vipRunnerProvider);
  }

  /**
   * Calls get on each provider exactly once per call, in declaration order, and assigns the
   * result. Calling it again on the same fragment fetches values again and overwrites every field.
   * If one provider's get throws, the fields assigned before it stay set and the later ones stay
   * unset.
   */
  @Override
  public void injectMembers(WebViewFragment instance) {
    injectCookieWrapper(instance, cookieWrapperProvider.get());
    injectAdManager(instance, adManagerProvider.get());
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    injectSuperLikesRepository(instance, superLikesRepositoryProvider.get());
    injectAuthRefreshManager(instance, authRefreshManagerProvider.get());
    injectVipRunner(instance, vipRunnerProvider.get());
  }

  /**
   * Writes the field with no null check, so a null argument is stored as is; the fragment field
   * must be visible to this package for the direct assignment to compile.
   */
  public static void injectCookieWrapper(WebViewFragment instance,
      CookieWrapperManager cookieWrapper) {
    instance.cookieWrapper = cookieWrapper;
  }

  public static void injectAdManager(WebViewFragment instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectFsBillingManager(WebViewFragment instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }

  public static void injectLoginManager(WebViewFragment instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectConfigManager(WebViewFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectPushManager(WebViewFragment instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectSuperLikesRepository(WebViewFragment instance,
      SuperLikesRepository superLikesRepository) {
    instance.superLikesRepository = superLikesRepository;
  }

  public static void injectAuthRefreshManager(WebViewFragment instance,
      AuthRefreshManager authRefreshManager) {
    instance.authRefreshManager = authRefreshManager;
  }

  /**
   * Last in the injectMembers order, so it is the only field still unset if an earlier provider
   * fails.
   */
  public static void injectVipRunner(WebViewFragment instance, VipRunner vipRunner) {
    instance.vipRunner = vipRunner;
  }
}
