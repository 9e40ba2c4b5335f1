/*
 * Fills the dependency fields of a NightChatDarkPromoActivity through Dagger's MembersInjector
 * contract. Eight Providers are stored unresolved. Each injectMembers call takes one value from
 * each provider and writes it into the activity: seven go through BaseActivity_MembersInjector's
 * static setters for the inherited fields, and the eighth, a second RemoteConfig, goes through
 * injectRemoteConfig, which callers can also use on its own.
 */
package ru.jaltanor.mobile.ui.activities.nightchat.dark;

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

public final class NightChatDarkPromoActivity_MembersInjector implements MembersInjector<NightChatDarkPromoActivity> {
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DebugShake> debugShakeProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  /**
   * Kept apart from remoteConfigProvider: that one feeds the base-class setter and this one feeds
   * injectRemoteConfig. Whether both yield the same RemoteConfig depends on how the providers are
   * bound.
   */
  private final Provider<RemoteConfig> remoteConfigProvider2;

  public NightChatDarkPromoActivity_MembersInjector(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<RemoteConfig> remoteConfigProvider2) {
    // Only Provider references are kept here; no get() runs until injectMembers, so building the
    // injector creates no dependencies.
    this.mAdManagerProvider = mAdManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.debugShakeProvider = debugShakeProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.remoteConfigProvider2 = remoteConfigProvider2;
  }

  public static MembersInjector<NightChatDarkPromoActivity> create(
      Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<RemoteConfig> remoteConfigProvider2) {
    // Arguments follow the constructor's order exactly. Swapping the two RemoteConfig providers
    // would still compile but fill the wrong fields.
    return new NightChatDarkPromoActivity_MembersInjector(mAdManagerProvider,
        fsBillingManagerProvider, loginManagerProvider, configManagerProvider, remoteConfigProvider,
        debugShakeProvider, vipRunnerProvider, remoteConfigProvider2);
  }

  @Override
  public void injectMembers(NightChatDarkPromoActivity instance) {
    // Each get() runs once per call, top to bottom. If a provider throws, the fields after it stay
    // unset.
    BaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
    BaseActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    // Runs after every base-class setter, so the field written by injectRemoteConfig ends up
    // holding remoteConfigProvider2's value.
    injectRemoteConfig(instance, remoteConfigProvider2.get());
  }

  public static void injectRemoteConfig(NightChatDarkPromoActivity instance,
      RemoteConfig remoteConfig) {
    // Plain field write with no null check, so any value passed, null included, is stored as is.
    instance.remoteConfig = remoteConfig;
  }
}
