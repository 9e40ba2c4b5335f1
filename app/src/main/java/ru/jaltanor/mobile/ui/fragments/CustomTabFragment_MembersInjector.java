/*
 * Writes ten injected fields of CustomTabFragment for Dagger. Nine of them belong to its parent
 * and are written through the static setters of WebViewFragment_MembersInjector. Only badgeManager
 * is set by this class's own setter. The injector holds one Provider per field and reads each once
 * per injectMembers call, which runs when CustomTabFragment asks the application component to
 * inject it in onAttach.
 */
package ru.jaltanor.mobile.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.AuthRefreshManager;
import ru.jaltanor.mobile.managers.BadgeManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.mvp.model.chat.SuperLikesRepository;

public final class CustomTabFragment_MembersInjector implements MembersInjector<CustomTabFragment> {
  /**
   * Providers for the parent's fields come first, in the order injectMembers uses them.
   * badgeManagerProvider comes last and serves the field declared in CustomTabFragment.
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

  private final Provider<BadgeManager> badgeManagerProvider;

  /**
   * Every provider type differs, so passing them in an order other than the declared one would
   * fail to compile rather than mix up the fields.
   */
  public CustomTabFragment_MembersInjector(Provider<CookieWrapperManager> cookieWrapperProvider,
      Provider<FsAdManager> adManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<SuperLikesRepository> superLikesRepositoryProvider,
      Provider<AuthRefreshManager> authRefreshManagerProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<BadgeManager> badgeManagerProvider) {
    this.cookieWrapperProvider = cookieWrapperProvider;
    this.adManagerProvider = adManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.superLikesRepositoryProvider = superLikesRepositoryProvider;
    this.authRefreshManagerProvider = authRefreshManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.badgeManagerProvider = badgeManagerProvider;
  }

  /**
   * This static factory forwards the providers unchanged to the constructor, in the same order.
   */
  public static MembersInjector<CustomTabFragment> create(
      Provider<CookieWrapperManager> cookieWrapperProvider,
      Provider<FsAdManager> adManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<SuperLikesRepository> superLikesRepositoryProvider,
      Provider<AuthRefreshManager> authRefreshManagerProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<BadgeManager> badgeManagerProvider) {
    return new CustomTabFragment_MembersInjector(cookieWrapperProvider, adManagerProvider, fsBillingManagerProvider, loginManagerProvider, configManagerProvider, pushManagerProvider, superLikesRepositoryProvider, authRefreshManagerProvider, vipRunnerProvider, badgeManagerProvider);
  }

  @Override
  public void injectMembers(CustomTabFragment instance) {
    // Parent fields are filled first, so every inherited dependency is already in place by the
    // time badgeManager is set. Each setter writes one field and does not depend on the others.
    WebViewFragment_MembersInjector.injectCookieWrapper(instance, cookieWrapperProvider.get());
    WebViewFragment_MembersInjector.injectAdManager(instance, adManagerProvider.get());
    WebViewFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    WebViewFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    WebViewFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    WebViewFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    WebViewFragment_MembersInjector.injectSuperLikesRepository(instance, superLikesRepositoryProvider.get());
    WebViewFragment_MembersInjector.injectAuthRefreshManager(instance, authRefreshManagerProvider.get());
    WebViewFragment_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    // This is the only dependency the subclass adds. A new @Inject field in CustomTabFragment
    // needs its own provider and setter here.
    injectBadgeManager(instance, badgeManagerProvider.get());
  }

  /**
   * This setter is public and static, so a caller holding a BadgeManager can set just this field,
   * as injectMembers does.
   */
  public static void injectBadgeManager(CustomTabFragment instance, BadgeManager badgeManager) {
    instance.badgeManager = badgeManager;
  }
}
