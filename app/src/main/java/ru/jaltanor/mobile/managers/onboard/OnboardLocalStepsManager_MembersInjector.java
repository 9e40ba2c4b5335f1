/*
 * Dagger members injector that assigns an OnboardConfigStepsManager to the field of an existing
 * OnboardLocalStepsManager, either from its provider through injectMembers or from a value passed
 * to the static setter.
 */
package ru.jaltanor.mobile.managers.onboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardLocalStepsManager_MembersInjector implements MembersInjector<OnboardLocalStepsManager> {
  private final Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

  public OnboardLocalStepsManager_MembersInjector(
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider) {
    this.onboardConfigStepsManagerProvider = onboardConfigStepsManagerProvider;
  }

  public static MembersInjector<OnboardLocalStepsManager> create(
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider) {
    return new OnboardLocalStepsManager_MembersInjector(onboardConfigStepsManagerProvider);
  }

  @Override
  public void injectMembers(OnboardLocalStepsManager instance) {
    // The provider is queried on each call, and the result replaces any value already in the
    // field.
    injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
  }

  /**
   * Writes the field directly, so it has to stay visible from this package; the factory calls this
   * right after construction.
   */
  public static void injectOnboardConfigStepsManager(OnboardLocalStepsManager instance,
      OnboardConfigStepsManager onboardConfigStepsManager) {
    instance.onboardConfigStepsManager = onboardConfigStepsManager;
  }
}
