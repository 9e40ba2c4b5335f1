/*
 * Fills a chat screen's injected fields from fourteen providers. Seven go through the base-screen
 * injector's static setters and seven through this class's own static setters. create and the
 * constructor only store the providers, so nothing is fetched until injectMembers runs.
 * injectMembers calls get() on each provider once, in a fixed order with the base fields first.
 * The ad manager, config manager and VIP runner types each come from two separate providers, one
 * for the base-level setter and one for the chat-level setter, so the two may receive different
 * instances depending on how the providers are bound.
 */
package ru.jaltanor.mobile.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.ab.toxic.ToxicShowRules;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.meetings.FrcPromoManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  /**
   * The first seven providers feed the base-screen setters and the last seven feed this class's
   * setters; the split follows the order used in injectMembers, not the field names.
   */
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DebugShake> debugShakeProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  /**
   * Second ad manager provider, separate from mAdManagerProvider; it feeds injectAdManager on the
   * chat screen rather than the base-level setter, and the same pairing holds for the two config
   * manager and two VIP runner providers.
   */
  private final Provider<FsAdManager> adManagerProvider;

  private final Provider<ConfigManager> chatConfigManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<PackManager> packManagerProvider;

  private final Provider<VipRunner> chatVipRunnerProvider;

  private final Provider<ToxicShowRules> toxicShowRulesProvider;

  private final Provider<FrcPromoManager> frcPromoManagerProvider;

  /**
   * Arguments are positional and several share a type, so swapping two same-typed providers (for
   * example the two VipRunner ones) still compiles but sends each instance to the other setter.
   */
  public ChatActivity_MembersInjector(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<FsAdManager> adManagerProvider,
      Provider<ConfigManager> chatConfigManagerProvider,
      Provider<ABTestManager> abTestManagerProvider, Provider<PackManager> packManagerProvider,
      Provider<VipRunner> chatVipRunnerProvider, Provider<ToxicShowRules> toxicShowRulesProvider,
      Provider<FrcPromoManager> frcPromoManagerProvider) {
    this.mAdManagerProvider = mAdManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.debugShakeProvider = debugShakeProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.adManagerProvider = adManagerProvider;
    this.chatConfigManagerProvider = chatConfigManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.packManagerProvider = packManagerProvider;
    this.chatVipRunnerProvider = chatVipRunnerProvider;
    this.toxicShowRulesProvider = toxicShowRulesProvider;
    this.frcPromoManagerProvider = frcPromoManagerProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor unchanged and in the same order.
   */
  public static MembersInjector<ChatActivity> create(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<FsAdManager> adManagerProvider,
      Provider<ConfigManager> chatConfigManagerProvider,
      Provider<ABTestManager> abTestManagerProvider, Provider<PackManager> packManagerProvider,
      Provider<VipRunner> chatVipRunnerProvider, Provider<ToxicShowRules> toxicShowRulesProvider,
      Provider<FrcPromoManager> frcPromoManagerProvider) {
    return new ChatActivity_MembersInjector(mAdManagerProvider, fsBillingManagerProvider, loginManagerProvider, configManagerProvider, remoteConfigProvider, debugShakeProvider, vipRunnerProvider, adManagerProvider, chatConfigManagerProvider, abTestManagerProvider, packManagerProvider, chatVipRunnerProvider, toxicShowRulesProvider, frcPromoManagerProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    BaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
    BaseActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    injectAdManager(instance, adManagerProvider.get());
    injectConfigManager(instance, chatConfigManagerProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectPackManager(instance, packManagerProvider.get());
    injectVipRunner(instance, chatVipRunnerProvider.get());
    injectToxicShowRules(instance, toxicShowRulesProvider.get());
    injectFrcPromoManager(instance, frcPromoManagerProvider.get());
  }

  /**
   * Each static setter fills one field on an existing instance without building the whole
   * injector; it only assigns, with no null check, so passing null leaves the field null.
   */
  public static void injectAdManager(ChatActivity instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectConfigManager(ChatActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectAbTestManager(ChatActivity instance, ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectPackManager(ChatActivity instance, PackManager packManager) {
    instance.packManager = packManager;
  }

  public static void injectVipRunner(ChatActivity instance, VipRunner vipRunner) {
    instance.vipRunner = vipRunner;
  }

  public static void injectToxicShowRules(ChatActivity instance, ToxicShowRules toxicShowRules) {
    instance.toxicShowRules = toxicShowRules;
  }

  public static void injectFrcPromoManager(ChatActivity instance, FrcPromoManager frcPromoManager) {
    instance.frcPromoManager = frcPromoManager;
  }
}
