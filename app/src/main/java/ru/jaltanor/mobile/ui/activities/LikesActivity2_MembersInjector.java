/*
 * Fills the dependency fields of a LikesActivity2 from eight providers. injectMembers first passes
 * seven values to BaseActivity_MembersInjector's static setters for base-class fields. It then
 * writes the activity's own configManager through injectConfigManager. Two providers therefore
 * supply a ConfigManager: configManagerProvider goes to the base setter, and
 * secondConfigManagerProvider goes to the field that onCreate checks.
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

public final class LikesActivity2_MembersInjector implements MembersInjector<LikesActivity2> {
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DebugShake> debugShakeProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  /**
   * Feeds LikesActivity2.configManager, the field that onCreate reads. It is kept apart from
   * configManagerProvider, which goes to the base-class setter.
   */
  private final Provider<ConfigManager> secondConfigManagerProvider;

  /**
   * The fourth and eighth parameters have the same type, so passing them in swapped order compiles
   * and sends each ConfigManager to the other field.
   */
  public LikesActivity2_MembersInjector(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<ConfigManager> secondConfigManagerProvider) {
    this.mAdManagerProvider = mAdManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.debugShakeProvider = debugShakeProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.secondConfigManagerProvider = secondConfigManagerProvider;
  }

  /**
   * Static factory equal to the constructor, with the providers in the same order.
   */
  public static MembersInjector<LikesActivity2> create(
      Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<ConfigManager> secondConfigManagerProvider) {
    return new LikesActivity2_MembersInjector(mAdManagerProvider, fsBillingManagerProvider,
        loginManagerProvider, configManagerProvider, remoteConfigProvider, debugShakeProvider,
        vipRunnerProvider, secondConfigManagerProvider);
  }

  @Override
  public void injectMembers(LikesActivity2 instance) {
    // Each get() happens at injection time and in this order: base-class fields first, then the
    // subclass's own field.
    BaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
    BaseActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    // Runs last, so configManager is already set when onCreate calls getConfig on it, as long as
    // injection comes first, which onCreate ensures.
    injectConfigManager(instance, secondConfigManagerProvider.get());
  }

  /**
   * Plain field write with no check. A null from the provider is stored as is and would make the
   * getConfig call in onCreate throw NullPointerException.
   */
  public static void injectConfigManager(LikesActivity2 instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
