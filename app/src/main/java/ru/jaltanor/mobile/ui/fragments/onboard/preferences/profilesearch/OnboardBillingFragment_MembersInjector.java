/*
 * Injects an OnboardBillingFragment with the three inherited onboarding dependencies and a
 * VipRunner. injectMembers first fills the base fields through the static setters of
 * BaseBindingOnboardFragment_MembersInjector, then sets vipRunner through its own static setter.
 * Each provider is kept from construction and queried once per injectMembers call.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.vip.VipRunner;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment_MembersInjector;

public final class OnboardBillingFragment_MembersInjector implements MembersInjector<OnboardBillingFragment> {
  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  private final Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<VipRunner> vipRunnerProvider;

  /**
   * Providers arrive in a fixed order: three for the base fields, then the VipRunner provider for
   * this fragment.
   */
  public OnboardBillingFragment_MembersInjector(Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<VipRunner> vipRunnerProvider) {
    this.onboardLocalStepsManagerProvider = onboardLocalStepsManagerProvider;
    this.onboardConfigStepsManagerProvider = onboardConfigStepsManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.vipRunnerProvider = vipRunnerProvider;
  }

  public static MembersInjector<OnboardBillingFragment> create(Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<VipRunner> vipRunnerProvider) {
    return new OnboardBillingFragment_MembersInjector(onboardLocalStepsManagerProvider, onboardConfigStepsManagerProvider, pushManagerProvider, vipRunnerProvider);
  }

  /**
   * vipRunner is assigned only after the three base fields, so a failure in an earlier provider
   * leaves it unset.
   */
  @Override
  public void injectMembers(OnboardBillingFragment instance) {
    // The base setter is reused, so the inherited field is written exactly as
    // BaseBindingOnboardFragment's own injector writes it.
    BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    injectVipRunner(instance, vipRunnerProvider.get());
  }

  /**
   * Public static so the VipRunner field can be set directly, for instance by a subclass injector,
   * without creating this injector.
   */
  public static void injectVipRunner(OnboardBillingFragment instance, VipRunner vipRunner) {
    instance.vipRunner = vipRunner;
  }
}
