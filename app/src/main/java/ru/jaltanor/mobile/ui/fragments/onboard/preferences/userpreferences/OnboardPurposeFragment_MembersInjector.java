package ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;

/**
 * Supplies an OnboardPurposeFragment with its onboardLocalStepsManager for Dagger. The provider
 * given at construction is asked for a value on each injectMembers call, and the static setter
 * stores that value in the fragment.
 */
public final class OnboardPurposeFragment_MembersInjector implements MembersInjector<OnboardPurposeFragment> {
  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  public OnboardPurposeFragment_MembersInjector(
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider) {
    this.onboardLocalStepsManagerProvider = onboardLocalStepsManagerProvider;
  }

  public static MembersInjector<OnboardPurposeFragment> create(
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider) {
    return new OnboardPurposeFragment_MembersInjector(onboardLocalStepsManagerProvider);
  }

  @Override
  public void injectMembers(OnboardPurposeFragment instance) {
    // A single get() per call, so the provider's scope decides whether fragments share one
    // manager.
    injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
  }

  public static void injectOnboardLocalStepsManager(OnboardPurposeFragment instance,
      OnboardLocalStepsManager onboardLocalStepsManager) {
    // Direct field write, so the field must be visible to this package.
    instance.onboardLocalStepsManager = onboardLocalStepsManager;
  }
}
