/*
 * Wires five dependencies into an OnboardPreviewFragment from providers captured when this
 * injector is built and read again every time injectMembers runs. Three values go to the
 * onboarding base class through BaseBindingOnboardFragment_MembersInjector, and the other two,
 * configManager and remoteConfig, are written straight onto the fragment. The two static setters
 * write one of those two fields from a value the caller already holds, without consulting a
 * provider.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.register;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.managers.ConfigManager;
import ru.jaltanor.mobile.managers.PushManager;
import ru.jaltanor.mobile.managers.onboard.OnboardConfigStepsManager;
import ru.jaltanor.mobile.managers.onboard.OnboardLocalStepsManager;
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment_MembersInjector;

public final class OnboardPreviewFragment_MembersInjector implements MembersInjector<OnboardPreviewFragment> {
  /**
   * Each field keeps the provider itself rather than a value, so every injectMembers call asks it
   * again and one injector can serve many fragments.
   */
  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  private final Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public OnboardPreviewFragment_MembersInjector(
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
   * Builds the same object as the constructor, with the providers in the same order, but returns
   * it as the MembersInjector interface.
   */
  public static MembersInjector<OnboardPreviewFragment> create(
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new OnboardPreviewFragment_MembersInjector(
        onboardLocalStepsManagerProvider,
        onboardConfigStepsManagerProvider,
        pushManagerProvider,
        configManagerProvider,
        remoteConfigProvider);
  }

  @Override
  public void injectMembers(OnboardPreviewFragment instance) {
    // Base-class fields are set first and through the base injector, since they belong to a class
    // in another package; if any get() throws, the fields after it stay unset.
    BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(
        instance, onboardLocalStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(
        instance, onboardConfigStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectPushManager(
        instance, pushManagerProvider.get());
    // These writes need configManager and remoteConfig to be visible from this package; making
    // either field private would stop this compiling.
    instance.configManager = configManagerProvider.get();
    instance.remoteConfig = remoteConfigProvider.get();
  }

  public static void injectConfigManager(
      OnboardPreviewFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectRemoteConfig(
      OnboardPreviewFragment instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
