/*
 * Fills the dependency fields of a BanActivity from nine providers. injectMembers passes seven
 * values to the BaseActivity_MembersInjector setters for the inherited fields. It then writes
 * BanActivity's own loginManager and cookieWrapperManager fields through the setters at the end of
 * the class. Each provider is asked once per call, in the order the fields are declared.
 */
package ru.jaltanor.mobile.ui.activities.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.CookieWrapperManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;

public final class BanActivity_MembersInjector implements MembersInjector<BanActivity> {
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DebugShake> debugShakeProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  /**
   * A second LoginManager source: loginManagerProvider feeds the base setter and this one feeds
   * BanActivity's loginManager field. Both share a type, so an argument swap in the constructor or
   * create compiles unnoticed.
   */
  private final Provider<LoginManager> loginManagerProvider2;

  private final Provider<CookieWrapperManager> cookieWrapperManagerProvider;

  /**
   * Only keeps the providers; no dependency is requested until injectMembers runs.
   */
  public BanActivity_MembersInjector(final Provider<FsAdManager> mAdManagerProvider,
      final Provider<FsBillingManager> fsBillingManagerProvider,
      final Provider<LoginManager> loginManagerProvider,
      final Provider<ConfigManager> configManagerProvider,
      final Provider<RemoteConfig> remoteConfigProvider,
      final Provider<DebugShake> debugShakeProvider, final Provider<VipRunner> vipRunnerProvider,
      final Provider<LoginManager> loginManagerProvider2,
      final Provider<CookieWrapperManager> cookieWrapperManagerProvider) {
    this.mAdManagerProvider = mAdManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.debugShakeProvider = debugShakeProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.loginManagerProvider2 = loginManagerProvider2;
    this.cookieWrapperManagerProvider = cookieWrapperManagerProvider;
  }

  /**
   * Static factory forwarding its arguments to the constructor unchanged.
   */
  public static MembersInjector<BanActivity> create(final Provider<FsAdManager> mAdManagerProvider,
      final Provider<FsBillingManager> fsBillingManagerProvider,
      final Provider<LoginManager> loginManagerProvider,
      final Provider<ConfigManager> configManagerProvider,
      final Provider<RemoteConfig> remoteConfigProvider,
      final Provider<DebugShake> debugShakeProvider, final Provider<VipRunner> vipRunnerProvider,
      final Provider<LoginManager> loginManagerProvider2,
      final Provider<CookieWrapperManager> cookieWrapperManagerProvider) {
    return new BanActivity_MembersInjector(mAdManagerProvider, fsBillingManagerProvider, loginManagerProvider, configManagerProvider, remoteConfigProvider, debugShakeProvider, vipRunnerProvider, loginManagerProvider2, cookieWrapperManagerProvider);
  }

  @Override
  public void injectMembers(final BanActivity instance) {
    // Inherited fields go first; a provider that throws stops the sequence and leaves the
    // remaining fields, including both BanActivity ones, unset.
    BaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
    BaseActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    // Unqualified, this resolves to this class's injectLoginManager(BanActivity, LoginManager),
    // not the base injector's method of the same name used two lines up. Two LoginManager values
    // are therefore written, one through each setter.
    injectLoginManager(instance, loginManagerProvider2.get());
    injectCookieWrapperManager(instance, cookieWrapperManagerProvider.get());
  }

  /**
   * Direct assignment with no null check, public and static so one field can be set outside
   * injectMembers.
   */
  public static void injectLoginManager(final BanActivity instance,
      final LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectCookieWrapperManager(final BanActivity instance,
      final CookieWrapperManager cookieWrapperManager) {
    instance.cookieWrapperManager = cookieWrapperManager;
  }
}
