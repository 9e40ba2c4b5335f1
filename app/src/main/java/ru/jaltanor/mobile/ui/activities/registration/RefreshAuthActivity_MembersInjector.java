/*
 * Dagger members injector that fills RefreshAuthActivity's injected fields from eight providers.
 * injectMembers first sets the seven fields declared on the base activity through
 * BaseActivity_MembersInjector, then sets the activity's own loginManager field. Each provider is
 * asked for a value on every injectMembers call, so whether the same objects come back depends on
 * how those providers were built.
 */
package ru.jaltanor.mobile.ui.activities.registration;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefreshAuthActivity_MembersInjector implements MembersInjector<RefreshAuthActivity> {
  // Providers for the base activity's fields, held in the order injectMembers uses them.
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DebugShake> debugShakeProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  // Second LoginManager provider, used only for the loginManager field declared on
  // RefreshAuthActivity itself; the first one feeds the base class's field of the same type.
  private final Provider<LoginManager> loginManagerProvider2;

  public RefreshAuthActivity_MembersInjector(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider, Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<DebugShake> debugShakeProvider, Provider<VipRunner> vipRunnerProvider,
      Provider<LoginManager> loginManagerProvider2) {
    this.mAdManagerProvider = mAdManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.debugShakeProvider = debugShakeProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.loginManagerProvider2 = loginManagerProvider2;
  }

  // Static factory taking the same eight providers in the same order as the constructor; swapping
  // the two LoginManager providers would swap which field each one fills.
  public static MembersInjector<RefreshAuthActivity> create(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider, Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<DebugShake> debugShakeProvider, Provider<VipRunner> vipRunnerProvider,
      Provider<LoginManager> loginManagerProvider2) {
    return new RefreshAuthActivity_MembersInjector(mAdManagerProvider, fsBillingManagerProvider, loginManagerProvider, configManagerProvider, remoteConfigProvider, debugShakeProvider, vipRunnerProvider, loginManagerProvider2);
  }

  @Override
  public void injectMembers(RefreshAuthActivity instance) {
    // Base-class fields are set first and the subclass's own field last; this must finish before
    // the activity reads any of these fields.
    BaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
    BaseActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    injectLoginManager(instance, loginManagerProvider2.get());
  }

  // Public and static so other code can set the field without a provider; it does no null check.
  public static void injectLoginManager(RefreshAuthActivity instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
