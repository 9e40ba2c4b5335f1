/*
 * Supplies an OnboardUserNameFragment with its OnboardConfigStepsManager through Dagger's
 * MembersInjector contract. create wraps a provider, and injectMembers takes one manager from it
 * per call and hands it to the static injectOnboardConfigStepsManager.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.register;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;

public final class OnboardUserNameFragment_MembersInjector implements MembersInjector<OnboardUserNameFragment> {
  private final Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

  public OnboardUserNameFragment_MembersInjector(Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider) {
    this.onboardConfigStepsManagerProvider = onboardConfigStepsManagerProvider;
  }

  public static MembersInjector<OnboardUserNameFragment> create(Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider) {
    return new OnboardUserNameFragment_MembersInjector(onboardConfigStepsManagerProvider);
  }

  @Override
  public void injectMembers(OnboardUserNameFragment instance) {
    injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
  }

  public static void injectOnboardConfigStepsManager(OnboardUserNameFragment instance,
      OnboardConfigStepsManager onboardConfigStepsManager) {
    // A direct field write, so the fragment's onboardConfigStepsManager field cannot be private
    // and must be reachable from this package; it is set only when injection runs.
    instance.onboardConfigStepsManager = onboardConfigStepsManager;
  }
}
