/*
 * Fills the injectable fields of a VipMorphOnboardV1Fragment from four providers fixed at
 * construction. On each injectMembers call, every provider is asked for a value once. The two base
 * purchase fields are delegated to VipMorphBuyBaseFragment_MembersInjector, and the two onboarding
 * fields are written straight onto the instance. The two static inject methods let a caller set
 * the onboarding manager or the remote config on its own. The injector keeps no per-fragment
 * state, so a single instance can be reused.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment_MembersInjector;

public final class VipMorphOnboardV1Fragment_MembersInjector implements MembersInjector<VipMorphOnboardV1Fragment> {
  /**
   * All four providers are final and are never resolved in the constructor; resolution happens
   * only during injectMembers.
   */
  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public VipMorphOnboardV1Fragment_MembersInjector(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.fsBillingManagerProvider = fsBillingManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.onboardLocalStepsManagerProvider = onboardLocalStepsManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Builds a new injector each call; the only difference from the constructor is that the result
   * is exposed as the MembersInjector interface.
   */
  public static MembersInjector<VipMorphOnboardV1Fragment> create(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new VipMorphOnboardV1Fragment_MembersInjector(
        fsBillingManagerProvider,
        retrofitManagerProvider,
        onboardLocalStepsManagerProvider,
        remoteConfigProvider);
  }

  @Override
  public void injectMembers(VipMorphOnboardV1Fragment instance) {
    // The base-class setters run first, so FsBillingManager and RetrofitManager are already in
    // place when the subclass fields are assigned.
    VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(
        instance, fsBillingManagerProvider.get());
    VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(
        instance, retrofitManagerProvider.get());
    // These two assignments write to the fields directly, which requires them to be visible from
    // this package.
    instance.onboardLocalStepsManager = onboardLocalStepsManagerProvider.get();
    instance.remoteConfig = remoteConfigProvider.get();
  }

  public static void injectOnboardLocalStepsManager(VipMorphOnboardV1Fragment instance,
      OnboardLocalStepsManager onboardLocalStepsManager) {
    instance.onboardLocalStepsManager = onboardLocalStepsManager;
  }

  /**
   * Sets only remoteConfig and leaves every other field untouched, so it can be used where just
   * that one value needs replacing.
   */
  public static void injectRemoteConfig(VipMorphOnboardV1Fragment instance,
      RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
