package ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;

/**
 * Injects an OnboardLocalStepsManager into an OnboardPreferredAgeFragment for Dagger.
 * injectMembers pulls one value from the provider kept since construction and passes it to the
 * static setter, which can also be called on its own.
 */
public final class OnboardPreferredAgeFragment_MembersInjector implements MembersInjector<OnboardPreferredAgeFragment> {
  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  public OnboardPreferredAgeFragment_MembersInjector(
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider) {
    this.onboardLocalStepsManagerProvider = onboardLocalStepsManagerProvider;
  }

  public static MembersInjector<OnboardPreferredAgeFragment> create(
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider) {
    return new OnboardPreferredAgeFragment_MembersInjector(onboardLocalStepsManagerProvider);
  }

  @Override
  public void injectMembers(OnboardPreferredAgeFragment instance) {
    // A value is requested from the provider on each injection, so repeated calls may install
    // different managers if the provider is unscoped.
    injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
  }

  public static void injectOnboardLocalStepsManager(OnboardPreferredAgeFragment instance,
      OnboardLocalStepsManager onboardLocalStepsManager) {
    // The setter writes the field directly, so the field must be reachable from this package.
    instance.onboardLocalStepsManager = onboardLocalStepsManager;
  }
}
