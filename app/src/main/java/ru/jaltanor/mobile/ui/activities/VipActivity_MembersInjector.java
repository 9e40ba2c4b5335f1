/*
 * Dagger MembersInjector for VipActivity. It keeps one Provider per injected field. injectMembers
 * asks each provider for a value and writes it into the instance: first the seven fields
 * VipActivity inherits from BaseActivity, through BaseActivity_MembersInjector, then VipActivity's
 * own configManager.
 */
package ru.jaltanor.mobile.ui.activities;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;

public final class VipActivity_MembersInjector implements MembersInjector<VipActivity> {
  /**
   * The constructor and create take the providers in this same order, so callers must pass them
   * positionally to match.
   */
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DebugShake> debugShakeProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  /**
   * The second ConfigManager provider feeds VipActivity's own field; the first feeds
   * BaseActivity's field of the same type. That is why two providers of one type are passed
   * separately.
   */
  private final Provider<ConfigManager> configManagerProvider2;

  public VipActivity_MembersInjector(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<ConfigManager> configManagerProvider2) {
    this.mAdManagerProvider = mAdManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.debugShakeProvider = debugShakeProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.configManagerProvider2 = configManagerProvider2;
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<VipActivity> create(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<ConfigManager> configManagerProvider2) {
    return new VipActivity_MembersInjector(mAdManagerProvider, fsBillingManagerProvider, loginManagerProvider, configManagerProvider, remoteConfigProvider, debugShakeProvider, vipRunnerProvider, configManagerProvider2);
  }

  @Override
  public void injectMembers(VipActivity instance) {
    // The inherited fields are written first, through the base class's static injectors.
    BaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
    BaseActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    // The subclass's own field is written last, from its separate provider.
    injectConfigManager(instance, configManagerProvider2.get());
  }

  /**
   * Writes the field directly, so VipActivity.configManager must be visible from this package, not
   * private.
   */
  public static void injectConfigManager(VipActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
