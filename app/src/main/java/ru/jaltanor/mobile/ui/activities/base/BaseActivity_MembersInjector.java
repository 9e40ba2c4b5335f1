/*
 * Fills the dependency fields of a BaseActivity from Dagger providers. The seven providers are
 * captured once, through the constructor or create, and each injectMembers call asks every
 * provider for a value and assigns it through the matching static inject method. Because those
 * methods write the activity's fields directly, the fields must be visible from this package.
 */
package ru.jaltanor.mobile.ui.activities.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.utils.DebugShake;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * One provider per injected field; whether get returns a shared or a fresh object depends on the
   * binding's scope, not on this class.
   */
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DebugShake> debugShakeProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  public BaseActivity_MembersInjector(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider) {
    this.mAdManagerProvider = mAdManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.debugShakeProvider = debugShakeProvider;
    this.vipRunnerProvider = vipRunnerProvider;
  }

  /**
   * Static factory that returns the injector typed only as MembersInjector, so callers depend on
   * the interface rather than this class.
   */
  public static MembersInjector<BaseActivity> create(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider) {
    return new BaseActivity_MembersInjector(
        mAdManagerProvider,
        fsBillingManagerProvider,
        loginManagerProvider,
        configManagerProvider,
        remoteConfigProvider,
        debugShakeProvider,
        vipRunnerProvider);
  }

  /**
   * Must finish before any activity code reads these fields. Each call reads every provider again,
   * so injecting the same activity twice can replace fields with different objects when a binding
   * is unscoped.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    // Fields are set in declaration order with one provider call per field; if a provider throws,
    // the fields after it stay unset.
    injectMAdManager(instance, mAdManagerProvider.get());
    injectFsBillingManager(instance, fsBillingManagerProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectDebugShake(instance, debugShakeProvider.get());
    injectVipRunner(instance, vipRunnerProvider.get());
  }

  /**
   * Each static setter stores its argument with no check, so a null is stored as is; they can also
   * be called alone to set a single dependency.
   */
  public static void injectMAdManager(BaseActivity instance, FsAdManager mAdManager) {
    instance.mAdManager = mAdManager;
  }

  public static void injectFsBillingManager(BaseActivity instance,
      FsBillingManager fsBillingManager) {
    instance.fsBillingManager = fsBillingManager;
  }

  public static void injectLoginManager(BaseActivity instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectConfigManager(BaseActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectRemoteConfig(BaseActivity instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectDebugShake(BaseActivity instance, DebugShake debugShake) {
    instance.debugShake = debugShake;
  }

  public static void injectVipRunner(BaseActivity instance, VipRunner vipRunner) {
    instance.vipRunner = vipRunner;
  }
}
