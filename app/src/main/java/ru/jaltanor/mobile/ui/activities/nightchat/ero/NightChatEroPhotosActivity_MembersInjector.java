/*
 * Fills the dependency fields of a NightChatEroPhotosActivity through Dagger's MembersInjector
 * contract. The constructor or create receives eight Providers and keeps them without resolving
 * them. Each injectMembers call takes one value from each provider: seven are written through
 * BaseActivity_MembersInjector's static setters into the inherited fields, and the
 * EroBotBartManager is written last through injectEroBotBartManager, which can also be called
 * directly with a ready instance.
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
import ru.jaltanor.mobile.managers.nightchat.EroBotBartManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;

public final class NightChatEroPhotosActivity_MembersInjector implements MembersInjector<NightChatEroPhotosActivity> {
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DebugShake> debugShakeProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  /**
   * The only provider that serves a field outside the base class; the other seven share
   * BaseActivity_MembersInjector's setters.
   */
  private final Provider<EroBotBartManager> eroBotBartManagerProvider;

  public NightChatEroPhotosActivity_MembersInjector(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider,
      Provider<EroBotBartManager> eroBotBartManagerProvider) {
    // Providers are stored untouched, so nothing is created until injectMembers calls get().
    this.mAdManagerProvider = mAdManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.debugShakeProvider = debugShakeProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.eroBotBartManagerProvider = eroBotBartManagerProvider;
  }

  public static MembersInjector<NightChatEroPhotosActivity> create(
      Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider,
      Provider<EroBotBartManager> eroBotBartManagerProvider) {
    // Passes the providers through in the constructor's order; each type appears once here, so a
    // swap would fail to compile rather than misassign.
    return new NightChatEroPhotosActivity_MembersInjector(mAdManagerProvider,
        fsBillingManagerProvider, loginManagerProvider, configManagerProvider, remoteConfigProvider,
        debugShakeProvider, vipRunnerProvider, eroBotBartManagerProvider);
  }

  @Override
  public void injectMembers(NightChatEroPhotosActivity instance) {
    // The base-class fields are filled in this fixed order, one get() each, before the subclass
    // field. A provider that throws stops the sequence and leaves the later fields unset.
    BaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
    BaseActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    // Comes last, after every inherited field is set, and is the one step tied to this activity
    // type.
    injectEroBotBartManager(instance, eroBotBartManagerProvider.get());
  }

  public static void injectEroBotBartManager(NightChatEroPhotosActivity instance,
      EroBotBartManager eroBotBartManager) {
    // Assigns directly without checking for null; calling it again replaces the earlier manager.
    instance.eroBotBartManager = eroBotBartManager;
  }
}
