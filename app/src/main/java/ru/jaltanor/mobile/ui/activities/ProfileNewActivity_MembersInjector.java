/*
 * Fills the injected fields of a ProfileNewActivity from fifteen providers. create and the
 * constructor only store the providers in argument order. injectMembers then calls get on each
 * provider: it passes seven values to the base activity's injector methods and eight to this
 * class's static setters, which assign straight to the activity's own fields. Several types, such
 * as ConfigManager, VipRunner and RemoteConfig, have two providers, one for the base class field
 * and one for the activity's field, and each is read with its own get call.
 */
package ru.jaltanor.mobile.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.packs.PackManager;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;

public final class ProfileNewActivity_MembersInjector implements MembersInjector<ProfileNewActivity> {
  /**
   * The providers from here through vipRunnerProvider feed fields declared in the base activity.
   */
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DebugShake> debugShakeProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  /**
   * The providers from here down feed fields declared on ProfileNewActivity itself.
   */
  private final Provider<FsAdManager> adManagerProvider;

  private final Provider<ConfigManager> configManagerProvider2;

  private final Provider<FsBillingManager> fsBillingManagerProvider2;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<PackManager> packManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider2;

  private final Provider<RemoteConfig> remoteConfigProvider2;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  /**
   * Callers must pass the providers in exactly this order. Two providers of the same type, for
   * example configManagerProvider and configManagerProvider2, can be swapped without a compile
   * error, and each value would then reach the other field.
   */
  public ProfileNewActivity_MembersInjector(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<FsAdManager> adManagerProvider,
      Provider<ConfigManager> configManagerProvider2,
      Provider<FsBillingManager> fsBillingManagerProvider2,
      Provider<ABTestManager> abTestManagerProvider, Provider<PackManager> packManagerProvider,
      Provider<VipRunner> vipRunnerProvider2, Provider<RemoteConfig> remoteConfigProvider2,
      Provider<RetrofitManager> retrofitManagerProvider) {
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
    this.packManagerProvider = packManagerProvider;
    this.vipRunnerProvider2 = vipRunnerProvider2;
    this.remoteConfigProvider2 = remoteConfigProvider2;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it only wraps the providers,
   * and no provider is read until injectMembers runs.
   */
  public static MembersInjector<ProfileNewActivity> create(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<FsAdManager> adManagerProvider,
      Provider<ConfigManager> configManagerProvider2,
      Provider<FsBillingManager> fsBillingManagerProvider2,
      Provider<ABTestManager> abTestManagerProvider, Provider<PackManager> packManagerProvider,
      Provider<VipRunner> vipRunnerProvider2, Provider<RemoteConfig> remoteConfigProvider2,
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new ProfileNewActivity_MembersInjector(mAdManagerProvider, fsBillingManagerProvider, loginManagerProvider, configManagerProvider, remoteConfigProvider, debugShakeProvider, vipRunnerProvider, adManagerProvider, configManagerProvider2, fsBillingManagerProvider2, abTestManagerProvider, packManagerProvider, vipRunnerProvider2, remoteConfigProvider2, retrofitManagerProvider);
  }

  @Override
  public void injectMembers(ProfileNewActivity instance) {
    // Each provider's get runs once per injection. Whether the base field and the activity field
    // of the same type share one instance depends on how each provider is scoped, not on this
    // class.
    BaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
    BaseActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    // The activity's own fields are set after the base class fields, so a field of the same name
    // in both classes ends up holding the value from the second provider.
    injectAdManager(instance, adManagerProvider.get());
    injectConfigManager(instance, configManagerProvider2.get());
    injectFsBillingManager(instance, fsBillingManagerProvider2.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectPackManager(instance, packManagerProvider.get());
    injectVipRunner(instance, vipRunnerProvider2.get());
    injectRemoteConfig(instance, remoteConfigProvider2.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  /**
   * Each setter is public and static so that it can be used without an injector instance. It
   * assigns one field directly, so that field must be visible from this package.
   */
  public static void injectAdManager(ProfileNewActivity instance, FsAdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectConfigManager(ProfileNewActivity instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectFsBillingManager(ProfileNewActivity instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }

  public static void injectAbTestManager(ProfileNewActivity instance,
      ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  public static void injectPackManager(ProfileNewActivity instance, PackManager packManager) {
    instance.packManager = packManager;
  }

  public static void injectVipRunner(ProfileNewActivity instance, VipRunner vipRunner) {
    instance.vipRunner = vipRunner;
  }

  public static void injectRemoteConfig(ProfileNewActivity instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectRetrofitManager(ProfileNewActivity instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
