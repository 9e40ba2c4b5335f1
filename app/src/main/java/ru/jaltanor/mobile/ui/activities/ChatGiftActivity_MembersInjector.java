/*
 * Fills the injected fields of ChatGiftActivity from Dagger providers. injectMembers first sets
 * the seven fields handled by BaseActivity_MembersInjector, then this class's own billing, A/B
 * test and config fields. The providers are kept as given, and get() is called on each one at
 * every injectMembers call, so whether instances are shared depends on how each provider is
 * scoped.
 */
package ru.jaltanor.mobile.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;

public final class ChatGiftActivity_MembersInjector
    implements MembersInjector<ChatGiftActivity> {
  /**
   * The first seven providers feed fields set through BaseActivity_MembersInjector; the last three
   * feed the fields declared in ChatGiftActivity.
   */
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DebugShake> debugShakeProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  /**
   * A second FsBillingManager provider, used for the field declared in ChatGiftActivity, separate
   * from the one passed to the base injector; configManagerProvider2 plays the same role for
   * ConfigManager.
   */
  private final Provider<FsBillingManager> fsBillingManagerProvider2;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<ConfigManager> configManagerProvider2;

  public ChatGiftActivity_MembersInjector(
      Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider2,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<ConfigManager> configManagerProvider2) {
    this.mAdManagerProvider = mAdManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.debugShakeProvider = debugShakeProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.fsBillingManagerProvider2 = fsBillingManagerProvider2;
    this.abTestManagerProvider = abTestManagerProvider;
    this.configManagerProvider2 = configManagerProvider2;
  }

  /**
   * Forwards its arguments to the constructor in the same order. The arguments are positional and
   * two type pairs repeat, so the compiler would not catch a swap of the FsBillingManager or
   * ConfigManager providers.
   */
  public static MembersInjector<ChatGiftActivity> create(
      Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider2,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<ConfigManager> configManagerProvider2) {
    return new ChatGiftActivity_MembersInjector(
        mAdManagerProvider,
        fsBillingManagerProvider,
        loginManagerProvider,
        configManagerProvider,
        remoteConfigProvider,
        debugShakeProvider,
        vipRunnerProvider,
        fsBillingManagerProvider2,
        abTestManagerProvider,
        configManagerProvider2);
  }

  /**
   * The base-class fields are set before the subclass fields, and each provider is queried once
   * per call.
   */
  @Override
  public void injectMembers(ChatGiftActivity instance) {
    BaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
    BaseActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    injectFsBillingManager(instance, fsBillingManagerProvider2.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectConfigManager(instance, configManagerProvider2.get());
  }

  /**
   * These static setters write the package-private fields directly, so this class must stay in the
   * same package as ChatGiftActivity.
   */
  public static void injectFsBillingManager(
      ChatGiftActivity instance, FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }

  public static void injectAbTestManager(
      ChatGiftActivity instance, ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectConfigManager(
      ChatGiftActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
