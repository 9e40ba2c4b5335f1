/*
 * Fills the onboardLocalStepsManager field of an OnboardFoundProfilesFragment for Dagger, using a
 * provider held since construction. injectMembers asks the provider for a value on each call and
 * passes it to the static setter.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.preferences.profilesearch;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;

public final class OnboardFoundProfilesFragment_MembersInjector implements MembersInjector<OnboardFoundProfilesFragment> {
  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  public OnboardFoundProfilesFragment_MembersInjector(
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider) {
    this.onboardLocalStepsManagerProvider = onboardLocalStepsManagerProvider;
  }

  public static MembersInjector<OnboardFoundProfilesFragment> create(
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider) {
    return new OnboardFoundProfilesFragment_MembersInjector(onboardLocalStepsManagerProvider);
  }

  @Override
  public void injectMembers(OnboardFoundProfilesFragment instance) {
    // Each call takes a new value from the provider, so the fragment only shares a manager when
    // the provider returns the same one.
    injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
  }

  public static void injectOnboardLocalStepsManager(OnboardFoundProfilesFragment instance,
      OnboardLocalStepsManager onboardLocalStepsManager) {
    // Plain field assignment, so the field must be reachable from this package.
    instance.onboardLocalStepsManager = onboardLocalStepsManager;
  }
}
