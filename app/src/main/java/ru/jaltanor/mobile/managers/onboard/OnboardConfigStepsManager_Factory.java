/*
 * Dagger factory for OnboardConfigStepsManager that uses the no-argument constructor and then
 * fills the ConfigManager and RemoteConfig fields through the members injector's static setters.
 * Each get call creates a new instance and queries both providers again.
 */
package ru.jaltanor.mobile.managers.onboard;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig;
import ru.jaltanor.mobile.managers.ConfigManager;

public final class OnboardConfigStepsManager_Factory implements Factory<OnboardConfigStepsManager> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public OnboardConfigStepsManager_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.configManagerProvider = configManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public OnboardConfigStepsManager get() {
    // The fields are assigned only after construction, so the manager's constructor sees both of
    // them as null.
    OnboardConfigStepsManager instance = newInstance();
    OnboardConfigStepsManager_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    OnboardConfigStepsManager_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    return instance;
  }

  public static OnboardConfigStepsManager_Factory create(
      Provider<ConfigManager> configManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new OnboardConfigStepsManager_Factory(configManagerProvider, remoteConfigProvider);
  }

  /**
   * Returns a manager with neither field set; callers using this path must inject the fields
   * themselves.
   */
  public static OnboardConfigStepsManager newInstance() {
    return new OnboardConfigStepsManager();
  }
}
