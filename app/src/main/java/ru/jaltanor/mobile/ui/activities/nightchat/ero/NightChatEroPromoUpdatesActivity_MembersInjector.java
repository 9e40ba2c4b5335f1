/*
 * Fills the dependency fields of a NightChatEroPromoUpdatesActivity through Dagger's
 * MembersInjector contract. Eight Providers come in once and are kept unresolved. Every
 * injectMembers call draws one value from each: seven flow through BaseActivity_MembersInjector's
 * static setters into inherited fields, then a second RemoteConfig is written through
 * injectRemoteConfig, which is also usable alone with an existing instance.
 */
package ru.jaltanor.mobile.ui.activities.nightchat.ero;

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

public final class NightChatEroPromoUpdatesActivity_MembersInjector implements MembersInjector<NightChatEroPromoUpdatesActivity> {
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DebugShake> debugShakeProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  /**
   * Paired with remoteConfigProvider: that one feeds the base-class setter and this one feeds
   * injectRemoteConfig. Whether they hand out one shared RemoteConfig is decided by their
   * bindings.
   */
  private final Provider<RemoteConfig> remoteConfigProvider2;

  public NightChatEroPromoUpdatesActivity_MembersInjector(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<RemoteConfig> remoteConfigProvider2) {
    // Only references are stored; the providers are first asked for values inside injectMembers.
    this.mAdManagerProvider = mAdManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.debugShakeProvider = debugShakeProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.remoteConfigProvider2 = remoteConfigProvider2;
  }

  public static MembersInjector<NightChatEroPromoUpdatesActivity> create(
      Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<RemoteConfig> remoteConfigProvider2) {
    // Forwards the providers in constructor order. Because two of them are RemoteConfig providers,
    // a swap there would compile and fill the wrong fields.
    return new NightChatEroPromoUpdatesActivity_MembersInjector(mAdManagerProvider,
        fsBillingManagerProvider, loginManagerProvider, configManagerProvider, remoteConfigProvider,
        debugShakeProvider, vipRunnerProvider, remoteConfigProvider2);
  }

  @Override
  public void injectMembers(NightChatEroPromoUpdatesActivity instance) {
    // Each provider is read once per call, in this order. If one throws, the later fields remain
    // unset.
    BaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
    BaseActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    // Last step, after all base-class setters, so remoteConfigProvider2's value is what the field
    // written by injectRemoteConfig keeps.
    injectRemoteConfig(instance, remoteConfigProvider2.get());
  }

  public static void injectRemoteConfig(NightChatEroPromoUpdatesActivity instance,
      RemoteConfig remoteConfig) {
    // Stores the argument directly, null included; a later call replaces the earlier value.
    instance.remoteConfig = remoteConfig;
  }
}
