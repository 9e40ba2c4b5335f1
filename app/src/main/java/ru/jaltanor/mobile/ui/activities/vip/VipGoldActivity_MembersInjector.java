/*
 * Fills the injected fields of VipGoldActivity from Dagger providers. injectMembers first sets the
 * seven fields declared on BaseActivity through BaseActivity's own injector, then the two fields
 * VipGoldActivity declares through the static helpers below. Each provider's get is called once
 * per injection, so whether instances are shared with other classes depends on how the bindings
 * are scoped.
 */
package ru.jaltanor.mobile.ui.activities.vip;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.AdvDisableManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;

public final class VipGoldActivity_MembersInjector implements MembersInjector<VipGoldActivity> {
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DebugShake> debugShakeProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  /**
   * A second ConfigManager provider, used for the field VipGoldActivity declares itself, separate
   * from the one feeding BaseActivity's field.
   */
  private final Provider<ConfigManager> configManagerProvider2;

  private final Provider<AdvDisableManager> advDisableManagerProvider;

  public VipGoldActivity_MembersInjector(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DebugShake> debugShakeProvider, Provider<VipRunner> vipRunnerProvider,
      Provider<ConfigManager> configManagerProvider2,
      Provider<AdvDisableManager> advDisableManagerProvider) {
    this.mAdManagerProvider = mAdManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.debugShakeProvider = debugShakeProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.configManagerProvider2 = configManagerProvider2;
    this.advDisableManagerProvider = advDisableManagerProvider;
  }

  /**
   * Static factory taking the same nine providers in the same order as the constructor.
   */
  public static MembersInjector<VipGoldActivity> create(
      Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DebugShake> debugShakeProvider, Provider<VipRunner> vipRunnerProvider,
      Provider<ConfigManager> configManagerProvider2,
      Provider<AdvDisableManager> advDisableManagerProvider) {
    return new VipGoldActivity_MembersInjector(mAdManagerProvider, fsBillingManagerProvider, loginManagerProvider, configManagerProvider, remoteConfigProvider, debugShakeProvider, vipRunnerProvider, configManagerProvider2, advDisableManagerProvider);
  }

  /**
   * Base-class fields are assigned before this class's own. The two ConfigManager assignments draw
   * from separate providers and target different declared fields.
   */
  @Override
  public void injectMembers(VipGoldActivity instance) {
    BaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
    BaseActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    injectConfigManager(instance, configManagerProvider2.get());
    injectAdvDisableManager(instance, advDisableManagerProvider.get());
  }

  /**
   * Writes straight to the field. This works only because this class shares VipGoldActivity's
   * package and the field is not private.
   */
  public static void injectConfigManager(VipGoldActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectAdvDisableManager(VipGoldActivity instance,
      AdvDisableManager advDisableManager) {
    instance.advDisableManager = advDisableManager;
  }
}
