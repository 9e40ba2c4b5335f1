/*
 * Supplies a VipMorphActivity with its dependencies, holding one javax.inject Provider for each of
 * eleven dependencies. injectMembers calls get on each provider in turn. The first seven values go
 * into base-activity fields through BaseActivity_MembersInjector, and the last four go into the
 * activity's own fields through this class's static setters. Pass the providers to the constructor
 * or create in the same order they are declared, then call injectMembers before the activity uses
 * any of those fields.
 */
package ru.jaltanor.mobile.ui.activities.vipmorph;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.AdvDisableManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.FsAdManager;
import ru.jaltanor.mobile.managers.LoginManager;
import ru.jaltanor.mobile.managers.UserInfoFetcher;
import ru.jaltanor.mobile.managers.ab.ABTestManager;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity_MembersInjector;
import ru.jaltanor.mobile.utils.DebugShake;

public final class VipMorphActivity_MembersInjector implements MembersInjector<VipMorphActivity> {
  /**
   * Each field holds a Provider, not a value, so every injectMembers call runs get again. Whether
   * it returns the same object each time is decided by the provider's binding.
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
   * The last three providers are what set this injector apart from the one for
   * PointsVipPromoActivity, which has no matching fields.
   */
  private final Provider<AdvDisableManager> advDisableManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<UserInfoFetcher> userInfoFetcherProvider;

  /**
   * Only stores the providers without calling them, so nothing is built until injectMembers runs.
   */
  public VipMorphActivity_MembersInjector(Provider<FsAdManager> mAdManagerProvider,
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<AdvDisableManager> advDisableManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<UserInfoFetcher> userInfoFetcherProvider) {
    this.mAdManagerProvider = mAdManagerProvider;
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.debugShakeProvider = debugShakeProvider;
    this.vipRunnerProvider = vipRunnerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.advDisableManagerProvider = advDisableManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.userInfoFetcherProvider = userInfoFetcherProvider;
  }

  /**
   * Same effect as the constructor, typed as Dagger's MembersInjector so callers depend only on
   * that interface.
   */
  public static MembersInjector<VipMorphActivity> create(
      Provider<FsAdManager> mAdManagerProvider, Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DebugShake> debugShakeProvider,
      Provider<VipRunner> vipRunnerProvider, Provider<RetrofitManager> retrofitManagerProvider,
      Provider<AdvDisableManager> advDisableManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<UserInfoFetcher> userInfoFetcherProvider) {
    return new VipMorphActivity_MembersInjector(mAdManagerProvider, fsBillingManagerProvider, loginManagerProvider, configManagerProvider, remoteConfigProvider, debugShakeProvider, vipRunnerProvider, retrofitManagerProvider, advDisableManagerProvider, abTestManagerProvider, userInfoFetcherProvider);
  }

  @Override
  public void injectMembers(VipMorphActivity instance) {
    // Writes base-class fields first. If any provider's get throws, every field after it in this
    // sequence stays unset.
    BaseActivity_MembersInjector.injectMAdManager(instance, mAdManagerProvider.get());
    BaseActivity_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
    BaseActivity_MembersInjector.injectLoginManager(instance, loginManagerProvider.get());
    BaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BaseActivity_MembersInjector.injectDebugShake(instance, debugShakeProvider.get());
    BaseActivity_MembersInjector.injectVipRunner(instance, vipRunnerProvider.get());
    // From here on the fields belong to VipMorphActivity itself, set through the static setters
    // below.
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectAdvDisableManager(instance, advDisableManagerProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectUserInfoFetcher(instance, userInfoFetcherProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible from this package. It can also be called
   * alone, outside injectMembers, with any value including null.
   */
  public static void injectRetrofitManager(VipMorphActivity instance,
      RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  /**
   * Assigns advDisableManager directly on the instance, with no check on the value.
   */
  public static void injectAdvDisableManager(VipMorphActivity instance,
      AdvDisableManager advDisableManager) {
    instance.advDisableManager = advDisableManager;
  }

  /**
   * Assigns abTestManager directly. The field's name differs from its type ABTestManager only in
   * case.
   */
  public static void injectAbTestManager(VipMorphActivity instance, ABTestManager abTestManager) {
    instance.abTestManager = abTestManager;
  }

  /**
   * The last field injectMembers writes, so it is set only once every earlier provider has
   * returned.
   */
  public static void injectUserInfoFetcher(VipMorphActivity instance,
      UserInfoFetcher userInfoFetcher) {
    instance.userInfoFetcher = userInfoFetcher;
  }
}
