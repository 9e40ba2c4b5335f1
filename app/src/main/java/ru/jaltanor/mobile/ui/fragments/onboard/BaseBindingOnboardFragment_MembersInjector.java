/*
 * Fills three fields of a BaseBindingOnboardFragment, the local steps manager, the config steps
 * manager and the push manager, from Dagger providers. injectMembers draws one instance from each
 * provider and assigns them in that order. The three static inject methods are public so that
 * injectors of subclasses, such as the photo upload, billing and country priority injectors, set
 * the inherited fields through them before setting their own.
 */
package ru.jaltanor.mobile.ui.fragments.onboard;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;

public final class BaseBindingOnboardFragment_MembersInjector implements MembersInjector<BaseBindingOnboardFragment> {
  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  private final Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  /**
   * Providers are stored rather than instances; each injectMembers call resolves them anew.
   */
  public BaseBindingOnboardFragment_MembersInjector(Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider) {
    this.onboardLocalStepsManagerProvider = onboardLocalStepsManagerProvider;
    this.onboardConfigStepsManagerProvider = onboardConfigStepsManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
  }

  public static MembersInjector<BaseBindingOnboardFragment> create(Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider) {
    return new BaseBindingOnboardFragment_MembersInjector(onboardLocalStepsManagerProvider, onboardConfigStepsManagerProvider, pushManagerProvider);
  }

  /**
   * Fields are set local steps, then config steps, then push manager; if one provider's get()
   * throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(BaseBindingOnboardFragment instance) {
    injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
    injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
  }

  /**
   * Subclass injectors call this for the inherited field, so changing the field's name or type
   * here affects them too.
   */
  public static void injectOnboardLocalStepsManager(BaseBindingOnboardFragment instance, OnboardLocalStepsManager onboardLocalStepsManager) {
    instance.onboardLocalStepsManager = onboardLocalStepsManager;
  }

  public static void injectOnboardConfigStepsManager(BaseBindingOnboardFragment instance, OnboardConfigStepsManager onboardConfigStepsManager) {
    instance.onboardConfigStepsManager = onboardConfigStepsManager;
  }

  public static void injectPushManager(BaseBindingOnboardFragment instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }
}
