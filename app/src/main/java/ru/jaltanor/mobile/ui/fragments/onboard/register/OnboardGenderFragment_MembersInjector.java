/*
 * Supplies an OnboardGenderFragment with its OnboardConfigStepsManager through Dagger's
 * MembersInjector contract. An injector is built by create around a provider, and each
 * injectMembers call asks that provider for a manager and passes it to the static
 * injectOnboardConfigStepsManager, which writes the fragment's field directly.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.register;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;

public final class OnboardGenderFragment_MembersInjector implements MembersInjector<OnboardGenderFragment> {
  private final Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

  public OnboardGenderFragment_MembersInjector(Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider) {
    this.onboardConfigStepsManagerProvider = onboardConfigStepsManagerProvider;
  }

  public static MembersInjector<OnboardGenderFragment> create(Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider) {
    return new OnboardGenderFragment_MembersInjector(onboardConfigStepsManagerProvider);
  }

  @Override
  public void injectMembers(OnboardGenderFragment instance) {
    // The provider is asked once per injected fragment, so whether fragments share one manager
    // depends on how that provider is scoped.
    injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
  }

  public static void injectOnboardConfigStepsManager(OnboardGenderFragment instance, OnboardConfigStepsManager onboardConfigStepsManager) {
    instance.onboardConfigStepsManager = onboardConfigStepsManager;
  }
}
