/*
 * Fills the injectable fields of a VipMorphOnboardFragment from four providers that are fixed at
 * construction. injectMembers resolves each provider once per call. The billing and Retrofit
 * values go to the base purchase fragment's injector, and the two onboarding fields are then set
 * directly. The static inject methods each set a single field from a value the caller already
 * holds. The only state is the four final provider references, so one injector can fill any number
 * of fragments.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.onboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment_MembersInjector;

public final class VipMorphOnboardFragment_MembersInjector implements MembersInjector<VipMorphOnboardFragment> {
  /**
   * Providers are kept unresolved here; get is called only inside injectMembers, so nothing is
   * produced until a fragment is actually injected.
   */
  private final Provider<FsBillingManager> fsBillingManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public VipMorphOnboardFragment_MembersInjector(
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
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on this class.
   */
  public static MembersInjector<VipMorphOnboardFragment> create(
      Provider<FsBillingManager> fsBillingManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new VipMorphOnboardFragment_MembersInjector(
        fsBillingManagerProvider,
        retrofitManagerProvider,
        onboardLocalStepsManagerProvider,
        remoteConfigProvider);
  }

  @Override
  public void injectMembers(VipMorphOnboardFragment instance) {
    // Fields declared by the base purchase fragment are set through that base injector's static
    // setters, and they are set before this subclass's own fields.
    VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(
        instance, fsBillingManagerProvider.get());
    VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(
        instance, retrofitManagerProvider.get());
    // Because these two fields are assigned directly from this class, they cannot be private on
    // the fragment.
    instance.onboardLocalStepsManager = onboardLocalStepsManagerProvider.get();
    instance.remoteConfig = remoteConfigProvider.get();
  }

  public static void injectOnboardLocalStepsManager(VipMorphOnboardFragment instance,
      OnboardLocalStepsManager onboardLocalStepsManager) {
    instance.onboardLocalStepsManager = onboardLocalStepsManager;
  }

  public static void injectRemoteConfig(VipMorphOnboardFragment instance,
      RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
