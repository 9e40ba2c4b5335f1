/*
 * Injects an OnboardCountryPriorityFragment with the three inherited onboarding dependencies, a
 * RetrofitManager, and a second OnboardConfigStepsManager for its own onboardConfigStepManager
 * field. Two providers therefore share the type OnboardConfigStepsManager: the second one fills
 * the inherited onboardConfigStepsManager, the fifth one the class's own field. The two fields
 * hold the same object only if those providers supply one. Base fields are set first through
 * BaseBindingOnboardFragment_MembersInjector, then the two own fields through this class's static
 * setters.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment_MembersInjector;

public final class OnboardCountryPriorityFragment_MembersInjector implements MembersInjector<OnboardCountryPriorityFragment> {
  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  private final Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  /**
   * Feeds onboardConfigStepManager (singular "Step"), a field separate from the inherited
   * onboardConfigStepsManager.
   */
  private final Provider<OnboardConfigStepsManager> onboardConfigStepManagerProvider;

  /**
   * The second and fifth parameters have the same type, so swapping them still compiles; only
   * their position decides which field each fills.
   */
  public OnboardCountryPriorityFragment_MembersInjector(Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepManagerProvider) {
    this.onboardLocalStepsManagerProvider = onboardLocalStepsManagerProvider;
    this.onboardConfigStepsManagerProvider = onboardConfigStepsManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.onboardConfigStepManagerProvider = onboardConfigStepManagerProvider;
  }

  public static MembersInjector<OnboardCountryPriorityFragment> create(Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepManagerProvider) {
    return new OnboardCountryPriorityFragment_MembersInjector(onboardLocalStepsManagerProvider, onboardConfigStepsManagerProvider, pushManagerProvider, retrofitManagerProvider, onboardConfigStepManagerProvider);
  }

  /**
   * Order: three base fields, then retrofitManager, then onboardConfigStepManager, each from its
   * own provider's get().
   */
  @Override
  public void injectMembers(OnboardCountryPriorityFragment instance) {
    BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
    // This sets the inherited onboardConfigStepsManager; the fragment's own
    // onboardConfigStepManager is set further down from a different provider.
    BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
    injectOnboardConfigStepManager(instance, onboardConfigStepManagerProvider.get());
  }

  /**
   * Public static so the RetrofitManager field can be assigned directly without an injector
   * instance.
   */
  public static void injectRetrofitManager(OnboardCountryPriorityFragment instance, RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  /**
   * Writes the fragment's own field even when an equal manager was already set on the inherited
   * field, since the two fields are independent.
   */
  public static void injectOnboardConfigStepManager(OnboardCountryPriorityFragment instance, OnboardConfigStepsManager onboardConfigStepManager) {
    instance.onboardConfigStepManager = onboardConfigStepManager;
  }
}
