/*
 * Sets the dependency fields of an OnboardPromoCodeRootFragment through Dagger's MembersInjector
 * interface. It keeps five providers from the constructor or create. On each injectMembers call it
 * reads every provider once, passes the three onboard managers to the base fragment's static
 * injectors, and then sets advDisableManager and configManager on the fragment itself. No field is
 * touched before injectMembers runs.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.promocode;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.jaltanor.mobile.managers.AdvDisableManager;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment_MembersInjector;

public final class OnboardPromoCodeRootFragment_MembersInjector implements MembersInjector<OnboardPromoCodeRootFragment> {
  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  private final Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  /**
   * Unlike the other onboard injectors, this one has no RetrofitManager provider and instead
   * carries the two providers used only by this fragment's own fields.
   */
  private final Provider<AdvDisableManager> advDisableManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public OnboardPromoCodeRootFragment_MembersInjector(Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<AdvDisableManager> advDisableManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.onboardLocalStepsManagerProvider = onboardLocalStepsManagerProvider;
    this.onboardConfigStepsManagerProvider = onboardConfigStepsManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.advDisableManagerProvider = advDisableManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Takes the five providers in the same order as the constructor; the three onboard managers come
   * first, then the two fragment-specific ones.
   */
  public static MembersInjector<OnboardPromoCodeRootFragment> create(Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<AdvDisableManager> advDisableManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new OnboardPromoCodeRootFragment_MembersInjector(onboardLocalStepsManagerProvider, onboardConfigStepsManagerProvider, pushManagerProvider, advDisableManagerProvider, configManagerProvider);
  }

  /**
   * Order is fixed: base-class fields first, then advDisableManager, then configManager. A
   * provider whose get throws leaves the fields that come after it unset. A null instance throws a
   * NullPointerException by the last assignment at the latest.
   */
  @Override
  public void injectMembers(OnboardPromoCodeRootFragment instance) {
    BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(instance, onboardLocalStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(instance, onboardConfigStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    injectAdvDisableManager(instance, advDisableManagerProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * Static field setter that a caller can use without a provider; it stores the argument
   * unchanged, including null.
   */
  public static void injectAdvDisableManager(OnboardPromoCodeRootFragment instance, AdvDisableManager advDisableManager) {
    instance.advDisableManager = advDisableManager;
  }

  /**
   * Same pattern as injectAdvDisableManager, for the configManager field.
   */
  public static void injectConfigManager(OnboardPromoCodeRootFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
