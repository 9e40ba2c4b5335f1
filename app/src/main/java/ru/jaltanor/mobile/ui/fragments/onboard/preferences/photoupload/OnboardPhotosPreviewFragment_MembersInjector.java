/*
 * Sets the onboardConfigStepsManager field of an OnboardPhotosPreviewFragment for Dagger.
 * injectMembers takes one value from the provider on each call and hands it to the static setter,
 * which callers may also use directly.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.preferences.photoupload;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;

public final class OnboardPhotosPreviewFragment_MembersInjector implements MembersInjector<OnboardPhotosPreviewFragment> {
  private final Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

  public OnboardPhotosPreviewFragment_MembersInjector(
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider) {
    this.onboardConfigStepsManagerProvider = onboardConfigStepsManagerProvider;
  }

  public static MembersInjector<OnboardPhotosPreviewFragment> create(
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider) {
    return new OnboardPhotosPreviewFragment_MembersInjector(onboardConfigStepsManagerProvider);
  }

  @Override
  public void injectMembers(OnboardPhotosPreviewFragment instance) {
    // Calls get() once per injection, so whether fragments share one manager depends on how the
    // provider is scoped.
    injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
  }

  public static void injectOnboardConfigStepsManager(OnboardPhotosPreviewFragment instance,
      OnboardConfigStepsManager onboardConfigStepsManager) {
    // Writes straight to the fragment's field, so that field must be visible to this package.
    instance.onboardConfigStepsManager = onboardConfigStepsManager;
  }
}
