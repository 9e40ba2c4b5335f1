/*
 * Fills the dependency fields of a LentaSubmitActivity from nine providers. The constructor or
 * create stores the providers. injectMembers then takes one value from each provider in a fixed
 * order. The first seven values go to BaseActivity_MembersInjector's static setters for the fields
 * the base activity declares. The last two are written to the activity's own abTestManager and
 * vipRunner through the two static setters in this class.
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

public final class LentaSubmitActivity_MembersInjector implements MembersInjector<LentaSubmitActivity> {
  /**
   * Providers are held instead of their values, so every injectMembers call asks each provider
   * again.
   */
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DebugShake> debugShakeProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  /**
   * This is a second VipRunner provider, separate from vipRunnerProvider. It feeds the field
   * written by injectVipRunner below, while the first one goes to the base-class setter.
   */
  private final Provider<VipRunner> secondVipRunnerProvider;

  /**
   * Order of arguments matters: the seventh and ninth parameters share the type
   * Provider<VipRunner>, so swapping them still compiles but sends each runner to the other
   * setter.
   */
  public LentaSubmitActivity_MembersInjector(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<ABTestManager> abTestManagerProvider,
      Provider<VipRunner> secondVipRunnerProvider) {
    this.mAdManagerProvider = mAdManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.debugShakeProvider = debugShakeProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.secondVipRunnerProvider = secondVipRunnerProvider;
  }

  /**
   * Static factory that does the same as the constructor and takes the providers in the same
   * order.
   */
  public static MembersInjector<LentaSubmitActivity> create(
      Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<ABTestManager> abTestManagerProvider,
      Provider<VipRunner> secondVipRunnerProvider) {
    return new LentaSubmitActivity_MembersInjector(mAdManagerProvider, fsBillingManagerProvider,
        loginManagerProvider, configManagerProvider, remoteConfigProvider, debugShakeProvider,
        vipRunnerProvider, abTestManagerProvider, secondVipRunnerProvider);
  }

  @Override
  public void injectMembers(LentaSubmitActivity instance) {
    // Base-class fields are set first, so the activity's own two fields below are written only
    // after the base activity's vipRunner has been filled.
    BaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
    BaseActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectVipRunner(instance, secondVipRunnerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package. A null from the
   * provider is stored as it is.
   */
  public static void injectAbTestManager(LentaSubmitActivity instance,
      ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  /**
   * Sets the activity's own vipRunner from secondVipRunnerProvider. This is a different write from
   * the BaseActivity_MembersInjector.injectVipRunner call made earlier in injectMembers.
   */
  public static void injectVipRunner(LentaSubmitActivity instance, VipRunner vipRunner) {
    instance.vipRunner = vipRunner;
  }
}
