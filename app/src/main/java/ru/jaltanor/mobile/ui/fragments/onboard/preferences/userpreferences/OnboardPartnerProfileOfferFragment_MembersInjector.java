/*
 * Fills two fields of an OnboardPartnerProfileOfferFragment for Dagger: onboardLocalStepsManager
 * and onboardConfigStepsManager. Each has its own provider, kept from construction or create(),
 * and its own static setter. injectMembers fetches one value from each provider and sets the local
 * manager first, then the config manager. Callers that skip injectMembers can use either setter
 * alone.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;

public final class OnboardPartnerProfileOfferFragment_MembersInjector implements MembersInjector<OnboardPartnerProfileOfferFragment> {
  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  private final Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

  public OnboardPartnerProfileOfferFragment_MembersInjector(
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider) {
    this.onboardLocalStepsManagerProvider = onboardLocalStepsManagerProvider;
    this.onboardConfigStepsManagerProvider = onboardConfigStepsManagerProvider;
  }

  public static MembersInjector<OnboardPartnerProfileOfferFragment> create(
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider) {
    // Argument order matches the constructor: the local provider first, then the config provider.
    // Swapping them would not compile, because the two types differ.
    return new OnboardPartnerProfileOfferFragment_MembersInjector(onboardLocalStepsManagerProvider, onboardConfigStepsManagerProvider);
  }

  @Override
  public void injectMembers(OnboardPartnerProfileOfferFragment instance) {
    // Both providers are queried on each call, local first. A failure in the first get() leaves
    // both fields unset, and a failure in the second leaves only the local field set.
    injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
    injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
  }

  public static void injectOnboardLocalStepsManager(OnboardPartnerProfileOfferFragment instance,
      OnboardLocalStepsManager onboardLocalStepsManager) {
    // Direct assignment to the fragment's field, so the field must be visible to this package.
    instance.onboardLocalStepsManager = onboardLocalStepsManager;
  }

  public static void injectOnboardConfigStepsManager(OnboardPartnerProfileOfferFragment instance,
      OnboardConfigStepsManager onboardConfigStepsManager) {
    // Sets only the config manager and leaves onboardLocalStepsManager untouched.
    instance.onboardConfigStepsManager = onboardConfigStepsManager;
  }
}
