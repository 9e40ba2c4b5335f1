/*
 * Fills the injectable fields of a VipMorphOnboardV2Fragment from four providers supplied at
 * construction. injectMembers calls get on each provider once. It passes billing and Retrofit to
 * the base purchase fragment's static setters, then assigns the onboarding steps manager and
 * remote config directly. The public static inject methods each write exactly one subclass field,
 * with no provider involved. The providers are the only state, and they are never reassigned after
 * the constructor.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment_MembersInjector;

public final class VipMorphOnboardV2Fragment_MembersInjector implements MembersInjector<VipMorphOnboardV2Fragment> {
  /**
   * Nothing is fetched when the injector is built; each provider is consulted only when
   * injectMembers runs.
   */
  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public VipMorphOnboardV2Fragment_MembersInjector(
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
   * A factory that returns the interface type, so code that wires fragments can hold a
   * MembersInjector without naming this class.
   */
  public static MembersInjector<VipMorphOnboardV2Fragment> create(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new VipMorphOnboardV2Fragment_MembersInjector(
        fsBillingManagerProvider,
        retrofitManagerProvider,
        onboardLocalStepsManagerProvider,
        remoteConfigProvider);
  }

  @Override
  public void injectMembers(VipMorphOnboardV2Fragment instance) {
    // Base-class fields come first and go through the base injector, whose static methods know
    // where those fields are declared.
    VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(
        instance, fsBillingManagerProvider.get());
    VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(
        instance, retrofitManagerProvider.get());
    // onboardLocalStepsManager and remoteConfig are assigned directly, so they must not be private
    // on VipMorphOnboardV2Fragment.
    instance.onboardLocalStepsManager = onboardLocalStepsManagerProvider.get();
    instance.remoteConfig = remoteConfigProvider.get();
  }

  public static void injectOnboardLocalStepsManager(VipMorphOnboardV2Fragment instance,
      OnboardLocalStepsManager onboardLocalStepsManager) {
    instance.onboardLocalStepsManager = onboardLocalStepsManager;
  }

  /**
   * Writes remoteConfig alone, with no provider lookup; the caller supplies the value to store.
   */
  public static void injectRemoteConfig(VipMorphOnboardV2Fragment instance,
      RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
