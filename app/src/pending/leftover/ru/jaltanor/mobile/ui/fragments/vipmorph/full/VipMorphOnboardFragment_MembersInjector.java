/*
 * Fills the four injected fields of a VipMorphOnboardFragment: billing and network managers, an
 * onboarding-steps manager and remote config. The first two are set through the static methods of
 * VipMorphBuyBaseFragment_MembersInjector. The last two are assigned directly here. Each
 * injectMembers call asks each provider once, in the order billing, network, onboarding steps,
 * remote config.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.managers.billing.FsBillingManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBuyBaseFragment_MembersInjector;

public final class VipMorphOnboardFragment_MembersInjector implements MembersInjector<VipMorphOnboardFragment> {
   private final Provider<FsBillingManager> fsBillingManagerProvider;

   private final Provider<RetrofitManager> retrofitManagerProvider;

   private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

   private final Provider<RemoteConfig> remoteConfigProvider;

   public VipMorphOnboardFragment_MembersInjector(Provider<FsBillingManager> fsBillingManagerProvider, Provider<RetrofitManager> retrofitManagerProvider, Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider, Provider<RemoteConfig> remoteConfigProvider) {
      this.fsBillingManagerProvider = fsBillingManagerProvider;
      this.retrofitManagerProvider = retrofitManagerProvider;
      this.onboardLocalStepsManagerProvider = onboardLocalStepsManagerProvider;
      this.remoteConfigProvider = remoteConfigProvider;
   }

   public static MembersInjector<VipMorphOnboardFragment> create(Provider<FsBillingManager> fsBillingManagerProvider, Provider<RetrofitManager> retrofitManagerProvider, Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider, Provider<RemoteConfig> remoteConfigProvider) {
      return new VipMorphOnboardFragment_MembersInjector(fsBillingManagerProvider, retrofitManagerProvider, onboardLocalStepsManagerProvider, remoteConfigProvider);
   }

   @Override
   public void injectMembers(VipMorphOnboardFragment instance) {
      // Base-class fields are set first, then this class's own; the assignments do not depend on
      // each other, so order matters only if a provider's get() has side effects.
      VipMorphBuyBaseFragment_MembersInjector.injectFsBillingManager(instance, fsBillingManagerProvider.get());
      VipMorphBuyBaseFragment_MembersInjector.injectRetrofitManager(instance, retrofitManagerProvider.get());
      injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
      injectRemoteConfig(instance, remoteConfigProvider.get());
   }

   public static void injectOnboardLocalStepsManager(VipMorphOnboardFragment instance,
       OnboardLocalStepsManager onboardLocalStepsManager) {
      instance.onboardLocalStepsManager = onboardLocalStepsManager;
   }

   /**
    * Direct assignment with no check, so a null from the provider is stored as is.
    */
   public static void injectRemoteConfig(VipMorphOnboardFragment instance, RemoteConfig remoteConfig) {
      instance.remoteConfig = remoteConfig;
   }
}
