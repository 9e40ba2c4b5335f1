/*
 * Fills a ProfileActivity's injected fields from twelve providers, calling each provider once per
 * injectMembers call. Seven values go to fields inherited from BaseActivity through
 * BaseActivity_MembersInjector's static setters. Five go to fields declared on ProfileActivity
 * through the static setters below. Ad manager, config manager, billing manager and VIP runner
 * each have two providers, one for the inherited field and one for the subclass field. So the two
 * copies hold whatever the two separate get calls return, the same object only if the providers
 * share it.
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

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * The seven providers from here through vipRunnerProvider feed fields inherited from
   * BaseActivity.
   */
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DebugShake> debugShakeProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  /**
   * The five providers from here on feed fields declared on ProfileActivity itself.
   */
  private final Provider<FsAdManager> adManagerProvider;

  private final Provider<ConfigManager> configManagerProvider2;

  private final Provider<FsBillingManager> fsBillingManagerProvider2;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider2;

  /**
   * Arguments are positional, and several share a type, e.g. configManagerProvider and
   * configManagerProvider2. Swapping two of them still compiles but fills the wrong field.
   */
  public ProfileActivity_MembersInjector(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<FsAdManager> adManagerProvider,
      Provider<ConfigManager> configManagerProvider2,
      Provider<FsBillingManager> fsBillingManagerProvider2,
      Provider<ABTestManager> abTestManagerProvider, Provider<VipRunner> vipRunnerProvider2) {
    this.mAdManagerProvider = mAdManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.debugShakeProvider = debugShakeProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.adManagerProvider = adManagerProvider;
    this.configManagerProvider2 = configManagerProvider2;
    this.fsBillingManagerProvider2 = fsBillingManagerProvider2;
    this.abTestManagerProvider = abTestManagerProvider;
    this.vipRunnerProvider2 = vipRunnerProvider2;
  }

  /**
   * Takes the same twelve providers in the same order as the constructor and simply forwards them.
   */
  public static MembersInjector<ProfileActivity> create(
      Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<FsAdManager> adManagerProvider,
      Provider<ConfigManager> configManagerProvider2,
      Provider<FsBillingManager> fsBillingManagerProvider2,
      Provider<ABTestManager> abTestManagerProvider, Provider<VipRunner> vipRunnerProvider2) {
    return new ProfileActivity_MembersInjector(mAdManagerProvider, fsBillingManagerProvider, loginManagerProvider, configManagerProvider, remoteConfigProvider, debugShakeProvider, vipRunnerProvider, adManagerProvider, configManagerProvider2, fsBillingManagerProvider2, abTestManagerProvider, vipRunnerProvider2);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Base-class fields are set first; the same-typed subclass fields are then set from their own
    // providers.
    BaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
    BaseActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    // The setters below assign the subclass fields directly, so those fields must be visible from
    // this package.
    injectAdManager(instance, adManagerProvider.get());
    injectConfigManager(instance, configManagerProvider2.get());
    injectFsBillingManager(instance, fsBillingManagerProvider2.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectVipRunner(instance, vipRunnerProvider2.get());
  }

  /**
   * Static, so a single field can be set without building the whole injector, e.g. to supply one
   * value by hand.
   */
  public static void injectAdManager(ProfileActivity instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectConfigManager(ProfileActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectFsBillingManager(ProfileActivity instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }

  public static void injectAbTestManager(ProfileActivity instance, ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectVipRunner(ProfileActivity instance, VipRunner vipRunner) {
    instance.vipRunner = vipRunner;
  }
}
