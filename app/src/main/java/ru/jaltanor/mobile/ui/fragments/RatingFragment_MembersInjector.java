/*
 * Fills a RatingFragment's injected fields from one provider per dependency. The constructor and
 * create only store providers, and nothing is resolved until injectMembers calls get on each. The
 * first nine values go through WebViewFragment_MembersInjector's setters, and the last four
 * through this class's own static setters, which assign RatingFragment's package-visible fields
 * directly. RatingFragment declares its own vipRunner field, so a second VipRunner provider
 * supplies it, separately from the one handed to the WebViewFragment setter.
 */
package ru.jaltanor.mobile.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.AuthRefreshManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.mvp.model.chat.SuperLikesRepository;

/**
 * Implements Dagger's MembersInjector for RatingFragment, so a single injectMembers call sets
 * every listed dependency.
 */
public final class RatingFragment_MembersInjector implements MembersInjector<RatingFragment> {
  private final Provider<CookieWrapperManager> cookieWrapperProvider;

  private final Provider<FsAdManager> adManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<SuperLikesRepository> superLikesRepositoryProvider;

  private final Provider<AuthRefreshManager> authRefreshManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider2;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<ToxicShowRules> toxicShowRulesProvider;

  /**
   * Parameter order must match create and the field order used in injectMembers, since two
   * parameters share the VipRunner type and only position tells them apart.
   */
  public RatingFragment_MembersInjector(
      Provider<CookieWrapperManager> cookieWrapperProvider,
      Provider<FsAdManager> adManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<SuperLikesRepository> superLikesRepositoryProvider,
      Provider<AuthRefreshManager> authRefreshManagerProvider,
      Provider<VipRunner> vipRunnerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<VipRunner> vipRunnerProvider2,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ToxicShowRules> toxicShowRulesProvider) {
    this.cookieWrapperProvider = cookieWrapperProvider;
    this.adManagerProvider = adManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.superLikesRepositoryProvider = superLikesRepositoryProvider;
    this.authRefreshManagerProvider = authRefreshManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.vipRunnerProvider2 = vipRunnerProvider2;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.toxicShowRulesProvider = toxicShowRulesProvider;
  }

  /**
   * Static factory taking the same providers in the same order as the constructor.
   */
  public static MembersInjector<RatingFragment> create(
      Provider<CookieWrapperManager> cookieWrapperProvider,
      Provider<FsAdManager> adManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<SuperLikesRepository> superLikesRepositoryProvider,
      Provider<AuthRefreshManager> authRefreshManagerProvider,
      Provider<VipRunner> vipRunnerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<VipRunner> vipRunnerProvider2,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ToxicShowRules> toxicShowRulesProvider) {
    return new RatingFragment_MembersInjector(cookieWrapperProvider, adManagerProvider, fsBillingManagerProvider, loginManagerProvider, configManagerProvider, pushManagerProvider, superLikesRepositoryProvider, authRefreshManagerProvider, vipRunnerProvider, abTestManagerProvider, vipRunnerProvider2, retrofitManagerProvider, toxicShowRulesProvider);
  }

  @Override
  public void injectMembers(RatingFragment instance) {
    // The WebViewFragment setters run first, then this class's own setters. Each call fetches a
    // fresh value from its provider, and the provider decides whether that is a shared instance.
    WebViewFragment_MembersInjector.injectCookieWrapper(instance, cookieWrapperProvider.get());
    WebViewFragment_MembersInjector.injectAdManager(instance, adManagerProvider.get());
    WebViewFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    WebViewFragment_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    WebViewFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    WebViewFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    WebViewFragment_MembersInjector.injectSuperLikesRepository(instance, superLikesRepositoryProvider.get());
    WebViewFragment_MembersInjector.injectAuthRefreshManager(instance, authRefreshManagerProvider.get());
    WebViewFragment_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectVipRunner(instance, vipRunnerProvider2.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectToxicShowRules(instance, toxicShowRulesProvider.get());
  }

  /**
   * These setters write the fields directly, so those fields must stay non-private and this class
   * must stay in RatingFragment's package.
   */
  public static void injectAbTestManager(RatingFragment instance, ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  /**
   * Sets the vipRunner declared on RatingFragment, the one onCreate calls init on.
   */
  public static void injectVipRunner(RatingFragment instance, VipRunner vipRunner) {
    instance.vipRunner = vipRunner;
  }

  public static void injectRetrofitManager(RatingFragment instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  public static void injectToxicShowRules(RatingFragment instance,
      ToxicShowRules toxicShowRules) {
    instance.toxicShowRules = toxicShowRules;
  }
}
