/*
 * Dagger members injector for MeetingsFilterActivity. It holds one Provider per dependency. When
 * injectMembers is called on an activity that already exists, it takes a value from each Provider
 * and writes it into the activity's fields. Seven values go into base-class fields through
 * BaseActivity_MembersInjector's static helpers, and only the RetrofitManager is written by this
 * class's own helper. Whether each get() returns a fresh or a shared object depends on how the
 * binding is scoped, not on this class.
 */
package ru.jaltanor.mobile.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;

public final class MeetingsFilterActivity_MembersInjector implements MembersInjector<MeetingsFilterActivity> {
  /**
   * Each Provider is final and set once in the constructor, and injectMembers reads all of them on
   * every call, so one injector can fill any number of activity instances.
   */
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DebugShake> debugShakeProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public MeetingsFilterActivity_MembersInjector(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<RetrofitManager> retrofitManagerProvider) {
    this.mAdManagerProvider = mAdManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.debugShakeProvider = debugShakeProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor, which it calls
   * directly.
   */
  public static MembersInjector<MeetingsFilterActivity> create(
      Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<RetrofitManager> retrofitManagerProvider) {
    return new MeetingsFilterActivity_MembersInjector(mAdManagerProvider,
        fsBillingManagerProvider, loginManagerProvider, configManagerProvider, remoteConfigProvider, debugShakeProvider, vipRunnerProvider, retrofitManagerProvider);
  }

  /**
   * Base-class fields are filled first and the activity's own field last. Each Provider is asked
   * once per call, so injecting the same instance twice fetches and assigns every dependency
   * again.
   */
  @Override
  public void injectMembers(MeetingsFilterActivity instance) {
    BaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
    BaseActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  /**
   * Assigns the field directly instead of through a setter, so retrofitManager on
   * MeetingsFilterActivity must stay visible to this package. The method is static and public, so
   * it can be called without an injector instance.
   */
  public static void injectRetrofitManager(MeetingsFilterActivity instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
