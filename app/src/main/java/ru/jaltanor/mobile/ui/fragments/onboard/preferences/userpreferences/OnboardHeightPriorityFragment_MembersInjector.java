package ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;

/**
 * Gives an OnboardHeightPriorityFragment its OnboardConfigStepsManager for Dagger. The provider
 * and setter use the name onboardStepsManager, but the value lands in the fragment's
 * onboardConfigStepsManager field.
 */
public final class OnboardHeightPriorityFragment_MembersInjector implements MembersInjector<OnboardHeightPriorityFragment> {
  private final Provider<OnboardConfigStepsManager> onboardStepsManagerProvider;

  public OnboardHeightPriorityFragment_MembersInjector(
      Provider<OnboardConfigStepsManager> onboardStepsManagerProvider) {
    this.onboardStepsManagerProvider = onboardStepsManagerProvider;
  }

  public static MembersInjector<OnboardHeightPriorityFragment> create(
      Provider<OnboardConfigStepsManager> onboardStepsManagerProvider) {
    return new OnboardHeightPriorityFragment_MembersInjector(onboardStepsManagerProvider);
  }

  @Override
  public void injectMembers(OnboardHeightPriorityFragment instance) {
    // One get() per call: the manager is fetched fresh from the provider on each injection and set
    // through the static setter.
    injectOnboardStepsManager(instance, onboardStepsManagerProvider.get());
  }

  public static void injectOnboardStepsManager(OnboardHeightPriorityFragment instance,
      OnboardConfigStepsManager onboardStepsManager) {
    // The field name differs from the parameter name, so renaming the fragment field means
    // changing this line too.
    instance.onboardConfigStepsManager = onboardStepsManager;
  }
}
