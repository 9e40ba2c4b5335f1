/*
 * Fills an OnboardPreviewAbGroupAFragment with five dependencies taken from providers that the
 * constructor or create stores. Each injectMembers call pulls one value per provider: three are
 * handed to BaseBindingOnboardFragment_MembersInjector for the shared onboarding base class, and
 * configManager and remoteConfig are then set on the fragment directly. The static
 * injectConfigManager and injectRemoteConfig each set one of those two fields from a value already
 * obtained, bypassing the providers.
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

public final class OnboardPreviewAbGroupAFragment_MembersInjector implements MembersInjector<OnboardPreviewAbGroupAFragment> {
  /**
   * Holding providers instead of instances means the lookup is deferred to each injectMembers
   * call, so the same injector works for any number of fragments.
   */
  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  private final Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public OnboardPreviewAbGroupAFragment_MembersInjector(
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
   * Same result as the constructor, returned as the MembersInjector interface; the providers must
   * keep this order.
   */
  public static MembersInjector<OnboardPreviewAbGroupAFragment> create(
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new OnboardPreviewAbGroupAFragment_MembersInjector(
        onboardLocalStepsManagerProvider,
        onboardConfigStepsManagerProvider,
        pushManagerProvider,
        configManagerProvider,
        remoteConfigProvider);
  }

  @Override
  public void injectMembers(OnboardPreviewAbGroupAFragment instance) {
    // The base onboarding fields are filled before the fragment's own two; if a get() throws, the
    // assignments that follow are skipped.
    BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(
        instance, onboardLocalStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(
        instance, onboardConfigStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectPushManager(
        instance, pushManagerProvider.get());
    // These two fields must be reachable from this package for the direct writes to compile.
    instance.configManager = configManagerProvider.get();
    instance.remoteConfig = remoteConfigProvider.get();
  }

  /**
   * Sets a single field with no provider call, overwriting any value injectMembers put there.
   */
  public static void injectConfigManager(
      OnboardPreviewAbGroupAFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectRemoteConfig(
      OnboardPreviewAbGroupAFragment instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
