/*
 * Supplies a PointsVipPromoActivity with its dependencies. The injector keeps one javax.inject
 * Provider per dependency. injectMembers asks each provider for a value and writes it into the
 * activity. Seven of the values go into base-activity fields through
 * BaseActivity_MembersInjector's static setters, and the RetrofitManager goes into the activity's
 * own field. Build it with the constructor or create, passing the eight providers in the same
 * order, and call injectMembers before the activity reads any of these fields.
 */
package ru.jaltanor.mobile.ui.activities.store;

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

public final class PointsVipPromoActivity_MembersInjector implements MembersInjector<PointsVipPromoActivity> {
  /**
   * Providers are kept instead of values, so each injectMembers call runs get again. Whether that
   * returns a shared object or a fresh one depends on how the provider was bound, not on this
   * class.
   */
  private final Provider<FsAdManager> mAdManagerProvider;

  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DebugShake> debugShakeProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until
   * injectMembers runs.
   */
  public PointsVipPromoActivity_MembersInjector(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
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
   * Does the same as the constructor but returns the object typed as Dagger's MembersInjector
   * interface, so callers only depend on that interface.
   */
  public static MembersInjector<PointsVipPromoActivity> create(
      Provider<FsAdManager> mAdManagerProvider, Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<RetrofitManager> retrofitManagerProvider) {
    return new PointsVipPromoActivity_MembersInjector(mAdManagerProvider, fsBillingManagerProvider, loginManagerProvider, configManagerProvider, remoteConfigProvider, debugShakeProvider, vipRunnerProvider, retrofitManagerProvider);
  }

  @Override
  public void injectMembers(PointsVipPromoActivity instance) {
    // Fields are filled one provider at a time, base-class fields first. If a provider's get
    // throws, the fields after it stay unset.
    BaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
    BaseActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    // The only field declared on this activity rather than its base class, so it is written by
    // this class's own setter.
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's retrofitManager must be visible from this
   * package. It is called from injectMembers but also works alone with any value given, null
   * included.
   */
  public static void injectRetrofitManager(PointsVipPromoActivity instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
