/*
 * Dagger factory for OnboardLocalStepsManager that uses the no-argument constructor and then sets
 * its OnboardConfigStepsManager field through the members injector. Each get call builds a new
 * instance and queries the provider again.
 */
package ru.jaltanor.mobile.managers.onboard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardLocalStepsManager_Factory implements Factory<OnboardLocalStepsManager> {
  private final Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

  public OnboardLocalStepsManager_Factory(
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider) {
    this.onboardConfigStepsManagerProvider = onboardConfigStepsManagerProvider;
  }

  @Override
  public OnboardLocalStepsManager get() {
    OnboardLocalStepsManager instance = newInstance();
    // The dependency is set only after construction, so the constructor sees the field as null.
    OnboardLocalStepsManager_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
    return instance;
  }

  public static OnboardLocalStepsManager_Factory create(
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider) {
    return new OnboardLocalStepsManager_Factory(onboardConfigStepsManagerProvider);
  }

  /**
   * Returns a manager whose config steps field is unset until something injects it.
   */
  public static OnboardLocalStepsManager newInstance() {
    return new OnboardLocalStepsManager();
  }
}
