/*
 * Fills the dependency fields of a NightChatEroPromoActivity through Dagger's MembersInjector
 * contract. Eight Providers are held unresolved. Each injectMembers call pulls one value from each
 * of them: seven pass through BaseActivity_MembersInjector's static setters into inherited fields,
 * and a second RemoteConfig goes through injectRemoteConfig into the field that method writes.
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

public final class NightChatEroPromoActivity_MembersInjector implements MembersInjector<NightChatEroPromoActivity> {
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DebugShake> debugShakeProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  /**
   * Supplies the RemoteConfig for injectRemoteConfig, while remoteConfigProvider supplies the
   * base-class setter. Whether the two give the same RemoteConfig depends on their bindings.
   */
  private final Provider<RemoteConfig> remoteConfigProvider2;

  public NightChatEroPromoActivity_MembersInjector(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<RemoteConfig> remoteConfigProvider2) {
    // No get() happens here; dependencies are resolved only when injectMembers runs.
    this.mAdManagerProvider = mAdManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.debugShakeProvider = debugShakeProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.remoteConfigProvider2 = remoteConfigProvider2;
  }

  public static MembersInjector<NightChatEroPromoActivity> create(
      Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<RemoteConfig> remoteConfigProvider2) {
    // Order must match the constructor's parameters. The two RemoteConfig providers share a type,
    // so mixing them up would compile and go unnoticed.
    return new NightChatEroPromoActivity_MembersInjector(mAdManagerProvider,
        fsBillingManagerProvider, loginManagerProvider, configManagerProvider, remoteConfigProvider,
        debugShakeProvider, vipRunnerProvider, remoteConfigProvider2);
  }

  @Override
  public void injectMembers(NightChatEroPromoActivity instance) {
    // One get() per provider per call, in written order. A failing provider leaves every later
    // field unset.
    BaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
    BaseActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    // Runs after the base-class RemoteConfig setter, so this provider's value is what the field
    // written by injectRemoteConfig holds once injection is done.
    injectRemoteConfig(instance, remoteConfigProvider2.get());
  }

  public static void injectRemoteConfig(NightChatEroPromoActivity instance,
      RemoteConfig remoteConfig) {
    // Direct assignment with no null check; the value passed is stored as given.
    instance.remoteConfig = remoteConfig;
  }
}
