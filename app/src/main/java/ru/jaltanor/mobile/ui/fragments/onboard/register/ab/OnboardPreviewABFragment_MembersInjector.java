/*
 * Supplies an OnboardPreviewABFragment with its five dependencies from providers held in final
 * fields. injectMembers reads every provider once per call: the first three values go through
 * BaseBindingOnboardFragment_MembersInjector into the base onboarding fragment, then configManager
 * and remoteConfig are assigned on the fragment itself. injectConfigManager and injectRemoteConfig
 * set just one of those two fields and never consult a provider.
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

public final class OnboardPreviewABFragment_MembersInjector implements MembersInjector<OnboardPreviewABFragment> {
  /**
   * Providers, not values, are stored, so one injector can serve several fragments and each call
   * gets whatever the provider returns at that moment.
   */
  private final Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider;

  private final Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public OnboardPreviewABFragment_MembersInjector(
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
   * Static factory taking the constructor's parameter order; all five type arguments differ, so a
   * swapped argument fails to compile.
   */
  public static MembersInjector<OnboardPreviewABFragment> create(
      Provider<OnboardLocalStepsManager> onboardLocalStepsManagerProvider,
      Provider<OnboardConfigStepsManager> onboardConfigStepsManagerProvider,
      Provider<PushManager> pushManagerProvider, Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new OnboardPreviewABFragment_MembersInjector(
        onboardLocalStepsManagerProvider,
        onboardConfigStepsManagerProvider,
        pushManagerProvider,
        configManagerProvider,
        remoteConfigProvider);
  }

  @Override
  public void injectMembers(OnboardPreviewABFragment instance) {
    // Superclass members come before this class's own; a provider that throws stops injection
    // there, leaving later fields unassigned.
    BaseBindingOnboardFragment_MembersInjector.injectOnboardLocalStepsManager(
        instance, onboardLocalStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectOnboardConfigStepsManager(
        instance, onboardConfigStepsManagerProvider.get());
    BaseBindingOnboardFragment_MembersInjector.injectPushManager(
        instance, pushManagerProvider.get());
    // Direct assignment relies on both fields being accessible from this package, unlike the base
    // fields handled above.
    instance.configManager = configManagerProvider.get();
    instance.remoteConfig = remoteConfigProvider.get();
  }

  /**
   * Writes one field from a caller-supplied value; used after injectMembers, it replaces the value
   * the provider gave.
   */
  public static void injectConfigManager(
      OnboardPreviewABFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectRemoteConfig(
      OnboardPreviewABFragment instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
