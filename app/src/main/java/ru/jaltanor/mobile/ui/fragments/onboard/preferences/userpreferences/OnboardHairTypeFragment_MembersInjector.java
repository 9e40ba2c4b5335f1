/*
 * Sets the dependency fields of an OnboardHairTypeFragment under Dagger's MembersInjector
 * contract. The constructor or create stores four providers. injectMembers then asks each provider
 * for a value, passes the first three to the base onboard fragment's static injectors and the last
 * to injectRetrofitManager. No provider is read before injectMembers, so each injection fetches
 * fresh values.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment_MembersInjector;

public final class OnboardHairTypeFragment_MembersInjector implements MembersInjector<OnboardHairTypeFragment> {
  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  private final Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public OnboardHairTypeFragment_MembersInjector(Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.onboardLocalStepsManagerProvider = onboardLocalStepsManagerProvider;
    this.onboardConfigStepsManagerProvider = onboardConfigStepsManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  /**
   * Same as the constructor, but it returns the MembersInjector interface rather than this class.
   */
  public static MembersInjector<OnboardHairTypeFragment> create(Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new OnboardHairTypeFragment_MembersInjector(onboardLocalStepsManagerProvider, onboardConfigStepsManagerProvider, pushManagerProvider, retrofitManagerProvider);
  }

  /**
   * Base-class fields are set first, then the subclass's retrofitManager, matching the order the
   * providers were passed in. A null instance throws a NullPointerException no later than the
   * assignment in injectRetrofitManager.
   */
  @Override
  public void injectMembers(OnboardHairTypeFragment instance) {
    BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  /**
   * Static and public so a caller can set the field with a ready value and no provider. The value
   * is stored as given, so null leaves retrofitManager null.
   */
  public static void injectRetrofitManager(OnboardHairTypeFragment instance, RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
