/*
 * Sets the dependency fields of an OnboardPromoCodeEnterFragment through Dagger's MembersInjector
 * interface. Four providers are kept from the constructor or create and are read only when
 * injectMembers runs. Three of the values go to the shared base onboard fragment injectors, and
 * the RetrofitManager goes straight into the fragment's own field.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.promocode;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile._new.core.network.RetrofitManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment_MembersInjector;

public final class OnboardPromoCodeEnterFragment_MembersInjector implements MembersInjector<OnboardPromoCodeEnterFragment> {
  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  private final Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public OnboardPromoCodeEnterFragment_MembersInjector(Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.onboardLocalStepsManagerProvider = onboardLocalStepsManagerProvider;
    this.onboardConfigStepsManagerProvider = onboardConfigStepsManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  /**
   * Factory with the same parameter order as the constructor; swapping two providers of the same
   * type would still compile, so the order matters.
   */
  public static MembersInjector<OnboardPromoCodeEnterFragment> create(Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new OnboardPromoCodeEnterFragment_MembersInjector(onboardLocalStepsManagerProvider, onboardConfigStepsManagerProvider, pushManagerProvider, retrofitManagerProvider);
  }

  /**
   * Each provider's get is called once here, per injected fragment. The three base-class fields
   * are filled before retrofitManager. A null instance ends in a NullPointerException by the final
   * assignment at the latest.
   */
  @Override
  public void injectMembers(OnboardPromoCodeEnterFragment instance) {
    BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    injectRetrofitManager(instance, retrofitManagerProvider.get());
  }

  /**
   * Direct field write, usable on its own without a provider; a null argument is stored as null.
   */
  public static void injectRetrofitManager(OnboardPromoCodeEnterFragment instance, RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
