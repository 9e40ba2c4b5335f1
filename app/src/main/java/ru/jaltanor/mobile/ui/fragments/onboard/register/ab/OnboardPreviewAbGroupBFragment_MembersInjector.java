/*
 * Injects five dependencies into an OnboardPreviewAbGroupBFragment using providers kept from
 * construction. injectMembers asks each provider once per call, giving the first three values to
 * BaseBindingOnboardFragment_MembersInjector for the onboarding base class and then storing
 * configManager and remoteConfig directly on the fragment. The two static setters each store one
 * of those two fields from a value the caller passes in, with no provider involved.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.register.ab;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment_MembersInjector;

public final class OnboardPreviewAbGroupBFragment_MembersInjector implements MembersInjector<OnboardPreviewAbGroupBFragment> {
  /**
   * Keeping providers defers each lookup to injectMembers, so a value is fetched per fragment
   * rather than once for the injector.
   */
  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  private final Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public OnboardPreviewAbGroupBFragment_MembersInjector(
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.onboardLocalStepsManagerProvider = onboardLocalStepsManagerProvider;
    this.onboardConfigStepsManagerProvider = onboardConfigStepsManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Returns a new injector typed as MembersInjector; arguments go through in the constructor's
   * order, and their distinct types make a swap a compile error.
   */
  public static MembersInjector<OnboardPreviewAbGroupBFragment> create(
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new OnboardPreviewAbGroupBFragment_MembersInjector(
        onboardLocalStepsManagerProvider,
        onboardConfigStepsManagerProvider,
        pushManagerProvider,
        configManagerProvider,
        remoteConfigProvider);
  }

  @Override
  public void injectMembers(OnboardPreviewAbGroupBFragment instance) {
    // Base-class fields are written first through the base injector, since they belong to a class
    // in another package; an exception from any get() leaves every later field unset.
    BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(
        instance, onboardLocalStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(
        instance, onboardConfigStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectPushManager(
        instance, pushManagerProvider.get());
    // Direct writes need configManager and remoteConfig visible from this package.
    instance.configManager = configManagerProvider.get();
    instance.remoteConfig = remoteConfigProvider.get();
  }

  /**
   * Sets configManager alone without calling a provider; if run after injectMembers, it replaces
   * the injected value.
   */
  public static void injectConfigManager(
      OnboardPreviewAbGroupBFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectRemoteConfig(
      OnboardPreviewAbGroupBFragment instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
